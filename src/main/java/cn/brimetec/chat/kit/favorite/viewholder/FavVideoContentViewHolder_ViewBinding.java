/*
 * Binds a video favorite row to a FavVideoContentViewHolder, using the same image view id and the
 * same showFavImage click method as the image row binding. The superclass binds the shared sender,
 * time and long-press views first. unbind clears this class's field and listener, then calls
 * super.unbind, and a repeated call throws.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FavVideoContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavVideoContentViewHolder target;

  /**
   * Named after the view id it is bound to, which is the same id the image row binding uses.
   */
  private View favImageContentImageViewView;

  @UiThread
  public FavVideoContentViewHolder_ViewBinding(final FavVideoContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The thumbnail view serves as both the imageView field and the click target, so the row
    // layout must contain this id or binding fails.
    view = Utils.findRequiredView(source, R.id.favImageContentImageView, "field 'imageView' and method 'showFavImage'");
    target.imageView = Utils.castView(view, R.id.favImageContentImageView, "field 'imageView'", ImageView.class);
    favImageContentImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFavImage();
      }
    });
  }

  @Override
  public void unbind() {
    FavVideoContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    favImageContentImageViewView.setOnClickListener(null);
    favImageContentImageViewView = null;

    super.unbind();
  }
}

/*
 * Binds an image favorite row's picture view to a FavImageContentViewHolder, on top of the sender,
 * time and long-press bindings from the superclass. A click on the picture calls showFavImage,
 * through a debouncing listener. unbind nulls the field, removes the listener, then calls
 * super.unbind, and a second call throws.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FavImageContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavImageContentViewHolder target;

  private View favImageContentImageViewView;

  @UiThread
  public FavImageContentViewHolder_ViewBinding(final FavImageContentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view becomes the holder's imageView field and the click target, so a missing id
    // fails the whole binding with an error naming both.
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
    FavImageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // The listener goes before super.unbind clears the shared fields, keeping the teardown in
    // reverse order of setup.
    favImageContentImageViewView.setOnClickListener(null);
    favImageContentImageViewView = null;

    super.unbind();
  }
}

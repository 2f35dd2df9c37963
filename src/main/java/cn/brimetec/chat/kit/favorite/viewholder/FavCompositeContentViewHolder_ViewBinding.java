/*
 * Binds a composite favorite row, a title and a content text, to a FavCompositeContentViewHolder,
 * on top of the shared bindings set up by the superclass constructor. A click on the content text
 * calls showFavText. unbind clears the title, the content and its click listener, then hands over
 * to the superclass, and throws if it is called again.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FavCompositeContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavCompositeContentViewHolder target;

  private View contentTextViewView;

  @UiThread
  public FavCompositeContentViewHolder_ViewBinding(final FavCompositeContentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    // The content text view is both the field and the click target. If the id is missing, the
    // lookup throws an error naming both uses.
    view = Utils.findRequiredView(source, R.id.contentTextView, "field 'contentTextView' and method 'showFavText'");
    target.contentTextView = Utils.castView(view, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    contentTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFavText();
      }
    });
  }

  @Override
  public void unbind() {
    FavCompositeContentViewHolder target = this.target;
    // The guard is on this class's own target, so a repeated unbind throws before the superclass
    // state is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;

    contentTextViewView.setOnClickListener(null);
    contentTextViewView = null;

    super.unbind();
  }
}

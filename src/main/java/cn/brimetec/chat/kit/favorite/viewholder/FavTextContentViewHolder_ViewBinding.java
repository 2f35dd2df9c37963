/*
 * Binds a text favorite row's text view to a FavTextContentViewHolder, after the superclass
 * constructor has bound the shared sender, time and long-press views. Tapping the text calls
 * showFavText, debounced so rapid repeated taps are dropped. unbind nulls the field, removes the
 * listener and then clears the shared bindings through super.unbind, and it may run only once.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FavTextContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavTextContentViewHolder target;

  private View favTextContentTextViewView;

  @UiThread
  public FavTextContentViewHolder_ViewBinding(final FavTextContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup provides both the stored field and the click target. Its description string
    // appears only in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.favTextContentTextView, "field 'favTextContentTextView' and method 'showFavText'");
    target.favTextContentTextView = Utils.castView(view, R.id.favTextContentTextView, "field 'favTextContentTextView'", TextView.class);
    favTextContentTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFavText();
      }
    });
  }

  @Override
  public void unbind() {
    FavTextContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favTextContentTextView = null;

    // A long press on the container still reaches the holder until super.unbind below removes that
    // listener.
    favTextContentTextViewView.setOnClickListener(null);
    favTextContentTextViewView = null;

    super.unbind();
  }
}

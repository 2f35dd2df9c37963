/*
 * Binds the parts shared by every favorite row, the sender and time texts and a long press on the
 * content container, to a FavContentViewHolder. Each content-specific binding in this package
 * extends it and calls this constructor first. unbind is marked @CallSuper, so those subclasses
 * must end their own unbind with super.unbind to clear the shared fields.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FavContentViewHolder_ViewBinding implements Unbinder {
  private FavContentViewHolder target;

  private View favContentContainerLinearLayoutView;

  @UiThread
  public FavContentViewHolder_ViewBinding(final FavContentViewHolder target, View source) {
    this.target = target;

    target.senderTextView = Utils.findRequiredViewAsType(source, R.id.senderTextView, "field 'senderTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    View view;
    // The container is not stored on the holder. Only its view is kept here, so its listener can
    // be removed on unbind.
    view = Utils.findRequiredView(source, R.id.favContentContainerLinearLayout, "method 'onLongClick'");
    favContentContainerLinearLayoutView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick();
        // Returning true consumes the long press, so Android sends no click for the same touch.
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavContentViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderTextView = null;
    target.timeTextView = null;

    // Clearing the long-click listener drops the view's reference to the holder.
    favContentContainerLinearLayoutView.setOnLongClickListener(null);
    favContentContainerLinearLayoutView = null;
  }
}

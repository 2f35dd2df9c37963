/*
 * Binds one friend-request row for a FriendRequestViewHolder. It fills the portrait, name, intro
 * and accept-status fields plus the accept button, and sends button clicks to accept(). The view
 * holder supplies the row's root view as the source. unbind nulls every field and detaches the
 * listener. A second call throws.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FriendRequestViewHolder_ViewBinding implements Unbinder {
  private FriendRequestViewHolder target;

  /**
   * Kept apart from target.acceptButton so unbind can still remove the listener after that field
   * is nulled.
   */
  private View acceptButtonView;

  @UiThread
  public FriendRequestViewHolder_ViewBinding(final FriendRequestViewHolder target, View source) {
    this.target = target;

    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.introTextView = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introTextView'", TextView.class);
    // The description names both the field and the method, so a missing acceptButton id gives an
    // error that mentions both.
    View view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'accept'");
    target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
    acceptButtonView = view;
    // Debouncing ignores quick repeat taps, so one burst of clicks calls accept() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    target.acceptStatusTextView = Utils.findRequiredViewAsType(source, R.id.acceptStatusTextView, "field 'acceptStatusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.nameTextView = null;
    target.introTextView = null;
    target.acceptButton = null;
    target.acceptStatusTextView = null;

    // Detaching the listener stops a later click on this row from calling accept() on an unbound
    // holder.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}

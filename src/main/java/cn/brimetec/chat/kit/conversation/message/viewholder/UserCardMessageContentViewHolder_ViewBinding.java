/*
 * Wires a user card message holder to its layout. The portrait, name and user id views are looked
 * up once at construction, and a tap on the content layout calls the holder's onUserCardClick.
 * Unbind clears these fields and the listener, then lets the parent binding release the inherited
 * views.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class UserCardMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private UserCardMessageContentViewHolder target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View contentLayoutView;

  @UiThread
  public UserCardMessageContentViewHolder_ViewBinding(final UserCardMessageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.userCardPortraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.userCardNameTextView, "field 'nameTextView'", TextView.class);
    target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.userIdTextView, "field 'userIdTextView'", TextView.class);
    // This view is not stored in the holder; it only carries the click handler.
    view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onUserCardClick'");
    contentLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a burst of taps triggers a
    // single onUserCardClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserCardMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.nameTextView = null;
    target.userIdTextView = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the holder reachable.
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;

    // Parent cleanup runs last, after this class's own fields are released.
    super.unbind();
  }
}

/*
 * Binds the holder's notification text view from its item layout and clears it again on unbind.
 * The parent binding is chained in both directions, so the views it inherits are handled there.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SimpleNotificationMessageContentViewHolder_ViewBinding extends cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder_ViewBinding {
  private cn.brimetec.chat.kit.conversation.message.viewholder.SimpleNotificationMessageContentViewHolder target;

  @UiThread
  public SimpleNotificationMessageContentViewHolder_ViewBinding(
      cn.brimetec.chat.kit.conversation.message.viewholder.SimpleNotificationMessageContentViewHolder target,
      View source) {
    super(target, source);

    // Kept so unbind can null the same holder's field; a null here also marks that bindings were
    // already cleared.
    this.target = target;

    // Throws an exception naming this field if the layout lacks the view or it is not a TextView.
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    cn.brimetec.chat.kit.conversation.message.viewholder.SimpleNotificationMessageContentViewHolder target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTextView = null;

    super.unbind();
  }
}

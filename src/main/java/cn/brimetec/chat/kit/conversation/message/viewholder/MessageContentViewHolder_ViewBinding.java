/*
 * Base of these bindings: it binds the time text view that the subclasses share and owns the
 * target reference that a later unbind call clears.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class MessageContentViewHolder_ViewBinding implements Unbinder {
  private MessageContentViewHolder target;

  @UiThread
  public MessageContentViewHolder_ViewBinding(MessageContentViewHolder target, View source) {
    this.target = target;

    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  /**
   * CallSuper requires overriding unbind methods to call this one, so timeTextView is cleared at
   * the end of each subclass's unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
  }
}

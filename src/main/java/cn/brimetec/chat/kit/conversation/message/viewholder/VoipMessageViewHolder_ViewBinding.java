/*
 * Binds a call message holder. The content text view is stored in the holder's textView field and
 * also made clickable, passing the clicked view on to the holder's call method. The call-type icon
 * is looked up alongside it. Unbind clears these fields and the listener before the parent binding
 * clears its own.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class VoipMessageViewHolder_ViewBinding extends cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder_ViewBinding {
  private cn.brimetec.chat.kit.conversation.message.viewholder.VoipMessageViewHolder target;

  private View contentTextViewClickView;

  @UiThread
  public VoipMessageViewHolder_ViewBinding(
      final cn.brimetec.chat.kit.conversation.message.viewholder.VoipMessageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the description string names
    // both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.contentTextView, "field 'textView' and method 'call'");
    // castView checks that the found view is a TextView before assigning it.
    target.textView = Utils.castView(view, R.id.contentTextView, "field 'textView'", TextView.class);
    contentTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other click bindings here, the clicked view p0 is passed through to the
        // handler.
        target.call(p0);
      }
    });
    target.callTypeImageView = Utils.findRequiredViewAsType(source, R.id.callTypeImageView, "field 'callTypeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    cn.brimetec.chat.kit.conversation.message.viewholder.VoipMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.callTypeImageView = null;

    // Detaching the listener breaks the view's reference to the anonymous listener, and through it
    // to target.
    contentTextViewClickView.setOnClickListener(null);
    contentTextViewClickView = null;

    super.unbind();
  }
}

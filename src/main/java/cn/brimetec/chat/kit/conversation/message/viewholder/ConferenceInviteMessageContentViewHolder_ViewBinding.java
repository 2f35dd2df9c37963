/*
 * Binds a ConferenceInviteMessageContentViewHolder. After the normal message binding runs, it
 * fills the host portrait, title and description views, and a tap on the content layout calls
 * joinConference with no view argument.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ConferenceInviteMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private ConferenceInviteMessageContentViewHolder target;

  private View view2131296329;

  @UiThread
  public ConferenceInviteMessageContentViewHolder_ViewBinding(
      final ConferenceInviteMessageContentViewHolder target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.hostPortraitImageView = Utils.findRequiredViewAsType(source, R.id.hostPortraitImageView, "field 'hostPortraitImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    // The content layout is only a click target and is not stored in a holder field, so the view
    // is kept in view2131296329 solely for unbind.
    view = Utils.findRequiredView(source, R.id.contentLayout, "method 'joinConference'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinConference();
      }
    });
  }

  @Override
  public void unbind() {
    ConferenceInviteMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostPortraitImageView = null;
    target.titleTextView = null;
    target.descTextView = null;

    // unbind nulls only the three stored views; because the click target has no holder field,
    // clearing its listener is what releases the holder from it.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    super.unbind();
  }
}

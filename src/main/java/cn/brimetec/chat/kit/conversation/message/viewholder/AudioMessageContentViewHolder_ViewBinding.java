/*
 * Binds an AudioMessageContentViewHolder after the NormalMessageContentViewHolder binding has set
 * up the shared bubble views. It fills the audio icon, duration text and content layout, routes
 * taps on the content layout to onClick, and keeps that view so unbind can remove the listener.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class AudioMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private AudioMessageContentViewHolder target;

  private View view2131296290;

  @UiThread
  public AudioMessageContentViewHolder_ViewBinding(final AudioMessageContentViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.audioImageView, "field 'ivAudio'", ImageView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audioContentLayout, "field 'contentLayout' and method 'onClick'");
    target.contentLayout = Utils.castView(view, R.id.audioContentLayout, "field 'contentLayout'", RelativeLayout.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // playStatusIndicator is looked up with plain findViewById, so a layout without it leaves the
    // field null instead of failing; code that uses it must check for null.
    target.playStatusIndicator = source.findViewById(R.id.playStatusIndicator);
  }

  @Override
  public void unbind() {
    AudioMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudio = null;
    target.durationTextView = null;
    target.contentLayout = null;
    target.playStatusIndicator = null;

    // Only the content layout's listener is removed here; listeners set by the parent bindings are
    // removed by super.unbind.
    view2131296290.setOnClickListener(null);
    view2131296290 = null;

    super.unbind();
  }
}

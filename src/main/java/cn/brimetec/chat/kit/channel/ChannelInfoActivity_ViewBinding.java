/*
 * Binds the channel info screen's portrait, name, description, follow button and toolbar into
 * fields of the activity from a root view, and undoes it in unbind. The follow button gets a
 * debounced click listener that calls the activity's followChannelButtonClick. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content view must
 * already be set. unbind works only once, because it clears target before anything else.
 */
package cn.brimetec.chat.kit.channel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ChannelInfoActivity_ViewBinding implements Unbinder {
  private ChannelInfoActivity target;

  /**
   * Holds the raw button view so unbind can still detach its listener after the target's field has
   * been nulled.
   */
  private View followChannelButtonView;

  @UiThread
  public ChannelInfoActivity_ViewBinding(ChannelInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelInfoActivity_ViewBinding(final ChannelInfoActivity target, View source) {
    this.target = target;

    View view;
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.channelTextView = Utils.findRequiredViewAsType(source, R.id.channelNameTextView, "field 'channelTextView'", TextView.class);
    target.channelDescTextView = Utils.findRequiredViewAsType(source, R.id.channelDescTextView, "field 'channelDescTextView'", TextView.class);
    // One lookup serves both the field and the click handler. A missing id fails here, and the
    // message names both.
    view = Utils.findRequiredView(source, R.id.followChannelButton, "field 'followChannelButton' and method 'followChannelButtonClick'");
    target.followChannelButton = Utils.castView(view, R.id.followChannelButton, "field 'followChannelButton'", Button.class);
    followChannelButtonView = view;
    // Debounced, so rapid repeat taps do not each reach followChannelButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followChannelButtonClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelInfoActivity target = this.target;
    // A second unbind throws here, since the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.channelTextView = null;
    target.channelDescTextView = null;
    target.followChannelButton = null;
    target.toolbar = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    followChannelButtonView.setOnClickListener(null);
    followChannelButtonView = null;
  }
}

/*
 * Assigns the two frame-layout containers of a VideoConferenceMainView by id, failing at bind time
 * if either is missing or of another type. No listeners are attached, so unbind only nulls the two
 * fields, and it throws if called a second time.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class VideoConferenceMainView_ViewBinding implements Unbinder {
  private VideoConferenceMainView target;

  @UiThread
  public VideoConferenceMainView_ViewBinding(VideoConferenceMainView target) {
    // The view is its own search root, so both container ids must be inside its hierarchy.
    this(target, target);
  }

  @UiThread
  public VideoConferenceMainView_ViewBinding(VideoConferenceMainView target, View source) {
    this.target = target;

    target.previewContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.previewContainerFrameLayout, "field 'previewContainerFrameLayout'", FrameLayout.class);
    target.focusContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusContainerFrameLayout, "field 'focusContainerFrameLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoConferenceMainView target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewContainerFrameLayout = null;
    target.focusContainerFrameLayout = null;
  }
}

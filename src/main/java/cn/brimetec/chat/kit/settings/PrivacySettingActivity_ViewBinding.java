/*
 * Attaches the two click handlers of a PrivacySettingActivity: the blacklist entry calls
 * blacklistSettings and the moments entry calls momentsSettings, each through a debouncing
 * listener. unbind removes both listeners and then lets the parent binding release the base
 * activity's views.
 */
package cn.brimetec.chat.kit.settings;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class PrivacySettingActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PrivacySettingActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners. Each must exist in the
   * layout, or construction throws.
   */
  private View view1074;

  private View view12d6;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.blacklistOptionItemView, "method 'blacklistSettings'");
    view1074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blacklistSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.momentsPrivacyOptionItemView, "method 'momentsSettings'");
    view12d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.momentsSettings();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind call fails the check above instead of touching the views again.
    target = null;

    view1074.setOnClickListener(null);
    view1074 = null;
    view12d6.setOnClickListener(null);
    view12d6 = null;

    super.unbind();
  }
}

/*
 * Wires a MessageNotifySettingActivity to its layout. The parent binding handles the base
 * activity's views first. Then six SwitchMaterial fields are filled by id, and a click on the rltx
 * view calls the activity's moneypackage method. unbind reverses this by clearing the fields and
 * the listener, then hands over to the parent's unbind. The one-argument constructor searches from
 * the window's decor view, so the content view must already be set.
 */
package cn.brimetec.chat.kit.settings;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class MessageNotifySettingActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private MessageNotifySettingActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view13b3;

  @UiThread
  public MessageNotifySettingActivity_ViewBinding(MessageNotifySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifySettingActivity_ViewBinding(final MessageNotifySettingActivity target, View source) {
    // Runs first so the base class's views are bound before this class's own.
    super(target, source);

    this.target = target;

    target.switchMsgNotification = Utils.findRequiredViewAsType(source, R.id.switchMsgNotification, "field 'switchMsgNotification'", SwitchMaterial.class);
    target.switchVoipNotification = Utils.findRequiredViewAsType(source, R.id.switchVoipNotification, "field 'switchVoipNotification'", SwitchMaterial.class);
    target.switchShowMsgDetail = Utils.findRequiredViewAsType(source, R.id.switchShowMsgDetail, "field 'switchShowMsgDetail'", SwitchMaterial.class);
    target.switchUserReceipt = Utils.findRequiredViewAsType(source, R.id.switchUserReceipt, "field 'switchUserReceipt'", SwitchMaterial.class);
    target.switchSyncDraft = Utils.findRequiredViewAsType(source, R.id.switchSyncDraft, "field 'switchSyncDraft'", SwitchMaterial.class);
    target.switchPtt = Utils.findRequiredViewAsType(source, R.id.switchPtt, "field 'switchPtt'", SwitchMaterial.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rltx, "method 'moneypackage'");
    view13b3 = view;
    // The debouncing listener keeps a rapid double tap from calling moneypackage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneypackage();
      }
    });
  }

  @Override
  public void unbind() {
    MessageNotifySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchMsgNotification = null;
    target.switchVoipNotification = null;
    target.switchShowMsgDetail = null;
    target.switchUserReceipt = null;
    target.switchSyncDraft = null;
    target.switchPtt = null;

    view13b3.setOnClickListener(null);
    view13b3 = null;

    // Called last, after this class has dropped its own references.
    super.unbind();
  }
}

/*
 * Binds a GroupMemberPermissionFragment's privateChatSwitchButton field to the SwitchMaterial with
 * that id in the given view, and throws if the view is missing or of another type. unbind clears
 * the field and may be called only once.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class GroupMemberPermissionFragment_ViewBinding implements Unbinder {
  private GroupMemberPermissionFragment target;

  @UiThread
  public GroupMemberPermissionFragment_ViewBinding(GroupMemberPermissionFragment target,
      View source) {
    this.target = target;

    target.privateChatSwitchButton = Utils.findRequiredViewAsType(source, R.id.privateChatSwitchButton, "field 'privateChatSwitchButton'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberPermissionFragment target = this.target;
    // A null target marks a binding that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privateChatSwitchButton = null;
  }
}

/*
 * Binds a GroupMuteOrAllowActivity's switchButton to the muteSwitchButton view, layered on the
 * base activity binding. The superclass binds its own views first and is unbound last, after this
 * class clears its field. The one-argument constructor searches the activity window's decor view,
 * so the content view must already be set.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class GroupMuteOrAllowActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private GroupMuteOrAllowActivity target;

    @UiThread
    public GroupMuteOrAllowActivity_ViewBinding(GroupMuteOrAllowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMuteOrAllowActivity_ViewBinding(GroupMuteOrAllowActivity target, View source) {
        super(target, source);
        this.target = target;

        target.switchButton = Utils.findRequiredViewAsType(source, R.id.muteSwitchButton, "field 'switchButton'", SwitchMaterial.class);
    }

    @Override
    public void unbind() {
        GroupMuteOrAllowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButton = null;

        super.unbind();
    }
}

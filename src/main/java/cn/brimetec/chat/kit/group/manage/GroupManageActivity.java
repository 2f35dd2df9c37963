/*
 * Hosts one of two group screens in the same container, chosen by the boolean "permission" extra:
 * member permissions when it is true, general management otherwise. Both fragments receive
 * "groupId" as their argument.
 */
package cn.brimetec.chat.kit.group.manage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts a group's management (extra "groupId"), or with extra "permission" its members'
 * permissions.
 */
public class GroupManageActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        boolean permission = getIntent().getBooleanExtra("permission", false);
        setTitle(permission ? "成员权限" : "群管理");
        // Skipped when the container already holds a fragment, so recreation keeps the restored
        // one. GroupManageFragment starts this same activity with "permission" set to reach the
        // permissions screen.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            Fragment fragment = permission ? new GroupMemberPermissionFragment() : new GroupManageFragment();
            Bundle args = new Bundle();
            args.putString("groupId", getIntent().getStringExtra("groupId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}

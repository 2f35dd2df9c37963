/*
 * Shows a group's member list by placing a GroupMemberListFragment in the container and passing
 * the intent's "groupId" on to it as the fragment's argument.
 */
package cn.brimetec.chat.kit.group;

import android.os.Bundle;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts all the members of a group (extra "groupId").
 */
public class GroupMemberListActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群成员");
        // This runs only when the container is empty. After the activity is recreated, the
        // fragment manager already restores the earlier fragment, and replacing it again would
        // throw away that fragment's state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            GroupMemberListFragment fragment = new GroupMemberListFragment();
            Bundle args = new Bundle();
            args.putString("groupId", getIntent().getStringExtra("groupId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}

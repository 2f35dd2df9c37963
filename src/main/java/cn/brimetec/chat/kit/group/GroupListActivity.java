/*
 * Hosts GroupListFragment in the shared fragment container under a fixed title.
 */
package cn.brimetec.chat.kit.group;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts the list of the groups kept among my contacts.
 */
public class GroupListActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群聊");
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // the one that was restored instead of stacking a second.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new GroupListFragment()).commit();
        }
    }
}

package cn.brimetec.chat.kit.contact.newfriend;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts the list of friend requests sent to me.
 */
public class FriendRequestListActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("新的朋友");
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new FriendRequestListFragment()).commit();
        }
    }
}

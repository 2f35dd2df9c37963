package cn.brimetec.chat.kit.chatroom;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts the list of chat rooms.
 */
public class ChatRoomListActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("聊天室");
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new ChatRoomListFragment()).commit();
        }
    }
}

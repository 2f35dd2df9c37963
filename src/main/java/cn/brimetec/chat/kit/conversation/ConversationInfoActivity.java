package cn.brimetec.chat.kit.conversation;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.Conversation;

/**
 * Hosts the info screen of a conversation (extra "conversation"), of its kind. It ends with
 * RESULT_OK when the conversation itself ended (quit, unfollowed, destroyed).
 */
public class ConversationInfoActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("聊天信息");
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, BaseConversationInfoFragment.newInstance(conversation)).commit();
        }
    }
}

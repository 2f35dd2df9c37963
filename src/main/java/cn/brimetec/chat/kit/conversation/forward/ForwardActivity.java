/*
 * Loads my conversation list, shows each conversation's title in a ListView, and on a tap sends a
 * new message with the original content to the picked conversation. The list and the adapter
 * entries are filled in the same order, so the tapped position indexes conversations directly.
 */
package cn.brimetec.chat.kit.conversation.forward;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.SendMessageCallback;

/**
 * Forwards the message given as extra "message": pick one of my conversations and it is sent
 * there.
 */
public class ForwardActivity extends WfcBaseActivity {
    /**
     * Kept as a field so the click listener can map a list position back to its conversation.
     */
    private List<ConversationInfo> conversations;

    @Override
    protected int contentLayout() {
        return R.layout.forward_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("选择一个聊天");
        // Read once; the listener reuses its content for every send, so after a failure another
        // tap sends it again.
        Message message = getIntent().getParcelableExtra("message");
        conversations = ChatManagerHolder.gChatManager.getConversationList(
                Arrays.asList(Conversation.ConversationType.values()), Collections.singletonList(0));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (ConversationInfo info : conversations) {
            adapter.add(ConversationActivity.title(info.conversation));
        }
        ListView listView = findViewById(R.id.conversationListView);
        // Shown in place of the list when there are no conversations.
        listView.setEmptyView(findViewById(R.id.emptyTextView));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The new Message carries only the target conversation and the original content; the
            // original's other fields are not set on it.
            Message forward = new Message();
            forward.conversation = conversations.get(position).conversation;
            forward.content = message.content;
            ChatManagerHolder.gChatManager.sendMessage(forward, new SendMessageCallback() {
                @Override
                public void onSuccess(long messageUid, long timestamp) {
                    Toast.makeText(ForwardActivity.this, "已发送", Toast.LENGTH_SHORT).show();
                    // The screen closes only on success. On failure it stays open and shows the
                    // error code, so another conversation can be picked.
                    finish();
                }

                @Override
                public void onFail(int errorCode) {
                    Toast.makeText(ForwardActivity.this, "发送失败 " + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}

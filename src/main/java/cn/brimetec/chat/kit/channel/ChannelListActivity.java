package cn.brimetec.chat.kit.channel;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The channels I follow. A tap opens the channel's conversation or, when opened with "pick",
 * hands the channel (its id, "channelId") back.
 */
public class ChannelListActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.forward_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("频道");
        List<ChannelInfo> channels = ChatManager.Instance().getListenedChannels();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (ChannelInfo channel : channels) {
            adapter.add(channel.name);
        }
        ListView listView = findViewById(R.id.conversationListView);
        TextView empty = findViewById(R.id.emptyTextView);
        empty.setText("还没有关注的频道");
        listView.setEmptyView(empty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String channelId = channels.get(position).channelId;
            if (getIntent().getBooleanExtra("pick", false)) {
                setResult(RESULT_OK, new Intent().putExtra("channelId", channelId));
            } else {
                startActivity(new Intent(this, ConversationActivity.class)
                        .putExtra("conversation", new Conversation(Conversation.ConversationType.Channel, channelId)));
            }
            finish();
        });
    }
}

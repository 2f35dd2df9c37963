package cn.brimetec.chat.kit.channel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.channel.viewholder.CategoryViewHolder;
import cn.brimetec.chat.kit.channel.viewholder.ChannelViewHolder;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * My channels and the channels I follow, each under its category. A tap opens the channel's
 * conversation or, when opened with "pick", hands the channel (its id, "channelId") back. The menu
 * searches channels or creates one.
 */
public class ChannelListActivity extends WfcBaseActivity {
    /** The rows: a category title (String) or a channel. */
    private final List<Object> rows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected int contentLayout() {
        return R.layout.channel_list_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("频道");
        RecyclerView list = findViewById(R.id.channelRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? 0 : 1;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return viewType == 0 ? new CategoryViewHolder(inflater.inflate(R.layout.search_item_category, parent, false))
                        : new ChannelViewHolder(inflater.inflate(R.layout.search_item_channel, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof CategoryViewHolder) {
                    ((CategoryViewHolder) holder).bind((String) rows.get(position));
                    return;
                }
                ChannelInfo channel = (ChannelInfo) rows.get(position);
                ((ChannelViewHolder) holder).bind(channel);
                holder.itemView.setOnClickListener(v -> open(channel));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rows.clear();
        List<ChannelInfo> mine = ChatManager.Instance().getMyChannels();
        List<ChannelInfo> followed = ChatManager.Instance().getListenedChannels();
        followed.removeIf(channel -> mine.stream().anyMatch(m -> m.channelId.equals(channel.channelId)));
        if (!mine.isEmpty()) {
            rows.add("我创建的频道");
            rows.addAll(mine);
        }
        if (!followed.isEmpty()) {
            rows.add("我订阅的频道");
            rows.addAll(followed);
        }
        adapter.notifyDataSetChanged();
    }

    private void open(ChannelInfo channel) {
        if (getIntent().getBooleanExtra("pick", false)) {
            setResult(RESULT_OK, new Intent().putExtra("channelId", channel.channelId));
            finish();
        } else {
            startActivity(new Intent(this, ConversationActivity.class)
                    .putExtra("conversation", new Conversation(Conversation.ConversationType.Channel, channel.channelId)));
        }
    }

    @Override
    protected int menu() {
        return R.menu.channel_list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_channel) {
            startActivity(new Intent(this, SearchChannelActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menu_create_channel) {
            startActivity(new Intent(this, CreateChannelActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Plugs channels into the search screen: search() asks the chat client for channels matching the
 * keyword, each result is drawn in a channel row whose holder fills itself, and a tap opens the
 * channel's info page keyed by its id.
 */
package cn.brimetec.chat.kit.search.module;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.channel.ChannelInfoActivity;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.brimetec.chat.kit.search.viewHolder.ChannelViewHolder;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Channels whose number or name holds the keyword; a tap opens the channel's info.
 */
public class ChannelSearchModule extends SearchableModule<ChannelInfo, ChannelViewHolder> {
    @Override
    public String category() {
        return "频道";
    }

    @Override
    public List<ChannelInfo> search(String keyword) {
        return ChatManager.Instance().searchChannel(keyword);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the returned
        // view itself.
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_channel, parent, false));
    }

    @Override
    public void onBind(ChannelViewHolder holder, ChannelInfo channel) {
        holder.bind(channel);
    }

    @Override
    public void onClick(Activity activity, ChannelInfo channel) {
        // The channel is passed only by its id, under the extra key "channelId".
        activity.startActivity(new Intent(activity, ChannelInfoActivity.class).putExtra("channelId", channel.channelId));
    }
}

/*
 * Plugs users into the search screen: matches come from the chat client's user search, each is
 * drawn in the same row layout channels use, with the display name in the name field and the
 * portrait loaded by Glide, and a tap opens the user's info page by uid.
 */
package cn.brimetec.chat.kit.search.module;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Users whose mobile, name or id holds the keyword; a tap opens the user's info.
 */
public class UserSearchModule extends SearchableModule<UserInfo, RecyclerView.ViewHolder> {
    @Override
    public String category() {
        return "用户";
    }

    @Override
    public List<UserInfo> search(String keyword) {
        return ChatManager.Instance().searchUser(keyword);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row; onBind then finds its views by id on each call.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_channel, parent, false)) {
        };
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, UserInfo user) {
        ((TextView) holder.itemView.findViewById(R.id.channelNameTextView)).setText(user.displayName);
        Glide.with(holder.itemView).load(user.portrait).placeholder(R.mipmap.avatar_def)
                .into((ImageView) holder.itemView.findViewById(R.id.portraitImageView));
    }

    @Override
    public void onClick(Activity activity, UserInfo user) {
        // UserInfoActivity reads this "userId" extra and hands it on to its fragment as an
        // argument.
        activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("userId", user.uid));
    }
}

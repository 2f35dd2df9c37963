/*
 * Fills one row of the conversation list from a ConversationInfo. It resolves the display name and
 * portrait from the chat SDK by the conversation's type, formats the last message's time, and sets
 * each mark's visibility from flags on the info. The constructor binds the views once and installs
 * a click listener that reads the info stored by the latest onBind, so a recycled row opens the
 * conversation it currently shows.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.content.Intent;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A conversation in the list: portrait, name, time and digest of the last message, its unread
 * count (a dot when silent), the silent and secret marks, a grey background when on top. A tap
 * opens it.
 */
public class ConversationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.nameTextView)
    TextView nameTextView;
    @BindView(R2.id.timeTextView)
    TextView timeTextView;
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.slient)
    ImageView silentImageView;
    @BindView(R2.id.unreadCountTextView)
    TextView unreadCountTextView;
    @BindView(R2.id.redDotView)
    View redDotView;
    @BindView(R2.id.contentTextView)
    TextView contentTextView;
    @BindView(R2.id.promptTextView)
    TextView promptTextView;
    @BindView(R2.id.statusImageView)
    ImageView statusImageView;
    @BindView(R2.id.secretChatIndicator)
    ImageView secretChatIndicator;
    @BindView(R2.id.bzimgs)
    ImageView bzimgs;
    /**
     * Replaced on each onBind and read by the click listener at tap time.
     */
    private ConversationInfo info;

    public ConversationViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> fragment.startActivity(new Intent(fragment.getContext(), ConversationActivity.class)
                .putExtra("conversation", info.conversation)));
    }

    public void onBind(ConversationInfo info) {
        this.info = info;
        Conversation conversation = info.conversation;
        // The raw target id stays the name for any type other than single, secret, group and
        // channel, and the portrait then stays null.
        String name = conversation.target;
        String portrait = null;
        if (conversation.type == Conversation.ConversationType.Single || conversation.type == Conversation.ConversationType.SecretChat) {
            name = ChatManager.Instance().getUserInfo(conversation.target, false).displayName;
            portrait = ChatManager.Instance().getUserInfo(conversation.target, false).portrait;
        } else if (conversation.type == Conversation.ConversationType.Group) {
            name = ChatManager.Instance().getGroupInfo(conversation.target, false).name;
            portrait = ChatManager.Instance().getGroupInfo(conversation.target, false).portrait;
        } else if (conversation.type == Conversation.ConversationType.Channel) {
            name = ChatManager.Instance().getChannelInfo(conversation.target, false).name;
            portrait = ChatManager.Instance().getChannelInfo(conversation.target, false).portrait;
        }
        nameTextView.setText(name);
        Glide.with(itemView).load(portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        // Today's messages show hour and minute, older ones month and day: a message from today at
        // 09:05 shows "09:05", one from an earlier 3 March shows "03-03". The year is never shown.
        timeTextView.setText(DateUtils.isToday(info.timestamp) ? DateFormat.format("HH:mm", info.timestamp)
                : DateFormat.format("MM-dd", info.timestamp));
        // With no last message the digest is empty, so digest is never called on null.
        contentTextView.setText(info.lastMessage == null ? "" : info.lastMessage.content.digest(info.lastMessage));
        // Both views are hidden on every bind, so a recycled row never keeps them visible.
        promptTextView.setVisibility(View.GONE);
        bzimgs.setVisibility(View.GONE);
        // The failure mark shows only when a last message exists and its status is Send_Failure.
        statusImageView.setVisibility(info.lastMessage != null && info.lastMessage.status == MessageStatus.Send_Failure ? View.VISIBLE : View.GONE);
        secretChatIndicator.setVisibility(conversation.type == Conversation.ConversationType.SecretChat ? View.VISIBLE : View.GONE);
        silentImageView.setVisibility(info.isSilent ? View.VISIBLE : View.GONE);
        // Count and dot exclude each other: with unreadCount above 0, a silent conversation shows
        // the dot and any other shows the number. With 0 both are hidden.
        unreadCountTextView.setVisibility(info.unreadCount > 0 && !info.isSilent ? View.VISIBLE : View.GONE);
        // Text is capped: 100 shows "99+", 99 shows "99". It is set even while the view is hidden.
        unreadCountTextView.setText(info.unreadCount > 99 ? "99+" : String.valueOf(info.unreadCount));
        redDotView.setVisibility(info.unreadCount > 0 && info.isSilent ? View.VISIBLE : View.GONE);
        // Both colours are opaque and one is set on every bind, so a recycled row never keeps the
        // other's background.
        itemView.setBackgroundColor(info.isTop ? 0xFFEDEDED : 0xFFFFFFFF);
    }
}

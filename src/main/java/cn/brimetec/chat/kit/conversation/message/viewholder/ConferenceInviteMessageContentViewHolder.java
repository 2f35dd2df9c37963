/*
 * Renders a conference invitation inside a normal message bubble and opens the conference details
 * screen when tapped. onBind runs from the base bind after the time header is set. It looks up the
 * host by id for the portrait and copies the title and description straight from the content. The
 * tap handler reads the holder's stored message, so it acts on whatever message this row was last
 * bound to.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.voip.conference.ConferenceInfoActivity;
import cn.wildfirechat.message.ConferenceInviteMessageContent;
import cn.wildfirechat.remote.ChatManager;

/**
 * A conference invitation: its host's portrait, its title and description.
 */
@EnableContextMenu
@MessageContentType(ConferenceInviteMessageContent.class)
public class ConferenceInviteMessageContentViewHolder extends NormalMessageContentViewHolder {
    @BindView(R2.id.hostPortraitImageView)
    ImageView hostPortraitImageView;
    @BindView(R2.id.titleTextView)
    TextView titleTextView;
    @BindView(R2.id.descTextView)
    TextView descTextView;

    public ConferenceInviteMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        ConferenceInviteMessageContent content = (ConferenceInviteMessageContent) message.message.content;
        // The host is looked up by user id, and only the portrait field of the result is used;
        // Glide shows the default avatar until that URL loads.
        String portrait = ChatManager.Instance().getUserInfo(content.host, false).portrait;
        Glide.with(itemView).load(portrait).placeholder(R.mipmap.avatar_def).into(hostPortraitImageView);
        titleTextView.setText(content.title);
        descTextView.setText(content.desc);
    }

    @OnClick(R2.id.contentLayout)
    void joinConference() {
        // The content's callId is passed to the details screen as the conferenceId extra; the
        // message field it comes from is set by bind, so a recycled row opens the conference it
        // now shows.
        fragment.startActivity(new Intent(fragment.getContext(), ConferenceInfoActivity.class)
                .putExtra("conferenceId", ((ConferenceInviteMessageContent) message.message.content).callId));
    }
}

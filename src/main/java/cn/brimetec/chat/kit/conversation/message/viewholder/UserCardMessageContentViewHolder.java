/*
 * Shows a shared contact card in a normal bubble, filled only from the card content, and opens
 * that user's profile on a tap. Its portrait and name fields hide the base class's fields of the
 * same names. onBind therefore sets the card's views, while the base bind still sets the sender's.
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
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.message.CardMessageContent;

/**
 * A shared user's card: portrait, name and account. Its portrait and name views hide the
 * sender's, which stay bound in the bubble.
 */
@EnableContextMenu
@MessageContentType(CardMessageContent.class)
public class UserCardMessageContentViewHolder extends NormalMessageContentViewHolder {
    @BindView(R2.id.userCardPortraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.userCardNameTextView)
    TextView nameTextView;
    @BindView(R2.id.userIdTextView)
    TextView userIdTextView;

    public UserCardMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // Every field shown comes from the card content; no user lookup is made here.
        CardMessageContent content = (CardMessageContent) message.message.content;
        Glide.with(itemView).load(content.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        nameTextView.setText(content.displayName);
        // The account line shows content.name, while the larger label above uses displayName.
        userIdTextView.setText(content.name);
    }

    @OnClick(R2.id.contentLayout)
    void onUserCardClick() {
        // The profile screen receives the card's userId as the userId extra, not the sender's id.
        fragment.startActivity(new Intent(fragment.getContext(), UserInfoActivity.class)
                .putExtra("userId", ((CardMessageContent) message.message.content).userId));
    }
}

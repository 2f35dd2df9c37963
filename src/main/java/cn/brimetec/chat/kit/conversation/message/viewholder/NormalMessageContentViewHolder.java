/*
 * Adds bubble state to the base row. The override first lets the base set the time header and run
 * onBind. It then sets the sender's portrait and name, the sending and failed indicators, the
 * multi-select checkbox and the group receipt view. The checkbox and the stored UiMessage share
 * isChecked both ways: bind copies it in, and a click copies it back. Retry resends the stored
 * message and asks the adapter to redraw this row when the send ends either way.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

/**
 * A message bubble with its sender's portrait, the sender's name in groups, and for my messages
 * the send state (sending, failed: tap to retry) and, in groups, who has read it. In multi-select
 * its checkbox picks it.
 */
public abstract class NormalMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.errorLinearLayout)
    LinearLayout errorLinearLayout;
    @BindView(R2.id.nameTextView)
    TextView nameTextView;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.checkbox)
    CheckBox checkBox;
    ImageView singleReceiptImageView;
    FrameLayout groupReceiptFrameLayout;
    ProgressBar deliveryProgressBar;
    ProgressBar readProgressBar;

    public NormalMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        // The listener reads the message field at click time, so after recycling it updates
        // whichever message the row currently shows.
        checkBox.setOnClickListener(v -> message.isChecked = checkBox.isChecked());
    }

    @Override
    public void bind(UiMessage message, int position) {
        super.bind(message, position);
        Message msg = message.message;
        // The sender is looked up by id; the result's portrait and displayName fill the row.
        UserInfo sender = ChatManager.Instance().getUserInfo(msg.sender, false);
        Glide.with(itemView).load(sender.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        boolean group = msg.conversation.type == Conversation.ConversationType.Group;
        // The name shows only for received group messages; my own messages and one-to-one chats
        // hide it.
        nameTextView.setVisibility(group && msg.direction == MessageDirection.Receive ? View.VISIBLE : View.GONE);
        nameTextView.setText(sender.displayName);
        // Sending shows the spinner and Send_Failure shows the tappable error view; any other
        // status hides both.
        progressBar.setVisibility(msg.status == MessageStatus.Sending ? View.VISIBLE : View.GONE);
        errorLinearLayout.setVisibility(msg.status == MessageStatus.Send_Failure ? View.VISIBLE : View.GONE);
        // Visibility follows the fragment's mode at bind time, so rows must be rebound when
        // multi-select starts or ends.
        checkBox.setVisibility(fragment.isMultiSelecting() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(message.isChecked);
        // The receipt view shows only for group messages in Sent state.
        if (groupReceiptFrameLayout != null) {
            groupReceiptFrameLayout.setVisibility(group && msg.status == MessageStatus.Sent ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R2.id.errorLinearLayout)
    void onRetryClick(View itemView) {
        // Resends the same Message object. Both callbacks only ask the adapter to rebind this row,
        // which then redraws from the message's status at that moment.
        ChatManager.Instance().sendMessage(message.message, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                adapter.notifyItemChanged(getAdapterPosition());
            }

            @Override
            public void onFail(int errorCode) {
                adapter.notifyItemChanged(getAdapterPosition());
            }
        });
    }

    /**
     * Lists the members who have read the conversation since this message was sent.
     */
    @OnClick(R2.id.groupReceiptFrameLayout)
    void OnGroupMessageReceiptClick(View itemView) {
        List<String> readers = new ArrayList<>();
        // getConversationRead maps user ids to read times; a time at or after this message's
        // serverTime counts as read.
        for (Map.Entry<String, Long> read : ChatManager.Instance().getConversationRead(message.message.conversation).entrySet()) {
            // Example: sent at 1000, a member who read at 1200 counts and one at 900 does not; the
            // sender is excluded whatever their time.
            if (read.getValue() >= message.message.serverTime && !read.getKey().equals(message.message.sender)) {
                readers.add(ChatManager.Instance().getUserInfo(read.getKey(), false).displayName);
            }
        }
        // The title is either the nobody-read text or the reader count before the read label; the
        // names are listed without a click handler.
        new AlertDialog.Builder(fragment.getContext())
                .setTitle(readers.isEmpty() ? "暂无人已读" : readers.size() + "人已读")
                .setItems(readers.toArray(new String[0]), null)
                .setPositiveButton("确定", null)
                .show();
    }
}

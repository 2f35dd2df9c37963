/*
 * Shows a tip notification as a single line of text on the plain base row, with no portrait or
 * send state.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.TipNotificationContent;

/**
 * A notification: its text, grey, in the middle of the chat.
 */
@MessageContentType(TipNotificationContent.class)
public class SimpleNotificationMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R2.id.notificationTextView)
    TextView notificationTextView;

    public SimpleNotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // The content's own digest supplies the text, and it receives the whole message, not just
        // the content.
        notificationTextView.setText(message.message.content.digest(message.message));
    }
}

package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.RecallMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.remote.ChatManager;

/**
 * A recalled message: who recalled it, and for a text I recalled a link that puts the text back
 * into the input.
 */
@MessageContentType(RecallMessageContent.class)
public class RecallMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R2.id.notificationTextView)
    TextView notificationTextView;
    @BindView(R2.id.reeditTextView)
    TextView reeditTextView;

    public RecallMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        RecallMessageContent content = (RecallMessageContent) message.message.content;
        // Comparing the operator id with the logged-in user id decides both the subject word and,
        // with the type check below, the link.
        boolean mine = content.operatorId.equals(ChatManager.Instance().getUserId());
        String operator = mine ? "你" : ChatManager.Instance().getUserInfo(content.operatorId, false).displayName;
        notificationTextView.setText(operator + content.digest(message.message));
        // The original type is compared with the type TextMessageContent declares through
        // @ContentTag, so only recalled texts qualify.
        boolean text = content.originalContentType == TextMessageContent.class.getAnnotation(ContentTag.class).type();
        reeditTextView.setVisibility(mine && text ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.reeditTextView)
    void onClick(View view) {
        // The recalled text is read from originalSearchableContent and handed to the input panel
        // through setInputText.
        fragment.getInputPanel().setInputText(((RecallMessageContent) message.message.content).originalSearchableContent);
    }
}

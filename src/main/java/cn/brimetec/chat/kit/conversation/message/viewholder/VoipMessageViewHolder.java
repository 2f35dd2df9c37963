/*
 * Shows a call record in a normal bubble. The text is either the duration between connect and end
 * times or a not-connected text. An icon's selected state marks video calls. Tapping the text
 * starts a new call to the conversation's target with the same audio-only setting.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.voip.SingleCallActivity;
import cn.wildfirechat.message.CallStartMessageContent;

/**
 * A call record: how long the call lasted, or that it was not connected, and whether it was a
 * voice or a video call.
 */
@EnableContextMenu
@MessageContentType(CallStartMessageContent.class)
public class VoipMessageViewHolder extends NormalMessageContentViewHolder {
    @BindView(R2.id.contentTextView)
    TextView textView;
    @BindView(R2.id.callTypeImageView)
    ImageView callTypeImageView;

    public VoipMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        CallStartMessageContent content = (CallStartMessageContent) message.message.content;
        // A call counts as connected only with a positive connect time and an end after it;
        // anything else shows the not-connected text.
        if (content.connectTime > 0 && content.endTime > content.connectTime) {
            // Example: connected at 10000 and ended at 135500 gives 125 seconds, with fractions of
            // a second dropped.
            long seconds = (content.endTime - content.connectTime) / 1000;
            // 125 seconds formats as 02:05; minutes are not capped, so 3700 seconds shows as
            // 61:40.
            textView.setText(String.format("通话时长 %02d:%02d", seconds / 60, seconds % 60));
        } else {
            textView.setText("未接通");
        }
        // The icon is selected for video and unselected for audio-only, so the drawable can switch
        // between the two looks.
        callTypeImageView.setSelected(!content.audioOnly);
    }

    /** Calls the peer again, the same kind of call. */
    @OnClick(R2.id.contentTextView)
    void call(View view) {
        // The conversation's target is called, and the stored content's audioOnly value keeps the
        // call type the same.
        SingleCallActivity.start(fragment.getContext(), message.message.conversation.target,
                ((CallStartMessageContent) message.message.content).audioOnly);
    }
}

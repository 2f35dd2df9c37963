/*
 * Shows text and merged messages in a normal bubble. Because it sits at index 0 in the manager, it
 * also shows any content no other holder claims. onBind writes the content's digest and shows the
 * quote line only for a text that carries a quote. A tap on the text's parent view opens a merged
 * message in its own screen.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.CompositeMessageContentActivity;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.TextMessageContent;

/**
 * A text bubble with the quote it carries. It also shows, as their digest, the contents no other
 * holder shows; a merged message opens its messages when tapped.
 */
@EnableContextMenu
@MessageContentType({TextMessageContent.class, CompositeMessageContent.class})
public class TextMessageContentViewHolder extends NormalMessageContentViewHolder {
    private final TextView contentTextView;
    private final TextView refTextView;

    public TextMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        // These views are found by id after the super constructor has already run ButterKnife.
        contentTextView = itemView.findViewById(R.id.contentTextView);
        refTextView = itemView.findViewById(R.id.refTextView);
        ((View) contentTextView.getParent()).setOnClickListener(v -> {
            // Only merged messages react: a tap on a plain text or a fallback content is ignored.
            // The message stored at tap time goes along as the message extra.
            if (message.message.content instanceof CompositeMessageContent) {
                fragment.startActivity(new Intent(fragment.getContext(), CompositeMessageContentActivity.class)
                        .putExtra("message", message.message));
            }
        });
    }

    @Override
    protected void onBind(UiMessage message) {
        // Only TextMessageContent carries a quote; merged and fallback contents keep null here.
        String quote = null;
        if (message.message.content instanceof TextMessageContent) {
            quote = ((TextMessageContent) message.message.content).quote;
        }
        contentTextView.setText(message.message.content.digest(message.message));
        // A null quote hides the line, and setting the text anyway clears a quote left by a
        // recycled row.
        refTextView.setVisibility(quote == null ? View.GONE : View.VISIBLE);
        refTextView.setText(quote);
    }
}

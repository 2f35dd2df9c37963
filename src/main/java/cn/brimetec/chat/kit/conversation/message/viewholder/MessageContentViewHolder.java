/*
 * Base of every conversation row. The constructor binds annotated views with ButterKnife. bind
 * stores the message, decides whether the time header shows by comparing with the row above, and
 * only then calls the subclass's onBind. Subclasses and their click handlers read the stored
 * message, so it must be set before onBind runs.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ConversationMessageAdapter;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;

/**
 * A row of the conversation screen: a time header over the message, shown when five minutes or
 * more passed since the message above it.
 */
public abstract class MessageContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Five minutes in milliseconds, 300000, compared against differences of serverTime values.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected ConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected UiMessage message;
    @BindView(R2.id.timeTextView)
    TextView timeTextView;

    public MessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(UiMessage message, int position) {
        this.message = message;
        long time = message.message.serverTime;
        // The adapter is cast to ConversationMessageAdapter to read the row above; the first row
        // has no predecessor and always gets a header.
        UiMessage previous = position > 0 ? ((ConversationMessageAdapter) adapter).getItem(position - 1) : null;
        // Example: a message at 10:04 under one at 10:00 hides its header; at exactly 10:05 the
        // gap equals 300000 ms, so the header shows.
        if (previous == null || time - previous.message.serverTime >= TIME_GAP) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(DateFormat.format("MM-dd HH:mm", time));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
        // Called last so that subclasses see the message field and header already set.
        onBind(message);
    }

    protected abstract void onBind(UiMessage message);
}

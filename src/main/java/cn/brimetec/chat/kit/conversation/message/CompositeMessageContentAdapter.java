/*
 * Lists the messages held inside one composite message, one row each with the sender's display
 * name, the send time and the message's digest. The list is taken from the content once, in the
 * constructor, so the message passed in must carry CompositeMessageContent.
 */
package cn.brimetec.chat.kit.conversation.message;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;

/**
 * The messages a merged message carries: each with its sender, time and digest.
 */
public class CompositeMessageContentAdapter extends RecyclerView.Adapter<CompositeMessageContentAdapter.ViewHolder> {
    private final List<Message> messages;

    public CompositeMessageContentAdapter(Message message) {
        // Cast without a check: any other content type throws ClassCastException here.
        messages = ((CompositeMessageContent) message.content).getMessages();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.composite_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.nameTextView.setText(ChatManager.Instance().getUserInfo(message.sender, false).displayName);
        // Month, day and 24-hour time, with serverTime read as epoch milliseconds.
        holder.timeTextView.setText(DateFormat.format("MM-dd HH:mm", message.serverTime));
        // Each message's content builds its own one-line summary.
        holder.contentTextView.setText(message.content.digest(message));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Looks up the three text views once per holder, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;
        final TextView timeTextView;
        final TextView contentTextView;

        ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            timeTextView = itemView.findViewById(R.id.timeTextView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
        }
    }
}

/*
 * Holds UiMessage wrappers in display order and builds a row for each through
 * MessageViewHolderManager. The view type packs the holder index and the message direction into
 * one int, which onCreateViewHolder unpacks to choose the frame layout, the content layout and the
 * holder class, built by reflection with the fragment, this adapter and the row view. Holders
 * marked with EnableContextMenu pass a long press on their content to the fragment's context menu.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageViewHolderManager;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessageDirection;

/**
 * The messages of the conversation screen, oldest first. A row's kind is its holder and its
 * direction: a bubble sits in a sent or received frame, a notification in a centred one.
 */
public class ConversationMessageAdapter extends RecyclerView.Adapter<MessageContentViewHolder> {
    private final ConversationFragment fragment;
    /**
     * Index in this list is the adapter position of the row.
     */
    private final List<UiMessage> messages = new ArrayList<>();

    ConversationMessageAdapter(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public UiMessage getItem(int position) {
        return messages.get(position);
    }

    /**
     * Inserts the block in order starting at position; e.g. three messages at 0 fill rows 0, 1 and
     * 2.
     */
    void addMessages(int position, List<Message> added) {
        for (int i = 0; i < added.size(); i++) {
            messages.add(position + i, new UiMessage(added.get(i)));
        }
        notifyItemRangeInserted(position, added.size());
        // The row just after the block is rebound too, since the row before it is now different;
        // in the example above, row 3 if the list has more than three rows.
        if (position + added.size() < messages.size()) {
            notifyItemChanged(position + added.size());
        }
    }

    /**
     * The row of a message, or -1.
     */
    int indexOf(Message message) {
        // Linear scan matching on messageId, not on object identity.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).message.messageId == message.messageId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position).message;
        // With direction values 0 and 1, holder index 4 and value 1 give 9; viewType / 2 and
        // viewType % 2 recover 4 and 1.
        return MessageViewHolderManager.holderIndex(message.content.getClass()) * 2 + message.direction.value();
    }

    @NonNull
    @Override
    public MessageContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = viewType / 2;
        Class<? extends MessageContentViewHolder> holderClass = MessageViewHolderManager.holder(index);
        // A holder outside NormalMessageContentViewHolder gets the centred frame whatever its
        // direction; a normal one gets the send or receive frame by the low bit.
        int frame = !NormalMessageContentViewHolder.class.isAssignableFrom(holderClass) ? R.layout.conversation_item_notification_container
                : viewType % 2 == MessageDirection.Send.value() ? R.layout.conversation_item_message_container_send
                : R.layout.conversation_item_message_container_receive;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(frame, parent, false);
        ViewGroup contentFrame = itemView.findViewById(R.id.contentFrameLayout);
        // Inflated with contentFrame as parent for its layout params, then added by hand.
        View content = inflater.inflate(MessageViewHolderManager.contentLayout(index), contentFrame, false);
        contentFrame.addView(content);
        MessageContentViewHolder holder;
        try {
            // Every holder class needs a public constructor of exactly these three parameter
            // types; any reflective failure becomes an IllegalStateException.
            holder = holderClass.getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class)
                    .newInstance(fragment, this, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (holderClass.isAnnotationPresent(EnableContextMenu.class)) {
            content.setOnLongClickListener(v -> {
                // The position is read at press time, as rows shift after the holder is made.
                fragment.showContextMenu(messages.get(holder.getAdapterPosition()));
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentViewHolder holder, int position) {
        holder.bind(messages.get(position), position);
    }
}

/*
 * Shows the conversation list as one RecyclerView: its first row is a container for status
 * notifications, and every later row is a conversation offset by one. reload is the only refresh
 * path. It refetches the conversations and the PC online notices, then redraws all rows. It runs
 * on each resume and on every received-message event. The receive listener is added when the view
 * is created and removed when it is destroyed.
 */
package cn.brimetec.chat.kit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversationlist.notification.PCOnlineStatusNotification;
import cn.brimetec.chat.kit.conversationlist.notification.StatusNotification;
import cn.brimetec.chat.kit.conversationlist.viewholder.ConversationViewHolder;
import cn.brimetec.chat.kit.conversationlist.viewholder.StatusNotificationContainerViewHolder;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;

/**
 * The chats tab: the status notifications (a PC online) over my conversations, top ones first,
 * then the latest first. It follows new messages and is read again when shown.
 */
public class ConversationListFragment extends Fragment {
    /**
     * One list instance is cleared and refilled, so the container row always reads the current
     * notices through the same reference.
     */
    private final List<StatusNotification> notifications = new ArrayList<>();
    /**
     * reload replaces this list wholesale with whatever ChatManager returns.
     */
    private List<ConversationInfo> conversations = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * The received messages themselves are ignored; any arrival reloads everything.
     */
    private final OnReceiveMessageListener receiveListener = (messages, hasMore) -> reload();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.conversationlist_fragment, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Type 0 is the notification container, which occupies only position 0; type 1 is
                // a conversation.
                return position == 0 ? 0 : 1;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return viewType == 0
                        ? new StatusNotificationContainerViewHolder(inflater.inflate(R.layout.conversationlist_item_notification_container, parent, false))
                        : new ConversationViewHolder(ConversationListFragment.this, inflater.inflate(R.layout.conversationlist_item_conversation, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Conversation rows subtract one for the container row; for example, position 3
                // shows conversations.get(2).
                if (position == 0) {
                    ((StatusNotificationContainerViewHolder) holder).onBind(ConversationListFragment.this, notifications);
                } else {
                    ((ConversationViewHolder) holder).onBind(conversations.get(position - 1));
                }
            }

            @Override
            public int getItemCount() {
                // One more than the conversation count, so the container row exists even with no
                // conversations.
                return conversations.size() + 1;
            }
        });
        // Paired with the removal in onDestroyView. reload touches recyclerView, so the listener
        // must not outlive the view.
        ChatManager.Instance().addOnReceiveMessageListener(receiveListener);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        conversations = ChatManager.Instance().getConversationList(Arrays.asList(Conversation.ConversationType.values()), Arrays.asList(0));
        notifications.clear();
        for (PCOnlineInfo info : ChatManager.Instance().getPCOnlineInfos()) {
            notifications.add(new PCOnlineStatusNotification(info));
        }
        // notifyDataSetChanged rebinds every row, including the notification container.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the same listener instance that was added keeps the registration balanced
        // across view re-creation.
        ChatManager.Instance().removeOnReceiveMessageListener(receiveListener);
    }
}

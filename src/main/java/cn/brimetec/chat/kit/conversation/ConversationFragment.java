package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.SendMessageCallback;

/**
 * A conversation's messages, newest at the bottom, with the input under them. Pulling down loads
 * older messages; messages that arrive are added while the screen is open, and opening it reads
 * them all. A chip tells how many were unread and jumps to the first of them.
 */
public class ConversationFragment extends Fragment {
    private static final int PAGE = 20;

    @BindView(R2.id.rootLinearLayout)
    InputAwareLayout rootLinearLayout;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.msgRecyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.ongoingCallRecyclerView)
    RecyclerView ongoingCallRecyclerView;
    @BindView(R2.id.inputPanelFrameLayout)
    ConversationInputPanel inputPanel;
    @BindView(R2.id.multiMessageActionContainerLinearLayout)
    LinearLayout multiMessageActionContainerLinearLayout;
    @BindView(R2.id.unreadCountLinearLayout)
    LinearLayout unreadCountLinearLayout;
    @BindView(R2.id.unreadCountTextView)
    TextView unreadCountTextView;
    @BindView(R2.id.unreadMentionCountTextView)
    TextView unreadMentionCountTextView;
    @BindView(R2.id.llgonggao)
    LinearLayout llgonggao;
    @BindView(R2.id.tvgonggao)
    TextView tvgonggao;

    private Conversation conversation;
    private ConversationMessageAdapter adapter;
    private Unbinder unbinder;
    private int firstUnreadPosition;
    private boolean multiSelecting;
    /** Back leaves multi-select. */
    private final OnBackPressedCallback leaveMultiSelect = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            setMultiSelecting(false);
        }
    };

    private final OnReceiveMessageListener receiveListener = new OnReceiveMessageListener() {
        @Override
        public void onReceiveMessage(List<Message> messages, boolean hasMore) {
            long last = adapter.getItemCount() == 0 ? 0 : adapter.getItem(adapter.getItemCount() - 1).message.messageId;
            List<Message> here = new ArrayList<>();
            for (Message message : messages) {
                if (message.conversation.equals(conversation) && message.messageId > last) {
                    here.add(message);
                }
            }
            if (here.isEmpty()) {
                return;
            }
            adapter.addMessages(adapter.getItemCount(), here);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            if (isResumed()) {
                ChatManager.Instance().clearUnreadStatus(conversation);
            }
        }
    };

    public static ConversationFragment newInstance(Conversation conversation) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        conversation = getArguments().getParcelable("conversation");
        adapter = new ConversationMessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        inputPanel.setupConversation(this, rootLinearLayout, conversation);
        swipeRefreshLayout.setOnRefreshListener(this::loadOlderMessages);

        int unread = ChatManager.Instance().getConversationInfo(conversation).unreadCount;
        List<Message> messages = ChatManager.Instance().getMessages(conversation, 0, Math.max(PAGE, unread));
        adapter.addMessages(0, messages);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        firstUnreadPosition = messages.size() - unread;
        unreadCountTextView.setText(unread + "条新消息");
        unreadCountLinearLayout.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        ChatManager.Instance().clearUnreadStatus(conversation);
        ChatManager.Instance().addOnReceiveMessageListener(receiveListener);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), leaveMultiSelect);
        multiMessageActionContainerLinearLayout.findViewById(R.id.multiForwardButton).setOnClickListener(v -> forwardPicked());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String notice = conversation.type == Conversation.ConversationType.Group
                ? ChatManager.Instance().getGroupNotice(conversation.target) : "";
        llgonggao.setVisibility(notice.isEmpty() ? View.GONE : View.VISIBLE);
        tvgonggao.setText(notice);
        boolean mayNotSpeak = conversation.type == Conversation.ConversationType.Group
                && !ChatManager.Instance().canSpeak(conversation.target, ChatManager.Instance().getUserId());
        inputPanel.setDisabledTip(mayNotSpeak ? "禁言中" : null);
    }

    private void loadOlderMessages() {
        long before = adapter.getItemCount() == 0 ? 0 : adapter.getItem(0).message.messageId;
        List<Message> older = before == 0 ? new ArrayList<>() : ChatManager.Instance().getMessages(conversation, before, PAGE);
        adapter.addMessages(0, older);
        firstUnreadPosition += older.size();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Folds the keyboard and panels when the list is touched, and lets the list scroll.
     */
    @OnTouch({R2.id.msgRecyclerView, R2.id.contentLayout})
    boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputPanel.collapse();
        }
        return false;
    }

    @OnClick(R2.id.unreadCountTextView)
    void onUnreadCountTextViewClick() {
        recyclerView.scrollToPosition(firstUnreadPosition);
        unreadCountLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Sends a content here; the message shows at once, with its send state.
     */
    public void sendMessage(MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                changed(message);
            }

            @Override
            public void onFail(int errorCode) {
                changed(message);
            }
        });
        if (message.messageId != 0 && adapter.indexOf(message) < 0) {
            adapter.addMessages(adapter.getItemCount(), Collections.singletonList(message));
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void changed(Message message) {
        int index = adapter.indexOf(message);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    public boolean isMultiSelecting() {
        return multiSelecting;
    }

    /**
     * Shows or hides each message's checkbox, none picked, and the multi-select actions in place
     * of the input.
     */
    private void setMultiSelecting(boolean on) {
        multiSelecting = on;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getItem(i).isChecked = false;
        }
        inputPanel.setVisibility(on ? View.GONE : View.VISIBLE);
        multiMessageActionContainerLinearLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        leaveMultiSelect.setEnabled(on);
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards the picked messages as one merged message, then leaves multi-select.
     */
    private void forwardPicked() {
        List<Message> picked = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isChecked) {
                picked.add(adapter.getItem(i).message);
            }
        }
        if (picked.isEmpty()) {
            Toast.makeText(getContext(), "请选择消息", Toast.LENGTH_SHORT).show();
            return;
        }
        CompositeMessageContent composite = new CompositeMessageContent();
        composite.setTitle("聊天记录");
        composite.setMessages(picked);
        Message merged = new Message();
        merged.conversation = conversation;
        merged.content = composite;
        startActivity(new Intent(getContext(), ForwardActivity.class).putExtra("message", merged));
        setMultiSelecting(false);
    }

    /**
     * The menu of a message: quote it, forward it, keep it among my favourites, pick several, or
     * recall it when I sent it.
     */
    public void showContextMenu(UiMessage uiMessage) {
        Message message = uiMessage.message;
        boolean mine = message.direction == MessageDirection.Send;
        String[] items = mine ? new String[]{"引用", "转发", "收藏", "多选", "撤回"} : new String[]{"引用", "转发", "收藏", "多选"};
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            if (which == 0) {
                inputPanel.quoteMessage(message);
            } else if (which == 1) {
                startActivity(new Intent(getContext(), ForwardActivity.class).putExtra("message", message));
            } else if (which == 2) {
                ChatManager.Instance().addFavoriteItem(message);
                Toast.makeText(getContext(), "已收藏", Toast.LENGTH_SHORT).show();
            } else if (which == 3) {
                setMultiSelecting(true);
                uiMessage.isChecked = true;
            } else {
                ChatManager.Instance().recallMessage(message, new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                        changed(message);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        Toast.makeText(getContext(), "撤回失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).show();
    }

    public ConversationInputPanel getInputPanel() {
        return inputPanel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputPanel.onExtensionResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManager.Instance().removeOnReceiveMessageListener(receiveListener);
        unbinder.unbind();
    }
}

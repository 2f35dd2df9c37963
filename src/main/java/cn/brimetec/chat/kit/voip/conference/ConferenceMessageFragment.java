/*
 * Lists the conference conversation's messages as "sender：digest" lines in a plain
 * one-line-per-item list. The list is rebuilt from the store whenever any message arrives or a
 * send succeeds. The conversation comes from the ConferenceActivity session, so it is the one
 * whose chat room that activity entered. A tap on the input opens a dialog holding an InputPanel.
 * Sending builds a text message and dismisses the dialog at once, without waiting for the result.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.SendMessageCallback;

/**
 * The conference's chat: its messages, and an input sheet to send one.
 */
public class ConferenceMessageFragment extends Fragment {
    @BindView(R2.id.messageRecyclerView)
    RecyclerView messageRecyclerView;
    private Conversation conversation;
    /**
     * Backs the adapter; it is cleared and refilled in place, so the adapter's reference to it
     * stays valid.
     */
    private final List<String> lines = new ArrayList<>();
    /**
     * Every received message, in any conversation, triggers a full reload of this conversation;
     * the messages handed in are not read.
     */
    private final OnReceiveMessageListener receiveListener = (messages, hasMore) -> showMessages();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conference_message_fragment, container, false);
        ButterKnife.bind(this, view);
        conversation = ((ConferenceActivity) getActivity()).getSession().conversation;
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty subclass. simple_list_item_1 has a
                // TextView as its root, which is what the bind cast relies on.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(lines.get(position));
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        });
        // Registered with the view and removed in onDestroyView, so it lives exactly as long as
        // the view.
        ChatManager.Instance().addOnReceiveMessageListener(receiveListener);
        showMessages();
        return view;
    }

    private void showMessages() {
        // A full rebuild each time, not an append, so the list cannot hold duplicates of earlier
        // loads.
        lines.clear();
        for (Message message : ChatManager.Instance().getMessages(conversation, 0, 100)) {
            // Each line is the sender's display name, a full-width colon and the message digest,
            // as in "Ann：hello".
            lines.add(ChatManager.Instance().getUserInfo(message.sender, false).displayName + "：" + message.content.digest(message));
        }
        // The whole list was replaced, so every row is rebound.
        messageRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R2.id.inputTextView)
    void showMessageInputFragment() {
        Dialog sheet = new Dialog(getContext());
        // Built in code, with no attribute set.
        InputPanel panel = new InputPanel(getContext(), null);
        panel.setOnSendListener(text -> {
            Message message = new Message();
            message.conversation = conversation;
            // Only text messages are sent from here.
            message.content = new TextMessageContent(text);
            ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
                @Override
                public void onSuccess(long messageUid, long timestamp) {
                    // Reloads from the store after success; a failure only shows a toast with the
                    // error code.
                    showMessages();
                }

                @Override
                public void onFail(int errorCode) {
                    Toast.makeText(getContext(), "发送失败 " + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
            // The dialog closes as soon as the send starts, not when its result arrives.
            sheet.dismiss();
        });
        sheet.setContentView(panel);
        sheet.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so that arriving messages no longer reload into a destroyed view.
        ChatManager.Instance().removeOnReceiveMessageListener(receiveListener);
    }
}

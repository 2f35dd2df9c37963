/*
 * Shows a secret chat's settings. After binding views and the inherited switches, it shows the
 * current burn time; its two click handlers change the burn time or destroy the chat. The burn
 * time labels and seconds come from two resource arrays read in parallel, so index i of one must
 * match index i of the other.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.remote.ChatManager;

/**
 * A secret chat's info: stick to top, silent, how long read messages live, files, clear, search,
 * and destroying the chat.
 */
public class SecretConversationInfoFragment extends BaseConversationInfoFragment {
    @BindView(R2.id.burnOptionItemView)
    OptionItemView burnOptionItemView;
    /**
     * Labels shown in the picker, index-aligned with messageBurnTime.
     */
    @BindArray(R2.array.secret_chat_message_burn_time_desc)
    String[] messageBurnTimeDesc;
    /**
     * Burn times in seconds, looked up by the same index as the labels.
     */
    @BindArray(R2.array.secret_chat_message_burn_time)
    int[] messageBurnTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_secret_fragment, container, false);
        ButterKnife.bind(this, view);
        setupSwitches();
        showBurnTime();
        return view;
    }

    private void showBurnTime() {
        int seconds = ChatManager.Instance().getBurnTime(conversation);
        // Finds the label for the stored seconds. If no entry matches, the description is left
        // unchanged; if two entries match, the later one wins.
        for (int i = 0; i < messageBurnTime.length; i++) {
            if (messageBurnTime[i] == seconds) {
                burnOptionItemView.setDesc(messageBurnTimeDesc[i]);
            }
        }
    }

    @OnClick(R2.id.burnOptionItemView)
    void setSecretChatBurnTime() {
        // The picker lists the labels, so which is an index into both arrays. After saving,
        // showBurnTime re-reads the stored value instead of using the tapped label.
        new AlertDialog.Builder(getContext()).setTitle("阅后即焚").setItems(messageBurnTimeDesc, (dialog, which) -> {
            ChatManager.Instance().setBurnTime(conversation, messageBurnTime[which]);
            showBurnTime();
        }).show();
    }

    @OnClick(R2.id.destroySecretChatButton)
    void destroySecretChat() {
        // Asks first: only the positive button destroys the chat, then closes the conversation
        // screen.
        new AlertDialog.Builder(getContext()).setMessage("确定销毁密聊？").setNegativeButton("取消", null)
                .setPositiveButton("销毁", (dialog, which) -> {
                    ChatManager.Instance().destroySecretChat(conversation);
                    closeConversation();
                }).show();
    }
}

package cn.brimetec.chat.kit.conversation;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.conversation.file.FileRecordActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * What the info screens of every kind of conversation share: the stick-to-top and silent
 * switches, the conversation's files, clearing and searching its messages.
 */
public abstract class BaseConversationInfoFragment extends Fragment {
    SwitchMaterial stickTopSwitchButton;
    SwitchMaterial silentSwitchButton;
    OptionItemView fileRecordOptionItem;
    protected Conversation conversation;

    public static Fragment newInstance(Conversation conversation) {
        Fragment fragment = conversation.type == Conversation.ConversationType.Group ? new GroupConversationInfoFragment()
                : conversation.type == Conversation.ConversationType.Channel ? new ChannelConversationInfoFragment()
                : conversation.type == Conversation.ConversationType.SecretChat ? new SecretConversationInfoFragment()
                : new SingleConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the conversation and sets the switches to its state; each switch saves what it shows.
     */
    void setupSwitches() {
        conversation = getArguments().getParcelable("conversation");
        ConversationInfo info = ChatManager.Instance().getConversationInfo(conversation);
        stickTopSwitchButton.setChecked(info.isTop);
        silentSwitchButton.setChecked(info.isSilent);
        stickTopSwitchButton.setOnCheckedChangeListener((button, checked) -> ChatManager.Instance().setConversationTop(conversation, checked));
        silentSwitchButton.setOnCheckedChangeListener((button, checked) -> ChatManager.Instance().setConversationSilent(conversation, checked));
    }

    void fileRecord() {
        startActivity(new Intent(getContext(), FileRecordActivity.class).putExtra("conversation", conversation));
    }

    void clearMessage() {
        new AlertDialog.Builder(getContext()).setMessage("确定清空聊天记录？").setNegativeButton("取消", null)
                .setPositiveButton("清空", (dialog, which) -> {
                    ChatManager.Instance().clearMessages(conversation);
                    Toast.makeText(getContext(), "已清空", Toast.LENGTH_SHORT).show();
                }).show();
    }

    /**
     * Asks for a word and lists this conversation's messages that hold it.
     */
    void searchGroupMessage() {
        EditText keyword = new EditText(getContext());
        new AlertDialog.Builder(getContext()).setTitle("搜索聊天记录").setView(keyword).setNegativeButton("取消", null)
                .setPositiveButton("搜索", (dialog, which) -> {
                    List<String> found = new ArrayList<>();
                    for (Message message : ChatManager.Instance().searchMessage(conversation, keyword.getText().toString())) {
                        found.add(ChatManager.Instance().getUserInfo(message.sender, false).displayName + "：" + message.content.digest(message));
                    }
                    new AlertDialog.Builder(getContext()).setTitle(found.isEmpty() ? "没有找到" : "找到" + found.size() + "条")
                            .setItems(found.toArray(new String[0]), null).setPositiveButton("确定", null).show();
                }).show();
    }

    /**
     * Shows a QR code of the text, under the title.
     */
    public static void showQRCode(Context context, CharSequence title, String text) {
        ImageView image = new ImageView(context);
        image.setImageBitmap(CodeUtils.createQRCode(text, 400));
        new AlertDialog.Builder(context).setTitle(title).setView(image).setPositiveButton("确定", null).show();
    }

    /**
     * Closes the info screen and, behind it, the conversation, which no longer goes on.
     */
    void closeConversation() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}

/*
 * Offers four ways into FileRecordActivity, each setting different extras: none for all files,
 * fromUser set to the current user, a picked conversation, or a picked sender. Both pickers build
 * a list of names and a parallel list of values. The dialog index the user picks then selects the
 * value at the same position.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The file records: all files, mine, a conversation's (picked first) or a user's (picked among
 * those who sent files).
 */
public class FileRecordListActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.file_record_list_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("文件");
    }

    @OnClick(R2.id.allFilesItemView)
    void allFiles() {
        startActivity(new Intent(this, FileRecordActivity.class));
    }

    @OnClick(R2.id.myFilesItemView)
    void myFiles() {
        startActivity(new Intent(this, FileRecordActivity.class).putExtra("fromUser", ChatManager.Instance().getUserId()));
    }

    @OnClick(R2.id.conversationFilesItemView)
    void convFiles() {
        // Queries conversations of every type. names[i] is the title of conversations[i], so which
        // maps straight back.
        List<ConversationInfo> conversations = ChatManager.Instance().getConversationList(
                Arrays.asList(Conversation.ConversationType.values()), Collections.singletonList(0));
        List<String> names = new ArrayList<>();
        for (ConversationInfo info : conversations) {
            names.add(ConversationActivity.title(info.conversation));
        }
        new AlertDialog.Builder(this).setTitle("选择会话").setItems(names.toArray(new String[0]), (dialog, which) ->
                startActivity(new Intent(this, FileRecordActivity.class).putExtra("conversation", conversations.get(which).conversation))).show();
    }

    @OnClick(R2.id.userFilesItemView)
    void userFiles() {
        // A LinkedHashSet drops repeats but keeps first-seen order: senders A, B, A give users [A,
        // B].
        Set<String> senders = new LinkedHashSet<>();
        // A null conversation and a null sender fetch every file record, so the picker offers only
        // users who have sent at least one file.
        for (Message file : ChatManager.Instance().getFileRecords(null, null)) {
            senders.add(file.sender);
        }
        List<String> users = new ArrayList<>(senders);
        List<String> names = new ArrayList<>();
        // names is built in the order of users, so the dialog index picks the matching id.
        for (String user : users) {
            names.add(ChatManager.Instance().getUserInfo(user, false).displayName);
        }
        new AlertDialog.Builder(this).setTitle("选择用户").setItems(names.toArray(new String[0]), (dialog, which) ->
                startActivity(new Intent(this, FileRecordActivity.class).putExtra("fromUser", users.get(which)))).show();
    }
}

/*
 * Looks up a group by the id in its intent, shows the group's name and portrait, and labels the
 * action button by whether the current user is a member. A member's tap opens the group
 * conversation and closes this screen. A non-member's tap, when the group's join type is 0, adds
 * the current user. On success the user is marked a member and the same action runs again, which
 * then enters the conversation. Any other join type only shows a tip.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.Collections;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * A group (extra "groupId"), by name and portrait: a member enters its conversation, anyone else
 * joins it when anyone may.
 */
public class GroupInfoActivity extends WfcBaseActivity {
    @BindView(R2.id.groupNameTextView)
    TextView groupNameTextView;
    @BindView(R2.id.portraitImageView)
    ImageView groupPortraitImageView;
    @BindView(R2.id.actionButton)
    Button actionButton;
    private GroupInfo groupInfo;
    /**
     * Computed once in afterViews and set true after a successful join. Nothing here refreshes it
     * later.
     */
    private boolean member;

    @Override
    protected int contentLayout() {
        return R.layout.group_info_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群聊");
        groupInfo = ChatManager.Instance().getGroupInfo(getIntent().getStringExtra("groupId"), false);
        groupNameTextView.setText(groupInfo.name);
        Glide.with(this).load(groupInfo.portrait).placeholder(R.mipmap.avatar_def).into(groupPortraitImageView);
        member = ChatManager.Instance().getGroupMembers(groupInfo.target).contains(ChatManager.Instance().getUserId());
        actionButton.setText(member ? "进入群聊" : "加入群聊");
    }

    @OnClick(R2.id.actionButton)
    void action() {
        if (member) {
            startActivity(new Intent(this, ConversationActivity.class)
                    .putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupInfo.target)));
            // finish removes this screen, so going back from the conversation skips it.
            finish();
            return;
        }
        if (groupInfo.joinType != 0) {
            Toast.makeText(this, "需要群成员邀请才能加入", Toast.LENGTH_SHORT).show();
            return;
        }
        ChatManager.Instance().addGroupMembers(groupInfo.target, Collections.singletonList(ChatManager.Instance().getUserId()), new GeneralCallback() {
            @Override
            public void onSuccess() {
                member = true;
                // With member now true, re-entering action takes the first branch and opens the
                // conversation.
                action();
            }

            @Override
            public void onFail(int errorCode) {
                // The SDK's error code is shown in the toast.
                Toast.makeText(GroupInfoActivity.this, "加入失败 " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

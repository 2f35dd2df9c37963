/*
 * Builds a group conversation's info screen from ChatManager once in onCreateView, refreshes the
 * texts other screens edit in onResume, and sends each row's tap to the screen or dialog that
 * changes it. Whether the current user is a member decides if the two settings blocks, the quit
 * button and the add cell appear; being a group manager decides the management row. The two
 * switches write their state straight back to ChatManager on each change made after setup. Adding
 * members goes out to PickUserActivity and comes back in onActivityResult, which redraws the
 * member grid only after the add succeeds.
 */
package cn.brimetec.chat.kit.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.contact.pick.PickUserActivity;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.brimetec.chat.kit.group.SetGroupAnnouncementActivity;
import cn.brimetec.chat.kit.group.SetGroupNameActivity;
import cn.brimetec.chat.kit.group.SetGroupRemarkActivity;
import cn.brimetec.chat.kit.group.manage.GroupManageActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * A group conversation's info: its members (a member adds more from the "添加" cell), name, QR code, announcement, my alias in it, whether
 * members show by their aliases, whether it is kept among my contacts, stick to top, silent,
 * files, clear, search, and quitting it. Its management row is for its owner and managers.
 */
public class GroupConversationInfoFragment extends BaseConversationInfoFragment {
    /** The setting scope of showing members by their alias in a group; "1" shows, by group id. */
    public static final int SCOPE_GROUP_SHOW_ALIAS = 3;
    /**
     * Identifies the pick-users result in onActivityResult.
     */
    private static final int REQUEST_ADD_MEMBERS = 1;

    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.contentNestedScrollView)
    NestedScrollView contentNestedScrollView;
    @BindView(R2.id.groupLinearLayout_0)
    LinearLayout groupLinearLayout_0;
    @BindView(R2.id.groupNameOptionItemView)
    OptionItemView groupNameOptionItemView;
    @BindView(R2.id.groupRemarkOptionItemView)
    OptionItemView groupRemarkOptionItemView;
    @BindView(R2.id.groupQRCodeOptionItemView)
    OptionItemView groupQRCodeOptionItemView;
    @BindView(R2.id.groupNoticeLinearLayout)
    LinearLayout noticeLinearLayout;
    @BindView(R2.id.groupNoticeTextView)
    TextView noticeTextView;
    @BindView(R2.id.groupManageOptionItemView)
    OptionItemView groupManageOptionItemView;
    @BindView(R2.id.groupManageDividerLine)
    View groupManageDividerLine;
    @BindView(R2.id.showAllMemberButton)
    Button showAllGroupMemberButton;
    @BindView(R2.id.groupLinearLayout_1)
    LinearLayout groupLinearLayout_1;
    @BindView(R2.id.myGroupNickNameOptionItemView)
    OptionItemView myGroupNickNameOptionItemView;
    @BindView(R2.id.showGroupMemberAliasSwitchButton)
    SwitchMaterial showGroupMemberNickNameSwitchButton;
    @BindView(R2.id.quitButton)
    TextView quitGroupButton;
    @BindView(R2.id.markGroupLinearLayout)
    LinearLayout markGroupLinearLayout;
    @BindView(R2.id.markGroupSwitchButton)
    SwitchMaterial markGroupSwitchButton;
    @BindView(R2.id.memberRecyclerView)
    RecyclerView memberReclerView;
    /**
     * Read once in onCreateView; every later group id comes from its target.
     */
    private GroupInfo groupInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_group_fragment, container, false);
        ButterKnife.bind(this, view);
        setupSwitches();
        groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
        String me = ChatManager.Instance().getUserId();
        List<String> members = ChatManager.Instance().getGroupMembers(groupInfo.target);
        // Membership is checked by the current user's id among the member ids.
        boolean member = members.contains(me);
        showMembers();
        groupLinearLayout_0.setVisibility(member ? View.VISIBLE : View.GONE);
        groupLinearLayout_1.setVisibility(member ? View.VISIBLE : View.GONE);
        quitGroupButton.setVisibility(member ? View.VISIBLE : View.GONE);
        boolean manager = ChatManager.Instance().isGroupManager(groupInfo.target, me);
        // The management row and its divider show or hide together.
        groupManageOptionItemView.setVisibility(manager ? View.VISIBLE : View.GONE);
        groupManageDividerLine.setVisibility(manager ? View.VISIBLE : View.GONE);
        myGroupNickNameOptionItemView.setDesc(ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, me));
        // Only the stored value "1" checks the switch; an absent or any other value leaves it off.
        showGroupMemberNickNameSwitchButton.setChecked("1".equals(ChatManager.Instance().getUserSetting(SCOPE_GROUP_SHOW_ALIAS, groupInfo.target)));
        // The listener is attached after setChecked, so showing the stored state does not write it
        // back.
        showGroupMemberNickNameSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().setUserSetting(SCOPE_GROUP_SHOW_ALIAS, groupInfo.target, checked ? "1" : "0"));
        markGroupSwitchButton.setChecked(ChatManager.Instance().isFavGroup(groupInfo.target));
        markGroupSwitchButton.setOnCheckedChangeListener((button, checked) -> ChatManager.Instance().setFavGroup(groupInfo.target, checked));
        // The spinner gives way to the content once every row is filled.
        progressBar.setVisibility(View.GONE);
        contentNestedScrollView.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * The members; a member may add more from the "添加" cell.
     */
    private void showMembers() {
        List<String> members = ChatManager.Instance().getGroupMembers(groupInfo.target);
        MemberAdapter memberAdapter = new MemberAdapter(members, groupInfo.target);
        if (members.contains(ChatManager.Instance().getUserId())) {
            // Current members are passed as unpickable, so only newcomers can be chosen.
            memberAdapter.setOnAdd(() -> startActivityForResult(new Intent(getContext(), PickUserActivity.class)
                    .putStringArrayListExtra("unpickable", new ArrayList<>(members)), REQUEST_ADD_MEMBERS));
        }
        memberReclerView.setAdapter(memberAdapter);
    }

    /**
     * Adds the users picked from the "添加" cell, then shows the members again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick adds nobody and leaves the grid as it was.
        if (requestCode == REQUEST_ADD_MEMBERS && resultCode == Activity.RESULT_OK) {
            ChatManager.Instance().addGroupMembers(groupInfo.target, data.getStringArrayListExtra("pickedUsers"), new GeneralCallback() {
                @Override
                public void onSuccess() {
                    // Rebuilding the adapter fetches the member list anew, so the added users
                    // appear.
                    showMembers();
                }

                @Override
                public void onFail(int errorCode) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return from the edit screens, so notice and remark show their new values.
        noticeTextView.setText(ChatManager.Instance().getGroupNotice(conversation.target));
        groupNameOptionItemView.setDesc(groupInfo.name);
        groupRemarkOptionItemView.setDesc(ChatManager.Instance().getGroupRemark(groupInfo.target));
    }

    @OnClick(R2.id.groupNameOptionItemView)
    void updateGroupName() {
        startActivity(new Intent(getContext(), SetGroupNameActivity.class).putExtra("groupId", groupInfo.target));
    }

    @OnClick(R2.id.groupRemarkOptionItemView)
    void updateGroupRemark() {
        startActivity(new Intent(getContext(), SetGroupRemarkActivity.class).putExtra("groupId", groupInfo.target));
    }

    @OnClick(R2.id.groupQRCodeOptionItemView)
    void showGroupQRCode() {
        // The code holds the prefix followed by the group id; the dialog is titled with the group
        // name.
        showQRCode(getContext(), groupInfo.name, "wildfirechat://group/" + groupInfo.target);
    }

    @OnClick(R2.id.groupNoticeLinearLayout)
    void updateGroupNotice() {
        startActivity(new Intent(getContext(), SetGroupAnnouncementActivity.class).putExtra("groupId", groupInfo.target));
    }

    @OnClick(R2.id.groupManageOptionItemView)
    void manageGroup() {
        startActivity(new Intent(getContext(), GroupManageActivity.class).putExtra("groupId", groupInfo.target));
    }

    @OnClick(R2.id.showAllMemberButton)
    void showAllGroupMember() {
        startActivity(new Intent(getContext(), GroupMemberListActivity.class).putExtra("groupId", groupInfo.target));
    }

    @OnClick(R2.id.myGroupNickNameOptionItemView)
    void updateMyGroupAlias() {
        EditText alias = new EditText(getContext());
        alias.setText(ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, ChatManager.Instance().getUserId()));
        new AlertDialog.Builder(getContext()).setTitle("我在本群的昵称").setView(alias).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // After the change, the display name is read back rather than the typed text
                    // shown.
                    ChatManager.Instance().modifyGroupAlias(groupInfo.target, alias.getText().toString());
                    myGroupNickNameOptionItemView.setDesc(ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, ChatManager.Instance().getUserId()));
                }).show();
    }

    @OnClick(R2.id.quitButton)
    void quitGroup() {
        // Quits only after the confirmation; on success the conversation is closed, on failure a
        // toast gives the error code.
        new AlertDialog.Builder(getContext()).setMessage("确定退出群聊？").setNegativeButton("取消", null)
                .setPositiveButton("退出", (dialog, which) -> ChatManager.Instance().quitGroup(groupInfo.target, new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                        closeConversation();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        Toast.makeText(getContext(), "退出失败 " + errorCode, Toast.LENGTH_SHORT).show();
                    }
                })).show();
    }
}

package cn.brimetec.chat.kit.group.manage;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.remote.ChatManager;

/**
 * Mutes a whole group (extra "groupId") or not; under the switch, the members muted one by one,
 * or while all are muted the members still allowed to speak.
 */
public class GroupMuteOrAllowActivity extends WfcBaseActivity {
    @BindView(R2.id.muteSwitchButton)
    SwitchMaterial switchButton;
    private String groupId;

    @Override
    protected int contentLayout() {
        return R.layout.group_mute_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群禁言");
        groupId = getIntent().getStringExtra("groupId");
        switchButton.setChecked(ChatManager.Instance().getGroupInfo(groupId, false).mute == 1);
        switchButton.setOnCheckedChangeListener((button, checked) -> {
            ChatManager.Instance().modifyGroupInfo(groupId, "mute", checked ? 1 : 0);
            showMembers();
        });
        showMembers();
    }

    private void showMembers() {
        MuteMemberListFragment fragment = new MuteMemberListFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.memberListContainer, fragment).commit();
    }
}

/*
 * Shows a group's settings as option rows and edits them through dialogs. groupInfo is loaded once
 * in onCreateView, and showSettings fills the rows from it. The join, search and history rows
 * share choose, which writes the tapped index as the setting value. The manager row builds a
 * multi-choice dialog, and the mute and permission rows open other screens.
 */
package cn.brimetec.chat.kit.group.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A group's management (argument "groupId"): who may join, whether it can be found, whether new
 * members see history, its managers, muting, and members' permissions.
 */
public class GroupManageFragment extends Fragment {
    /**
     * Array order matters. showSettings indexes this array with groupInfo.joinType, and choose
     * saves the tapped position, so positions 0, 1 and 2 must match the stored values.
     */
    private static final String[] JOIN_TYPES = {"允许任何人加群", "群成员邀请", "只允许群主和管理员邀请"};
    /**
     * Index 0 is "否" and index 1 is "是", which lines up with 0/1 settings such as searchable and
     * historyMessage.
     */
    private static final String[] YES_NO = {"否", "是"};

    @BindView(R2.id.joinOptionItemView)
    OptionItemView joinOptionItemView;
    @BindView(R2.id.searchOptionItemView)
    OptionItemView searchOptionItemView;
    @BindView(R2.id.historyMessageOptionItemView)
    OptionItemView historyOptionItemView;
    @BindView(R2.id.managerOptionItemView)
    OptionItemView managerOptionItemView;
    private GroupInfo groupInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_manage_fragment, container, false);
        ButterKnife.bind(this, view);
        groupInfo = ChatManager.Instance().getGroupInfo(getArguments().getString("groupId"), false);
        showSettings();
        return view;
    }

    private void showSettings() {
        // Each setting value is used directly as an array index, so stored values must lie within
        // the range of these arrays.
        joinOptionItemView.setDesc(JOIN_TYPES[groupInfo.joinType]);
        searchOptionItemView.setDesc(YES_NO[groupInfo.searchable]);
        historyOptionItemView.setDesc(YES_NO[groupInfo.historyMessage]);
        // The manager count is fetched fresh on each call rather than read from groupInfo.
        managerOptionItemView.setDesc(ChatManager.Instance().getGroupManagers(groupInfo.target).size() + "人");
    }

    /**
     * Asks for one of the choices and saves it as the group setting.
     */
    private void choose(String title, String[] choices, String setting) {
        new AlertDialog.Builder(getContext()).setTitle(title).setItems(choices, (dialog, which) -> {
            // which is the tapped position. For example, picking "是" in a YES_NO dialog stores 1.
            ChatManager.Instance().modifyGroupInfo(groupInfo.target, setting, which);
            showSettings();
        }).show();
    }

    @OnClick(R2.id.joinOptionItemView)
    void showJoinTypeSetting() {
        choose("加群方式", JOIN_TYPES, "joinType");
    }

    @OnClick(R2.id.searchOptionItemView)
    void showSearchSetting() {
        choose("允许被搜索", YES_NO, "searchable");
    }

    @OnClick(R2.id.historyMessageOptionItemView)
    void showHistoryMessageSetting() {
        choose("新成员可查看历史消息", YES_NO, "historyMessage");
    }

    /**
     * Ticks the members who manage the group; the owner always does.
     */
    @OnClick(R2.id.managerOptionItemView)
    void showGroupManagerSetting() {
        List<String> members = ChatManager.Instance().getGroupMembers(groupInfo.target);
        // The owner is taken out of the list, so the owner is never offered as a choice. The
        // names, the checked flags and the dialog rows all share these indices.
        members.remove(groupInfo.owner);
        List<String> managers = ChatManager.Instance().getGroupManagers(groupInfo.target);
        String[] names = new String[members.size()];
        boolean[] checked = new boolean[members.size()];
        for (int i = 0; i < members.size(); i++) {
            names[i] = ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, members.get(i));
            // A member starts ticked when it is already a manager.
            checked[i] = managers.contains(members.get(i));
        }
        // The multi-choice listener only updates the checked array, so nothing is saved unless the
        // positive button is pressed.
        new AlertDialog.Builder(getContext()).setTitle("管理员")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> on = new ArrayList<>();
                    List<String> off = new ArrayList<>();
                    // Every listed member goes into exactly one of the two lists, so each confirm
                    // rewrites the manager state of all non-owner members, not only the toggled
                    // ones. Either list may be empty.
                    for (int i = 0; i < members.size(); i++) {
                        (checked[i] ? on : off).add(members.get(i));
                    }
                    ChatManager.Instance().setGroupManager(groupInfo.target, true, on);
                    ChatManager.Instance().setGroupManager(groupInfo.target, false, off);
                    showSettings();
                }).show();
    }

    @OnClick(R2.id.muteOptionItemView)
    void showGroupMuteSetting() {
        startActivity(new Intent(getContext(), GroupMuteOrAllowActivity.class).putExtra("groupId", groupInfo.target));
    }

    @OnClick(R2.id.permissionOptionItemView)
    void showMemberPermissionSetting() {
        startActivity(new Intent(getContext(), GroupManageActivity.class).putExtra("groupId", groupInfo.target).putExtra("permission", true));
    }
}

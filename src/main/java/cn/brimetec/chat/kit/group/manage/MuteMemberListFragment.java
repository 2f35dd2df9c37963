/*
 * Shows one member list: the muted list when the group is not muted, the allow list when it is.
 * friends supplies that list to the base class. mark adds or removes members on whichever list
 * applies and then reloads the adapter. Header taps and user taps both go through mark.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The members muted one by one, or while the group is muted those allowed to speak (argument
 * "groupId"). A tap on the header adds members to the list, a tap on a member takes them off.
 */
public class MuteMemberListFragment extends BaseUserListFragment {
    private GroupInfo groupInfo;

    @Override
    protected int contentLayout() {
        return R.layout.contact_list_fragment;
    }

    @Override
    protected void afterViews(View view) {
        // groupInfo is read once per fragment. GroupMuteOrAllowActivity replaces this fragment
        // whenever its mute switch changes, so the new instance picks up the new mute value.
        groupInfo = ChatManager.Instance().getGroupInfo(getArguments().getString("groupId"), false);
        userListAdapter.addHeader(MuteGroupMemberViewHolder.class, R.layout.mute_member_header, new HeaderValue(groupInfo, groupInfo.mute == 1));
    }

    private boolean allowList() {
        return groupInfo.mute == 1;
    }

    @Override
    protected List<UserInfo> friends() {
        List<UserInfo> listed = new ArrayList<>();
        // Ids are resolved to UserInfo one at a time, in the order the ids are returned.
        for (String uid : allowList() ? ChatManager.Instance().getAllowedMembers(groupInfo.target) : ChatManager.Instance().getMutedMembers(groupInfo.target)) {
            listed.add(ChatManager.Instance().getUserInfo(uid, false));
        }
        return listed;
    }

    private void mark(List<String> members, boolean in) {
        // in set to true puts the members on the selected list, and false takes them off. The list
        // is then read again through friends, so the view shows what was stored.
        if (allowList()) {
            ChatManager.Instance().allowGroupMember(groupInfo.target, in, members);
        } else {
            ChatManager.Instance().muteGroupMember(groupInfo.target, in, members);
        }
        userListAdapter.setUsers(friends());
    }

    @Override
    public void onUserClick(UserInfo user) {
        mark(Collections.singletonList(user.uid), false);
    }

    /**
     * Picks members to put on the list.
     */
    @Override
    protected void onHeaderClick(int index) {
        List<String> members = ChatManager.Instance().getGroupMembers(groupInfo.target);
        String[] names = new String[members.size()];
        // Ticks start all false, even for members already on the list. Only ticked members are
        // sent, with in set to true. With nothing ticked, mark still runs with an empty list.
        boolean[] checked = new boolean[members.size()];
        for (int i = 0; i < members.size(); i++) {
            names[i] = ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, members.get(i));
        }
        new AlertDialog.Builder(getContext()).setTitle(allowList() ? "发言白名单" : "群成员禁言")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> picked = new ArrayList<>();
                    for (int i = 0; i < members.size(); i++) {
                        if (checked[i]) {
                            picked.add(members.get(i));
                        }
                    }
                    mark(picked, true);
                }).show();
    }
}

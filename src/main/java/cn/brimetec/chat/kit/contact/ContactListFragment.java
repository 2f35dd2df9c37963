package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.FriendRequestValue;
import cn.brimetec.chat.kit.contact.viewholder.header.FriendRequestViewHolder;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The contacts tab: the friend-request header (new friends, group chats, channels) over my
 * friends; a tap on a friend opens their info.
 */
public class ContactListFragment extends BaseUserListFragment {
    @Override
    protected int contentLayout() {
        return R.layout.contact_list_fragment;
    }

    @Override
    protected void afterViews(View view) {
        userListAdapter.addHeader(FriendRequestViewHolder.class, R.layout.contact_header_friend,
                new FriendRequestValue(ChatManager.Instance().getUnreadFriendRequestStatus()));
    }

    @Override
    public void onResume() {
        super.onResume();
        userListAdapter.updateHeader(0, new FriendRequestValue(ChatManager.Instance().getUnreadFriendRequestStatus()));
    }

    @Override
    public void onUserClick(UserInfo user) {
        startActivity(new Intent(getContext(), UserInfoActivity.class).putExtra("userId", user.uid));
    }
}

/*
 * Renders the contact-list header row, which holds three entry points: friend requests with an
 * unread badge, the group list and the channel list. onBind sets the badge from the bound value
 * and wires each row's click to a helper. Each helper starts the matching activity through the
 * hosting fragment. Opening friend requests also resets the adapter's first header to a zero
 * count, which clears the badge.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.channel.ChannelListActivity;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.FriendRequestValue;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.group.GroupListActivity;

public class FriendRequestViewHolder extends HeaderViewHolder<FriendRequestValue> {
    @BindView(R2.id.unreadFriendRequestCountTextView)
    TextView unreadRequestCountTextView;
    @BindView(R2.id.llNewGroup)
    LinearLayout llNewGroup;
    @BindView(R2.id.llPindao)
    LinearLayout llPindao;
    @BindView(R2.id.llNewFriends)
    LinearLayout llNewFriends;
    private FriendRequestValue value;

    public FriendRequestViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        // Fills the @BindView fields from itemView; they stay null until this runs, so it must
        // come right after super.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(FriendRequestValue value) {
        this.value = value;
        // The badge count is the bound value's.
        int unreadCount = (Integer) value.getValue();
        // For example, a count of 3 shows the badge with the text "3", while a count of 0 or less
        // hides it with GONE so it takes no space.
        if (unreadCount > 0) {
            unreadRequestCountTextView.setVisibility(View.VISIBLE);
            unreadRequestCountTextView.setText(unreadCount + "");
        } else {
            unreadRequestCountTextView.setVisibility(View.GONE);
        }

        // Each click handler acts through the fragment and adapter passed to the constructor, not
        // through the bound value.
        llNewFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFriendRequest();
            }
        });


        llNewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGroupList();
            }
        });

        llPindao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChannelList();
            }
        });
    }


    private void showFriendRequest() {
        // Header 0 is replaced with a zero count before leaving, so the badge is gone when the
        // user returns; this relies on the friend-request header sitting at index 0.
        FriendRequestValue friendRequestValue = new FriendRequestValue(0);
        adapter.updateHeader(0, friendRequestValue);
        Intent intent = new Intent(fragment.getContext(), FriendRequestListActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    private void showGroupList() {
        Intent intent = new Intent(fragment.getContext(), GroupListActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    private void showChannelList() {
        Intent intent = new Intent(fragment.getContext(), ChannelListActivity.class);
        intent.putExtra("pick", true);
        // The activity is started through the fragment's activity, so the result for request code
        // 100 arrives in the activity's onActivityResult, not the fragment's. The "pick" extra set
        // to true goes along to ChannelListActivity.
        fragment.getActivity().startActivityForResult(intent, 100);
    }
}

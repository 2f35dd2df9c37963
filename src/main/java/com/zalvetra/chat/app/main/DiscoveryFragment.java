package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.channel.ChannelListActivity;
import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.voip.conference.ConferencePortalActivity;
import cn.brimetec.chat.moment.FeedListActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.moment.MomentClient;
import cn.wildfirechat.moment.OnReceiveFeedMessageListener;

import com.zalvetra.chat.R;

/**
 * The discovery tab: moments, chat rooms, channels, conferences, the scanner and the score shop.
 */
public class DiscoveryFragment extends Fragment {
    LinearLayout momentOptionItemView;
    LinearLayout chatRoomOptionItemView;
    LinearLayout channelOptionItemView;
    LinearLayout saoyisao;
    TextView badgeTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.scoreShopOptionItemView).setOnClickListener(v -> startActivity(new Intent(getActivity(), ScoreShopActivity.class)));
        view.findViewById(R.id.conferenceOptionItemView).setOnClickListener(v -> startActivity(new Intent(getActivity(), ConferencePortalActivity.class)));
        MomentClient.getInstance().setMomentMessageReceiveListener(new OnReceiveFeedMessageListener() {
            @Override
            public void onReceiveFeedMessage(Message message) {
                showBadge();
            }

            @Override
            public void onReceiveFeedCommentMessage(Message message) {
                showBadge();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showBadge();
    }

    /**
     * The badge counts the unread feed notifications.
     */
    private void showBadge() {
        int unread = MomentClient.getInstance().getFeedMessages(0, true).size();
        badgeTextView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        badgeTextView.setText(String.valueOf(unread));
    }

    void moment() {
        startActivity(new Intent(getActivity(), FeedListActivity.class));
    }

    void chatRoom() {
        startActivity(new Intent(getActivity(), ChatRoomListActivity.class));
    }

    void channel() {
        startActivity(new Intent(getActivity(), ChannelListActivity.class));
    }

    void saoma() {
        ((MainActivity) getActivity()).scan();
    }
}

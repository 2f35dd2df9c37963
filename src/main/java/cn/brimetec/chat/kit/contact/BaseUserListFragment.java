package cn.brimetec.chat.kit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.widget.QuickIndexBar;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * My friends by index letter, with a quick index that jumps to a letter and shows it while
 * touched. Subclasses give the layout and what a tap on a user does.
 */
public abstract class BaseUserListFragment extends Fragment implements UserListAdapter.OnUserClickListener {
    @BindView(R2.id.usersRecyclerView)
    RecyclerView usersRecyclerView;
    @BindView(R2.id.quickIndexBar)
    QuickIndexBar quickIndexBar;
    @BindView(R2.id.indexLetterTextView)
    TextView indexLetterTextView;
    protected UserListAdapter userListAdapter;

    protected abstract int contentLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(contentLayout(), container, false);
        ButterKnife.bind(this, view);
        userListAdapter = new UserListAdapter(this);
        userListAdapter.setOnUserClickListener(this);
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        usersRecyclerView.setAdapter(userListAdapter);
        quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                indexLetterTextView.setVisibility(View.VISIBLE);
                indexLetterTextView.setText(letter);
                int position = userListAdapter.positionOf(letter);
                if (position >= 0) {
                    ((LinearLayoutManager) usersRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onLetterCancel() {
                indexLetterTextView.setVisibility(View.GONE);
            }
        });
        afterViews(view);
        return view;
    }

    protected void afterViews(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        userListAdapter.setUsers(friends());
    }

    /**
     * A tap on a header row (one its own views did not take).
     */
    protected void onHeaderClick(int index) {
    }

    protected List<UserInfo> friends() {
        List<UserInfo> friends = new ArrayList<>();
        for (String uid : ChatManager.Instance().getMyFriendList(false)) {
            friends.add(ChatManager.Instance().getUserInfo(uid, false));
        }
        return friends;
    }
}

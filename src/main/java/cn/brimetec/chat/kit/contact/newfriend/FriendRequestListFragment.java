package cn.brimetec.chat.kit.contact.newfriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.remote.ChatManager;

/**
 * The friend requests sent to me, the latest first, or a note that there are none. Seeing them
 * reads them.
 */
public class FriendRequestListFragment extends Fragment {
    @BindView(R2.id.noNewFriendLinearLayout)
    LinearLayout noNewFriendLinearLayout;
    @BindView(R2.id.newFriendListLinearLayout)
    LinearLayout newFriendLinearLayout;
    @BindView(R2.id.friendRequestListRecyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_request_list_fragment, container, false);
        ButterKnife.bind(this, view);
        List<FriendRequest> requests = ChatManager.Instance().getFriendRequest(true);
        ChatManager.Instance().clearUnreadFriendRequestStatus();
        noNewFriendLinearLayout.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
        newFriendLinearLayout.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<FriendRequestViewHolder>() {
            @NonNull
            @Override
            public FriendRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new FriendRequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_request_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull FriendRequestViewHolder holder, int position) {
                holder.onBind(requests.get(position));
            }

            @Override
            public int getItemCount() {
                return requests.size();
            }
        });
        return view;
    }
}

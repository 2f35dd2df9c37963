package cn.brimetec.chat.kit.contact.pick;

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
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.wildfirechat.model.UserInfo;

/**
 * The friends whose name or display name holds the keyword; a tap picks one in the picking
 * fragment and ends the search. The tip says when none matches, and a tap on it ends the search.
 */
public class SearchAndPickUserFragment extends Fragment {
    @BindView(R2.id.usersRecyclerView)
    RecyclerView contactRecyclerView;
    @BindView(R2.id.tipTextView)
    TextView tipTextView;
    private UserListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_pick_user_fragment, container, false);
        ButterKnife.bind(this, view);
        PickUserFragment picker = (PickUserFragment) getParentFragment();
        adapter = new UserListAdapter(this);
        adapter.setOnUserClickListener(user -> {
            picker.onUserClick(user);
            picker.endSearch();
        });
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contactRecyclerView.setAdapter(adapter);
        return view;
    }

    void search(List<UserInfo> users, String keyword) {
        List<UserInfo> found = new ArrayList<>();
        for (UserInfo user : users) {
            if (user.displayName.contains(keyword) || (user.name != null && user.name.contains(keyword))) {
                found.add(user);
            }
        }
        adapter.setUsers(found);
        tipTextView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.tipTextView)
    void onTipTextViewClick() {
        ((PickUserFragment) getParentFragment()).endSearch();
    }
}

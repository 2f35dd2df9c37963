package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.brimetec.chat.kit.conversation.MemberAdapter;
import cn.wildfirechat.model.UserInfo;

/**
 * Picks users among my friends (all but those in the "unpickable" argument): a tap ticks or
 * unticks one, the picked show in a strip, and typing searches in an overlay.
 */
public class PickUserFragment extends BaseUserListFragment {
    @BindView(R2.id.pickedUserRecyclerView)
    RecyclerView pickedUserRecyclerView;
    @BindView(R2.id.searchEditText)
    EditText searchEditText;
    @BindView(R2.id.searchFrameLayout)
    FrameLayout searchUserFrameLayout;
    @BindView(R2.id.hint_view)
    View hintView;
    private final Set<String> picked = new LinkedHashSet<>();

    @Override
    protected int contentLayout() {
        return R.layout.pick_user_fragment;
    }

    @Override
    protected void afterViews(View view) {
        userListAdapter.setPicked(picked);
        pickedUserRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pickedUserRecyclerView.setAdapter(new MemberAdapter(new ArrayList<>(), null));
    }

    @Override
    protected List<UserInfo> friends() {
        List<UserInfo> friends = super.friends();
        List<String> unpickable = getArguments() == null ? null : getArguments().getStringArrayList("unpickable");
        friends.removeIf(user -> unpickable != null && unpickable.contains(user.uid));
        return friends;
    }

    /**
     * Ticks the user, or unticks them when picked.
     */
    @Override
    public void onUserClick(UserInfo user) {
        if (!picked.remove(user.uid)) {
            picked.add(user.uid);
        }
        userListAdapter.notifyDataSetChanged();
        pickedUserRecyclerView.setAdapter(new MemberAdapter(new ArrayList<>(picked), null));
    }

    public List<String> getPickedUsers() {
        return new ArrayList<>(picked);
    }

    @OnFocusChange(R2.id.searchEditText)
    void onSearchEditTextFocusChange(View view, boolean focus) {
        hintView.setVisibility(focus || searchEditText.length() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Non-empty text shows the matching friends over the list; empty text takes them away.
     */
    @OnTextChanged(value = R2.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void search(Editable s) {
        boolean searching = s.length() > 0;
        searchUserFrameLayout.setVisibility(searching ? View.VISIBLE : View.GONE);
        if (!searching) {
            return;
        }
        SearchAndPickUserFragment search = (SearchAndPickUserFragment) getChildFragmentManager().findFragmentById(R.id.searchFrameLayout);
        if (search == null) {
            search = new SearchAndPickUserFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.searchFrameLayout, search).commitNow();
        }
        search.search(friends(), s.toString());
    }

    /**
     * Ends the search: the box empties and the overlay goes.
     */
    void endSearch() {
        searchEditText.setText("");
    }
}

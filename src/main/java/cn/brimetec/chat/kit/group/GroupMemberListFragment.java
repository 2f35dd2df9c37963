/*
 * Lists a group's members and filters them as the user types. The member ids are read once, when
 * the view is created, and both lists use them. The full list goes through MemberAdapter. Each
 * text change rebuilds the search list from those ids and swaps which of the two RecyclerViews is
 * visible.
 */
package cn.brimetec.chat.kit.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.MemberAdapter;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * All the members of a group (argument "groupId"); typing shows, instead, the members whose name
 * in the group or display name holds the text.
 */
public class GroupMemberListFragment extends Fragment {
    @BindView(R2.id.memberRecyclerView)
    RecyclerView memberRecyclerView;
    @BindView(R2.id.editTexts)
    EditText editTexts;
    @BindView(R2.id.searchpeoplerecycle)
    RecyclerView searchpeoplerecycle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_member_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // The group is looked up from the argument, and its target id is used for every later
        // call.
        GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(getArguments().getString("groupId"), false);
        List<String> members = ChatManager.Instance().getGroupMembers(groupInfo.target);
        memberRecyclerView.setAdapter(new MemberAdapter(members, groupInfo.target));
        GroupsearchListAdapter searchAdapter = new GroupsearchListAdapter(groupInfo);
        searchpeoplerecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        searchpeoplerecycle.setAdapter(searchAdapter);
        editTexts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                List<UserInfo> found = new ArrayList<>();
                // Each change scans every member and fetches its UserInfo again, so the work grows
                // with group size and with each keystroke. A member matches when the text is a
                // case-sensitive substring of its display name or of its name in the group. For
                // example, "张" matches a member shown in the group as "张三".
                for (String member : members) {
                    UserInfo user = ChatManager.Instance().getUserInfo(member, false);
                    // An empty keyword matches nobody, so clearing the box leaves the search list
                    // empty.
                    if (!keyword.isEmpty() && (user.displayName.contains(keyword)
                            || ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, member).contains(keyword))) {
                        found.add(user);
                    }
                }
                searchAdapter.setNewData(found);
                // Visibility follows the keyword, not the result count. Any non-empty text shows
                // the search list even when nothing matched, and empty text brings the full list
                // back.
                searchpeoplerecycle.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                memberRecyclerView.setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }
}

/*
 * Shows a one-to-one chat's settings: it binds views, sets up the inherited switches and lists the
 * peer in a member grid.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;

/**
 * A one-to-one conversation's info: the peer, stick to top, silent, files, clear, search.
 */
public class SingleConversationInfoFragment extends BaseConversationInfoFragment {
    @BindView(R2.id.memberRecyclerView)
    RecyclerView memberReclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_single_fragment, container, false);
        ButterKnife.bind(this, view);
        setupSwitches();
        // A one-element list holding the conversation target, with no group, so the name is the
        // user's own display name. setOnAdd is never called, so there is no add cell and the count
        // is 1.
        memberReclerView.setAdapter(new MemberAdapter(Collections.singletonList(conversation.target), null));
        return view;
    }
}

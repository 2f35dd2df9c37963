/*
 * Reads the favourite groups from the chat SDK once, when the view is created. It shows them in a
 * RecyclerView with the contact row layout, or shows a tip when there are none. The adapter uses
 * the list captured in onCreateView, so rows do not change until the view is created again. Each
 * row's click opens that group's conversation.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The groups kept among my contacts, or a tip when there are none; a tap opens the group's
 * conversation.
 */
public class GroupListFragment extends Fragment {
    @BindView(R2.id.groupRecyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tipTextView)
    TextView tipTextView;
    @BindView(R2.id.groupsLinearLayout)
    LinearLayout groupsLinearLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // Fetched once; the adapter closes over this local list.
        List<GroupInfo> groups = ChatManager.Instance().getFavGroups();
        // Tip and list exclude each other: an empty list shows only the tip, any other shows only
        // the list.
        tipTextView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        groupsLinearLayout.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass, since RecyclerView.ViewHolder is abstract. Rows look up
                // their views by id on each bind instead of holding them.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_user, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GroupInfo group = groups.get(position);
                // The contact layout's category header and checkbox are hidden, since a group row
                // uses only the name and portrait.
                holder.itemView.findViewById(R.id.categoryTextView).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.checkbox).setVisibility(View.GONE);
                ((TextView) holder.itemView.findViewById(R.id.nameTextView)).setText(group.name);
                Glide.with(holder.itemView).load(group.portrait).placeholder(R.mipmap.avatar_def)
                        .into((ImageView) holder.itemView.findViewById(R.id.portraitImageView));
                // The listener is replaced on every bind, so a recycled row opens the group now at
                // its position.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), ConversationActivity.class)
                        .putExtra("conversation", new Conversation(Conversation.ConversationType.Group, group.target))));
            }

            @Override
            public int getItemCount() {
                return groups.size();
            }
        });
        return view;
    }
}

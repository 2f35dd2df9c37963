/*
 * Fills a RecyclerView with one cell per user id, showing each user's portrait and a name. When an
 * add action is set, one extra cell at the end runs it. getItemCount decides whether that extra
 * position exists, and onBindViewHolder tells it apart by comparing the position with the member
 * count, so setOnAdd has to be called before the list is shown.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Users by portrait and name (in a group, the name there), in a grid of five unless the list has
 * its own layout; with an add action, a last cell "添加" runs it.
 */
public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * User ids in display order. The list is kept as given and not copied, so changes to it show
     * only after the adapter is notified.
     */
    private final List<String> members;
    /**
     * Null means each name is the user's own display name; otherwise names are looked up as
     * members of this group.
     */
    private final String groupId;
    private Runnable onAdd;

    public MemberAdapter(List<String> members, String groupId) {
        this.members = members;
        this.groupId = groupId;
    }

    void setOnAdd(Runnable onAdd) {
        this.onAdd = onAdd;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A layout manager already set by the layout or the caller is kept; the five-column grid
        // is only a fallback.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // item.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_info_member_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reached only when an add action exists: with 3 members and onAdd set the count is 4, and
        // position 3 equals members.size().
        if (position == members.size()) {
            ((TextView) holder.itemView.findViewById(R.id.nameTextView)).setText("添加");
            holder.itemView.setOnClickListener(v -> onAdd.run());
            return;
        }
        UserInfo user = ChatManager.Instance().getUserInfo(members.get(position), false);
        View item = holder.itemView;
        Glide.with(item).load(user.portrait).placeholder(R.mipmap.avatar_def).into((ImageView) item.findViewById(R.id.portraitImageView));
        ((TextView) item.findViewById(R.id.nameTextView)).setText(groupId == null ? user.displayName
                : ChatManager.Instance().getGroupMemberDisplayName(groupId, user.uid));
    }

    @Override
    public int getItemCount() {
        return members.size() + (onAdd == null ? 0 : 1);
    }
}

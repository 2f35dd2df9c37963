package cn.brimetec.chat.kit.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;
import cn.wildfirechat.model.UserInfo;

/**
 * A user list: header rows first, then the users by index letter (the first letter of their name,
 * or '#'), each letter's first row showing it. With a picked set, rows carry a check box.
 */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnUserClickListener {
        void onUserClick(UserInfo user);
    }

    private final Fragment fragment;
    private final List<Class<? extends HeaderViewHolder>> headerHolders = new ArrayList<>();
    private final List<Integer> headerLayouts = new ArrayList<>();
    private final List<HeaderValue> headerValues = new ArrayList<>();
    private List<UserInfo> users = new ArrayList<>();
    private Set<String> picked;
    private OnUserClickListener onUserClickListener;

    public UserListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public static String letter(UserInfo user) {
        char first = user.displayName == null || user.displayName.isEmpty() ? '#' : Character.toUpperCase(user.displayName.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public void addHeader(Class<? extends HeaderViewHolder> holder, int layout, HeaderValue value) {
        headerHolders.add(holder);
        headerLayouts.add(layout);
        headerValues.add(value);
    }

    /**
     * Shows a new value in a header row.
     */
    public void updateHeader(int index, HeaderValue value) {
        headerValues.set(index, value);
        notifyItemChanged(index);
    }

    public void setUsers(List<UserInfo> users) {
        this.users = new ArrayList<>(users);
        this.users.sort(Comparator.comparing((UserInfo user) -> letter(user).equals("#") ? "~" : letter(user))
                .thenComparing(user -> user.displayName));
        notifyDataSetChanged();
    }

    /**
     * Rows get check boxes, ticked for the ids in the set, which taps change.
     */
    public void setPicked(Set<String> picked) {
        this.picked = picked;
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.onUserClickListener = listener;
    }

    /**
     * The row of the first user under a letter, or -1.
     */
    public int positionOf(String letter) {
        for (int i = 0; i < users.size(); i++) {
            if (letter(users.get(i)).equals(letter)) {
                return headerValues.size() + i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerValues.size() ? position : -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType < 0) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.contact_item_user, parent, false)) {
            };
        }
        try {
            return headerHolders.get(viewType).getConstructor(Fragment.class, UserListAdapter.class, View.class)
                    .newInstance(fragment, this, inflater.inflate(headerLayouts.get(viewType), parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headerValues.size()) {
            ((HeaderViewHolder<HeaderValue>) holder).onBind(headerValues.get(position));
            if (fragment instanceof BaseUserListFragment) {
                holder.itemView.setOnClickListener(v -> ((BaseUserListFragment) fragment).onHeaderClick(position));
            }
            return;
        }
        int index = position - headerValues.size();
        UserInfo user = users.get(index);
        View item = holder.itemView;
        TextView category = item.findViewById(R.id.categoryTextView);
        category.setText(letter(user));
        category.setVisibility(index == 0 || !letter(users.get(index - 1)).equals(letter(user)) ? View.VISIBLE : View.GONE);
        ((TextView) item.findViewById(R.id.nameTextView)).setText(user.displayName);
        Glide.with(item).load(user.portrait).placeholder(R.mipmap.avatar_def).into((ImageView) item.findViewById(R.id.portraitImageView));
        CheckBox checkBox = item.findViewById(R.id.checkbox);
        checkBox.setVisibility(picked == null ? View.GONE : View.VISIBLE);
        checkBox.setChecked(picked != null && picked.contains(user.uid));
        item.setOnClickListener(v -> onUserClickListener.onUserClick(user));
    }

    @Override
    public int getItemCount() {
        return headerValues.size() + users.size();
    }
}

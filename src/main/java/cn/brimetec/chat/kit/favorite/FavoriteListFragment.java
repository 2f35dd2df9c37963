/*
 * Shows the user's favourite messages in a RecyclerView whose adapter maps each message's content
 * class to a view type, and each view type to one layout and one holder subclass. reload fetches
 * the items from the chat SDK, switches the empty tip and redraws the adapter. onCreateView calls
 * it once, and each holder calls it after removing an item. The adapter reads the favorites field
 * directly, so that field must be set before the first layout pass.
 */
package cn.brimetec.chat.kit.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.favorite.viewholder.FavAudioContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavCompositeContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavFileContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavImageContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavTextContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavVideoContentViewHolder;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.remote.ChatManager;

/**
 * My favourites, the last added first, each shown by the holder of its kind; a tip when there are
 * none.
 */
public class FavoriteListFragment extends Fragment {
    /** The kinds with a holder of their own; any other is shown as text, by its digest. */
    private static final List<Class<? extends MessageContent>> KINDS = Arrays.asList(ImageMessageContent.class,
            VideoMessageContent.class, FileMessageContent.class, SoundMessageContent.class, CompositeMessageContent.class);
    /**
     * Indexed by view type. Entries 0 to 4 follow KINDS, so image and video share a layout, and
     * the extra last entry, at index KINDS.size(), is for text and any other kind. Adding a kind
     * means adding it to KINDS, putting its layout here at the same index, and adding a case in
     * onCreateViewHolder.
     */
    private static final int[] LAYOUTS = {R.layout.fav_content_image, R.layout.fav_content_image, R.layout.conversation_item_file,
            R.layout.conversation_item_audio, R.layout.fav_content_composite, R.layout.fav_content_text};

    /**
     * Null until reload runs; each reload replaces it whole.
     */
    private List<Message> favorites;
    private RecyclerView recyclerView;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fav_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.favRecyclerView);
        emptyView = view.findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<FavContentViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // indexOf compares exact runtime classes, not subclasses. An ImageMessageContent
                // gives 0 and a SoundMessageContent gives 3. A text message, or a subclass of a
                // listed kind, gives -1, which maps to 5, the text type.
                int kind = KINDS.indexOf(favorites.get(position).content.getClass());
                return kind < 0 ? KINDS.size() : kind;
            }

            @NonNull
            @Override
            public FavContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_item_container, parent, false);
                ViewGroup contentFrame = itemView.findViewById(R.id.contentFrameLayout);
                // The kind's own layout goes inside the shared container's frame, so one itemView
                // holds both the common sender and time views and the content views for that kind.
                contentFrame.addView(LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], contentFrame, false));
                FavoriteListFragment fragment = FavoriteListFragment.this;
                // The cases must follow the KINDS order; the default takes the text type.
                switch (viewType) {
                    case 0:
                        return new FavImageContentViewHolder(fragment, itemView);
                    case 1:
                        return new FavVideoContentViewHolder(fragment, itemView);
                    case 2:
                        return new FavFileContentViewHolder(fragment, itemView);
                    case 3:
                        return new FavAudioContentViewHolder(fragment, itemView);
                    case 4:
                        return new FavCompositeContentViewHolder(fragment, itemView);
                    default:
                        return new FavTextContentViewHolder(fragment, itemView);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull FavContentViewHolder holder, int position) {
                holder.bind(favorites.get(position));
            }

            @Override
            public int getItemCount() {
                return favorites.size();
            }
        });
        // reload calls getAdapter(), so it may run only after setAdapter.
        reload();
        return view;
    }

    /**
     * Lists the favourites again, as they are now.
     */
    public void reload() {
        favorites = ChatManager.Instance().getFavoriteItems();
        // With no favourites the tip shows and getItemCount gives zero rows.
        emptyView.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        // The whole list is redrawn, since no single insertion or removal is tracked.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}

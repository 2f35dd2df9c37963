package cn.brimetec.chat.moment.third.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.moment.model.Comment;
import cn.wildfirechat.moment.model.Feed;
import cn.wildfirechat.moment.model.FeedEntry;

/**
 * Feeds, a loading row over them while they are fetched, and padding at the end.
 */
public class FriendCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnFeedActionListener {
        void onLike(Feed feed);

        void onComment(Feed feed, Comment replyTo);

        void onDelete(Feed feed);

        void onDeleteComment(Feed feed, Comment comment);
    }

    private static final int LOADING = 0;
    private static final int FEED = 1;
    private static final int BOTTOM = 2;

    private final OnFeedActionListener listener;
    private List<Feed> feeds = new ArrayList<>();
    private boolean loading;

    public FriendCircleAdapter(OnFeedActionListener listener) {
        this.listener = listener;
    }

    public void setFeeds(List<Feed> feeds) {
        this.feeds = feeds;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (loading && position == 0) {
            return LOADING;
        }
        return position == getItemCount() - 1 ? BOTTOM : FEED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.friend_circle_loading, parent, false));
        } else if (viewType == BOTTOM) {
            return new BottomPaddingViewHolder(new View(parent.getContext()));
        }
        return new WordAndImagesViewHolder(inflater.inflate(R.layout.friend_circle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof WordAndImagesViewHolder)) {
            return;
        }
        WordAndImagesViewHolder feedHolder = (WordAndImagesViewHolder) holder;
        Feed feed = feeds.get(position - (loading ? 1 : 0));
        feedHolder.bind(feed, listener);
        List<String> urls = new ArrayList<>();
        for (FeedEntry media : feed.medias == null ? new ArrayList<FeedEntry>() : feed.medias) {
            urls.add(media.mediaUrl);
        }
        boolean video = feed.type == 2;
        feedHolder.nineGridView.setVisibility(video || urls.isEmpty() ? View.GONE : View.VISIBLE);
        feedHolder.nineGridView.setImages(urls);
        feedHolder.rllayout.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video && feed.medias != null && !feed.medias.isEmpty()) {
            Glide.with(feedHolder.imvideo).load(feed.medias.get(0).thumbUrl).into(feedHolder.imvideo);
        }
    }

    @Override
    public int getItemCount() {
        return feeds.size() + (loading ? 1 : 0) + 1;
    }
}

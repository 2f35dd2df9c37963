package cn.brimetec.chat.moment.third.adapters;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.moment.model.Comment;
import cn.wildfirechat.moment.model.Feed;
import cn.wildfirechat.remote.ChatManager;

/**
 * A feed: its author, text, time, who liked it and its comments, with like, comment and (for my
 * own) delete actions.
 */
public class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
    final ImageView portraitImageView;
    final TextView nameTextView;
    final TextView contentTextView;
    final TextView timeTextView;
    final TextView likesTextView;
    final LinearLayout commentsLinearLayout;

    public BaseFriendCircleViewHolder(@NonNull View itemView) {
        super(itemView);
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        contentTextView = itemView.findViewById(R.id.contentTextView);
        timeTextView = itemView.findViewById(R.id.timeTextView);
        likesTextView = itemView.findViewById(R.id.likesTextView);
        commentsLinearLayout = itemView.findViewById(R.id.commentsLinearLayout);
    }

    void bind(Feed feed, FriendCircleAdapter.OnFeedActionListener listener) {
        String me = ChatManager.Instance().getUserId();
        Glide.with(itemView).load(ChatManager.Instance().getUserInfo(feed.sender, false).portrait)
                .placeholder(R.mipmap.avatar_def).into(portraitImageView);
        nameTextView.setText(ChatManager.Instance().getUserInfo(feed.sender, false).displayName);
        contentTextView.setText(feed.text);
        timeTextView.setText(DateFormat.format("MM-dd HH:mm", feed.serverTime));
        StringBuilder likes = new StringBuilder();
        commentsLinearLayout.removeAllViews();
        for (Comment comment : feed.comments == null ? new java.util.ArrayList<Comment>() : feed.comments) {
            String sender = ChatManager.Instance().getUserInfo(comment.sender, false).displayName;
            if (comment.type == 1) {
                likes.append(likes.length() == 0 ? "" : "、").append(sender);
                continue;
            }
            TextView row = new TextView(itemView.getContext());
            String to = comment.replyTo == null || comment.replyTo.isEmpty() ? ""
                    : "回复" + ChatManager.Instance().getUserInfo(comment.replyTo, false).displayName;
            row.setText(sender + to + "：" + comment.text);
            row.setOnClickListener(v -> listener.onComment(feed, comment));
            if (me.equals(comment.sender)) {
                row.setOnLongClickListener(v -> {
                    listener.onDeleteComment(feed, comment);
                    return true;
                });
            }
            commentsLinearLayout.addView(row);
        }
        likesTextView.setVisibility(likes.length() == 0 ? View.GONE : View.VISIBLE);
        likesTextView.setText("♥ " + likes);
        itemView.findViewById(R.id.likeTextView).setOnClickListener(v -> listener.onLike(feed));
        itemView.findViewById(R.id.commentTextView).setOnClickListener(v -> listener.onComment(feed, null));
        View delete = itemView.findViewById(R.id.deleteTextView);
        delete.setVisibility(me.equals(feed.sender) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> listener.onDelete(feed));
    }
}

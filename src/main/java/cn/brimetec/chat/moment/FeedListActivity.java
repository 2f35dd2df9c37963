package cn.brimetec.chat.moment;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.moment.third.adapters.FriendCircleAdapter;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.moment.MomentClient;
import cn.wildfirechat.moment.message.FeedCommentMessageContent;
import cn.wildfirechat.moment.message.FeedMessageContent;
import cn.wildfirechat.moment.model.Comment;
import cn.wildfirechat.moment.model.Feed;
import cn.wildfirechat.remote.ChatManager;

/**
 * The moments timeline, or one user's album (extra "userId"): the cached feeds at once, then the
 * server's. Feeds are liked, commented, replied to and deleted here; the menu publishes a feed and
 * lists the feed notifications.
 */
public class FeedListActivity extends WfcBaseActivity implements FriendCircleAdapter.OnFeedActionListener {
    private static final int REQUEST_PUBLISH = 1;

    private String type;
    private List<Feed> feeds;
    private FriendCircleAdapter adapter;
    private FeedCommentPanel commentPanel;

    @Override
    protected int contentLayout() {
        return R.layout.feed_list_activity;
    }

    @Override
    protected void afterViews() {
        type = getIntent().getStringExtra("userId");
        setTitle(type == null ? "朋友圈" : ChatManager.Instance().getUserInfo(type, false).displayName);
        RecyclerView list = findViewById(R.id.feedRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendCircleAdapter(this);
        list.setAdapter(adapter);
        commentPanel = findViewById(R.id.feedCommentPanel);
        feeds = MomentClient.getInstance().restoreCache(type);
        adapter.setFeeds(feeds);
        load();
    }

    private void load() {
        adapter.setLoading(true);
        MomentClient.getInstance().getFeeds(0, 20, type, new MomentClient.GetFeedsCallback() {
            @Override
            public void onSuccess(List<Feed> fetched) {
                adapter.setLoading(false);
                feeds = fetched;
                MomentClient.getInstance().storeCache(feeds, type);
                adapter.setFeeds(feeds);
            }

            @Override
            public void onFailure(int errorCode) {
                adapter.setLoading(false);
                failed("加载失败", errorCode);
            }
        });
    }

    private void failed(String what, int errorCode) {
        Toast.makeText(this, what + " " + errorCode, Toast.LENGTH_SHORT).show();
    }

    /**
     * A comment or like posted: it shows under its feed and stays in the cache.
     */
    private MomentClient.PostCallback posted(Feed feed, Comment[] comment, String what) {
        return new MomentClient.PostCallback() {
            @Override
            public void onSuccess(long id, long timestamp) {
                if (feed.comments == null) {
                    feed.comments = new ArrayList<>();
                }
                feed.comments.add(comment[0]);
                MomentClient.getInstance().storeCache(feeds, type);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode) {
                failed(what, errorCode);
            }
        };
    }

    @Override
    public void onLike(Feed feed) {
        Comment[] like = new Comment[1];
        like[0] = MomentClient.getInstance().postComment(1, feed.feedId, "", null, 0, null, posted(feed, like, "点赞失败"));
    }

    @Override
    public void onComment(Feed feed, Comment replyTo) {
        commentPanel.comment(feed, replyTo, (target, reply, text) -> {
            Comment[] comment = new Comment[1];
            comment[0] = MomentClient.getInstance().postComment(0, target.feedId, text, reply == null ? null : reply.sender,
                    reply == null ? 0 : reply.commentId, null, posted(target, comment, "评论失败"));
        });
    }

    @Override
    public void onDelete(Feed feed) {
        MomentClient.getInstance().deleteFeed(type, feed.feedId, new MomentClient.GeneralCallback() {
            @Override
            public void onSuccess() {
                feeds.remove(feed);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode) {
                failed("删除失败", errorCode);
            }
        });
    }

    @Override
    public void onDeleteComment(Feed feed, Comment comment) {
        MomentClient.getInstance().deleteComment(type, feed.feedId, comment.commentId, new MomentClient.GeneralCallback() {
            @Override
            public void onSuccess() {
                feed.comments.remove(comment);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode) {
                failed("删除失败", errorCode);
            }
        });
    }

    @Override
    protected int menu() {
        return R.menu.feed_list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            startActivityForResult(new Intent(this, PublishFeedActivity.class), REQUEST_PUBLISH);
            return true;
        } else if (item.getItemId() == R.id.menu_feed_messages) {
            showFeedMessages();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The feed notifications, the latest first; seeing them reads them.
     */
    private void showFeedMessages() {
        List<String> lines = new ArrayList<>();
        for (Message message : MomentClient.getInstance().getFeedMessages(0, false)) {
            String line = message.content instanceof FeedMessageContent ? ((FeedMessageContent) message.content).text
                    : ((FeedCommentMessageContent) message.content).commentType == 1 ? "赞了你的朋友圈"
                    : ((FeedCommentMessageContent) message.content).text;
            lines.add(ChatManager.Instance().getUserInfo(message.sender, false).displayName + "：" + line);
        }
        MomentClient.getInstance().clearUnreadStatus();
        new AlertDialog.Builder(this).setTitle(lines.isEmpty() ? "没有新消息" : "消息")
                .setItems(lines.toArray(new String[0]), null).setPositiveButton("确定", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK) {
            load();
        }
    }
}

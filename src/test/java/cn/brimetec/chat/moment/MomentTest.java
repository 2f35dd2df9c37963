/*
 * Drives the moments screens under Robolectric (timeline, a user's album, publishing,
 * like/comment/delete, feed notifications, moments privacy) and checks what the app sent and how
 * it reacts when refused. JUnit runs the base class's @Before, which starts the server and points
 * the app at it, before signInAlice, so every test starts with Alice connected. Each job is
 * checked twice: first by waiting for the failure toast that carries code 2, then by reading the
 * request the moments service received last through request. The MomentClient singleton's feed
 * cache is shared state: tests seed it with storeCache before opening screens and read it back
 * with restoreCache.
 */
package cn.brimetec.chat.moment;

import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.settings.PrivacySettingActivity;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.moment.MomentClient;
import cn.wildfirechat.moment.message.FeedCommentMessageContent;
import cn.wildfirechat.moment.message.FeedMessageContent;
import cn.wildfirechat.moment.model.Comment;
import cn.wildfirechat.moment.model.Feed;
import cn.wildfirechat.moment.model.Profile;
import cn.wildfirechat.remote.ChatManager;

/**
 * Moments against the server stand-in's moments service, which refuses every request the client
 * marks as unlicensed (status 2): here all of them are, so each job runs up to that refusal.
 */
public class MomentTest extends AppTestBase {
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        // createUser registers Alice and returns the token that connect needs, so the two calls
        // must run in this order.
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    /**
     * Fills only the fields the screens and assertions read; serverTime is fixed at 1000 for every
     * feed.
     */
    private static Feed feed(long id, String sender, String text) {
        Feed feed = new Feed();
        feed.feedId = id;
        feed.sender = sender;
        feed.text = text;
        feed.serverTime = 1000;
        return feed;
    }

    private static void toast(String text) {
        // Waits for an exact match on the newest toast only; if that toast never appears, waitFor
        // fails with "timed out" after 30 s.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the moments service received last: its path, and the data as JSON. */
    private JSONObject request(String path) throws Exception {
        // The server records each request as the path, one space, then the JSON body, e.g.
        // "/moments/feed/post {...}".
        String last = server.lastMomentsRequest();
        // The prefix includes the space, so a longer path that merely begins with the same text
        // does not pass; the failure message is the whole recorded line.
        assertTrue(last, last.startsWith(path + " "));
        // Skips the path and its space (path.length() + 1 characters), leaving only the JSON text.
        return new JSONObject(last.substring(path.length() + 1));
    }

    private static RecyclerView feeds(FeedListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.feedRecyclerView);
        // Rows are read with getChildAt only after this call on the list.
        layout(list);
        return list;
    }

    @Test
    public void timelineShowsTheCachedFeedsThenTheRefusal() throws Exception {
        // The cache is seeded before MainActivity starts, so the timeline has a feed to show even
        // though its pull is refused.
        MomentClient.getInstance().storeCache(new ArrayList<>(Collections.singletonList(feed(7, "u_bob", "cached"))), null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(com.zalvetra.chat.R.id.momentOptionItemView));
        // next fails unless the tap started FeedListActivity, then builds that activity from the
        // started intent.
        FeedListActivity timeline = next(main, FeedListActivity.class);
        toast("加载失败 2");
        RecyclerView list = feeds(timeline);
        // Row 0 still shows the cached text after the refusal toast, so a failed pull leaves the
        // cached list on screen.
        assertEquals("cached", ((TextView) list.getChildAt(0).findViewById(R.id.contentTextView)).getText().toString());
        assertTrue(server.lastMomentsRequest().startsWith("/moments_pb/feed/pull "));

        // With a userId extra the same activity becomes that user's album: its title is the user's
        // name and the pull carries a "user" field.
        FeedListActivity album = Robolectric.buildActivity(FeedListActivity.class, new Intent().putExtra("userId", "u_bob")).setup().get();
        assertEquals("Bob", album.getTitle().toString());
        toast("加载失败 2");
        assertEquals("u_bob", request("/moments_pb/feed/pull").getString("user"));
    }

    @Test
    public void publishedFeedCarriesItsTextPicturesMentionsAndScope() throws Exception {
        // The picture needs an existing file with some content (three bytes here) so that its path
        // can be handed back as a picked image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        PublishFeedActivity publish = Robolectric.setupActivity(PublishFeedActivity.class);
        ((EditText) publish.findViewById(R.id.publish_input)).setText("今天很好");
        // The add-image menu starts the picker; its result is fed straight back with one
        // ImageItem, as if the user had chosen it.
        shadowOf(publish).clickMenuItem(R.id.menu_add_image);
        ImageItem image = new ImageItem();
        image.path = picture.getPath();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(image))));
        // Mentions come back from the user picker as a "pickedUsers" list; u_bob becomes the
        // feed's "mu" entry.
        click(publish.findViewById(R.id.mentionOptionItemView));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("pickedUsers", new ArrayList<>(Collections.singletonList("u_bob"))));

        click(publish.findViewById(R.id.visibleScopeOptionItemView));
        Intent scopeIntent = shadowOf(publish).getNextStartedActivity();
        // The scope screen is built from the exact intent publish started, so its result can later
        // be delivered against that request.
        FeedVisibleScopeActivity scope = Robolectric.buildActivity(FeedVisibleScopeActivity.class, scopeIntent).setup().get();
        // Choosing the block option and picking u_carol sets scope 3 with u_carol excluded; that
        // list ends up in "ex".
        click(scope.findViewById(R.id.blockLinearLayout));
        shadowOf(scope).receiveResult(shadowOf(scope).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("pickedUsers", new ArrayList<>(Collections.singletonList("u_carol"))));
        assertEquals(3, shadowOf(scope).getResultIntent().getIntExtra("scope", -1));
        // The scope result goes back to publish with the original scopeIntent, which is how
        // publish matches the result to its request.
        shadowOf(publish).receiveResult(scopeIntent, Activity.RESULT_OK, shadowOf(scope).getResultIntent());

        shadowOf(publish).clickMenuItem(R.id.menu_publish);
        toast("发表失败 2");
        JSONObject posted = request("/moments/feed/post");
        assertEquals("今天很好", posted.getString("text"));
        // The posted type is 1 for this feed, which has text plus one picture.
        assertEquals(1, posted.getInt("type"));
        assertEquals("u_bob", posted.getJSONArray("mu").getString(0));
        assertEquals("u_carol", posted.getJSONArray("ex").getString(0));
        // The media entry's "m" is a local file: URL.
        assertTrue(posted.getJSONArray("medias").getJSONObject(0).getString("m").startsWith("file:"));
    }

    @Test
    public void likeCommentAndDeleteAreSentRefusedAndTheCacheKept() throws Exception {
        // The cached feed is Alice's own, with id 9, so its row offers like, comment and delete.
        MomentClient.getInstance().storeCache(new ArrayList<>(Collections.singletonList(feed(9, "u_alice", "mine"))), null);
        FeedListActivity timeline = Robolectric.setupActivity(FeedListActivity.class);
        toast("加载失败 2");
        View item = feeds(timeline).getChildAt(0);
        click(item.findViewById(R.id.likeTextView));
        toast("点赞失败 2");
        // A like is posted as a comment with type 1.
        assertEquals(1, request("/moments/comment/post").getInt("type"));

        click(item.findViewById(R.id.commentTextView));
        FeedCommentPanel panel = timeline.findViewById(R.id.feedCommentPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.editText.setText("好");
        // The cursor sits after the one typed character, so the emotion picked next is inserted at
        // the end of the text.
        panel.editText.setSelection(1);
        click(panel.emotionImageView);
        // Emotion item 0 is inserted at the cursor; the expected text below is the typed character
        // followed by that item's characters.
        panel.emotionLayout.performItemClick(null, 0, 0);
        click(panel.sendButton);
        toast("评论失败 2");
        JSONObject comment = request("/moments/comment/post");
        assertEquals("好\uD83D\uDE00", comment.getString("text"));
        // The comment names the feed it belongs to (9) and its sender, the signed-in user.
        assertEquals(9, comment.getLong("feedId"));
        assertEquals("u_alice", comment.getString("sender"));

        click(item.findViewById(R.id.deleteTextView));
        toast("删除失败 2");
        assertEquals(9, request("/moments/feed/recall").getLong("id"));
        // After the refused recall the cached feed is still there, text unchanged.
        assertEquals("mine", MomentClient.getInstance().restoreCache(null).get(0).text);
    }

    @Test
    public void feedNotificationsCountOnTheDiscoveryBadgeUntilRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(3);
        FeedCommentMessageContent like = new FeedCommentMessageContent();
        like.feedId = 9;
        like.sender = "u_bob";
        like.commentType = 1;
        // A feed comment message with commentType 1 from u_bob is delivered into a single chat
        // with u_bob, as a like notification.
        ChatManager.Instance().deliver("u_bob", new Conversation(Conversation.ConversationType.Single, "u_bob", 1), like);
        TextView badge = main.findViewById(com.zalvetra.chat.R.id.badgeTextView);
        // The badge counts unread feed messages: one delivered notification shows as "1".
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, MomentClient.getInstance().getFeedMessages(0, true).size());

        FeedListActivity timeline = Robolectric.setupActivity(FeedListActivity.class);
        shadowOf(timeline).clickMenuItem(R.id.menu_feed_messages);
        // The feed-messages menu lists each unread notification as one dialog row, as the sender's
        // name plus the like text.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        assertEquals("Bob：赞了你的朋友圈", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        // Opening that list marks the notifications read, so the unread count drops from 1 to 0.
        assertEquals(0, MomentClient.getInstance().getFeedMessages(0, true).size());
    }

    @Test
    public void momentsPrivacyIsSentAndRefused() throws Exception {
        PrivacySettingActivity privacy = Robolectric.setupActivity(PrivacySettingActivity.class);
        click(privacy.findViewById(R.id.momentsPrivacyOptionItemView));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        toast("设置失败 2");
        JSONObject pushed = request("/moments/profiles/value/push");
        // The push sends the setting's kind as "t" and its value as a decimal string in "v".
        assertEquals(Profile.UpdateUserProfileType.UpdateUserProfileType_VisibleScope, pushed.getInt("t"));
        assertEquals(String.valueOf(Profile.VisibleScope.VisibleScope_1Month), pushed.getString("v"));

        // a profile pulled with none cached hears of the refusal too
        int[] refused = new int[1];
        // The callback runs later on the main thread, so it writes into a one-element array that
        // the lambda below can read.
        MomentClient.getInstance().getUserProfile("u_bob", new MomentClient.UserProfileCallback() {
            @Override
            public void onSuccess(Profile profile) {
                // A refused pull must reach onFailure; a profile arriving here fails the test.
                throw new AssertionError("a refused pull gave a profile");
            }

            @Override
            public void onFailure(int errorCode) {
                refused[0] = errorCode;
            }
        });
        // Waits until the refusal code 2 has reached onFailure.
        waitFor(() -> refused[0] == 2);
    }

    @Test
    public void feedContentsAndProfilesSurviveTheirRoundTrips() throws Exception {
        Feed feed = feed(5, "u_bob", "t");
        feed.extra = "x";
        Comment first = new Comment();
        first.sender = "u_carol";
        first.text = "1";
        Comment second = new Comment();
        second.sender = "u_alice";
        second.text = "2";
        feed.comments = Arrays.asList(first, second);
        MomentClient.getInstance().storeCache(new ArrayList<>(Collections.singletonList(feed)), null);
        // Restoring from the cache must bring back extra and the comments in their stored order.
        Feed cached = MomentClient.getInstance().restoreCache(null).get(0);
        assertEquals("x", cached.extra);
        assertEquals("1", cached.comments.get(0).text);

        FeedCommentMessageContent reply = new FeedCommentMessageContent();
        reply.replyTo = "u_bob";
        MessagePayload payload = reply.encode();
        FeedCommentMessageContent decoded = new FeedCommentMessageContent();
        // Encoding to a MessagePayload and decoding into a fresh object must keep replyTo.
        decoded.decode(payload);
        assertEquals("u_bob", decoded.replyTo);

        FeedMessageContent mention = new FeedMessageContent();
        mention.feedType = 1;
        Parcel parcel = Parcel.obtain();
        mention.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 after writing, or createFromParcel would start
        // reading past the written data.
        parcel.setDataPosition(0);
        assertEquals(1, FeedMessageContent.CREATOR.createFromParcel(parcel).feedType);

        Profile profile = new Profile();
        profile.visibleScope = Profile.VisibleScope.VisibleScope_1Month;
        Profile read = new Profile();
        // The profile survives a toJsonObject/fromJsonObject round trip with its visible scope
        // intact.
        read.fromJsonObject(profile.toJsonObject());
        assertEquals(Profile.VisibleScope.VisibleScope_1Month, read.visibleScope);
    }
}

/*
 * Exercises the conversation screen and its input panel: loading and paging messages, the unread
 * chip, quoting, emoji, voice, the channel menu, retry, read receipts, each message holder,
 * recall, forwarding and merged messages. Each test signs in u_alice, seeds the conversation with
 * ChatManager deliveries, opens ConversationActivity with the conversation in its intent, and
 * inspects the fragment's list and panel fields. Rows are only bound once the list is measured and
 * laid out, so every row read goes through row, which scrolls to it and lays the list out first.
 * The static helpers are shared with the info and red-packet tests, which open conversations and
 * press bubbles the same way.
 */
package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.web.PubWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.conversation.message.CompositeMessageContentActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.SimpleNotificationMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.TextMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.UserCardMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.VoipMessageViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ZixunMessageContentViewholder;
import cn.wildfirechat.message.ArticlesMessageContent;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.CardMessageContent;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.RichNotificationMessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.TipNotificationContent;
import cn.wildfirechat.message.ZixunpackageMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The conversation screen, opened as the app opens it, against the chat SDK stand-in: Alice is
 * signed in and Bob writes to her.
 */
public class ConversationTest extends AppTestBase {
    /**
     * Public so the info and red-packet tests use the same single chat with u_bob and group
     * g_team.
     */
    public static final Conversation BOB = new Conversation(Conversation.ConversationType.Single, "u_bob");
    public static final Conversation GROUP = new Conversation(Conversation.ConversationType.Group, "g_team");

    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        // The result of createUser is passed to connect as the token, so Alice is connected before
        // any screen opens.
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    public static ConversationFragment open(Conversation conversation) {
        // The conversation travels in the "conversation" extra, as the app starts this screen.
        Intent intent = new Intent().putExtra("conversation", conversation);
        // setup and visible run the activity through resume and attach its window; idling the main
        // looper then lets posted loading work finish before the fragment is read.
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up in conversationFrameLayout, where setup has added it.
        return (ConversationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conversationFrameLayout);
    }

    public static Message fromBob(Conversation conversation, MessageContent content) {
        // Every incoming message in these tests is delivered as sent by u_bob, whatever the
        // conversation.
        return ChatManager.Instance().deliver("u_bob", conversation, content);
    }

    /** The holder of row i, laid out. */
    public static MessageContentViewHolder row(ConversationFragment fragment, int i) {
        RecyclerView list = fragment.recyclerView;
        // Scrolling first brings row i into the laid-out range; a row outside it has no holder,
        // and the lookup returns null.
        list.scrollToPosition(i);
        layout(list);
        return (MessageContentViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    public static void layout(RecyclerView list) {
        // The looper is idled so pending adapter updates are applied, then the list is measured
        // and laid out at a fixed 480 by 800 so its layout manager binds holders for the visible
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    static Message item(ConversationFragment fragment, int i) {
        // Reads the message straight from the adapter, with no row bound.
        return ((ConversationMessageAdapter) fragment.recyclerView.getAdapter()).getItem(i).message;
    }

    static String text(ConversationFragment fragment, int i) {
        return ((TextMessageContent) item(fragment, i).content).content;
    }

    static int rows(ConversationFragment fragment) {
        return fragment.recyclerView.getAdapter().getItemCount();
    }

    static String text(MessageContentViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Long-presses a bubble and returns its menu's items. */
    public static ListView menu(MessageContentViewHolder holder) {
        ((ViewGroup) holder.itemView.findViewById(R.id.contentFrameLayout)).getChildAt(0).performLongClick();
        // The long press shows an AlertDialog whose list holds the menu entries as strings.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    public static void pick(ListView items, String item) {
        // Each entry equal to the label is clicked and a label not in the menu clicks nothing; the
        // looper is then idled so the action's posted work runs.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(ConversationFragment fragment, String text) {
        fragment.inputPanel.editText.setText(text);
        // Sends through the panel's own button, as a user would.
        click(fragment.inputPanel.sendButton);
    }

    static void touch(View view, int action, float y) {
        // One event with down and event time 0, x fixed at 100, the given y and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    @Test
    public void opensWithNewestAtBottomAndLoadsOlderOnPull() throws Exception {
        for (int i = 0; i < 30; i++) {
            fromBob(BOB, new TextMessageContent("m" + i));
        }
        // The 30 messages are marked read before opening, so the screen loads one page: the newest
        // 20, m10 to m29.
        ChatManager.Instance().clearUnreadStatus(BOB);
        ConversationFragment fragment = open(BOB);
        assertEquals(20, rows(fragment));
        assertEquals("m10", text(fragment, 0));
        assertEquals("m29", text(fragment, 19));

        // SwipeRefreshLayout keeps its listener private, so it is read by reflection and called as
        // a pull-down would; that loads the remaining 10 and puts m0 at row 0.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        assertEquals(30, rows(fragment));
        assertEquals("m0", text(fragment, 0));

        // A message arriving while the screen is open is appended as row 30 once the looper runs,
        // and the unread count stays 0.
        fromBob(BOB, new TextMessageContent("new"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("new", text(fragment, 30));
        assertEquals(0, ChatManager.Instance().getConversationInfo(BOB).unreadCount);
    }

    @Test
    public void unreadChipJumpsToTheFirstUnread() {
        for (int i = 0; i < 40; i++) {
            fromBob(BOB, new TextMessageContent("m" + i));
        }
        ConversationFragment fragment = open(BOB);
        // Here all 40 are unread: opening loads all 40 rows rather than 20 and clears the unread
        // count, while the chip shows the count and the list sits on the newest row, 39.
        assertEquals(0, ChatManager.Instance().getConversationInfo(BOB).unreadCount);
        assertEquals(40, rows(fragment));
        assertEquals(View.VISIBLE, fragment.unreadCountLinearLayout.getVisibility());
        assertEquals("40条新消息", fragment.unreadCountTextView.getText().toString());
        LinearLayoutManager manager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
        layout(fragment.recyclerView);
        assertEquals(39, manager.findLastVisibleItemPosition());

        // The chip jumps to the first unread, row 0, and hides.
        click(fragment.unreadCountTextView);
        layout(fragment.recyclerView);
        assertEquals(0, manager.findFirstVisibleItemPosition());
        assertEquals(View.GONE, fragment.unreadCountLinearLayout.getVisibility());
    }

    @Test
    public void touchOnTheListFoldsThePanelsAndLetsItScroll() {
        for (int i = 0; i < 40; i++) {
            fromBob(BOB, new TextMessageContent("m" + i));
        }
        ConversationFragment fragment = open(BOB);
        click(fragment.inputPanel.emotionImageView);
        assertEquals(View.VISIBLE, fragment.inputPanel.emotionContainerFrameLayout.getVisibility());
        RecyclerView list = fragment.recyclerView;
        layout(list);
        int offset = list.computeVerticalScrollOffset();
        // The down event alone folds the emotion panel.
        touch(list, MotionEvent.ACTION_DOWN, 100);
        assertEquals(View.GONE, fragment.inputPanel.emotionContainerFrameLayout.getVisibility());
        // Ten moves from y 150 to 600 drag the finger down, so the list scrolls back toward older
        // rows and its offset falls below the one taken before.
        for (int y = 150; y <= 600; y += 50) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 600);
        assertTrue(list.computeVerticalScrollOffset() < offset);
    }

    @Test
    public void groupAnnouncementShowsInItsStrip() {
        ChatManager.Instance().setGroupNotice("g_team", "周五开会");
        ConversationFragment group = open(GROUP);
        assertEquals(View.VISIBLE, group.llgonggao.getVisibility());
        assertEquals("周五开会", group.tvgonggao.getText().toString());
        // A single chat has no notice strip.
        assertEquals(View.GONE, open(BOB).llgonggao.getVisibility());
    }

    @Test
    public void sendsTextWithTheQuoteSetFromTheMenu() {
        fromBob(BOB, new TextMessageContent("hi"));
        ConversationFragment fragment = open(BOB);
        ConversationInputPanel panel = fragment.inputPanel;
        // The send button shows only while there is text, and it takes the place of the extension
        // button.
        assertEquals(View.GONE, panel.sendButton.getVisibility());
        panel.editText.setText("hello");
        assertEquals(View.VISIBLE, panel.sendButton.getVisibility());
        assertEquals(View.GONE, panel.extImageView.getVisibility());

        // Quoting from row 0's menu fills refEditText with sender, full-width colon and text.
        pick(menu(row(fragment, 0)), "引用");
        assertEquals("Bob：hi", panel.refEditText.getText().toString());
        click(panel.sendButton);
        assertEquals("hello", text(fragment, 1));
        assertEquals(MessageDirection.Send, item(fragment, 1).direction);
        // The sent row shows the quote, and the panel empties and hides both the send button and
        // the quote bar.
        assertEquals("Bob：hi", text(row(fragment, 1), R.id.refTextView));
        assertEquals("", panel.editText.getText().toString());
        assertEquals(View.GONE, panel.sendButton.getVisibility());
        assertEquals(View.GONE, panel.refRelativeLayout.getVisibility());

        pick(menu(row(fragment, 0)), "引用");
        // Clearing the quote before sending stores no quote; stored messages 0, 1 and 2 are hi,
        // hello and plain.
        click(panel.findViewById(R.id.clearRefImageButton));
        type(fragment, "plain");
        List<Message> stored = ChatManager.Instance().getMessages(BOB, 0, 10);
        assertEquals("Bob：hi", ((TextMessageContent) stored.get(1).content).quote);
        assertNull(((TextMessageContent) stored.get(2).content).quote);
    }

    @Test
    public void emojiPanelInsertsIntoTheText() {
        ConversationInputPanel panel = open(BOB).inputPanel;
        panel.editText.setText("ok");
        // The cursor sits at the end, so the emoji is appended after ok.
        panel.editText.setSelection(2);
        click(panel.emotionImageView);
        assertEquals(View.VISIBLE, panel.emotionContainerFrameLayout.getVisibility());
        // The first emoji item inserts the surrogate pair written in the assertion; a second click
        // on the button closes the panel.
        panel.emotionLayout.performItemClick(null, 0, 0);
        assertEquals("ok\uD83D\uDE00", panel.editText.getText().toString());
        click(panel.emotionImageView);
        assertEquals(View.GONE, panel.emotionContainerFrameLayout.getVisibility());
    }

    @Test
    public void holdToTalkSendsAVoiceOfASecondOrMore() {
        ConversationFragment fragment = open(BOB);
        ConversationInputPanel panel = fragment.inputPanel;
        click(panel.audioImageView);
        assertEquals(View.VISIBLE, panel.audioButton.getVisibility());
        assertEquals(View.GONE, panel.editText.getVisibility());
        // Holding for 3 seconds of looper time sends a voice of duration 3, shown as 3''.
        touch(panel.audioButton, MotionEvent.ACTION_DOWN, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(panel.audioButton, MotionEvent.ACTION_UP, 0);
        assertEquals(3, ((SoundMessageContent) item(fragment, 0).content).duration);
        assertEquals("3''", text(row(fragment, 0), R.id.durationTextView));

        // A 400 ms hold is under a second: it shows the too-short toast and adds no row.
        touch(panel.audioButton, MotionEvent.ACTION_DOWN, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        touch(panel.audioButton, MotionEvent.ACTION_UP, 0);
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(fragment));
    }

    @Test
    public void channelMenuTakesThePlaceOfTheInputRowAndOpensItsLinks() {
        // Neither the single chat nor c_tech shows the menu button; c_news has a menu of two
        // entries.
        assertEquals(View.GONE, open(BOB).inputPanel.menuImageView.getVisibility());
        assertEquals(View.GONE, open(new Conversation(Conversation.ConversationType.Channel, "c_tech")).inputPanel.menuImageView.getVisibility());
        ConversationFragment news = open(new Conversation(Conversation.ConversationType.Channel, "c_news"));
        ConversationInputPanel panel = news.inputPanel;
        click(panel.menuImageView);
        // Opening the menu hides the input row; its second entry starts PubWebActivity, which
        // loads its link.
        assertEquals(View.VISIBLE, panel.channelMenuContainerLinearLayout.getVisibility());
        assertEquals(View.GONE, panel.inputContainerLinearLayout.getVisibility());
        assertEquals(2, panel.channelMenuContainerLinearLayout.getChildCount());
        TextView second = (TextView) panel.channelMenuContainerLinearLayout.getChildAt(1);
        assertEquals("往期回顾", second.getText().toString());
        click(second);
        Intent web = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(PubWebActivity.class.getName(), web.getComponent().getClassName());
        ActivityController<PubWebActivity> page = Robolectric.buildActivity(PubWebActivity.class, web).setup();
        assertEquals("https://news.example/archive", shadowOf(page.get().mWebView).getLastLoadedUrl());
        // the page opened again, then the first one closed: each closes its own web view
        PubWebActivity again = Robolectric.buildActivity(PubWebActivity.class, web).setup().get();
        WebView first = page.get().mWebView;
        page.pause().stop().destroy();
        assertTrue(shadowOf(first).wasDestroyCalled());
        assertFalse(shadowOf(again.mWebView).wasDestroyCalled());
        // Clicking the menu button again brings the input row back.
        click(panel.menuImageView);
        assertEquals(View.VISIBLE, panel.inputContainerLinearLayout.getVisibility());
    }

    @Test
    public void failedSendIsSentAgainOnRetry() {
        // Offline, the typed text is stored with Send_Failure and its row shows the error view.
        ChatManager.Instance().setOnline(false);
        ConversationFragment fragment = open(BOB);
        type(fragment, "x");
        assertEquals(MessageStatus.Send_Failure, item(fragment, 0).status);
        View error = row(fragment, 0).itemView.findViewById(R.id.errorLinearLayout);
        assertEquals(View.VISIBLE, error.getVisibility());
        ChatManager.Instance().setOnline(true);
        // Back online, clicking the error view resends the same message: it turns Sent, the error
        // hides, and the store still holds only one message.
        click(error);
        assertEquals(MessageStatus.Sent, item(fragment, 0).status);
        assertEquals(View.GONE, row(fragment, 0).itemView.findViewById(R.id.errorLinearLayout).getVisibility());
        assertEquals(1, ChatManager.Instance().getMessages(BOB, 0, 10).size());
    }

    @Test
    public void groupReceiptListsWhoHasRead() {
        ConversationFragment fragment = open(GROUP);
        // Alice's own group message has a receipt view; before anyone reads, its dialog title is
        // 暂无人已读.
        type(fragment, "x");
        View receipt = row(fragment, 0).itemView.findViewById(R.id.groupReceiptFrameLayout);
        click(receipt);
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("暂无人已读", title.getText().toString());
        // After Bob marks the group read, the title counts one reader and the list names Bob.
        ChatManager.Instance().markAsRead("u_bob", GROUP);
        click(receipt);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1人已读", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Bob", dialog.getListView().getAdapter().getItem(0));
    }

    @Test
    public void voicePlaysAndStopsAndCountsAsPlayed() {
        SoundMessageContent voice = new SoundMessageContent(null, 4);
        voice.remoteUrl = "http://media.test/v.amr";
        // The media player is told this URL lasts 4000 ms with no preparation delay, so playback
        // can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.remoteUrl), new ShadowMediaPlayer.MediaInfo(4000, 0));
        fromBob(BOB, voice);
        ConversationFragment fragment = open(BOB);
        MessageContentViewHolder holder = row(fragment, 0);
        // An unplayed voice shows its play-status indicator.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.playStatusIndicator).getVisibility());
        click(holder.itemView.findViewById(R.id.audioContentLayout));
        // The row is fetched again after the click so the assertions read the holder now bound to
        // row 0: icon selected, indicator gone, status Played.
        holder = row(fragment, 0);
        assertTrue(holder.itemView.findViewById(R.id.audioImageView).isSelected());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.playStatusIndicator).getVisibility());
        assertEquals(MessageStatus.Played, item(fragment, 0).status);
        // A second click stops playback and deselects the icon.
        click(holder.itemView.findViewById(R.id.audioContentLayout));
        assertTrue(!row(fragment, 0).itemView.findViewById(R.id.audioImageView).isSelected());
    }

    @Test
    public void mediaBubblesOpenTheirContent() {
        // Four bubbles in order: image, file, article and rich notification, rows 0 to 3.
        ImageMessageContent image = new ImageMessageContent();
        image.remoteUrl = "http://media.test/a.png";
        fromBob(BOB, image);
        FileMessageContent file = new FileMessageContent();
        file.name = "a.pdf";
        file.size = 2048;
        file.remoteUrl = "http://media.test/a.pdf";
        fromBob(BOB, file);
        ArticlesMessageContent articles = new ArticlesMessageContent();
        articles.topArticle = new ArticlesMessageContent.Article("Top", null, "http://news.test/top");
        fromBob(BOB, articles);
        RichNotificationMessageContent rich = new RichNotificationMessageContent();
        rich.title = "订单";
        rich.datas.add(new String[]{"金额", "10"});
        rich.exUrl = "http://shop.test/order";
        fromBob(BOB, rich);
        ConversationFragment fragment = open(BOB);

        // An image opens a dialog.
        click(row(fragment, 0).itemView.findViewById(R.id.imageView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        MessageContentViewHolder fileRow = row(fragment, 1);
        assertEquals("a.pdf", text(fileRow, R.id.fileNameTextView));
        click(fileRow.itemView.findViewById(R.id.fileMessageContentItemView));
        // A file starts ACTION_VIEW on its remote URL.
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://media.test/a.pdf", opened.getDataString());

        click(row(fragment, 2).itemView.findViewById(R.id.singleArticleContainerLinearLayout));
        // An article opens PubWebActivity with its URL in webUrl.
        opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PubWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://news.test/top", opened.getStringExtra("webUrl"));

        MessageContentViewHolder richRow = row(fragment, 3);
        // Each data pair of a rich notification shows as key, full-width colon and value; the
        // click opens exUrl in webUrl.
        assertEquals("金额：10", ((TextView) ((ViewGroup) richRow.itemView.findViewById(R.id.dataContainerLayout)).getChildAt(0)).getText().toString());
        click(richRow.itemView.findViewById(R.id.richNotificationContentItemView));
        assertEquals("http://shop.test/order", shadowOf(fragment.getActivity()).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void eachContentShowsInItsHolderAndDirection() {
        fromBob(BOB, new TextMessageContent("from bob"));
        // The second message is delivered as Alice's own, so it shows on the send side.
        ChatManager.Instance().deliver("u_alice", BOB, new TextMessageContent("from me"));
        fromBob(BOB, new TipNotificationContent("Bob 加入了群聊"));
        ZixunpackageMessageContent news = new ZixunpackageMessageContent("n1", "[资讯]Big news");
        // The news extra is JSON; its name is what the holder shows as title.
        news.extra = "{\"id\":\"n1\",\"type\":1,\"name\":\"Big news\",\"imagesUrl\":\"[]\"}";
        fromBob(BOB, news);
        CardMessageContent card = new CardMessageContent();
        card.userId = "u_carol";
        card.name = "carol";
        card.displayName = "Carol";
        fromBob(BOB, card);
        CallStartMessageContent call = new CallStartMessageContent();
        call.callId = "c1";
        call.audioOnly = true;
        // connectTime 1000 and endTime 66000 give 65000 ms, shown as 01:05.
        call.connectTime = 1000;
        call.endTime = 66000;
        fromBob(BOB, call);
        ConversationFragment fragment = open(BOB);

        MessageContentViewHolder received = row(fragment, 0);
        assertTrue(received instanceof TextMessageContentViewHolder);
        // Only the sent text has a receipt view.
        assertNull(received.itemView.findViewById(R.id.groupReceiptFrameLayout));
        assertEquals("from bob", text(received, R.id.contentTextView));
        MessageContentViewHolder sent = row(fragment, 1);
        assertTrue(sent instanceof TextMessageContentViewHolder);
        assertNotNull(sent.itemView.findViewById(R.id.groupReceiptFrameLayout));
        MessageContentViewHolder tip = row(fragment, 2);
        assertTrue(tip instanceof SimpleNotificationMessageContentViewHolder);
        assertEquals("Bob 加入了群聊", text(tip, R.id.notificationTextView));
        MessageContentViewHolder newsRow = row(fragment, 3);
        assertTrue(newsRow instanceof ZixunMessageContentViewholder);
        assertEquals("Big news", text(newsRow, R.id.zixuntitle));
        MessageContentViewHolder cardRow = row(fragment, 4);
        assertTrue(cardRow instanceof UserCardMessageContentViewHolder);
        assertEquals("Carol", text(cardRow, R.id.userCardNameTextView));
        MessageContentViewHolder callRow = row(fragment, 5);
        assertTrue(callRow instanceof VoipMessageViewHolder);
        assertEquals("通话时长 01:05", text(callRow, R.id.contentTextView));
    }

    @Test
    public void recalledTextCanBeEditedAgain() {
        fromBob(BOB, new TextMessageContent("bob's"));
        ConversationFragment fragment = open(BOB);
        // A received text's menu has four entries.
        assertEquals(4, menu(row(fragment, 0)).getAdapter().getCount());
        type(fragment, "oops");
        // Recalling Alice's own message turns its row into a notification with a re-edit link that
        // puts the text back into the input.
        pick(menu(row(fragment, 1)), "撤回");
        MessageContentViewHolder recalled = row(fragment, 1);
        assertEquals("你撤回了一条消息", text(recalled, R.id.notificationTextView));
        click(recalled.itemView.findViewById(R.id.reeditTextView));
        assertEquals("oops", fragment.inputPanel.editText.getText().toString());
    }

    @Test
    public void forwardSendsTheMessageToThePickedConversation() {
        // The group message makes Team the second forward target.
        fromBob(GROUP, new TextMessageContent("team"));
        fromBob(BOB, new TextMessageContent("fw"));
        ConversationFragment fragment = open(BOB);
        pick(menu(row(fragment, 0)), "转发");
        ForwardActivity forward = next(fragment.getActivity(), ForwardActivity.class);
        ListView conversations = forward.findViewById(R.id.conversationListView);
        // Targets are listed as Bob then Team; picking Team sends the text there as Alice, after
        // the existing team message.
        assertEquals(Arrays.asList("Bob", "Team"), Arrays.asList(conversations.getAdapter().getItem(0), conversations.getAdapter().getItem(1)));
        conversations.performItemClick(null, 1, 1);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        List<Message> team = ChatManager.Instance().getMessages(GROUP, 0, 10);
        assertEquals("fw", ((TextMessageContent) team.get(1).content).content);
        assertEquals("u_alice", team.get(1).sender);
    }

    @Test
    public void multiSelectForwardsThePickedMessagesAsOneMerged() {
        fromBob(BOB, new TextMessageContent("one"));
        fromBob(BOB, new TextMessageContent("two"));
        ConversationFragment fragment = open(BOB);
        // Entering multi-select from row 0's menu already marks row 0, so checking row 1 selects
        // both, and the panel gives way to the action bar.
        pick(menu(row(fragment, 0)), "多选");
        assertEquals(View.VISIBLE, fragment.multiMessageActionContainerLinearLayout.getVisibility());
        assertEquals(View.GONE, fragment.inputPanel.getVisibility());
        click(row(fragment, 1).itemView.findViewById(R.id.checkbox));
        click(fragment.getView().findViewById(R.id.multiForwardButton));
        // Forwarding merges the picked messages, in order, into one composite message passed to
        // ForwardActivity in the message extra.
        Message merged = next(fragment.getActivity(), ForwardActivity.class).getIntent().getParcelableExtra("message");
        List<Message> picked = ((CompositeMessageContent) merged.content).getMessages();
        assertEquals(Arrays.asList("one", "two"), Arrays.asList(((TextMessageContent) picked.get(0).content).content,
                ((TextMessageContent) picked.get(1).content).content));
        // After forwarding the screen leaves multi-select and hides the check boxes.
        assertEquals(View.GONE, fragment.multiMessageActionContainerLinearLayout.getVisibility());
        assertEquals(View.GONE, row(fragment, 1).itemView.findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void multiSelectWithNothingPickedForwardsNothingAndBackLeavesIt() {
        fromBob(BOB, new TextMessageContent("one"));
        ConversationFragment fragment = open(BOB);
        pick(menu(row(fragment, 0)), "多选");
        // Clicking row 0's check box unmarks the one message marked on entry, so the forward
        // starts nothing and multi-select stays.
        click(row(fragment, 0).itemView.findViewById(R.id.checkbox));
        click(fragment.getView().findViewById(R.id.multiForwardButton));
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
        assertEquals(View.VISIBLE, fragment.multiMessageActionContainerLinearLayout.getVisibility());
        // Back leaves multi-select and restores the panel instead of finishing the activity.
        fragment.getActivity().onBackPressed();
        assertEquals(View.GONE, fragment.multiMessageActionContainerLinearLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.inputPanel.getVisibility());
        assertFalse(fragment.getActivity().isFinishing());
    }

    @Test
    public void mergedMessageOpensWithItsTitleAndMessages() {
        Message first = new Message();
        first.sender = "u_bob";
        first.content = new TextMessageContent("one");
        Message second = new Message();
        second.sender = "u_alice";
        second.content = new TextMessageContent("two");
        CompositeMessageContent composite = new CompositeMessageContent();
        composite.setTitle("Bob和Alice的聊天记录");
        composite.setMessages(Arrays.asList(first, second));
        fromBob(BOB, composite);
        ConversationFragment fragment = open(BOB);
        MessageContentViewHolder holder = row(fragment, 0);
        click((View) holder.itemView.findViewById(R.id.contentTextView).getParent());
        CompositeMessageContentActivity activity = next(fragment.getActivity(), CompositeMessageContentActivity.class);
        // The composite's title becomes the activity title; both messages are listed, the second
        // under Alice's name.
        assertEquals("Bob和Alice的聊天记录", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("two", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentTextView)).getText().toString());
        assertEquals("Alice", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nameTextView)).getText().toString());
    }
}

/*
 * Checks the news feed on the main screen's home page: its category tabs, paging and refresh of
 * the first list, how each row's layout follows its item's type and pictures, opening an item's
 * article or video screen, and sharing an article into a one-to-one chat. One test hosts the home
 * fragment alone in a bare activity and destroys it before its category reply is let through.
 * Every test starts signed in with the main screen open, and a tall screen qualifier gives the
 * lists room to lay out their rows.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import android.widget.ListView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.ZixunpackageMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.SendMessageCallback;
import cn.brimetec.chat.kit.workspace.ZixunimgmsgActivity;
import cn.brimetec.chat.kit.workspace.ZixunvideomsgActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.main.adapter.ZixunlistAdapter;
import com.zalvetra.chat.app.model.ZixunlistBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@Config(qualifiers = "w360dp-h1500dp")
public class HomeTest extends AppTestBase {
    private MainActivity main;

    @Before
    public void openMain() {
        LoginResult login = signIn("13600000001", "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Waits through two asynchronous steps: the pager must have an adapter and a first page, then
     * that page's list must have items; the list is returned only after both.
     */
    private RecyclerView firstPageList() {
        ViewPager pages = main.findViewById(R.id.viewpage);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        RecyclerView list = pages.getChildAt(0).findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Drags a finger over the list from one height to another, as a person pulls it. */
    private static void drag(View refresh, float fromY, float toY) {
        // Ten moves at 10 ms steps spread the drag evenly: from 300 to 100 the finger passes 280,
        // 260 and so on to 100 at t+100, and lifts at t+120.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void newsTabsPageAndRefresh() throws Exception {
        SlidingTabLayout tabs = main.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("科技", tabs.getTitleView(1).getText().toString());

        RecyclerView list = firstPageList();
        // The first page holds 15 items; pulling up at the end loads five more, and a second
        // pull-up finds nothing further, leaving 20.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollToPosition(14);
        // Waiting until the list can no longer scroll down makes sure the last row is in view
        // before the pull-up.
        waitFor(() -> !list.canScrollVertically(1));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        drag(refresh, 300, 100);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        drag(refresh, 300, 100);
        waitFor(() -> true);
        assertEquals(20, list.getAdapter().getItemCount());

        // The pull-down itself is SwipeRefreshLayout's; what it calls is the page's refresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener is private, so reflection reaches it and calls onRefresh directly, as a
        // finished pull would; refreshing drops the list back to the first 15.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 15 && !refresh.isRefreshing());

        // a first page whose item does not parse leaves no stale rows on screen
        try (AutoCloseable garbled = answering("{\"code\":0,\"result\":{\"data\":[{\"id\":\"21\"}]}}", new CountDownLatch(0))) {
            // The log is cleared first so the wait below only sees the entry this refresh writes
            // under that tag.
            ShadowLog.clear();
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            waitFor(() -> !ShadowLog.getLogsForTag("资讯列表: ").isEmpty());
        }
        waitFor(() -> true);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void rowFormFollowsTypeAndPicturesAndOpensDetail() {
        RecyclerView list = firstPageList();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Newest first: item 1 (article, 1 picture), 2 (article, 3 pictures), 3 (article, none), 4 (video).
        assertEquals(ZixunlistAdapter.VALUE1, adapter.getItemViewType(0));
        assertEquals(ZixunlistAdapter.VALUE2, adapter.getItemViewType(1));
        assertEquals(ZixunlistAdapter.VALUE2, adapter.getItemViewType(2));
        assertEquals(ZixunlistAdapter.VALUE3, adapter.getItemViewType(3));
        View noPictures = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, noPictures.findViewById(R.id.linearimg).getVisibility());

        // Clicks go to the row's inner containers, onelinear for an article and videolinear for a
        // video, which start the two detail screens.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onelinear).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ZixunimgmsgActivity.class.getName(), article.getComponent().getClassName());
        // The article screen gets the item as a string extra that contains its title.
        assertTrue(article.getStringExtra("extra").contains("文章 1"));
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.videolinear).performClick();
        assertEquals(ZixunvideomsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("文章 1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        // a video that came without a picture is listed all the same
        ZixunlistAdapter bare = new ZixunlistAdapter(main, Collections.singletonList(
                new ZixunlistBean(2, "9", "视频 9", "", "", 0, new ArrayList<>(), "{}")));
        // The adapter is built and bound by hand, outside any list, so only this one item decides
        // the view type and the binding.
        RecyclerView.ViewHolder video = bare.createViewHolder(list, bare.getItemViewType(0));
        bare.bindViewHolder(video, 0);
        assertEquals("视频 9", ((TextView) video.itemView.findViewById(R.id.videotitle)).getText().toString());
    }

    @Test
    public void categoriesThatComeAfterTheHomePageWasLeftAreDropped() throws Exception {
        // The latch holds the category reply until the host activity has been destroyed, so it
        // arrives with the fragment gone; the test passes once that tag's log entry appears.
        CountDownLatch go = new CountDownLatch(1);
        try (AutoCloseable late = answering("{\"code\":0,\"result\":{\"data\":[{\"id\":1,\"name\":\"科技\"}]}}", go)) {
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            // commitNow attaches the fragment synchronously, before the host is paused and
            // destroyed.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomepageFragment()).commitNow();
            host.pause().stop().destroy();
            ShadowLog.clear();
            go.countDown();
            waitFor(() -> !ShadowLog.getLogsForTag("资讯分类: ").isEmpty());
        }
    }

    @Test
    public void articleSharesIntoAChat() {
        RecyclerView list = firstPageList();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onelinear).performClick();
        ZixunimgmsgActivity article = next(main, ZixunimgmsgActivity.class);
        assertEquals("文章 1", ((TextView) article.findViewById(R.id.name)).getText().toString());

        // A message to u_bob is sent first so the forward screen has a conversation to offer; its
        // first row is that chat.
        Message hello = new Message();
        hello.conversation = new Conversation(Conversation.ConversationType.Single, "u_bob");
        hello.content = new ZixunpackageMessageContent("0", "hello");
        ChatManagerHolder.gChatManager.sendMessage(hello, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        click(article.findViewById(R.id.imgright1));
        ForwardActivity forward = next(article, ForwardActivity.class);
        ListView conversations = forward.findViewById(R.id.conversationListView);
        assertEquals("Bob", conversations.getAdapter().getItem(0));
        // Picking the row forwards the article and closes the forward screen.
        shadowOf(conversations).performItemClick(0);
        assertTrue(forward.isFinishing());

        // The single-chat conversation's last message must now be the shared article, carrying its
        // id, a prefixed title and an extra with type 1.
        ConversationInfo chat = ChatManagerHolder.gChatManager.getConversationList(
                Arrays.asList(Conversation.ConversationType.Single), Arrays.asList(0)).get(0);
        ZixunpackageMessageContent shared = (ZixunpackageMessageContent) chat.lastMessage.content;
        assertEquals("1", shared.id);
        assertEquals("[资讯]文章 1", shared.title);
        assertTrue(shared.extra.contains("\"type\":1"));
    }

    @Test
    public void videoShowsItsItem() {
        RecyclerView list = firstPageList();
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.videolinear).performClick();
        ZixunvideomsgActivity video = next(main, ZixunvideomsgActivity.class);
        assertEquals("视频 4", ((TextView) video.findViewById(R.id.name)).getText().toString());
        // Only a non-empty time is required, not a particular value.
        assertTrue(((TextView) video.findViewById(R.id.times)).getText().length() > 0);
    }
}

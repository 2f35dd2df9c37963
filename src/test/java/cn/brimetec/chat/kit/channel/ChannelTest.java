/*
 * Drives the channel and chat-room screens under Robolectric, signed in as Alice before each test.
 * Each test builds its activities directly or follows the intent that a tap starts. It lays out
 * RecyclerViews before reading their view holders, and then reads ChatManager to confirm that the
 * change took effect. The chat-room test also points the static Apiserver address at local ports.
 * This covers a load that fails while the list is shown and one that fails after the screen is
 * gone, and the address is restored at the end.
 */
package cn.brimetec.chat.kit.channel;

import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

/**
 * Channels and chat rooms: Alice follows News and owns what she creates; Tech she does not follow.
 */
public class ChannelTest extends AppTestBase {
    /**
     * createUser's return value goes straight into connect, so Alice exists and is signed in
     * before any screen is built.
     */
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    /**
     * The row must be laid out first; findViewHolderForAdapterPosition returns null for an unbound
     * row, and that would throw here.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void channelListShowsMineAndFollowedAndOpensOrPicks() {
        ChatManager.Instance().createChannel("Mine", null, "");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(com.zalvetra.chat.R.id.channelOptionItemView));
        ChannelListActivity channels = next(main, ChannelListActivity.class);
        RecyclerView list = channels.findViewById(R.id.channelRecyclerView);
        layout(list);
        // Four rows: the created header, Mine, the followed header, and News at position 3.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("我创建的频道", text(list, 0, R.id.categoryTextView));
        assertEquals("Mine", text(list, 1, R.id.channelNameTextView));
        assertEquals("我订阅的频道", text(list, 2, R.id.categoryTextView));
        click(list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(new Conversation(Conversation.ConversationType.Channel, "c_news"),
                shadowOf(channels).getNextStartedActivity().getParcelableExtra("conversation"));

        // In pick mode the same tap returns the channel id and closes the list instead of opening
        // a conversation.
        ChannelListActivity pick = Robolectric.buildActivity(ChannelListActivity.class, new Intent().putExtra("pick", true)).setup().get();
        list = pick.findViewById(R.id.channelRecyclerView);
        layout(list);
        click(list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("c_news", shadowOf(pick).getResultIntent().getStringExtra("channelId"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void searchFindsChannelsByNumberOrNameAndExpands() {
        // The three Tea channels plus Tech give four channels that match "Te".
        for (int i = 1; i <= 3; i++) {
            ChatManager.Instance().createChannel("Tea " + i, null, "");
        }
        SearchChannelActivity search = Robolectric.setupActivity(SearchChannelActivity.class);
        ((EditText) search.findViewById(R.id.searchEditText)).setText("Te");
        RecyclerView results = search.findViewById(R.id.searchResultRecyclerView);
        layout(results);
        // Five rows both before and after the tap on row 4, with four matches, so that row is not
        // Tech at first. After the tap, Tech sits at row 4.
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals("频道", text(results, 0, R.id.categoryTextView));
        click(results.findViewHolderForAdapterPosition(4).itemView);
        layout(results);
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals("Tech", text(results, 4, R.id.channelNameTextView));
        ((EditText) search.findViewById(R.id.searchEditText)).setText("c_tech");
        layout(results);
        // Searching by the id finds only Tech: the header plus one row.
        assertEquals(2, results.getAdapter().getItemCount());
        click(results.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("c_tech", shadowOf(search).getNextStartedActivity().getStringExtra("channelId"));
    }

    @Test
    public void channelInfoFollowsAndUnfollows() {
        // Alice does not follow c_tech, so the button starts with the follow label.
        ChannelInfoActivity info = Robolectric.buildActivity(ChannelInfoActivity.class, new Intent().putExtra("channelId", "c_tech")).setup().get();
        Button follow = info.findViewById(R.id.followChannelButton);
        assertEquals("关注", follow.getText().toString());
        // Each tap flips both the follow state in ChatManager and the button label.
        click(follow);
        assertTrue(ChatManager.Instance().isListenedChannel("c_tech"));
        assertEquals("取消关注", follow.getText().toString());
        click(follow);
        assertFalse(ChatManager.Instance().isListenedChannel("c_tech"));
    }

    @Test
    public void createdChannelNeedsAName() {
        CreateChannelActivity create = Robolectric.setupActivity(CreateChannelActivity.class);
        RoboMenu menu = new RoboMenu(create);
        create.onCreateOptionsMenu(menu);
        // Before any name is typed, the confirm item is disabled.
        assertFalse(menu.findItem(R.id.menu_confirm).isEnabled());
        click(create.findViewById(R.id.portraitImageView));
        Intent pick = shadowOf(create).getNextStartedActivity();
        ImageItem picture = new ImageItem();
        picture.path = "/sdcard/p.png";
        // Answering the picker's intent with one ImageItem sets the portrait path to that item's
        // path.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(picture))));
        ((EditText) create.findViewById(R.id.channelNameTextInputEditText)).setText("Cooking");
        ((EditText) create.findViewById(R.id.channelDescTextInputEditText)).setText("菜谱");
        // A fresh menu is built so the confirm item's state reflects the name just typed.
        menu = new RoboMenu(create);
        create.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_confirm).isEnabled());
        shadowOf(create).clickMenuItem(R.id.menu_confirm);
        // The new channel comes first in getMyChannels, with the typed name and the picked path.
        assertEquals("Cooking", ChatManager.Instance().getMyChannels().get(0).name);
        assertEquals("/sdcard/p.png", ChatManager.Instance().getMyChannels().get(0).portrait);
        // After creating the channel, the screen moves on to its info page.
        assertEquals(ChannelInfoActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatRoomsFromTheServerAreEnteredAndLeft() throws Exception {
        ChatRoomListActivity rooms = Robolectric.setupActivity(ChatRoomListActivity.class);
        RecyclerView list = rooms.findViewById(R.id.recycles);
        // The room list loads from the server asynchronously, so the test waits until both rooms
        // are present.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("0人参与", text(list, 0, R.id.roompeople));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(rooms).getNextStartedActivity();
        assertEquals("闲聊", open.getStringExtra("conversationTitle"));
        Conversation room = open.getParcelableExtra("conversation");
        Message message = new Message();
        message.conversation = room;
        message.content = new TextMessageContent("hi");
        // A one-element array lets the anonymous callback record the outcome; onFail sets it back
        // to false.
        boolean[] sent = new boolean[1];
        SendMessageCallback callback = new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                sent[0] = true;
            }

            @Override
            public void onFail(int errorCode) {
                sent[0] = false;
            }
        };
        ChatManager.Instance().sendMessage(message, callback);
        // A message sent into the room before entering it does not succeed.
        assertFalse(sent[0]);

        // Building the conversation screen from the room's intent joins the room, with Alice as
        // its only member.
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, open).setup();
        assertEquals(1, ChatManager.Instance().getChatRoomMemberCount(room.target));
        ChatManager.Instance().sendMessage(message, callback);
        assertTrue(sent[0]);
        // Destroying the screen leaves the room, so the count drops back to 0.
        chat.pause().stop().destroy();
        assertEquals(0, ChatManager.Instance().getChatRoomMemberCount(room.target));

        // The address is a static shared by all tests, so it is saved here and restored in
        // finally.
        String server = Apiserver.SERVER_ADDRESS;
        // Nothing is expected to listen on loopback port 1, so the load fails and a toast reports
        // it.
        Apiserver.SERVER_ADDRESS = "http://127.0.0.1:1";
        try {
            Robolectric.setupActivity(ChatRoomListActivity.class);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            // a failure that comes after the screen was left shows nothing
            ShadowLog.clear();
            // Port 0 takes any free port.
            try (ServerSocket silent = new ServerSocket(0)) {
                Apiserver.SERVER_ADDRESS = "http://127.0.0.1:" + silent.getLocalPort();
                // The screen is torn down before its request is answered.
                Robolectric.buildActivity(ChatRoomListActivity.class).setup().pause().stop().destroy();
                // accept blocks until the request connects, and closing it unanswered makes the
                // request fail after the screen is destroyed.
                silent.accept().close();
            }
            // The late result is detected through its log entry under the tag "onUiSuccess: ".
            waitFor(() -> !ShadowLog.getLogsForTag("onUiSuccess: ").isEmpty());
        } finally {
            Apiserver.SERVER_ADDRESS = server;
        }
    }
}

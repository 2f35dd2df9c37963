/*
 * Drives the main screen's chats tab through Robolectric after signing Alice in, feeding messages
 * from Bob into the chat manager and then reading the rendered rows. The first test checks row
 * order, unread badges and silent markers, and that tapping a row starts ConversationActivity with
 * the conversation as the "conversation" extra. The second confirms a PC login, follows the banner
 * at list position 0 into PCSessionActivity and uses its mute, file-helper and kick-off controls.
 * Both tests rely on chats() building one MainActivity per test and re-reading its list on each
 * later call.
 */
package cn.brimetec.chat.kit.conversationlist;

import static cn.brimetec.chat.kit.conversation.ConversationTest.BOB;
import static cn.brimetec.chat.kit.conversation.ConversationTest.GROUP;
import static cn.brimetec.chat.kit.conversation.ConversationTest.fromBob;
import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.pc.PCSessionActivity;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The chats tab of the main screen, against the chat SDK stand-in.
 */
public class ConversationListTest extends AppTestBase {
    /**
     * Created lazily by chats() and kept for the rest of the test, so a second chats() call reads
     * the same activity and shadowOf(main) sees the activities it started.
     */
    private MainActivity main;

    /**
     * Runs before each test so the chat manager has u_alice connected; every conversation and PC
     * session below belongs to that account.
     */
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    private RecyclerView chats() {
        // Only the first call builds and shows MainActivity and moves the pager to page 1, the
        // chats tab; later calls skip this so earlier state and started intents are kept.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(1);
        }
        // Looks the fragment up again on every call and takes its root view as the RecyclerView;
        // get() throws if no ConversationListFragment is attached.
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationListFragment).findFirst().get().getView();
        // Lays the list out so view holders exist for the visible positions; without this the
        // holder lookups in the helpers below return null.
        layout(list);
        return list;
    }

    /**
     * The row at position must already be laid out, or the holder lookup is null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static View view(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void chatsListTopFirstThenLatestWithUnreadCountsAndOpen() {
        fromBob(BOB, new TextMessageContent("one"));
        fromBob(BOB, new TextMessageContent("two"));
        fromBob(GROUP, new TextMessageContent("team"));
        // Clearing the group's unread state before the channel message leaves Team with nothing
        // unread and the channel as the latest conversation.
        ChatManager.Instance().clearUnreadStatus(GROUP);
        fromBob(new Conversation(Conversation.ConversationType.Channel, "c_news"), new TextMessageContent("news"));
        // Pinning Bob puts him first although his messages are the oldest; the rest follow by
        // latest message, so News (the channel) comes before Team (the group).
        ChatManager.Instance().setConversationTop(BOB, true);
        ChatManager.Instance().setConversationSilent(GROUP, true);

        RecyclerView list = chats();
        // Three conversations give four items: conversation rows start at position 1, and position
        // 0 is where the PC test reads its status banner.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Bob", text(list, 1, R.id.nameTextView));
        assertEquals("two", text(list, 1, R.id.contentTextView));
        assertEquals("2", text(list, 1, R.id.unreadCountTextView));
        assertEquals("News", text(list, 2, R.id.nameTextView));
        assertEquals("Team", text(list, 3, R.id.nameTextView));
        assertEquals(View.VISIBLE, view(list, 3, R.id.slient).getVisibility());
        assertEquals(View.GONE, view(list, 3, R.id.unreadCountTextView).getVisibility());

        // A new group message makes Team the latest unpinned conversation, moving it to position
        // 2; being silent, it shows a red dot rather than a count.
        fromBob(GROUP, new TextMessageContent("again"));
        list = chats();
        assertEquals("Team", text(list, 2, R.id.nameTextView));
        assertEquals(View.VISIBLE, view(list, 2, R.id.redDotView).getVisibility());

        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(BOB, open.getParcelableExtra("conversation"));
    }

    @Test
    public void pcBannerOpensItsSessionToMuteKickOffOrPassFiles() {
        // Creates a PC session and confirms its login, which the banner at position 0 then
        // reports.
        assertTrue(ChatManager.Instance().confirmPCLogin(ChatManager.Instance().createPCSession()));
        RecyclerView list = chats();
        TextView banner = (TextView) view(list, 0, R.id.statusTextView);
        assertEquals("PC 已登录", banner.getText().toString());
        click(banner);
        PCSessionActivity session = next(main, PCSessionActivity.class);

        // Mute must store "1" under the mute-when-PC-online user setting and leave the icon
        // selected.
        click(session.findViewById(R.id.muteImageView));
        assertEquals("1", ChatManager.Instance().getUserSetting(PCSessionActivity.SCOPE_MUTE_WHEN_PC_ONLINE, ""));
        assertTrue(session.findViewById(R.id.muteImageView).isSelected());
        click(session.findViewById(R.id.fileHelperImageView));
        Intent helper = shadowOf(session).getNextStartedActivity();
        assertEquals(new Conversation(Conversation.ConversationType.Single, PCSessionActivity.FILE_HELPER), helper.getParcelableExtra("conversation"));

        // Kicking the PC off finishes the session screen and leaves no PC online infos.
        click(session.findViewById(R.id.kickOffPCButton));
        assertTrue(session.isFinishing());
        assertTrue(ChatManager.Instance().getPCOnlineInfos().isEmpty());
    }
}

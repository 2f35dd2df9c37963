/*
 * Checks the info screens reached from a conversation's menu, for single, group, channel and
 * secret chats, and the file record screens. Each test signs in u_alice, seeds messages or
 * settings through ChatManager, drives the screen by clicks and dialogs, and reads the result back
 * from ChatManager rather than from the screen. The helpers reuse ConversationTest to open
 * conversations and lay out lists, and always read the newest dialog shown, so each step must
 * inspect its dialog before the next one opens another.
 */
package cn.brimetec.chat.kit.conversation;

import static cn.brimetec.chat.kit.conversation.ConversationTest.BOB;
import static cn.brimetec.chat.kit.conversation.ConversationTest.GROUP;
import static cn.brimetec.chat.kit.conversation.ConversationTest.fromBob;
import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvetra.chat.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.file.FileRecordActivity;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The info screens of conversations, opened from the conversation's menu, and the file records.
 */
public class ConversationInfoTest extends AppTestBase {
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        // The result of createUser is passed to connect as the token, so Alice exists and is
        // connected before any screen opens.
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    /** Opens the conversation, then its info from the menu. */
    private static ConversationInfoActivity info(Conversation conversation) {
        // The info screen is reached the way a user reaches it, through the menu item of the open
        // conversation activity.
        ConversationActivity chat = (ConversationActivity) ConversationTest.open(conversation).getActivity();
        shadowOf(chat).clickMenuItem(R.id.menu_conversation_info);
        return next(chat, ConversationInfoActivity.class);
    }

    private static Fragment fragment(ConversationInfoActivity info) {
        // The info activity hosts a different fragment per conversation type in fragmentContainer.
        return info.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static AlertDialog dialog() {
        // Always the newest dialog shown, cast to the AppCompat alert dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The view the latest dialog was given to show. */
    private static View custom() {
        // AppCompat places a dialog's custom view inside its custom frame; the first child is the
        // edit box or image the dialog was given.
        return ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    private static void confirm() {
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void singleInfoSavesItsSwitchesClearsAndSearches() {
        // The two texts give the search one hit and one miss.
        fromBob(BOB, new TextMessageContent("apple pie"));
        fromBob(BOB, new TextMessageContent("banana"));
        ConversationInfoActivity info = info(BOB);
        assertTrue(fragment(info) instanceof SingleConversationInfoFragment);
        RecyclerView members = info.findViewById(R.id.memberRecyclerView);
        layout(members);
        assertEquals("Bob", ((TextView) members.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
        ((SwitchMaterial) info.findViewById(R.id.stickTopSwitchButton)).setChecked(true);
        ((SwitchMaterial) info.findViewById(R.id.silentSwitchButton)).setChecked(true);
        // The switches take effect at once: nothing is saved before the conversation info is read.
        assertTrue(ChatManager.Instance().getConversationInfo(BOB).isTop);
        assertTrue(ChatManager.Instance().getConversationInfo(BOB).isSilent);

        click(info.findViewById(R.id.searchMessageOptionItemView));
        ((EditText) custom()).setText("apple");
        // Searching for apple yields one entry, formatted as sender name, full-width colon and
        // text.
        confirm();
        assertEquals("Bob：apple pie", dialog().getListView().getAdapter().getItem(0));

        click(info.findViewById(R.id.clearMessagesOptionItemView));
        // Confirming the clear removes every message of the conversation.
        confirm();
        assertTrue(ChatManager.Instance().getMessages(BOB, 0, 10).isEmpty());
    }

    @Test
    public void groupInfoShowsMembersSetsMyAliasAndQuits() {
        // The notice set before opening shows in the info screen.
        ChatManager.Instance().setGroupNotice("g_team", "周五开会");
        ConversationInfoActivity info = info(GROUP);
        // The progress bar is gone, so the member load is done before the count of four is read.
        assertEquals(View.GONE, info.findViewById(R.id.progressBar).getVisibility());
        RecyclerView members = info.findViewById(R.id.memberRecyclerView);
        layout(members);
        assertEquals(4, members.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, info.findViewById(R.id.groupManageOptionItemView).getVisibility());
        assertEquals("周五开会", text(info, R.id.groupNoticeTextView));

        click(info.findViewById(R.id.myGroupNickNameOptionItemView));
        ((EditText) custom()).setText("小A");
        // The alias is stored as Alice's display name in the group.
        confirm();
        assertEquals("小A", ChatManager.Instance().getGroupMemberDisplayName("g_team", "u_alice"));
        ((SwitchMaterial) info.findViewById(R.id.markGroupSwitchButton)).setChecked(true);
        assertTrue(ChatManager.Instance().isFavGroup("g_team"));
        ((SwitchMaterial) info.findViewById(R.id.showGroupMemberAliasSwitchButton)).setChecked(true);
        // The show-alias switch is stored as the user setting "1" under the group scope.
        assertEquals("1", ChatManager.Instance().getUserSetting(GroupConversationInfoFragment.SCOPE_GROUP_SHOW_ALIAS, "g_team"));
        click(info.findViewById(R.id.groupQRCodeOptionItemView));
        // The QR code option shows an image in a dialog.
        assertNotNull(((ImageView) custom()).getDrawable());

        click(info.findViewById(R.id.quitButton));
        // Quitting removes Alice from the members and finishes the screen with RESULT_OK.
        confirm();
        assertFalse(ChatManager.Instance().getGroupMembers("g_team").contains("u_alice"));
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    @Test
    public void channelAndSecretInfoEndTheirConversation() {
        ConversationInfoActivity channel = info(new Conversation(Conversation.ConversationType.Channel, "c_news"));
        assertTrue(fragment(channel) instanceof ChannelConversationInfoFragment);
        // Unsubscribing stops listening to the channel and closes its screen without a confirm
        // dialog.
        click(channel.findViewById(R.id.unsubscribeButton));
        assertFalse(ChatManager.Instance().isListenedChannel("c_news"));
        assertTrue(channel.isFinishing());

        Conversation secret = new Conversation(Conversation.ConversationType.SecretChat, "u_bob");
        fromBob(secret, new TextMessageContent("psst"));
        ConversationInfoActivity info = info(secret);
        click(info.findViewById(R.id.burnOptionItemView));
        // Picking the third burn option sets a burn time of 30; the main looper is idled before
        // the burn time is read.
        dialog().getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, ChatManager.Instance().getBurnTime(secret));
        click(info.findViewById(R.id.destroySecretChatButton));
        // Once confirmed, destroying the secret chat removes its messages and finishes the screen.
        confirm();
        assertTrue(ChatManager.Instance().getMessages(secret, 0, 10).isEmpty());
        assertTrue(info.isFinishing());
    }

    private static int files(Activity from) {
        // Takes the file screen the previous click started and counts its rows after layout.
        FileRecordActivity records = next(from, FileRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.fileRecordRecyclerView);
        layout(list);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void fileRecordsByConversationSenderOrAll() {
        FileMessageContent bobs = new FileMessageContent();
        bobs.name = "b.pdf";
        bobs.remoteUrl = "http://media.test/b.pdf";
        // Bob's file lands in his single chat and Alice's own file in the group, so each filter
        // below matches one of them.
        fromBob(BOB, bobs);
        FileMessageContent mine = new FileMessageContent();
        mine.name = "a.pdf";
        mine.remoteUrl = "http://media.test/a.pdf";
        ChatManager.Instance().deliver("u_alice", GROUP, mine);

        ConversationInfoActivity info = info(BOB);
        click(info.findViewById(R.id.fileRecordOptionItemView));
        // From the single conversation's info only Bob's file is listed.
        assertEquals(1, files(info));

        FileRecordListActivity hub = Robolectric.setupActivity(FileRecordListActivity.class);
        click(hub.findViewById(R.id.allFilesItemView));
        // The all-files entry lists both.
        assertEquals(2, files(hub));
        click(hub.findViewById(R.id.myFilesItemView));
        FileRecordActivity myFiles = next(hub, FileRecordActivity.class);
        RecyclerView list = myFiles.findViewById(R.id.fileRecordRecyclerView);
        layout(list);
        assertEquals("a.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.fileNameTextView)).getText().toString());
        click(list.getChildAt(0));
        // Tapping Alice's file starts a view of its remote URL.
        assertEquals("http://media.test/a.pdf", shadowOf(myFiles).getNextStartedActivity().getDataString());

        click(hub.findViewById(R.id.conversationFilesItemView));
        ListView conversations = dialog().getListView();
        // The conversation picker lists the group first; picking it lists one file.
        assertEquals("Team", conversations.getAdapter().getItem(0));
        conversations.performItemClick(null, 0, 0);
        assertEquals(1, files(hub));
        click(hub.findViewById(R.id.userFilesItemView));
        ListView users = dialog().getListView();
        // In the user picker Bob is the second entry; picking him lists one file.
        assertEquals("Bob", users.getAdapter().getItem(1));
        users.performItemClick(null, 1, 1);
        assertEquals(1, files(hub));

        // With both conversations cleared, the all-files list is empty and shows its tip.
        ChatManager.Instance().clearMessages(BOB);
        ChatManager.Instance().clearMessages(GROUP);
        click(hub.findViewById(R.id.allFilesItemView));
        FileRecordActivity none = next(hub, FileRecordActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tipTextView).getVisibility());
    }
}

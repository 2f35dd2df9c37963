/*
 * Exercises MainActivity's contacts tab and the screens it opens: friend requests, user info, user
 * search, QR scanning and group creation. Before every test, Alice is signed in and MainActivity
 * is resumed, visible and on page 2 of its pager. Helpers read rows of laid-out lists, fill and
 * confirm the input dialogs, and tap rows of the "+" popup. Each test follows taps through the
 * intents they start or the results they return. It then checks ChatManager for the resulting
 * friends, requests, names or group.
 */
package cn.brimetec.chat.kit.contact;

import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.main.MainActivity;
import com.zalvetra.chat.app.utile.zxing.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.channel.ChannelListActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.contact.pick.PickUserActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.group.GroupListActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The contacts tab, friend requests, user info and picking users, against the chat SDK stand-in:
 * Alice is friends with Bob and Carol; Dan is a stranger.
 */
public class ContactTest extends AppTestBase {
    /**
     * Kept so tests can pause and resume MainActivity, which reloads the badge and the contact
     * list.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        // Dan is created as a user but is not Alice's friend.
        chat.createUser("u_dan", "Dan", "13800000004");
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
        // setup() runs create, start and resume; visible() also attaches the window.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(2);
    }

    private RecyclerView contacts() {
        // Laid out on every call, so rows added since the last refresh get view holders.
        RecyclerView list = main.findViewById(R.id.usersRecyclerView);
        layout(list);
        return list;
    }

    /** The unread friend-request badge of the header, as shown now. */
    private TextView badge() {
        // The badge sits in the header row at adapter position 0.
        return contacts().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unreadFriendRequestCountTextView);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nameTextView)).getText().toString();
    }

    /**
     * Builds and resumes a UserInfoActivity for userId, with an intent addressed from the given
     * activity.
     */
    private static UserInfoActivity userInfo(Activity from, String userId) {
        return Robolectric.buildActivity(UserInfoActivity.class, new Intent(from, UserInfoActivity.class).putExtra("userId", userId)).setup().get();
    }

    private static View custom() {
        // The dialog's content sits in the androidx custom frame; its first child is the input the
        // test types into.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    private static void confirm() {
        // Presses the positive button of the latest dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void contactsTabListsFriendsByLetterUnderItsHeader() {
        RecyclerView list = contacts();
        // Three rows: the header plus Bob and Carol; Dan is not a friend yet.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Bob", name(list, 1));
        assertEquals("Carol", name(list, 2));
        // Carol's row carries the letter C, and positionOf finds that letter at row 2.
        assertEquals("C", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.categoryTextView)).getText().toString());
        assertEquals(2, ((UserListAdapter) list.getAdapter()).positionOf("C"));

        click(main.findViewById(R.id.llNewGroup));
        assertEquals(GroupListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.llPindao));
        Intent channels = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), channels.getComponent().getClassName());
        // The channel list is opened in pick mode from the contacts tab.
        assertTrue(channels.getBooleanExtra("pick", false));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("u_bob", shadowOf(main).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void acceptingARequestMakesAFriendAndClearsTheBadge() {
        click(main.findViewById(R.id.llNewFriends));
        FriendRequestListActivity none = next(main, FriendRequestListActivity.class);
        // With no requests yet, the empty-state layout is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.noNewFriendLinearLayout).getVisibility());

        ChatManager.Instance().requestFriend("u_dan", "u_alice", "我是 Dan");
        // Pausing and resuming MainActivity reloads the badge after Dan's new request.
        controller.pause().resume();
        assertEquals("1", badge().getText().toString());
        click(main.findViewById(R.id.llNewFriends));
        FriendRequestListActivity requests = next(main, FriendRequestListActivity.class);
        // Opening the request list marks requests as read, bringing the unread status to 0.
        assertEquals(0, ChatManager.Instance().getUnreadFriendRequestStatus());
        RecyclerView rows = requests.findViewById(R.id.friendRequestListRecyclerView);
        layout(rows);
        // The first child row holds Dan's request, the only one.
        View row = rows.getChildAt(0);
        assertEquals("我是 Dan", ((TextView) row.findViewById(R.id.introTextView)).getText().toString());
        click(row.findViewById(R.id.acceptButton));
        // Accepting updates the row's status in place and makes Dan a friend.
        assertEquals("已添加", ((TextView) row.findViewById(R.id.acceptStatusTextView)).getText().toString());
        assertTrue(ChatManager.Instance().isMyFriend("u_dan"));
        controller.pause().resume();
        assertEquals(View.GONE, badge().getVisibility());
        // Four rows now: the header, Bob, Carol and Dan.
        assertEquals(4, contacts().getAdapter().getItemCount());
    }

    @Test
    public void userInfoActsOnAFriendAStrangerAndMe() {
        UserInfoActivity bob = userInfo(main, "u_bob");
        // The alias typed into the dialog replaces Bob's name in the title.
        click(bob.findViewById(R.id.aliasOptionItemView));
        ((EditText) custom()).setText("老鲍");
        confirm();
        assertEquals("老鲍", ((TextView) bob.findViewById(R.id.titleTextView)).getText().toString());
        click(bob.findViewById(R.id.chatButton));
        Intent chat = shadowOf(bob).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // Chat opens a single conversation with Bob.
        assertEquals(new Conversation(Conversation.ConversationType.Single, "u_bob"), chat.getParcelableExtra("conversation"));

        UserInfoActivity dan = userInfo(main, "u_dan");
        // For a stranger, linear1 is hidden.
        assertEquals(View.GONE, dan.findViewById(R.id.linear1).getVisibility());
        click(dan.findViewById(R.id.inviteButton));
        InviteFriendActivity invite = next(dan, InviteFriendActivity.class);
        // The invite intro is filled in from Alice's display name.
        assertEquals("我是 Alice", ((TextView) invite.findViewById(R.id.introTextView)).getText().toString());
        shadowOf(invite).clickMenuItem(R.id.menu_send);
        assertTrue(invite.isFinishing());
        // The sent request is the first entry of getFriendRequest(false), aimed at Dan.
        assertEquals("u_dan", ChatManager.Instance().getFriendRequest(false).get(0).target);

        UserInfoActivity me = userInfo(main, "u_alice");
        // On her own profile, Alice sees linear2.
        assertEquals(View.VISIBLE, me.findViewById(R.id.linear2).getVisibility());
        click(me.findViewById(R.id.llnc));
        ((EditText) custom()).setText("Alicia");
        confirm();
        // The nickname dialog changes Alice's displayName in ChatManager.
        assertEquals("Alicia", ChatManager.Instance().getUserInfo("u_alice", false).displayName);
        ((TextView) me.findViewById(R.id.yqcode)).setText("123456");
        // The text is set directly, then the tap copies exactly what yqcode shows to the
        // clipboard.
        click(me.findViewById(R.id.yqcode));
        ClipboardManager clipboard = (ClipboardManager) me.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Taps a row of MainActivity's "+" menu. */
    private void plusMenu(int row) {
        // Selecting the add item shows a popup; the row is then found in the latest popup window's
        // content.
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.zalvetra.chat.R.id.add));
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(row));
    }

    @Test
    public void plusMenuFindsUsersToAddAndOpensAPickedChannel() {
        plusMenu(com.zalvetra.chat.R.id.lladdpeople);
        SearchUserActivity search = next(main, SearchUserActivity.class);
        EditText keyword = search.findViewById(R.id.searchEditText);
        RecyclerView results = search.findViewById(R.id.searchResultRecyclerView);
        keyword.setText("o");
        layout(results);
        // "o" matches Bob and Carol: a header plus two rows, with Bob at 1 and Carol at 2.
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("Bob", ((TextView) results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.channelNameTextView)).getText().toString());
        click(results.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("u_carol", next(search, UserInfoActivity.class).getIntent().getStringExtra("userId"));
        // A full phone number finds Dan even though he is not a friend.
        keyword.setText("13800000004");
        layout(results);
        click(results.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("u_dan", next(search, UserInfoActivity.class).getIntent().getStringExtra("userId"));
        keyword.setText("");
        // An empty keyword clears the results, and the count is read without another layout.
        assertEquals(0, results.getAdapter().getItemCount());

        plusMenu(com.zalvetra.chat.R.id.lldingyue);
        // The channel row starts the list in pick mode for a result. Answering with c_news opens
        // that channel's conversation.
        ShadowActivity.IntentForResult channels = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChannelListActivity.class.getName(), channels.intent.getComponent().getClassName());
        assertTrue(channels.intent.getBooleanExtra("pick", false));
        shadowOf(main).receiveResult(channels.intent, Activity.RESULT_OK, new Intent().putExtra("channelId", "c_news"));
        assertEquals(new Conversation(Conversation.ConversationType.Channel, "c_news"),
                next(main, ConversationActivity.class).getIntent().getParcelableExtra("conversation"));
    }

    @Test
    public void scannedUserCodeOpensTheUser() {
        // CAMERA is granted first, so tapping the scan row goes straight to starting the scanner
        // for a result.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        plusMenu(com.zalvetra.chat.R.id.llsaoma);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // A user link as the scanned text opens that user's info page.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, "wildfirechat://user/u_dan"));
        assertEquals("u_dan", next(main, UserInfoActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void pickedUsersFromThePlusMenuMakeAGroup() {
        plusMenu(com.zalvetra.chat.R.id.llcreatgroup);
        // The group row starts PickUserActivity, and the test builds that screen from the same
        // intent.
        Intent pickIntent = shadowOf(main).getNextStartedActivity();
        PickUserActivity pick = Robolectric.buildActivity(PickUserActivity.class, pickIntent).setup().get();
        RecyclerView users = pick.findViewById(R.id.usersRecyclerView);
        layout(users);
        // Row 0 of the pick list is Bob.
        click(users.findViewHolderForAdapterPosition(0).itemView);
        ((EditText) pick.findViewById(R.id.searchEditText)).setText("aro");
        // Typing a keyword shows the search pane over the list.
        assertEquals(View.VISIBLE, pick.findViewById(R.id.searchFrameLayout).getVisibility());
        RecyclerView found = pick.findViewById(R.id.searchFrameLayout).findViewById(R.id.usersRecyclerView);
        layout(found);
        // Only Carol matches "aro".
        assertEquals(1, found.getAdapter().getItemCount());
        click(found.findViewHolderForAdapterPosition(0).itemView);
        // Picking a search result closes the pane.
        assertEquals(View.GONE, pick.findViewById(R.id.searchFrameLayout).getVisibility());
        shadowOf(pick).clickMenuItem(R.id.menu_done);
        // Both picks come back: Bob first, then Carol.
        assertEquals(Arrays.asList("u_bob", "u_carol"), shadowOf(pick).getResultIntent().getStringArrayListExtra("pickedUsers"));

        // Handing the pick result back to MainActivity creates the group and opens its
        // conversation.
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        Conversation group = shadowOf(main).getNextStartedActivity().getParcelableExtra("conversation");
        // Alice, the creator, is listed first, then the picked users.
        assertEquals(Arrays.asList("u_alice", "u_bob", "u_carol"), ChatManager.Instance().getGroupMembers(group.target));
        // The group's name joins the members' display names with 、.
        assertEquals("Alice、Bob、Carol", ChatManager.Instance().getGroupInfo(group.target, false).name);
    }
}

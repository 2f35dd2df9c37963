/*
 * Drives the group screens through Robolectric against the shared ChatManager singleton, using the
 * group g_team with u_alice signed in before every test. Each test opens a screen with g_team
 * under the groupId extra and acts through clicks, dialog list items and options-menu items. It
 * then checks the result by querying ChatManager, not only the views. Dialog steps read
 * ShadowDialog.getLatestDialog, so each dialog has to be opened right before it is used. Where a
 * click's effect may be posted, the main looper is idled before the stored value is read.
 */
package cn.brimetec.chat.kit.group;

import static cn.brimetec.chat.kit.conversation.ConversationTest.GROUP;
import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.main.MainActivity;
import com.zalvetra.chat.app.utile.zxing.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ConversationTest;
import cn.brimetec.chat.kit.group.manage.GroupManageActivity;
import cn.brimetec.chat.kit.group.manage.GroupMuteOrAllowActivity;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Groups against the chat SDK stand-in: Team is Alice's, with Bob and Carol in it.
 */
public class GroupTest extends AppTestBase {
    /**
     * Runs before each test so every test starts connected as u_alice; the value createUser
     * returns is what connect is given.
     */
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned screen has
     * already loaded whatever it shows for g_team.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("groupId", "g_team")).setup().get();
    }

    /**
     * Acts on the most recently shown dialog only, so call it straight after the step that opened
     * that dialog, or an older one is the one confirmed.
     */
    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Whether the screen's confirm item is enabled now. */
    private static boolean confirmEnabled(Activity screen) {
        // Builds a fresh menu on every call, so the enabled state reflects the screen's text
        // fields at that moment rather than a menu captured earlier.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.menu_confirm).isEnabled();
    }

    @Test
    public void scannedGroupIsJoinedWhenAnyoneMayOrEntered() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Leaves g_team first so that scanning the group code takes the join path; the callbacks
        // are empty because membership is checked directly further down.
        ChatManager.Instance().quitGroup("g_team", new cn.wildfirechat.remote.GeneralCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        // Camera permission is granted up front; the scan tap is then expected to have started an
        // activity for result, which the next step answers.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(main.findViewById(com.zalvetra.chat.R.id.saoyisao));
        // Answers that started activity with RESULT_OK and a g_team group code, as the scanner
        // would, after which MainActivity is expected to open the group info screen.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, "wildfirechat://group/g_team"));
        GroupInfoActivity info = next(main, GroupInfoActivity.class);
        assertEquals("Team", ((TextView) info.findViewById(R.id.groupNameTextView)).getText().toString());
        // With joinType at 1 the same action button must only show the toast and not join; after
        // resetting it to 0, a second tap joins and opens the conversation.
        ChatManager.Instance().modifyGroupInfo("g_team", "joinType", 1);
        click(info.findViewById(R.id.actionButton));
        assertEquals("需要群成员邀请才能加入", ShadowToast.getTextOfLatestToast());
        ChatManager.Instance().modifyGroupInfo("g_team", "joinType", 0);
        click(info.findViewById(R.id.actionButton));
        assertTrue(ChatManager.Instance().getGroupMembers("g_team").contains("u_alice"));
        assertEquals(ConversationActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allMembersAreSearchedByNameOrGroupAlias() {
        // The alias is set before the list opens so the search can be seen matching on alias as
        // well as on display name.
        ChatManager.Instance().modifyGroupAlias("g_team", "小A");
        GroupMemberListActivity members = open(GroupMemberListActivity.class);
        RecyclerView grid = members.findViewById(R.id.memberRecyclerView);
        layout(grid);
        // One row for each of the group's three members: u_alice, u_bob and u_carol.
        assertEquals(3, grid.getAdapter().getItemCount());
        EditText search = members.findViewById(R.id.editTexts);
        // Any non-empty query hides the member grid and fills a separate results list; "Car"
        // matches exactly one member.
        search.setText("Car");
        RecyclerView found = members.findViewById(R.id.searchpeoplerecycle);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(1, found.getAdapter().getItemCount());
        // "小" matches no display name, only the alias, and the row has to show that alias rather
        // than the display name.
        search.setText("小");
        layout(found);
        assertEquals("小A", ((TextView) found.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
        // An empty query brings the full grid back.
        search.setText("");
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void nameAnnouncementAndRemarkAreSaved() {
        SetGroupNameActivity name = open(SetGroupNameActivity.class);
        assertFalse(confirmEnabled(name));
        ((EditText) name.findViewById(R.id.nameEditText)).setText("  ");
        assertFalse(confirmEnabled(name));
        ((EditText) name.findViewById(R.id.nameEditText)).setText("Team 2");
        assertTrue(confirmEnabled(name));
        shadowOf(name).clickMenuItem(R.id.menu_confirm);
        assertEquals("Team 2", ChatManager.Instance().getGroupInfo("g_team", false).name);

        // Announcement confirm also starts disabled on empty text; the saved text is checked where
        // it appears, in the group conversation's announcement banner.
        SetGroupAnnouncementActivity notice = open(SetGroupAnnouncementActivity.class);
        assertFalse(confirmEnabled(notice));
        ((EditText) notice.findViewById(R.id.announcementEditText)).setText("周五开会");
        shadowOf(notice).clickMenuItem(R.id.menu_confirm);
        ConversationFragment chat = ConversationTest.open(GROUP);
        assertEquals("周五开会", ((TextView) chat.getView().findViewById(R.id.tvgonggao)).getText().toString());

        SetGroupRemarkActivity remark = open(SetGroupRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.remarkEditText)).setText("工作群");
        shadowOf(remark).clickMenuItem(R.id.menu_confirm);
        assertEquals("工作群", ChatManager.Instance().getGroupRemark("g_team"));
    }

    @Test
    public void managementSettingsAndManagersAreSaved() {
        GroupManageActivity manage = open(GroupManageActivity.class);
        click(manage.findViewById(R.id.joinOptionItemView));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        GroupInfo team = ChatManager.Instance().getGroupInfo("g_team", false);
        assertEquals(2, team.joinType);
        click(manage.findViewById(R.id.historyMessageOptionItemView));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, team.historyMessage);

        assertFalse(ChatManager.Instance().isGroupManager("g_team", "u_bob"));
        click(manage.findViewById(R.id.managerOptionItemView));
        ListView members = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 0 of the member picker is u_bob; checking it and confirming must leave him as
        // the group's only manager.
        members.performItemClick(members.getChildAt(0), 0, 0);
        confirm();
        assertEquals(Collections.singletonList("u_bob"), ChatManager.Instance().getGroupManagers("g_team"));
        assertTrue(ChatManager.Instance().isGroupManager("g_team", "u_bob"));

        // A second manage screen is built with permission set to true; its private-chat switch is
        // then toggled and the stored value read back.
        GroupManageActivity permission = Robolectric.buildActivity(GroupManageActivity.class,
                new Intent().putExtra("groupId", "g_team").putExtra("permission", true)).setup().get();
        ((SwitchMaterial) permission.findViewById(R.id.privateChatSwitchButton)).setChecked(true);
        assertEquals(1, team.privateChat);
    }

    @Test
    public void mutedMembersMayNotSpeakUnlessAllowed() {
        GroupMuteOrAllowActivity mute = open(GroupMuteOrAllowActivity.class);
        RecyclerView list = mute.findViewById(R.id.usersRecyclerView);
        layout(list);
        // Row 0 of the list is a header, not a member; its text tells which list is showing, and
        // tapping it opens the member picker.
        TextView header = (TextView) list.getChildAt(0);
        assertEquals("群成员禁言", header.getText().toString());
        click(header);
        ListView members = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 of the picker is u_carol; after confirming, only she loses the right to speak
        // and u_bob keeps it.
        members.performItemClick(members.getChildAt(2), 2, 2);
        confirm();
        assertFalse(ChatManager.Instance().canSpeak("g_team", "u_carol"));
        assertTrue(ChatManager.Instance().canSpeak("g_team", "u_bob"));

        ((SwitchMaterial) mute.findViewById(R.id.muteSwitchButton)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up and laid out again after the switch before its first child is
        // read.
        list = mute.findViewById(R.id.usersRecyclerView);
        layout(list);
        header = (TextView) list.getChildAt(0);
        assertEquals("发言白名单", header.getText().toString());
        assertFalse(ChatManager.Instance().canSpeak("g_team", "u_bob"));
        assertTrue(ChatManager.Instance().canSpeak("g_team", "u_alice"));

        ChatManager chat = ChatManager.Instance();
        // Reconnecting as u_bob changes the signed-in user, so the group conversation opened next
        // is u_bob's view, where input is hidden and the tip shown instead.
        chat.connect("u_bob", chat.createUser("u_bob", "Bob", "13800000002"));
        ConversationFragment bob = ConversationTest.open(GROUP);
        assertEquals(View.VISIBLE, bob.getView().findViewById(R.id.disableInputTipTextView).getVisibility());
        assertEquals(View.GONE, bob.getView().findViewById(R.id.inputContainerLinearLayout).getVisibility());
    }
}

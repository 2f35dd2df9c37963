/*
 * Exercises conferences with Robolectric against the AVEngineKit singleton, with u_alice signed in
 * before each test. Tests reach a conference by creating it on screen, by booking it, by entering
 * its id, or by tapping an invite in the BOB chat. Some instead create and join one directly on
 * the engine before opening ConferenceActivity. That screen reads the engine's current session, so
 * a conference must be joined before it is built. Dialog steps use the latest dialog and idle the
 * main looper so posted work runs before the next step.
 */
package cn.brimetec.chat.kit.voip.conference;

import static cn.brimetec.chat.kit.conversation.ConversationTest.BOB;
import static cn.brimetec.chat.kit.conversation.ConversationTest.fromBob;
import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static cn.brimetec.chat.kit.conversation.ConversationTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationTest;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.ConferenceInviteMessageContent;
import cn.wildfirechat.remote.ChatManager;

/**
 * Conferences against the call engine stand-in: Alice hosts, Bob joins.
 */
public class ConferenceTest extends AppTestBase {
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id is some other kind of view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startedConferenceNeedsATitleAndIsEntered() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(com.zalvetra.chat.R.id.conferenceOptionItemView));
        ConferencePortalActivity portal = next(main, ConferencePortalActivity.class);
        // With no conferences yet, the portal shows its empty-state layout.
        assertEquals(View.VISIBLE, portal.findViewById(R.id.emptyLinearLayout).getVisibility());
        click(portal.findViewById(R.id.startConferenceLinearLayout));
        CreateConferenceActivity create = next(portal, CreateConferenceActivity.class);
        // Join stays disabled until a title is typed; the mode switch stays disabled until the
        // audience switch is on.
        assertFalse(create.findViewById(R.id.joinConferenceBtn).isEnabled());
        ((EditText) create.findViewById(R.id.conferenceTitleTextInputEditText)).setText("周会");
        assertTrue(create.findViewById(R.id.joinConferenceBtn).isEnabled());
        assertFalse(create.findViewById(R.id.modeSwitch).isEnabled());
        ((SwitchMaterial) create.findViewById(R.id.audienceSwitch)).setChecked(true);
        assertTrue(create.findViewById(R.id.modeSwitch).isEnabled());
        ((SwitchMaterial) create.findViewById(R.id.passwordSwitch)).setChecked(true);
        // Turning on the password switch must fill in a four-digit password, kept to compare with
        // what the engine stores.
        String password = text(create, R.id.passwordTextView);
        assertTrue(password.matches("\\d{4}"));
        ((SwitchMaterial) create.findViewById(R.id.userCallIdSwitch)).setChecked(true);
        click(create.findViewById(R.id.joinConferenceBtn));

        // Joining must open ConferenceActivity and leave a current session whose target is the
        // call id shown on the create screen.
        assertEquals(ConferenceActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        assertEquals(text(create, R.id.callIdTextView), session.conversation.target);
        AVEngineKit.Conference conference = AVEngineKit.Instance().getConference(session.conversation.target);
        // The conference stored under that id must carry the shown password and the audience
        // setting, with u_alice as host.
        assertEquals(password, conference.password);
        assertTrue(conference.audience);
        assertTrue(session.isHost());
    }

    @Test
    public void inTheConferenceControlsParticipantsAndChatWorkUntilLeaving() {
        // Created and joined on the engine, skipping the create screen; u_bob then joins as a
        // peer, so the screen must count two members.
        AVEngineKit.Conference conference = AVEngineKit.Instance().createConference("周会", "", 0, 1, false, false, false, null);
        AVEngineKit.CallSession session = AVEngineKit.Instance().joinConference(conference.conferenceId, "", true, true);
        session.peerJoin("u_bob");
        ConferenceActivity room = Robolectric.buildActivity(ConferenceActivity.class).setup().get();
        assertEquals("周会", text(room, R.id.titleTextView));
        assertEquals("成员(2)", text(room, R.id.manageParticipantTextView));
        // Each control must change both the session flag and, for the microphone, the icon's
        // selected state.
        click(room.findViewById(R.id.muteView));
        assertTrue(session.audioMuted);
        assertTrue(room.findViewById(R.id.micImageView).isSelected());
        click(room.findViewById(R.id.videoView));
        assertTrue(session.videoMuted);
        click(room.findViewById(R.id.shareScreenView));
        assertTrue(session.screenSharing);
        // Tapping the title must show a dialog whose message contains the conference id.
        click(room.findViewById(R.id.titleLinearLayout));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains(conference.conferenceId));

        click(room.findViewById(R.id.manageParticipantView));
        shadowOf(Looper.getMainLooper()).idle();
        // u_bob asks to unmute and raises a hand while the participant panel is open, so the panel
        // has a pending request to act on.
        session.peerApplyUnmute("u_bob");
        session.peerRaiseHand("u_bob");
        click(room.findViewById(R.id.muteAllButton));
        // Muting everyone sets u_bob's participant entry to true; approving position 0 of the
        // request dialog sets it back to false.
        assertTrue(session.participants.get("u_bob"));
        click(room.findViewById(R.id.applyingUnmuteTextView));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.participants.get("u_bob"));
        RecyclerView participants = room.findViewById(R.id.recyclerView);
        layout(participants);
        // Row 1 of the participant list is u_bob, shown by display name.
        assertEquals("Bob", ((TextView) participants.getChildAt(1)).getText().toString());
        // Back closes the participant panel, and idling lets that finish before the room's own
        // views are used again.
        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        click(room.findViewById(R.id.moreActionLinearLayout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(room.findViewById(R.id.inputTextView));
        // The input sheet is a dialog, so its field and send button are found through the latest
        // dialog, not the room.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.editText);
        ((EditText) sheet).setText("大家好");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sendButton));
        RecyclerView messages = room.findViewById(R.id.messageRecyclerView);
        layout(messages);
        // A sent chat line is shown as the sender's display name, a full-width colon, then the
        // text.
        assertEquals("Alice：大家好", ((TextView) messages.getChildAt(0)).getText().toString());
        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Hang-up by the host must both finish the room and end the conference, which then heads
        // the portal's history dialog.
        click(room.findViewById(R.id.hangupImageView));
        assertTrue(room.isFinishing());
        assertTrue(conference.ended);
        ConferencePortalActivity portal = Robolectric.setupActivity(ConferencePortalActivity.class);
        click(portal.findViewById(R.id.conferenceHistoryButton));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("周会"));
    }

    @Test
    public void bookedConferenceIsJoinedByNumberOrFromAnInvite() {
        OrderConferenceActivity order = Robolectric.setupActivity(OrderConferenceActivity.class);
        RoboMenu menu = new RoboMenu(order);
        order.onCreateOptionsMenu(menu);
        // Booking confirm starts disabled, before a title is entered.
        assertFalse(menu.findItem(R.id.menu_confirm).isEnabled());
        ((EditText) order.findViewById(R.id.conferenceTitleTextInputEditText)).setText("评审");
        ((SwitchMaterial) order.findViewById(R.id.passwordSwitch)).setChecked(true);
        String password = text(order, R.id.passwordTextView);
        shadowOf(order).clickMenuItem(R.id.menu_confirm);
        // The booking just confirmed is the engine's only conference, so it is read at index 0.
        AVEngineKit.Conference booked = AVEngineKit.Instance().getConferences().get(0);
        assertEquals("评审", booked.title);

        ConferencePortalActivity portal = Robolectric.setupActivity(ConferencePortalActivity.class);
        RecyclerView list = portal.findViewById(R.id.conferenceListRecyclerView);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        click(portal.findViewById(R.id.joinConferenceLinearLayout));
        AlertDialog join = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.conferenceIdEditText)).setText(booked.conferenceId);
        ((EditText) join.findViewById(R.id.passwordEditText)).setText("wrong");
        // Even with a wrong password the entered id opens the conference info screen; the failure
        // only shows when joining, as the toast.
        click(join.getButton(DialogInterface.BUTTON_POSITIVE));
        ConferenceInfoActivity wrong = next(portal, ConferenceInfoActivity.class);
        assertEquals("评审", text(wrong, R.id.titleTextView));
        click(wrong.findViewById(R.id.joinConferenceBtn));
        assertEquals("无法加入会议", ShadowToast.getTextOfLatestToast());
        // The QR code entry must bring up a dialog.
        click(wrong.findViewById(R.id.conferenceQRCodeLinearLayout));
        assertNotNull(ShadowDialog.getLatestDialog());

        ConferenceInviteMessageContent invite = new ConferenceInviteMessageContent();
        invite.callId = booked.conferenceId;
        invite.host = "u_alice";
        invite.title = "评审";
        // An invite for the booked conference arrives in the BOB chat; tapping its row must open
        // the info screen for it.
        fromBob(BOB, invite);
        cn.brimetec.chat.kit.conversation.ConversationFragment chat = ConversationTest.open(BOB);
        click(row(chat, 0).itemView.findViewById(R.id.contentLayout));
        Intent info = shadowOf(chat.getActivity()).getNextStartedActivity();
        assertEquals(ConferenceInfoActivity.class.getName(), info.getComponent().getClassName());
        ConferenceInfoActivity fromInvite = Robolectric.buildActivity(ConferenceInfoActivity.class, info).setup().get();
        click(fromInvite.findViewById(R.id.joinConferenceBtn));
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        TypedValue surface = new TypedValue();
        asked.getContext().getTheme().resolveAttribute(com.google.android.material.R.attr.colorSurface, surface, true);
        // The join dialog's confirm text must not be drawn in the surface colour, where it would
        // blend into the dialog background.
        assertNotEquals(surface.data, asked.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        ((EditText) asked.findViewById(R.id.passwordEditText)).setText(password);
        // Entering the booking's password and confirming must close the info screen and make the
        // booked conference the current session's target.
        click(asked.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(fromInvite.isFinishing());
        assertEquals(booked.conferenceId, AVEngineKit.Instance().getCurrentSession().conversation.target);
    }

    @Test
    public void onlyTheHostMutesEveryone() {
        AVEngineKit.Conference conference = AVEngineKit.Instance().createConference("周会", "", 0, 1, false, false, false, null);
        ChatManager chat = ChatManager.Instance();
        // Reconnecting as u_bob before joining makes u_bob the one in the room, with u_alice added
        // as a peer.
        chat.connect("u_bob", chat.createUser("u_bob", "Bob", "13800000002"));
        AVEngineKit.CallSession session = AVEngineKit.Instance().joinConference(conference.conferenceId, "", true, false);
        session.peerJoin("u_alice");
        ConferenceActivity room = Robolectric.buildActivity(ConferenceActivity.class).setup().get();
        click(room.findViewById(R.id.manageParticipantView));
        shadowOf(Looper.getMainLooper()).idle();
        // For anyone but the host the mute-all button is hidden, and clicking it anyway must only
        // show the toast and leave u_alice's entry false.
        assertEquals(View.GONE, room.findViewById(R.id.muteAllButton).getVisibility());
        click(room.findViewById(R.id.muteAllButton));
        assertEquals("只有主持人可以操作", ShadowToast.getTextOfLatestToast());
        assertFalse(session.participants.get("u_alice"));
        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving as a participant must not end the conference.
        click(room.findViewById(R.id.hangupImageView));
        assertFalse(conference.ended);
    }
}

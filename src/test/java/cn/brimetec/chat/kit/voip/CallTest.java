/*
 * Exercises one-to-one calls through SingleCallActivity with Robolectric. The test plays the other
 * side through AVEngineKit's current session, with peerAccept and receiveCall. It checks session
 * flags alongside which fragment and which button container the screen shows. Colour checks read
 * the drawable each icon draws in its present state, so they follow toggles. After hang-up, the
 * call record is the first message read back for the BOB conversation.
 */
package cn.brimetec.chat.kit.voip;

import static cn.brimetec.chat.kit.conversation.ConversationTest.BOB;
import static cn.brimetec.chat.kit.conversation.ConversationTest.fromBob;
import static cn.brimetec.chat.kit.conversation.ConversationTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalvetra.chat.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationTest;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;

/**
 * One-to-one calls against the call engine stand-in: Alice calls Bob, or Bob calls Alice.
 */
public class CallTest extends AppTestBase {
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    private static Fragment screen(SingleCallActivity call) {
        // The screen swaps audio and video fragments in fragmentContainer, so the fragment type
        // found here tells which mode is showing.
        return call.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The icon, in its current state, is drawn in another colour than the full-screen video. */
    private static void assertShowsOnVideo(SingleCallActivity call, int icon) {
        // The cast requires the full-screen video view's background to be a plain colour; any
        // other drawable fails with ClassCastException rather than at the assertion.
        int video = ((ColorDrawable) call.findViewById(R.id.fullscreen_video_view).getBackground()).getColor();
        assertNotEquals(video, drawnColour(call, icon));
    }

    private static int drawnColour(SingleCallActivity call, int icon) {
        // getCurrent picks the state-list entry for the view's present state, so toggling an icon
        // changes the result; each icon state must be a GradientDrawable.
        Drawable drawn = ((ImageView) call.findViewById(icon)).getDrawable().getCurrent();
        return ((GradientDrawable) drawn).getColor().getDefaultColor();
    }

    private static CallStartMessageContent lastRecord() {
        // Takes the first message returned for BOB and casts its content, which after a hang-up is
        // expected to be the call's record.
        List<Message> messages = ChatManager.Instance().getMessages(BOB, 0, 1);
        return (CallStartMessageContent) messages.get(0).content;
    }

    @Test
    public void outgoingVoiceCallConnectsAndLeavesItsRecordInTheChat() {
        UserInfoActivity bob = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("userId", "u_bob")).setup().get();
        click(bob.findViewById(R.id.voipChatButton));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SingleCallActivity call = next(bob, SingleCallActivity.class);
        assertTrue(screen(call) instanceof SingleAudioFragment);
        assertEquals(View.VISIBLE, call.findViewById(R.id.outgoingActionContainer).getVisibility());
        assertEquals("等待对方接听", ((TextView) call.findViewById(R.id.descTextView)).getText().toString());

        // Simulates u_bob answering; the duration then reads 00:00 to 00:09, as only seconds have
        // passed.
        AVEngineKit.Instance().getCurrentSession().peerAccept();
        assertTrue(call.findViewById(R.id.outgoingHangupImageView).isShown());
        assertTrue(((TextView) call.findViewById(R.id.durationTextView)).getText().toString().matches("00:0\\d"));
        // Mute and speaker must be told apart by colour before any toggle and again after both are
        // switched on.
        assertNotEquals(drawnColour(call, R.id.muteImageView), drawnColour(call, R.id.speakerImageView));
        click(call.findViewById(R.id.muteImageView));
        assertTrue(AVEngineKit.Instance().getCurrentSession().audioMuted);
        // The speaker colour is taken before the tap so the check below proves the selected state
        // changes what is drawn.
        int speakerOff = drawnColour(call, R.id.speakerImageView);
        click(call.findViewById(R.id.speakerImageView));
        assertTrue(call.findViewById(R.id.speakerImageView).isSelected());
        assertNotEquals(speakerOff, drawnColour(call, R.id.speakerImageView));
        assertNotEquals(drawnColour(call, R.id.muteImageView), drawnColour(call, R.id.speakerImageView));

        // Hanging up must finish the screen and leave a voice record whose connectTime is above
        // zero because the call was answered, sent by u_alice.
        click(call.findViewById(R.id.outgoingHangupImageView));
        assertTrue(call.isFinishing());
        CallStartMessageContent record = lastRecord();
        assertTrue(record.audioOnly);
        assertTrue(record.connectTime > 0);
        assertEquals("u_alice", ChatManager.Instance().getMessages(BOB, 0, 1).get(0).sender);
    }

    @Test
    public void incomingVideoCallIsAcceptedAsVoiceOrDeclined() {
        // An incoming call starts the ringing screen through the application; the test builds
        // SingleCallActivity from that intent, which opens in video mode.
        AVEngineKit.Instance().receiveCall("u_bob", false);
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SingleCallActivity call = Robolectric.buildActivity(SingleCallActivity.class, ringing).setup().get();
        assertTrue(screen(call) instanceof SingleVideoFragment);
        assertEquals(View.VISIBLE, call.findViewById(R.id.incomingActionContainer).getVisibility());
        assertShowsOnVideo(call, R.id.acceptImageView);
        // Accepting as voice only must connect the session, mark it audioOnly and swap the video
        // fragment for the audio one.
        click(call.findViewById(R.id.incomingAudioOnlyImageView));
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        assertEquals(AVEngineKit.CallState.Connected, session.state);
        assertTrue(session.audioOnly);
        assertTrue(screen(call) instanceof SingleAudioFragment);
        click(call.findViewById(R.id.outgoingHangupImageView));
        assertTrue(call.isFinishing());

        AVEngineKit.Instance().receiveCall("u_bob", true);
        SingleCallActivity again = Robolectric.buildActivity(SingleCallActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Declining before answering leaves a record with connectTime 0, sent by u_bob.
        click(again.findViewById(R.id.incomingHangupImageView));
        assertTrue(again.isFinishing());
        assertEquals(0, lastRecord().connectTime);
        assertEquals("u_bob", ChatManager.Instance().getMessages(BOB, 0, 1).get(0).sender);
    }

    @Test
    public void videoCallControlsMoveTheSessionAndTheScreen() {
        // A video call record with callId c0 is put in the chat; tapping it must start a new call
        // that is not audio-only.
        CallStartMessageContent earlier = new CallStartMessageContent();
        earlier.callId = "c0";
        fromBob(BOB, earlier);
        click(row(ConversationTest.open(BOB), 0).itemView.findViewById(R.id.contentTextView));
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        assertFalse(session.audioOnly);
        // Built without an intent, so the screen can only show the session already current in
        // AVEngineKit.
        SingleCallActivity call = Robolectric.buildActivity(SingleCallActivity.class).setup().get();
        session.peerAccept();
        assertEquals(View.VISIBLE, call.findViewById(R.id.connectedActionContainer).getVisibility());
        assertTrue(call.findViewById(R.id.durationTextView).isShown());

        click(call.findViewById(R.id.muteAudioImageView));
        assertTrue(session.audioMuted);
        assertShowsOnVideo(call, R.id.muteAudioImageView);
        click(call.findViewById(R.id.switchCameraImageView));
        assertFalse(session.frontCamera);
        click(call.findViewById(R.id.shareScreenImageView));
        assertTrue(session.screenSharing);
        assertEquals(View.VISIBLE, call.findViewById(R.id.shareScreenTextView).getVisibility());
        click(call.findViewById(R.id.pip_video_view));
        assertTrue(((SingleVideoFragment) screen(call)).swapped);
        // The first tap on the full-screen video hides the controls; the second brings them back
        // so minimize can be tapped.
        click(call.findViewById(R.id.fullscreen_video_view));
        assertEquals(View.GONE, call.findViewById(R.id.connectedActionContainer).getVisibility());
        click(call.findViewById(R.id.fullscreen_video_view));
        // Minimizing must leave the activity running, unlike hang-up.
        click(call.findViewById(R.id.minimizeImageView));
        assertFalse(call.isFinishing());
        click(call.findViewById(R.id.connectedAudioOnlyImageView));
        assertTrue(session.audioOnly);
        assertTrue(screen(call) instanceof SingleAudioFragment);
    }
}

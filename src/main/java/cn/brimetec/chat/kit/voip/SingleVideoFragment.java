/*
 * Draws a one-to-one video call from the session of the hosting SingleCallActivity. showState
 * rebuilds every control from session.state and the session's flags, plus two local flags. swapped
 * trades the two feed containers' background colours, and controlsHidden hides the connected
 * controls. Handlers change the session or a local flag and then redraw; the activity also redraws
 * on each state change. The voice-only handlers ask the activity to rebuild its fragment, which
 * picks the voice screen when the session reports audio only.
 */
package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A video call: the peer's feed full screen and mine small (swapped by a tap on the small one),
 * the controls (hidden or shown by a tap on the big one), mute, switch camera, share the screen,
 * turn the call into voice only, accept, hang up, minimize.
 */
public class SingleVideoFragment extends Fragment {
    @BindView(R2.id.pip_video_view)
    FrameLayout pipVideoContainer;
    @BindView(R2.id.fullscreen_video_view)
    FrameLayout fullscreenVideoContainer;
    @BindView(R2.id.outgoingActionContainer)
    ViewGroup outgoingActionContainer;
    @BindView(R2.id.incomingActionContainer)
    ViewGroup incomingActionContainer;
    @BindView(R2.id.connectedActionContainer)
    ViewGroup connectedActionContainer;
    @BindView(R2.id.inviteeInfoContainer)
    ViewGroup inviteeInfoContainer;
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.muteAudioImageView)
    ImageView muteAudioImageView;
    @BindView(R2.id.nameTextView)
    TextView nameTextView;
    @BindView(R2.id.descTextView)
    TextView descTextView;
    @BindView(R2.id.durationTextView)
    TextView durationTextView;
    @BindView(R2.id.shareScreenTextView)
    TextView shareScreenTextView;
    private AVEngineKit.CallSession session;
    /** Whether my feed is the big one. */
    boolean swapped;
    /**
     * Toggled by a tap on the full-screen feed; it only affects the connected controls.
     */
    private boolean controlsHidden;
    private DurationTicker ticker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_video_fragment, container, false);
        ButterKnife.bind(this, view);
        session = ((SingleCallActivity) getActivity()).getSession();
        ticker = new DurationTicker(session, durationTextView);
        UserInfo peer = ChatManager.Instance().getUserInfo(session.conversation.target, false);
        nameTextView.setText(peer.displayName);
        Glide.with(this).load(peer.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        showState();
        return view;
    }

    void showState() {
        AVEngineKit.CallState state = session.state;
        boolean connected = state == AVEngineKit.CallState.Connected;
        outgoingActionContainer.setVisibility(state == AVEngineKit.CallState.Outgoing ? View.VISIBLE : View.GONE);
        incomingActionContainer.setVisibility(state == AVEngineKit.CallState.Incoming ? View.VISIBLE : View.GONE);
        // The connected controls show only while connected and not hidden. If they were hidden by
        // a tap while ringing, they start hidden once the call connects.
        connectedActionContainer.setVisibility(connected && !controlsHidden ? View.VISIBLE : View.GONE);
        // The peer's portrait covers the feed area only until the call connects.
        portraitImageView.setVisibility(connected ? View.GONE : View.VISIBLE);
        // Status reads "waiting for the other side to answer" when calling out and "invites you to
        // a video call" when ringing in; it is empty otherwise.
        descTextView.setText(state == AVEngineKit.CallState.Outgoing ? "等待对方接听"
                : state == AVEngineKit.CallState.Incoming ? "邀请你视频通话" : "");
        muteAudioImageView.setSelected(session.audioMuted);
        // The sharing notice is shown for exactly as long as the engine reports screen sharing.
        shareScreenTextView.setVisibility(session.screenSharing ? View.VISIBLE : View.GONE);
        // The two containers trade the same pair of colour constants, so every tap on the small
        // feed visibly flips them.
        fullscreenVideoContainer.setBackgroundColor(swapped ? 0xFF455A64 : 0xFF1E88E5);
        pipVideoContainer.setBackgroundColor(swapped ? 0xFF1E88E5 : 0xFF455A64);
        // Calling start() again restarts the one ticker rather than adding a second loop.
        if (connected) {
            ticker.start();
        } else {
            ticker.stop();
        }
    }

    @OnClick(R2.id.pip_video_view)
    void setSwappedFeeds() {
        // Only the local flag flips; nothing is sent to the engine.
        swapped = !swapped;
        showState();
    }

    @OnClick(R2.id.fullscreen_video_view)
    void toggleCallControlVisibility() {
        controlsHidden = !controlsHidden;
        showState();
    }

    @OnClick(R2.id.muteAudioImageView)
    void muteAudio() {
        session.muteAudio(!session.audioMuted);
        showState();
    }

    @OnClick(R2.id.acceptImageView)
    void accept() {
        // false answers with video.
        session.answerCall(false);
    }

    /** Accepts the video call as a voice call. */
    @OnClick(R2.id.incomingAudioOnlyImageView)
    void audioAccept() {
        // Answers with audio only, then asks the activity to rebuild. showFragment uses commitNow,
        // so this fragment's view is destroyed and its ticker stopped before the call returns.
        session.answerCall(true);
        ((SingleCallActivity) getActivity()).showFragment();
    }

    /** Turns the call into a voice call, ringing or connected. */
    @OnClick({R2.id.outgoingAudioOnlyImageView, R2.id.connectedAudioOnlyImageView})
    void audioCall() {
        // The same one-way switch serves both the ringing and the connected button. The rebuilt
        // screen depends on session.audioOnly as it stands when showFragment runs.
        session.setAudioOnly(true);
        ((SingleCallActivity) getActivity()).showFragment();
    }

    @OnClick({R2.id.connectedHangupImageView, R2.id.outgoingHangupImageView, R2.id.incomingHangupImageView})
    void hangUp() {
        // The activity closes itself in didCallEndWithReason; this handler only tells the engine.
        session.endCall();
    }

    @OnClick(R2.id.switchCameraImageView)
    void switchCamera() {
        // No redraw follows, as no displayed flag changes.
        session.switchCamera();
    }

    @OnClick(R2.id.shareScreenImageView)
    void shareScreen() {
        // Redraws so the sharing notice follows the new flag.
        session.setScreenSharing(!session.screenSharing);
        showState();
    }

    @OnClick(R2.id.minimizeImageView)
    void minimize() {
        getActivity().moveTaskToBack(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending tick before the view goes away.
        ticker.stop();
    }
}

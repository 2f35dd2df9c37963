/*
 * Draws a one-to-one voice call from the session held by the hosting SingleCallActivity; the cast
 * of getActivity() means it can only live in that activity. showState re-reads the session's state
 * and its mute and speaker flags, and sets the action containers and status text to match. The
 * activity calls showState again on each state change, and each handler that changes a flag calls
 * it afterwards. A DurationTicker runs only while the state is Connected, and it is stopped when
 * the view is destroyed.
 */
package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A voice call: the peer, what the call waits for or how long it has lasted, mute, speaker,
 * accept, hang up, minimize.
 */
public class SingleAudioFragment extends Fragment {
    @BindView(R2.id.backgroundImageView)
    ImageView backgroundImageView;
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.nameTextView)
    TextView nameTextView;
    @BindView(R2.id.muteImageView)
    ImageView muteImageView;
    @BindView(R2.id.speakerImageView)
    ImageView spearImageView;
    @BindView(R2.id.incomingActionContainer)
    ViewGroup incomingActionContainer;
    @BindView(R2.id.outgoingActionContainer)
    ViewGroup outgoingActionContainer;
    @BindView(R2.id.descTextView)
    TextView descTextView;
    @BindView(R2.id.durationTextView)
    TextView durationTextView;
    /**
     * Shared with the activity; this fragment ends it only through hangup.
     */
    private AVEngineKit.CallSession session;
    private DurationTicker ticker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_audio_fragment, container, false);
        ButterKnife.bind(this, view);
        // The activity finishes before adding any fragment when there is no current session, so
        // the session is non-null here.
        session = ((SingleCallActivity) getActivity()).getSession();
        ticker = new DurationTicker(session, durationTextView);
        UserInfo peer = ChatManager.Instance().getUserInfo(session.conversation.target, false);
        nameTextView.setText(peer.displayName);
        // The default avatar is shown while Glide loads the peer's portrait.
        Glide.with(this).load(peer.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        showState();
        return view;
    }

    void showState() {
        AVEngineKit.CallState state = session.state;
        // Outgoing and Connected share one action container, so a caller keeps the same controls
        // before and after the peer answers. Incoming has its own container, and any other state
        // hides both.
        outgoingActionContainer.setVisibility(state == AVEngineKit.CallState.Outgoing || state == AVEngineKit.CallState.Connected
                ? View.VISIBLE : View.GONE);
        incomingActionContainer.setVisibility(state == AVEngineKit.CallState.Incoming ? View.VISIBLE : View.GONE);
        // Status reads "waiting for the other side to answer" when calling out and "invites you to
        // a voice call" when ringing in. It is empty otherwise, including while connected, when
        // the duration view carries the time.
        descTextView.setText(state == AVEngineKit.CallState.Outgoing ? "等待对方接听"
                : state == AVEngineKit.CallState.Incoming ? "邀请你语音通话" : "");
        // The icons take their selected look from the engine's flags, not from local toggles, so
        // they show what the engine actually holds.
        muteImageView.setSelected(session.audioMuted);
        spearImageView.setSelected(session.speakerOn);
        // start() first removes any pending tick, so repeated showState calls while connected
        // restart one once-a-second loop rather than stacking several.
        if (state == AVEngineKit.CallState.Connected) {
            ticker.start();
        } else {
            ticker.stop();
        }
    }

    @OnClick(R2.id.muteImageView)
    void mute() {
        // Flips the engine's flag, then redraws; showState reads the flag back.
        session.muteAudio(!session.audioMuted);
        showState();
    }

    @OnClick(R2.id.speakerImageView)
    void speakerClick() {
        session.setSpeakerOn(!session.speakerOn);
        showState();
    }

    @OnClick({R2.id.incomingHangupImageView, R2.id.outgoingHangupImageView})
    void hangup() {
        session.endCall();
    }

    /** Accepts the call, by voice. */
    @OnClick(R2.id.acceptImageView)
    void onCallConnect() {
        // true answers with audio only, matching this screen; the Connected state then arrives
        // through the activity's didChangeState.
        session.answerCall(true);
    }

    /** The call goes on behind; the app's other screens come back. */
    @OnClick(R2.id.minimizeImageView)
    void minimize() {
        // true moves the task back even when this activity is not at its root; the session keeps
        // running.
        getActivity().moveTaskToBack(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending tick so it no longer writes into this view's text after the view is
        // gone.
        ticker.stop();
    }
}

/*
 * Stand-in for the chat SDK's call engine (cn.wildfirechat.avenginekit), a device-bound engine no
 * registry serves: it keeps call and conference sessions and their states and moves them as the
 * screens ask, with no audio or video device. What a peer does (calling me, accepting, hanging
 * up, joining a conference, raising a hand) is a call of its own. An ended call leaves its record
 * in the chat, as the engine does.
 */
package cn.wildfirechat.avenginekit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

public class AVEngineKit {
    public enum CallState {
        Idle, Outgoing, Incoming, Connected
    }

    public enum CallEndReason {
        Hangup, RemoteHangup, Declined, RemoteDeclined
    }

    public interface CallSessionCallback {
        void didChangeState(CallState state);

        void didCallEndWithReason(CallEndReason reason);
    }

    /** Hears of a call that comes in. */
    public interface OnIncomingCallListener {
        void onIncomingCall(CallSession session);
    }

    /** A booked or running conference. */
    public static class Conference {
        public String conferenceId;
        public String title;
        public String owner;
        public String password;
        public long startTime;
        public long endTime;
        public boolean audience;
        public boolean advance;
        public boolean allowSwitchMode;
        public boolean ended;
    }

    public class CallSession {
        public final String callId = UUID.randomUUID().toString();
        public final Conversation conversation;
        public final boolean conference;
        public final boolean outgoing;
        public CallState state;
        public boolean audioOnly;
        public boolean audioMuted;
        public boolean videoMuted;
        public boolean speakerOn;
        public boolean frontCamera = true;
        public boolean screenSharing;
        public boolean handUp;
        public long connectedTime;
        /** In a conference: who is in it, and whether each is muted. */
        public final Map<String, Boolean> participants = new LinkedHashMap<>();
        public final Set<String> handUps = new LinkedHashSet<>();
        public final Set<String> applyingUnmute = new LinkedHashSet<>();
        private CallSessionCallback callback;

        CallSession(Conversation conversation, boolean conference, boolean outgoing, boolean audioOnly) {
            this.conversation = conversation;
            this.conference = conference;
            this.outgoing = outgoing;
            this.audioOnly = audioOnly;
        }

        public void setCallback(CallSessionCallback callback) {
            this.callback = callback;
        }

        private void moveTo(CallState next) {
            state = next;
            if (next == CallState.Connected) {
                connectedTime = System.currentTimeMillis();
            }
            if (callback != null) {
                callback.didChangeState(next);
            }
        }

        /** Accepts an incoming call, as a voice call only or with video. */
        public void answerCall(boolean audioOnly) {
            if (state == CallState.Incoming) {
                this.audioOnly = this.audioOnly || audioOnly;
                moveTo(CallState.Connected);
            }
        }

        /** Ends the call (declines it while it rings). */
        public void endCall() {
            end(state == CallState.Incoming ? CallEndReason.Declined : CallEndReason.Hangup);
        }

        private void end(CallEndReason reason) {
            if (state == CallState.Idle) {
                return;
            }
            long connected = state == CallState.Connected ? connectedTime : 0;
            state = CallState.Idle;
            current = null;
            if (!conference) {
                CallStartMessageContent record = new CallStartMessageContent();
                record.callId = callId;
                record.audioOnly = audioOnly;
                record.connectTime = connected;
                record.endTime = connected == 0 ? 0 : System.currentTimeMillis();
                String me = ChatManager.Instance().getUserId();
                ChatManager.Instance().deliver(outgoing ? me : conversation.target, conversation, record);
            }
            if (callback != null) {
                callback.didCallEndWithReason(reason);
            }
        }

        public void muteAudio(boolean mute) {
            audioMuted = mute;
            if (conference) {
                participants.put(ChatManager.Instance().getUserId(), mute);
            }
        }

        public void muteVideo(boolean mute) {
            videoMuted = mute;
        }

        public void setAudioOnly(boolean audioOnly) {
            this.audioOnly = audioOnly;
        }

        public void switchCamera() {
            frontCamera = !frontCamera;
        }

        public void setSpeakerOn(boolean on) {
            speakerOn = on;
        }

        public void setScreenSharing(boolean sharing) {
            screenSharing = sharing;
        }

        public void raiseHand(boolean up) {
            handUp = up;
        }

        /** Whether I host this conference. */
        public boolean isHost() {
            Conference info = conferences.get(conversation.target);
            return info != null && ChatManager.Instance().getUserId().equals(info.owner);
        }

        /** The host mutes or unmutes every other participant. */
        public void muteAll(boolean mute) {
            for (String member : participants.keySet()) {
                if (!member.equals(ChatManager.Instance().getUserId())) {
                    participants.put(member, mute);
                }
            }
            if (!mute) {
                applyingUnmute.clear();
            }
        }

        /** The host lets a member who asked speak. */
        public void approveUnmute(String member) {
            applyingUnmute.remove(member);
            participants.put(member, false);
        }

        /** A participant's side: the member joins. */
        public void peerJoin(String member) {
            participants.put(member, audioMutedOnJoin());
        }

        private boolean audioMutedOnJoin() {
            Conference info = conferences.get(conversation.target);
            return info != null && info.audience;
        }

        /** A participant's side: the member raises a hand. */
        public void peerRaiseHand(String member) {
            handUps.add(member);
        }

        /** A participant's side: the member asks to speak. */
        public void peerApplyUnmute(String member) {
            applyingUnmute.add(member);
        }

        /** The peer's side: the callee accepts my call. */
        public void peerAccept() {
            if (state == CallState.Outgoing) {
                moveTo(CallState.Connected);
            }
        }

        /** The peer's side: the peer hangs up, or declines my call while it rings. */
        public void peerHangup() {
            end(state == CallState.Outgoing ? CallEndReason.RemoteDeclined : CallEndReason.RemoteHangup);
        }
    }

    private static AVEngineKit INST = new AVEngineKit();
    private CallSession current;
    private OnIncomingCallListener incomingCallListener;
    private final Map<String, Conference> conferences = new LinkedHashMap<>();

    public static AVEngineKit Instance() {
        return INST;
    }

    /** A new engine, as at the app's start. */
    public static void init(OnIncomingCallListener listener) {
        INST = new AVEngineKit();
        INST.incomingCallListener = listener;
    }

    public CallSession getCurrentSession() {
        return current;
    }

    /** Calls a user, by voice only or with video; null while another call goes on. */
    public CallSession startCall(String userId, boolean audioOnly) {
        if (current != null) {
            return null;
        }
        current = new CallSession(new Conversation(Conversation.ConversationType.Single, userId), false, true, audioOnly);
        current.state = CallState.Outgoing;
        return current;
    }

    /** A peer's side: the user calls me. */
    public CallSession receiveCall(String userId, boolean audioOnly) {
        current = new CallSession(new Conversation(Conversation.ConversationType.Single, userId), false, false, audioOnly);
        current.state = CallState.Incoming;
        if (incomingCallListener != null) {
            incomingCallListener.onIncomingCall(current);
        }
        return current;
    }

    /** Books a conference I own; returns it with its id. */
    public Conference createConference(String title, String password, long startTime, long endTime, boolean audience,
                                       boolean advance, boolean allowSwitchMode, String conferenceId) {
        Conference conference = new Conference();
        conference.conferenceId = conferenceId != null ? conferenceId : String.valueOf(100000 + conferences.size() * 7919 % 900000);
        conference.title = title;
        conference.owner = ChatManager.Instance().getUserId();
        conference.password = password;
        conference.startTime = startTime;
        conference.endTime = endTime;
        conference.audience = audience;
        conference.advance = advance;
        conference.allowSwitchMode = allowSwitchMode;
        conferences.put(conference.conferenceId, conference);
        return conference;
    }

    public Conference getConference(String conferenceId) {
        return conferences.get(conferenceId);
    }

    /** The conferences, booked or over. */
    public List<Conference> getConferences() {
        return new ArrayList<>(conferences.values());
    }

    /**
     * Enters a conference with the mic and camera as asked; null when there is no such
     * conference, the password is wrong or it is over.
     */
    public CallSession joinConference(String conferenceId, String password, boolean audioOn, boolean videoOn) {
        Conference conference = conferences.get(conferenceId);
        if (conference == null || conference.ended || current != null
                || conference.password != null && !conference.password.isEmpty() && !conference.password.equals(password)) {
            return null;
        }
        current = new CallSession(new Conversation(Conversation.ConversationType.ChatRoom, conferenceId), true, true, !videoOn);
        current.state = CallState.Connected;
        current.connectedTime = System.currentTimeMillis();
        current.audioMuted = !audioOn;
        current.videoMuted = !videoOn;
        current.participants.put(ChatManager.Instance().getUserId(), !audioOn);
        return current;
    }

    /** Leaves the conference; its host leaving ends it. */
    public void leaveConference(CallSession session) {
        if (session.isHost()) {
            conferences.get(session.conversation.target).ended = true;
        }
        session.end(CallEndReason.Hangup);
    }
}

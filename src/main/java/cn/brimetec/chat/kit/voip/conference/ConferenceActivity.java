/*
 * Hosts a conference session. onCreate finishes at once unless the engine's current session exists
 * and is a conference. Otherwise it loads the conference's details, registers for session
 * callbacks, enters the chat room named by the conversation target and shows ConferenceFragment.
 * Child fragments read the session and details through the package-private getters and push pages
 * through show. On end, a ConferenceEndRunnable is built with the conference fields, my user id
 * and both formatted times, and run at once.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.conference.model.ConferenceInfo;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * The conference going on: its controls, and in turn its participants or its chat (the
 * conference's chat room, entered with it). When the conference ends for me, it goes into my
 * history and the screen closes.
 */
public class ConferenceActivity extends AppCompatActivity implements AVEngineKit.CallSessionCallback {
    /**
     * Ignores both outcomes, for chat room joins and quits whose result does not matter; a failure
     * is dropped silently.
     */
    private static final GeneralCallback NO_RESULT = new GeneralCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFail(int errorCode) {
        }
    };

    private AVEngineKit.CallSession session;
    private ConferenceInfo conferenceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        session = AVEngineKit.Instance().getCurrentSession();
        // A plain call session, or none, closes the screen before any field is set.
        if (session == null || !session.conference) {
            finish();
            return;
        }
        // Details are fetched by the conversation target, which here serves as the conference id.
        conferenceInfo = ConferenceInfo.of(AVEngineKit.Instance().getConference(session.conversation.target));
        session.setCallback(this);
        // Enters the chat room under the conversation target; ConferenceMessageFragment later
        // reads and sends in that same conversation.
        ChatManager.Instance().joinChatRoom(session.conversation.target, NO_RESULT);
        // commitNow puts the controls in place before onCreate returns. With no back stack entry,
        // back from the controls leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new ConferenceFragment()).commitNow();
    }

    AVEngineKit.CallSession getSession() {
        return session;
    }

    ConferenceInfo getConferenceInfo() {
        return conferenceInfo;
    }

    /** Shows a part of the conference over its controls; back returns to them. */
    void show(Fragment fragment) {
        // The back stack entry makes back pop to the controls. The commit runs asynchronously,
        // unlike the commitNow in onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Left empty: ConferenceFragment redraws on creation, on resume and after its own toggles.
     */
    @Override
    public void didChangeState(AVEngineKit.CallState state) {
    }

    @Override
    public void didCallEndWithReason(AVEngineKit.CallEndReason reason) {
        String me = ChatManager.Instance().getUserId();
        // Start is session.connectedTime and end is now, both formatted as "yyyy-MM-dd HH:mm".
        // isSelfHost is true when my id equals the owner, and isRecord is always false.
        new ConferenceEndRunnable(this, reason, conferenceInfo.conferenceId, conferenceInfo.conferenceTitle, conferenceInfo.audience, me,
                String.valueOf(DateFormat.format("yyyy-MM-dd HH:mm", session.connectedTime)),
                String.valueOf(DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis())),
                me.equals(conferenceInfo.owner), false, conferenceInfo, session).run();
    }

    /**
     * Keeps the ended conference in my history ("conference" preferences, key "history", newest
     * first), then closes.
     */
    void didCallEndWithReason(AVEngineKit.CallEndReason reason, String conferenceId, String conferenceTitle, boolean isAudience, String userId,
                              String startTime, String endTime, boolean isSelfHost, boolean isRecord, ConferenceInfo conferenceInfo,
                              AVEngineKit.CallSession callSession) {
        // The whole history is one string under "history" in the private "conference" preferences.
        android.content.SharedPreferences history = getSharedPreferences("conference", Context.MODE_PRIVATE);
        // Builds "title (id) start - end".
        String line = conferenceTitle + " (" + conferenceId + ") " + startTime + " - " + endTime;
        // The new line is prepended with a newline. From an empty history, the stored value
        // becomes "T (42) S - E\n"; the next entry goes in front of it.
        history.edit().putString("history", line + "\n" + history.getString("history", "")).apply();
        // Quits the chat room by conferenceId, while onCreate joined it by the conversation
        // target.
        ChatManager.Instance().quitChatRoom(conferenceId, NO_RESULT);
        finish();
    }
}

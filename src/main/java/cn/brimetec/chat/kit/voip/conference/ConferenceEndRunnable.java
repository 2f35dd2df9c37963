/*
 * Holds every value of a conference call-end event in final fields so the event can be handed
 * around as a plain Runnable. When run, it passes all of them back to the activity's
 * didCallEndWithReason. The activity is the receiver and the other eleven values are the
 * arguments, in the same order the constructor takes them.
 */
package cn.brimetec.chat.kit.voip.conference;

import cn.brimetec.chat.kit.voip.conference.model.ConferenceInfo;
import cn.wildfirechat.avenginekit.AVEngineKit;

public final class ConferenceEndRunnable implements Runnable {
    /**
     * Receiver of the callback. The runnable keeps a strong reference to it for as long as the
     * runnable itself is held.
     */
    public final ConferenceActivity activity;
    public final AVEngineKit.CallEndReason reason;
    public final String conferenceId;
    public final String conferenceTitle;
    public final boolean isAudience;
    public final String userId;
    public final String startTime;
    public final String endTime;
    public final boolean isSelfHost;
    public final boolean isRecord;
    public final ConferenceInfo conferenceInfo;
    public final AVEngineKit.CallSession callSession;
    /**
     * Stores each argument as given, with no null checks. A null activity is only noticed when run
     * throws a NullPointerException.
     */
    public ConferenceEndRunnable(ConferenceActivity activity, AVEngineKit.CallEndReason reason, String conferenceId, String conferenceTitle, boolean isAudience, String userId, String startTime, String endTime, boolean isSelfHost, boolean isRecord, ConferenceInfo conferenceInfo, AVEngineKit.CallSession callSession) {
        this.activity = activity;
        this.reason = reason;
        this.conferenceId = conferenceId;
        this.conferenceTitle = conferenceTitle;
        this.isAudience = isAudience;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSelfHost = isSelfHost;
        this.isRecord = isRecord;
        this.conferenceInfo = conferenceInfo;
        this.callSession = callSession;
    }

    /**
     * Hands the captured call-end state back to the activity.
     */
    @Override
    public final void run() {
        // Nothing is cleared after the call, so running the same instance again repeats the
        // callback with identical values.
        activity.didCallEndWithReason(reason,conferenceId,conferenceTitle,isAudience,userId,startTime,endTime,isSelfHost,isRecord,conferenceInfo,callSession);
    }
}

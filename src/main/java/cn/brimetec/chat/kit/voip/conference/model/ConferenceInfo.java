/*
 * Serializable copy of an engine conference, so it can be put into an Intent extra or a Bundle.
 * of() copies each field, with the engine's title stored as conferenceTitle.
 */
package cn.brimetec.chat.kit.voip.conference.model;

import java.io.Serializable;

import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * A conference as the screens show it: id, title, owner, password, times and modes.
 */
public class ConferenceInfo implements Serializable {
    public String conferenceId;
    public String conferenceTitle;
    public String owner;
    public String password;
    public long startTime;
    public long endTime;
    public boolean audience;
    public boolean advance;
    public boolean allowSwitchMode;

    /**
     * Strings and primitives are copied, so later changes to the engine object do not reach this
     * copy; a null conference throws NullPointerException.
     */
    public static ConferenceInfo of(AVEngineKit.Conference conference) {
        ConferenceInfo info = new ConferenceInfo();
        info.conferenceId = conference.conferenceId;
        info.conferenceTitle = conference.title;
        info.owner = conference.owner;
        info.password = conference.password;
        info.startTime = conference.startTime;
        info.endTime = conference.endTime;
        info.audience = conference.audience;
        info.advance = conference.advance;
        info.allowSwitchMode = conference.allowSwitchMode;
        return info;
    }
}

/*
 * Wraps a PC online-status record as a status notification so it can be compared by value.
 * Equality and hashing combine the parent's state with the wrapped record, and two null records
 * count as equal.
 */
package cn.brimetec.chat.kit.conversationlist.notification;

import cn.wildfirechat.model.PCOnlineInfo;

public class PCOnlineStatusNotification extends StatusNotification {
    private PCOnlineInfo pcOnlineInfo;

    public PCOnlineStatusNotification(PCOnlineInfo pcOnlineInfo) {
        this.pcOnlineInfo = pcOnlineInfo;
    }

    public PCOnlineInfo getPcOnlineInfo() {
        return pcOnlineInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PCOnlineStatusNotification that = (PCOnlineStatusNotification) o;

        return pcOnlineInfo != null ? pcOnlineInfo.equals(that.pcOnlineInfo) : that.pcOnlineInfo == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the usual 31-multiplier mix; a null record adds 0, which keeps the hash consistent
        // with equals.
        result = 31 * result + (pcOnlineInfo != null ? pcOnlineInfo.hashCode() : 0);
        return result;
    }
}

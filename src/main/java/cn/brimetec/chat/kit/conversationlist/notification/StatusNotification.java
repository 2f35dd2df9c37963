package cn.brimetec.chat.kit.conversationlist.notification;

/**
 * A state shown above the conversation list (a PC online, ...). Two of the same kind are equal;
 * kinds add their own fields to that.
 */
public abstract class StatusNotification {
    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}

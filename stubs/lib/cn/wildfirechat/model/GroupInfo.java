/*
 * Stand-in for the chat SDK's group model: the fields the app reads.
 */
package cn.wildfirechat.model;

public class GroupInfo {
    public String target;
    public String name;
    public String portrait;
    public String owner;
    /** Who may join: 0 anyone, 1 invited by members, 2 invited by managers. */
    public int joinType;
    /** 1 when the group can be found by search. */
    public int searchable;
    /** 1 when new members see the earlier messages. */
    public int historyMessage;
    /** 1 when only managers and allowed members may speak. */
    public int mute;
    /** 1 when members may not chat with each other privately. */
    public int privateChat;

    public GroupInfo(String target) {
        this.target = target;
    }
}

/*
 * Stand-in for the chat SDK's friend request: who asked whom, why, and whether it was accepted.
 */
package cn.wildfirechat.model;

public class FriendRequest {
    public String from;
    public String target;
    public String reason;
    /** 0 waiting, 1 accepted. */
    public int status;
    /** 0 unread, 1 read. */
    public int readStatus;
    public long timestamp;
}

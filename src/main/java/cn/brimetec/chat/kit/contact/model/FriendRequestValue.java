package cn.brimetec.chat.kit.contact.model;

/**
 * The friend-request header's value: how many requests were unread when it was made.
 */
public class FriendRequestValue extends HeaderValue {
    public FriendRequestValue(int unreadCount) {
        super(unreadCount, false);
    }
}

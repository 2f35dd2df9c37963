/*
 * Stand-in for the chat SDK's conversation summary (cn.wildfirechat.model.ConversationInfo).
 */
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationInfo {
    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public int unreadCount;
    public boolean isTop;
    public boolean isSilent;
}

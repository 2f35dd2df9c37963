/*
 * Stand-in for the chat SDK's message status: a sent message is sending, sent or failed; a
 * received one is unread, read, or (voice) played.
 */
package cn.wildfirechat.message.core;

public enum MessageStatus {
    Sending, Sent, Send_Failure, Unread, Readed, Played
}

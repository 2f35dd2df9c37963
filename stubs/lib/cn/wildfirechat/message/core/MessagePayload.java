/*
 * Stand-in for the chat SDK's wire form of a message content.
 */
package cn.wildfirechat.message.core;

public class MessagePayload {
    public int type;
    public String searchableContent;
    public String content;
    public byte[] binaryContent;
    public String extra;
    public String localMediaPath;
    public String remoteMediaUrl;
}

/*
 * Stand-in for the chat SDK's channel model: the fields the app reads.
 */
package cn.wildfirechat.model;

public class ChannelInfo {
    public String channelId;
    public String name;
    public String portrait;
    public String desc;
    public String owner;

    public ChannelInfo(String channelId) {
        this.channelId = channelId;
    }
}

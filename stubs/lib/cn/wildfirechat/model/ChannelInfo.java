/*
 * Stand-in for the chat SDK's channel model: the fields the app reads.
 */
package cn.wildfirechat.model;

import java.util.ArrayList;
import java.util.List;

public class ChannelInfo {
    public String channelId;
    public String name;
    public String portrait;
    public String desc;
    public String owner;
    /** The entries of the channel's menu in its conversation. */
    public final List<Menu> menus = new ArrayList<>();

    public ChannelInfo(String channelId) {
        this.channelId = channelId;
    }

    /** A menu entry: its name and the link it opens. */
    public static class Menu {
        public final String name;
        public final String url;

        public Menu(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}

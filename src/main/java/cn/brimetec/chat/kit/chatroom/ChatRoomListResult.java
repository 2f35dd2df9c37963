package cn.brimetec.chat.kit.chatroom;

/**
 * A chat room as the server lists it: its chat id, title, portrait, and how many are in it.
 */
public class ChatRoomListResult {
    private final int id;
    private final String cid;
    private final String title;
    private final String portrait;
    private final String state;

    public ChatRoomListResult(int id, String cid, String title, String portrait, String state) {
        this.id = id;
        this.cid = cid;
        this.title = title;
        this.portrait = portrait;
        this.state = state;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getState() {
        return state;
    }
}

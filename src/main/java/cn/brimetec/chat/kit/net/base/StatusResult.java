package cn.brimetec.chat.kit.net.base;

/**
 * The envelope every server reply comes in: code 0 for success, otherwise a message.
 */
public class StatusResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

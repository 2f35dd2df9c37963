/*
 * Stand-in for the chat SDK's message direction: sent by me (0) or received (1).
 */
package cn.wildfirechat.message.core;

public enum MessageDirection {
    Send(0), Receive(1);

    private final int value;

    MessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

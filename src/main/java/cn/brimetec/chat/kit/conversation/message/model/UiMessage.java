package cn.brimetec.chat.kit.conversation.message.model;

import cn.wildfirechat.message.Message;

/**
 * A message as the conversation screen shows it: the message, whether its voice is playing and
 * whether it is picked in multi-select.
 */
public class UiMessage {
    public Message message;
    public boolean isPlaying;
    public boolean isChecked;

    public UiMessage(Message message) {
        this.message = message;
    }
}

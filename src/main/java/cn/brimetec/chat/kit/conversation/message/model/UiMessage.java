package cn.brimetec.chat.kit.conversation.message.model;

import cn.wildfirechat.message.Message;

/**
 * A message as the conversation screen shows it: the message and whether its voice is playing.
 */
public class UiMessage {
    public Message message;
    public boolean isPlaying;

    public UiMessage(Message message) {
        this.message = message;
    }
}

/*
 * Stand-in for the chat SDK's plain notification: a line of text shown in the middle of a chat.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 90, flag = PersistFlag.Persist)
public class TipNotificationContent extends MessageContent {
    public String tip;

    public TipNotificationContent() {
    }

    public TipNotificationContent(String tip) {
        this.tip = tip;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = tip;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        tip = payload.content;
        extra = payload.extra;
    }

    @Override
    public String digest(Message message) {
        return tip;
    }
}

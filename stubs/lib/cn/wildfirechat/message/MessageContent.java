/*
 * Stand-in for the chat SDK's message content base: a content encodes itself into a payload and
 * decodes from one; its type number comes from its @ContentTag.
 */
package cn.wildfirechat.message;

import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

public abstract class MessageContent implements Parcelable {
    public String extra;

    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        payload.type = getClass().getAnnotation(ContentTag.class).type();
        payload.extra = extra;
        return payload;
    }

    public abstract void decode(MessagePayload payload);

    public abstract String digest(Message message);
}

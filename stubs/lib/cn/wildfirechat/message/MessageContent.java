/*
 * Stand-in for the chat SDK's message content base: a content encodes itself into a payload and
 * decodes from one; its type number comes from its @ContentTag. In a parcel a content travels as
 * its class name and payload.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeTo(this, dest);
    }

    /**
     * Writes a content as its class name and payload, whatever its own parcel form.
     */
    static void writeTo(MessageContent content, Parcel dest) {
        MessagePayload payload = content.encode();
        dest.writeString(content.getClass().getName());
        dest.writeInt(payload.type);
        dest.writeString(payload.searchableContent);
        dest.writeString(payload.content);
        dest.writeByteArray(payload.binaryContent);
        dest.writeString(payload.extra);
        dest.writeString(payload.localMediaPath);
        dest.writeString(payload.remoteMediaUrl);
    }

    /**
     * Reads a content that writeTo wrote.
     */
    static MessageContent readFrom(Parcel in) {
        String className = in.readString();
        MessagePayload payload = new MessagePayload();
        payload.type = in.readInt();
        payload.searchableContent = in.readString();
        payload.content = in.readString();
        payload.binaryContent = in.createByteArray();
        payload.extra = in.readString();
        payload.localMediaPath = in.readString();
        payload.remoteMediaUrl = in.readString();
        try {
            MessageContent content = (MessageContent) Class.forName(className).getConstructor().newInstance();
            content.decode(payload);
            return content;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

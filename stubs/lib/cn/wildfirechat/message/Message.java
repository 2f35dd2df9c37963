/*
 * Stand-in for the chat SDK's message: a content sent by a user into a conversation.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;

/**
 * Unlike the SDK's Message, this stub has no messageUid, so a parcel carries only the fields
 * written below.
 */
public class Message implements Parcelable {
    public long messageId;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction = MessageDirection.Send;
    public MessageStatus status = MessageStatus.Sending;
    public long serverTime;

    public Message() {
    }

    protected Message(Parcel in) {
        messageId = in.readLong();
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        sender = in.readString();
        content = in.readInt() == 0 ? null : MessageContent.readFrom(in);
        direction = MessageDirection.values()[in.readInt()];
        status = MessageStatus.values()[in.readInt()];
        serverTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(messageId);
        dest.writeParcelable(conversation, flags);
        dest.writeString(sender);
        dest.writeInt(content == null ? 0 : 1);
        if (content != null) {
            MessageContent.writeTo(content, dest);
        }
        dest.writeInt(direction.ordinal());
        dest.writeInt(status.ordinal());
        dest.writeLong(serverTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}

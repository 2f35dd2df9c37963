/*
 * Carries one comment on a feed as message content of type 502, flagged Persist_And_Count. encode
 * writes all eight fields into a JSON object stored as the payload's binary content and copies the
 * text into searchableContent; decode reads the same keys back. The comment type uses the JSON key
 * "type". writeToParcel and the Parcel constructor move the same fields in the same order, so the
 * two must be changed together. digest returns null.
 */
package cn.wildfirechat.moment.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 502, flag = PersistFlag.Persist_And_Count)
public class FeedCommentMessageContent extends MessageContent {
    public long feedId;
    public long commentId;
    public String sender;
    /**
     * Stored in JSON under the key "type", not "commentType", in both encode and decode.
     */
    public int commentType;
    public String text;
    public String replyTo;
    public String extra;
    public long serverTime;

    public FeedCommentMessageContent() {
    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            // The bytes are turned into text with the platform default charset, matching
            // getBytes() in encode. Only JSONException is caught, so a null binaryContent throws
            // NullPointerException out of decode.
            JSONObject object = new JSONObject(new String(payload.binaryContent));
            // The opt getters never throw for missing keys: absent numbers become 0 and absent
            // strings become empty strings. A parse failure leaves every field as it was before
            // the call.
            this.feedId = object.optLong("feedId");
            this.commentId = object.optLong("commentId");
            this.sender = object.optString("sender");
            this.commentType = object.optInt("type");
            this.text = object.optString("text");
            this.replyTo = object.optString("replyTo");
            this.extra = object.optString("extra");
            this.serverTime = object.optLong("serverTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MessagePayload encode() {
        // The base payload comes from the superclass; this method only fills in searchableContent
        // and binaryContent.
        MessagePayload payload = super.encode();

        payload.searchableContent = text;
        JSONObject object = new JSONObject();
        try {
            object.put("feedId", feedId);
            object.put("commentId", commentId);
            // org.json drops a key when put is given a null value. A null sender, text, replyTo or
            // extra is therefore left out of the JSON and decodes as an empty string.
            object.put("sender", sender);
            object.put("type", commentType);
            object.put("text", text);
            object.put("replyTo", replyTo);
            object.put("extra", extra);
            object.put("serverTime", serverTime);
            // Converted with the platform default charset, the same one decode uses. If
            // serialization fails, binaryContent keeps whatever super.encode() put there.
            payload.binaryContent = object.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public String digest(Message message) {
        return null;
    }

    public long getCommentId() {
        return commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getExtra() {
        return extra;
    }

    public long getFeedId() {
        return feedId;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getSender() {
        return sender;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getText() {
        return text;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format for the Parcel: long, long, string, int, string, string,
        // string, long. The Parcel constructor must read in exactly this order.
        dest.writeLong(this.feedId);
        dest.writeLong(this.commentId);
        dest.writeString(this.sender);
        dest.writeInt(this.commentType);
        dest.writeString(this.text);
        dest.writeString(this.replyTo);
        dest.writeString(this.extra);
        dest.writeLong(this.serverTime);
    }

    /**
     * Rebuilds the object from a Parcel by reading fields in the order writeToParcel wrote them.
     */
    public FeedCommentMessageContent(Parcel in) {
        this.feedId = in.readLong();
        this.commentId = in.readLong();
        this.sender = in.readString();
        this.commentType = in.readInt();
        this.text = in.readString();
        this.replyTo = in.readString();
        this.extra = in.readString();
        this.serverTime = in.readLong();
    }

    /**
     * Android uses this factory to recreate instances and arrays from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<FeedCommentMessageContent> CREATOR = new Parcelable.Creator<FeedCommentMessageContent>() {
        @Override
        public FeedCommentMessageContent createFromParcel(Parcel source) {
            return new FeedCommentMessageContent(source);
        }

        @Override
        public FeedCommentMessageContent[] newArray(int size) {
            return new FeedCommentMessageContent[size];
        }
    };
}

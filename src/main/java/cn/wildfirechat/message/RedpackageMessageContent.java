package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/**
 * A red packet sent into a chat: the server composes it, with the packet's JSON (id, type,
 * remark, cover, totalMoney, and for a group packet groupId and num) in extra.
 */
@ContentTag(type = 1001, flag = PersistFlag.Persist_And_Count)
public class RedpackageMessageContent extends MessageContent {

    public RedpackageMessageContent() {
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = digest(null);
        payload.binaryContent = extra == null ? null : extra.getBytes();
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        extra = payload.binaryContent == null ? null : new String(payload.binaryContent);
    }

    /**
     * "[红包]" and the packet's remark.
     */
    @Override
    public String digest(Message message) {
        try {
            return "[红包]" + new JSONObject(extra).optString("remark");
        } catch (JSONException | NullPointerException e) {
            return "[红包]";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extra);
    }

    protected RedpackageMessageContent(Parcel in) {
        extra = in.readString();
    }

    public static final Parcelable.Creator<RedpackageMessageContent> CREATOR = new Parcelable.Creator<RedpackageMessageContent>() {
        @Override
        public RedpackageMessageContent createFromParcel(Parcel source) {
            return new RedpackageMessageContent(source);
        }

        @Override
        public RedpackageMessageContent[] newArray(int size) {
            return new RedpackageMessageContent[size];
        }
    };
}

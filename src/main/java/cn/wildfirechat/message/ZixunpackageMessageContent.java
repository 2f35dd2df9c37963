/*
 * Carries a shared news item in a chat message as its id, title and the inherited extra. The item
 * travels two ways: encode packs the fields into the payload as JSON text and decode unpacks it,
 * while writeToParcel and the Parcel constructor copy the same three strings when the content is
 * passed between Android components. The title also serves as the message's searchable text and
 * its digest.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/**
 * A news item shared into a chat: its id and title, and the item's JSON in extra.
 */
@ContentTag(type = 1002, flag = PersistFlag.Persist_And_Count)
public class ZixunpackageMessageContent extends MessageContent {
    public String id;
    public String title;

    public ZixunpackageMessageContent() {
    }

    public ZixunpackageMessageContent(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // Search over this message matches the title only, not the id or extra.
        payload.searchableContent = title;
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("title", title);
            // Android's JSONObject.put drops the key when the value is null, so a null id or extra
            // is simply absent from the JSON.
            object.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getBytes and decode's new String both use the platform's default charset, so the two
        // sides agree only while that charset matches.
        payload.binaryContent = object.toString().getBytes();
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            JSONObject object = new JSONObject(new String(payload.binaryContent));
            // A missing key reads back as null for id and extra, restoring what encode left out; a
            // missing title becomes "" instead, so a null title does not round-trip.
            id = object.optString("id", null);
            title = object.optString("title");
            extra = object.optString("extra", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        // The digest is the bare title, which may be null or "".
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(extra);
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * would swap the fields.
     */
    protected ZixunpackageMessageContent(Parcel in) {
        id = in.readString();
        title = in.readString();
        extra = in.readString();
    }

    public static final Parcelable.Creator<ZixunpackageMessageContent> CREATOR = new Parcelable.Creator<ZixunpackageMessageContent>() {
        @Override
        public ZixunpackageMessageContent createFromParcel(Parcel source) {
            return new ZixunpackageMessageContent(source);
        }

        @Override
        public ZixunpackageMessageContent[] newArray(int size) {
            return new ZixunpackageMessageContent[size];
        }
    };
}

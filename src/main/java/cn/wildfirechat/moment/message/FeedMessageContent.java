/*
 * Carries a feed post as message content of type 501, flagged Persist_And_Count. encode puts the
 * text in searchableContent and writes the other fields as compact JSON in binaryContent: "t"
 * holds the type, "s" the sender, "ms" the media as "m"/"w"/"h" objects, "to" and "ex" the user
 * lists, and "e" the extra. decode reads the same keys but takes the text from searchableContent.
 * Lists are written only when non-empty and rebuilt only when non-empty, so an empty list comes
 * back as null. The Parcel path carries the same fields in a fixed order that writeToParcel and
 * the Parcel constructor share.
 */
package cn.wildfirechat.moment.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.moment.model.FeedEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 501, flag = PersistFlag.Persist_And_Count)
public class FeedMessageContent extends MessageContent {
    public long feedId;
    public String text;
    public List<FeedEntry> medias;
    public String sender;
    // 仅发给列表中的人
    public List<String> toUsers;
    // 不发给列表中的人
    public List<String> excludeUsers;
    /**
     * Stored in JSON under the key "t".
     */
    public int feedType;
    public String extra;

    public FeedMessageContent() {
    }

    @Override
    public void decode(MessagePayload payload) {
        // The text is taken from searchableContent rather than from the JSON "c" key. It is set
        // before parsing, so it survives a JSON failure.
        this.text = payload.searchableContent;
        try {
            JSONObject object = new JSONObject(new String(payload.binaryContent));
            this.feedId = object.optLong("feedId");
            this.feedType = object.optInt("t");
            this.sender = object.optString("s");

            // medias stays null when "ms" is missing or empty. For example, {"ms":[]} leaves
            // medias null rather than an empty list.
            JSONArray medias = object.optJSONArray("ms");
            if (medias != null && medias.length() > 0) {
                this.medias = new ArrayList<>();
                for (int i = 0; i < medias.length(); i++) {
                    JSONObject jsonObject = medias.optJSONObject(i);
                    // Only URL, width and height travel in this payload. thumbUrl, which Feed
                    // reads under "t", is not part of it.
                    FeedEntry entry = new FeedEntry();
                    entry.mediaUrl = jsonObject.optString("m");
                    entry.mediaWidth = jsonObject.optInt("w");
                    entry.mediaHeight = jsonObject.optInt("h");
                    this.medias.add(entry);
                }
            }
            JSONArray toUsers = object.optJSONArray("to");
            if (toUsers != null && toUsers.length() > 0) {
                this.toUsers = new ArrayList<>();
                for (int i = 0; i < toUsers.length(); i++) {
                    // A JSONException here skips the rest of decode, so excludeUsers and extra
                    // stay unset.
                    this.toUsers.add(toUsers.getString(i));
                }
            }

            JSONArray exUsers = object.optJSONArray("ex");
            if (exUsers != null && exUsers.length() > 0) {
                this.excludeUsers = new ArrayList<>();
                for (int i = 0; i < exUsers.length(); i++) {
                    this.excludeUsers.add(exUsers.getString(i));
                }
            }

            // A missing "e" gives an empty string, which matches encode leaving the key out when
            // extra is empty.
            this.extra = object.optString("e");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();

        // decode reads the text back from searchableContent, so this assignment is what preserves
        // it.
        payload.searchableContent = text;
        try {
            JSONObject object = new JSONObject();
            object.put("feedId", feedId);
            object.put("t", feedType);
            object.put("s", sender);
            // putOpt skips a null text. The "c" key is written but never read by decode here.
            object.putOpt("c", text);
            if (medias != null && medias.size() > 0) {
                JSONArray array = new JSONArray();
                for (FeedEntry media : medias) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("m", media.mediaUrl);
                    jsonObject.put("w", media.mediaWidth);
                    jsonObject.put("h", media.mediaHeight);
                    array.put(jsonObject);
                }
                object.put("ms", array);
            }

            if (toUsers != null && !toUsers.isEmpty()) {
                JSONArray array = new JSONArray();
                for (String user : toUsers) {
                    array.put(user);
                }
                object.put("to", array);
            }

            if (excludeUsers != null && !excludeUsers.isEmpty()) {
                JSONArray array = new JSONArray();
                for (String user : excludeUsers) {
                    array.put(user);
                }
                object.put("ex", array);
            }

            // extra is omitted when it is null or empty. Either way decode yields an empty string.
            if (!TextUtils.isEmpty(extra)) {
                object.put("e", extra);
            }

            // toUsers is also written under "mu", the key Feed.fromJsonObject reads as
            // mentionedUser. putOpt leaves the key out when toUsers is null, and decode here does
            // not read it.
            object.putOpt("mu", toUsers);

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

    public List<String> getExcludeUsers() {
        return excludeUsers;
    }

    public String getExtra() {
        return extra;
    }

    public long getFeedId() {
        return feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public List<FeedEntry> getMedias() {
        return medias;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public List<String> getToUsers() {
        return toUsers;
    }

    public void setExcludeUsers(List<String> excludeUsers) {
        this.excludeUsers = excludeUsers;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setMedias(List<FeedEntry> medias) {
        this.medias = medias;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToUsers(List<String> toUsers) {
        this.toUsers = toUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.feedId);
        dest.writeString(this.text);
        // The Android Parcel list calls write a marker for a null list. createTypedArrayList and
        // createStringArrayList then return null, so null lists round-trip as null.
        dest.writeTypedList(this.medias);
        dest.writeString(this.sender);
        dest.writeStringList(this.toUsers);
        dest.writeStringList(this.excludeUsers);
        dest.writeString(this.extra);
        // feedType is written last here, unlike its place in the field list. The Parcel
        // constructor reads it last too.
        dest.writeInt(this.feedType);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Media entries are rebuilt through
     * FeedEntry.CREATOR.
     */
    public FeedMessageContent(Parcel in) {
        this.feedId = in.readLong();
        this.text = in.readString();
        this.medias = in.createTypedArrayList(FeedEntry.CREATOR);
        this.sender = in.readString();
        this.toUsers = in.createStringArrayList();
        this.excludeUsers = in.createStringArrayList();
        this.extra = in.readString();
        this.feedType = in.readInt();
    }

    /**
     * Android uses this factory to recreate instances and arrays from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<FeedMessageContent> CREATOR = new Parcelable.Creator<FeedMessageContent>() {
        @Override
        public FeedMessageContent createFromParcel(Parcel source) {
            return new FeedMessageContent(source);
        }

        @Override
        public FeedMessageContent[] newArray(int size) {
            return new FeedMessageContent[size];
        }
    };
}

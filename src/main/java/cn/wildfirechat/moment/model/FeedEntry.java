/*
 * Describes one media item of a feed (its address, pixel size and thumbnail address) and makes it
 * Parcelable. The Parcel constructor and writeToParcel must stay in step, field by field.
 */
package cn.wildfirechat.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video of a feed: its address, size and thumbnail.
 */
public class FeedEntry implements Parcelable {
    public String mediaUrl;
    public int mediaWidth;
    public int mediaHeight;
    public String thumbUrl;

    public FeedEntry() {
    }

    /**
     * Reads the string, int, int, string sequence that writeToParcel writes; adding a field means
     * adding it to both, in the same position.
     */
    protected FeedEntry(Parcel in) {
        mediaUrl = in.readString();
        mediaWidth = in.readInt();
        mediaHeight = in.readInt();
        thumbUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaUrl);
        dest.writeInt(mediaWidth);
        dest.writeInt(mediaHeight);
        dest.writeString(thumbUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedEntry> CREATOR = new Creator<FeedEntry>() {
        @Override
        public FeedEntry createFromParcel(Parcel in) {
            return new FeedEntry(in);
        }

        @Override
        public FeedEntry[] newArray(int size) {
            return new FeedEntry[size];
        }
    };
}

/*
 * Stand-in for the chat SDK's PC session model: a PC client logged in as me, and since when.
 */
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PCOnlineInfo implements Parcelable {
    public final String clientId;
    public final long timestamp;

    public PCOnlineInfo(String clientId, long timestamp) {
        this.clientId = clientId;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PCOnlineInfo && clientId.equals(((PCOnlineInfo) o).clientId);
    }

    @Override
    public int hashCode() {
        return clientId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeLong(timestamp);
    }

    public static final Creator<PCOnlineInfo> CREATOR = new Creator<PCOnlineInfo>() {
        @Override
        public PCOnlineInfo createFromParcel(Parcel in) {
            return new PCOnlineInfo(in.readString(), in.readLong());
        }

        @Override
        public PCOnlineInfo[] newArray(int size) {
            return new PCOnlineInfo[size];
        }
    };
}

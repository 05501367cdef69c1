/*
 * Parcelable channel record that nests its owner; it is written and read field by field in one
 * fixed order.
 */
package com.drarolia.player.views.shorts.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortsChannelModel implements Parcelable {
    public String channel_id;
    public String channel_name;
    public String category;
    public Integer subscriber_count;
    public ShortsOwnerModel owner;

    protected ShortsChannelModel(Parcel in) {
        channel_id = in.readString();
        channel_name = in.readString();
        category = in.readString();
        // A presence byte comes before subscriber_count so that null survives the round trip: 0
        // means null, and 1 means an int follows.
        if (in.readByte() == 0) {
            subscriber_count = null;
        } else {
            subscriber_count = in.readInt();
        }
        // The owner is read through its own CREATOR, and the class loader lets the parcel find
        // ShortsOwnerModel.
        owner = in.readParcelable(ShortsOwnerModel.class.getClassLoader());
    }

    /**
     * Must follow the constructor's read order exactly, or every later field is read from the
     * wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel_id);
        dest.writeString(channel_name);
        dest.writeString(category);
        if (subscriber_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subscriber_count);
        }
        dest.writeParcelable(owner, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortsChannelModel> CREATOR = new Creator<ShortsChannelModel>() {
        @Override
        public ShortsChannelModel createFromParcel(Parcel in) {
            return new ShortsChannelModel(in);
        }

        @Override
        public ShortsChannelModel[] newArray(int size) {
            return new ShortsChannelModel[size];
        }
    };
}

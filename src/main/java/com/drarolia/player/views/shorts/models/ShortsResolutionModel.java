/*
 * Parcelable description of one playable rendition: its size, session, stream URL and storage id.
 */
package com.drarolia.player.views.shorts.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortsResolutionModel implements Parcelable {
    public Integer width;
    public Integer height;
    public String session_id;
    public String https_url;
    public String storage_id;

    protected ShortsResolutionModel(Parcel in) {
        // width and height each carry a 0/1 presence byte so null is kept, and the three strings
        // follow in this order in both directions.
        if (in.readByte() == 0) {
            width = null;
        } else {
            width = in.readInt();
        }
        if (in.readByte() == 0) {
            height = null;
        } else {
            height = in.readInt();
        }
        session_id = in.readString();
        https_url = in.readString();
        storage_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (width == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(width);
        }
        if (height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(height);
        }
        dest.writeString(session_id);
        dest.writeString(https_url);
        dest.writeString(storage_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortsResolutionModel> CREATOR = new Creator<ShortsResolutionModel>() {
        @Override
        public ShortsResolutionModel createFromParcel(Parcel in) {
            return new ShortsResolutionModel(in);
        }

        @Override
        public ShortsResolutionModel[] newArray(int size) {
            return new ShortsResolutionModel[size];
        }
    };

    public String getPlayUrl() {
        return https_url + "?session=" + session_id;
    }
}

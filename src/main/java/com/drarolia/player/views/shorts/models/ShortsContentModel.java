/*
 * Parcelable record of one shorts item: its ids, thumbnail parts, counters, the viewer's vote and
 * its channel. The parcel constructor and writeToParcel keep the same field order, and a 0/1
 * presence byte comes before each nullable Integer.
 */
package com.drarolia.player.views.shorts.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortsContentModel implements Parcelable {
    public String content_id;
    public String title;
    public String thumb_bucket_url;
    public String thumb_img;
    public Integer view_count;
    public Integer like_count;
    public Integer unlike_count;
    public String like_me;
    public Integer created;
    public ShortsChannelModel channel;

    protected ShortsContentModel(Parcel in) {
        content_id = in.readString();
        title = in.readString();
        thumb_bucket_url = in.readString();
        thumb_img = in.readString();
        // A 0 flag restores null and a 1 flag means the int follows, so like_count 5 is written as
        // byte 1, then 5.
        if (in.readByte() == 0) {
            view_count = null;
        } else {
            view_count = in.readInt();
        }
        if (in.readByte() == 0) {
            like_count = null;
        } else {
            like_count = in.readInt();
        }
        if (in.readByte() == 0) {
            unlike_count = null;
        } else {
            unlike_count = in.readInt();
        }
        // The viewer's vote string, compared against the LikeType names and kept as is, null
        // included.
        like_me = in.readString();
        if (in.readByte() == 0) {
            created = null;
        } else {
            created = in.readInt();
        }
        // Reads the nested channel, which in turn reads its owner.
        channel = in.readParcelable(ShortsChannelModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content_id);
        dest.writeString(title);
        dest.writeString(thumb_bucket_url);
        dest.writeString(thumb_img);
        if (view_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(view_count);
        }
        if (like_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(like_count);
        }
        if (unlike_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unlike_count);
        }
        dest.writeString(like_me);
        if (created == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(created);
        }
        dest.writeParcelable(channel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortsContentModel> CREATOR = new Creator<ShortsContentModel>() {
        @Override
        public ShortsContentModel createFromParcel(Parcel in) {
            return new ShortsContentModel(in);
        }

        @Override
        public ShortsContentModel[] newArray(int size) {
            return new ShortsContentModel[size];
        }
    };

    public String getThumbnailURL() {
        return thumb_bucket_url + "/thumbs/l/" + thumb_img;
    }
}

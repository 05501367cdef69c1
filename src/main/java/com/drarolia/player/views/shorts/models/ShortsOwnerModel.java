/*
 * Parcelable record of a channel owner, with avatar parts and a grade that decides whether the
 * gift button shows.
 */
package com.drarolia.player.views.shorts.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortsOwnerModel implements Parcelable {
    public Integer account_id;
    public String email;
    public String name;
    public String thumb_bucket_url;
    public String thumb_img;
    public Integer grade;

    protected ShortsOwnerModel(Parcel in) {
        if (in.readByte() == 0) {
            account_id = null;
        } else {
            account_id = in.readInt();
        }
        email = in.readString();
        name = in.readString();
        thumb_bucket_url = in.readString();
        thumb_img = in.readString();
        // Unlike the other nullable fields, an absent grade is read back as 0, not null, so after
        // a round trip a null grade becomes 0 and the gift check hides the button.
        if (in.readByte() == 0) {
            grade = 0;
        } else {
            grade = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // account_id uses the same presence byte as grade, and the order must match the
        // constructor.
        if (account_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(account_id);
        }
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(thumb_bucket_url);
        dest.writeString(thumb_img);
        if (grade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(grade);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortsOwnerModel> CREATOR = new Creator<ShortsOwnerModel>() {
        @Override
        public ShortsOwnerModel createFromParcel(Parcel in) {
            return new ShortsOwnerModel(in);
        }

        @Override
        public ShortsOwnerModel[] newArray(int size) {
            return new ShortsOwnerModel[size];
        }
    };

    /**
     * Builds the URL like ShortsContentModel: the bucket, "/thumbs/l/", then the image name.
     * ShortsPlayerView uses it for the profile picture.
     */
    public String getThumbnailURL() {
        return thumb_bucket_url + "/thumbs/l/" + thumb_img;
    }
}

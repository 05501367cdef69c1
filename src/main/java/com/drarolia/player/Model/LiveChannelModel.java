/*
 * Channel record that can pass between Android components as a Parcelable and can also be
 * Java-serialized. writeToParcel flattens the fields into a Parcel, and the Parcel constructor,
 * called through CREATOR, reads them back in the same positional order. Parcels carry no field
 * names, so the two lists must stay aligned one for one.
 */
package com.drarolia.player.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LiveChannelModel implements Parcelable, Serializable {
    public String channel_id;
    public String account_id;
    public String channel_name;
    public String category;
    public String description;
    public String background_img;
    public String background_bucket_url;
    public int subscriber_count;
    public int content_count;
    public int playlist_count;
    public int view_count;
    public int violation;
    public String content_main;
    public String status;
    public long created;
    public long modified;
    public int post_score;
    public int name_change_count;
    public int mining_count;
    public int grade;
    public int level;
    public String is_live;
    public String user_subscribe;
    public String allow_notify;

    /**
     * Reads each value in exactly the order writeToParcel wrote it; adding, dropping or reordering
     * a field on one side shifts every later read, so dropping status here would make created read
     * the bytes written for status.
     */
    protected LiveChannelModel(Parcel in) {
        channel_id = in.readString();
        account_id = in.readString();
        channel_name = in.readString();
        category = in.readString();
        description = in.readString();
        background_img = in.readString();
        background_bucket_url = in.readString();
        subscriber_count = in.readInt();
        content_count = in.readInt();
        playlist_count = in.readInt();
        view_count = in.readInt();
        violation = in.readInt();
        content_main = in.readString();
        status = in.readString();
        // created and modified are longs, so readLong must pair with writeLong; readInt would
        // consume only part of the value and misalign the rest.
        created = in.readLong();
        modified = in.readLong();
        post_score = in.readInt();
        name_change_count = in.readInt();
        mining_count = in.readInt();
        grade = in.readInt();
        level = in.readInt();
        is_live = in.readString();
        user_subscribe = in.readString();
        allow_notify = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel_id);
        dest.writeString(account_id);
        dest.writeString(channel_name);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(background_img);
        dest.writeString(background_bucket_url);
        dest.writeInt(subscriber_count);
        dest.writeInt(content_count);
        dest.writeInt(playlist_count);
        dest.writeInt(view_count);
        dest.writeInt(violation);
        dest.writeString(content_main);
        dest.writeString(status);
        dest.writeLong(created);
        dest.writeLong(modified);
        dest.writeInt(post_score);
        dest.writeInt(name_change_count);
        dest.writeInt(mining_count);
        dest.writeInt(grade);
        dest.writeInt(level);
        dest.writeString(is_live);
        dest.writeString(user_subscribe);
        dest.writeString(allow_notify);
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only flag this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static CREATOR field by name to rebuild instances from a Parcel;
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<LiveChannelModel> CREATOR = new Creator<LiveChannelModel>() {
        @Override
        public LiveChannelModel createFromParcel(Parcel in) {
            return new LiveChannelModel(in);
        }

        @Override
        public LiveChannelModel[] newArray(int size) {
            return new LiveChannelModel[size];
        }
    };
}

/*
 * Live stream record that passes between components as a Parcelable and can also be
 * Java-serialized. writeToParcel writes the fields positionally, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. The nested Image is the one field
 * not written natively: both sides carry it through Gson as a JSON string.
 */
package com.drarolia.player.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

public class LiveInfo implements Parcelable, Serializable {

    public int seq;
    public String streaming_id;
    public String account_id;
    public String channel_id;
    public String title;
    public String description;
    public String is_test;
    public String is_donation;
    public String streaming_open_type;
    public String streaming_category;
    public String streaming_type;
    public String streaming_url;
    public String streaming_key;
    public String streaming_watch_url;
    public int streaming_limit_count;
    public int streaming_status;
    public String streaming_scheduled_at;
    public String streaming_start_at;
    public String streaming_finish_at;
    public String streaming_obs_start_at;
    public String streaming_obs_finish_at;
    public String age_limit;
    public String thumb_img;
    public String thumb_bucket_url;
    public String chatting_is_open;
    public String chatting_is_freeze;
    public String chatting_start_at;
    public int status;
    public int like_count;
    public int unlike_count;
    public int user_like;
    public int streaming_join_count;
    public String is_secret_room;
    public String manager_watch_url;
    public Image image;

    /**
     * Reads must mirror writeToParcel field for field; inserting a field in only one method shifts
     * every later read, so the final readString would no longer hold the image JSON.
     */
    protected LiveInfo(Parcel in) {
        seq = in.readInt();
        streaming_id = in.readString();
        account_id = in.readString();
        channel_id = in.readString();
        title = in.readString();
        description = in.readString();
        is_test = in.readString();
        is_donation = in.readString();
        streaming_open_type = in.readString();
        streaming_category = in.readString();
        streaming_type = in.readString();
        streaming_url = in.readString();
        streaming_key = in.readString();
        streaming_watch_url = in.readString();
        // Ints and strings alternate through this list; each readInt must line up with a writeInt
        // at the same position, and each readString with a writeString.
        streaming_limit_count = in.readInt();
        streaming_status = in.readInt();
        streaming_scheduled_at = in.readString();
        streaming_start_at = in.readString();
        streaming_finish_at = in.readString();
        streaming_obs_start_at = in.readString();
        streaming_obs_finish_at = in.readString();
        age_limit = in.readString();
        thumb_img = in.readString();
        thumb_bucket_url = in.readString();
        chatting_is_open = in.readString();
        chatting_is_freeze = in.readString();
        chatting_start_at = in.readString();
        status = in.readInt();
        like_count = in.readInt();
        unlike_count = in.readInt();
        user_like = in.readInt();
        streaming_join_count = in.readInt();
        is_secret_room = in.readString();
        manager_watch_url = in.readString();
        // Image is not Parcelable, so it is carried as JSON
        image = new Gson().fromJson(in.readString(), Image.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seq);
        dest.writeString(streaming_id);
        dest.writeString(account_id);
        dest.writeString(channel_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(is_test);
        dest.writeString(is_donation);
        dest.writeString(streaming_open_type);
        dest.writeString(streaming_category);
        dest.writeString(streaming_type);
        dest.writeString(streaming_url);
        dest.writeString(streaming_key);
        dest.writeString(streaming_watch_url);
        dest.writeInt(streaming_limit_count);
        dest.writeInt(streaming_status);
        dest.writeString(streaming_scheduled_at);
        dest.writeString(streaming_start_at);
        dest.writeString(streaming_finish_at);
        dest.writeString(streaming_obs_start_at);
        dest.writeString(streaming_obs_finish_at);
        dest.writeString(age_limit);
        dest.writeString(thumb_img);
        dest.writeString(thumb_bucket_url);
        dest.writeString(chatting_is_open);
        dest.writeString(chatting_is_freeze);
        dest.writeString(chatting_start_at);
        dest.writeInt(status);
        dest.writeInt(like_count);
        dest.writeInt(unlike_count);
        dest.writeInt(user_like);
        dest.writeInt(streaming_join_count);
        dest.writeString(is_secret_room);
        dest.writeString(manager_watch_url);
        // Uses a fresh Gson for each call; this must stay the last write because the constructor
        // reads the JSON last.
        dest.writeString(new Gson().toJson(image));
    }

    /**
     * Returns 0 as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework finds this public static CREATOR by name to rebuild LiveInfo from a
     * Parcel.
     */
    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel in) {
            return new LiveInfo(in);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };

    /**
     * Must implement Serializable because Java serialization of LiveInfo writes the image field;
     * as an inner class, it also refers back to an enclosing LiveInfo.
     */
    public class Image implements Serializable {
        public String origin;
        public String realtime;
    }
}

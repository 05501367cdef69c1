/*
 * Holds a channel and its user with a result code and an error message, and implements Parcelable
 * so it can travel in a Parcel. ChannelModel and UserModel are converted to Gson JSON strings
 * rather than written field by field, and they are written and read back in one fixed order.
 */
package com.drarolia.player.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ChannelGetModel  implements Parcelable {


    public String result_code;
    public String error_message;
    public ChannelModel channel;
    public UserModel user;

    protected ChannelGetModel(Parcel in) {
        result_code = in.readString();
        error_message = in.readString();
        // Must mirror writeToParcel's order: result_code, error_message, channel JSON, then user
        // JSON. Swapping any two would parse the wrong string.
        channel = new Gson().fromJson(in.readString(), ChannelModel.class);
        user = new Gson().fromJson(in.readString(), UserModel.class);
    }

    public static final Creator<ChannelGetModel> CREATOR = new Creator<ChannelGetModel>() {
        @Override
        public ChannelGetModel createFromParcel(Parcel in) {
            return new ChannelGetModel(in);
        }

        @Override
        public ChannelGetModel[] newArray(int size) {
            return new ChannelGetModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result_code);
        dest.writeString(error_message);
        dest.writeString(new Gson().toJson(channel));
        dest.writeString(new Gson().toJson(user));
    }
}

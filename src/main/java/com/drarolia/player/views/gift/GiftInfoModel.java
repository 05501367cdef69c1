/*
 * Parcelable record of a gift's type, id, quantity and created value, so it can travel in Intent
 * extras or Bundles.
 */
package com.drarolia.player.views.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftInfoModel implements Parcelable {

    public String type;
    public String id;
    public String quantity;
    public int created;

    /**
     * Reads fields in the exact order writeToParcel writes them; changing either order without the
     * other corrupts every field after the change.
     */
    protected GiftInfoModel(Parcel in) {
        type = in.readString();
        id = in.readString();
        quantity = in.readString();
        created = in.readInt();
    }

    public static final Creator<GiftInfoModel> CREATOR = new Creator<GiftInfoModel>() {
        @Override
        public GiftInfoModel createFromParcel(Parcel in) {
            return new GiftInfoModel(in);
        }

        @Override
        public GiftInfoModel[] newArray(int size) {
            return new GiftInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(quantity);
        dest.writeInt(created);
    }
}

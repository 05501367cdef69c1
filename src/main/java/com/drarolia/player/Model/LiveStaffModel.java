/*
 * Staff entry passed between Android components as a Parcelable, written and read field by field
 * in one shared order.
 */
package com.drarolia.player.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStaffModel implements Parcelable {

    public int seq;
    /**
     * The account ids are ints here, unlike the String account_id in LiveChannelModel and
     * LiveUserModel.
     */
    public int account_id;
    public int staff_account_id;
    public String staff_email;
    /**
     * created is an int and crosses the Parcel through the writeInt and readInt pair.
     */
    public int created;
    public String account_name;

    protected LiveStaffModel(Parcel in) {
        seq = in.readInt();
        account_id = in.readInt();
        staff_account_id = in.readInt();
        staff_email = in.readString();
        created = in.readInt();
        account_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seq);
        dest.writeInt(account_id);
        dest.writeInt(staff_account_id);
        dest.writeString(staff_email);
        dest.writeInt(created);
        dest.writeString(account_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by name when it unparcels this type.
     */
    public static final Creator<LiveStaffModel> CREATOR = new Creator<LiveStaffModel>() {
        @Override
        public LiveStaffModel createFromParcel(Parcel in) {
            return new LiveStaffModel(in);
        }

        @Override
        public LiveStaffModel[] newArray(int size) {
            return new LiveStaffModel[size];
        }
    };
}

/*
 * User record that is both Parcelable and Java-serializable. writeToParcel and the Parcel
 * constructor walk the fields in one shared order, which differs from declaration order: verified
 * comes after grade. Parcel has no boolean write here, so each boolean travels as a single byte.
 */
package com.drarolia.player.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LiveUserModel implements Parcelable, Serializable {

    public String account_id;
    public String name;
    public String thumb_img;
    public String thumb_bucket_url;
    public String email;
    public String birthday;
    public String country;
    public int gender;
    public String phone;
    public String recommender;
    public boolean verified;
    public String lang;
    public int grade;
    public String status;

    public long created;
    public long modified;

    public int violate_status;
    public long violate_start_date;
    public long violate_expire_date;
    public boolean otp;
    public boolean pin;
    public int kyc_status;
    public boolean sign_with_sns;
    public boolean is_reg_phone;

    /**
     * Must read in the exact sequence writeToParcel writes; any drift shifts all later fields, so
     * swapping lang and grade here would read string data as an int.
     */
    protected LiveUserModel(Parcel in) {
        account_id = in.readString();
        name = in.readString();
        thumb_img = in.readString();
        thumb_bucket_url = in.readString();
        email = in.readString();
        birthday = in.readString();
        country = in.readString();
        gender = in.readInt();
        phone = in.readString();
        recommender = in.readString();
        lang = in.readString();
        grade = in.readInt();
        // Read after grade to match the write order; any nonzero byte gives true, and the writer
        // emits only 1 or 0.
        verified = in.readByte() != 0;
        status = in.readString();
        created = in.readLong();
        modified = in.readLong();
        violate_status = in.readInt();
        violate_start_date = in.readLong();
        violate_expire_date = in.readLong();
        otp = in.readByte() != 0;
        pin = in.readByte() != 0;
        kyc_status = in.readInt();
        sign_with_sns = in.readByte() != 0;
        is_reg_phone = in.readByte() != 0;
    }

    /**
     * Android finds CREATOR by name to rebuild instances; declaring it before writeToParcel has no
     * effect on that lookup.
     */
    public static final Creator<LiveUserModel> CREATOR = new Creator<LiveUserModel>() {
        @Override
        public LiveUserModel createFromParcel(Parcel in) {
            return new LiveUserModel(in);
        }

        @Override
        public LiveUserModel[] newArray(int size) {
            return new LiveUserModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account_id);
        dest.writeString(name);
        dest.writeString(thumb_img);
        dest.writeString(thumb_bucket_url);
        dest.writeString(email);
        dest.writeString(birthday);
        dest.writeString(country);
        dest.writeInt(gender);
        dest.writeString(phone);
        dest.writeString(recommender);
        dest.writeString(lang);
        dest.writeInt(grade);
        // Booleans are encoded as one byte, 1 for true and 0 for false, and the constructor
        // decodes any nonzero byte as true.
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeString(status);
        dest.writeLong(created);
        dest.writeLong(modified);
        dest.writeInt(violate_status);
        dest.writeLong(violate_start_date);
        dest.writeLong(violate_expire_date);
        dest.writeByte((byte) (otp ? 1 : 0));
        dest.writeByte((byte) (pin ? 1 : 0));
        dest.writeInt(kyc_status);
        dest.writeByte((byte) (sign_with_sns ? 1 : 0));
        dest.writeByte((byte) (is_reg_phone ? 1 : 0));
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

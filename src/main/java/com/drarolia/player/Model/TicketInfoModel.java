/*
 * Parcelable holder of three strings that can be passed through Android parcels. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them, and CREATOR
 * rebuilds instances from that stream.
 */
package com.drarolia.player.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketInfoModel implements Parcelable {

    public String ticket_location;
    public String created;
    public String level;

    /**
     * Reads ticket_location, created and level in exactly the order writeToParcel writes them, so
     * a new field must be added at the same position in both methods.
     */
    protected TicketInfoModel(Parcel in) {
        ticket_location = in.readString();
        created = in.readString();
        level = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticket_location);
        dest.writeString(created);
        dest.writeString(level);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<TicketInfoModel> CREATOR = new Creator<TicketInfoModel>() {
        @Override
        public TicketInfoModel createFromParcel(Parcel in) {
            return new TicketInfoModel(in);
        }

        @Override
        public TicketInfoModel[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new TicketInfoModel[size];
        }
    };
}

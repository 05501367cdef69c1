/*
 * Holds one comment: ids, text, reply and like counts, timestamps, a hidden flag, the user's like
 * state, gift info and an is_mine flag. An instance is built either with the nine-argument
 * constructor or rebuilt from a Parcel. writeToParcel and the Parcel constructor must list the
 * fields in the same order for the round trip to work.
 */
package com.drarolia.player.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarolia.player.views.gift.GiftInfoModel;

public class CommentModel implements Parcelable {

    public String comment_id;
    public String content_id;
    public String account_id;
    public String manager_id;
    public String comment;
    public String reply_count;
    public String like_count;
    public String unlike_count;
    public String created;
    public String modified;
    public int hided;
    public String user_like;
    public GiftInfoModel gift_info;
    public boolean is_mine;

    /**
     * Leaves content_id, modified and gift_info null, hided at 0 and is_mine false; set them
     * afterwards if they are needed.
     */
    public CommentModel(String comment_id, String account_id, String manager_id, String comment, String reply_count, String like_count, String unlike_count, String created, String user_like) {
        this.comment_id = comment_id;
        this.account_id = account_id;
        this.manager_id = manager_id;
        this.comment = comment;
        this.reply_count = reply_count;
        this.like_count = like_count;
        this.unlike_count = unlike_count;
        this.created = created;
        this.user_like = user_like;
    }

    protected CommentModel(Parcel in) {
        comment_id = in.readString();
        content_id = in.readString();
        account_id = in.readString();
        manager_id = in.readString();
        comment = in.readString();
        reply_count = in.readString();
        like_count = in.readString();
        unlike_count = in.readString();
        created = in.readString();
        modified = in.readString();
        hided = in.readInt();
        user_like = in.readString();
        // is_mine travels as one byte: it is written as 1 or 0, and any nonzero byte reads back as
        // true.
        is_mine = in.readByte() != 0;
        // Passing GiftInfoModel's class loader lets the nested Parcelable be recreated. It must
        // stay last here because writeToParcel writes it last.
        gift_info = in.readParcelable(GiftInfoModel.class.getClassLoader());
    }

    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel in) {
            return new CommentModel(in);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment_id);
        dest.writeString(content_id);
        dest.writeString(account_id);
        dest.writeString(manager_id);
        dest.writeString(comment);
        dest.writeString(reply_count);
        dest.writeString(like_count);
        dest.writeString(unlike_count);
        dest.writeString(created);
        dest.writeString(modified);
        dest.writeInt(hided);
        dest.writeString(user_like);
        dest.writeByte((byte) (is_mine ? 1 : 0));
        dest.writeParcelable(gift_info, flags);
    }
}

/*
 * Holds one donation record: type, stream info with its channel and owner, sender and receiver
 * accounts, message, quantity, timestamp and count. Instances sort by quantity through compareTo,
 * which parses both quantity strings as integers on every call. AccountInfo is a static nested
 * class with its own constructor, while Channel, StreamingInfo and Owner are inner classes tied to
 * an enclosing instance.
 */
package com.drarolia.player.Model;

public class DonationDetailModel implements Comparable<DonationDetailModel> {


    public String p_type;
    public StreamingInfo streaming_info;
    public AccountInfo from_account_info;
    public AccountInfo to_account_info;

    public String message;
    public String quantity;

    public String timestamp;
    public String count;//send count


    public DonationDetailModel(String p_type, StreamingInfo streaming_info,
                               AccountInfo from_account_info, AccountInfo to_account_info,
                               String message, String quantity, String timestamp, String count) {
        this.p_type = p_type;
        this.streaming_info = streaming_info;
        this.from_account_info = from_account_info;
        this.to_account_info = to_account_info;
        this.message = message;
        this.quantity = quantity;
        this.timestamp = timestamp;
        this.count = count;
    }

    /**
     * Sorts ascending by numeric quantity, not by string order: "5" against "12" gives -1, whereas
     * comparing the strings would put "12" first. Equal quantities give 0. A null, decimal or
     * out-of-int-range quantity on either side throws NumberFormatException.
     */
    @Override
    public int compareTo(DonationDetailModel other) {
        int otherQuantity = Integer.parseInt(other.quantity);
        int currentQuantity = Integer.parseInt(this.quantity);

        if (currentQuantity < otherQuantity) {
            return -1;
        } else if (currentQuantity > otherQuantity) {
            return 1;
        }
        return 0;
    }


    public class Channel {
        public String channel_id;
        public String channel_name;
        public Owner owner;
    }

    public class StreamingInfo {
        public String streaming_id;
        public String title;
        public Channel channel;
    }

    public class Owner {
        public String email;
        public String thumb_img;
        public String thumb_bucket_url;
        public String nickname;
        public String account_id;
    }

    public static class AccountInfo {
        public String email;
        public String account_id;
        public String nickname;

        public String thumb_bucket_url;
        public String thumb_img;

        public AccountInfo(String account_id, String email, String nickname, String thumb_bucket_url, String thumb_img) {
            this.account_id = account_id;
            this.email = email;
            this.nickname = nickname;
            this.thumb_bucket_url = thumb_bucket_url;
            this.thumb_img = thumb_img;
        }
    }


}

package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Live side of the stand-in's state: lives (public fields in the app's LiveInfo shape), their chat,
 * blocks and bans, donations, the live-item catalogue, and purchases and conversions of items.
 */
public class LiveState {
    /** Live status: registered and waiting to start, scheduled, on air, ended, cancelled. */
    public static final int READY = 1, SCHEDULED = 2, ON_AIR = 3, ENDED = 4, CANCELLED = 5;

    public final Map<String, Live> lives = new LinkedHashMap<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Donation> donations = new ArrayList<>();
    /** Purchases (tx_type "buy") and conversions to CFXT, oldest first. */
    public final List<ItemTx> buys = new ArrayList<>();
    public final List<ItemTx> withdrawals = new ArrayList<>();
    /** KLAY fee of a purchase (wei text) and purchases allowed a day. */
    public String buyFee = "0";
    public int dayLimit = 10;
    /** CFXT credited for one converted item. */
    public int withdrawRate = 1;
    private int lastSeq;

    public int nextSeq() {
        return ++lastSeq;
    }

    /** The account's live that is not over yet (ready, scheduled or on air), or null. */
    public Live openOf(String accountId) {
        for (Live l : lives.values())
            if (l.account_id.equals(accountId) && l.status <= ON_AIR && !l.deleted) return l;
        return null;
    }

    /** A live stream: the fields of the app's LiveInfo, plus what only the server keeps. */
    public static class Live {
        public int seq;
        public String streaming_id;
        public String account_id;
        public String channel_id;
        public String title;
        public String description = "";
        public String is_test = "N";
        public String is_donation = "Y";
        public String streaming_open_type = "1";
        public String streaming_category;
        public String streaming_type = "1";
        public String streaming_url;
        public String streaming_key;
        public String streaming_watch_url;
        public int streaming_limit_count;
        public int streaming_status;
        public String streaming_scheduled_at = "0";
        public String streaming_start_at = "0";
        public String streaming_finish_at = "0";
        public String streaming_obs_start_at = "0";
        public String streaming_obs_finish_at = "0";
        public String age_limit = "0";
        public String thumb_img;
        public String thumb_bucket_url;
        public String chatting_is_open = "Y";
        public String chatting_is_freeze = "N";
        public String chatting_start_at = "0";
        public int status;
        public int like_count;
        public int unlike_count;
        public int user_like;
        public int streaming_join_count;
        public String is_secret_room = "N";
        public String manager_watch_url;
        /** The thumbnail (origin) and a snapshot of the stream (realtime: none in the stand-in). */
        public Image image = new Image();

        public transient String password;
        public transient boolean deleted;
        public transient final List<Chat> chats = new ArrayList<>();
        /** Accounts whose chat is blocked, and accounts banned from the live. */
        public transient final Set<String> chatBlocks = new HashSet<>();
        public transient final Set<String> bans = new HashSet<>();
        /** like (1) or unlike (2) of each account. */
        public transient final Map<String, Integer> likes = new LinkedHashMap<>();
    }

    public static class Image {
        public String origin = "";
        public String realtime = "";
    }

    /** A chat line in the shape of the app's Chatting. */
    public static class Chat {
        public int seq;
        public String streaming_id;
        public String account_id;
        public String account_name;
        public String level = "";
        public String action;
        public String amount = "0";
        public String message;
        public String image = "";
        public String thumbnail = "";
        public String created;
        public String status = "normal";
        public String current_watching_count;
    }

    /** Items one account gave to the owner of a live. */
    public static class Donation {
        public String streaming_id;
        public String from;
        public String to;
        public long quantity;
        public String message;
        public long timestamp;
    }

    /** A live-item product (the app's LiveProduct); price in whole CFXT. */
    public static class Product {
        public String p_id;
        public int expire_year = 5;
        public String p_type = "candy";
        public String name_kr;
        public String name_eng;
        public String quantity;
        public String price;
        public String fee = "0";
        public int refund_day = 7;
        public String icon;
        public String image;
        public String timestamp;
    }

    /** A purchase or a conversion, in the shape of the app's LiveBuyProduct (amounts in wei text). */
    public static class ItemTx {
        public String tx_hash;
        public String created;
        public String updated;
        public String tx_type;
        public String from_address = "";
        public String to_address = "";
        public String block_hash = "";
        public String block_number = "";
        public String real_used_fee = "0";
        public String used_fee = "0";
        public int tx_status;
        public String refund_time = "0";
        public String expire_time = "0";
        public String p_id = "";
        public String quantity;
        public String transfer_fee = "0";
        public String timestamp;

        public transient String account_id;
    }
}

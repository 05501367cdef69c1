package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * In-memory state of the server stand-in. Public fields carry the JSON names of the app's Model
 * classes, so gson writes them as they are; transient fields stay on the server. Callers hold the
 * lock of the State instance (the core does so around every handler).
 */
public class State {
    static final SecureRandom RANDOM = new SecureRandom();

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** Sign-up tokens handed out by get_signup_token, with their expiry in ms. */
    public final Map<String, Long> signupTokens = new HashMap<>();
    public final Map<String, Channel> channels = new LinkedHashMap<>();
    public final Map<String, Content> contents = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Community> communities = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public final List<Alarm> alarms = new ArrayList<>();
    public final List<Manager> managers = new ArrayList<>();
    /** Files served by GET on their path (thumbnails, banners, uploads). */
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Mail the server would send, by address, for tests to read. */
    public final Map<String, List<Mail>> outbox = new HashMap<>();
    /** Current app version by device type (home_version). */
    public final Map<String, String> appVersions = new HashMap<>();
    public boolean systemWork;
    public String systemInfo = "";
    public String eventKlaytnStatus = "N";
    public String eventRecommenderStatus = "N";
    private long lastId;

    /** Next id of any entity: a number as text, ids never repeat within one start. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    public Account accountByEmail(String email) {
        for (Account a : accounts.values())
            if (a.email != null && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    /** The channel the account owns, or null. */
    public Channel channelOf(String accountId) {
        for (Channel c : channels.values())
            if (c.account_id.equals(accountId)) return c;
        return null;
    }

    /** A new e-mail account with its empty hot wallets (CFX, CFXT). */
    public Account createAccount(String email, String password, String name, String birthday, String country, String lang) {
        Account a = new Account();
        a.account_id = nextId();
        a.email = email;
        a.name = name;
        a.birthday = birthday;
        a.country = country;
        a.lang = lang;
        a.created = a.modified = String.valueOf(System.currentTimeMillis());
        a.setPassword(password);
        addWallets(a);
        accounts.put(a.account_id, a);
        return a;
    }

    void addWallets(Account a) {
        for (String coin : new String[]{"CFX", "CFXT"}) {
            Wallet w = new Wallet();
            w.coin_id = coin;
            w.address = "0x" + hex(20);
            a.wallets.add(w);
        }
    }

    /** Keeps a mail in the address's outbox instead of sending it. */
    public Mail sendMail(String to, String subject, String body) {
        Mail m = new Mail();
        m.to = to;
        m.subject = subject;
        m.body = body;
        m.created = System.currentTimeMillis();
        outbox.computeIfAbsent(to.toLowerCase(), k -> new ArrayList<>()).add(m);
        return m;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /**
     * Fills the state from the fixture: accounts (with a plain "password", hashed here),
     * channels, categories, contents, banners, events and app versions. Thumbnails and banner
     * images get a one-colour placeholder served under baseUrl.
     */
    void load(JsonObject f, Gson gson, String baseUrl) {
        long max = 0;
        for (JsonElement e : array(f, "accounts")) {
            Account a = gson.fromJson(e, Account.class);
            a.setPassword(e.getAsJsonObject().get("password").getAsString());
            addWallets(a);
            accounts.put(a.account_id, a);
            max = Math.max(max, Long.parseLong(a.account_id));
        }
        for (JsonElement e : array(f, "channels")) {
            Channel c = gson.fromJson(e, Channel.class);
            channels.put(c.channel_id, c);
            max = Math.max(max, Long.parseLong(c.channel_id));
        }
        for (JsonElement e : array(f, "categories")) categories.add(gson.fromJson(e, Category.class));
        for (JsonElement e : array(f, "contents")) {
            Content c = gson.fromJson(e, Content.class);
            c.thumb_bucket_url = baseUrl + "files";
            files.put("/files/thumbs/l/" + c.thumb_img, StoredFile.placeholder(c.thumb_img));
            contents.put(c.content_id, c);
            max = Math.max(max, Long.parseLong(c.content_id));
        }
        for (JsonElement e : array(f, "banners")) {
            Banner b = gson.fromJson(e, Banner.class);
            files.put("/images/" + b.image_mobile, StoredFile.placeholder(b.image_mobile));
            banners.add(b);
        }
        for (JsonElement e : array(f, "events")) events.add(gson.fromJson(e, Event.class));
        if (f.has("app_versions"))
            for (Map.Entry<String, JsonElement> v : f.getAsJsonObject("app_versions").entrySet())
                appVersions.put(v.getKey(), v.getValue().getAsString());
        lastId = max;
    }

    private static Iterable<JsonElement> array(JsonObject f, String name) {
        return f.has(name) ? f.getAsJsonArray(name) : new ArrayList<>();
    }

    /** An account: the fields of the app's UserModel, plus what only the server keeps. */
    public static class Account {
        public String account_id;
        public String name;
        public String email;
        public String phone = "";
        public int gender;
        public String birthday = "";
        public String country = "";
        public boolean verified;
        public boolean pin;
        public boolean otp;
        public boolean sign_with_sns;
        public String lang = "";
        public String thumb_img = "";
        public String thumb_bucket_url = "";
        public String recommender = "";
        public int grade;
        public int agency_info_id;
        public boolean is_reg_phone;
        public int kyc_status;
        public int violate_status;
        public String violate_reason = "";
        public String violate_start_date = "";
        public String violate_expire_date = "";
        public int account_name_changed_date;
        /** "normal", or "withdrawal" while a deletion is pending (login answers -306). */
        public String status = "normal";
        public String created;
        public String modified;
        public String localization = "";
        public String subscribed = "0";

        transient String passwordHash;
        public transient Option option = new Option();
        /** LoginModel.is_live_close_beta_user: "Y" when the account may try live streaming early. */
        public transient String liveCloseBeta = "N";
        public transient List<Wallet> wallets = new ArrayList<>();
        public transient Map<String, LiveItem> liveItems = new HashMap<>();
        public transient List<ColdWallet> coldWallets = new ArrayList<>();
        public transient List<Storage> storages = new ArrayList<>();
        /** PIN and OTP state behind confirm_security_info (pin/otp above say whether each is set). */
        public transient String pinHash;
        public transient String pinType = "";
        public transient String otpSecret;
        public transient int pinIncorrect;
        public transient int otpIncorrect;
        public transient long pinIncorrectLast;
        public transient long otpIncorrectLast;
        public transient long pinLockedUntil;

        /** Stores a salted PBKDF2 hash, never the password. */
        public void setPassword(String password) {
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            passwordHash = b64(salt) + "$" + b64(pbkdf2(password, salt));
        }

        public boolean checkPassword(String password) {
            if (passwordHash == null || password == null) return false;
            String[] p = passwordHash.split("\\$");
            return java.security.MessageDigest.isEqual(Base64.getDecoder().decode(p[1]),
                    pbkdf2(password, Base64.getDecoder().decode(p[0])));
        }

        private static byte[] pbkdf2(String password, byte[] salt) {
            try {
                KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
                return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private static String b64(byte[] b) {
            return Base64.getEncoder().encodeToString(b);
        }
    }

    /** Playback options of LoginModel.Option. */
    public static class Option {
        public boolean auto_next_video = true;
        public boolean save_history = true;
        public boolean restricted_mode;
        public boolean show_mining_animation = true;
    }

    /** One signed-in device: the refresh token's sid points here; logout removes it. */
    public static class Session {
        public String id;
        public String account_id;
        public String device_type;
        public String device_uuid;
        /** Push token given by user_uuid. */
        public String push_uuid;
        public long created;
    }

    /** A hot wallet entry of HotWalletInfoModel.Wallets. */
    public static class Wallet {
        public String coin_id;
        public String address;
        public int lock;
        public String balance = "0";
        public Reward reward = new Reward();
        public transient String minedTotal = "0";

        public static class Reward {
            public String balance = "0";
            public String withdrawal_possible_amount = "0";
        }
    }

    /** Live items of one p_type (LiveWallet.Body). */
    public static class LiveItem {
        public String buy_quantity = "0";
        public String p_type;
        public String receive_quantity = "0";
    }

    /** A personal wallet entry of ColdWalletModel (WalletNewModel). */
    public static class ColdWallet {
        public String wallet_type;
        public String address;
        public int status;
        public Balance balance = new Balance();

        public static class Balance {
            public String eth = "0";
            public String klay = "0";
            public String cfxt = "0";
        }
    }

    /** A storage node of the account (the app's Storage model). */
    public static class Storage {
        public String storage_id;
        public String api_key;
        public String ip_address;
        public String ip_port;
        public String storage_size;
        public String deposit;
        public String paid;
        public String earn;
        public String created;
        public String status;
        public boolean activated;
        public String size_available;
        public String cur_traffic;
        public String actural_ip;
        public String actural_port;
    }

    /** A channel: the fields of the app's ChannelModel (per-viewer ones stay unset here). */
    public static class Channel {
        public String account_id;
        public String channel_id;
        public String channel_name;
        public String description = "";
        public String description_short = "";
        public long created;
        public String modified;
        public String subscriber_count = "0";
        public String total_view_count = "0";
        public String content_count = "0";
        public String playlist_count = "0";
        public String is_ads = "N";
        public String background_img = "";
        public String background_bucket_url = "";
        public String is_mall = "N";
        public boolean user_subscribe;
        public boolean allow_notify;
        public String is_live = "N";
        public String category = "";
        public String last_read;
        public boolean is_read;
        public String status = "normal";
        public String content_main = "";
        public int violation;
        public int grade;
        public int name_change_count;
        public int name_changed_date;
        public int content_copyright_violation_count;
    }

    /** A manager of a channel: account, grant status and the permission_* flags ("Y"/"N"). */
    public static class Manager {
        public String channel_id;
        public String account_id;
        public int status;
        public String type;
        public Map<String, String> permissions = new HashMap<>();
    }

    /** A video: the fields of the app's ContentModel. convert_status "Y" means ready to watch. */
    public static class Content {
        public String content_id;
        public String filename;
        public String thumb_img;
        public String thumb_bucket_url;
        public String created;
        public String modified;
        public String account_id;
        public String channel_id;
        public String title;
        public String description = "";
        public String description_short = "";
        public String keywords = "";
        public String category = "";
        public String view_count = "0";
        public String like_count = "0";
        public String unlike_count = "0";
        public String share_count = "0";
        public String storage_publish_status = "Y";
        public String playtime = "0";
        public String user_like;
        public int grade;
        public String lang = "";
        public boolean adult;
        public boolean allow_comment = true;
        public boolean watch_later;
        public String view_current = "0";
        public boolean oversea;
        public String convert_status = "N";
        public String last_earning = "0";
        public String mined_coin = "0";
        public String income_agency = "0";
        public String income_creator = "0";
        public String income_down_provider = "0";
        public String income_viewer = "0";
        public String comment_count = "0";
        public String manager_seq;
        public int copyright_violate_count;
        public int privacy_violate_count;
    }

    /** A home category (CategoryModel). */
    public static class Category {
        public String key;
        public String name_ko;
        public String name_en;
        public String is_main = "Y";
        public String status = "Y";
        public String seq;
        public String created;
    }

    /** A community post (CommunityModel without channel_info/writer_info, which are joined in). */
    public static class Community {
        public String writer;
        public int community_num;
        public int channel_id;
        public String created;
        public String updated;
        public String content;
        public String content_type = "normal";
        public int status;
        public int hide;
        public int like_count;
        public int like_me;
        public int unlike_count;
        public int view_count;
        public int comment_count;
        public String deleted;
        /** Entries in the shape of CommunityFileModel. */
        public List<JsonObject> files = new ArrayList<>();
        public int latest_comment;
        public String thumb_bucket_url;
    }

    /** A home banner (MainBannerModel); its image is served at /images/{image_mobile}. */
    public static class Banner {
        public String head_text;
        public String footer_text;
        public String link_type;
        public String link;
        public String image;
        public String title;
        public String image_mobile;
    }

    /** An event (MainEventListModel.Body). */
    public static class Event {
        public int seq;
        public String event_id;
        public String event_name;
        public String table_name;
        public String image_app_ko;
        public String image_app_en;
        public String app_link_ko;
        public String app_link_en;
        public String image_web_ko;
        public String image_web_en;
        public String web_link;
        public String from_timestamp;
        public String to_timestamp;
        public String max_count;
        public String created;
        public String updated;
    }

    /** A notification (AlarmListModel.Alarms); category is "social" or "coin". */
    public static class Alarm {
        public String alarm_id;
        public String created;
        public String category;
        public String type;
        public String email;
        public String icon;
        public String thumbnail;
        public String has_read = "N";
        public int to_account;
        public Map<String, String> title = new HashMap<>();
        public Map<String, String> message = new HashMap<>();
        public List<Map<String, String>> actions = new ArrayList<>();
        public String icon_bucket_url;
        public String thumb_bucket_url;
    }

    public static class Mail {
        public String to;
        public String subject;
        public String body;
        public long created;
    }

    /** A served file: content type and bytes. */
    public static class StoredFile {
        public final String type;
        public final byte[] data;

        public StoredFile(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        /** A one-colour PNG, the colour taken from the name. */
        static StoredFile placeholder(String name) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
            for (int y = 0; y < img.getHeight(); y++)
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return new StoredFile("image/png", out.toByteArray());
        }
    }
}

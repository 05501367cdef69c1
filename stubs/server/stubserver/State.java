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
    public final List<CommunityComment> communityComments = new ArrayList<>();
    public final Map<String, Playlist> playlists = new LinkedHashMap<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public final List<Alarm> alarms = new ArrayList<>();
    /** Notices, FAQ entries, policy pages (by type, then language) and copyright-violation reasons. */
    public final List<Notice> notices = new ArrayList<>();
    public final List<Faq> faqs = new ArrayList<>();
    public final Map<String, Map<String, String>> terms = new HashMap<>();
    public final List<CopyrightReason> copyrightReasons = new ArrayList<>();
    /** Support inquiries and doubt reports, and the copyright tickets (reports and their appeals). */
    public final List<Inquiry> inquiries = new ArrayList<>();
    public final List<CopyrightTicket> copyrightTickets = new ArrayList<>();
    public final List<Manager> managers = new ArrayList<>();
    /** Wallet markets by market_id (CFX_CFX, CFX_CFXT, CFXT_CFXT): their period and rule. */
    public final Map<String, Market> markets = new LinkedHashMap<>();
    /** Hot and personal wallet transactions of every account, oldest first. */
    public final List<WalletTx> walletTxs = new ArrayList<>();
    /** Video comments and replies (prev_comment_id names the parent), reports, uploads by session. */
    public final List<Comment> comments = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    /** Play sessions that content_get hands out, by session_id, and the socket's play events. */
    public final Map<String, Play> plays = new HashMap<>();
    public final List<FlixerApply> flixerApplies = new ArrayList<>();
    /** Live streams, their chat and donations, live-item products and transactions (LiveRoutes). */
    public final LiveState live = new LiveState();
    /** Files served by GET on their path (thumbnails, banners, uploads). */
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Mail the server would send, by address, for tests to read. */
    public final Map<String, List<Mail>> outbox = new HashMap<>();
    /** Text messages the server would send, by phone number, for tests to read. */
    public final Map<String, List<String>> texts = new HashMap<>();
    /** The user that Google (through Firebase Auth) or Naver confirms for a token the app hands on. */
    public final Map<String, SnsUser> snsUsers = new HashMap<>();
    /** Current app version by device type (home_version). */
    public final Map<String, String> appVersions = new HashMap<>();
    public boolean systemWork;
    public String systemInfo = "";
    public String eventKlaytnStatus = "N";
    public String eventRecommenderStatus = "N";
    /**
     * Anti-abuse quizzes sent to accounts, the accounts agreed to each live's event, and the
     * address given with a consent, by "streaming_id/account_id" (EventRoutes).
     */
    public final List<Quiz> quizzes = new ArrayList<>();
    public final Map<String, java.util.Set<String>> liveEventAgreed = new HashMap<>();
    public final Map<String, String> liveEventAddresses = new HashMap<>();
    public final Map<String, LiveEvent> liveEvents = new LinkedHashMap<>();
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
        a.created = a.modified = String.valueOf(System.currentTimeMillis() / 1000);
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
     * channels, categories, contents, playlists (with their content_ids), banners, events and app
     * versions. Thumbnails and banner images get a one-colour placeholder served under baseUrl.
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
        for (JsonElement e : array(f, "playlists")) {
            Playlist p = gson.fromJson(e, Playlist.class);
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("content_ids")) p.contentIds.add(id.getAsString());
            playlists.put(p.playlist_id, p);
            max = Math.max(max, Long.parseLong(p.playlist_id));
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
        /** The account id of who invited this account, set once (sns_signup_recommender). */
        public String recommender = "";
        /** When recommender was set, epoch seconds. */
        public transient long recommendDate;
        public int grade;
        public int agency_info_id;
        public boolean is_reg_phone;
        /** -1 none sent, 0 under review, 1 verified, 2 rejected (the app's Kyc). */
        public int kyc_status = -1;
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
        /** The identity check (KYC) last sent, with the reviewer's reason for a rejection. */
        public transient KycRequest kyc;
        /** Notification switches (SettingAlarmModel) and the notices the account has opened. */
        public transient AlarmSetting alarmSetting = new AlarmSetting();
        public transient List<String> readNotices = new ArrayList<>();
        /** Library lists, newest first (content ids), the search history and today's extra upload slots. */
        public transient List<String> watched = new ArrayList<>();
        public transient List<String> later = new ArrayList<>();
        public transient List<SearchEntry> searches = new ArrayList<>();
        public transient int extraUploads;
        /** PIN and OTP state behind confirm_security_info (pin/otp above say whether each is set). */
        public transient String pinHash;
        public transient String pinType = "";
        public transient String otpSecret;
        public transient int pinIncorrect;
        public transient int otpIncorrect;
        public transient long pinIncorrectLast;
        public transient long otpIncorrectLast;
        public transient long pinLockedUntil;
        /** Linked SNS logins: sns_type to the provider's uid; the mailed and texted codes of the account. */
        public transient Map<String, String> sns = new LinkedHashMap<>();
        public transient String verifyToken, resetToken, removeToken, pendingPhone, phoneCode;
        public transient long resetSent, removeSent;

        /** Stores a salted PBKDF2 hash, never the password. */
        public void setPassword(String password) {
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            passwordHash = b64(salt) + "$" + b64(pbkdf2(password, salt));
        }

        public boolean checkPassword(String password) {
            return matches(passwordHash, password);
        }

        /** The PIN (wallet password) as a salted hash, like the password. */
        public void setPin(String pin) {
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            pinHash = b64(salt) + "$" + b64(pbkdf2(pin, salt));
        }

        public boolean checkPin(String pin) {
            return matches(pinHash, pin);
        }

        private static boolean matches(String hash, String plain) {
            if (hash == null || plain == null) return false;
            String[] p = hash.split("\\$");
            return java.security.MessageDigest.isEqual(Base64.getDecoder().decode(p[1]),
                    pbkdf2(plain, Base64.getDecoder().decode(p[0])));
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
        /** The wallet's key, kept by the server stand-in in place of the chain's account. */
        public transient String privateKey;

        public static class Balance {
            public String eth = "0";
            public String klay = "0";
            public String cfxt = "0";
        }
    }

    /**
     * A wallet market (MarketInfoModel.Market) with its rule (MarketRuleModel.Rule). Amounts are
     * wei text; fee is wei for CFX_CFX and a percent of the amount for the other markets.
     */
    public static class Market {
        public String market_id;
        public String market_status = "open";
        public String from;
        public String to;
        /** Epoch seconds of the trading period. */
        public String start_at;
        public String finish_at;
        public transient String min_amount;
        public transient String max_amount;
        public transient String fee;
    }

    /** A wallet transaction (WalletTransactionListModel.Transactions); amounts in wei text. */
    public static class WalletTx {
        public String tx_hash;
        public String tx_type;
        public String from_address;
        public String to_address;
        public String quantity;
        public String used_fee = "0";
        public String block_hash = "";
        public String block_number = "0";
        public String coin_id;
        public String tx_status = "1";
        /** Epoch seconds. */
        public String created;
        public String updated;
        public String market_id = "";
        public transient String account_id;
        /** True for the personal wallet's history. */
        public transient boolean cold;
        /** "deposit" or "withdraw", the filter the history screens send as tx_type. */
        public transient String direction;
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
        /** The agreement mail's token (status email_confirm), and the node's income by day (yyyy-MM-dd, wei). */
        public transient String email_token;
        public transient Map<String, String> income = new java.util.TreeMap<>();
    }

    /** An identity check as sent (KycRoutes): document type, personal fields, the two pictures. */
    public static class KycRequest {
        public String auth_type, gender, first_name, last_name, birthday, phone, country;
        public StubServer.Part card, face;
        public String reason = "";
        public long created;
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
        /** "0" while the channel has no main video. */
        public String content_main = "0";
        public int violation;
        public int grade;
        public int name_change_count;
        public int name_changed_date;
        public int content_copyright_violation_count;
        /** Accounts subscribed to the channel, and those of them with its alerts on. */
        public transient java.util.Set<String> subscribers = new java.util.LinkedHashSet<>();
        public transient java.util.Set<String> alerts = new java.util.HashSet<>();
    }

    /** A manager of a channel: account, grant status and the permission_* flags ("Y"/"N"). */
    public static class Manager {
        public String channel_id;
        public String account_id;
        public int status;
        public String type;
        public Map<String, String> permissions = new HashMap<>();
        /** The invitation: its number, the invited e-mail and nickname, mail language, token and expiry (s). */
        public int seq;
        public String email;
        public String nickname;
        public String lang;
        public String email_token;
        public String created;
        public long expired;
    }

    /** A creator ("flixer") application of an account; status 0 waiting, 1 accepted, 2 rejected. */
    public static class FlixerApply {
        public String account_id;
        public String phone;
        public String sns_url;
        public String content;
        public String recommend_account_name;
        public int status;
        public String reject_reason = "";
        public boolean recommendPaid;
        public long created;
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
        /** "like" or "unlike" by account id; user_like and watch_later above are the viewer's, set per answer. */
        public transient Map<String, String> likes = new HashMap<>();
    }

    /** A video comment (the app's CommentModel); prev_comment_id is the parent of a reply. */
    public static class Comment {
        public String comment_id;
        public String content_id;
        public String account_id;
        /** "0", or the writer's account id when the writer manages the content's channel. */
        public String manager_id = "0";
        public String comment;
        public String reply_count = "0";
        public String like_count = "0";
        public String unlike_count = "0";
        public String created;
        public String modified;
        public int hided;
        public transient String prev_comment_id;
        public transient Map<String, String> likes = new HashMap<>();
        /** Accounts that blocked this comment's writer through it. */
        public transient List<String> blockedBy = new ArrayList<>();
        /** The gift a gift comment carries (GiftInfoModel: type, id = coin, quantity in wei, created), else null. */
        public GiftInfo gift_info;
    }

    /** The gift of a gift comment (GiftInfoModel). */
    public static class GiftInfo {
        public String type;
        public String id;
        public String quantity;
        public long created;
    }

    /** A report of a content, comment or live: what, by whom, why, when (ms). */
    public static class Report {
        public String target_type;
        public String target_id;
        public String account_id;
        public String indict_type;
        public long created;
    }

    /** A chunked upload: the session, its chunks so far, and the content it became. */
    public static class Upload {
        public String session_id;
        public String converter_key;
        public String account_id;
        public String channel_id;
        public String title;
        public int playtime;
        public long size;
        public int chunks;
        public java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        public boolean cancelled;
        public String content_id;
        public long created;
    }

    /** A search keyword of an account (SearchHistoryModel). */
    public static class SearchEntry {
        public int seq;
        public int account_id;
        public String keyword;
        public int count;
        public String is_hide = "N";
        public long created;
        public long updated;
    }

    /** One viewing: the session content_get handed out and the socket events the player sent for it. */
    public static class Play {
        public String session_id;
        public String content_id;
        public String account_id;
        public List<String> events = new ArrayList<>();
        public boolean counted;
    }

    /** An anti-abuse quiz: three digits whose sum answers it; status open, passed, failed or timed out. */
    public static class Quiz {
        public String seq;
        public String account_id;
        public String question;
        public int answer;
        public int wrong;
        public String status = "open";
    }

    /** An event (box or airdrop) during a live: who took part, and who agreed to the final terms after it. */
    public static class LiveEvent {
        public String schedule_id;
        public String streaming_id;
        public String event_type;
        public final java.util.Set<String> participants = new java.util.LinkedHashSet<>();
        public final java.util.Set<String> finalAgreed = new java.util.LinkedHashSet<>();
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
        /** Each viewer's vote (1 like, 2 dislike) and the viewers who hid the card from their home feed. */
        public transient Map<String, Integer> votes = new HashMap<>();
        public transient java.util.Set<String> hiddenFor = new java.util.HashSet<>();
    }

    /** A comment or reply (depth 1) on a community post: CommunityCommentModel without writer_info. */
    public static class CommunityComment {
        public int comment_id;
        public int channel_id;
        public int writer;
        public int deleter;
        public int manager_id;
        public int prev_comment_id;
        public String comment;
        public int hided;
        public int like_count;
        public int unlike_count;
        public int reply_count;
        public int like_me;
        public int depth;
        public int community_num;
        public String created;
        public String modified;
        public int deleted;
        public transient Map<String, Integer> votes = new HashMap<>();
    }

    /** A playlist (PlaylistModel) with its videos in order and the accounts that saved it. */
    public static class Playlist {
        public String account_id;
        public String created;
        public String modified;
        public String playlist_id;
        public String channel_id;
        public String category = "";
        public String content_count = "0";
        public String title;
        public String description = "";
        public String description_short = "";
        public String is_saved = "false";
        public String thumb_img = "";
        public String thumb_bucket_url = "";
        public transient List<String> contentIds = new ArrayList<>();
        public transient java.util.Set<String> savedBy = new java.util.HashSet<>();
        /** True once an image was uploaded; until then the thumbnail is the first video's. */
        public transient boolean customThumb;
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

    /**
     * A notification (AlarmListModel.Alarms); category is "social" or "coin" (the tab), has_read
     * "N" or "Y". The app reads the kind (publish, comment, notice, reward_coin, ...) as its
     * category and has_read as "0"/"1": NoticeRoutes.alarmJson writes it so.
     */
    public static class Alarm {
        public transient String kind;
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

    /** A provider's user: its uid, e-mail (may be empty) and name. */
    public static class SnsUser {
        public String uid, email, name;
    }

    /** A notice (NoticeListModel.Notices) in one language, with its body; created is epoch ms text. */
    public static class Notice {
        public String notice_num;
        public String content_type = "html";
        public String title;
        public String content_short;
        public String created;
        public int show_main;
        public int always_top;
        public transient String lang;
        public transient String content_html;
    }

    /** A FAQ entry (FaqListModel.Faqs) in one language, under its main and sub category. */
    public static class Faq {
        public String title;
        public String content_short;
        public String faq_num;
        public String created;
        public String content_type = "html";
        public transient String lang, main_code, main_title, sub_code, sub_title, content_html;
    }

    /** A reason a copyright report can give (CopyrightListModel.Body). */
    public static class CopyrightReason {
        public int seq;
        public int deep;
        public String key;
        public String deep_code_01;
        public String deep_code_02;
        public String reason_key;
        public String reason_ko;
        public String reason_en;
    }

    /** The notification switches of an account (SettingAlarmModel); all on at sign-up. */
    public static class AlarmSetting {
        public boolean allow_push = true;
        public boolean allow_service = true;
        public boolean allow_comment = true;
        public boolean allow_channel = true;
        public boolean allow_reward_coin = true;
        public boolean allow_receive_coin = true;
        public boolean allow_video_publish = true;
    }

    /** A support inquiry ("contact") or a report of a video as suspicious ("doubt"), with its images. */
    public static class Inquiry {
        public String kind;
        public String account_id;
        public String email;
        public String type;
        public String content;
        public String content_id;
        public List<StubServer.Part> files = new ArrayList<>();
        public long created;
    }

    /**
     * A copyright report of a content: the reporter's reason, name, description and documents.
     * While status is "stopped" the content counts one copyright violation; the owner's appeal
     * (feedback and documents) makes it "appealed".
     */
    public static class CopyrightTicket {
        public String ticket_id;
        public String content_id;
        public String account_id;
        public String type;
        public String name;
        public String content;
        public List<StubServer.Part> files = new ArrayList<>();
        public String status = "stopped";
        public String feedback;
        public List<StubServer.Part> feedbackFiles = new ArrayList<>();
        public long created;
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

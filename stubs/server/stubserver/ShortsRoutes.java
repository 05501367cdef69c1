package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Auth;

/**
 * Shorts (ready videos of at most SHORTS_SECONDS: the home row, the player's pages, one short to
 * play with its play session) and gifts of CFX or CFXT to a content's creator, which arrive as a
 * comment under the content with the gift attached.
 */
final class ShortsRoutes {
    /** Longest playtime of a short, in seconds. */
    static final int SHORTS_SECONDS = 60;
    /** Shorts in the home row. */
    static final int HOME_SIZE = 10;

    static void register(StubServer s) {
        State st = s.state;

        // ShortsHomeModel: the newest shorts.
        s.route("GET", "/api/shorts/home", Auth.OPTIONAL, req -> list(s, req, 0, HOME_SIZE));
        s.route("GET", "/api/shorts/list", Auth.OPTIONAL, req -> list(s, req, Math.max(0, req.intParam("start", 0)), req.intParam("page_size", 10)));

        // ShortsInfoModel: one short as a link opens it.
        s.route("GET", "/api/shorts/info", Auth.OPTIONAL, req -> {
            State.Content c = shorts(st, req.param("content_id"));
            if (c == null) return StubServer.error(-103, "The video does not exist.");
            JsonObject out = StubServer.result(1);
            out.add("content", json(s, c, req.account));
            return out;
        });

        // ShortsViewModel: the short with a new play session (the socket's play events count its view).
        s.route("GET", "/api/shorts", Auth.OPTIONAL, req -> {
            State.Content c = shorts(st, req.param("content_id"));
            if (c == null) return StubServer.error(-103, "The video does not exist.");
            State.Play play = new State.Play();
            play.session_id = State.hex(12);
            play.content_id = c.content_id;
            play.account_id = req.account == null ? null : req.account.account_id;
            st.plays.put(play.session_id, play);
            String path = ContentRoutes.mediaPath(c.filename == null ? c.content_id + ".mp4" : c.filename);
            st.files.computeIfAbsent(path, p -> new State.StoredFile("video/mp4", ContentRoutes.silentMp4(c.playtime)));
            JsonObject out = StubServer.result(1), resolution = new JsonObject(), media = new JsonObject();
            media.addProperty("width", 720);
            media.addProperty("height", 1280);
            media.addProperty("session_id", play.session_id);
            media.addProperty("https_url", s.baseUrl() + path.substring(1));
            media.addProperty("storage_id", "1");
            resolution.add("1280", media);
            out.add("resolution", resolution);
            out.add("content", json(s, c, req.account));
            out.addProperty("s_code", State.hex(8));
            return out;
        });

        s.route("POST", "/api/gift/cfx", Auth.REQUIRED, req -> gift(s, req, "CFX"));
        s.route("POST", "/api/gift/cfxt", Auth.REQUIRED, req -> gift(s, req, "CFXT"));
    }

    static State.Content shorts(State st, String id) {
        State.Content c = id == null ? null : st.contents.get(id);
        return c != null && isShorts(c) ? c : null;
    }

    static boolean isShorts(State.Content c) {
        try {
            return "Y".equals(c.convert_status) && Double.parseDouble(c.playtime) <= SHORTS_SECONDS;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject list(StubServer s, StubServer.Request req, int start, int size) {
        List<State.Content> all = s.state.contents.values().stream().filter(ShortsRoutes::isShorts)
                .sorted(HomeRoutes.NEWEST).collect(Collectors.toList());
        JsonObject out = StubServer.result(1);
        JsonArray contents = new JsonArray();
        for (State.Content c : all.subList(Math.min(start, all.size()), Math.min(start + Math.max(0, size), all.size())))
            contents.add(json(s, c, req.account));
        out.add("contents", contents);
        return out;
    }

    /** A ShortsContentModel: counts as numbers, created in epoch seconds, the channel with its owner. */
    private static JsonObject json(StubServer s, State.Content c, State.Account viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("content_id", c.content_id);
        o.addProperty("title", c.title);
        o.addProperty("thumb_bucket_url", c.thumb_bucket_url);
        o.addProperty("thumb_img", c.thumb_img);
        o.addProperty("view_count", Long.parseLong(c.view_count));
        o.addProperty("like_count", Long.parseLong(c.like_count));
        o.addProperty("unlike_count", Long.parseLong(c.unlike_count));
        o.addProperty("like_me", viewer == null ? "none" : c.likes.getOrDefault(viewer.account_id, "none"));
        o.addProperty("created", c.created == null ? 0 : Long.parseLong(c.created));
        State.Channel ch = s.state.channels.get(c.channel_id);
        State.Account owner = s.state.accounts.get(c.account_id);
        JsonObject channel = new JsonObject(), user = new JsonObject();
        if (ch != null) {
            channel.addProperty("channel_id", ch.channel_id);
            channel.addProperty("channel_name", ch.channel_name);
            channel.addProperty("category", ch.category);
            channel.addProperty("subscriber_count", Long.parseLong(ch.subscriber_count));
        }
        if (owner != null) {
            user.addProperty("account_id", Long.parseLong(owner.account_id));
            user.addProperty("email", owner.email);
            user.addProperty("name", owner.name);
            user.addProperty("thumb_bucket_url", owner.thumb_bucket_url);
            user.addProperty("thumb_img", owner.thumb_img);
            user.addProperty("grade", owner.grade);
        }
        channel.add("owner", user);
        o.add("channel", channel);
        return o;
    }

    /**
     * Sends quantity (wei) of the coin from the signed-in account to the owner of the content: CFX
     * between hot wallets, CFXT between personal wallets. The codes are GiftAPIErrorHandler's:
     * -207 no phone, -103 no such content, -800/-801 PIN, -805/-806 OTP, -717 to oneself,
     * -702/-721 no personal wallet (sender/creator), -700/-701 locked hot wallet, -706 too little.
     */
    private static Object gift(StubServer s, StubServer.Request req, String coin) {
        State st = s.state;
        State.Account a = req.account;
        if (!a.is_reg_phone) return StubServer.error("-207", "PHONE_REQUIRED");
        State.Content c = st.contents.get(req.param("content_id"));
        if (c == null || !"Y".equals(c.convert_status)) return StubServer.error("-103", "NOT_FOUND");
        String code = SecurityRoutes.checkPin(a, req.param("pin_code"));
        if (code.equals("1") && a.otp) code = SecurityRoutes.checkOtp(a, req.param("otp_code"));
        if (code.equals("-206")) code = "-805";
        if (!code.equals("1")) return StubServer.error(code, "SECURITY_CHECK_FAILED");
        State.Account to = st.accounts.get(c.account_id);
        if (to == null || to == a) return StubServer.error("-717", "INVALID_TO_ADDRESS");
        BigInteger qty;
        try {
            qty = new BigInteger(req.param("quantity").trim());
        } catch (RuntimeException e) {
            qty = BigInteger.ZERO;
        }
        if (qty.signum() <= 0) return StubServer.error("-101", "INVALID_QUANTITY");
        String from, toAddress;
        if (coin.equals("CFX")) {
            State.Wallet w = WalletRoutes.hot(a, coin), t = WalletRoutes.hot(to, coin);
            if (w == null || t == null) return StubServer.error("-799", "WALLET_UNAVAILABLE");
            if (w.lock != 0) return StubServer.error("-700", "FROM_WALLET_LOCKED");
            if (t.lock != 0) return StubServer.error("-701", "TO_WALLET_LOCKED");
            if (new BigInteger(w.balance).compareTo(qty) < 0) return StubServer.error("-706", "TRANSFER_FAIL");
            w.balance = new BigInteger(w.balance).subtract(qty).toString();
            t.balance = new BigInteger(t.balance).add(qty).toString();
            from = w.address;
            toAddress = t.address;
        } else {
            if (a.coldWallets.isEmpty()) return StubServer.error("-702", "NOT_CREATED_COLD_WALLET");
            if (to.coldWallets.isEmpty()) return StubServer.error("-721", "TO_NOT_CREATED_COLD_WALLET");
            State.ColdWallet w = a.coldWallets.get(0), t = to.coldWallets.get(0);
            if (new BigInteger(w.balance.cfxt).compareTo(qty) < 0) return StubServer.error("-706", "TRANSFER_FAIL");
            w.balance.cfxt = new BigInteger(w.balance.cfxt).subtract(qty).toString();
            t.balance.cfxt = new BigInteger(t.balance.cfxt).add(qty).toString();
            from = w.address;
            toAddress = t.address;
        }
        String hash = "0x" + State.hex(32);
        tx(st, a, coin, "withdraw", from, toAddress, qty, hash);
        tx(st, to, coin, "deposit", from, toAddress, qty, hash);
        // The gift shows under the content as the sender's comment with the message.
        State.Comment m = new State.Comment();
        m.comment_id = st.nextId();
        m.content_id = c.content_id;
        m.account_id = a.account_id;
        String message = req.param("message");
        m.comment = message == null ? "" : message.trim();
        m.created = m.modified = String.valueOf(System.currentTimeMillis() / 1000);
        m.gift_info = new State.GiftInfo();
        m.gift_info.type = "gift";
        m.gift_info.id = coin;
        m.gift_info.quantity = qty.toString();
        m.gift_info.created = System.currentTimeMillis() / 1000;
        st.comments.add(m);
        c.comment_count = String.valueOf(Integer.parseInt(c.comment_count) + 1);
        return StubServer.result("1");
    }

    private static void tx(State st, State.Account a, String coin, String direction, String from, String to, BigInteger qty, String hash) {
        State.WalletTx t = new State.WalletTx();
        t.tx_hash = hash;
        t.tx_type = "gift";
        t.account_id = a.account_id;
        t.cold = coin.equals("CFXT");
        t.coin_id = coin;
        t.direction = direction;
        t.from_address = from;
        t.to_address = to;
        t.quantity = qty.toString();
        t.created = t.updated = String.valueOf(System.currentTimeMillis() / 1000);
        t.block_number = String.valueOf(st.walletTxs.size() + 1);
        st.walletTxs.add(t);
    }
}

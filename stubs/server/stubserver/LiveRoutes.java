package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.corundumstudio.socketio.SocketIOClient;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.LiveState.Live;
import stubserver.StubServer.Auth;

/**
 * Live streams: registering, scheduling, starting and stopping a live, watching it, its chat and
 * its moderation (Socket.IO room "live:<id>"), donations of live items, and buying live items and
 * converting received ones to CFXT. Result codes are the ones the app's screens branch on.
 */
final class LiveRoutes {
    static final BigInteger WEI = BigInteger.TEN.pow(18);

    static void register(StubServer s) {
        State st = s.state;
        LiveState ls = st.live;
        if (ls.products.isEmpty()) {
            st.files.put("/files/live/candy.png", State.StoredFile.placeholder("candy"));
            int[] quantities = {10, 50, 100, 500, 1000};
            for (int q : quantities) {
                LiveState.Product p = new LiveState.Product();
                p.p_id = "candy_" + q;
                p.name_kr = p.name_eng = q + " CANDY";
                p.quantity = p.price = String.valueOf(q);
                p.icon = p.image = s.baseUrl() + "files/live/candy.png";
                p.timestamp = String.valueOf(now());
                ls.products.add(p);
            }
        }

        // ---- my lives

        // register_live (multipart): a new live, on air later by do_update_start, or scheduled (is_schedule Y).
        s.route("PUT", "/api/live", Auth.REQUIRED, req -> {
            State.Channel channel = st.channelOf(req.account.account_id);
            if (channel == null) return StubServer.error("-103", "CHANNEL_NOT_FOUND");
            boolean schedule = "Y".equals(req.param("is_schedule"));
            for (Live l : ls.lives.values())
                if (l.account_id.equals(req.account.account_id) && !l.deleted && l.status == LiveState.ON_AIR)
                    return StubServer.error("-1000", "ALREADY_EXIST_STREAMING");
            if (empty(req.param("title")) || empty(req.param("streaming_category")))
                return StubServer.error("-101", "TITLE_AND_CATEGORY_REQUIRED");
            StubServer.Part thumb = req.files.get("thumb");
            if (thumb == null) return StubServer.error("-101", "THUMBNAIL_REQUIRED");
            long at = parseLong(req.param("streaming_scheduled_at"), 0);
            if (schedule && at <= now()) return StubServer.error("-1003", "SCHEDULE_TIME_PASSED");
            // A live that was registered but never started gives way to the new one.
            if (!schedule)
                for (Live l : ls.lives.values())
                    if (l.account_id.equals(req.account.account_id) && l.status == LiveState.READY) l.status = LiveState.CANCELLED;
            Live l = new Live();
            l.seq = ls.nextSeq();
            l.streaming_id = st.nextId();
            l.account_id = req.account.account_id;
            l.channel_id = channel.channel_id;
            l.status = l.streaming_status = schedule ? LiveState.SCHEDULED : LiveState.READY;
            l.streaming_scheduled_at = schedule ? String.valueOf(at) : "0";
            l.streaming_url = s.baseUrl().replaceFirst("^http", "rtmp") + "live";
            l.streaming_key = State.hex(16);
            l.streaming_watch_url = s.baseUrl() + "live/" + l.streaming_id + "/index.m3u8";
            l.manager_watch_url = l.streaming_watch_url + "?manager=" + l.streaming_key;
            l.thumb_img = l.streaming_id + "_" + thumb.filename;
            l.thumb_bucket_url = s.baseUrl() + "files/live";
            l.image.origin = l.thumb_bucket_url + "/thumbs/l/" + l.thumb_img;
            for (String size : new String[]{"l", "m"})
                st.files.put("/files/live/thumbs/" + size + "/" + l.thumb_img, new State.StoredFile(thumb.contentType == null ? "image/jpeg" : thumb.contentType, thumb.data));
            l.streaming_open_type = value(req.param("streaming_open_type"), "1");
            l.streaming_type = value(req.param("streaming_type"), "1");
            l.password = empty(req.param("live_password")) ? null : req.param("live_password");
            l.is_secret_room = l.password == null ? "N" : "Y";
            edit(l, req);
            ls.lives.put(l.streaming_id, l);
            JsonObject out = StubServer.result("1");
            out.addProperty("streaming_id", l.streaming_id);
            return out;
        });

        // apply_live: new settings of one of my lives (a scheduled one may get a new time; "0" keeps it).
        s.route("POST", "/api/live", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null || l.status > LiveState.ON_AIR) return StubServer.error("-103", "LIVE_NOT_FOUND");
            if ("Y".equals(req.param("is_schedule")) && !empty(req.param("streaming_scheduled_at")) && !"0".equals(req.param("streaming_scheduled_at"))) {
                long at = parseLong(req.param("streaming_scheduled_at"), 0);
                if (at <= now()) return StubServer.error("-1003", "SCHEDULE_TIME_PASSED");
                l.streaming_scheduled_at = String.valueOf(at);
            }
            edit(l, req);
            return StubServer.result("1");
        });

        // delete_live: takes a live off my lists; one on air must be stopped first ("-317").
        s.route("DELETE", "/api/live", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            if (l.status == LiveState.ON_AIR) return StubServer.error("-317", "LIVE_ON_AIR");
            if (l.status <= LiveState.SCHEDULED) l.status = LiveState.CANCELLED;
            l.deleted = true;
            return StubServer.result("1");
        });

        // The live I have open: on air first, then a registered one, then the next scheduled one.
        s.route("GET", "/api/live/my/open", Auth.REQUIRED, req -> {
            Live open = null;
            for (Live l : ls.lives.values()) {
                if (!l.account_id.equals(req.account.account_id) || l.deleted || l.status > LiveState.ON_AIR) continue;
                if (open == null || rank(l) > rank(open) || (rank(l) == rank(open) && l.seq > open.seq)) open = l;
            }
            JsonObject body = new JsonObject();
            body.add("info", open == null ? JsonNull.INSTANCE : s.gson.toJsonTree(open));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // get_pre_live_info: the settings of my last live; "-1000" while one is on air.
        s.route("GET", "/api/live/my/previous", Auth.REQUIRED, req -> {
            Live last = null;
            for (Live l : ls.lives.values()) {
                if (!l.account_id.equals(req.account.account_id)) continue;
                if (l.status == LiveState.ON_AIR && !l.deleted) return StubServer.error("-1000", "ALREADY_EXIST_STREAMING");
                if (last == null || l.seq > last.seq) last = l;
            }
            JsonObject body = new JsonObject();
            body.add("previous_live_info", last == null ? JsonNull.INSTANCE : s.gson.toJsonTree(last));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // get_pre_live_list: my ended lives, newest first.
        s.route("GET", "/api/live/my/previous/list", Auth.REQUIRED, req -> {
            List<Live> ended = new ArrayList<>();
            for (Live l : ls.lives.values())
                if (l.account_id.equals(req.account.account_id) && !l.deleted && l.status == LiveState.ENDED) ended.add(0, l);
            JsonObject body = new JsonObject();
            body.addProperty("total_count", ended.size());
            body.add("list", s.gson.toJsonTree(page(ended, req)));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // get_live_data: one of my lives with its channel and owner (MyLiveModel).
        s.route("GET", "/api/live/my", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null || l.deleted) return StubServer.error("-103", "LIVE_NOT_FOUND");
            JsonObject body = new JsonObject();
            body.add("owner", s.publicUser(req.account));
            body.add("channel", s.gson.toJsonTree(st.channels.get(l.channel_id)));
            body.add("live_info", s.gson.toJsonTree(l));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // start_live puts a registered or scheduled live on air; edit_live_password (same path) changes its password.
        s.route("POST", "/api/live/do_update_start", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null || l.deleted) return StubServer.error("-103", "LIVE_NOT_FOUND");
            if (req.param("new_live_password") != null) {
                if (l.password == null || !l.password.equals(req.param("old_live_password")))
                    return StubServer.error("-1022", "WRONG_PASSWORD");
                l.password = req.param("new_live_password");
                return StubServer.result("1");
            }
            if (l.status != LiveState.READY && l.status != LiveState.SCHEDULED) return StubServer.error("-1001", "LIVE_NOT_STARTABLE");
            for (Live other : ls.lives.values())
                if (other != l && other.account_id.equals(l.account_id) && other.status == LiveState.ON_AIR)
                    return StubServer.error("-1000", "ALREADY_EXIST_STREAMING");
            l.status = l.streaming_status = LiveState.ON_AIR;
            l.streaming_start_at = l.chatting_start_at = String.valueOf(now());
            emitLive(s, l, "live_message", "streaming_start", null);
            return StubServer.result("1");
        });

        // stop_live ends a live on air, or cancels one that has not started.
        s.route("POST", "/api/live/do_update_stop", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null || l.deleted || l.status > LiveState.ON_AIR) return StubServer.error("-1001", "LIVE_NOT_FOUND");
            if (l.status == LiveState.ON_AIR) {
                l.status = l.streaming_status = LiveState.ENDED;
                l.streaming_finish_at = String.valueOf(now());
            } else {
                l.status = l.streaming_status = LiveState.CANCELLED;
            }
            emitLive(s, l, "live_message", "streaming_stop", null);
            return StubServer.result("1");
        });

        // set_live_password: "-1023" when the room has one already.
        s.route("PUT", "/api/live/password", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null || l.deleted) return StubServer.error("-103", "LIVE_NOT_FOUND");
            if (l.password != null) return StubServer.error("-1023", "PASSWORD_ALREADY_SET");
            if (empty(req.param("live_password"))) return StubServer.error("-101", "PASSWORD_REQUIRED");
            l.password = req.param("live_password");
            l.is_secret_room = "Y";
            return StubServer.result("1");
        });

        // delete_live_password: "-1022" for a wrong password.
        s.route("DELETE", "/api/live/password", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null || l.deleted) return StubServer.error("-103", "LIVE_NOT_FOUND");
            if (l.password == null || !l.password.equals(req.param("live_password"))) return StubServer.error("-1022", "WRONG_PASSWORD");
            l.password = null;
            l.is_secret_room = "N";
            return StubServer.result("1");
        });

        // ---- watching

        // get_app_live_list: lives on air (newest first), then scheduled ones, with channel and owner.
        s.route("GET", "/api/live/app/list", Auth.OPTIONAL, req -> {
            List<Live> list = new ArrayList<>();
            for (Live l : ls.lives.values())
                if (!l.deleted && (l.status == LiveState.ON_AIR || l.status == LiveState.SCHEDULED)) list.add(l);
            list.sort(Comparator.comparingInt((Live l) -> l.status == LiveState.ON_AIR ? 0 : 1).thenComparing(l -> -l.seq));
            JsonArray entries = new JsonArray();
            for (Live l : page(list, req)) {
                JsonObject e = new JsonObject();
                e.add("live_info", liveInfo(s, l, req.account));
                e.add("channel", s.gson.toJsonTree(st.channels.get(l.channel_id)));
                e.add("owner", s.publicUser(st.accounts.get(l.account_id)));
                entries.add(e);
            }
            JsonObject body = new JsonObject();
            body.addProperty("total_count", list.size());
            body.add("list", entries);
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // enter_live: "-1001" over or unknown, "-1090" banned, "-1020" wrong room password, "-317" full.
        s.route("POST", "/api/live/info", Auth.OPTIONAL, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null || l.deleted || (l.status != LiveState.ON_AIR && l.status != LiveState.SCHEDULED))
                return StubServer.error("-1001", "LIVE_NOT_FOUND");
            String me = req.account == null ? null : req.account.account_id;
            boolean owner = l.account_id.equals(me);
            if (me != null && l.bans.contains(me)) return StubServer.error("-1090", "BANNED");
            if (!owner && l.password != null && !l.password.equals(req.param("live_password")))
                return StubServer.error("-1020", "WRONG_PASSWORD");
            if (!owner && l.streaming_limit_count > 0 && viewers(s, l).size() >= l.streaming_limit_count)
                return StubServer.error("-317", "ROOM_FULL");
            l.streaming_join_count++;
            JsonObject body = new JsonObject();
            body.addProperty("is_agree", me != null && st.liveEventAgreed.getOrDefault(l.streaming_id, Set.of()).contains(me));
            JsonArray urls = new JsonArray();
            if (l.status == LiveState.ON_AIR) urls.add(l.streaming_watch_url);
            body.add("live_url", urls);
            if (me != null && l.chatBlocks.contains(me)) {
                JsonObject block = new JsonObject();
                block.addProperty("streaming_id", l.streaming_id);
                block.addProperty("account_id", me);
                body.add("is_chatting_live", block);
            }
            body.add("channels", s.gson.toJsonTree(st.channels.get(l.channel_id)));
            body.add("users", s.publicUser(st.accounts.get(l.account_id)));
            body.add("contents", liveInfo(s, l, req.account));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // get_live_count: the signed-in viewers and guests now in the live's room, the streamer not counted.
        s.route("GET", "/api/live/get_current_count", Auth.OPTIONAL, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            JsonObject body = new JsonObject();
            body.addProperty("current_count", String.valueOf(viewers(s, l).size()));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // get_live_viewer_list: the signed-in viewers in my live's room.
        s.route("GET", "/api/live/get_current_list", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            JsonArray body = new JsonArray();
            for (Map.Entry<String, String> v : viewers(s, l).entrySet()) {
                State.Account a = v.getValue() == null ? null : st.accounts.get(v.getValue());
                if (a == null) continue;
                JsonObject e = accountInfo(a, "account_name");
                e.addProperty("socket_id", v.getKey());
                e.addProperty("created", String.valueOf(now()));
                body.add(e);
            }
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // live_like: like "1", unlike "2", anything else takes the mark back.
        s.route("POST", "/api/live/like", Auth.REQUIRED, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            String like = req.param("like");
            if ("1".equals(like) || "2".equals(like)) l.likes.put(req.account.account_id, Integer.parseInt(like));
            else l.likes.remove(req.account.account_id);
            l.like_count = (int) l.likes.values().stream().filter(v -> v == 1).count();
            l.unlike_count = (int) l.likes.values().stream().filter(v -> v == 2).count();
            return StubServer.result("1");
        });

        // ---- chat

        // live_send_chat: "-1031" over 200 characters, "-1032" the same line again within 3 s,
        // "-1091" chat blocked, "-1092" frozen, "-1093" closed; the line goes to the room.
        s.route("POST", "/api/live/chat/do_send_message", Auth.REQUIRED, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null || l.status != LiveState.ON_AIR) return StubServer.error("-1001", "LIVE_NOT_ON_AIR");
            String me = req.account.account_id, message = req.param("message");
            boolean owner = l.account_id.equals(me);
            if (l.bans.contains(me)) return StubServer.error("-1090", "BANNED");
            if (l.chatBlocks.contains(me)) return StubServer.error("-1091", "CHAT_BLOCKED");
            if (!owner && !"Y".equals(l.chatting_is_open)) return StubServer.error("-1093", "CHAT_CLOSED");
            if (!owner && "Y".equals(l.chatting_is_freeze)) return StubServer.error("-1092", "CHAT_FROZEN");
            if (empty(message) || message.trim().isEmpty()) return StubServer.error("-101", "MESSAGE_REQUIRED");
            if (message.length() > 200) return StubServer.error("-1031", "MESSAGE_TOO_LONG");
            for (int i = l.chats.size() - 1; i >= 0; i--) {
                LiveState.Chat c = l.chats.get(i);
                if (!c.account_id.equals(me) || !"message".equals(c.action)) continue;
                if (c.message.equals(message) && now() - Long.parseLong(c.created) < 3) return StubServer.error("-1032", "SAME_MESSAGE_REPEATED");
                break;
            }
            LiveState.Chat c = chat(s, l, req.account, "message", "0", message);
            JsonObject out = StubServer.result("1");
            out.addProperty("seq", c.seq);
            return out;
        });

        // live_delete_chat: the streamer deletes any line, a viewer only their own.
        s.route("POST", "/api/live/chat/do_delete_message", Auth.REQUIRED, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            int seq = req.intParam("seq", -1);
            for (LiveState.Chat c : l.chats) {
                if (c.seq != seq || "delete".equals(c.status)) continue;
                if (!l.account_id.equals(req.account.account_id) && !c.account_id.equals(req.account.account_id))
                    return StubServer.error("-102", "NOT_ALLOWED");
                c.status = "delete";
                JsonObject event = new JsonObject();
                event.addProperty("action", "delete");
                event.addProperty("seq", seq);
                event.addProperty("streaming_id", l.streaming_id);
                room(s).emitToLive(l.streaming_id, "chatting_message", event);
                return StubServer.result("1");
            }
            return StubServer.error("-103", "CHAT_NOT_FOUND");
        });

        // live_chat_list: the live's chat lines that are not deleted, newest first.
        s.route("GET", "/api/live/chat/list", Auth.OPTIONAL, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            List<LiveState.Chat> list = new ArrayList<>();
            for (LiveState.Chat c : l.chats) if (!"delete".equals(c.status)) list.add(0, c);
            JsonObject out = StubServer.result("1");
            out.add("body", s.gson.toJsonTree(list.subList(0, Math.min(100, list.size()))));
            return out;
        });

        // live_chat_freeze: the streamer freezes ("Y") or opens the chat; the room is told.
        s.route("POST", "/api/live/chat/do_update_chatting_freeze", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            l.chatting_is_freeze = "Y".equals(req.param("chatting_is_freeze")) ? "Y" : "N";
            emitLive(s, l, "live_message", "Y".equals(l.chatting_is_freeze) ? "chatting_freeze" : "chatting_melt", null);
            return StubServer.result("1");
        });

        // live_block_chat / live_unblock_chat: the streamer takes a viewer's chat away or gives it back.
        for (boolean block : new boolean[]{true, false})
            s.route("POST", block ? "/api/live/chat/do_block_account" : "/api/live/chat/do_unblock_account", Auth.REQUIRED, req -> {
                Live l = mine(ls, req);
                String target = req.param("account_id");
                if (l == null || target == null || !st.accounts.containsKey(target)) return StubServer.error("-103", "NOT_FOUND");
                if (target.equals(l.account_id)) return StubServer.error("-102", "NOT_ALLOWED");
                if (block) l.chatBlocks.add(target);
                else l.chatBlocks.remove(target);
                s.emitToAccount(target, "live_message", event(l, block ? "live_chatting_out" : "account_chat_unblock", target));
                return StubServer.result("1");
            });

        s.route("GET", "/api/live/chat/get_chat_block_list", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            JsonArray body = new JsonArray();
            for (String id : l.chatBlocks)
                if (st.accounts.containsKey(id)) body.add(accountInfo(st.accounts.get(id), "account_name"));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // live_ban: the viewer leaves the room and cannot enter again ("-1090").
        s.route("POST", "/api/live/do_block_account", Auth.REQUIRED, req -> {
            Live l = mine(ls, req);
            String target = req.param("account_id");
            if (l == null || target == null || !st.accounts.containsKey(target)) return StubServer.error("-103", "NOT_FOUND");
            if (target.equals(l.account_id)) return StubServer.error("-102", "NOT_ALLOWED");
            l.bans.add(target);
            s.emitToAccount(target, "live_message", event(l, "live_out", target));
            room(s).leaveLive(l.streaming_id, target);
            return StubServer.result("1");
        });

        // ---- donations

        // live_donation: items go from the viewer's bought items to the streamer's received ones;
        // "-1004" too few items, "-1005" donations off, "-1031" message over 128.
        s.route("POST", "/api/live/donation", Auth.REQUIRED, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null || l.status != LiveState.ON_AIR) return StubServer.error("-1001", "LIVE_NOT_ON_AIR");
            if (!"Y".equals(l.is_donation)) return StubServer.error("-1005", "DONATION_NOT_ALLOWED");
            if (l.account_id.equals(req.account.account_id)) return StubServer.error("-102", "OWN_LIVE");
            long quantity = parseLong(req.param("quantity"), 0);
            if (quantity < 1) return StubServer.error("-101", "INVALID_QUANTITY");
            String message = value(req.param("message"), "");
            if (message.length() > 128) return StubServer.error("-1031", "MESSAGE_TOO_LONG");
            State.LiveItem mine = item(req.account), theirs = item(st.accounts.get(l.account_id));
            if (Long.parseLong(mine.buy_quantity) < quantity) return StubServer.error("-1004", "NOT_ENOUGH_LIVE_ITEM");
            mine.buy_quantity = String.valueOf(Long.parseLong(mine.buy_quantity) - quantity);
            theirs.receive_quantity = String.valueOf(Long.parseLong(theirs.receive_quantity) + quantity);
            LiveState.Donation d = new LiveState.Donation();
            d.streaming_id = l.streaming_id;
            d.from = req.account.account_id;
            d.to = l.account_id;
            d.quantity = quantity;
            d.message = message;
            d.timestamp = now();
            ls.donations.add(d);
            chat(s, l, req.account, "donation_candy", String.valueOf(quantity), message);
            return StubServer.result("1");
        });

        // live_donation_rank_list: the live's donors by total given, largest first.
        s.route("GET", "/api/live/donation/rank", Auth.OPTIONAL, req -> {
            Live l = ls.lives.get(req.param("streaming_id"));
            if (l == null) return StubServer.error("-103", "LIVE_NOT_FOUND");
            Map<String, long[]> byDonor = new LinkedHashMap<>();
            Map<String, LiveState.Donation> last = new LinkedHashMap<>();
            for (LiveState.Donation d : ls.donations) {
                if (!d.streaming_id.equals(l.streaming_id)) continue;
                long[] sum = byDonor.computeIfAbsent(d.from, k -> new long[2]);
                sum[0] += d.quantity;
                sum[1]++;
                last.put(d.from, d);
            }
            List<String> donors = new ArrayList<>(byDonor.keySet());
            donors.sort(Comparator.comparingLong((String k) -> -byDonor.get(k)[0]));
            List<JsonObject> list = new ArrayList<>();
            for (String donor : donors) {
                JsonObject e = donation(s, last.get(donor));
                e.addProperty("quantity", String.valueOf(byDonor.get(donor)[0]));
                e.addProperty("count", String.valueOf(byDonor.get(donor)[1]));
                list.add(e);
            }
            return donationBody(s, l, page(list, req), byDonor.values().stream().mapToLong(v -> v[1]).sum(),
                    byDonor.values().stream().mapToLong(v -> v[0]).sum());
        });

        // live_donation_list: donations I received ("take") or gave ("give"), newest first, by day
        // range (yyyyMMdd) and, when given, of one live.
        s.route("GET", "/api/live/donation/list", Auth.REQUIRED, req -> {
            boolean take = "take".equals(req.param("tx_type"));
            String streamingId = req.param("streaming_id");
            List<JsonObject> list = new ArrayList<>();
            long count = 0, sum = 0;
            for (LiveState.Donation d : ls.donations) {
                if (!(take ? d.to : d.from).equals(req.account.account_id)) continue;
                if (!empty(streamingId) && !d.streaming_id.equals(streamingId)) continue;
                if (!inDays(d.timestamp, req.param("start_date"), req.param("end_date"))) continue;
                list.add(0, donation(s, d));
                count++;
                sum += d.quantity;
            }
            return donationBody(s, empty(streamingId) ? null : ls.lives.get(streamingId), page(list, req), count, sum);
        });

        // ---- live items

        // live_product_list: the catalogue, the KLAY fee, today's purchases against the daily limit,
        // and whether the account has a personal wallet to pay from.
        s.route("GET", "/api/live/product/list", Auth.REQUIRED, req -> {
            JsonObject cfxt = new JsonObject();
            cfxt.addProperty("fee", ls.buyFee);
            cfxt.addProperty("day_payed", String.valueOf(boughtToday(ls, req.account)));
            cfxt.addProperty("day_limit", String.valueOf(ls.dayLimit));
            cfxt.addProperty("is_wallet", !req.account.coldWallets.isEmpty());
            List<LiveState.Product> items = new ArrayList<>();
            for (LiveState.Product p : ls.products) if (p.p_type.equals(value(req.param("p_type"), p.p_type))) items.add(p);
            JsonObject body = new JsonObject();
            body.add("CFXT", cfxt);
            body.add("items", s.gson.toJsonTree(page(items, req)));
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // live_buy_product: pays the price in CFXT from the personal wallet after the PIN (and OTP)
        // check ("-801", "-800", "-206", "-806"); "-702" no personal wallet, "-1007" daily limit.
        s.route("POST", "/api/live/product/buy", Auth.REQUIRED, req -> {
            LiveState.Product product = null;
            for (LiveState.Product p : ls.products) if (p.p_id.equals(req.param("p_id"))) product = p;
            if (product == null) return StubServer.error("-103", "PRODUCT_NOT_FOUND");
            if (req.account.coldWallets.isEmpty()) return StubServer.error("-702", "NO_PERSONAL_WALLET");
            JsonObject denied = secured(req);
            if (denied != null) return denied;
            if (boughtToday(ls, req.account) >= ls.dayLimit) return StubServer.error("-1007", "DAY_LIMIT");
            State.ColdWallet wallet = req.account.coldWallets.get(0);
            BigInteger price = new BigInteger(product.price).multiply(WEI), balance = new BigInteger(value(wallet.balance.cfxt, "0"));
            if (balance.compareTo(price) < 0) return StubServer.error("-1004", "NOT_ENOUGH_CFXT");
            wallet.balance.cfxt = balance.subtract(price).toString();
            State.LiveItem item = item(req.account);
            item.buy_quantity = String.valueOf(Long.parseLong(item.buy_quantity) + Long.parseLong(product.quantity));
            LiveState.ItemTx tx = tx(req.account, "buy", product.quantity);
            tx.p_id = product.p_id;
            tx.from_address = wallet.address;
            tx.used_fee = tx.real_used_fee = ls.buyFee;
            ls.buys.add(tx);
            JsonObject body = new JsonObject();
            body.addProperty("tx_hash", tx.tx_hash);
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // live_buy_product_list: my purchases ("buy") or refunds ("refund") in a day range, newest first.
        s.route("GET", "/api/live/product/transaction/list", Auth.REQUIRED, req ->
                txList(s, ls.buys, req, value(req.param("tx_type"), "buy")));

        // live_product_withdraw: bought items become CFXT in the hot wallet (withdrawRate each),
        // after the PIN (and OTP) check; "-1004" more than bought.
        s.route("POST", "/api/live/wallet/withdraw", Auth.REQUIRED, req -> {
            long quantity = parseLong(req.param("quantity"), 0);
            if (quantity < 1) return StubServer.error("-101", "INVALID_QUANTITY");
            JsonObject denied = secured(req);
            if (denied != null) return denied;
            State.LiveItem item = item(req.account);
            if (Long.parseLong(item.buy_quantity) < quantity) return StubServer.error("-1004", "NOT_ENOUGH_LIVE_ITEM");
            item.buy_quantity = String.valueOf(Long.parseLong(item.buy_quantity) - quantity);
            for (State.Wallet w : req.account.wallets)
                if (w.coin_id.equals(value(req.param("coin_id"), "CFXT")))
                    w.balance = new BigInteger(w.balance).add(BigInteger.valueOf(quantity * ls.withdrawRate).multiply(WEI)).toString();
            LiveState.ItemTx tx = tx(req.account, "withdraw", String.valueOf(quantity));
            tx.tx_status = 1;
            ls.withdrawals.add(tx);
            JsonObject body = new JsonObject();
            body.addProperty("tx_hash", tx.tx_hash);
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        s.route("GET", "/api/live/wallet/withdraw/list", Auth.REQUIRED, req -> txList(s, ls.withdrawals, req, "withdraw"));
    }

    // ---- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static String value(String v, String fallback) {
        return empty(v) ? fallback : v;
    }

    static long parseLong(String v, long fallback) {
        try {
            return v == null ? fallback : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int rank(Live l) {
        return l.status == LiveState.ON_AIR ? 3 : l.status == LiveState.READY ? 2 : 1;
    }

    /** The signed-in account's live named by streaming_id, or null. */
    static Live mine(LiveState ls, StubServer.Request req) {
        Live l = ls.lives.get(req.param("streaming_id"));
        return l != null && l.account_id.equals(req.account.account_id) ? l : null;
    }

    /** The settings that register_live and apply_live share; absent fields stay as they are. */
    static void edit(Live l, StubServer.Request req) {
        if (!empty(req.param("title"))) l.title = req.param("title");
        if (req.param("description") != null) l.description = req.param("description");
        if (!empty(req.param("streaming_category"))) l.streaming_category = req.param("streaming_category");
        if (!empty(req.param("is_donation"))) l.is_donation = req.param("is_donation");
        if (!empty(req.param("streaming_limit_count"))) l.streaming_limit_count = (int) parseLong(req.param("streaming_limit_count"), 0);
        if (!empty(req.param("age_limit"))) l.age_limit = req.param("age_limit");
        if (!empty(req.param("chatting_is_open"))) l.chatting_is_open = req.param("chatting_is_open");
    }

    static Sockets room(StubServer s) {
        return Sockets.OF.get(s);
    }

    /** The clients in the live's room other than the streamer's, by socket id, with their account (null: guest). */
    static Map<String, String> viewers(StubServer s, Live l) {
        Map<String, String> out = new LinkedHashMap<>();
        Set<String> accounts = new LinkedHashSet<>();
        for (SocketIOClient c : room(s).liveClients(l.streaming_id)) {
            String account = Sockets.accountOf(c);
            if (l.account_id.equals(account) || (account != null && !accounts.add(account))) continue;
            out.put(c.getSessionId().toString(), account);
        }
        return out;
    }

    static JsonObject event(Live l, String action, String accountId) {
        JsonObject e = new JsonObject();
        e.addProperty("action", action);
        e.addProperty("streaming_id", l.streaming_id);
        if (accountId != null) e.addProperty("account_id", accountId);
        return e;
    }

    static void emitLive(StubServer s, Live l, String name, String action, String accountId) {
        room(s).emitToLive(l.streaming_id, name, event(l, action, accountId));
    }

    /** Keeps a chat line (a message or a donation) and sends it to the live's room. */
    static LiveState.Chat chat(StubServer s, Live l, State.Account a, String action, String amount, String message) {
        LiveState.Chat c = new LiveState.Chat();
        c.seq = s.state.live.nextSeq();
        c.streaming_id = l.streaming_id;
        c.account_id = a.account_id;
        c.account_name = a.name;
        c.level = String.valueOf(a.grade);
        c.action = action;
        c.amount = amount;
        c.message = message;
        c.thumbnail = empty(a.thumb_img) ? "" : a.thumb_bucket_url + "/thumbs/l/" + a.thumb_img;
        c.created = String.valueOf(now());
        c.current_watching_count = String.valueOf(viewers(s, l).size());
        l.chats.add(c);
        room(s).emitToLive(l.streaming_id, "chatting_message", c);
        return c;
    }

    /** The live as a viewer sees it: user_like is the viewer's own mark. */
    static JsonElement liveInfo(StubServer s, Live l, State.Account viewer) {
        JsonObject o = s.gson.toJsonTree(l).getAsJsonObject();
        o.addProperty("user_like", viewer == null ? 0 : l.likes.getOrDefault(viewer.account_id, 0));
        return o;
    }

    static JsonObject accountInfo(State.Account a, String nameKey) {
        JsonObject o = new JsonObject();
        o.addProperty("account_id", a.account_id);
        o.addProperty("email", a.email);
        o.addProperty(nameKey, a.name);
        o.addProperty("thumb_img", a.thumb_img);
        o.addProperty("thumb_bucket_url", a.thumb_bucket_url);
        return o;
    }

    /** A donation in the shape of the app's DonationDetailModel. */
    static JsonObject donation(StubServer s, LiveState.Donation d) {
        State state = s.state;
        Live l = state.live.lives.get(d.streaming_id);
        State.Channel channel = l == null ? null : state.channels.get(l.channel_id);
        JsonObject streaming = new JsonObject();
        streaming.addProperty("streaming_id", d.streaming_id);
        streaming.addProperty("title", l == null ? "" : l.title);
        if (channel != null) {
            JsonObject ch = new JsonObject();
            ch.addProperty("channel_id", channel.channel_id);
            ch.addProperty("channel_name", channel.channel_name);
            ch.add("owner", accountInfo(state.accounts.get(channel.account_id), "nickname"));
            streaming.add("channel", ch);
        }
        JsonObject o = new JsonObject();
        o.addProperty("p_type", "candy");
        o.add("streaming_info", streaming);
        o.add("from_account_info", accountInfo(state.accounts.get(d.from), "nickname"));
        o.add("to_account_info", accountInfo(state.accounts.get(d.to), "nickname"));
        o.addProperty("message", d.message);
        o.addProperty("quantity", String.valueOf(d.quantity));
        o.addProperty("timestamp", String.valueOf(d.timestamp));
        o.addProperty("count", "1");
        return o;
    }

    static JsonObject donationBody(StubServer s, Live l, List<JsonObject> list, long count, long sum) {
        JsonObject info = new JsonObject();
        info.addProperty("total_cnt", String.valueOf(count));
        info.addProperty("total_sum", String.valueOf(sum));
        JsonObject body = new JsonObject();
        if (l != null) {
            JsonObject live = info.deepCopy();
            live.addProperty("title", l.title);
            live.addProperty("streaming_id", l.streaming_id);
            body.add("live_info", live);
        }
        body.add("info", info);
        body.add("list", s.gson.toJsonTree(list));
        JsonObject out = StubServer.result("1");
        out.add("body", body);
        return out;
    }

    /** The account's live items of the only p_type the app uses, made on first use. */
    static State.LiveItem item(State.Account a) {
        return a.liveItems.computeIfAbsent("candy", k -> {
            State.LiveItem i = new State.LiveItem();
            i.p_type = k;
            return i;
        });
    }

    /** null when the PIN (and, when set, the OTP code) are right; otherwise the error to answer. */
    static JsonObject secured(StubServer.Request req) {
        String code = SecurityRoutes.checkPin(req.account, req.param("pin_code"));
        if (code.equals("1") && req.account.otp) code = SecurityRoutes.checkOtp(req.account, req.param("otp_code"));
        return code.equals("1") ? null : StubServer.error(code, code.equals("-103") ? "PIN_NOT_SET" : "SECURITY_CHECK_FAILED");
    }

    static LiveState.ItemTx tx(State.Account a, String type, String quantity) {
        LiveState.ItemTx tx = new LiveState.ItemTx();
        tx.account_id = a.account_id;
        tx.tx_hash = "0x" + State.hex(32);
        tx.tx_type = type;
        tx.quantity = new BigInteger(quantity).multiply(WEI).toString();
        tx.created = tx.updated = tx.timestamp = String.valueOf(now());
        return tx;
    }

    static long boughtToday(LiveState ls, State.Account a) {
        String today = day(now());
        return ls.buys.stream().filter(t -> t.account_id.equals(a.account_id) && day(Long.parseLong(t.timestamp)).equals(today)).count();
    }

    static JsonObject txList(StubServer s, List<LiveState.ItemTx> all, StubServer.Request req, String type) {
        List<LiveState.ItemTx> list = new ArrayList<>();
        for (LiveState.ItemTx t : all)
            if (t.account_id.equals(req.account.account_id) && t.tx_type.equals(type)
                    && inDays(Long.parseLong(t.timestamp), req.param("start_date"), req.param("end_date"))) list.add(0, t);
        JsonObject body = new JsonObject();
        body.add("transactions", s.gson.toJsonTree(page(list, req)));
        JsonObject out = StubServer.result("1");
        out.add("body", body);
        return out;
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(seconds * 1000));
    }

    /** Whether the time falls within the days from..to (yyyyMMdd, both included; empty: open). */
    static boolean inDays(long seconds, String from, String to) {
        String d = day(seconds);
        return (empty(from) || d.compareTo(from) >= 0) && (empty(to) || d.compareTo(to) <= 0);
    }

    static <T> List<T> page(List<T> list, StubServer.Request req) {
        int start = Math.max(0, req.intParam("start", 0)), size = req.intParam("page_size", 20);
        return new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(start + Math.max(size, 0), list.size())));
    }
}

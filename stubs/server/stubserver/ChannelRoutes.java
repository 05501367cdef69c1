// Part of the server stand-in (not the real server): the channel endpoints of Retrofit/RestAPI.java.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.StubServer.Auth;

/**
 * Channels: creation and editing, a channel's page, subscriptions and channel alerts, the
 * dashboard's background and main video, the deletion of a video, and the channels the signed-in
 * account manages for others.
 */
final class ChannelRoutes {
    /** A channel name may change once in 90 days (ChannelSettingsFragment counts the same). */
    static final long NAME_CHANGE_SECONDS = 90L * 86400;

    static void register(StubServer s) {
        State st = s.state;

        // channel_put (multipart): channel_name, category, optional description and background_img.
        s.route("PUT", "/api/channel", Auth.REQUIRED, req -> {
            if (st.channelOf(req.account.account_id) != null) return StubServer.error("-105", "ALREADY_HAVE_CHANNEL");
            String name = trim(req.param("channel_name"));
            JsonObject bad = checkName(st, name, null);
            if (bad != null) return bad;
            if (trim(req.param("category")).isEmpty()) return StubServer.error("-101", "CATEGORY_REQUIRED");
            State.Channel c = new State.Channel();
            c.channel_id = st.nextId();
            c.account_id = req.account.account_id;
            c.channel_name = name;
            c.category = req.param("category");
            c.description = c.description_short = trim(req.param("description"));
            c.created = System.currentTimeMillis() / 1000;
            c.modified = String.valueOf(c.created);
            st.channels.put(c.channel_id, c);
            saveBackground(s, c, req.files.get("background_img"));
            JsonObject out = StubServer.result("1");
            out.addProperty("channel_id", c.channel_id);
            out.addProperty("background_img", c.background_img);
            return out;
        });

        // channel_get: the channel (the signed-in account's own without channel_id), as this viewer sees it.
        s.route("GET", "/api/channel", Auth.OPTIONAL, req -> {
            String id = req.param("channel_id");
            State.Channel c = id == null || id.isEmpty()
                    ? (req.account == null ? null : st.channelOf(req.account.account_id)) : st.channels.get(id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            State.Account owner = st.accounts.get(c.account_id);
            JsonObject out = StubServer.result("1");
            out.add("channel", channelJson(s, c, req.account));
            out.add("user", owner == null ? new JsonObject() : s.publicUser(owner));
            return out;
        });

        // channel_list: channels whose name holds search, optionally only the viewer's subscriptions; sort "popular" by subscribers.
        s.route("GET", "/api/channel/list", Auth.OPTIONAL, req -> {
            boolean only = Boolean.parseBoolean(req.param("subscribe_only"));
            if (only && req.account == null) return StubServer.error(-202, "LOGIN_REQUIRED");
            return channelList(s, req, only, req.param("search"), req.param("sort"));
        });
        s.route("GET", "/api/channel/subscribe", Auth.REQUIRED, req -> channelList(s, req, true, null, null));
        s.route("GET", "/api/channel/search", Auth.OPTIONAL, req -> channelList(s, req, false, req.param("search"), null));

        // channel_post: name, category and description of my channel; a new name waits 90 days after the last change.
        s.route("POST", "/api/channel", Auth.REQUIRED, req -> {
            State.Channel c = st.channelOf(req.account.account_id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            String name = trim(req.param("channel_name"));
            JsonObject bad = checkName(st, name, c);
            if (bad != null) return bad;
            long now = System.currentTimeMillis() / 1000;
            if (!name.equals(c.channel_name)) {
                if (now - c.name_changed_date < NAME_CHANGE_SECONDS) return StubServer.error("-106", "NAME_CHANGE_LIMITED");
                c.channel_name = name;
                c.name_changed_date = (int) now;
                c.name_change_count++;
            }
            if (req.param("category") != null && !req.param("category").isEmpty()) c.category = req.param("category");
            if (req.param("description") != null) c.description = c.description_short = req.param("description");
            c.modified = String.valueOf(System.currentTimeMillis() / 1000);
            return StubServer.result("1");
        });

        // channel_subscribe: type "true" subscribes (an alarm for the owner), "false" unsubscribes (and ends the channel's alerts).
        s.route("POST", "/api/channel/subscribe", Auth.REQUIRED, req -> {
            State.Channel c = st.channels.get(req.param("channel_id"));
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            if (c.account_id.equals(req.account.account_id)) return StubServer.error("-110", "CANNOT_SUBSCRIBE_OWN_CHANNEL");
            String me = req.account.account_id;
            if (Boolean.parseBoolean(req.param("type"))) {
                if (c.subscribers.add(me) && st.accounts.containsKey(c.account_id))
                    NoticeRoutes.alarm(s, st.accounts.get(c.account_id), "subscribe", req.account.name + " subscribed to " + c.channel_name + ".",
                            req.account.name + "님이 " + c.channel_name + " 채널을 구독했습니다.", null);
            } else {
                c.subscribers.remove(me);
                c.alerts.remove(me);
            }
            c.subscriber_count = String.valueOf(c.subscribers.size());
            JsonObject out = StubServer.result("1");
            out.addProperty("subscriber_count", c.subscriber_count);
            out.addProperty("allow_notify", c.alerts.contains(me));
            return out;
        });

        // notify_channel: alerts of a subscribed channel on ("true") or off.
        s.route("POST", "/api/setting/notify/channel", Auth.REQUIRED, req -> {
            State.Channel c = st.channels.get(req.param("channel_id"));
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            String me = req.account.account_id;
            if (!c.subscribers.contains(me)) return StubServer.error("-111", "NOT_SUBSCRIBED");
            if (Boolean.parseBoolean(req.param("allow"))) c.alerts.add(me);
            else c.alerts.remove(me);
            JsonObject out = StubServer.result("1");
            out.addProperty("allow_notify", c.alerts.contains(me));
            return out;
        });

        // channel_background_edit (multipart background_img) of my channel.
        s.route("POST", "/api/channel/background", Auth.REQUIRED, req -> {
            State.Channel c = st.channelOf(req.account.account_id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            StubServer.Part file = req.files.get("background_img");
            if (file == null || file.data.length == 0) return StubServer.error("-101", "BACKGROUND_IMG_REQUIRED");
            saveBackground(s, c, file);
            JsonObject out = StubServer.result("1");
            out.addProperty("background_img", c.background_img);
            return out;
        });

        // content_main: a video of my channel as its main video; 0 clears it.
        s.route("POST", "/api/content/main", Auth.REQUIRED, req -> {
            State.Channel c = st.channelOf(req.account.account_id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            String id = trim(req.param("content_id"));
            if (!id.equals("0")) {
                State.Content content = st.contents.get(id);
                if (content == null || !c.channel_id.equals(content.channel_id)) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            }
            c.content_main = id;
            return StubServer.result("1");
        });

        // content_video_delete: the channel owner, or a manager allowed to delete, removes the video.
        s.route("DELETE", "/api/content", Auth.REQUIRED, req -> {
            State.Content content = st.contents.get(trim(req.param("content_id")));
            if (content == null) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            State.Channel c = st.channels.get(content.channel_id);
            if (c == null || !mayManage(st, c, req.account.account_id, "permission_content_delete"))
                return StubServer.error("-305", "NOT_YOUR_CHANNEL");
            st.contents.remove(content.content_id);
            if (content.content_id.equals(c.content_main)) c.content_main = "0";
            return StubServer.result("1");
        });

        // ChannelCommentGetModel: the top comments on the videos of my channel, newest first, hidden ones included.
        s.route("GET", "/api/comment/list/channel", Auth.REQUIRED, req -> {
            State.Channel c = st.channelOf(req.account.account_id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            java.util.List<State.Comment> list = new java.util.ArrayList<>();
            for (State.Comment m : st.comments) {
                State.Content content = st.contents.get(m.content_id);
                if (m.prev_comment_id == null && content != null && c.channel_id.equals(content.channel_id)) list.add(0, m);
            }
            int start = req.intParam("start", 0), size = req.intParam("page_size", 20);
            JsonArray comments = new JsonArray();
            JsonObject users = new JsonObject(), contents = new JsonObject();
            for (State.Comment m : list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))) {
                JsonObject o = s.gson.toJsonTree(m).getAsJsonObject();
                o.addProperty("user_like", m.likes.getOrDefault(req.account.account_id, "none"));
                o.addProperty("is_mine", m.account_id.equals(req.account.account_id));
                comments.add(o);
                State.Account w = st.accounts.get(m.account_id);
                if (w != null) users.add(w.account_id, s.publicUser(w));
                contents.add(m.content_id, s.gson.toJsonTree(st.contents.get(m.content_id)));
            }
            JsonObject out = StubServer.result("1");
            out.addProperty("total_count", list.size());
            out.addProperty("start", start);
            out.addProperty("page_size", size);
            out.add("comments", comments);
            out.add("users", users);
            out.add("contents", contents);
            return out;
        });

        // ManagedModel: one entry per channel the account is a manager of, with its permissions.
        s.route("GET", "/api/user/managed_channel", Auth.REQUIRED, req -> {
            JsonArray body = new JsonArray();
            for (State.Manager m : st.managers) {
                State.Channel channel = st.channels.get(m.channel_id);
                if (!req.account.account_id.equals(m.account_id) || m.status != 1 || channel == null) continue;
                State.Account owner = st.accounts.get(channel.account_id);
                JsonObject e = new JsonObject();
                e.addProperty("channel_id", Integer.parseInt(channel.channel_id));
                e.addProperty("channel_name", channel.channel_name);
                e.addProperty("email", req.account.email);
                for (Map.Entry<String, String> p : m.permissions.entrySet()) e.addProperty(p.getKey(), p.getValue());
                e.addProperty("manager_account_name", req.account.name);
                e.addProperty("thumb_img", owner == null ? "" : owner.thumb_img);
                e.addProperty("thumb_bucket_url", owner == null ? "" : owner.thumb_bucket_url);
                e.addProperty("status", m.status);
                e.addProperty("type", m.type);
                body.add(e);
            }
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });
    }

    /** The ChannelModel of a channel with its counts as they are now and this viewer's subscription. */
    static JsonObject channelJson(StubServer s, State.Channel c, State.Account viewer) {
        int count = 0;
        long views = 0;
        for (State.Content content : s.state.contents.values()) {
            if (!c.channel_id.equals(content.channel_id)) continue;
            count++;
            views += Long.parseLong(content.view_count);
        }
        c.content_count = String.valueOf(count);
        c.total_view_count = String.valueOf(views);
        c.subscriber_count = String.valueOf(c.subscribers.size());
        c.user_subscribe = viewer != null && c.subscribers.contains(viewer.account_id);
        c.allow_notify = viewer != null && c.alerts.contains(viewer.account_id);
        JsonObject out = s.gson.toJsonTree(c).getAsJsonObject();
        c.user_subscribe = c.allow_notify = false;
        return out;
    }

    /** A ChannelListModel page (int result_code) with the owners of the channels; newest first unless sort is "popular". */
    static JsonObject channelList(StubServer s, StubServer.Request req, boolean subscribedOnly, String search, String sort) {
        java.util.List<State.Channel> list = new java.util.ArrayList<>();
        for (State.Channel c : s.state.channels.values()) {
            if (subscribedOnly && !c.subscribers.contains(req.account.account_id)) continue;
            if (search != null && !search.isEmpty() && !c.channel_name.toLowerCase().contains(search.toLowerCase())) continue;
            list.add(0, c);
        }
        if ("popular".equals(sort)) list.sort((x, y) -> y.subscribers.size() - x.subscribers.size());
        int start = req.intParam("start", 0), size = req.intParam("page_size", 20);
        JsonArray channels = new JsonArray();
        JsonObject users = new JsonObject();
        for (State.Channel c : list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))) {
            channels.add(channelJson(s, c, req.account));
            State.Account owner = s.state.accounts.get(c.account_id);
            if (owner != null) users.add(owner.account_id, s.publicUser(owner));
        }
        JsonObject out = StubServer.result(1);
        out.addProperty("subscribe_only", subscribedOnly);
        out.addProperty("channel_count", list.size());
        out.addProperty("start", start);
        out.addProperty("page_size", size);
        out.add("users", users);
        out.add("channels", channels);
        return out;
    }

    /** The owner, or an accepted manager of the channel with the given permission. */
    static boolean mayManage(State st, State.Channel c, String accountId, String permission) {
        if (c.account_id.equals(accountId)) return true;
        for (State.Manager m : st.managers)
            if (m.status == 1 && c.channel_id.equals(m.channel_id) && accountId.equals(m.account_id)
                    && "Y".equals(m.permissions.get(permission))) return true;
        return false;
    }

    /** 2 to 25 characters and not the name of another channel (-104), or null when the name is fine. */
    private static JsonObject checkName(State st, String name, State.Channel self) {
        if (name.length() < 2 || name.length() > 25) return StubServer.error("-101", "CHANNEL_NAME_LENGTH");
        for (State.Channel other : st.channels.values())
            if (other != self && other.channel_name.equalsIgnoreCase(name)) return StubServer.error("-104", "ALREADY_CHANNEL_NAME");
        return null;
    }

    /** Keeps an uploaded background where the app loads it: {bucket}/thumbs/l/{name}. */
    private static void saveBackground(StubServer s, State.Channel c, StubServer.Part file) {
        if (file == null || file.data.length == 0) return;
        String name = "bg_" + c.channel_id + "_" + State.hex(4) + ".png";
        s.state.files.put("/files/thumbs/l/" + name, new State.StoredFile(file.contentType == null ? "image/png" : file.contentType, file.data));
        c.background_img = name;
        c.background_bucket_url = s.baseUrl() + "files";
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }
}

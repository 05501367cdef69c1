package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Auth;

/**
 * Videos: playing (resolution with its play session, the socket's play events), lists and their
 * modes, popular, search and its history, likes, watch later, the watched history, comments,
 * reports, editing, and the chunked upload through the converter up to the register.
 */
final class ContentRoutes {
    /** The player's socket events (VideoFragment.sendContentPlayInfo). */
    static final String[] PLAY_EVENTS = {"action_play", "action_pause", "action_stop", "complete", "progress_25", "progress_50", "progress_75"};
    /** Daily uploads of a normal (grade 0) account and of a partner; extra slots are bought. */
    static final int NORMAL_DAILY_UPLOADS = 3, PARTNER_DAILY_UPLOADS = 30;
    /** Price of one extra upload slot and its gas, in CFX wei. */
    static final BigInteger EXTRA_UPLOAD_FEE = new BigInteger("1000000000000000000"), EXTRA_UPLOAD_GAS = new BigInteger("210000000000000");
    /** Largest upload: 3 GB (the app's own check for partners). */
    static final long MAX_UPLOAD = 3000000000L;
    /** A finished upload must be registered within a day. */
    static final long REGISTER_WINDOW = 86400000L;
    /** One report per account per minute. */
    static final long REPORT_INTERVAL = 60000L;

    static void register(StubServer s) {
        State st = s.state;
        for (State.Content c : st.contents.values())
            if (c.filename != null) st.files.put(mediaPath(c.filename), new State.StoredFile("video/mp4", silentMp4(c.playtime)));

        // ContentVideoGetModel: the media of one resolution with a new play session, the content as
        // the viewer sees it, its channel and owner, and the viewer's reward balance.
        s.route("GET", "/api/content/resolution", Auth.OPTIONAL, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null || !"Y".equals(c.convert_status)) return StubServer.error("-103", "The video does not exist.");
            if (c.adult && (req.account == null || age(req.account) < 19)) return StubServer.error("-110", "Available to users 19 or older only.");
            State.Play play = new State.Play();
            play.session_id = State.hex(12);
            play.content_id = c.content_id;
            play.account_id = req.account == null ? null : req.account.account_id;
            st.plays.put(play.session_id, play);
            JsonObject out = StubServer.result("1"), resolution = new JsonObject(), media = new JsonObject();
            media.addProperty("url", s.baseUrl() + mediaPath(c.filename).substring(1));
            media.addProperty("https_url", "");
            media.addProperty("session_id", play.session_id);
            media.addProperty("storage_id", "1");
            media.addProperty("width", 1280);
            media.addProperty("height", 720);
            media.addProperty("bps_throttle", 0);
            resolution.add("720", media);
            out.add("resolution", resolution);
            out.add("content", view(s, c, req.account));
            out.add("channel", ChannelRoutes.channelJson(s, st.channels.get(c.channel_id), req.account));
            State.Account owner = st.accounts.get(c.account_id);
            out.add("user", owner == null ? new JsonObject() : s.publicUser(owner));
            out.add("manager", new JsonArray());
            out.add("subtitle", new JsonArray());
            out.addProperty("advertises", "");
            JsonObject balance = new JsonObject();
            State.Wallet cfx = req.account == null ? null : wallet(req.account, "CFX");
            balance.addProperty("have_total_amouunt", cfx == null ? "0" : cfx.balance);
            balance.addProperty("not_send_reward", cfx == null ? "0" : cfx.reward.balance);
            out.add("balance", balance);
            out.addProperty("s_code", State.hex(8));
            out.addProperty("storage_id", "1");
            return out;
        });

        // ContentListModel of one mode: the account's library lists (watched, like, later), the
        // channels it subscribes to, or all ready contents (of a channel; its owner sees all).
        s.route("GET", "/api/content/list", Auth.OPTIONAL, req -> {
            // The playlist modes (playlist_modify, playlist_editor) are PlaylistRoutes'.
            List<State.Content> inPlaylist = PlaylistRoutes.contents(st, req);
            if (inPlaylist != null) return s.contentList(inPlaylist, req.intParam("start", 0), req.intParam("page_size", 20));
            String mode = req.param("mode") == null ? "all" : req.param("mode");
            String channelId = req.param("channel_id"), search = req.param("search");
            State.Account a = req.account;
            List<State.Content> list;
            if (mode.equals("watched") || mode.equals("later")) {
                if (a == null) return StubServer.error(-202, "Please sign in.");
                list = new ArrayList<>();
                for (String id : mode.equals("watched") ? a.watched : a.later)
                    if (st.contents.containsKey(id)) list.add(st.contents.get(id));
            } else if (mode.equals("like")) {
                if (a == null) return StubServer.error(-202, "Please sign in.");
                list = filter(st, c -> "like".equals(c.likes.get(a.account_id)), req.param("sort"));
            } else if (mode.equals("subscribed")) {
                if (a == null) return StubServer.error(-202, "Please sign in.");
                list = filter(st, c -> "Y".equals(c.convert_status) && subscribed(st, a, c.channel_id)
                        && (channelId == null || channelId.isEmpty() || channelId.equals(c.channel_id)), req.param("sort"));
            } else {
                boolean own = a != null && channelId != null && st.channels.containsKey(channelId)
                        && a.account_id.equals(st.channels.get(channelId).account_id);
                list = filter(st, c -> (own || "Y".equals(c.convert_status))
                        && (channelId == null || channelId.isEmpty() || channelId.equals(c.channel_id))
                        && (search == null || search.isEmpty() || c.title.toLowerCase().contains(search.toLowerCase())), req.param("sort"));
            }
            return s.contentList(list, req.intParam("start", 0), req.intParam("page_size", 20));
        });

        s.route("GET", "/api/home/popular/content", Auth.OPTIONAL, req -> s.contentList(
                filter(st, c -> "Y".equals(c.convert_status), "popular"), req.intParam("start", 0), req.intParam("page_size", 20)));

        // Ready contents whose title or keywords hold the words; a signed-in search is kept in history.
        s.route("GET", "/api/content/search", Auth.OPTIONAL, req -> {
            String words = req.param("search") == null ? "" : req.param("search").trim().toLowerCase();
            if (req.account != null && !words.isEmpty()) remember(st, req.account, req.param("search").trim());
            return s.contentList(filter(st, c -> "Y".equals(c.convert_status) && !words.isEmpty()
                    && (c.title.toLowerCase().contains(words) || c.keywords.toLowerCase().contains(words)), "created"),
                    req.intParam("start", 0), req.intParam("page_size", 20));
        });

        s.route("GET", "/api/search/list", Auth.REQUIRED, req -> {
            List<State.SearchEntry> list = req.account.searches.stream().filter(e -> "N".equals(e.is_hide))
                    .sorted(Comparator.comparingLong((State.SearchEntry e) -> e.updated).reversed()).collect(Collectors.toList());
            JsonObject out = StubServer.result("1");
            out.add("list", s.gson.toJsonTree(list));
            return out;
        });

        s.route("POST", "/api/search/delete", Auth.REQUIRED, req -> {
            boolean removed = req.account.searches.removeIf(e -> e.keyword.equals(req.param("keyword")));
            return removed ? StubServer.result("1") : StubServer.error("-104", "The search word is not in your history.");
        });

        // ContentGetModel: the content's stored details, for its editor.
        s.route("GET", "/api/content/info", Auth.OPTIONAL, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null) return StubServer.error("-103", "The video does not exist.");
            JsonObject out = StubServer.result("1");
            out.add("content", view(s, c, req.account));
            return out;
        });

        // Edits the details; only the channel's owner or a manager allowed to update contents.
        s.route("POST", "/api/content", Auth.REQUIRED, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null) return StubServer.error("-103", "The video does not exist.");
            if (!mayEdit(st, req.account, c.channel_id)) return StubServer.error("-401", "You do not have permission for this.");
            String title = req.param("title");
            if (title == null || title.trim().isEmpty()) return StubServer.error("-400", "Please enter a title.");
            c.title = title.trim();
            c.description = orEmpty(req.param("description"));
            c.category = orEmpty(req.param("category"));
            c.keywords = orEmpty(req.param("keywords")).trim();
            c.lang = orEmpty(req.param("lang"));
            c.adult = Boolean.parseBoolean(req.param("adult"));
            c.allow_comment = Boolean.parseBoolean(req.param("allow_comment"));
            c.oversea = Boolean.parseBoolean(req.param("oversea"));
            c.manager_seq = "Y".equals(req.param("manager")) ? req.param("manager_seq") : null;
            c.modified = String.valueOf(System.currentTimeMillis() / 1000);
            return StubServer.result("1");
        });

        // type "like", "unlike" or "none" for the viewer; answers the new counts.
        s.route("POST", "/api/content/like", Auth.REQUIRED, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null) return StubServer.error("-103", "The video does not exist.");
            String type = req.param("type");
            if ("like".equals(type) || "unlike".equals(type)) c.likes.put(req.account.account_id, type);
            else c.likes.remove(req.account.account_id);
            c.like_count = String.valueOf(count(c.likes, "like"));
            c.unlike_count = String.valueOf(count(c.likes, "unlike"));
            JsonObject out = StubServer.result("1");
            out.addProperty("like_count", c.like_count);
            out.addProperty("unlike_count", c.unlike_count);
            return out;
        });

        // type "true" adds the content to the account's watch-later list, "false" takes it off.
        s.route("POST", "/api/content/later", Auth.REQUIRED, req -> {
            String id = req.param("content_id");
            if (!st.contents.containsKey(id)) return StubServer.error("-103", "The video does not exist.");
            req.account.later.remove(id);
            if (Boolean.parseBoolean(req.param("type"))) req.account.later.add(0, id);
            return StubServer.result("1");
        });

        // Deletes one content from the watched history, or all of it without a content_id.
        s.route("DELETE", "/api/setting/history", Auth.REQUIRED, req -> {
            String id = req.param("content_id");
            if (id == null || id.isEmpty()) req.account.watched.clear();
            else req.account.watched.remove(id);
            return StubServer.result("1");
        });

        // ---- comments

        // CommentListModel: the top comments of a content (newest first), or the replies of one
        // (oldest first); hidden ones only for the channel's side, blocked writers never.
        s.route("GET", "/api/comment/list", Auth.OPTIONAL, req -> {
            String contentId = req.param("content_id"), parent = req.param("prev_comment_id");
            State.Content c = st.contents.get(contentId);
            if (c == null) return StubServer.error(-103, "The video does not exist.");
            String viewer = req.account == null ? "" : req.account.account_id;
            boolean channelSide = req.account != null && mayEdit(st, req.account, c.channel_id);
            List<State.Comment> list = st.comments.stream()
                    .filter(m -> m.content_id.equals(contentId) && (parent == null ? m.prev_comment_id == null : parent.equals(m.prev_comment_id)))
                    .filter(m -> (m.hided == 0 || channelSide || m.account_id.equals(viewer)) && !blocked(st, viewer, m.account_id))
                    .collect(Collectors.toList());
            if (parent == null) java.util.Collections.reverse(list);
            int start = req.intParam("start", 0), size = req.intParam("page_size", 20);
            JsonObject out = StubServer.result(1), users = new JsonObject();
            JsonArray comments = new JsonArray();
            for (State.Comment m : list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))) {
                JsonObject o = s.gson.toJsonTree(m).getAsJsonObject();
                o.addProperty("user_like", m.likes.getOrDefault(viewer, "none"));
                o.addProperty("is_mine", m.account_id.equals(viewer));
                comments.add(o);
                State.Account w = st.accounts.get(m.account_id);
                if (w != null) users.add(w.account_id, s.publicUser(w));
            }
            out.add("comments", comments);
            out.add("users", users);
            out.addProperty("total_count", list.size());
            out.addProperty("start", start);
            out.addProperty("page_size", size);
            return out;
        });

        // CommentSendModel as JSON; a prev_comment_id makes it a reply. Another's comment makes an alarm for the video's owner.
        s.route("PUT", "/api/comment", Auth.REQUIRED, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null) return StubServer.error("-103", "The video does not exist.");
            if (!c.allow_comment) return StubServer.error("-105", "Comments are turned off for this video.");
            String text = req.param("comment");
            if (text == null || text.trim().isEmpty() || text.length() > 1000) return StubServer.error("-400", "A comment has 1 to 1000 characters.");
            // The app sends prev_comment_id 0 for a top comment (ICommentFragment.doSend).
            String parentId = "0".equals(req.param("prev_comment_id")) ? null : req.param("prev_comment_id");
            State.Comment parent = comment(st, parentId);
            if (parentId != null && parent == null) return StubServer.error("-104", "The comment does not exist.");
            State.Comment m = new State.Comment();
            m.comment_id = st.nextId();
            m.content_id = c.content_id;
            m.account_id = req.account.account_id;
            for (State.Manager g : st.managers)
                if (g.status == 1 && g.channel_id.equals(c.channel_id) && g.account_id.equals(m.account_id)) m.manager_id = m.account_id;
            m.comment = text;
            m.created = m.modified = String.valueOf(System.currentTimeMillis() / 1000);
            m.prev_comment_id = parent == null ? null : parent.comment_id;
            st.comments.add(m);
            if (parent != null) parent.reply_count = String.valueOf(Integer.parseInt(parent.reply_count) + 1);
            c.comment_count = String.valueOf(Integer.parseInt(c.comment_count) + 1);
            if (st.accounts.containsKey(c.account_id) && !c.account_id.equals(m.account_id))
                NoticeRoutes.alarm(s, st.accounts.get(c.account_id), "comment", req.account.name + " commented on \"" + c.title + "\": " + text,
                        req.account.name + "님이 \"" + c.title + "\"에 댓글을 남겼습니다: " + text, c);
            JsonObject out = StubServer.result("1");
            out.addProperty("comment_id", m.comment_id);
            return out;
        });

        s.route("POST", "/api/comment", Auth.REQUIRED, req -> {
            State.Comment m = comment(st, req.param("comment_id"));
            if (m == null) return StubServer.error("-104", "The comment does not exist.");
            if (!m.account_id.equals(req.account.account_id)) return StubServer.error("-401", "You do not have permission for this.");
            String text = req.param("comment");
            if (text == null || text.trim().isEmpty() || text.length() > 1000) return StubServer.error("-400", "A comment has 1 to 1000 characters.");
            m.comment = text;
            m.modified = String.valueOf(System.currentTimeMillis() / 1000);
            return StubServer.result("1");
        });

        // The writer, or the channel's side, deletes a comment with its replies.
        s.route("DELETE", "/api/comment", Auth.REQUIRED, req -> {
            State.Comment m = comment(st, req.param("comment_id"));
            if (m == null) return StubServer.error("-104", "The comment does not exist.");
            State.Content c = st.contents.get(m.content_id);
            if (!m.account_id.equals(req.account.account_id) && !mayEdit(st, req.account, c.channel_id))
                return StubServer.error("-401", "You do not have permission for this.");
            int before = st.comments.size();
            st.comments.removeIf(x -> x == m || m.comment_id.equals(x.prev_comment_id));
            c.comment_count = String.valueOf(Math.max(0, Integer.parseInt(c.comment_count) - (before - st.comments.size())));
            State.Comment parent = comment(st, m.prev_comment_id);
            if (parent != null) parent.reply_count = String.valueOf(Math.max(0, Integer.parseInt(parent.reply_count) - 1));
            return StubServer.result("1");
        });

        // CommentLikeModel: type "like", "unlike" or "none" for the viewer.
        s.route("POST", "/api/comment/like", Auth.REQUIRED, req -> {
            State.Comment m = comment(st, req.param("comment_id"));
            if (m == null) return StubServer.error("-104", "The comment does not exist.");
            String type = req.param("type");
            if ("like".equals(type) || "unlike".equals(type)) m.likes.put(req.account.account_id, type);
            else m.likes.remove(req.account.account_id);
            m.like_count = String.valueOf(count(m.likes, "like"));
            m.unlike_count = String.valueOf(count(m.likes, "unlike"));
            JsonObject out = StubServer.result("1");
            out.addProperty("like_count", m.like_count);
            out.addProperty("unlike_count", m.unlike_count);
            return out;
        });

        // The channel's side hides a comment; undo "true" shows it again.
        s.route("POST", "/api/comment/hide", Auth.REQUIRED, req -> {
            State.Comment m = comment(st, req.param("comment_id"));
            if (m == null) return StubServer.error("-104", "The comment does not exist.");
            if (!mayEdit(st, req.account, st.contents.get(m.content_id).channel_id)) return StubServer.error("-401", "You do not have permission for this.");
            m.hided = Boolean.parseBoolean(req.param("undo")) ? 0 : 1;
            return StubServer.result("1");
        });

        // The viewer no longer sees the comments of this comment's writer.
        s.route("POST", "/api/comment/block", Auth.REQUIRED, req -> {
            State.Comment m = comment(st, req.param("comment_id"));
            if (m == null) return StubServer.error("-104", "The comment does not exist.");
            if (m.account_id.equals(req.account.account_id)) return StubServer.error("-400", "You cannot block yourself.");
            m.blockedBy.add(req.account.account_id);
            return StubServer.result("1");
        });

        // ---- reports

        s.route("POST", "/api/content/indict", Auth.REQUIRED, req -> {
            if (!st.contents.containsKey(req.param("content_id"))) return StubServer.error("-103", "The video does not exist.");
            return report(st, req, "content", req.param("content_id"));
        });
        s.route("POST", "/api/comment/indict", Auth.REQUIRED, req -> {
            if (comment(st, req.param("comment_id")) == null) return StubServer.error("-104", "The comment does not exist.");
            return report(st, req, "comment", req.param("comment_id"));
        });
        s.route("POST", "/api/live/indict", Auth.REQUIRED, req -> report(st, req, "live", req.param("streaming_id")));

        // ---- upload: quota, converter session, chunks, cancel, register, extra slots

        s.route("POST", "/api/content/v2/upload_available_count_check", Auth.REQUIRED, req -> {
            Object refused = uploadRefused(st, req.account, req.param("channel_id"));
            if (refused != null) return refused;
            JsonObject out = StubServer.result("1"), body = new JsonObject();
            body.addProperty("today_uploaded_count", uploadedToday(st, req.account));
            body.addProperty("today_possible_count", possibleToday(req.account));
            out.add("body", body);
            return out;
        });

        s.route("POST", "/api/content/v2/upload_available_convert_server", Auth.REQUIRED, req -> {
            Object refused = uploadRefused(st, req.account, req.param("channel_id"));
            if (refused != null) return refused;
            if (uploadedToday(st, req.account) >= possibleToday(req.account)) return StubServer.error("-601", "You cannot upload any more videos today.");
            State.Upload u = new State.Upload();
            u.session_id = State.hex(12);
            u.converter_key = State.hex(16);
            u.account_id = req.account.account_id;
            u.channel_id = req.param("channel_id");
            u.title = req.param("title");
            u.playtime = req.intParam("playtime", 0);
            u.created = System.currentTimeMillis();
            st.uploads.put(u.session_id, u);
            JsonObject out = StubServer.result("1"), body = new JsonObject();
            body.addProperty("session_id", u.session_id);
            body.addProperty("converter_key", u.converter_key);
            body.addProperty("converter_api_url_https", s.baseUrl() + "converter");
            out.add("body", body);
            return out;
        });

        // One chunk, in order; the last one answers the thumbnail that the converter made.
        s.route("POST", "/converter/v2/content/upload", Auth.REQUIRED, req -> {
            State.Upload u = st.uploads.get(req.header("X-Session"));
            if (u == null || u.cancelled || !u.account_id.equals(req.account.account_id)
                    || !u.converter_key.equals(req.header("X-Converter-Key"))) return StubServer.error(-400, "The upload session is not valid.");
            long total = Long.parseLong(req.header("X-Content-Length"));
            int id = Integer.parseInt(req.header("X-Chunk-Id")), max = Integer.parseInt(req.header("X-Chunk-Max-Size"));
            if (total > MAX_UPLOAD) return StubServer.error(-9, "The file is too large.");
            if (id != u.chunks + 1 || id > max) return StubServer.error(-400, "The upload chunk is out of order.");
            u.size = total;
            u.data.write(req.body);
            u.chunks = id;
            JsonObject out = StubServer.result(1);
            if (id == max) {
                if (u.data.size() != total) return StubServer.error(-5, "The uploaded size does not match the file.");
                String thumb = u.session_id + ".png";
                st.files.put("/files/thumbs/l/" + thumb, State.StoredFile.placeholder(thumb));
                JsonArray thumbs = new JsonArray();
                thumbs.add(thumb);
                out.add("thumbnails", thumbs);
                out.addProperty("bucket_path", s.baseUrl() + "files");
            }
            return out;
        });

        s.route("GET", "/converter/v2/content/uploadCancel", Auth.OPTIONAL, req -> {
            State.Upload u = st.uploads.get(req.header("X-Session"));
            if (u == null || !u.converter_key.equals(req.header("X-Converter-Key"))) return StubServer.error(-400, "The upload session is not valid.");
            u.cancelled = true;
            u.data = new ByteArrayOutputStream();
            return StubServer.result(1);
        });

        // Makes the finished upload a ready content of the channel, with its thumbnail and media.
        s.route("PUT", "/api/content/v2/content_register", Auth.REQUIRED, req -> {
            State.Upload u = st.uploads.get(req.param("session_id"));
            if (u == null || u.cancelled || u.content_id != null || !u.account_id.equals(req.account.account_id) || u.size == 0
                    || u.data.size() != u.size) return StubServer.error("-400", "The upload is not finished.");
            if (System.currentTimeMillis() - u.created > REGISTER_WINDOW) return StubServer.error("-602", "The upload has expired.");
            String title = req.param("title");
            if (title == null || title.trim().isEmpty()) return StubServer.error("-400", "Please enter a title.");
            State.Content c = new State.Content();
            c.content_id = st.nextId();
            c.account_id = st.channels.get(u.channel_id).account_id;
            c.channel_id = u.channel_id;
            c.title = title.trim();
            c.description = orEmpty(req.param("description")).trim();
            c.category = orEmpty(req.param("category"));
            c.keywords = orEmpty(req.param("keywords")).trim();
            c.playtime = orEmpty(req.param("playtime"));
            c.lang = orEmpty(req.param("lang"));
            c.adult = Boolean.parseBoolean(req.param("adult"));
            c.allow_comment = Boolean.parseBoolean(req.param("allow_comment"));
            c.oversea = Boolean.parseBoolean(req.param("oversea"));
            c.manager_seq = "Y".equals(req.param("manager")) ? req.param("manager_seq") : null;
            c.filename = c.content_id + ".mp4";
            c.thumb_img = c.content_id + ".png";
            c.thumb_bucket_url = s.baseUrl() + "files";
            StubServer.Part thumb = req.files.get("thumb_img");
            st.files.put("/files/thumbs/l/" + c.thumb_img, thumb != null && thumb.data.length > 0
                    ? new State.StoredFile(thumb.contentType == null ? "image/jpeg" : thumb.contentType, thumb.data) : State.StoredFile.placeholder(c.thumb_img));
            st.files.put(mediaPath(c.filename), new State.StoredFile("video/mp4", u.data.toByteArray()));
            c.convert_status = "Y";
            c.created = c.modified = String.valueOf(System.currentTimeMillis() / 1000);
            st.contents.put(c.content_id, c);
            u.content_id = c.content_id;
            State.Channel ch = st.channels.get(c.channel_id);
            ch.content_count = String.valueOf(Integer.parseInt(ch.content_count) + 1);
            JsonObject out = StubServer.result("1");
            out.addProperty("content_id", c.content_id);
            return out;
        });

        // Buys extra upload slots for today with hot-wallet CFX.
        s.route("POST", "/api/content/convert_upload_extra_purchase", Auth.REQUIRED, req -> {
            int count = req.intParam("count", 0);
            if (count < 1) return StubServer.error("-400", "Please choose how many to buy.");
            State.Wallet cfx = wallet(req.account, "CFX");
            BigInteger price = EXTRA_UPLOAD_FEE.add(EXTRA_UPLOAD_GAS).multiply(BigInteger.valueOf(count));
            BigInteger have = new BigInteger(cfx.balance);
            if (have.compareTo(price) < 0) return StubServer.error("-500", "Not enough CFX.");
            cfx.balance = have.subtract(price).toString();
            req.account.extraUploads += count;
            return StubServer.result("1");
        });
    }

    /**
     * A play event of the socket: kept on its play session; the first action_play of a session
     * counts the view and puts the content on top of the watched history of the session's viewer.
     */
    static void playEvent(StubServer s, String event, Map<?, ?> data) {
        synchronized (s.state) {
            State.Play play = s.state.plays.get(String.valueOf(data.get("session_id")));
            if (play == null || !play.content_id.equals(String.valueOf(data.get("content_id")))) return;
            play.events.add(event);
            if (!event.equals("action_play") || play.counted) return;
            play.counted = true;
            State.Content c = s.state.contents.get(play.content_id);
            c.view_count = String.valueOf(Long.parseLong(c.view_count) + 1);
            State.Channel ch = s.state.channels.get(c.channel_id);
            if (ch != null) ch.total_view_count = String.valueOf(Long.parseLong(ch.total_view_count) + 1);
            // The viewer is the account that opened the play session (the socket may still be a guest's).
            State.Account a = play.account_id == null ? null : s.state.accounts.get(play.account_id);
            if (a != null && a.option.save_history) {
                a.watched.remove(c.content_id);
                a.watched.add(0, c.content_id);
            }
        }
    }

    static String mediaPath(String filename) {
        return "/files/videos/" + filename;
    }

    /** The content as one viewer sees it: their like and watch-later marks. */
    private static JsonObject view(StubServer s, State.Content c, State.Account viewer) {
        JsonObject o = s.gson.toJsonTree(c).getAsJsonObject();
        o.addProperty("user_like", viewer == null ? "none" : c.likes.getOrDefault(viewer.account_id, "none"));
        o.addProperty("watch_later", viewer != null && viewer.later.contains(c.content_id));
        return o;
    }

    /** Contents that pass, sorted: "popular" by views, "updated" by modified, else newest first. */
    private static List<State.Content> filter(State st, Predicate<State.Content> keep, String sort) {
        Comparator<State.Content> order = "popular".equals(sort)
                ? Comparator.comparingLong((State.Content c) -> Long.parseLong(c.view_count)).reversed()
                : "updated".equals(sort) ? Comparator.comparingLong((State.Content c) -> Long.parseLong(c.modified)).reversed()
                : HomeRoutes.NEWEST;
        return st.contents.values().stream().filter(keep).sorted(order).collect(Collectors.toList());
    }

    private static boolean subscribed(State st, State.Account a, String channelId) {
        State.Channel ch = st.channels.get(channelId);
        return ch != null && ch.subscribers.contains(a.account_id);
    }

    /** The channel's owner, or one of its granted managers with permission_content_update "Y". */
    private static boolean mayEdit(State st, State.Account a, String channelId) {
        State.Channel ch = st.channels.get(channelId);
        return ch != null && ChannelRoutes.mayManage(st, ch, a.account_id, "permission_content_update");
    }

    /** Why the account may not upload to the channel (-318 pending, -319 deleted), or null. */
    private static Object uploadRefused(State st, State.Account a, String channelId) {
        State.Channel ch = channelId == null ? null : st.channels.get(channelId);
        if (ch == null) return StubServer.error("-104", "The channel does not exist.");
        if ("pending".equals(ch.status)) return StubServer.error("-318", "This channel is under review.");
        if ("deleted".equals(ch.status)) return StubServer.error("-319", "This channel has been deleted.");
        if (!mayEdit(st, a, channelId)) return StubServer.error("-401", "You do not have permission for this.");
        return null;
    }

    private static int uploadedToday(State st, State.Account a) {
        long dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        return (int) st.uploads.values().stream()
                .filter(u -> u.account_id.equals(a.account_id) && u.content_id != null && u.created >= dayStart).count();
    }

    private static int possibleToday(State.Account a) {
        return (a.grade == 0 ? NORMAL_DAILY_UPLOADS : PARTNER_DAILY_UPLOADS) + a.extraUploads;
    }

    /** Files a report; an account may file one a minute (-1010). */
    private static Object report(State st, StubServer.Request req, String type, String id) {
        long now = System.currentTimeMillis();
        for (State.Report r : st.reports)
            if (r.account_id.equals(req.account.account_id) && now - r.created < REPORT_INTERVAL)
                return StubServer.error("-1010", "Please wait a minute before reporting again.");
        State.Report r = new State.Report();
        r.target_type = type;
        r.target_id = id;
        r.account_id = req.account.account_id;
        r.indict_type = req.param("indict_type");
        r.created = now;
        st.reports.add(r);
        return StubServer.result("1");
    }

    private static void remember(State st, State.Account a, String keyword) {
        long now = System.currentTimeMillis();
        for (State.SearchEntry e : a.searches)
            if (e.keyword.equalsIgnoreCase(keyword)) {
                e.count++;
                e.updated = now;
                e.is_hide = "N";
                return;
            }
        State.SearchEntry e = new State.SearchEntry();
        e.seq = Integer.parseInt(st.nextId());
        e.account_id = Integer.parseInt(a.account_id);
        e.keyword = keyword;
        e.count = 1;
        e.created = e.updated = now;
        a.searches.add(e);
    }

    private static boolean blocked(State st, String viewer, String writer) {
        for (State.Comment m : st.comments)
            if (m.account_id.equals(writer) && m.blockedBy.contains(viewer)) return true;
        return false;
    }

    private static State.Comment comment(State st, String id) {
        if (id == null) return null;
        for (State.Comment m : st.comments) if (m.comment_id.equals(id)) return m;
        return null;
    }

    private static State.Wallet wallet(State.Account a, String coin) {
        for (State.Wallet w : a.wallets) if (w.coin_id.equals(coin)) return w;
        return null;
    }

    private static int count(Map<String, String> marks, String type) {
        return (int) marks.values().stream().filter(type::equals).count();
    }

    private static String orEmpty(String v) {
        return v == null ? "" : v;
    }

    /** Full years since the account's birthday (yyyyMMdd); 0 when it is unknown. */
    private static int age(State.Account a) {
        try {
            return Period.between(LocalDate.parse(a.birthday, DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * A placeholder media file: an MP4 with one AAC track of silent frames lasting the given
     * seconds, enough for a player to read its tracks, duration and samples.
     */
    static byte[] silentMp4(String seconds) {
        int rate = 44100, frames = Math.max(1, (int) (Math.max(1, parse(seconds)) * rate / 1024L));
        byte[] frame = {0x21, 0x10, 0x04, 0x60, (byte) 0x8c, 0x1c};
        long duration = frames * 1024L;
        byte[] ftyp = box("ftyp", ascii("isom"), i32(0x200), ascii("isomiso2mp41"));
        byte[] esds = full("esds", 0, cat(new byte[]{0x03, 0x19, 0x00, 0x01, 0x00, 0x04, 0x11, 0x40, 0x15, 0, 0, 0},
                i32(128000), i32(128000), new byte[]{0x05, 0x02, 0x12, 0x10, 0x06, 0x01, 0x02}));
        byte[] mp4a = box("mp4a", new byte[6], i16(1), new byte[8], i16(2), i16(16), i16(0), i16(0), i32(rate << 16), esds);
        byte[] stszSizes = new byte[frames * 4];
        for (int i = 0; i < frames; i++) System.arraycopy(i32(frame.length), 0, stszSizes, i * 4, 4);
        // The chunk offset is the size of everything before the samples, fixed once the rest is laid out.
        byte[][] moov = new byte[1][];
        int[] offset = {0};
        for (int pass = 0; pass < 2; pass++) {
            byte[] stbl = box("stbl", full("stsd", 0, i32(1), mp4a), full("stts", 0, i32(1), i32(frames), i32(1024)),
                    full("stsc", 0, i32(1), i32(1), i32(frames), i32(1)), full("stsz", 0, i32(0), i32(frames), stszSizes),
                    full("stco", 0, i32(1), i32(offset[0])));
            byte[] minf = box("minf", full("smhd", 0, i32(0)), box("dinf", full("dref", 0, i32(1), full("url ", 1))), stbl);
            byte[] mdia = box("mdia", full("mdhd", 0, i32(0), i32(0), i32(rate), i32((int) duration), i16(0x55c4), i16(0)),
                    full("hdlr", 0, i32(0), ascii("soun"), new byte[12], ascii("Sound\0")), minf);
            long ms = duration * 1000 / rate;
            byte[] tkhd = full("tkhd", 3, i32(0), i32(0), i32(1), i32(0), i32((int) ms), new byte[8], i16(0), i16(0), i16(0x0100), i16(0), matrix(), i32(0), i32(0));
            byte[] mvhd = full("mvhd", 0, i32(0), i32(0), i32(1000), i32((int) ms), i32(0x00010000), i16(0x0100), new byte[10], matrix(), new byte[24], i32(2));
            moov[0] = box("moov", mvhd, box("trak", tkhd, mdia));
            offset[0] = ftyp.length + moov[0].length + 8;
        }
        byte[] samples = new byte[frames * frame.length];
        for (int i = 0; i < frames; i++) System.arraycopy(frame, 0, samples, i * frame.length, frame.length);
        return cat(ftyp, moov[0], box("mdat", samples));
    }

    private static long parse(String v) {
        try {
            return Long.parseLong(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(i32(body.length + 8), ascii(type), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        return box(type, cat(i32(flags), cat(parts)));
    }

    private static byte[] matrix() {
        return cat(i32(0x00010000), i32(0), i32(0), i32(0), i32(0x00010000), i32(0), i32(0), i32(0), i32(0x40000000));
    }

    private static byte[] i32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] i16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }

    private static byte[] ascii(String v) {
        return v.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }
}

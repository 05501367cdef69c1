package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Auth;

/**
 * Community posts of a channel: images, writing, editing and deleting posts, votes, hiding a card
 * from my home feed, comments and replies with their votes and hiding, and the owner's overviews.
 */
final class CommunityRoutes {
    static final List<String> TYPES = List.of("normal", "notice", "jab_opening");

    static void register(StubServer s) {
        State st = s.state;

        // CommunityListModel: a channel's posts, newest first, as this viewer sees them.
        s.route("GET", "/api/community/list", Auth.OPTIONAL, req -> {
            State.Channel c = st.channels.get(String.valueOf(req.param("channel_id")));
            if (c == null) return StubServer.error(-103, "NOT_FOUND_CHANNEL");
            return posts(s, c, req, false);
        });

        // The owner's list of posts, each with its latest comments.
        s.route("GET", "/api/community/comment/list/all", Auth.REQUIRED, req -> {
            State.Channel c = st.channels.get(String.valueOf(req.param("channel_id")));
            if (c == null) return StubServer.error(-103, "NOT_FOUND_CHANNEL");
            if (!ChannelRoutes.mayManage(st, c, req.account.account_id, "permission_comment_hide"))
                return StubServer.error(-401, "PERMISSION_DENIED");
            return posts(s, c, req, true);
        });

        // Dashboard: the newest comments on the channel's posts.
        s.route("GET", "/api/community/channel/comment/list", Auth.REQUIRED, req -> {
            State.Channel c = st.channels.get(String.valueOf(req.param("channel_id")));
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            List<State.CommunityComment> list = st.communityComments.stream()
                    .filter(m -> m.deleted == 0 && String.valueOf(m.channel_id).equals(c.channel_id))
                    .sorted(Comparator.comparingInt((State.CommunityComment m) -> m.comment_id).reversed()).collect(Collectors.toList());
            return comments(s, c, list, req.account);
        });

        // upload_image_community: images for a post to come; the answer names them for write_community.
        s.route("PUT", "/api/community/upload", Auth.REQUIRED, req -> {
            JsonObject denied = mayWrite(st, st.channels.get(String.valueOf(req.param("channel_id"))), req.account);
            if (denied != null) return denied;
            List<StubServer.Part> parts = files(req);
            if (parts.isEmpty() || parts.size() > 5) return StubServer.error("-101", "FILE_UPLOAD_FAIL");
            JsonArray names = new JsonArray();
            for (StubServer.Part part : parts) {
                String name = "community_" + State.hex(6) + ".png";
                st.files.put("/files/thumbs/l/" + name, new State.StoredFile(part.contentType == null ? "image/png" : part.contentType, part.data));
                JsonObject f = new JsonObject();
                f.addProperty("filename", name);
                names.add(f);
            }
            JsonObject out = StubServer.error("1", ""), info = new JsonObject();
            info.add("files", names);
            out.add("info", info);
            return out;
        });

        // write_community: type, text (1 to 1000 characters) and up to five uploaded images.
        s.route("PUT", "/api/community", Auth.REQUIRED, req -> {
            State.Channel c = st.channels.get(String.valueOf(req.param("channel_id")));
            State.Community post = new State.Community();
            JsonObject denied = mayWrite(st, c, req.account);
            if (denied == null) denied = fill(s, post, req);
            if (denied != null) return denied;
            post.community_num = Integer.parseInt(st.nextId());
            for (JsonObject f : post.files) f.addProperty("community_num", String.valueOf(post.community_num));
            post.channel_id = Integer.parseInt(c.channel_id);
            post.writer = req.account.account_id;
            post.created = post.updated = String.valueOf(System.currentTimeMillis() / 1000);
            st.communities.add(post);
            return StubServer.error("1", "");
        });

        // edit_community (post): the writer, or a manager with the update permission.
        s.route("POST", "/api/community", Auth.REQUIRED, req -> {
            State.Community post = post(st, req.intParam("community_num", -1));
            if (post == null) return StubServer.error("-103", "NOT_FOUND_COMMUNITY");
            if (!post.writer.equals(req.account.account_id) && !manages(st, post.channel_id, req.account, "permission_community_update"))
                return StubServer.error("-401", "PERMISSION_DENIED");
            JsonObject invalid = fill(s, post, req);
            if (invalid != null) return invalid;
            post.updated = String.valueOf(System.currentTimeMillis() / 1000);
            return StubServer.error("1", "");
        });

        s.route("DELETE", "/api/community", Auth.REQUIRED, req -> {
            State.Community post = post(st, req.intParam("community_num", -1));
            if (post == null) return StubServer.error("-103", "NOT_FOUND_COMMUNITY");
            if (!post.writer.equals(req.account.account_id) && !manages(st, post.channel_id, req.account, "permission_community_delete"))
                return StubServer.error("-401", "PERMISSION_DENIED");
            post.deleted = String.valueOf(System.currentTimeMillis() / 1000);
            return StubServer.error("1", "");
        });

        // get_community_like: like is the viewer's new state (0 none, 1 like, 2 dislike).
        s.route("GET", "/api/community/like", Auth.REQUIRED, req -> {
            State.Community post = post(st, req.intParam("community_num", -1));
            if (post == null) return StubServer.error("-103", "NOT_FOUND_COMMUNITY");
            int like = req.intParam("like", -1);
            if (like < 0 || like > 2) return StubServer.error("-102", "INVALID_LIKE");
            if (like == 0) post.votes.remove(req.account.account_id);
            else post.votes.put(req.account.account_id, like);
            post.like_count = (int) post.votes.values().stream().filter(v -> v == 1).count();
            post.unlike_count = (int) post.votes.values().stream().filter(v -> v == 2).count();
            return StubServer.error("1", "");
        });

        // hide_community: the card leaves this account's home feed.
        s.route("GET", "/api/community/hide", Auth.REQUIRED, req -> {
            State.Community post = post(st, req.intParam("community_num", -1));
            if (post == null) return StubServer.error("-103", "NOT_FOUND_COMMUNITY");
            post.hiddenFor.add(req.account.account_id);
            return StubServer.error("1", "");
        });

        // Comments of a post (oldest first, paged), or with prev_comment_id the replies under one comment.
        // Hidden comments show only to the channel's moderators.
        s.route("GET", "/api/community/comment/list", Auth.OPTIONAL, req -> {
            State.Community post = post(st, req.intParam("community_num", -1));
            if (post == null) return StubServer.error("-103", "NOT_FOUND_COMMUNITY");
            int parent = req.intParam("prev_comment_id", 0);
            boolean moderator = req.account != null && manages(st, post.channel_id, req.account, "permission_comment_hide");
            List<State.CommunityComment> list = st.communityComments.stream()
                    .filter(m -> m.community_num == post.community_num && m.deleted == 0 && m.prev_comment_id == parent)
                    .filter(m -> m.hided == 0 || moderator || (req.account != null && String.valueOf(m.writer).equals(req.account.account_id)))
                    .collect(Collectors.toList());
            if (parent == 0) {
                int start = req.intParam("start", 0), size = req.intParam("pageSize", 20);
                list = list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()));
            }
            return comments(s, st.channels.get(String.valueOf(post.channel_id)), list, req.account);
        });

        // put_comment_community: prev_comment_id 0 comments on the post, another id replies to that comment;
        // another's comment makes an alarm for the post's channel owner.
        s.route("PUT", "/api/community/comment", Auth.REQUIRED, req -> {
            State.Community post = post(st, req.intParam("community_num", -1));
            if (post == null) return StubServer.error("-103", "NOT_FOUND_COMMUNITY");
            String text = req.param("comment") == null ? "" : req.param("comment").trim();
            if (text.isEmpty()) return StubServer.error("-102", "EMPTY_COMMENT");
            int parentId = req.intParam("prev_comment_id", 0);
            State.CommunityComment parent = parentId == 0 ? null : comment(st, parentId);
            if (parentId != 0 && (parent == null || parent.community_num != post.community_num))
                return StubServer.error("-103", "NOT_FOUND_COMMENT");
            State.CommunityComment m = new State.CommunityComment();
            m.comment_id = Integer.parseInt(st.nextId());
            m.community_num = post.community_num;
            m.channel_id = post.channel_id;
            m.writer = Integer.parseInt(req.account.account_id);
            m.comment = text;
            m.created = m.modified = String.valueOf(System.currentTimeMillis() / 1000);
            if (parent != null) {
                m.prev_comment_id = parent.comment_id;
                m.depth = 1;
                parent.reply_count++;
            }
            if (manages(st, post.channel_id, req.account, "permission_comment_hide")
                    && !String.valueOf(post.channel_id).equals(channelIdOf(st, req.account))) m.manager_id = m.writer;
            st.communityComments.add(m);
            post.comment_count++;
            post.latest_comment = m.comment_id;
            State.Channel channel = st.channels.get(String.valueOf(post.channel_id));
            if (channel != null && st.accounts.containsKey(channel.account_id) && !channel.account_id.equals(req.account.account_id))
                NoticeRoutes.alarm(s, st.accounts.get(channel.account_id), "comment", req.account.name + " commented on your post: " + text,
                        req.account.name + "님이 게시물에 댓글을 남겼습니다: " + text, null);
            return StubServer.error("1", "");
        });

        // edit_community (comment): the writer's new text.
        s.route("POST", "/api/community/comment", Auth.REQUIRED, req -> {
            State.CommunityComment m = comment(st, req.intParam("comment_id", -1));
            if (m == null) return StubServer.error("-103", "NOT_FOUND_COMMENT");
            if (!String.valueOf(m.writer).equals(req.account.account_id)) return StubServer.error("-401", "PERMISSION_DENIED");
            String text = req.param("comment") == null ? "" : req.param("comment").trim();
            if (text.isEmpty()) return StubServer.error("-102", "EMPTY_COMMENT");
            m.comment = text;
            m.modified = String.valueOf(System.currentTimeMillis() / 1000);
            return StubServer.error("1", "");
        });

        s.route("POST", "/api/community/comment/like", Auth.REQUIRED, req -> {
            State.CommunityComment m = comment(st, req.intParam("comment_id", -1));
            if (m == null) return StubServer.error("-103", "NOT_FOUND_COMMENT");
            int like = req.intParam("like", -1);
            if (like < 0 || like > 2) return StubServer.error("-102", "INVALID_LIKE");
            if (like == 0) m.votes.remove(req.account.account_id);
            else m.votes.put(req.account.account_id, like);
            m.like_count = (int) m.votes.values().stream().filter(v -> v == 1).count();
            m.unlike_count = (int) m.votes.values().stream().filter(v -> v == 2).count();
            return StubServer.error("1", "");
        });

        // hide_community_comment: hide 1 hides, 0 shows again; the channel's moderators only.
        s.route("POST", "/api/community/comment/hide", Auth.REQUIRED, req -> {
            State.CommunityComment m = comment(st, req.intParam("comment_id", -1));
            if (m == null) return StubServer.error("-103", "NOT_FOUND_COMMENT");
            if (!manages(st, m.channel_id, req.account, "permission_comment_hide")) return StubServer.error("-401", "PERMISSION_DENIED");
            int hide = req.intParam("hide", -1);
            if (hide != 0 && hide != 1) return StubServer.error("-102", "INVALID_HIDE");
            m.hided = hide;
            return StubServer.error("1", "");
        });

        // delete_comment_community: the writer or a moderator; a comment takes its replies along.
        s.route("DELETE", "/api/community/comment", Auth.REQUIRED, req -> {
            State.CommunityComment m = comment(st, req.intParam("comment_id", -1));
            if (m == null) return StubServer.error("-103", "NOT_FOUND_COMMENT");
            if (!String.valueOf(m.writer).equals(req.account.account_id) && !manages(st, m.channel_id, req.account, "permission_comment_delete"))
                return StubServer.error("-401", "PERMISSION_DENIED");
            State.Community post = post(st, m.community_num);
            for (State.CommunityComment x : st.communityComments) {
                if (x.deleted != 0 || (x != m && x.prev_comment_id != m.comment_id)) continue;
                x.deleted = 1;
                x.deleter = Integer.parseInt(req.account.account_id);
                if (post != null) post.comment_count--;
            }
            State.CommunityComment parent = m.prev_comment_id == 0 ? null : comment(st, m.prev_comment_id);
            if (parent != null) parent.reply_count--;
            return StubServer.error("1", "");
        });
    }

    /** The CommunityModel of a post as this viewer sees it: channel, writer, files and own vote. */
    static JsonObject view(StubServer s, State.Community post, State.Account viewer) {
        JsonObject out = s.gson.toJsonTree(post).getAsJsonObject();
        State.Channel channel = s.state.channels.get(String.valueOf(post.channel_id));
        State.Account writer = s.state.accounts.get(post.writer);
        if (channel != null) out.add("channel_info", ChannelRoutes.channelJson(s, channel, viewer));
        if (writer != null) out.add("writer_info", s.publicUser(writer));
        out.addProperty("like_me", viewer == null ? 0 : post.votes.getOrDefault(viewer.account_id, 0));
        return out;
    }

    /** A page of a channel's posts; withComments adds each post's three newest comments. */
    private static JsonObject posts(StubServer s, State.Channel c, StubServer.Request req, boolean withComments) {
        List<State.Community> list = new ArrayList<>();
        for (int i = s.state.communities.size() - 1; i >= 0; i--) {
            State.Community post = s.state.communities.get(i);
            if (post.deleted == null && String.valueOf(post.channel_id).equals(c.channel_id)) list.add(post);
        }
        int start = req.intParam("start", 0), size = req.intParam("pageSize", 20);
        JsonArray out = new JsonArray();
        for (State.Community post : list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))) {
            JsonObject v = view(s, post, req.account);
            if (withComments) {
                List<State.CommunityComment> latest = s.state.communityComments.stream()
                        .filter(m -> m.community_num == post.community_num && m.deleted == 0 && m.depth == 0)
                        .sorted(Comparator.comparingInt((State.CommunityComment m) -> m.comment_id).reversed()).limit(3).collect(Collectors.toList());
                v.add("comment_list", comments(s, c, latest, req.account).get("list"));
            }
            out.add(v);
        }
        JsonObject result = StubServer.result(1);
        result.add("list", out);
        return result;
    }

    /** CommunityCommentListModel: the channel once and the comments with their writers and this viewer's votes. */
    private static JsonObject comments(StubServer s, State.Channel c, List<State.CommunityComment> list, State.Account viewer) {
        JsonArray out = new JsonArray();
        for (State.CommunityComment m : list) {
            JsonObject v = s.gson.toJsonTree(m).getAsJsonObject();
            State.Account writer = s.state.accounts.get(String.valueOf(m.writer));
            if (writer != null) v.add("writer_info", s.publicUser(writer));
            v.addProperty("like_me", viewer == null ? 0 : m.votes.getOrDefault(viewer.account_id, 0));
            out.add(v);
        }
        JsonObject result = StubServer.result("1");
        if (c != null) result.add("channel_info", ChannelRoutes.channelJson(s, c, viewer));
        result.add("list", out);
        return result;
    }

    /**
     * null when the account may post on the channel (its owner, or a manager with the insert
     * permission) and the channel's owner is a grade that has a community (2 or 3).
     */
    private static JsonObject mayWrite(State st, State.Channel c, State.Account a) {
        if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
        if (!ChannelRoutes.mayManage(st, c, a.account_id, "permission_community_insert")) return StubServer.error("-401", "PERMISSION_DENIED");
        State.Account owner = st.accounts.get(c.account_id);
        if (owner == null || (owner.grade != 2 && owner.grade != 3)) return StubServer.error("-317", "IMPOSSIBLE_POST_COMMUNITY");
        return null;
    }

    /** Sets type, text and images of the request on the post, or leaves it as it was and answers the error. */
    private static JsonObject fill(StubServer s, State.Community post, StubServer.Request req) {
        String type = req.param("content_type"), text = req.param("content");
        if (type == null || !TYPES.contains(type)) return StubServer.error("-102", "INVALID_CONTENT_TYPE");
        if (text == null || text.trim().isEmpty() || text.length() > 1000) return StubServer.error("-102", "INVALID_CONTENT");
        List<String> names = names(req);
        if (names.size() > 5) return StubServer.error("-101", "FILE_UPLOAD_FAIL");
        for (String name : names)
            if (!s.state.files.containsKey("/files/thumbs/l/" + name)) return StubServer.error("-101", "FILE_UPLOAD_FAIL");
        post.content_type = type;
        post.content = text;
        post.files = new ArrayList<>();
        post.thumb_bucket_url = s.baseUrl() + "files";
        for (int i = 0; i < names.size(); i++) {
            JsonObject f = new JsonObject();
            f.addProperty("file_num", i + 1);
            f.addProperty("community_num", String.valueOf(post.community_num));
            f.addProperty("filename", names.get(i));
            f.addProperty("file_type", "image");
            f.addProperty("thumb_bucket_url", post.thumb_bucket_url);
            f.addProperty("sort_order", i);
            post.files.add(f);
        }
        return null;
    }

    /** The files[] fields of a form: Retrofit repeats the key once per name. */
    private static List<String> names(StubServer.Request req) {
        List<String> out = new ArrayList<>();
        if (req.body == null || req.form.get("files[]") == null) return out;
        for (String pair : new String(req.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("files[]"))
                out.add(java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Every multipart file part named "files" (the core keeps only the last of a repeated name). */
    private static List<StubServer.Part> files(StubServer.Request req) {
        List<StubServer.Part> out = new ArrayList<>();
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return out;
        byte[] delim = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(req.body, StandardCharsets.ISO_8859_1), sep = new String(delim, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).matches("(?is).*name=\"files\".*filename=.*")) continue;
            String contentType = null;
            for (String line : part.substring(0, head).split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) contentType = line.substring(13).trim();
            byte[] data = Arrays.copyOfRange(part.getBytes(StandardCharsets.ISO_8859_1), head + 4, Math.max(head + 4, part.length() - 2));
            out.add(new StubServer.Part("upload", contentType, data));
        }
        return out;
    }

    private static boolean manages(State st, int channelId, State.Account a, String permission) {
        State.Channel c = st.channels.get(String.valueOf(channelId));
        return c != null && ChannelRoutes.mayManage(st, c, a.account_id, permission);
    }

    private static String channelIdOf(State st, State.Account a) {
        State.Channel c = st.channelOf(a.account_id);
        return c == null ? "" : c.channel_id;
    }

    private static State.Community post(State st, int num) {
        for (State.Community p : st.communities) if (p.community_num == num && p.deleted == null) return p;
        return null;
    }

    private static State.CommunityComment comment(State st, int id) {
        for (State.CommunityComment m : st.communityComments) if (m.comment_id == id && m.deleted == 0) return m;
        return null;
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Auth;

/**
 * Playlists: a channel's playlists, creating, editing, deleting and saving them, their videos
 * and order, and the playlist modes of content_list.
 */
final class PlaylistRoutes {
    static void register(StubServer s) {
        State st = s.state;

        // PlaylistGetModel: a channel's playlists, optionally searched, newest change first or oldest first.
        s.route("GET", "/api/playlist/list", Auth.OPTIONAL, req -> {
            State.Channel c = st.channels.get(String.valueOf(req.param("channel_id")));
            if (c == null) return StubServer.error(-103, "NOT_FOUND_CHANNEL");
            String search = req.param("search");
            List<State.Playlist> list = st.playlists.values().stream()
                    .filter(p -> p.channel_id.equals(c.channel_id))
                    .filter(p -> search == null || search.isEmpty() || p.title.toLowerCase().contains(search.toLowerCase()))
                    .sorted("old".equals(req.param("sort")) ? OLDEST : UPDATED).collect(Collectors.toList());
            return page(s, list, req, false);
        });

        // PlaylistUserGetModel: the playlists the signed-in account saved to its library.
        s.route("GET", "/api/playlist/list/user", Auth.REQUIRED, req -> page(s, st.playlists.values().stream()
                .filter(p -> p.savedBy.contains(req.account.account_id)).sorted(UPDATED).collect(Collectors.toList()), req, true));

        s.route("GET", "/api/playlist/search", Auth.OPTIONAL, req -> {
            String search = req.param("search") == null ? "" : req.param("search").toLowerCase();
            return page(s, st.playlists.values().stream().filter(p -> p.title.toLowerCase().contains(search))
                    .sorted(UPDATED).collect(Collectors.toList()), req, true);
        });

        // playlist_get / playlist_edit_get: one playlist as this viewer sees it.
        s.route("GET", "/api/playlist", Auth.OPTIONAL, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            if (p == null) return StubServer.error("-103", "NOT_FOUND_PLAYLIST");
            JsonObject out = StubServer.result("1");
            out.add("playlist", view(s, p, req.account));
            return out;
        });

        // playlist_create: a new empty playlist in the signed-in account's own channel.
        s.route("PUT", "/api/playlist", Auth.REQUIRED, req -> {
            State.Channel c = st.channelOf(req.account.account_id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            String title = trim(req.param("title"));
            if (title.isEmpty() || title.length() > 100) return StubServer.error("-102", "INVALID_TITLE");
            State.Playlist p = new State.Playlist();
            p.playlist_id = st.nextId();
            p.account_id = req.account.account_id;
            p.channel_id = c.channel_id;
            p.title = title;
            p.description = trim(req.param("description"));
            p.created = p.modified = String.valueOf(System.currentTimeMillis() / 1000);
            st.playlists.put(p.playlist_id, p);
            countPlaylists(st, c);
            JsonObject out = StubServer.result("1");
            out.addProperty("playlist_id", p.playlist_id);
            return out;
        });

        // playlist_edit: title and description.
        s.route("POST", "/api/playlist", Auth.REQUIRED, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            JsonObject denied = check(st, p, req, "permission_playlist_update");
            if (denied != null) return denied;
            String title = trim(req.param("title"));
            if (title.isEmpty() || title.length() > 100) return StubServer.error("-102", "INVALID_TITLE");
            p.title = title;
            p.description = trim(req.param("description"));
            touch(p);
            return StubServer.result("1");
        });

        s.route("DELETE", "/api/playlist", Auth.REQUIRED, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            JsonObject denied = check(st, p, req, "permission_playlist_delete");
            if (denied != null) return denied;
            st.playlists.remove(p.playlist_id);
            countPlaylists(st, st.channels.get(p.channel_id));
            return StubServer.result("1");
        });

        // playlist_thumbnail_edit: an uploaded image replaces the thumbnail taken from the first video.
        s.route("POST", "/api/playlist/thumb", Auth.REQUIRED, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            JsonObject denied = check(st, p, req, "permission_playlist_update");
            if (denied != null) return denied;
            StubServer.Part file = req.files.get("thumb_img");
            if (file == null || file.data.length == 0) return StubServer.error("-101", "FILE_UPLOAD_FAIL");
            p.thumb_img = "playlist_" + p.playlist_id + "_" + State.hex(4) + ".png";
            p.thumb_bucket_url = s.baseUrl() + "files";
            st.files.put("/files/thumbs/l/" + p.thumb_img, new State.StoredFile(file.contentType == null ? "image/png" : file.contentType, file.data));
            p.customThumb = true;
            touch(p);
            JsonObject out = StubServer.result("1");
            out.addProperty("thumb_img", p.thumb_img);
            out.addProperty("thumb_bucket_url", p.thumb_bucket_url);
            return out;
        });

        // playlist_put: videos of the playlist's channel, ids joined by commas, go to its end.
        s.route("PUT", "/api/playlist/content", Auth.REQUIRED, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            JsonObject denied = check(st, p, req, "permission_playlist_update");
            if (denied != null) return denied;
            List<String> ids = ids(req.param("content_ids"));
            if (ids.isEmpty()) return StubServer.error("-102", "NO_CONTENT_SELECTED");
            for (String id : ids) {
                State.Content c = st.contents.get(id);
                if (c == null || !p.channel_id.equals(c.channel_id)) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            }
            for (String id : ids) if (!p.contentIds.contains(id)) p.contentIds.add(id);
            touch(p);
            return StubServer.result("1");
        });

        s.route("DELETE", "/api/playlist/content", Auth.REQUIRED, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            JsonObject denied = check(st, p, req, "permission_playlist_update");
            if (denied != null) return denied;
            if (!p.contentIds.removeAll(ids(req.param("content_ids")))) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            touch(p);
            return StubServer.result("1");
        });

        // playlist_sort: mode "offset" moves one video by offset places (negative is towards the top).
        s.route("POST", "/api/playlist/content/sort", Auth.REQUIRED, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            JsonObject denied = check(st, p, req, "permission_playlist_update");
            if (denied != null) return denied;
            int from = p.contentIds.indexOf(req.param("content_id"));
            if (from < 0) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            if (!"offset".equals(req.param("mode"))) return StubServer.error("-102", "INVALID_MODE");
            int to = Math.max(0, Math.min(p.contentIds.size() - 1, from + req.intParam("offset", 0)));
            p.contentIds.add(to, p.contentIds.remove(from));
            touch(p);
            return StubServer.result("1");
        });

        // playlist_save: type true keeps someone's playlist in my library, false removes it.
        s.route("POST", "/api/playlist/save", Auth.REQUIRED, req -> {
            State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
            if (p == null) return StubServer.error("-103", "NOT_FOUND_PLAYLIST");
            if (Boolean.parseBoolean(req.param("type"))) p.savedBy.add(req.account.account_id);
            else p.savedBy.remove(req.account.account_id);
            return StubServer.result("1");
        });
    }

    /**
     * The videos of content_list's playlist modes, or null for other modes: "playlist_modify" is the
     * playlist's videos in order, "playlist_editor" the channel's videos not yet in the playlist.
     */
    static List<State.Content> contents(State st, StubServer.Request req) {
        String mode = req.param("mode");
        State.Playlist p = st.playlists.get(String.valueOf(req.param("playlist_id")));
        if ("playlist_modify".equals(mode))
            return p == null ? new ArrayList<>() : p.contentIds.stream().map(st.contents::get).collect(Collectors.toList());
        if (!"playlist_editor".equals(mode)) return null;
        String channelId = p != null ? p.channel_id : req.param("channel_id");
        return st.contents.values().stream()
                .filter(c -> c.channel_id.equals(channelId) && (p == null || !p.contentIds.contains(c.content_id)))
                .sorted(HomeRoutes.NEWEST).collect(Collectors.toList());
    }

    /** A page of playlists in the PlaylistGetModel shape, with their channels and owners for the user lists. */
    private static JsonObject page(StubServer s, List<State.Playlist> list, StubServer.Request req, boolean withOwners) {
        int start = req.intParam("start", 0), size = req.intParam("page_size", 20);
        JsonObject out = StubServer.result(1);
        out.addProperty("playlist_count", list.size());
        out.addProperty("start", start);
        out.addProperty("page_size", size);
        JsonArray playlists = new JsonArray();
        JsonObject channels = new JsonObject(), users = new JsonObject();
        for (State.Playlist p : list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))) {
            playlists.add(view(s, p, req.account));
            State.Channel c = s.state.channels.get(p.channel_id);
            State.Account owner = s.state.accounts.get(p.account_id);
            if (c != null) channels.add(c.channel_id, s.gson.toJsonTree(c));
            if (owner != null) users.add(owner.account_id, s.publicUser(owner));
        }
        out.add("playlists", playlists);
        if (withOwners) {
            out.add("channels", channels);
            out.add("users", users);
        }
        return out;
    }

    /** The PlaylistModel: count, thumbnail (the first video's until one is uploaded) and whether this viewer saved it. */
    private static JsonObject view(StubServer s, State.Playlist p, State.Account viewer) {
        p.contentIds.removeIf(id -> !s.state.contents.containsKey(id));
        p.content_count = String.valueOf(p.contentIds.size());
        if (!p.customThumb) {
            State.Content first = p.contentIds.isEmpty() ? null : s.state.contents.get(p.contentIds.get(0));
            p.thumb_img = first == null ? "" : first.thumb_img;
            p.thumb_bucket_url = first == null ? "" : first.thumb_bucket_url;
        }
        p.is_saved = String.valueOf(viewer != null && p.savedBy.contains(viewer.account_id));
        JsonObject out = s.gson.toJsonTree(p).getAsJsonObject();
        p.is_saved = "false";
        return out;
    }

    /** null when the playlist exists and the signed-in account may change it, else the error answer. */
    private static JsonObject check(State st, State.Playlist p, StubServer.Request req, String permission) {
        if (p == null) return StubServer.error("-103", "NOT_FOUND_PLAYLIST");
        State.Channel c = st.channels.get(p.channel_id);
        if (c == null || !ChannelRoutes.mayManage(st, c, req.account.account_id, permission))
            return StubServer.error("-401", "PERMISSION_DENIED");
        return null;
    }

    private static void countPlaylists(State st, State.Channel c) {
        if (c == null) return;
        c.playlist_count = String.valueOf(st.playlists.values().stream().filter(p -> p.channel_id.equals(c.channel_id)).count());
    }

    private static void touch(State.Playlist p) {
        p.modified = String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static List<String> ids(String joined) {
        if (joined == null) return new ArrayList<>();
        return Arrays.stream(joined.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    private static final Comparator<State.Playlist> UPDATED =
            Comparator.comparingLong((State.Playlist p) -> Long.parseLong(p.modified)).reversed()
                    .thenComparing(p -> -Long.parseLong(p.playlist_id));
    private static final Comparator<State.Playlist> OLDEST =
            Comparator.comparingLong((State.Playlist p) -> Long.parseLong(p.created)).thenComparing(p -> Long.parseLong(p.playlist_id));
}

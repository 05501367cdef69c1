package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Auth;

/**
 * App start and home: maintenance status, app version, socket URL, the home feed with its
 * categories, banners, events and the unread alarm count.
 */
final class HomeRoutes {
    static void register(StubServer s) {
        State st = s.state;

        // The app calls CM.landingUrl, which points here.
        s.route("GET", "/landing/status", Auth.NONE, req -> {
            JsonObject out = StubServer.result("1");
            out.addProperty("system_work", st.systemWork);
            out.addProperty("info", st.systemInfo);
            return out;
        });

        // HomeModel shape (int result_code), the only home answer the app reads raw: the current
        // version for the device type and the home banners (main_banner), which IntroActivity keeps.
        s.route("GET", "/api/home/version", Auth.NONE, req -> {
            JsonObject out = StubServer.result(1);
            out.addProperty("version", st.appVersions.get(req.param("device_type")));
            out.add("main_banner", s.gson.toJsonTree(st.banners));
            return out;
        });

        s.route("GET", "/api/socket/get_socket_url", Auth.NONE, req -> {
            JsonObject out = StubServer.result("1"), body = new JsonObject();
            body.addProperty("socket_url", s.socketUrl());
            body.addProperty("socket_api_url", s.baseUrl());
            out.add("body", body);
            return out;
        });

        // Ready contents, newest first, of one category key or all; community posts (as the viewer
        // sees them) and the viewer's copyright warnings come along.
        s.route("GET", "/api/home/app", Auth.OPTIONAL, req -> {
            String category = req.param("category");
            List<State.Content> list = st.contents.values().stream()
                    .filter(c -> "Y".equals(c.convert_status))
                    .filter(c -> category == null || category.isEmpty() || category.equals(c.category))
                    .sorted(NEWEST).collect(Collectors.toList());
            JsonObject out = s.contentList(list, req.intParam("start", 0), req.intParam("page_size", 20));
            JsonArray communities = new JsonArray();
            for (State.Community c : st.communities) {
                if (c.hide != 0 || c.deleted != null) continue;
                // A card that this viewer hid on the home feed stays hidden for them.
                if (req.account != null && c.hiddenFor.contains(req.account.account_id)) continue;
                communities.add(CommunityRoutes.view(s, c, req.account));
            }
            out.add("community_list", communities);
            int violations = 0;
            if (req.account != null)
                for (State.Content c : st.contents.values())
                    if (req.account.account_id.equals(c.account_id)) violations += c.copyright_violate_count;
            out.addProperty("content_copyright_violation_count", violations);
            return out;
        });

        s.route("GET", "/api/home/category", Auth.OPTIONAL, req -> {
            List<State.Category> list = new ArrayList<>(st.categories);
            list.sort(Comparator.comparingInt(c -> c.seq == null ? 0 : Integer.parseInt(c.seq)));
            JsonObject out = StubServer.result("1");
            out.add("list", s.gson.toJsonTree(list));
            return out;
        });

        // Banners in main_banner (HomeModel's name for MainBannerModel lists), with the contents
        // that content banners link to in the ContentListModel fields.
        s.route("GET", "/api/home/banner", Auth.OPTIONAL, req -> {
            int start = req.intParam("start", 0), size = req.intParam("page_size", 20);
            List<State.Banner> page = st.banners.subList(Math.min(start, st.banners.size()), Math.min(start + size, st.banners.size()));
            List<State.Content> linked = new ArrayList<>();
            for (State.Banner b : page)
                if ("content".equals(b.link_type) && st.contents.containsKey(b.link)) linked.add(st.contents.get(b.link));
            JsonObject out = s.contentList(linked, 0, linked.size());
            out.addProperty("start", start);
            out.addProperty("page_size", size);
            out.addProperty("total_count", st.banners.size());
            out.add("main_banner", s.gson.toJsonTree(page));
            return out;
        });

        s.route("GET", "/api/event/get_event_status", Auth.OPTIONAL, req -> {
            JsonObject out = StubServer.result("1"), body = new JsonObject();
            body.addProperty("event_klaytn_status", st.eventKlaytnStatus);
            body.addProperty("event_recommender_status", st.eventRecommenderStatus);
            out.add("body", body);
            return out;
        });

        s.route("GET", "/api/event/list", Auth.OPTIONAL, req -> {
            JsonObject out = StubServer.result("1");
            out.add("body", s.gson.toJsonTree(st.events));
            return out;
        });

        // Unread alarms of the signed-in account in one category ("social" or "coin").
        s.route("GET", "/api/alarm/count", Auth.REQUIRED, req -> {
            String category = req.param("category");
            int unread = 0;
            for (State.Alarm a : st.alarms)
                if (String.valueOf(a.to_account).equals(req.account.account_id) && a.category.equals(category)
                        && "N".equals(a.has_read)) unread++;
            JsonObject out = StubServer.result("1");
            out.addProperty("unread", unread);
            return out;
        });
    }

    /** Newest first by created (epoch ms as text). */
    static final Comparator<State.Content> NEWEST =
            Comparator.comparingLong((State.Content c) -> c.created == null ? 0 : Long.parseLong(c.created)).reversed();
}

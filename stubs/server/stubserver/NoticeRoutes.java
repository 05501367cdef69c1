package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubserver.StubServer.Auth;

/**
 * Notifications (alarm list, read, delete), notices, the FAQ, policy pages, support inquiries,
 * and the service guide web pages (CM.mainNet /web/, CM.mobileNet /m/).
 */
public final class NoticeRoutes {
    static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    static void register(StubServer s) {
        State st = s.state;
        if (st.notices.isEmpty()) seed(st);

        // ---- notifications

        // AlarmListModel (int result_code): a page of the account's alarms of one tab, newest first.
        s.route("GET", "/api/alarm/list", Auth.REQUIRED, req -> {
            List<State.Alarm> mine = alarmsOf(st, req.account, req.param("category"));
            int start = req.intParam("start", 0), size = req.intParam("page_size", 20);
            JsonArray page = new JsonArray();
            for (State.Alarm a : mine.subList(Math.min(start, mine.size()), Math.min(start + size, mine.size())))
                page.add(alarmJson(s, a));
            long read = mine.stream().filter(a -> "Y".equals(a.has_read)).count();
            JsonObject out = StubServer.result(1);
            out.add("alarms", page);
            out.addProperty("read", read);
            out.addProperty("unread", mine.size() - read);
            out.addProperty("total", mine.size());
            return out;
        });

        s.route("GET", "/api/alarm/read", Auth.REQUIRED, req -> {
            State.Alarm a = find(st, req.account, req.param("alarm_id"));
            if (a == null) return StubServer.error("-103", "NOT_FOUND_ALARM");
            a.has_read = "Y";
            return StubServer.result("1");
        });

        s.route("GET", "/api/alarm/read/all", Auth.REQUIRED, req -> {
            for (State.Alarm a : alarmsOf(st, req.account, req.param("category"))) a.has_read = "Y";
            return StubServer.result("1");
        });

        // notify_delete: seq is the alarm_id of the row.
        s.route("DELETE", "/api/notify", Auth.REQUIRED, req -> {
            State.Alarm a = find(st, req.account, req.param("seq"));
            if (a == null) return StubServer.error("-103", "NOT_FOUND_ALARM");
            st.alarms.remove(a);
            return StubServer.result("1");
        });

        // ---- notices: the list marks what the signed-in account has opened

        s.route("GET", "/api/customer/notice/home", Auth.OPTIONAL, req -> {
            List<State.Notice> list = notices(st, req.param("lang"));
            JsonObject out = StubServer.result("1");
            if (list.isEmpty()) {
                out.addProperty("notices", "");
                return out;
            }
            State.Notice n = list.stream().filter(x -> x.show_main != 0).findFirst().orElse(list.get(0));
            out.add("notices", s.gson.toJsonTree(n));
            return out;
        });

        s.route("GET", "/api/customer/notice/list", Auth.OPTIONAL, req -> {
            List<State.Notice> list = notices(st, req.param("lang"));
            int start = req.intParam("start", 0), size = req.intParam("page_size", 20);
            JsonArray page = new JsonArray();
            for (State.Notice n : list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))) {
                JsonObject o = s.gson.toJsonTree(n).getAsJsonObject();
                o.addProperty("is_read", req.account != null && req.account.readNotices.contains(n.notice_num) ? "Y" : "N");
                page.add(o);
            }
            JsonObject out = StubServer.result(1);
            out.addProperty("start", start);
            out.addProperty("page_size", size);
            out.addProperty("total_count", list.size());
            out.add("notices", page);
            return out;
        });

        s.route("GET", "/api/customer/notice/view", Auth.OPTIONAL, req -> {
            String num = req.param("notice_num");
            State.Notice n = st.notices.stream().filter(x -> x.notice_num.equals(num)).findFirst().orElse(null);
            if (n == null) return StubServer.error("-103", "NOT_FOUND_NOTICE");
            if (req.account != null && !req.account.readNotices.contains(num)) req.account.readNotices.add(num);
            JsonObject out = StubServer.result("1");
            out.addProperty("notice_num", n.notice_num);
            out.addProperty("title", n.title);
            out.addProperty("created", n.created);
            out.addProperty("content_html", n.content_html);
            out.addProperty("content", n.content_short);
            return out;
        });

        // ---- FAQ: categories are the main and sub codes of the entries, in entry order

        s.route("GET", "/api/customer/faq/category", Auth.OPTIONAL, req -> {
            Map<String, JsonObject> mains = new LinkedHashMap<>();
            Map<String, Boolean> subs = new LinkedHashMap<>();
            for (State.Faq f : faqs(st, req.param("lang"))) {
                JsonObject main = mains.computeIfAbsent(f.main_code, k -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("main_code", f.main_code);
                    m.addProperty("main_title", f.main_title);
                    m.add("subs", new JsonArray());
                    return m;
                });
                if (subs.put(f.sub_code, true) != null) continue;
                JsonObject sub = new JsonObject();
                sub.addProperty("sub_code", f.sub_code);
                sub.addProperty("sub_title", f.sub_title);
                main.getAsJsonArray("subs").add(sub);
            }
            JsonObject out = StubServer.result(1);
            out.add("category", s.gson.toJsonTree(new ArrayList<>(mains.values())));
            return out;
        });

        s.route("GET", "/api/customer/faq/list", Auth.OPTIONAL, req -> {
            String main = req.param("main_code"), sub = req.param("sub_code");
            List<State.Faq> list = faqs(st, req.param("lang")).stream()
                    .filter(f -> f.main_code.equals(main) && (sub == null || sub.isEmpty() || f.sub_code.equals(sub)))
                    .collect(Collectors.toList());
            JsonObject out = StubServer.result(1);
            out.add("faqs", s.gson.toJsonTree(list));
            return out;
        });

        s.route("GET", "/api/customer/faq", Auth.OPTIONAL, req -> {
            String num = req.param("faq_num");
            State.Faq f = st.faqs.stream().filter(x -> x.faq_num.equals(num)).findFirst().orElse(null);
            if (f == null) return StubServer.error("-103", "NOT_FOUND_FAQ");
            JsonObject out = StubServer.result("1");
            out.addProperty("title", f.title);
            out.addProperty("content_html", f.content_html);
            out.addProperty("content", f.content_short);
            return out;
        });

        // Policy pages: type use, privacy, rules or creator, in the language asked or English.
        s.route("GET", "/api/customer/terms", Auth.OPTIONAL, req -> {
            Map<String, String> page = st.terms.get(req.param("type"));
            if (page == null) return StubServer.error("-101", "INVALID_TYPE");
            String html = page.getOrDefault(req.param("lang"), page.get("en"));
            JsonObject out = StubServer.result("1");
            out.addProperty("content_html", html);
            out.addProperty("content", html.replaceAll("<[^>]+>", ""));
            return out;
        });

        // customer_contact: an inquiry with up to five images (attachment, attachment1..4); the
        // answer goes to the e-mail, which gets a receipt now.
        s.route("PUT", "/api/customer/contact", Auth.OPTIONAL, req -> {
            String email = req.param("email"), type = req.param("type"), content = req.param("content");
            if (email == null || !EMAIL.matcher(email).matches()) return StubServer.error("-101", "INVALID_EMAIL");
            if (!List.of("account", "video", "channel", "coin", "improve", "etc").contains(type))
                return StubServer.error("-101", "INVALID_TYPE");
            if (content == null || content.trim().isEmpty() || content.length() > 3000)
                return StubServer.error("-101", "CONTENT_REQUIRED");
            State.Inquiry q = new State.Inquiry();
            q.kind = "contact";
            q.account_id = req.account == null ? null : req.account.account_id;
            q.email = email;
            q.type = type;
            q.content = content;
            for (String name : new String[]{"attachment", "attachment1", "attachment2", "attachment3", "attachment4"})
                if (req.files.containsKey(name)) q.files.add(req.files.get(name));
            q.created = System.currentTimeMillis() / 1000;
            st.inquiries.add(q);
            st.sendMail(email, "We received your inquiry", "Your inquiry (" + type + ") was received; our answer will come to this address.\n\n" + content);
            return StubServer.result("1");
        });

        // ---- the service guide site that ServiceGuideActivity shows

        s.route("GET", "/web/information", Auth.NONE, req -> page("Service guide",
                "<p>Watch, create and earn rewards.</p>"
                        + "<p><a href=\"/m/channel/information\">Open your channel</a></p>"
                        + "<p><a href=\"/m/chainflixer/regist\">Become a creator</a></p>"
                        + "<p><a href=\"/m/helpCenter/faq/main5?subCode=main5_4\">Identity verification (KYC)</a></p>"
                        + "<p><a href=\"/m/member/myPage\">My page</a></p>"
                        + "<p><a href=\"/store/app\">Get the app</a></p>"));
        s.route("GET", "/m", Auth.NONE, req -> page("Home", "<p><a href=\"/web/information\">Service guide</a></p>"));
        s.route("GET", "/m/member/myPage", Auth.NONE, req -> page("My page", "<p>Your account.</p>"));
        s.route("GET", "/m/channel/information", Auth.NONE, req -> page("Channels", "<p>Create a channel to upload videos.</p>"));
        s.route("GET", "/m/chainflixer/regist", Auth.NONE, req -> page("Creators", "<p>Apply to become a creator.</p>"));
        s.route("GET", "/m/helpCenter/faq/main5", Auth.NONE, req -> page("Verification", "<p>How identity verification works.</p>"));
    }

    /** Whether the account's app is connected to the socket now (it gets alarms live). */
    public static boolean online(StubServer s, String accountId) {
        return Sockets.OF.get(s).online(accountId);
    }

    /** The account's alarms of one tab, newest first. */
    static List<State.Alarm> alarmsOf(State st, State.Account a, String category) {
        List<State.Alarm> out = new ArrayList<>();
        for (State.Alarm x : st.alarms)
            if (String.valueOf(x.to_account).equals(a.account_id) && x.category.equals(category)) out.add(0, x);
        return out;
    }

    static State.Alarm find(State st, State.Account a, String alarmId) {
        for (State.Alarm x : st.alarms)
            if (x.alarm_id.equals(alarmId) && String.valueOf(x.to_account).equals(a.account_id)) return x;
        return null;
    }

    /** The alarm as the app reads it: its kind as category, has_read "1" or "0". */
    static JsonObject alarmJson(StubServer s, State.Alarm a) {
        JsonObject o = s.gson.toJsonTree(a).getAsJsonObject();
        o.addProperty("category", a.kind);
        o.addProperty("has_read", "Y".equals(a.has_read) ? "1" : "0");
        return o;
    }

    /**
     * Adds an alarm of the kind (publish, comment, reply, subscribe, notice, info, reward_coin,
     * receive_coin, ...) for the account, about the content when one is given, and sends it on
     * the socket's alarm event when the account's switch for that kind is on.
     */
    public static State.Alarm alarm(StubServer s, State.Account to, String kind, String en, String ko, State.Content content) {
        State.Alarm a = new State.Alarm();
        a.alarm_id = s.state.nextId();
        a.created = String.valueOf(System.currentTimeMillis() / 1000);
        a.kind = a.type = kind;
        a.category = kind.startsWith("reward_") || kind.equals("receive_coin") ? "coin" : "social";
        a.to_account = Integer.parseInt(to.account_id);
        a.email = to.email;
        a.title.put("en", en);
        a.title.put("ko", ko);
        a.message.put("en", en);
        a.message.put("ko", ko);
        if (content != null) {
            a.icon = a.thumbnail = content.thumb_img;
            a.icon_bucket_url = a.thumb_bucket_url = content.thumb_bucket_url;
            a.actions.add(Map.of("type", "content", "id", content.content_id));
        }
        s.state.alarms.add(a);
        State.AlarmSetting on = to.alarmSetting;
        boolean allowed = on.allow_push && switch (kind) {
            case "comment", "reply" -> on.allow_comment;
            case "publish" -> on.allow_video_publish;
            case "subscribe" -> on.allow_channel;
            case "receive_coin" -> on.allow_receive_coin;
            default -> a.category.equals("coin") ? on.allow_reward_coin : on.allow_service;
        };
        if (allowed) {
            JsonObject push = alarmJson(s, a);
            push.addProperty("send_time", System.currentTimeMillis() / 1000);
            push.add("data", new JsonArray());
            s.emitToAccount(to.account_id, "alarm", push);
        }
        return a;
    }

    /** Entries in the language asked ("ko"), else in English; notices pinned first, then newest. */
    static List<State.Notice> notices(State st, String lang) {
        String l = "ko".equals(lang) && st.notices.stream().anyMatch(n -> "ko".equals(n.lang)) ? "ko" : "en";
        return st.notices.stream().filter(n -> l.equals(n.lang))
                .sorted(Comparator.comparingInt((State.Notice n) -> -n.always_top).thenComparing(n -> -Long.parseLong(n.created)))
                .collect(Collectors.toList());
    }

    static List<State.Faq> faqs(State st, String lang) {
        String l = "ko".equals(lang) && st.faqs.stream().anyMatch(f -> "ko".equals(f.lang)) ? "ko" : "en";
        return st.faqs.stream().filter(f -> l.equals(f.lang)).collect(Collectors.toList());
    }

    static StubServer.Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The service's help content at start: notices, FAQ entries, policy pages, copyright reasons. */
    static void seed(State st) {
        long day = 86400L, now = System.currentTimeMillis() / 1000;
        String[][] notices = {
                {"Service update", "New features for channels and the library.", "1"},
                {"Scheduled maintenance", "The service pauses for maintenance on Sunday at 02:00 UTC.", "0"}};
        for (int i = 0; i < notices.length; i++) {
            State.Notice n = new State.Notice();
            n.notice_num = st.nextId();
            n.lang = "en";
            n.title = notices[i][0];
            n.content_short = notices[i][1];
            n.content_html = "<p>" + notices[i][1] + "</p>";
            n.show_main = Integer.parseInt(notices[i][2]);
            n.created = String.valueOf(now - (i + 1) * day);
            st.notices.add(n);
        }
        String[][] faqs = {
                {"main1", "Coins and wallet", "main1_3", "Using coins", "How do I use my coins?", "Coins pay for gifts, live items and transfers in your wallet."},
                {"main1", "Coins and wallet", "main1_3", "Using coins", "Why is my transfer pending?", "Transfers wait for the chain to confirm them."},
                {"main2", "Account", "main2_1", "Sign-in", "I forgot my password", "Use \"Forgot password\" on the sign-in screen to get a reset mail."},
                {"main5", "Security and verification", "main5_4", "Identity verification", "How does identity verification work?", "Upload an ID and a photo of your face; we review them within three days."}};
        for (String[] q : faqs) {
            State.Faq f = new State.Faq();
            f.faq_num = st.nextId();
            f.lang = "en";
            f.main_code = q[0];
            f.main_title = q[1];
            f.sub_code = q[2];
            f.sub_title = q[3];
            f.title = q[4];
            f.content_short = q[5];
            f.content_html = "<p>" + q[5] + "</p>";
            f.created = String.valueOf(now);
            st.faqs.add(f);
        }
        String[][] terms = {{"use", "Terms of service"}, {"privacy", "Privacy policy"}, {"rules", "Operation policy"},
                {"creator", "Content provider policy"}};
        for (String[] t : terms)
            st.terms.put(t[0], new LinkedHashMap<>(Map.of("en", "<h1>" + t[1] + "</h1><p>These are the " + t[1].toLowerCase() + " of the service.</p>")));
        String[][] reasons = {{"copyright", "저작권 침해", "Copyright infringement"}, {"portrait", "초상권 침해", "Portrait rights infringement"},
                {"trademark", "상표권 침해", "Trademark infringement"}, {"defamation", "명예훼손", "Defamation"}};
        for (int i = 0; i < reasons.length; i++) {
            State.CopyrightReason r = new State.CopyrightReason();
            r.seq = i + 1;
            r.deep = 1;
            r.key = r.reason_key = r.deep_code_01 = reasons[i][0];
            r.deep_code_02 = "";
            r.reason_ko = reasons[i][1];
            r.reason_en = reasons[i][2];
            st.copyrightReasons.add(r);
        }
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer.Auth;

/**
 * Referrals (who invited an account, its own referral link, whom it invited), the anti-abuse quiz
 * that the server sends over the socket, and the events of a live (consent, box and airdrop, the
 * final consent after the live).
 */
public final class EventRoutes {
    /** Wrong answers after which a quiz fails and the session must end. */
    public static final int QUIZ_TRIES = 3;

    static void register(StubServer s) {
        State st = s.state;

        // ---- referrals

        // AccountNickNameGetModel: the name of the account a referral link names.
        s.route("GET", "/api/user/account_name", Auth.OPTIONAL, req -> {
            State.Account a = st.accounts.get(req.param("account_id"));
            if (a == null) return StubServer.error("-103", "The account does not exist.");
            JsonObject out = StubServer.result("1"), body = new JsonObject();
            body.addProperty("account_name", a.name);
            out.add("body", body);
            return out;
        });

        // Sets who invited the account, once, by that account's name; the e-mail must be verified.
        s.route("POST", "/api/user/sns_signup_recommender", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String name = req.param("account_name") == null ? "" : req.param("account_name").trim();
            if (!a.verified) return StubServer.error("-203", "Please verify your e-mail first.");
            if (!a.recommender.isEmpty()) return StubServer.error("-105", "You have already registered who invited you.");
            State.Account referrer = null;
            for (State.Account x : st.accounts.values()) if (x.name != null && x.name.equalsIgnoreCase(name)) referrer = x;
            if (referrer == null) return StubServer.error("-103", "No account has this nickname.");
            if (referrer == a) return StubServer.error("-104", "You cannot register yourself.");
            a.recommender = referrer.account_id;
            a.recommendDate = System.currentTimeMillis() / 1000;
            return StubServer.result("1");
        });

        // ShortLinkModel: the account's referral link, a dynamic link to link/recommender?accountId=.
        s.route("GET", "/api/common/get_short_link", Auth.REQUIRED, req -> {
            if (!"recommender".equals(req.param("link_type"))) return StubServer.error("-101", "Unknown link type.");
            if (!req.account.is_reg_phone) return StubServer.error("-207", "Please register your phone number first.");
            String deep = s.baseUrl() + "link/recommender?accountId=" + req.account.account_id;
            JsonObject out = StubServer.result("1"), body = new JsonObject();
            body.addProperty("short_link", s.baseUrl() + "link?link=" + URLEncoder.encode(deep, StandardCharsets.UTF_8));
            out.add("body", body);
            return out;
        });

        // RecommenderModel: the accounts this one invited, newest first, and how many passed KYC.
        s.route("GET", "/api/user/recommender/for/me/list", Auth.REQUIRED, req -> {
            List<State.Account> list = new ArrayList<>();
            int kyc = 0;
            for (State.Account x : st.accounts.values()) {
                if (!x.recommender.equals(req.account.account_id)) continue;
                list.add(0, x);
                if (x.kyc_status == 1) kyc++;
            }
            int start = Math.max(0, req.intParam("start", 0)), size = req.intParam("page_size", 20);
            JsonArray page = new JsonArray();
            for (State.Account x : list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))) page.add(referral(x));
            JsonObject out = StubServer.result("1");
            out.addProperty("count", list.size());
            out.addProperty("kyc_count", kyc);
            out.add("list", page);
            return out;
        });

        // MyRecommenderModel: who invited the account, or no info.
        s.route("GET", "/api/user/recommender/by/me", Auth.REQUIRED, req -> {
            JsonObject out = StubServer.result("1");
            State.Account r = st.accounts.get(req.account.recommender);
            if (r != null) out.add("info", referral(r));
            return out;
        });

        // ---- the anti-abuse quiz

        // -100 no answer, -103 no quiz for the account, -309 answered already, -316 wrong,
        // -312 wrong too often (the quiz fails; the app ends the session).
        s.route("POST", "/api/event/do_participate_quiz", Auth.REQUIRED, req -> {
            String answer = req.param("answer");
            if (answer == null || !answer.trim().matches("\\d{1,2}")) return StubServer.error("-100", "Please enter the answer.");
            State.Quiz q = quiz(st, req.account, req.param("seq"));
            if (q == null) return StubServer.error("-103", "There is no quiz for you.");
            if (q.status.equals("passed")) return StubServer.error("-309", "Already answered.");
            if (!q.status.equals("open")) return StubServer.error("-312", "The quiz is closed.");
            if (Integer.parseInt(answer.trim()) == q.answer) {
                q.status = "passed";
                // The restriction is lifted on every device of the account.
                s.emitToAccount(q.account_id, "event_abusing_close", new JsonObject());
                return StubServer.result("1");
            }
            if (++q.wrong >= QUIZ_TRIES) {
                q.status = "failed";
                return StubServer.error("-312", "Too many wrong answers.");
            }
            return StubServer.error("-316", "Wrong answer.");
        });

        s.route("POST", "/api/event/do_not_participate_quiz", Auth.REQUIRED, req -> {
            State.Quiz q = quiz(st, req.account, req.param("seq"));
            if (q == null) return StubServer.error("-103", "There is no quiz for you.");
            if (!q.status.equals("open")) return StubServer.error("-309", "The quiz is closed already.");
            q.status = "timeout";
            return StubServer.result("1");
        });

        // ---- events of a live (streaming_open_type 2 to 4)

        // Consent to a live's event before entering it.
        s.route("POST", "/api/live/event/do_event_agree", Auth.REQUIRED, req -> {
            LiveState.Live l = st.live.lives.get(req.param("streaming_id"));
            if (l == null || l.deleted) return StubServer.error("-103", "The live does not exist.");
            if ("1".equals(l.streaming_open_type)) return StubServer.error("-104", "The live has no event.");
            st.liveEventAgreed.computeIfAbsent(l.streaming_id, k -> new HashSet<>()).add(req.account.account_id);
            if (req.param("address") != null) st.liveEventAddresses.put(l.streaming_id + "/" + req.account.account_id, req.param("address"));
            return StubServer.result("1");
        });

        // Taking part in one box or airdrop: once per account, only after consenting.
        s.route("POST", "/api/live/event/do_event_participated", Auth.REQUIRED, req -> {
            State.LiveEvent e = st.liveEvents.get(req.param("schedule_id"));
            if (e == null || !e.streaming_id.equals(req.param("streaming_id"))) return StubServer.error("-103", "The event does not exist.");
            if (!st.liveEventAgreed.getOrDefault(e.streaming_id, new HashSet<>()).contains(req.account.account_id))
                return StubServer.error("-105", "Please agree to the event first.");
            if (!e.participants.add(req.account.account_id)) return StubServer.error("-309", "You have taken part already.");
            return StubServer.result("1");
        });

        // The final consent after the live, for an account that took part in one of its events.
        s.route("POST", "/api/live/event/do_event_final_agree", Auth.REQUIRED, req -> {
            String id = req.param("streaming_id");
            boolean took = false;
            for (State.LiveEvent e : st.liveEvents.values())
                if (e.streaming_id.equals(id) && e.participants.contains(req.account.account_id)) {
                    e.finalAgreed.add(req.account.account_id);
                    took = true;
                }
            return took ? StubServer.result("1") : StubServer.error("-103", "You did not take part in this live's event.");
        });
    }

    /** A RecommendListModel of the account. */
    private static JsonObject referral(State.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("account_id", Long.parseLong(a.account_id));
        o.addProperty("email", a.email);
        o.addProperty("name", a.name);
        o.addProperty("recommend_date", a.recommendDate);
        o.addProperty("kyc_status", a.kyc_status);
        o.addProperty("country", a.country);
        return o;
    }

    private static State.Quiz quiz(State st, State.Account a, String seq) {
        for (State.Quiz q : st.quizzes) if (q.seq.equals(seq) && q.account_id.equals(a.account_id)) return q;
        return null;
    }

    /**
     * The server's anti-abuse check found the account suspicious: a quiz of three digits (their sum
     * answers it) goes to the account's sockets as event_abusing_open {seq, question, created}.
     * The check looks at connected viewers only: null while the account has no socket.
     */
    public static State.Quiz openQuiz(StubServer s, String accountId) {
        if (!Sockets.OF.get(s).online(accountId)) return null;
        State.Quiz q = new State.Quiz();
        synchronized (s.state) {
            int a = State.RANDOM.nextInt(10), b = State.RANDOM.nextInt(10), c = State.RANDOM.nextInt(10);
            q.seq = s.state.nextId();
            q.account_id = accountId;
            q.question = a + " " + b + " " + c;
            q.answer = a + b + c;
            s.state.quizzes.add(q);
        }
        JsonObject data = new JsonObject();
        data.addProperty("seq", Long.parseLong(q.seq));
        data.addProperty("question", q.question);
        data.addProperty("created", System.currentTimeMillis() / 1000);
        s.emitToAccount(accountId, "event_abusing_open", data);
        return q;
    }

    /**
     * Starts a box (click) or airdrop event in a live: live_event_click or live_event_airdrop
     * {streaming_id, event_type, schedule_id} to everyone in the live's room.
     */
    public static State.LiveEvent liveEvent(StubServer s, String streamingId, boolean airdrop) {
        State.LiveEvent e = new State.LiveEvent();
        synchronized (s.state) {
            e.schedule_id = s.state.nextId();
            e.streaming_id = streamingId;
            e.event_type = airdrop ? "airdrop" : "click";
            s.state.liveEvents.put(e.schedule_id, e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("streaming_id", streamingId);
        data.addProperty("event_type", e.event_type);
        data.addProperty("schedule_id", e.schedule_id);
        Sockets.OF.get(s).emitToLive(streamingId, airdrop ? "live_event_airdrop" : "live_event_click", data);
        return e;
    }
}

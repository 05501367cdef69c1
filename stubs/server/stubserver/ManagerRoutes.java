// Part of the server stand-in (not the real server): the manager endpoints of Retrofit/RestAPI.java.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.StubServer.Auth;

/**
 * Channel managers: the owner invites an account by e-mail with a role, the mail's link accepts
 * the invitation within a day, and the owner lists, changes and removes the managers.
 */
final class ManagerRoutes {
    /** How long an invitation can be accepted, in seconds. */
    static final long INVITE_SECONDS = 86400;
    /** The permission_* flags each role ("1" channel, "2" subtitle, "3" video edit, "4" live manager) gets. */
    static final String[] PERMISSIONS = {"channel_update", "channel_background_update", "community_insert",
            "community_update", "community_delete", "content_insert", "content_update", "content_delete",
            "playlist_insert", "playlist_update", "playlist_delete", "comment_insert", "comment_update",
            "comment_delete", "comment_hide"};

    static void register(StubServer s) {
        State st = s.state;

        // manager_list: the managers of my channel (channel_id must be mine), invitations included.
        s.route("GET", "/api/manager/list", Auth.REQUIRED, req -> {
            State.Channel c = st.channelOf(req.account.account_id);
            if (c == null || !c.channel_id.equals(req.param("channel_id"))) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            JsonArray body = new JsonArray();
            for (State.Manager m : st.managers) {
                if (!c.channel_id.equals(m.channel_id)) continue;
                State.Account a = st.accounts.get(m.account_id);
                JsonObject e = new JsonObject();
                e.addProperty("seq", m.seq);
                e.addProperty("email", m.email);
                e.addProperty("account_id", Integer.parseInt(m.account_id));
                e.addProperty("manager_id", Integer.parseInt(m.account_id));
                e.addProperty("created", m.created);
                e.addProperty("thumb_bucket_url", a == null ? "" : a.thumb_bucket_url);
                e.addProperty("thumb_img", a == null ? "" : a.thumb_img);
                e.addProperty("manager_account_name", m.nickname);
                e.addProperty("status", m.status);
                e.addProperty("type", m.type);
                e.addProperty("lang", m.lang);
                for (Map.Entry<String, String> p : m.permissions.entrySet()) e.addProperty(p.getKey(), p.getValue());
                e.addProperty("expired", m.expired);
                body.add(e);
            }
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // add_manager: nickname, email (an account other than mine), type, lang; mails the accept link.
        s.route("PUT", "/api/manager/do_add", Auth.REQUIRED, req -> {
            State.Channel c = st.channelOf(req.account.account_id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CHANNEL");
            String type = req.param("type");
            if (!validType(type)) return StubServer.error("-101", "INVALID_TYPE");
            State.Account a = st.accountByEmail(String.valueOf(req.param("email")).trim());
            if (a == null) return StubServer.error("-103", "NOT_FOUND_ACCOUNT");
            if (a == req.account) return StubServer.error("-321", "CANNOT_ADD_SELF");
            State.Manager m = null;
            for (State.Manager e : st.managers)
                if (c.channel_id.equals(e.channel_id) && a.account_id.equals(e.account_id)) m = e;
            if (m != null && m.status == 1) return StubServer.error("-322", "ALREADY_MANAGER");
            if (m == null) {
                m = new State.Manager();
                m.seq = Integer.parseInt(st.nextId());
                m.channel_id = c.channel_id;
                m.account_id = a.account_id;
                st.managers.add(m);
            }
            m.email = a.email;
            m.nickname = req.param("nickname");
            m.lang = req.param("lang");
            setRole(m, type);
            invite(s, c, m);
            return StubServer.result("1");
        });

        // edit_manager: role and mail language of a manager of my channel.
        s.route("POST", "/api/manager/do_update", Auth.REQUIRED, req -> {
            State.Manager m = mine(st, req.account, req.intParam("seq", -1));
            if (m == null) return StubServer.error("-103", "NOT_FOUND_MANAGER");
            if (!validType(req.param("type"))) return StubServer.error("-101", "INVALID_TYPE");
            setRole(m, req.param("type"));
            if (req.param("lang") != null) m.lang = req.param("lang");
            return StubServer.result("1");
        });

        s.route("DELETE", "/api/manager/do_del", Auth.REQUIRED, req -> {
            State.Manager m = mine(st, req.account, req.intParam("seq", -1));
            if (m == null) return StubServer.error("-103", "NOT_FOUND_MANAGER");
            st.managers.remove(m);
            return StubServer.result("1");
        });

        // accept_manager: the mail's email and email_token; -322 once accepted, -103 unknown, -323 expired.
        s.route("POST", "/api/manager/do_accept", Auth.OPTIONAL, req -> {
            String email = req.param("email"), token = req.param("email_token");
            for (State.Manager m : st.managers) {
                if (m.email == null || !m.email.equalsIgnoreCase(email) || m.email_token == null || !m.email_token.equals(token)) continue;
                if (m.status == 1) return StubServer.error(-322, "ALREADY_MANAGER");
                if (m.expired < System.currentTimeMillis() / 1000) {
                    m.status = -1;
                    return StubServer.error(-323, "INVITATION_EXPIRED");
                }
                m.status = 1;
                return StubServer.result(1);
            }
            return StubServer.error(-103, "NOT_FOUND_INVITATION");
        });
    }

    /** A new token valid for a day, and the invitation mail with the accept link. */
    static void invite(StubServer s, State.Channel c, State.Manager m) {
        m.status = 0;
        m.email_token = State.hex(16);
        m.created = String.valueOf(System.currentTimeMillis() / 1000);
        m.expired = System.currentTimeMillis() / 1000 + INVITE_SECONDS;
        String link = s.baseUrl() + "web/link/managerAccept?email=" + URLEncoder.encode(m.email, StandardCharsets.UTF_8)
                + "&email_token=" + m.email_token;
        s.state.sendMail(m.email, "Manager invitation: " + c.channel_name,
                "You are invited to manage the channel " + c.channel_name + ". Accept within a day: " + link);
    }

    private static boolean validType(String type) {
        return "1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type);
    }

    /** Channel managers may do everything; subtitle and video edit managers edit videos; live managers run the live. */
    private static void setRole(State.Manager m, String type) {
        m.type = type;
        for (String p : PERMISSIONS) {
            boolean on = type.equals("1")
                    || (type.equals("2") && p.equals("content_update"))
                    || (type.equals("3") && p.startsWith("content_"))
                    || (type.equals("4") && p.startsWith("comment_"));
            m.permissions.put("permission_" + p, on ? "Y" : "N");
        }
    }

    private static State.Manager mine(State st, State.Account owner, int seq) {
        State.Channel c = st.channelOf(owner.account_id);
        if (c == null) return null;
        for (State.Manager m : st.managers)
            if (m.seq == seq && c.channel_id.equals(m.channel_id)) return m;
        return null;
    }
}

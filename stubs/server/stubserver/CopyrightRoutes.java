package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;

/**
 * Copyright: the report of an infringement, which stops the video at once (a ticket the owner
 * can appeal), the report of a video as suspicious, the owner's tickets and appeals.
 */
final class CopyrightRoutes {
    static void register(StubServer s) {
        State st = s.state;

        // CopyrightListModel (int result_code).
        s.route("GET", "/api/common/copyright_violate_category", Auth.OPTIONAL, req -> {
            JsonObject out = StubServer.result(1);
            out.add("body", s.gson.toJsonTree(st.copyrightReasons));
            return out;
        });

        // copyright_report: reason (type), the right holder's name, a description, the proof
        // (file_01), an ID (file_02) and an optional power of attorney (file_03).
        s.route("POST", "/api/copyright/report", Auth.REQUIRED, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            String type = req.param("type");
            if (st.copyrightReasons.stream().noneMatch(r -> r.reason_key.equals(type))) return StubServer.error("-101", "INVALID_TYPE");
            if (blank(req.param("name")) || blank(req.param("content"))) return StubServer.error("-101", "NAME_AND_CONTENT_REQUIRED");
            if (!req.files.containsKey("file_01") || !req.files.containsKey("file_02")) return StubServer.error("-101", "FILE_REQUIRED");
            State.CopyrightTicket t = new State.CopyrightTicket();
            t.ticket_id = st.nextId();
            t.content_id = c.content_id;
            t.account_id = req.account.account_id;
            t.type = type;
            t.name = req.param("name");
            t.content = req.param("content");
            for (String f : new String[]{"file_01", "file_02", "file_03"})
                if (req.files.containsKey(f)) t.files.add(req.files.get(f));
            t.created = System.currentTimeMillis() / 1000;
            st.copyrightTickets.add(t);
            c.copyright_violate_count++;
            State.Channel ch = st.channels.get(c.channel_id);
            if (ch != null) ch.content_copyright_violation_count++;
            State.Account owner = st.accounts.get(c.account_id);
            if (owner != null)
                NoticeRoutes.alarm(s, owner, "info", "Your video \"" + c.title + "\" was stopped after a copyright report. You can appeal it.",
                        "동영상 \"" + c.title + "\"이(가) 권리침해 신고로 게시 중단되었습니다. 이의를 제기할 수 있습니다.", c);
            return StubServer.result("1");
        });

        // report_contact: a video reported as suspicious, for review; it keeps playing.
        s.route("POST", "/api/copyright/report_as_doubt", Auth.OPTIONAL, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            if (!"copyright_doubt".equals(req.param("type"))) return StubServer.error("-101", "INVALID_TYPE");
            if (blank(req.param("content"))) return StubServer.error("-101", "CONTENT_REQUIRED");
            State.Inquiry q = new State.Inquiry();
            q.kind = "doubt";
            q.account_id = req.account == null ? null : req.account.account_id;
            q.type = req.param("type");
            q.content = req.param("content");
            q.content_id = c.content_id;
            for (int i = 1; i <= 5; i++)
                if (req.files.containsKey("file_0" + i)) q.files.add(req.files.get("file_0" + i));
            q.created = System.currentTimeMillis() / 1000;
            st.inquiries.add(q);
            return StubServer.result("1");
        });

        // CopyrightViolationModel (String result_code): the open tickets of the caller's video.
        s.route("GET", "/api/copyright/copyright_violation_list", Auth.REQUIRED, req -> {
            State.Content c = st.contents.get(req.param("content_id"));
            if (c == null) return StubServer.error("-103", "NOT_FOUND_CONTENT");
            if (!req.account.account_id.equals(c.account_id)) return StubServer.error("-305", "NOT_YOUR_CHANNEL");
            JsonArray body = new JsonArray();
            for (State.CopyrightTicket t : st.copyrightTickets) {
                if (!t.content_id.equals(c.content_id) || !t.status.equals("stopped")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ticket_id", t.ticket_id);
                o.addProperty("type", t.type);
                o.addProperty("name", t.name);
                body.add(o);
            }
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // copyright_refutation: the owner's appeal with proof (creator_file_01), an ID
        // (creator_file_02) and an optional power of attorney; the ticket goes to review.
        s.route("POST", "/api/copyright/refutation", Auth.REQUIRED, req -> {
            String id = req.param("ticket_id");
            State.CopyrightTicket t = st.copyrightTickets.stream().filter(x -> x.ticket_id.equals(id)).findFirst().orElse(null);
            State.Content c = t == null ? null : st.contents.get(t.content_id);
            if (c == null) return StubServer.error("-103", "NOT_FOUND_TICKET");
            if (!req.account.account_id.equals(c.account_id)) return StubServer.error("-305", "NOT_YOUR_CHANNEL");
            if (!t.status.equals("stopped")) return StubServer.error("-104", "ALREADY_APPEALED");
            if (blank(req.param("feedback"))) return StubServer.error("-101", "FEEDBACK_REQUIRED");
            if (!req.files.containsKey("creator_file_01") || !req.files.containsKey("creator_file_02"))
                return StubServer.error("-101", "FILE_REQUIRED");
            t.status = "appealed";
            t.feedback = req.param("feedback");
            for (String f : new String[]{"creator_file_01", "creator_file_02", "creator_file_03"})
                if (req.files.containsKey(f)) t.feedbackFiles.add(req.files.get(f));
            return StubServer.result("1");
        });
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}

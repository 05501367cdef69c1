// Part of the server stand-in (not the real server): the flixer endpoints of Retrofit/RestAPI.java.
package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;

/**
 * The creator ("flixer") programme: an account with a channel applies once at a time; the status
 * of its latest application (waiting, accepted, rejected with a reason) is what flixer_status gives.
 */
final class FlixerRoutes {
    static void register(StubServer s) {
        State st = s.state;

        // flixer_status: body.status -1 without an application; -314 without a channel.
        s.route("GET", "/api/flixer/status", Auth.OPTIONAL, req -> {
            if (req.account == null) return StubServer.error("-200", "LOGIN_REQUIRED");
            if (st.channelOf(req.account.account_id) == null) return StubServer.error("-314", "CHANNEL_REQUIRED");
            State.FlixerApply last = latest(st, req.account.account_id);
            JsonObject body = new JsonObject();
            body.addProperty("status", last == null ? -1 : last.status);
            body.addProperty("reject_reason", last == null ? "" : last.reject_reason);
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // flixer_recommend_duplicate: "Y" once a recommender of this account's accepted application was paid.
        s.route("POST", "/api/flixer/recommend_duplicate_check", Auth.REQUIRED, req -> {
            boolean paid = false;
            for (State.FlixerApply f : st.flixerApplies)
                if (f.account_id.equals(req.account.account_id) && f.recommendPaid) paid = true;
            JsonObject body = new JsonObject();
            body.addProperty("is_already_recommend_paid", paid ? "Y" : "N");
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });

        // flixer_send (multipart): phone, sns_url, content, optional image and recommend_account_name.
        s.route("POST", "/api/flixer/do_add", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            if (st.channelOf(a.account_id) == null) return StubServer.error("-314", "CHANNEL_REQUIRED");
            State.FlixerApply last = latest(st, a.account_id);
            if (last != null && last.status != 2) return StubServer.error("-316", "ALREADY_APPLIED");
            String sns = req.param("sns_url"), content = req.param("content"), recommender = req.param("recommend_account_name");
            if (sns == null || sns.trim().isEmpty() || content == null || content.trim().isEmpty())
                return StubServer.error("-101", "SNS_URL_AND_CONTENT_REQUIRED");
            if (recommender != null && !recommender.isEmpty()) {
                State.Account r = null;
                for (State.Account x : st.accounts.values()) if (recommender.equals(x.name)) r = x;
                if (r == null || r == a) return StubServer.error("-103", "NOT_FOUND_RECOMMENDER");
            }
            State.FlixerApply f = new State.FlixerApply();
            f.account_id = a.account_id;
            f.phone = req.param("phone");
            f.sns_url = sns.trim();
            f.content = content.trim();
            f.recommend_account_name = recommender;
            f.status = 0;
            f.created = System.currentTimeMillis();
            if (req.files.containsKey("image")) {
                StubServer.Part image = req.files.get("image");
                st.files.put("/files/flixer/" + a.account_id + "_" + f.created, new State.StoredFile(
                        image.contentType == null ? "image/png" : image.contentType, image.data));
            }
            st.flixerApplies.add(f);
            return StubServer.result("1");
        });
    }

    static State.FlixerApply latest(State st, String accountId) {
        State.FlixerApply last = null;
        for (State.FlixerApply f : st.flixerApplies) if (f.account_id.equals(accountId)) last = f;
        return last;
    }
}

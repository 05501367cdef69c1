package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;

/**
 * Session endpoints: sign-up token, e-mail check and sign-up, login, token refresh, the signed-in
 * account, push token and logout.
 */
final class SessionRoutes {
    /** How long a sign-up token from get_signup_token is accepted. */
    static final long SIGNUP_TOKEN_MS = 10 * 60 * 1000;

    static void register(StubServer s) {
        State st = s.state;

        s.route("GET", "/api/user/signup/token", Auth.NONE, req -> {
            String token = State.hex(16);
            st.signupTokens.put(token, System.currentTimeMillis() + SIGNUP_TOKEN_MS);
            JsonObject out = StubServer.result("1");
            out.addProperty("token", token);
            return out;
        });

        // "1" while the address is free, "-304" once an account has it.
        s.route("GET", "/api/user/check_email", Auth.NONE, req ->
                st.accountByEmail(req.param("email")) == null ? StubServer.result("1")
                        : StubServer.error("-304", "ALREADY_REGISTERED"));

        // Body: JoinSendModel (type, email, password, name, birthday, country, lang, token).
        s.route("PUT", "/api/user", Auth.NONE, req -> {
            if (!signupTokenValid(st, req.param("token"))) return StubServer.error("-201", "INVALID_SIGNUP_TOKEN");
            String email = req.param("email"), password = req.param("password");
            if (email == null || email.isEmpty() || password == null || password.isEmpty())
                return StubServer.error("-301", "EMAIL_AND_PASSWORD_REQUIRED");
            if (st.accountByEmail(email) != null) return StubServer.error("-304", "ALREADY_REGISTERED");
            State.Account a = st.createAccount(email.trim(), password, req.param("name"), req.param("birthday"),
                    req.param("country"), req.param("lang"));
            JsonObject out = StubServer.result("1");
            out.addProperty("account_id", a.account_id);
            return out;
        });

        s.route("POST", "/api/user/login", Auth.NONE, req -> {
            if (!signupTokenValid(st, req.param("token"))) return StubServer.error(-201, "INVALID_SIGNUP_TOKEN");
            State.Account a = st.accountByEmail(req.param("email"));
            if (a == null) return StubServer.error(-303, "ACCOUNT_NOT_FOUND");
            if (!a.checkPassword(req.param("password"))) return StubServer.error(-302, "PASSWORD_MISMATCH");
            if ("withdrawal".equals(a.status)) return StubServer.error(-306, "WITHDRAWAL_IN_PROGRESS");
            State.Session session = s.startSession(a, req.param("device_type"), req.param("device_uuid"));
            return loginModel(s, a, s.accessToken(session), s.refreshToken(session));
        });

        // A new access token for the session of a live refresh token; the refresh token stays.
        s.route("POST", "/api/user/refresh_token", Auth.NONE, req -> {
            String refresh = req.param("refresh_token");
            State.Session session;
            try {
                session = s.sessionFor(refresh, "refresh");
            } catch (Jwt.Invalid e) {
                return StubServer.Reply.json(401, StubServer.error("-200", "REFRESH_TOKEN_EXPIRED"));
            }
            JsonObject out = StubServer.result("1");
            out.addProperty("access_token", s.accessToken(session));
            out.addProperty("refresh_token", refresh);
            return out;
        });

        s.route("GET", "/api/user/info", Auth.REQUIRED, req -> loginModel(s, req.account, null, null));

        // Keeps the device's push token on the session.
        s.route("PUT", "/api/user/uuid", Auth.REQUIRED, req -> {
            req.session.push_uuid = req.param("uuid");
            req.session.device_type = req.param("device_type");
            return StubServer.result("1");
        });

        // Ends the session of the refresh token; "-202" when there is none (the app signs out either way).
        s.route("POST", "/api/user/logout", Auth.NONE, req -> {
            try {
                State.Session session = s.sessionFor(req.param("refresh_token"), "refresh");
                st.sessions.remove(session.id);
                return StubServer.result("1");
            } catch (Jwt.Invalid e) {
                return StubServer.error("-202", "SESSION_NOT_FOUND");
            }
        });
    }

    static boolean signupTokenValid(State st, String token) {
        Long expiry = token == null ? null : st.signupTokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    /**
     * The LoginModel shape (int result_code): tokens, user, owned channel, CFX wallet summary and
     * playback options.
     */
    static JsonObject loginModel(StubServer s, State.Account a, String access, String refresh) {
        JsonObject out = StubServer.result(1);
        if (access != null) out.addProperty("access_token", access);
        if (refresh != null) out.addProperty("refresh_token", refresh);
        out.add("user", s.gson.toJsonTree(a));
        State.Channel channel = s.state.channelOf(a.account_id);
        if (channel != null) out.add("channel", s.gson.toJsonTree(channel));
        for (State.Wallet w : a.wallets) {
            if (!w.coin_id.equals("CFX")) continue;
            JsonObject wallet = new JsonObject();
            wallet.addProperty("address", w.address);
            wallet.addProperty("balance", w.balance);
            wallet.addProperty("mined_total", w.minedTotal);
            wallet.addProperty("node_alive", a.storages.stream().anyMatch(x -> x.activated));
            out.add("wallet", wallet);
        }
        out.add("option", s.gson.toJsonTree(a.option));
        out.addProperty("is_live_close_beta_user", a.liveCloseBeta);
        return out;
    }
}

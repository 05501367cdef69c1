package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import stubserver.StubServer.Auth;

/**
 * Account endpoints: Google and Naver sign-in, sign-up and linking, e-mail verification, password
 * reset and change, profile edits, phone verification and account deletion. Links and codes go to
 * the outbox and texts of the state, as the mail and the message a user would read.
 */
final class AccountRoutes {
    /** Resend lock of the password mail, in ms. */
    static final long RESEND_MS = 5 * 60 * 1000;
    /** Nickname lock after a change, in seconds (as the app counts it). */
    static final long NICKNAME_LOCK_S = 2629800;

    static void register(StubServer s) {
        State st = s.state;

        // LoginModel: 1 signed in; -231 new user, -304 an e-mail account has the address (user = the
        // provider's profile); -233 the provider gives no e-mail; -306 withdrawal in progress.
        s.route("POST", "/api/user/sns_login", Auth.NONE, req -> {
            String type = req.param("sns_type");
            State.SnsUser u = st.snsUsers.get(req.param("id_token"));
            if (u == null) return StubServer.error(-201, "INVALID_SNS_TOKEN");
            State.Account a = linked(st, type, u.uid);
            if (a != null) {
                if ("withdrawal".equals(a.status)) return StubServer.error(-306, "WITHDRAWAL_IN_PROGRESS");
                State.Session session = s.startSession(a, req.param("device_type"), null);
                return SessionRoutes.loginModel(s, a, s.accessToken(session), s.refreshToken(session));
            }
            if (u.email == null || u.email.isEmpty()) return StubServer.error(-233, "SNS_EMAIL_REQUIRED");
            JsonObject out = StubServer.error(st.accountByEmail(u.email) != null ? -304 : -231, "SNS_NOT_REGISTERED");
            JsonObject user = new JsonObject();
            user.addProperty("email", u.email);
            user.addProperty("name", u.name);
            out.add("user", user);
            return out;
        });

        // A new account signed in only through the provider; its e-mail is the provider's.
        s.route("POST", "/api/user/sns_signup", Auth.NONE, req -> {
            State.SnsUser u = st.snsUsers.get(req.param("id_token"));
            if (u == null) return StubServer.error("-201", "INVALID_SNS_TOKEN");
            if (u.email == null || u.email.isEmpty()) return StubServer.error("-233", "SNS_EMAIL_REQUIRED");
            if (st.accountByEmail(u.email) != null) return StubServer.error("-304", "ALREADY_REGISTERED");
            if (linked(st, req.param("sns_type"), u.uid) != null) return StubServer.error("-104", "SNS_ALREADY_LINKED");
            State.Account a = st.createAccount(u.email, State.hex(16), req.param("name"), req.param("birthday"),
                    req.param("country"), req.param("lang"));
            a.passwordHash = null;
            a.gender = gender(req.param("gender"));
            a.sign_with_sns = true;
            a.verified = true;
            a.sns.put(req.param("sns_type"), u.uid);
            return StubServer.result("1");
        });

        // Links the provider to the e-mail account of the same address, after its password.
        s.route("POST", "/api/user/sns_connect", Auth.NONE, req -> {
            State.SnsUser u = st.snsUsers.get(req.param("id_token"));
            if (u == null) return StubServer.error("-201", "INVALID_SNS_TOKEN");
            if (u.email == null || u.email.isEmpty()) return StubServer.error("-233", "SNS_EMAIL_REQUIRED");
            State.Account a = st.accountByEmail(u.email);
            if (a == null) return StubServer.error("-303", "ACCOUNT_NOT_FOUND");
            if (!a.checkPassword(req.param("password"))) return StubServer.error("-302", "PASSWORD_MISMATCH");
            return link(st, a, req.param("sns_type"), u);
        });

        // The same for the signed-in account (JSON SnsConnectModel).
        s.route("PUT", "/api/user/sns_connect", Auth.REQUIRED, req -> {
            State.SnsUser u = st.snsUsers.get(req.param("id_token"));
            if (u == null) return StubServer.error("-201", "INVALID_SNS_TOKEN");
            return link(st, req.account, req.param("sns_type"), u);
        });

        s.route("POST", "/api/user/sns_disconnect", Auth.REQUIRED, req ->
                req.account.sns.remove(req.param("sns_type")) != null ? StubServer.result("1")
                        : StubServer.error("-105", "SNS_NOT_LINKED"));

        // SNSGetModel: the linked logins.
        s.route("GET", "/api/user/sns", Auth.REQUIRED, req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : req.account.sns.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", e.getValue());
                o.addProperty("email", req.account.email);
                o.addProperty("sns_type", e.getKey());
                list.add(o);
            }
            JsonObject out = StubServer.result(1);
            out.add("sns", list);
            return out;
        });

        // Mails the verification link; the link's email_token is checked by GET.
        s.route("POST", "/api/user/verify_email", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            a.verifyToken = State.hex(16);
            st.sendMail(a.email, "Verify your e-mail address", link(s, "member/signup/verificationEmail", a.email, a.verifyToken));
            return StubServer.result("1");
        });

        s.route("GET", "/api/user/verify_email", Auth.OPTIONAL, req -> {
            State.Account a = st.accountByEmail(req.param("email"));
            if (a == null || a.verifyToken == null || !a.verifyToken.equals(req.param("email_token")))
                return StubServer.error("-201", "INVALID_EMAIL_TOKEN");
            a.verified = true;
            a.verifyToken = null;
            return StubServer.result("1");
        });

        // Mails the reset link, once in RESEND_MS; earlier asks get rest_time in seconds.
        s.route("POST", "/api/user/password/email", Auth.NONE, req -> {
            State.Account a = st.accountByEmail(req.param("email"));
            if (a == null) return StubServer.error("-303", "ACCOUNT_NOT_FOUND");
            long rest = a.resetSent + RESEND_MS - System.currentTimeMillis();
            if (rest > 0) {
                JsonObject out = StubServer.error("-307", "RESEND_TOO_EARLY");
                out.addProperty("rest_time", (rest + 999) / 1000);
                return out;
            }
            a.resetSent = System.currentTimeMillis();
            a.resetToken = State.hex(16);
            st.sendMail(a.email, "Reset your password", link(s, "member/resetPassword", a.email, a.resetToken));
            return StubServer.result("1");
        });

        // -232: the new password is the one already set.
        s.route("POST", "/api/user/password/reset", Auth.NONE, req -> {
            State.Account a = st.accountByEmail(req.param("email"));
            if (a == null || a.resetToken == null || !a.resetToken.equals(req.param("email_token")))
                return StubServer.error("-201", "INVALID_EMAIL_TOKEN");
            String password = req.param("new_password");
            if (a.checkPassword(password)) return StubServer.error("-232", "SAME_PASSWORD");
            a.setPassword(password);
            a.resetToken = null;
            return StubServer.result("1");
        });

        s.route("POST", "/api/user/check_password", Auth.REQUIRED, req ->
                req.account.checkPassword(req.param("password")) ? StubServer.result("1")
                        : StubServer.error("-101", "PASSWORD_MISMATCH"));

        // type and token: a sign-up token from get_signup_token; -102 the old password is wrong,
        // -101 the new password is the current one.
        s.route("POST", "/api/user/password", Auth.REQUIRED, req -> {
            if (!SessionRoutes.signupTokenValid(st, req.param("token"))) return StubServer.error("-201", "INVALID_SIGNUP_TOKEN");
            if (!req.account.checkPassword(req.param("old_password"))) return StubServer.error("-102", "PASSWORD_MISMATCH");
            if (req.account.checkPassword(req.param("new_password"))) return StubServer.error("-101", "SAME_PASSWORD");
            req.account.setPassword(req.param("new_password"));
            return StubServer.result("1");
        });

        // The first password of an SNS-only account.
        s.route("POST", "/api/user/password/sns", Auth.REQUIRED, req -> {
            if (!SessionRoutes.signupTokenValid(st, req.param("token"))) return StubServer.error("-201", "INVALID_SIGNUP_TOKEN");
            req.account.setPassword(req.param("new_password"));
            req.account.sign_with_sns = false;
            return StubServer.result("1");
        });

        // "1" while no other account has the name.
        s.route("GET", "/api/user/account_name_duplicate_check", Auth.OPTIONAL, req -> {
            String name = req.param("account_name");
            for (State.Account a : st.accounts.values())
                if (a != req.account && a.name != null && a.name.equalsIgnoreCase(name))
                    return StubServer.error("-311", "NAME_IN_USE");
            return StubServer.result("1");
        });

        // Profile: -312 a new name within the lock, -101 a birthday that is not yyyyMMdd.
        s.route("POST", "/api/user", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String name = req.param("name"), birthday = req.param("birthday");
            long now = System.currentTimeMillis() / 1000;
            boolean rename = name != null && !name.equals(a.name);
            if (rename && now - a.account_name_changed_date < NICKNAME_LOCK_S)
                return StubServer.error("-312", "NAME_CHANGE_LOCKED");
            if (birthday == null || !birthday.matches("(19|20)\\d\\d(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])"))
                return StubServer.error("-101", "INVALID_BIRTHDAY");
            if (rename) {
                a.name = name;
                a.account_name_changed_date = (int) now;
            }
            a.gender = gender(req.param("gender"));
            a.birthday = birthday;
            if (req.param("country") != null) a.country = req.param("country");
            if (req.param("lang") != null) a.lang = req.param("lang");
            a.modified = String.valueOf(System.currentTimeMillis() / 1000);
            return StubServer.result("1");
        });

        // Profile photo (multipart thumb_img), served under /files/thumbs/l/.
        s.route("POST", "/api/user/thumb", Auth.REQUIRED, req -> {
            StubServer.Part part = req.files.get("thumb_img");
            if (part == null || part.data.length == 0) return StubServer.error("-101", "THUMB_REQUIRED");
            String name = req.account.account_id + "_" + State.hex(4) + ".jpg";
            st.files.put("/files/thumbs/l/" + name, new State.StoredFile(part.contentType == null ? "image/jpeg" : part.contentType, part.data));
            req.account.thumb_img = name;
            req.account.thumb_bucket_url = s.baseUrl() + "files";
            JsonObject out = StubServer.result("1");
            out.addProperty("thumb_img", name);
            return out;
        });

        // Texts a 6-digit code to the number; -242 another account has it.
        s.route("GET", "/api/user/phone", Auth.REQUIRED, req -> {
            String phone = req.param("phonenumber");
            for (State.Account a : st.accounts.values())
                if (a != req.account && a.is_reg_phone && phone.equals(a.phone)) return StubServer.error("-242", "PHONE_IN_USE");
            req.account.pendingPhone = phone;
            req.account.phoneCode = String.format("%06d", State.RANDOM.nextInt(1000000));
            st.texts.computeIfAbsent(phone, k -> new ArrayList<>()).add("Your code: " + req.account.phoneCode);
            return StubServer.result("1");
        });

        s.route("POST", "/api/user/phone", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            if (a.phoneCode == null || !a.phoneCode.equals(req.param("certify_code")))
                return StubServer.error("-243", "CERTIFY_CODE_MISMATCH");
            a.phone = a.pendingPhone;
            a.is_reg_phone = true;
            a.phoneCode = a.pendingPhone = null;
            return StubServer.result("1");
        });

        // Deletion of an SNS account: a mailed link confirms it. -305: a storage node is active.
        s.route("DELETE", "/api/user/remove/email", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            if (storageActive(a)) return StubServer.error("-305", "STORAGE_ACTIVE");
            a.removeToken = State.hex(16);
            st.sendMail(a.email, "Delete your account", link(s, "member/fireSuccess", a.email, a.removeToken));
            return StubServer.result("1");
        });

        s.route("GET", "/api/user/remove/email", Auth.OPTIONAL, req -> {
            State.Account a = st.accountByEmail(req.param("email"));
            if (a == null || a.removeToken == null || !a.removeToken.equals(req.param("email_token")))
                return StubServer.error("-201", "INVALID_EMAIL_TOKEN");
            if (storageActive(a)) return StubServer.error("-305", "STORAGE_ACTIVE");
            withdraw(st, a);
            return StubServer.result("1");
        });

        // Deletion of an e-mail account with its password.
        s.route("DELETE", "/api/user", Auth.REQUIRED, req -> {
            if (!req.account.checkPassword(req.param("password"))) return StubServer.error("-101", "PASSWORD_MISMATCH");
            if (storageActive(req.account)) return StubServer.error("-305", "STORAGE_ACTIVE");
            withdraw(st, req.account);
            return StubServer.result("1");
        });
    }

    /** The account that has the provider's uid linked, or null. */
    static State.Account linked(State st, String type, String uid) {
        for (State.Account a : st.accounts.values())
            if (uid.equals(a.sns.get(type))) return a;
        return null;
    }

    /** Links the provider's user to the account; -104 another account has it. */
    private static JsonObject link(State st, State.Account a, String type, State.SnsUser u) {
        State.Account other = linked(st, type, u.uid);
        if (other != null && other != a) return StubServer.error("-104", "SNS_ALREADY_LINKED");
        a.sns.put(type, u.uid);
        return StubServer.result("1");
    }

    /** The app's gender words: "women" 1, "man" 2, anything else 0. */
    private static int gender(String g) {
        return "women".equals(g) ? 1 : "man".equals(g) ? 2 : 0;
    }

    private static boolean storageActive(State.Account a) {
        return a.storages.stream().anyMatch(x -> x.activated || "activated".equals(x.status));
    }

    /** Starts the withdrawal: the sessions end and login answers -306. */
    private static void withdraw(State st, State.Account a) {
        a.status = "withdrawal";
        st.sessions.values().removeIf(x -> x.account_id.equals(a.account_id));
    }

    /** A mail body with the app's deep link for the path. */
    private static String link(StubServer s, String path, String email, String token) {
        return s.baseUrl() + path + "?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&email_token=" + token;
    }
}

package stubserver;

import com.google.gson.JsonObject;

import org.apache.commons.codec.binary.Base32;

import java.nio.ByteBuffer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Auth;

/**
 * Security settings of the signed-in account: the PIN (pin type "number", six digits, or "string",
 * the wallet password that replaces it), Google OTP (RFC 6238 over the secret the app registers),
 * their wrong-try counts and locks, and what they guard: the personal wallet's private key.
 */
final class SecurityRoutes {
    /** Wrong tries before a PIN or OTP locks. */
    static final int INCORRECT_MAX = 10;
    /** How long a PIN or OTP stays locked after INCORRECT_MAX wrong tries. */
    static final long LOCK_MS = 12 * 3600 * 1000L;
    /** What a wrong OTP code answers (otp_valid shows it as it is). */
    static final String WRONG_OTP = "The OTP code is wrong or has expired.";

    static void register(StubServer s) {
        // SecurityInfoModel; incorrect_expire_time is the seconds left of a PIN lock ("0": none).
        s.route("GET", "/api/setting/security", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            unlockExpired(a);
            JsonObject pin = new JsonObject(), otp = new JsonObject();
            pin.addProperty("is_set", a.pin);
            pin.addProperty("incorrect_count", a.pinIncorrect);
            pin.addProperty("incorrect_max", INCORRECT_MAX);
            pin.addProperty("incorrect_last_time", a.pinIncorrectLast == 0 ? "" : String.valueOf(a.pinIncorrectLast / 1000));
            pin.addProperty("incorrect_expire_time", a.pinLockedUntil == 0 ? "0" : String.valueOf((a.pinLockedUntil - System.currentTimeMillis()) / 1000));
            pin.addProperty("type", a.pinType);
            otp.addProperty("is_set", a.otp);
            otp.addProperty("incorrect_count", a.otpIncorrect);
            otp.addProperty("incorrect_max", INCORRECT_MAX);
            otp.addProperty("incorrect_last_time", a.otpIncorrectLast == 0 ? "" : String.valueOf(a.otpIncorrectLast / 1000));
            JsonObject out = StubServer.result("1");
            out.add("pin", pin);
            out.add("otp", otp);
            return out;
        });

        // pin_put: a first six-digit PIN ("-101": not six digits).
        s.route("PUT", "/api/setting/pin", Auth.REQUIRED, req -> setPin(req.account, req.param("pin_number"), "number"));
        // pin_put_v2: a first wallet password.
        s.route("PUT", "/api/setting/v2/pin", Auth.REQUIRED, req -> setPin(req.account, req.param("pin_code"), "string"));

        // pin_modify (six digits) and pin_modify_v2 (wallet password): the current PIN or password,
        // then the new one; "-101" when the new one is the current one.
        s.route("POST", "/api/setting/pin/modify", Auth.REQUIRED, req -> modifyPin(req, "number"));
        s.route("POST", "/api/setting/v2/pin/modify", Auth.REQUIRED, req -> modifyPin(req, "string"));

        // pin_check and pin_check_v2 check the same PIN: "-801" wrong, "-800" locked.
        s.route("POST", "/api/setting/pin/valid", Auth.REQUIRED, req -> answer(checkPin(req.account, req.param("pin_code"))));
        s.route("POST", "/api/setting/v2/pin/valid", Auth.REQUIRED, req -> answer(checkPin(req.account, req.param("pin_code"))));

        // pin_delete: removes the PIN when the digits match ("-206" otherwise, as its screen reads).
        s.route("DELETE", "/api/setting/pin", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String code = checkPin(a, req.param("pin_number"));
            if (code.equals("-801")) return StubServer.error("-206", "INCORRECT_PIN");
            if (!code.equals("1")) return answer(code);
            a.pin = false;
            a.pinHash = null;
            a.pinType = "";
            return StubServer.result("1");
        });

        // otp_put: links the secret once the first code from it is right ("-206" otherwise).
        s.route("PUT", "/api/setting/otp", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String secret = req.param("otp_secret");
            if (a.otp) return StubServer.error("-102", "OTP_ALREADY_SET");
            if (secret == null || new Base32().decode(secret).length == 0) return StubServer.error("-100", "INVALID_OTP_SECRET");
            if (!totpMatches(secret, req.param("otp_number"), System.currentTimeMillis()))
                return StubServer.error("-206", WRONG_OTP);
            a.otp = true;
            a.otpSecret = secret;
            a.otpIncorrect = 0;
            return StubServer.result("1");
        });

        // otp_delete: unlinks with a right code.
        s.route("DELETE", "/api/setting/otp", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String code = checkOtp(a, req.param("otp_number"));
            if (!code.equals("1")) return answer(code);
            a.otp = false;
            a.otpSecret = null;
            return StubServer.result("1");
        });

        // otp_valid: "-206" wrong, "-806" locked.
        s.route("POST", "/api/setting/otp/valid", Auth.REQUIRED, req -> answer(checkOtp(req.account, req.param("otp_code"))));

        // cold_wallet_info: the personal wallet with its private key, behind the PIN and the OTP (when set).
        s.route("POST", "/api/wallet/cold/info", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String code = checkPin(a, req.param("pin_code"));
            if (code.equals("1") && a.otp) code = checkOtp(a, req.param("otp_code"));
            if (!code.equals("1")) return answer(code);
            if (a.coldWallets.isEmpty()) return StubServer.error("-103", "COLD_WALLET_NOT_FOUND");
            State.ColdWallet w = a.coldWallets.get(0);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("type", w.wallet_type);
            wallet.addProperty("address", w.address);
            wallet.addProperty("private_key", w.privateKey);
            JsonObject out = StubServer.result("1");
            out.add("wallet", wallet);
            return out;
        });

        // private_change_password: the personal wallet's private key stands in for the forgotten
        // password; the new one replaces it and ends any lock.
        s.route("POST", "/api/wallet/cold/v2/pin", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String key = req.param("private_key"), password = req.param("new_pin_code");
            if (password == null || password.isEmpty()) return StubServer.error("-101", "INVALID_PIN");
            boolean owner = key != null && a.coldWallets.stream().anyMatch(w -> w.privateKey != null
                    && stripHex(w.privateKey).equalsIgnoreCase(stripHex(key.trim())));
            if (!owner) return StubServer.error("-103", "PRIVATE_KEY_NOT_FOUND");
            storePin(a, password, "string");
            return StubServer.result("1");
        });
    }

    private static Object setPin(State.Account a, String pin, String type) {
        if (pin == null || pin.isEmpty() || (type.equals("number") && !pin.matches("\\d{6}")))
            return StubServer.error("-101", "INVALID_PIN");
        if (a.pin) return StubServer.error("-102", "PIN_ALREADY_SET");
        storePin(a, pin, type);
        return StubServer.result("1");
    }

    private static Object modifyPin(StubServer.Request req, String type) {
        State.Account a = req.account;
        String old = req.param("old_pin_code"), pin = req.param("new_pin_code");
        String code = checkPin(a, old);
        if (!code.equals("1")) return answer(code);
        if (pin == null || pin.isEmpty() || (type.equals("number") && !pin.matches("\\d{6}")))
            return StubServer.error("-102", "INVALID_PIN");
        if (pin.equals(old)) return StubServer.error("-101", "SAME_AS_CURRENT_PIN");
        storePin(a, pin, type);
        return StubServer.result("1");
    }

    /** The answer to a PIN or OTP check: its code, with a message when it failed. */
    static JsonObject answer(String code) {
        switch (code) {
            case "1": return StubServer.result("1");
            case "-801": return StubServer.error(code, "INCORRECT_PIN");
            case "-800": return StubServer.error(code, "PIN_LOCKED");
            case "-206": return StubServer.error(code, WRONG_OTP);
            case "-806": return StubServer.error(code, "OTP_LOCKED");
            default: return StubServer.error(code, "NOT_SET");
        }
    }

    private static void storePin(State.Account a, String pin, String type) {
        a.setPin(pin);
        a.pinType = type;
        a.pin = true;
        a.pinIncorrect = 0;
        a.pinLockedUntil = 0;
    }

    /** Ends the PIN and OTP locks whose time is over, with their wrong-try counts. */
    static void unlockExpired(State.Account a) {
        long now = System.currentTimeMillis();
        if (a.pinLockedUntil != 0 && now >= a.pinLockedUntil) {
            a.pinLockedUntil = 0;
            a.pinIncorrect = 0;
        }
        if (a.otpIncorrect >= INCORRECT_MAX && now >= a.otpIncorrectLast + LOCK_MS) a.otpIncorrect = 0;
    }

    /**
     * Checks the account's PIN and counts a wrong try: "1" right, "-801" wrong, "-800" locked
     * (INCORRECT_MAX wrong tries lock it for LOCK_MS), "-103" none set. For every route that a PIN
     * guards.
     */
    static String checkPin(State.Account a, String pin) {
        unlockExpired(a);
        if (!a.pin) return "-103";
        if (a.pinLockedUntil != 0) return "-800";
        if (a.checkPin(pin)) {
            a.pinIncorrect = 0;
            return "1";
        }
        a.pinIncorrect++;
        a.pinIncorrectLast = System.currentTimeMillis();
        if (a.pinIncorrect >= INCORRECT_MAX) a.pinLockedUntil = a.pinIncorrectLast + LOCK_MS;
        return "-801";
    }

    /** Checks a code of the account's OTP as checkPin does: "1", "-206" wrong, "-806" locked, "-103" none set. */
    static String checkOtp(State.Account a, String code) {
        unlockExpired(a);
        if (!a.otp) return "-103";
        if (a.otpIncorrect >= INCORRECT_MAX) return "-806";
        if (totpMatches(a.otpSecret, code, System.currentTimeMillis())) {
            a.otpIncorrect = 0;
            return "1";
        }
        a.otpIncorrect++;
        a.otpIncorrectLast = System.currentTimeMillis();
        return "-206";
    }

    /** RFC 6238 with a one-step allowance back for the time the code took to arrive (its section 5.2). */
    static boolean totpMatches(String secret, String code, long timeMillis) {
        if (code == null || !code.matches("\\d{6}")) return false;
        byte[] key = new Base32().decode(secret);
        long step = timeMillis / 1000 / 30;
        return code.equals(totp(key, step)) || code.equals(totp(key, step - 1));
    }

    /** The six-digit code of a 30-second step: HMAC-SHA1 of the step counter, dynamically truncated (RFC 4226). */
    static String totp(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String stripHex(String key) {
        return key.startsWith("0x") || key.startsWith("0X") ? key.substring(2) : key;
    }
}

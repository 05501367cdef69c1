package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;

/** Security settings of the signed-in account: PIN and OTP state. */
final class SecurityRoutes {
    /** Wrong tries before a PIN or OTP locks. */
    static final int INCORRECT_MAX = 10;

    static void register(StubServer s) {
        // SecurityInfoModel; incorrect_expire_time is the seconds left of a PIN lock ("0": none).
        s.route("GET", "/api/setting/security", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            JsonObject pin = new JsonObject(), otp = new JsonObject();
            pin.addProperty("is_set", a.pin);
            pin.addProperty("incorrect_count", a.pinIncorrect);
            pin.addProperty("incorrect_max", INCORRECT_MAX);
            pin.addProperty("incorrect_last_time", a.pinIncorrectLast == 0 ? "" : String.valueOf(a.pinIncorrectLast));
            pin.addProperty("incorrect_expire_time", String.valueOf(Math.max(0, (a.pinLockedUntil - System.currentTimeMillis()) / 1000)));
            pin.addProperty("type", a.pinType);
            otp.addProperty("is_set", a.otp);
            otp.addProperty("incorrect_count", a.otpIncorrect);
            otp.addProperty("incorrect_max", INCORRECT_MAX);
            otp.addProperty("incorrect_last_time", a.otpIncorrectLast == 0 ? "" : String.valueOf(a.otpIncorrectLast));
            JsonObject out = StubServer.result("1");
            out.add("pin", pin);
            out.add("otp", otp);
            return out;
        });
    }
}

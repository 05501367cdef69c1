package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer.Auth;

/**
 * The identity check (KYC) of the signed-in account: the phone check, the sending of the
 * documents (status 0, under review) and the reviewer's reason for a rejection (status 2).
 */
final class KycRoutes {
    static void register(StubServer s) {
        State st = s.state;

        // check_phone: "1" free, "-242" another account holds it, "-101" not a number with "+" and country code.
        s.route("POST", "/api/user/kyc/phone_validate", Auth.REQUIRED, req -> {
            String phone = req.param("phone");
            if (!phone(phone)) return StubServer.error("-101", "INVALID_PHONE_NUMBER");
            return StubServer.result(phoneTaken(st, req.account, phone) ? "-242" : "1");
        });

        // user_kyc (multipart): the documents wait for review, status 0. -242 phone not correct,
        // -804 younger than 15, -101 a field or picture missing, -103 already sent or verified.
        s.route("PUT", "/api/user/kyc", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            if (a.kyc_status == 0 || a.kyc_status == 1) return StubServer.error("-103", "KYC_ALREADY_SENT");
            State.KycRequest k = new State.KycRequest();
            k.auth_type = req.param("auth_type");
            k.gender = req.param("gender");
            k.first_name = req.param("first_name");
            k.last_name = req.param("last_name");
            k.birthday = req.param("birthday");
            k.phone = req.param("phone");
            k.country = req.param("country");
            k.card = req.files.get("kyc_card");
            k.face = req.files.get("kyc_img");
            if (!"id".equals(k.auth_type) && !"passport".equals(k.auth_type) && !"driver_license".equals(k.auth_type)
                    || empty(k.first_name) || empty(k.last_name) || empty(k.country) || k.card == null || k.face == null
                    || k.card.data.length == 0 || k.face.data.length == 0)
                return StubServer.error("-101", "INVALID_PARAMETER");
            if (!phone(k.phone) || phoneTaken(st, a, k.phone)) return StubServer.error("-242", "INVALID_PHONE_NUMBER");
            LocalDate born;
            try {
                born = LocalDate.parse(k.birthday, DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                return StubServer.error("-101", "INVALID_BIRTHDAY");
            }
            if (born.plusYears(15).isAfter(LocalDate.now())) return StubServer.error("-804", "UNDER_AGE");
            k.created = System.currentTimeMillis();
            a.kyc = k;
            a.kyc_status = 0;
            return StubServer.result("1");
        });

        // user_kyc_rejected_reason: the reviewer's reason while the check stands rejected.
        s.route("GET", "/api/user/kyc/reason", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            boolean rejected = a.kyc_status == 2 && a.kyc != null;
            JsonObject out = rejected ? StubServer.result("1") : StubServer.error("-103", "NOT_REJECTED");
            out.addProperty("reason", rejected ? a.kyc.reason : "");
            return out;
        });
    }

    /** "+", a country code and the number: 8 to 15 digits in all. */
    private static boolean phone(String p) {
        return p != null && p.matches("\\+[1-9][0-9]{7,14}");
    }

    /** The number is another account's registered phone, or in its identity check under review or done. */
    private static boolean phoneTaken(State st, State.Account me, String phone) {
        for (State.Account a : st.accounts.values()) {
            if (a == me) continue;
            if (a.is_reg_phone && phone.equals(a.phone)) return true;
            if (a.kyc != null && a.kyc_status != 2 && phone.equals(a.kyc.phone)) return true;
        }
        return false;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}

/*
 * Robolectric tests of the security settings, covering the six-digit PIN, the wallet password, the
 * private-key reset, the one-time codes and showing the personal wallet's key, run against the
 * records in server.state. Each test seeds an account with user and withOtp, reaches the security
 * screen and drives the screens that open for a result. openFor builds each child from the intent
 * its parent sent and records the parent and request code in starters; back later delivers the
 * child's result through the parent's onActivityResult. Server records are read through read,
 * under the state's monitor. tap lets 1.1 seconds pass before each click, and totp computes the
 * codes typed into the code screens.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarolia.player.Activity.CreateWalletCompleteActivity;
import com.drarolia.player.Activity.InputPasswordActivity;
import com.drarolia.player.Activity.InputPrivateKeyActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.ProtectWalletActivity;
import com.drarolia.player.Activity.SettingActivity;
import com.drarolia.player.Activity.SettingOtpActivity;
import com.drarolia.player.Activity.SettingOtpDisableActivity;
import com.drarolia.player.Activity.SettingOtpEnterActivity;
import com.drarolia.player.Activity.SettingOtpLinkActivity;
import com.drarolia.player.Activity.SettingPinActivity;
import com.drarolia.player.Activity.SettingPinDisableActivity;
import com.drarolia.player.Activity.SettingSecurityActivity;
import com.drarolia.player.Activity.StartPinCodeActivity;
import com.drarolia.player.common.CM;

import org.apache.commons.codec.binary.Base32;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubserver.State;

/** Security settings (S1-S7): PIN, wallet password, private-key reset, Google OTP, the private key. */
public class SecurityJobsTest extends AppCase {
    /**
     * PW signs in every account; WALLET_PW is the wallet password the seeded accounts start with,
     * and NEW_PW is the one the tests change it to.
     */
    static final String PW = "Secret#2024", WALLET_PW = "Wallet#77", NEW_PW = "Wallet#88";
    /**
     * The private key put on each seeded personal wallet; the key screens must show exactly this
     * text.
     */
    static final String KEY = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    /**
     * The Base32 secret that withOtp puts on accounts; totp turns it into the code for the current
     * time.
     */
    static final String SECRET = "JBFHX9CSUMMI2IFV";

    /** The screen that started each open one for a result, with its request code. */
    private final Map<Activity, Object[]> starters = new IdentityHashMap<>();

    @Test
    public void s1_changeSixDigitPinIntoWalletPassword() {
        // The account starts with a numeric PIN, so changing it goes through the protect screen,
        // the PIN pad for the current PIN, and then two password entries.
        State.Account a = user("s1@sec.test", "135790", "number", false);
        SettingSecurityActivity security = security(a);
        tap(security, R.id.setting_security_pin_layout);
        ProtectWalletActivity protect = openFor(security, ProtectWalletActivity.class);
        tap(protect, R.id.protect_wallet_confirm);
        SettingPinActivity pin = openFor(protect, SettingPinActivity.class);
        digits(pin, "135790");
        // Handing the pad's result to the protect screen is what makes it start the password
        // screen next.
        back(pin);
        InputPasswordActivity first = openFor(protect, InputPasswordActivity.class);
        InputPasswordActivity confirm = newPassword(first, NEW_PW);
        waitToast(confirm.getString(R.string.wallet_security_complete));
        assertTrue(pin(a, NEW_PW));
        // After the change, pinType is "string", meaning the account now has a wallet password and
        // no longer a numeric PIN.
        assertEquals("string", a.pinType);
        // Results go back in reverse order, first the confirmation screen to the first entry and
        // then the first entry to the protect screen, which then finishes.
        back(confirm);
        back(first);
        assertTrue(protect.isFinishing());
    }

    /**
     * S1, a first six-digit PIN: nothing in the tree starts the PIN intro, so it is opened as a
     * caller would; the second entry must repeat the first.
     */
    @Test
    public void s1_setSixDigitPin() {
        State.Account a = user("s1set@sec.test", null, null, false);
        signIn(a.email, PW);
        StartPinCodeActivity intro = Robolectric.buildActivity(StartPinCodeActivity.class).setup().get();
        tap(intro, R.id.start_pin_submit_text);
        SettingPinActivity pin = openFor(intro, SettingPinActivity.class);
        digits(pin, "246810");
        // The pad appears again for the second entry; the second entry differs in its last digit,
        // so it must be refused with the wrong-code toast.
        waitUntil(() -> pin.findViewById(R.id.setting_pin_main_layout).isShown());
        digits(pin, "246811");
        assertEquals(pin.getString(R.string.entered_wrong_security_code), ShadowToast.getTextOfLatestToast());
        // The pad is cleared after a mismatch, so the second entry is typed again at once.
        digits(pin, "246810");
        waitToast(pin.getString(R.string.authentication_set_up_completed));
        back(pin);
        assertTrue(intro.isFinishing());
        // The stored PIN keeps the type "number", and the app's "PIN" preference is turned on.
        assertTrue(pin(a, "246810"));
        assertEquals("number", a.pinType);
        assertTrue(CM.get().pref.getBoolean("PIN", false));
    }

    /** S1, removing the PIN: its screen, too, is started by nothing in the tree. A wrong PIN is refused. */
    @Test
    public void s1_removeSixDigitPin() {
        State.Account a = user("s1del@sec.test", "135790", "number", false);
        signIn(a.email, PW);
        SettingPinDisableActivity disable = Robolectric.buildActivity(SettingPinDisableActivity.class).setup().get();
        tap(disable, R.id.pin_disable_button);
        SettingPinActivity pin = openFor(disable, SettingPinActivity.class);
        digits(pin, "111111");
        waitToast(pin.getString(R.string.entered_wrong_security_code));
        // Six presses of delete empty the six-digit pad before the right PIN is typed.
        for (int i = 0; i < 6; i++) tap(pin, R.id.setting_pin_number_delete);
        digits(pin, "135790");
        waitToast(pin.getString(R.string.authentication_deleted));
        back(pin);
        assertTrue(disable.isFinishing());
        // After the PIN is deleted, the disable screen opens the security screen.
        assertNotNull(started(SettingSecurityActivity.class));
        assertFalse(read(() -> a.pin));
        // The default here is true, so the check passes only if the preference is stored as false.
        assertFalse(CM.get().pref.getBoolean("PIN", true));
    }

    @Test
    public void s2_createWalletPassword() {
        State.Account a = user("s2a@sec.test", null, null, false);
        SettingSecurityActivity security = security(a);
        // An account with no wallet password yet shows the "set wallet password" label on the PIN
        // row.
        assertEquals(security.getString(R.string.setting_wallet_password), text(security, R.id.setting_security_pin_text));
        tap(security, R.id.setting_security_pin_layout);
        ProtectWalletActivity protect = openFor(security, ProtectWalletActivity.class);
        tap(protect, R.id.protect_wallet_confirm);
        InputPasswordActivity confirm = newPassword(openFor(protect, InputPasswordActivity.class), WALLET_PW);
        waitToast(confirm.getString(R.string.authentication_set_up_completed));
        assertTrue(pin(a, WALLET_PW));
        // pin is read directly, not through read.
        assertTrue(a.pin);
        assertTrue(CM.get().pref.getBoolean("PIN", false));
        // Setting the password turns on both the "PIN" and the "WALLET_PASSWORD" preferences.
        assertTrue(CM.get().pref.getBoolean("WALLET_PASSWORD", false));
    }

    @Test
    public void s2_changeWalletPassword() {
        State.Account a = user("s2b@sec.test", WALLET_PW, "string", false);
        SettingSecurityActivity security = security(a);
        // With a wallet password already set, the row is labelled "change", and a tap opens the
        // current-password check directly, with no protect screen.
        assertEquals(security.getString(R.string.wallet_password_change), text(security, R.id.setting_security_pin_text));
        tap(security, R.id.setting_security_pin_layout);
        InputPasswordActivity current = openFor(security, InputPasswordActivity.class);
        // One wrong try: the plain message, with no date.
        type(current, R.id.input_password_edit, "Wrong#1");
        // dialogAfter returns the dialog that answers this tap, not one left over from before.
        Dialog wrong = dialogAfter(() -> tap(current, R.id.protect_wallet_confirm));
        assertTrue(texts(wrong.getWindow().getDecorView()).contains(current.getString(R.string.error_incorrect_pin)));
        type(current, R.id.input_password_edit, WALLET_PW);
        tap(current, R.id.protect_wallet_confirm);
        // The right password makes the check screen start the first new-password entry.
        InputPasswordActivity confirm = newPassword(openFor(current, InputPasswordActivity.class), NEW_PW);
        waitToast(confirm.getString(R.string.wallet_security_complete));
        assertTrue(pin(a, NEW_PW));
        assertFalse(pin(a, WALLET_PW));
    }

    @Test
    public void s3_resetWalletPasswordWithPrivateKey() {
        // The account has a personal wallet holding KEY, which is what makes the reset row
        // available.
        State.Account a = user("s3@sec.test", WALLET_PW, "string", true);
        SettingSecurityActivity security = security(a);
        InputPrivateKeyActivity keyScreen = keyScreen(security);
        // The typed key matches the wallet's, so the key screen moves on to the new-password
        // entries.
        type(keyScreen, R.id.input_private_key_edit, KEY);
        tap(keyScreen, R.id.input_private_key_confirm_text);
        InputPasswordActivity confirm = newPassword(openFor(keyScreen, InputPasswordActivity.class), NEW_PW);
        waitToast(confirm.getString(R.string.complete_reset_security_code));
        assertTrue(pin(a, NEW_PW));
    }

    @Test
    public void s4_turnOnGoogleOtp() throws Exception {
        State.Account a = user("s4@sec.test", WALLET_PW, "string", false);
        SettingSecurityActivity security = security(a);
        SettingOtpLinkActivity link = otpLink(security);
        // The secret shown as text on the link screen is the one the code is made from.
        String secret = text(link, R.id.otp_link_qr_text);
        tap(link, R.id.otp_link_next);
        SettingOtpEnterActivity enter = openFor(link, SettingOtpEnterActivity.class);
        type(enter, R.id.otp_enter_edit, totp(secret, System.currentTimeMillis()));
        tap(enter, R.id.otp_enter_completed);
        waitToast(enter.getString(R.string.authentication_set_up_completed));
        assertTrue(read(() -> a.otp));
        // The server keeps the same secret the link screen showed, and the app's "OTP" preference
        // is turned on.
        assertEquals(secret, read(() -> a.otpSecret));
        assertTrue(CM.get().pref.getBoolean("OTP", false));
        back(enter);
        back(link);
        // otpIntroOf finds the intro screen that started the link screen, so its result reaches
        // the security screen and the row there can update.
        back(otpIntroOf(link));
        assertEquals(security.getString(R.string.using), text(security, R.id.setting_security_otp_detail_text));
    }

    @Test
    public void s5_turnOffOtp() throws Exception {
        State.Account a = user("s5@sec.test", WALLET_PW, "string", false);
        withOtp(a);
        SettingSecurityActivity security = security(a);
        // With OTP on, the OTP row reads "using" and a tap opens the disable screen.
        assertEquals(security.getString(R.string.using), text(security, R.id.setting_security_otp_detail_text));
        tap(security, R.id.setting_security_otp_layout);
        SettingOtpDisableActivity disable = openFor(security, SettingOtpDisableActivity.class);
        tap(disable, R.id.otp_disable_button);
        SettingOtpEnterActivity enter = openFor(disable, SettingOtpEnterActivity.class);
        type(enter, R.id.otp_enter_edit, totp(SECRET, System.currentTimeMillis()));
        tap(enter, R.id.otp_enter_completed);
        waitToast(enter.getString(R.string.authentication_deleted));
        assertFalse(read(() -> a.otp));
        // Turning OTP off clears the stored secret as well as the flag.
        assertNull(read(() -> a.otpSecret));
        assertFalse(CM.get().pref.getBoolean("OTP", true));
        back(enter);
        back(disable);
        // Once the screens are closed, the row shows its description again in place of "using".
        assertEquals(security.getString(R.string.setting_opt_second_security_detail), text(security, R.id.setting_security_otp_detail_text));
    }

    @Test
    public void s6_confirmOtpInsideAnotherJob() throws Exception {
        State.Account a = user("s6@sec.test", WALLET_PW, "string", true);
        withOtp(a);
        // Viewing the private key of an account with OTP takes the password check first and then a
        // code from SECRET.
        SettingOtpEnterActivity enter = otpStepOfPrivateKey(security(a));
        type(enter, R.id.otp_enter_edit, totp(SECRET, System.currentTimeMillis()));
        tap(enter, R.id.otp_enter_completed);
        back(enter);
        CreateWalletCompleteActivity shown = open(CreateWalletCompleteActivity.class);
        // The completion screen shows the wallet's key, the same value as KEY.
        assertEquals(KEY, text(shown, R.id.create_complete_wallet_address));
    }

    @Test
    public void s7_showPersonalWalletPrivateKey() {
        // This account has no OTP, so after the password check the key screen opens with no code
        // step.
        State.Account a = user("s7@sec.test", WALLET_PW, "string", true);
        SettingSecurityActivity security = security(a);
        back(checkPassword(security, WALLET_PW));
        CreateWalletCompleteActivity shown = open(CreateWalletCompleteActivity.class);
        assertEquals(KEY, text(shown, R.id.create_complete_wallet_address));
        assertEquals(shown.getString(R.string.load_complete_wallet), text(shown, R.id.create_complete_title));
    }

    /** The gates of the security screen: KYC before a password, a password before OTP, a personal wallet for key resets. */
    @Test
    public void gatesOfTheSecurityScreen() {
        // KYC status 0 and no password: both rows refuse with a toast instead of opening a screen.
        SettingSecurityActivity security = security(user("gate1@sec.test", null, null, false, 0));
        tap(security, R.id.setting_security_pin_layout);
        assertEquals(security.getString(R.string.pin_before_set_kyc), ShadowToast.getTextOfLatestToast());
        tap(security, R.id.setting_security_otp_layout);
        assertEquals(security.getString(R.string.otp_before_set_pin), ShadowToast.getTextOfLatestToast());

        SettingSecurityActivity withPassword = security(user("gate2@sec.test", WALLET_PW, "string", false));
        // Without a personal wallet the personal row is hidden, and the reset row shows a notice
        // dialog instead of the key screen.
        assertEquals(View.GONE, withPassword.findViewById(R.id.setting_security_personal_layout).getVisibility());
        Dialog notice = dialogAfter(() -> tap(withPassword, R.id.setting_security_pin_reset_layout));
        assertTrue(texts(notice.getWindow().getDecorView()).contains(withPassword.getString(R.string.if_you_want_reset)));
    }

    /** Wrong wallet passwords: counted, warned about after six, locked at ten (even the right one then). */
    @Test
    public void wrongWalletPasswordsCountAndLock() {
        State.Account a = user("lock@sec.test", WALLET_PW, "string", false);
        SettingSecurityActivity security = security(a);
        tap(security, R.id.setting_security_pin_layout);
        InputPasswordActivity current = openFor(security, InputPasswordActivity.class);
        // Eleven tries: tries 1 to 6 get the plain message, 7 to 9 the warning title, and 10 and
        // 11 the lock message. Try 11 uses the right password and is still refused.
        for (int i = 1; i <= 11; i++) {
            type(current, R.id.input_password_edit, i == 11 ? WALLET_PW : "Wrong#" + i);
            Dialog d = dialogAfter(() -> tap(current, R.id.protect_wallet_confirm));
            String shown = String.join("\n", texts(d.getWindow().getDecorView()));
            if (i < 7) assertTrue(shown, shown.contains(current.getString(R.string.error_incorrect_pin)));
            else if (i < 10) assertTrue(shown, shown.contains(current.getString(R.string.incorrect_pin_title)));
            // The lock's end: twelve hours from now.
            else assertTrue(shown, shown.contains(current.getString(R.string.locked_wallet))
                    && shown.contains(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 12 * 3600 * 1000L))));
            // The server's count stops at ten, so try 11 (i = 11) still expects 10.
            int tries = Math.min(i, 10);
            assertTrue(read(() -> a.pinIncorrect == tries));
        }
        // The lock's end time lies in the future, and the check screen stays open.
        assertTrue(read(() -> a.pinLockedUntil > System.currentTimeMillis()));
        assertFalse(current.isFinishing());
    }

    /** The new password's second entry must match the first: the button stays off and says so. */
    @Test
    public void newPasswordMustMatchItsConfirmation() {
        State.Account a = user("match@sec.test", null, null, false);
        SettingSecurityActivity security = security(a);
        tap(security, R.id.setting_security_pin_layout);
        ProtectWalletActivity protect = openFor(security, ProtectWalletActivity.class);
        tap(protect, R.id.protect_wallet_confirm);
        InputPasswordActivity first = openFor(protect, InputPasswordActivity.class);
        type(first, R.id.input_password_edit, WALLET_PW);
        tap(first, R.id.protect_wallet_confirm);
        InputPasswordActivity confirm = openFor(first, InputPasswordActivity.class);
        type(confirm, R.id.input_password_edit, NEW_PW);
        tap(confirm, R.id.protect_wallet_confirm);
        // The mismatch shows an error on the confirmation screen itself, not a dialog.
        TextView error = confirm.findViewById(R.id.input_password_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(confirm.getString(R.string.wrong_before_password), error.getText().toString());
        // The looper is advanced so any request would have finished before the test checks that no
        // password was set.
        idle();
        assertFalse(a.pin);
        assertFalse(confirm.isFinishing());
    }

    /** A wrong six-digit PIN: the server's code gets its message, the try is counted and the pad hands back a retry. */
    @Test
    public void wrongSixDigitPinIsCountedAndRetried() {
        State.Account a = user("pad@sec.test", "135790", "number", false);
        SettingSecurityActivity security = security(a);
        tap(security, R.id.setting_security_pin_layout);
        ProtectWalletActivity protect = openFor(security, ProtectWalletActivity.class);
        tap(protect, R.id.protect_wallet_confirm);
        SettingPinActivity pin = openFor(protect, SettingPinActivity.class);
        // A wrong current PIN on the pad brings up a dialog with the incorrect-PIN message.
        Dialog notice = dialogAfter(() -> digits(pin, "111111"));
        assertTrue(texts(notice.getWindow().getDecorView()).contains(pin.getString(R.string.error_incorrect_pin)));
        waitUntil(pin::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pin).getResultCode());
        // The pad finishes as cancelled with the extra retry set to "PIN", so its caller can offer
        // the pad again.
        assertEquals("PIN", shadowOf(pin).getResultIntent().getStringExtra("retry"));
        assertTrue(read(() -> a.pinIncorrect == 1));
    }

    /** The private key reset: an empty key is asked for again, a key of no wallet of the account is refused. */
    @Test
    public void privateKeyResetNeedsTheWalletsKey() {
        State.Account a = user("key@sec.test", WALLET_PW, "string", true);
        InputPrivateKeyActivity keyScreen = keyScreen(security(a));
        // Confirming with an empty field only shows the please-enter toast.
        tap(keyScreen, R.id.input_private_key_confirm_text);
        assertEquals(keyScreen.getString(R.string.please_enter), ShadowToast.getTextOfLatestToast());
        // "0x" followed by 64 hex digits is a key of the right form, but not the wallet's KEY, so
        // the app moves on to the password step.
        type(keyScreen, R.id.input_private_key_edit, "0x" + "ab".repeat(32));
        idle();
        tap(keyScreen, R.id.input_private_key_confirm_text);
        InputPasswordActivity first = openFor(keyScreen, InputPasswordActivity.class);
        // The refusal comes only when the new password is sent, and the old password still matches
        // afterwards.
        Dialog notice = dialogAfter(() -> newPassword(first, NEW_PW));
        assertTrue(texts(notice.getWindow().getDecorView()).contains(first.getString(R.string.error_not_found)));
        assertTrue(pin(a, WALLET_PW));
    }

    /**
     * Google OTP codes: the authenticator's rule (RFC 6238 test vectors), a wrong first code when
     * linking, and wrong codes inside a job until the OTP locks.
     */
    @Test
    public void otpCodesFollowRfc6238AndLock() throws Exception {
        // A known ASCII seed is Base32-encoded, and three fixed time/code pairs check totp itself
        // before the screens are driven with it.
        String rfc = new Base32().encodeToString("12345678901234567890".getBytes(StandardCharsets.US_ASCII));
        assertEquals("287082", totp(rfc, 59_000L));
        assertEquals("081804", totp(rfc, 1111111109_000L));
        assertEquals("279037", totp(rfc, 2000000000_000L));

        State.Account a = user("otp1@sec.test", WALLET_PW, "string", false);
        SettingOtpLinkActivity link = otpLink(security(a));
        tap(link, R.id.otp_link_next);
        SettingOtpEnterActivity enter = openFor(link, SettingOtpEnterActivity.class);
        // wrongCode avoids the codes for the previous, current and next time step, so linking
        // fails and OTP stays off.
        type(enter, R.id.otp_enter_edit, wrongCode(text(link, R.id.otp_link_qr_text)));
        tap(enter, R.id.otp_enter_completed);
        waitToast(enter.getString(R.string.incorrect_expired_otp));
        assertFalse(read(() -> a.otp));

        State.Account b = user("otp2@sec.test", WALLET_PW, "string", true);
        withOtp(b);
        // Account b has OTP and a personal wallet, so the code step appears inside the private-key
        // job.
        SettingOtpEnterActivity step = otpStepOfPrivateKey(security(b));
        for (int i = 1; i <= 11; i++) {
            type(step, R.id.otp_enter_edit, wrongCode(SECRET));
            Dialog d = dialogAfter(() -> tap(step, R.id.otp_enter_completed));
            // Tries 1 to 10 get the incorrect-code message and try 11 the locked message, while
            // the server's count stays at 10.
            assertTrue(texts(d.getWindow().getDecorView()).contains(
                    i <= 10 ? step.getString(R.string.incorrect_expired_otp) : step.getString(R.string.error_locked_otp)));
        }
        assertTrue(read(() -> b.otpIncorrect == 10));
        assertFalse(step.isFinishing());
    }

    // ---- steps

    /** An account as sign-up makes it, with KYC done unless told, and a PIN of that type, a personal wallet. */
    private State.Account user(String email, String pin, String pinType, boolean coldWallet) {
        // KYC defaults to 1, meaning done.
        return user(email, pin, pinType, coldWallet, 1);
    }

    private State.Account user(String email, String pin, String pinType, boolean coldWallet, int kyc) {
        State.Account a = account(email, PW);
        synchronized (server.state) {
            // kyc_status is set on every account; the PIN fields are set only when a PIN is given,
            // and pinType then says which kind it is.
            a.kyc_status = kyc;
            if (pin != null) {
                a.setPin(pin);
                a.pinType = pinType;
                a.pin = true;
            }
            if (coldWallet) {
                // One personal wallet with a fixed address, status 1 and the private key KEY; the
                // screens compare only its key.
                State.ColdWallet w = new State.ColdWallet();
                w.wallet_type = "KLAY";
                w.address = "0x" + "12".repeat(20);
                w.status = 1;
                w.privateKey = KEY;
                a.coldWallets.add(w);
            }
        }
        return a;
    }

    private void withOtp(State.Account a) {
        // The OTP fields are written under the state's monitor, the same one read holds.
        synchronized (server.state) {
            a.otp = true;
            a.otpSecret = SECRET;
        }
    }

    /**
     * Signs in and goes Profile → Settings → Security, once the start has fetched the security
     * info and the personal wallet.
     */
    private SettingSecurityActivity security(State.Account a) {
        MainActivity main = signIn(a.email, PW);
        // The step waits until the app's preferences match the seeded account. For example, a
        // "string" PIN with no wallet needs WALLET_PASSWORD true and COLD_WALLET false.
        waitUntil(() -> CM.get().pref.getBoolean("WALLET_PASSWORD", false) == "string".equals(a.pinType)
                && CM.get().pref.getBoolean("COLD_WALLET", false) == !a.coldWallets.isEmpty());
        main.findViewById(R.id.main_profile_linear).performClick();
        View[] menu = new View[1];
        // The settings entry has one of three ids, depending on the profile menu variant. A
        // one-slot array lets the lambda store the shown one, the last match in the list.
        waitUntil(() -> {
            for (int id : new int[]{R.id.profile_menu_setting_layout, R.id.profile_menu_none_setting_layout, R.id.profile_non_item_menu_none_setting_layout}) {
                View v = main.findViewById(id);
                if (v != null && v.isShown()) menu[0] = v;
            }
            return menu[0] != null;
        });
        menu[0].performClick();
        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.setting_security_relative).performClick();
        return open(SettingSecurityActivity.class);
    }

    /** The personal-wallet reset: "reset" row, its dialog's confirm, the private key screen. */
    private InputPrivateKeyActivity keyScreen(SettingSecurityActivity security) {
        // The reset row is visible only for an account with a personal wallet; its dialog's
        // confirm opens the key screen for a result.
        assertEquals(View.VISIBLE, security.findViewById(R.id.setting_security_pin_reset_layout).getVisibility());
        Dialog dialog = dialogAfter(() -> tap(security, R.id.setting_security_pin_reset_layout));
        dialog.findViewById(R.id.dialog_default_confirm).performClick();
        return openFor(security, InputPrivateKeyActivity.class);
    }

    /** The OTP row, the intro's button: the link screen with its new secret. */
    private SettingOtpLinkActivity otpLink(SettingSecurityActivity security) {
        tap(security, R.id.setting_security_otp_layout);
        // The intro is started for a result by the security screen, and the link screen by the
        // intro.
        SettingOtpActivity intro = openFor(security, SettingOtpActivity.class);
        tap(intro, R.id.setting_otp_button);
        return openFor(intro, SettingOtpLinkActivity.class);
    }

    private Activity otpIntroOf(Activity link) {
        // Slot 0 of the starters entry is the parent; for a link screen that is the OTP intro.
        return (Activity) starters.get(link)[0];
    }

    /** The personal-wallet row and the password step (CHECK) with that password. */
    private InputPasswordActivity checkPassword(SettingSecurityActivity security, String password) {
        // The personal row must be visible, which the seeded wallet makes so. The step returns the
        // check screen once it is finishing, and the caller must still call back on it.
        assertEquals(View.VISIBLE, security.findViewById(R.id.setting_security_personal_layout).getVisibility());
        tap(security, R.id.setting_security_personal_layout);
        InputPasswordActivity check = openFor(security, InputPasswordActivity.class);
        type(check, R.id.input_password_edit, password);
        tap(check, R.id.protect_wallet_confirm);
        waitUntil(check::isFinishing);
        return check;
    }

    private SettingOtpEnterActivity otpStepOfPrivateKey(SettingSecurityActivity security) {
        // Handing the check's result to the security screen makes it start the code entry for an
        // account with OTP.
        back(checkPassword(security, WALLET_PW));
        return openFor(security, SettingOtpEnterActivity.class);
    }

    /** Types a new password and its confirmation; returns the confirmation screen. */
    private InputPasswordActivity newPassword(InputPasswordActivity first, String password) {
        type(first, R.id.input_password_edit, password);
        tap(first, R.id.protect_wallet_confirm);
        // The first entry's confirm starts the confirmation screen for a result, and the same text
        // is typed there.
        InputPasswordActivity confirm = openFor(first, InputPasswordActivity.class);
        type(confirm, R.id.input_password_edit, password);
        tap(confirm, R.id.protect_wallet_confirm);
        return confirm;
    }

    /** Taps the keys of the PIN pad. */
    private static void digits(SettingPinActivity pin, String digits) {
        ViewGroup pad = pin.findViewById(R.id.setting_pin_main_layout);
        // Each key of the pad is found by its tag, the digit as a one-character string: '5' finds
        // the tag "5".
        for (char c : digits.toCharArray()) pad.findViewWithTag(String.valueOf(c)).performClick();
    }

    /** Opens the next screen of that class that the parent started for a result. */
    private <T extends Activity> T openFor(Activity parent, Class<T> type) {
        // The parent's queue of screens started for a result is drained until an entry names this
        // class; entries for other classes that are drained first are lost.
        Intent intent = started(type);
        ShadowActivity.IntentForResult sent;
        do sent = shadowOf(parent).getNextStartedActivityForResult();
        while (sent != null && !type.getName().equals(sent.intent.getComponent().getClassName()));
        assertNotNull(sent);
        T child = Robolectric.buildActivity(type, intent).setup().get();
        // The parent and request code are recorded so that back can deliver the child's result
        // later.
        starters.put(child, new Object[]{parent, sent.requestCode});
        return child;
    }

    /** Once the screen finishes, hands its result to the screen that started it, as Android does. */
    private void back(Activity child) {
        waitUntil(child::isFinishing);
        Object[] by = starters.get(child);
        // The result is delivered with the request code the parent used, and idle then lets the
        // parent react.
        shadowOf((Activity) by[0]).callOnActivityResult((int) by[1], shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The dialog that the step shows (a server answer may come first). */
    private static Dialog dialogAfter(Runnable step) {
        // The dialog from before the step is compared by reference, so a dialog already on screen
        // cannot count as the answer.
        Dialog before = ShadowDialog.getLatestDialog();
        step.run();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view, a second after any earlier tap (OnSingleClickListener drops quicker ones). */
    private static void tap(Activity activity, int id) {
        // Advancing 1.1 seconds first keeps any two taps more than a second apart.
        idle();
        activity.findViewById(id).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean pin(State.Account a, String pin) {
        // checkPin runs under the state's monitor, through read.
        return read(() -> a.checkPin(pin));
    }

    /** Reads the server's state under its lock. */
    private <T> T read(Supplier<T> value) {
        synchronized (server.state) {
            return value.get();
        }
    }

    /** A six-digit code that is neither this step's nor the last one's. */
    private static String wrongCode(String secret) throws Exception {
        // The search counts up from "000000" and skips the codes for the current, previous and
        // next 30-second steps. At most three codes are skipped, so the loop ends by i = 3.
        long now = System.currentTimeMillis();
        for (int i = 0; ; i++) {
            String code = String.format("%06d", i);
            if (!code.equals(totp(secret, now)) && !code.equals(totp(secret, now - 30_000)) && !code.equals(totp(secret, now + 30_000))) return code;
        }
    }

    /** The code an authenticator app shows for the Base32 secret at that time (RFC 6238: HMAC-SHA1, 30 s, 6 digits). */
    static String totp(String secret, long millis) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        // The HMAC key is the Base32-decoded secret.
        mac.init(new SecretKeySpec(new Base32().decode(secret), "HmacSHA1"));
        // The counter is the number of whole 30-second steps, written as 8 big-endian bytes:
        // 59,000 ms gives step 1.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30_000).array());
        // The offset is the low four bits of the last byte, 0 to 15, so the four bytes read from
        // there stay inside the 20-byte SHA-1 result.
        int o = h[h.length - 1] & 0xf;
        // The four bytes form a 31-bit number; masking the first byte with 0x7f clears the sign
        // bit.
        int bin = (h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | (h[o + 3] & 0xff);
        // The remainder modulo one million is padded to six digits, so 81804 becomes "081804".
        return String.format("%06d", bin % 1_000_000);
    }
}

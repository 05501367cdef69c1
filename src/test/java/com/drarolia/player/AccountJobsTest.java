/*
 * Drives the app's account screens end to end under Robolectric. Each test seeds accounts,
 * provider users or mails in server.state, taps views by id, and then checks toasts, the
 * preferences held in CM and the server's own records. The static helpers chain screens together:
 * signInScreen feeds tapOnSignIn, and accountScreen feeds deleteAccount and several tests. The
 * instance helpers put provider users into the server state and read mail links back out of it.
 * Tests that shorten server token lifetimes restore them in finally blocks.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarolia.player.Activity.BirthdayActivity;
import com.drarolia.player.Activity.ChangePasswordActivity;
import com.drarolia.player.Activity.EmailLinkActivity;
import com.drarolia.player.Activity.EmailLinkCompleteActivity;
import com.drarolia.player.Activity.EmailLinkPasswordActivity;
import com.drarolia.player.Activity.PasswordEnterActivity;
import com.drarolia.player.Activity.PasswordSetNewActivity;
import com.drarolia.player.Activity.PhoneVerificationActivity;
import com.drarolia.player.Activity.ResetPasswordCompleteActivity;
import com.drarolia.player.Activity.ResetPasswordForgotActivity;
import com.drarolia.player.Activity.SettingChangeNicknameActivity;
import com.drarolia.player.Activity.SettingLoginOptionsActivity;
import com.drarolia.player.Activity.TerminationActivity;
import com.drarolia.player.Activity.TerminationSendActivity;
import com.drarolia.player.Activity.WarningActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SettingAccountActivity;
import com.drarolia.player.Activity.SignInActivity;
import com.drarolia.player.Activity.SignUpCompleteActivity;
import com.drarolia.player.Activity.SignUpEmailActivity;
import com.drarolia.player.Activity.SignUpEmailSendActivity;
import com.drarolia.player.Activity.SignUpInputActivity;
import com.drarolia.player.common.CM;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.State;

/** Account and sign-in jobs A1-A15, from the app's start against the server stand-in. */
public class AccountJobsTest extends AppCase {

    // ---------------------------------------------------------------- steps

    static String str(int id) {
        // Uses the application's resources, the same ones the screens read, so expected texts
        // match whatever locale the app runs in.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * A missing key reads as the empty string. The tests compare pref("ACCOUNT_ID") with "" to
     * check for a signed-out state.
     */
    static String pref(String key) {
        return CM.get().pref.getString(key, "");
    }

    /**
     * findViewById returns null when the id is not in the current layout, so tapping an absent
     * view fails with a NullPointerException rather than an assertion.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Lets a second passes, so a tap on the same view counts again. */
    static void later() {
        // Advances the main looper by 1100 ms, just over a second, and runs any delayed tasks that
        // come due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The Profile tab while signed out: the sign-in screen. */
    static SignInActivity signInScreen() {
        // launch(null) starts the app with no intent data, the same entry point that openLink uses
        // when it passes a link.
        MainActivity main = launch(null);
        tap(main, R.id.main_profile_linear);
        // With no account signed in, the profile tap is expected to start SignInActivity.
        return open(SignInActivity.class);
    }

    /** The sign-in screen with every way shown, and a tap on one. */
    static SignInActivity tapOnSignIn(int button) {
        SignInActivity screen = signInScreen();
        // The button passed in must be one of the ways that appear only after this first tap.
        tap(screen, R.id.sign_in_other_way);
        tap(screen, button);
        return screen;
    }

    /** Account settings, delete, tick, confirm. */
    static TerminationActivity deleteAccount(MainActivity main) {
        tap(accountScreen(main), R.id.setting_account_termination);
        TerminationActivity termination = open(TerminationActivity.class);
        // The checkbox is ticked before confirmDeletion taps the button.
        tap(termination, R.id.termination_checkbox);
        confirmDeletion(termination);
        return termination;
    }

    static void confirmDeletion(TerminationActivity termination) {
        // Taps the button and then the confirm view of the newest dialog.
        // a14_deleteAnSnsAccountByMail calls this a second time on the same screen after the first
        // try is refused.
        tap(termination, R.id.termination_button);
        // ShadowDialog.getLatestDialog returns the dialog shown most recently, so this relies on
        // the button having just opened one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
    }

    /** Profile tab, then the name row: the account settings. */
    static SettingAccountActivity accountScreen(MainActivity main) {
        tap(main, R.id.main_profile_linear);
        // The profile tab fills in after the tap, so the test waits for the name row to exist
        // before tapping it.
        waitUntil(() -> main.findViewById(R.id.profile_name_relative) != null);
        tap(main, R.id.profile_name_relative);
        return open(SettingAccountActivity.class);
    }

    /** The link of the latest mail to the address, as the user opens it. */
    String mailLink(String email, String path) {
        // Outbox keys are lower-case addresses, so the address is lowered before the lookup. If no
        // mail went to the address, mails is null and mails.size() throws.
        List<State.Mail> mails = server.state.outbox.get(email.toLowerCase());
        // Takes the first run of non-blank characters around the path in the newest mail, so the
        // whole token containing the path is returned, bounded by the spaces on either side. The
        // path goes into the pattern as is.
        Matcher m = Pattern.compile("\\S*" + path + "\\S*").matcher(mails.get(mails.size() - 1).body);
        // Fails here with an assertion rather than at m.group(), which would throw when nothing
        // matched.
        assertTrue(m.find());
        return m.group();
    }

    static MainActivity openLink(String link) {
        // Starts the app with the link as its intent data, as when the user opens the mail.
        return launch(new Intent().setData(Uri.parse(link)));
    }

    /** The provider's user behind a token the app will hand on. */
    void snsUser(String token, String uid, String email, String name) {
        // Keyed by token, so a second call with the same token replaces the earlier user.
        State.SnsUser u = new State.SnsUser();
        u.uid = uid;
        u.email = email;
        u.name = name;
        server.state.snsUsers.put(token, u);
    }

    /** A Google account as Play services hands it back; the server knows its Firebase token. */
    Intent googleAccount(String email, String name) {
        // The id token is built from the address, so each test address gets its own.
        String idToken = "google-id-" + email;
        // Signs in to Firebase with the Google credential so that a current user and its id token
        // exist on the next line.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null));
        // getResult is read at once, so the task must already be complete. The uid handed to the
        // server is the part after the first colon: "x:abc" gives "abc". With no colon, indexOf
        // returns -1 and substring(0) keeps the whole token.
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).getResult().getToken();
        snsUser(token, token.substring(token.indexOf(':') + 1), email, name);
        // The account carries the same idToken as the credential above.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-" + email, idToken, email, name, null, null, null,
                Long.MAX_VALUE / 2000, "obfuscated-" + email, new HashSet<>());
        // The Google sign-in result is expected to carry the account under this extra key.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** The device's Naver account, as the Naver SDK signs it in, is this user. */
    void naverAccount(String uid, String email, String name) {
        // A name-based UUID of the package name is the same on every call, so the latest
        // naverAccount call in a test decides which user the device's Naver token maps to.
        String token = "naver:" + UUID.nameUUIDFromBytes(RuntimeEnvironment.getApplication().getPackageName().getBytes());
        snsUser(token, uid, email, name);
    }


    /** Answers the screen (Google sign-in, gallery) that the activity started for a result. */
    static void answer(Activity activity, Intent result) {
        // A one-element array, so the lambda can keep the start it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started intent off the queue. Starts of TedPermissionActivity
        // are dropped, and the loop keeps waiting until some other start appears. A start with no
        // component counts as a match.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && !TedPermissionActivity.class.getName().equals(started[0].intent.getComponent() == null ? null
                : started[0].intent.getComponent().getClassName()));
        // Replies RESULT_OK, with the result intent, to the exact intent the activity started.
        shadowOf(activity).receiveResult(started[0].intent, Activity.RESULT_OK, result);
    }

    /** The tappable row that shows the text. */
    static View row(View root, String text) {
        // Text must match exactly. The climb then goes up through the parents to the first view
        // that has a click listener, and returns null if none has one.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return v;
        }
        // Searches depth first with children in order, so the first match in layout order wins.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Returns the first view of the type in depth-first order, the root itself included.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void a1_openTheAppAndStaySignedIn() throws Exception {
        server.accessTtl = 30; // every call finds the access token near its end and renews it
        try {
            signIn("a1@example.com", "password1");
            String firstAccess = pref("ACCESS_TOKEN");
            State.Account account = server.state.accountByEmail("a1@example.com");
            account.name = "renamed on the web";
            // The push token is stored after sign-in, so the next start has a new value to report.
            // The check at 728 looks for it on a server session.
            CM.get().keepEdit.putString("FCM_TOKEN", "push-a1").apply();
            Thread.sleep(1100);

            MainActivity main = launch(null);
            // The relaunch has to fetch the name changed on the server, attach the push id to a
            // session and renew the access token. Each of these is polled or checked below.
            waitUntil(() -> "renamed on the web".equals(pref("ACCOUNT_NAME")));
            waitUntil(() -> server.state.sessions.values().stream().anyMatch(s -> "push-a1".equals(s.push_uuid)));
            assertNotEquals(firstAccess, pref("ACCESS_TOKEN"));
            assertEquals(account.account_id, pref("ACCOUNT_ID"));
            // Not verified: the e-mail strip shows.
            waitUntil(() -> main.findViewById(R.id.main_top_warning_email_linear).getVisibility() == View.VISIBLE);
        } finally {
            // Restored in finally, so a failed check does not leave the short lifetime in place
            // for later tests.
            server.accessTtl = 3600;
        }
    }

    @Test
    public void a1_anEndedSessionSignsOut() throws Exception {
        // The lifetimes here are in seconds, as 14 * 86400 below shows: a refresh lifetime of 1
        // second plus the 1.5 s sleep lets the session end before the next launch.
        server.refreshTtl = 1;
        try {
            signIn("a1end@example.com", "password1");
            Thread.sleep(1500);
            launch(null);
            // The ended session sends the app back to MainActivity with the session-end toast and
            // no account id.
            open(MainActivity.class);
            assertEquals(str(R.string.login_session_end), ShadowToast.getTextOfLatestToast());
            assertEquals("", pref("ACCOUNT_ID"));
        } finally {
            // 14 * 86400 is fourteen days in seconds, the value restored here.
            server.refreshTtl = 14 * 86400;
        }
    }

    @Test
    public void a2_signInWithEmail() {
        State.Account account = account("a2@example.com", "password1");
        MainActivity main = signIn("a2@example.com", "password1");
        assertEquals(account.account_id, pref("ACCOUNT_ID"));
        assertEquals("email", CM.get().keep.getString("LAST_SOCIAL_TYPE", ""));
        assertEquals(str(R.string.login_ok), ShadowToast.getTextOfLatestToast());
        // The main screen is expected to start with FLAG_ACTIVITY_CLEAR_TASK, which clears the
        // screens of the sign-in flow from the task.
        assertTrue((main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(server.state.sessions.values().stream().anyMatch(s -> s.account_id.equals(account.account_id)));
    }

    @Test
    public void a2_signInChecksItsFieldsAndTheAnswer() {
        account("a2bad@example.com", "password1");
        SignInActivity screen = signInScreen();
        TextView emailRed = screen.findViewById(R.id.sign_in_red_text);
        TextView passwordRed = screen.findViewById(R.id.sign_in_password_red_text);

        // Tapping with both fields empty shows the email error. Each later tap follows later(), so
        // that the button accepts it again.
        tap(screen, R.id.sign_in_email);
        assertEquals(str(R.string.please_enter_your_email), emailRed.getText().toString());

        type(screen, R.id.sign_in_email_edit, "a2bad@example.com");
        later();
        tap(screen, R.id.sign_in_email);
        assertEquals(str(R.string.please_enter_a_password), passwordRed.getText().toString());

        type(screen, R.id.sign_in_password_edit, "wrong-password");
        later();
        tap(screen, R.id.sign_in_email);
        // The server's answer arrives asynchronously, so the text is polled rather than asserted
        // at once.
        waitUntil(() -> str(R.string.password_different_account).equals(passwordRed.getText().toString()));
        assertEquals("", pref("ACCOUNT_ID"));

        // Marks the account as withdrawing on the server before the right password is tried.
        server.state.accountByEmail("a2bad@example.com").status = "withdrawal";
        type(screen, R.id.sign_in_password_edit, "password1");
        later();
        tap(screen, R.id.sign_in_email);
        waitToast(str(R.string.processing_withdrawal));
    }

    @Test
    public void a5_signUpWithEmail() {
        tapOnSignIn(R.id.sign_in_email_text);
        SignUpEmailActivity signUp = open(SignUpEmailActivity.class);
        type(signUp, R.id.sign_up_email_email_edit, "a5@example.com");
        type(signUp, R.id.sign_up_email_password_edit, "password5");
        tap(signUp, R.id.sign_up_email_button);

        BirthdayActivity birthday = open(BirthdayActivity.class);
        ((DatePicker) birthday.findViewById(R.id.birthday_date_picker)).updateDate(1995, 4, 20);
        tap(birthday, R.id.birthday_next_text);

        SignUpInputActivity input = open(SignUpInputActivity.class);
        // The nickname is prefilled with the part of the address before the @.
        assertEquals("a5", ((EditText) input.findViewById(R.id.sign_up_input_nickname_edit)).getText().toString());
        type(input, R.id.sign_up_input_nickname_edit, "Anna Five");
        tap(input, R.id.sign_up_input_birth_text);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_birth_date_picker)).updateDate(1995, 4, 20);
        ShadowDialog.getLatestDialog().dismiss();
        tap(input, R.id.sign_up_input_country_text);
        ListView countries = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Clicks the row whose item equals Germany. The assertion on account.country at 822
        // expects the code "de" to be stored.
        for (int i = 0; i < countries.getCount(); i++)
            if ("Germany".equals(countries.getItemAtPosition(i)))
                countries.performItemClick(null, i, i);
        assertEquals("Germany", ((TextView) input.findViewById(R.id.sign_up_input_country_text)).getText().toString());
        tap(input, R.id.sign_up_input_completed_text);

        SignUpEmailSendActivity sent = open(SignUpEmailSendActivity.class);
        State.Account account = server.state.accountByEmail("a5@example.com");
        assertEquals("Anna Five", account.name);
        assertEquals("19950520", account.birthday);
        assertEquals("de", account.country);
        assertTrue(account.checkPassword("password5"));
        assertEquals(account.account_id, pref("ACCOUNT_ID"));
        assertTrue(texts(sent.getWindow().getDecorView()).contains("a5@example.com"));
        // The verification mail goes out asynchronously, hence the wait.
        waitUntil(() -> server.state.outbox.containsKey("a5@example.com"));
    }

    @Test
    public void a5_signUpChecksTheAddress() {
        account("a5taken@example.com", "password1");
        tapOnSignIn(R.id.sign_in_email_text);
        SignUpEmailActivity signUp = open(SignUpEmailActivity.class);
        TextView error = signUp.findViewById(R.id.sign_up_email_email_error_text);

        type(signUp, R.id.sign_up_email_email_edit, "not-an-address");
        type(signUp, R.id.sign_up_email_password_edit, "password5");
        tap(signUp, R.id.sign_up_email_button);
        // Checked without waiting: the format error is already shown when the tap returns.
        assertEquals(str(R.string.according_email_format), error.getText().toString());

        type(signUp, R.id.sign_up_email_email_edit, "a5taken@example.com");
        tap(signUp, R.id.sign_up_email_button);
        waitUntil(() -> str(R.string.email_already_signed_up).equals(error.getText().toString()));
    }

    @Test
    public void a6_verifyTheEmailAddress() {
        MainActivity main = signIn("a6@example.com", "password1");
        waitUntil(() -> main.findViewById(R.id.main_top_warning_email_linear).getVisibility() == View.VISIBLE);
        tap(main, R.id.main_top_warning_email_text);
        SettingAccountActivity settings = open(SettingAccountActivity.class);
        // The screen sends no mail within three minutes of the last one, and a5's mail went out in
        // this same process; a6 starts outside that window, as a fresh start does.
        CM.get().emailReSendSecond = 0;
        tap(settings, R.id.setting_account_profile_email_verify);
        open(SignUpEmailSendActivity.class);
        waitUntil(() -> server.state.outbox.containsKey("a6@example.com"));

        openLink(mailLink("a6@example.com", "member/signup/verificationEmail"));
        open(SignUpCompleteActivity.class);
        assertTrue(CM.get().pref.getBoolean("VERIFIED", false));
        assertTrue(server.state.accountByEmail("a6@example.com").verified);

        // The link works once.
        openLink(mailLink("a6@example.com", "member/signup/verificationEmail"));
        // The server's error code comes through as the toast text.
        waitToast("INVALID_EMAIL_TOKEN");
    }

    @Test
    public void a3_signUpWithGoogle() {
        Intent google = googleAccount("a3@example.com", "Gina Three");
        SignInActivity screen = tapOnSignIn(R.id.sign_in_google);
        answer(screen, google);

        SignUpInputActivity input = open(SignUpInputActivity.class);
        // The nickname is prefilled with the name from the Google account.
        assertEquals("Gina Three", ((EditText) input.findViewById(R.id.sign_up_input_nickname_edit)).getText().toString());
        tap(input, R.id.sign_up_input_completed_text);
        open(MainActivity.class);
        State.Account account = server.state.accountByEmail("a3@example.com");
        assertEquals("Gina Three", account.name);
        assertTrue(account.sign_with_sns);
        assertTrue(account.sns.containsKey("google"));
        assertEquals(account.account_id, pref("ACCOUNT_ID"));
        assertEquals("google", CM.get().keep.getString("LAST_SOCIAL_TYPE", ""));
        assertEquals(str(R.string.login_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a3_googleWithTheAddressOfAnEmailAccountLinksIt() {
        State.Account account = account("a3link@example.com", "password3");
        Intent google = googleAccount("a3link@example.com", "Linked Three");
        SignInActivity screen = tapOnSignIn(R.id.sign_in_google);
        answer(screen, google);

        // EmailLinkActivity opens because the Google address already belongs to an email account.
        // Linking it needs that account's password.
        tap(open(EmailLinkActivity.class), R.id.email_link_connect);
        EmailLinkPasswordActivity password = open(EmailLinkPasswordActivity.class);
        type(password, R.id.link_password_password_edit, "not-the-password");
        tap(password, R.id.link_password_button);
        waitToast(str(R.string.wrong_password_check));
        // Without this pause, the second tap on the same button would not count.
        later();
        type(password, R.id.link_password_password_edit, "password3");
        tap(password, R.id.link_password_button);
        tap(open(EmailLinkCompleteActivity.class), R.id.link_complete_button);
        open(MainActivity.class);
        assertTrue(account.sns.containsKey("google"));
        assertEquals(account.account_id, pref("ACCOUNT_ID"));
    }

    @Test
    public void a4_signInWithNaver() {
        State.Account account = account("a4@example.com", "password4");
        // The account is linked to the Naver uid naver-a4, and naverAccount then puts that user
        // behind the device's token.
        account.sns.put("naver", "naver-a4");
        naverAccount("naver-a4", "a4@example.com", "Nina Four");
        tapOnSignIn(R.id.sign_in_naver);
        open(MainActivity.class);
        assertEquals(account.account_id, pref("ACCOUNT_ID"));
        assertEquals("naver", CM.get().keep.getString("LAST_SOCIAL_TYPE", ""));
    }

    @Test
    public void a4_aNaverAccountWithoutEmailIsRefused() {
        // A Naver user with an empty address is refused, and no account id is stored.
        naverAccount("naver-a4none", "", "No Mail");
        tapOnSignIn(R.id.sign_in_naver);
        waitToast(str(R.string.sns_account_dose_not_have_email));
        assertEquals("", pref("ACCOUNT_ID"));
    }

    @Test
    public void a7_resetAForgottenPassword() {
        account("a7@example.com", "password7");
        SignInActivity screen = signInScreen();
        tap(screen, R.id.sign_in_forgot_text);
        ResetPasswordForgotActivity forgot = open(ResetPasswordForgotActivity.class);
        type(forgot, R.id.password_forgot_email_edit, "a7@example.com");
        tap(forgot, R.id.password_forgot_send_button);
        open(ResetPasswordCompleteActivity.class);
        assertEquals(str(R.string.email_sent_complete), ShadowToast.getTextOfLatestToast());

        openLink(mailLink("a7@example.com", "member/resetPassword"));
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.change_password_new_edit, "newpassword7");
        type(change, R.id.change_password_confirm_edit, "newpassword7");
        tap(change, R.id.change_password_button);
        open(MainActivity.class);
        assertEquals(str(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.accountByEmail("a7@example.com").checkPassword("newpassword7"));
    }

    @Test
    public void a7_resetChecksTheAddressThePasswordsAndTheResendTime() {
        account("a7rule@example.com", "password7");
        SignInActivity screen = signInScreen();
        tap(screen, R.id.sign_in_forgot_text);
        ResetPasswordForgotActivity forgot = open(ResetPasswordForgotActivity.class);
        type(forgot, R.id.password_forgot_email_edit, "nobody@example.com");
        tap(forgot, R.id.password_forgot_send_button);
        waitToast(str(R.string.not_registered_email));

        type(forgot, R.id.password_forgot_email_edit, "a7rule@example.com");
        tap(forgot, R.id.password_forgot_send_button);
        open(ResetPasswordCompleteActivity.class);
        // A second send straight after the first is refused. The toast starts with the wait
        // message and continues with the remaining time, so only the start is compared.
        tap(forgot, R.id.password_forgot_send_button);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(str(R.string.time_remaining_to_resend_requests)));

        openLink(mailLink("a7rule@example.com", "member/resetPassword"));
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.change_password_new_edit, "password7");
        // The two passwords differ, so the screen refuses them straight away with a toast.
        type(change, R.id.change_password_confirm_edit, "password8");
        tap(change, R.id.change_password_button);
        assertEquals(str(R.string.is_not_matched_password), ShadowToast.getTextOfLatestToast());
        type(change, R.id.change_password_confirm_edit, "password7");
        tap(change, R.id.change_password_button);
        // password7 is the account's current password, so the server answers that it is already
        // set.
        waitToast(str(R.string.already_set_password));
    }

    @Test
    public void a8_changeThePassword() {
        MainActivity main = signIn("a8@example.com", "password8");
        tap(accountScreen(main), R.id.setting_account_password_relative);
        PasswordEnterActivity enter = open(PasswordEnterActivity.class);
        type(enter, R.id.enter_password_edit, "wrong-password");
        tap(enter, R.id.enter_password_submit_text);
        waitToast(str(R.string.wrong_password_check));
        later();
        type(enter, R.id.enter_password_edit, "password8");
        tap(enter, R.id.enter_password_submit_text);

        PasswordSetNewActivity set = open(PasswordSetNewActivity.class);
        // The current password cannot be the new one.
        type(set, R.id.password_set_new_edit, "password8");
        type(set, R.id.password_set_confirm_edit, "password8");
        tap(set, R.id.password_set_button);
        TextView refused = set.findViewById(R.id.password_set_re_enter_text);
        waitUntil(() -> str(R.string.new_password_cannot_current_password).contentEquals(refused.getText()));
        later();
        type(set, R.id.password_set_new_edit, "newpassword8");
        type(set, R.id.password_set_confirm_edit, "newpassword8");
        tap(set, R.id.password_set_button);
        waitToast(str(R.string.password_changed));
        assertTrue(server.state.accountByEmail("a8@example.com").checkPassword("newpassword8"));
    }

    /** Signs in with the device's Naver account, linked to a new SNS-only account. */
    MainActivity signInWithNaver(String email) {
        // This password is never typed. The flags make the account SNS-only and already verified.
        State.Account account = account(email, "unused-password");
        account.sign_with_sns = true;
        account.verified = true;
        account.sns.put("naver", "naver-" + email);
        naverAccount("naver-" + email, email, "Naver User");
        tapOnSignIn(R.id.sign_in_naver);
        return open(MainActivity.class);
    }

    @Test
    public void a9_setAFirstPasswordOnAnSnsAccount() {
        MainActivity main = signInWithNaver("a9@example.com");
        assertTrue(CM.get().pref.getBoolean("SIGN_WITH_SNS", false));
        tap(accountScreen(main), R.id.setting_account_password_relative);
        PasswordSetNewActivity set = open(PasswordSetNewActivity.class);
        type(set, R.id.password_set_new_edit, "firstpass9");
        type(set, R.id.password_set_confirm_edit, "firstpass9");
        tap(set, R.id.password_set_button);
        waitToast(str(R.string.password_is_set));
        State.Account account = server.state.accountByEmail("a9@example.com");
        // Setting a first password clears the SNS-only flag both on the server and in the local
        // preferences.
        assertFalse(account.sign_with_sns);
        assertTrue(account.checkPassword("firstpass9"));
        assertFalse(CM.get().pref.getBoolean("SIGN_WITH_SNS", true));
    }

    @Test
    public void a10_linkAndUnlinkGoogleAndNaver() {
        State.Account account = account("a10@example.com", "password10");
        account.verified = true;
        MainActivity main = signIn("a10@example.com", "password10");
        tap(accountScreen(main), R.id.setting_account_sns_relative);
        SettingLoginOptionsActivity options = open(SettingLoginOptionsActivity.class);
        // The same checkbox links and unlinks Naver. Unlinking asks for confirmation through a
        // dialog.
        View naver = options.findViewById(R.id.login_options_naver_checkbox);

        // The Naver address differs from the account's address, and linking still succeeds.
        naverAccount("naver-a10", "a10@naver.example", "Naver Ten");
        naver.performClick();
        waitToast(str(R.string.interlocking));
        assertEquals("naver-a10", account.sns.get("naver"));

        Intent google = googleAccount("a10@example.com", "Google Ten");
        options.findViewById(R.id.login_options_google_checkbox).performClick();
        answer(options, google);
        // The Google link finishes asynchronously after the answered result, so the map is polled.
        waitUntil(() -> account.sns.containsKey("google"));

        naver.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
        waitToast(str(R.string.release_complete));
        assertFalse(account.sns.containsKey("naver"));
        assertTrue(account.sns.containsKey("google"));
    }

    @Test
    public void a11_editTheProfile() throws Exception {
        MainActivity main = signIn("a11@example.com", "password11");
        SettingAccountActivity settings = accountScreen(main);
        tap(settings, R.id.setting_account_nickname_relative);
        SettingChangeNicknameActivity nickname = open(SettingChangeNicknameActivity.class);
        type(nickname, R.id.change_nickname_change_edit, "Eleven");
        tap(nickname, R.id.change_nickname_button);
        waitToast(str(R.string.nickname_has_been_changed));
        State.Account account = server.state.accountByEmail("a11@example.com");
        assertEquals("Eleven", account.name);
        assertEquals("Eleven", pref("ACCOUNT_NAME"));

        tap(settings, R.id.setting_account_gender_relative);
        // The gender sheet builds its rows after the tap, so the test polls for the row before
        // clicking it. The server then stores 1 for this choice.
        waitUntil(() -> row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(R.string.female)) != null);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(R.string.female)).performClick();
        waitToast(str(R.string.set_changed));
        assertEquals(1, account.gender);

        // Lets the click guard pass before the next tap on the settings screen.
        later();
        tap(settings, R.id.setting_account_birth_relative);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_birth_date_picker)).updateDate(2000, 1, 29);
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_birth_confirm_text).performClick();
        waitUntil(() -> "20000229".equals(pref("BIRTHDAY")));
        assertEquals("20000229", account.birthday);

        // The photo picked in the gallery.
        File photo = new File(settings.getCacheDir(), "picked.png");
        // Writes a real 40 by 40 PNG, so the picked file has content to upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.fromFile(photo);
        // The cursor answers a query for the DATA column on the picked URI with the file's path.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(java.util.Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(settings.getContentResolver()).setCursor(picked, cursor);
        // The permissions are granted beforehand, so the permission screen that opens next finds
        // them already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        tap(settings, R.id.setting_account_profile_image);
        open(TedPermissionActivity.class);
        // Replies to the gallery request with the picked URI; answer skips the permission screen's
        // own start.
        answer(settings, new Intent().setData(picked));
        waitToast(str(R.string.changed_profile_image));
        assertEquals(account.thumb_img, pref("THUMBNAIL"));
        // The server keeps the upload under the l thumbs path, named by the account's new
        // thumb_img.
        assertTrue(server.state.files.containsKey("/files/thumbs/l/" + account.thumb_img));
    }

    @Test
    public void a11_profileRules() {
        account("a11taken@example.com", "password11").name = "Taken Name";
        MainActivity main = signIn("a11rule@example.com", "password11");
        SettingAccountActivity settings = accountScreen(main);
        tap(settings, R.id.setting_account_nickname_relative);
        SettingChangeNicknameActivity nickname = open(SettingChangeNicknameActivity.class);
        TextView message = nickname.findViewById(R.id.change_nickname_already_use);
        // A single character is below the minimum, and the screen shows the message without any
        // wait.
        type(nickname, R.id.change_nickname_change_edit, "x");
        tap(nickname, R.id.change_nickname_button);
        assertEquals(str(R.string.nickname_minimum), message.getText().toString());
        type(nickname, R.id.change_nickname_change_edit, "Taken Name");
        tap(nickname, R.id.change_nickname_button);
        waitUntil(() -> str(R.string.already_use_nickname).equals(message.getText().toString()));
        // The refused names leave the server name at its starting value, "a11rule".
        assertEquals("a11rule", server.state.accountByEmail("a11rule@example.com").name);

        // A birthday under 14 is refused on the screen.
        tap(settings, R.id.setting_account_birth_relative);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_birth_date_picker)).updateDate(2020, 0, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_birth_confirm_text).performClick();
        assertEquals(str(R.string.must_be_older_fifteen), ShadowToast.getTextOfLatestToast());
        // The server keeps the earlier birthday, which shows the refusal happened on the screen.
        assertEquals("19900101", server.state.accountByEmail("a11rule@example.com").birthday);
    }

    @Test
    public void a12_aNumberInUseIsRefused() {
        State.Account other = account("a12other@example.com", "password12");
        other.phone = "01099998888";
        other.is_reg_phone = true;
        MainActivity main = signIn("a12used@example.com", "password12");
        tap(accountScreen(main), R.id.setting_account_phone_authenticate);
        PhoneVerificationActivity phone = open(PhoneVerificationActivity.class);
        type(phone, R.id.phone_verification_phone_edit, "01099998888");
        tap(phone, R.id.phone_verification_send_text);
        waitToast(str(R.string.number_already_use));
        // No text was sent to the number that is already in use.
        assertFalse(server.state.texts.containsKey("01099998888"));
    }

    @Test
    public void a12_verifyAPhoneNumber() {
        MainActivity main = signIn("a12@example.com", "password12");
        SettingAccountActivity settings = accountScreen(main);
        tap(settings, R.id.setting_account_phone_authenticate);
        PhoneVerificationActivity phone = open(PhoneVerificationActivity.class);
        type(phone, R.id.phone_verification_phone_edit, "01012341212");
        tap(phone, R.id.phone_verification_send_text);
        waitToast(str(R.string.phone_code_sent));
        List<String> texts = server.state.texts.get("01012341212");
        // Types a code known to be wrong: 111111 if the real code is 000000, and 000000 otherwise.
        type(phone, R.id.phone_verification_code_edit, "000000".equals(code(texts)) ? "111111" : "000000");
        tap(phone, R.id.phone_verification_confirm_text);
        waitToast("CERTIFY_CODE_MISMATCH");
        // Pauses so that the confirm button accepts the second tap.
        later();
        type(phone, R.id.phone_verification_code_edit, code(texts));
        tap(phone, R.id.phone_verification_confirm_text);
        waitToast(str(R.string.verification_completed));
        State.Account account = server.state.accountByEmail("a12@example.com");
        assertTrue(account.is_reg_phone);
        assertEquals("01012341212", account.phone);
        assertTrue(CM.get().pref.getBoolean("IS_REG_PHONE", false));
    }

    static String code(List<String> texts) {
        // Keeps only the digits of the newest text: "Code 482913" gives "482913".
        return texts.get(texts.size() - 1).replaceAll("\\D", "");
    }

    @Test
    public void a13_signOut() {
        MainActivity main = signIn("a13@example.com", "password13");
        String accountId = pref("ACCOUNT_ID");
        tap(accountScreen(main), R.id.setting_account_sign_out_button);
        open(MainActivity.class);
        assertEquals(str(R.string.logout_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("ACCOUNT_ID"));
        // Signing out ends every server session of the account.
        assertFalse(server.state.sessions.values().stream().anyMatch(s -> s.account_id.equals(accountId)));
    }

    @Test
    public void a14_deleteTheAccount() {
        MainActivity main = signIn("a14@example.com", "password14");
        deleteAccount(main);
        // Deleting an email account asks for its password before the account is removed.
        PasswordEnterActivity enter = open(PasswordEnterActivity.class);
        type(enter, R.id.enter_password_edit, "password14");
        tap(enter, R.id.enter_password_submit_text);
        open(MainActivity.class);
        assertEquals(str(R.string.deleted_your_account), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("ACCOUNT_ID"));
        assertEquals("withdrawal", server.state.accountByEmail("a14@example.com").status);
    }

    @Test
    public void a14_deleteAnSnsAccountByMail() {
        MainActivity main = signInWithNaver("a14sns@example.com");
        State.Account account = server.state.accountByEmail("a14sns@example.com");
        State.Storage storage = new State.Storage();
        // An activated storage on the account blocks deletion, so the first confirmation is
        // refused with a toast.
        storage.status = "activated";
        storage.activated = true;
        account.storages.add(storage);
        TerminationActivity termination = deleteAccount(main);
        waitToast(str(R.string.storage_terminate_deleted));

        // Removes the storage, lets the tap guard pass and confirms again. For this SNS account
        // the deletion then goes out by mail instead of asking for a password.
        account.storages.clear();
        later();
        confirmDeletion(termination);
        open(TerminationSendActivity.class);
        waitUntil(() -> server.state.outbox.containsKey("a14sns@example.com"));
        // Opening the mail link completes the deletion and marks the account withdrawn.
        openLink(mailLink("a14sns@example.com", "member/fireSuccess"));
        waitToast(str(R.string.deleted_your_account));
        assertEquals("withdrawal", account.status);
    }

    @Test
    public void a15_seeAnAccountRestrictionWarning() {
        State.Account account = account("a15@example.com", "password15");
        account.violate_status = 2;
        account.violate_reason = "spam comments";
        // The dates are strings of Unix seconds. Expiry minus start is 604800, which is seven
        // days.
        account.violate_start_date = "1767225600";
        account.violate_expire_date = "1767830400";
        signIn("a15@example.com", "password15");
        WarningActivity warning = open(WarningActivity.class);
        assertTrue(texts(warning.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("spam comments")));
        // This button signs the restricted account out.
        tap(warning, R.id.violation_button);
        open(MainActivity.class);
        assertEquals(str(R.string.logout_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("ACCOUNT_ID"));
    }

    @Test
    public void a15_aClosedWarningStaysClosed() {
        State.Account account = account("a15w@example.com", "password15");
        account.violate_status = 1;
        account.violate_reason = "rude title";
        account.violate_start_date = "1767225600";
        // Start and expiry are equal, so the restriction has no length.
        account.violate_expire_date = "1767225600";
        signIn("a15w@example.com", "password15");
        WarningActivity warning = open(WarningActivity.class);
        tap(warning, R.id.violation_bottom_close_button);
        assertTrue(warning.isFinishing());
        // Closing the warning is recorded in the keep store as a flag and a count of 1.
        assertTrue(CM.get().keep.getBoolean("WARNING_CLOSE", false));
        assertEquals(1, CM.get().keep.getInt("WARNING_COUNT", 0));
    }
}

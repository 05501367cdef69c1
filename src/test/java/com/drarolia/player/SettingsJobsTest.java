/*
 * Robolectric tests that drive the app's notification, notice, help, policy, support, preference
 * and licence screens through taps and typed text. Each test checks both what the screens show and
 * what the stub server's State recorded. Accounts and sign-in come from helpers inherited from
 * AppCase. The text helpers at the end walk the view tree and scroll RecyclerViews until a given
 * string appears. Gallery is a test content provider: its static TYPES map is filled by add and
 * read by getType, and it must be registered before a picked image Uri is handed to the contact
 * form.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Activity.HelpCenterActivity;
import com.drarolia.player.Activity.HelpFaqActivity;
import com.drarolia.player.Activity.HelpFaqDetailActivity;
import com.drarolia.player.Activity.LibrariesActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.NoticeActivity;
import com.drarolia.player.Activity.NoticeDetailActivity;
import com.drarolia.player.Activity.ServiceGuideActivity;
import com.drarolia.player.Activity.SettingActivity;
import com.drarolia.player.Activity.SettingContactUsActivity;
import com.drarolia.player.Activity.SettingContactUsCompleteActivity;
import com.drarolia.player.Activity.SettingNotificationsActivity;
import com.drarolia.player.Activity.SettingPreferencesActivity;
import com.drarolia.player.Activity.SignInActivity;
import com.drarolia.player.Activity.TermsPolityActivity;
import com.drarolia.player.common.CM;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.NoticeRoutes;
import stubserver.State;

/** Notifications, notices, help, policies, support and settings (N1-N9), as a user runs them. */
public class SettingsJobsTest extends AppCase {
    /**
     * The password used by every account these tests create or sign in with.
     */
    static final String PW = "Passw0rd!";

    @Test
    public void n1_readNotifications() {
        String email = "n1@example.com";
        // me is the account whose alarms are checked, and fan is a second account whose requests
        // make the server raise alarms for me.
        State.Account me = account(email, PW), fan = account("n1-fan@example.com", PW);
        // video is the first content in the server's map and is used only as the subject of the
        // reward alarm. mine is a video on me's channel, so fan's subscribe and comment below
        // produce alarms addressed to me.
        State.Content video = server.state.contents.values().iterator().next(), mine = creatorVideo(me, "Harbour at dawn");
        // Both alarms are inserted straight into server state while holding its lock, rather than
        // through an HTTP request.
        synchronized (server.state) {
            NoticeRoutes.alarm(server, me, "notice", "A new notice is up", "새 공지", null);
            NoticeRoutes.alarm(server, me, "reward_coin", "You earned 1 CFX", "1 CFX 보상", video);
        }
        // Another account subscribes to my channel: the server makes the alarm.
        form(fan, "POST", "api/channel/subscribe", "channel_id=" + mine.channel_id + "&type=true");
        // The sign-in happens after all three alarms exist: the notice, the coin reward and the
        // subscription made just above.
        MainActivity main = signIn(email, PW);
        TextView badge = main.findViewById(R.id.main_alarm_counter_text);
        // 3 is those three unread alarms. The condition is polled because the count arrives
        // asynchronously.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("3"));

        // Back in the foreground the app registers its socket with the account: a new alarm arrives live.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        // A wait of about one second of wall-clock time, built from waitUntil, so the activity
        // stays paused that long before onResume runs.
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        // The test waits until the server reports me as connected. If the comment were sent before
        // that, its live alarm would have no socket to reach and the badge would not move to 4.
        waitUntil(() -> NoticeRoutes.online(server, me.account_id));
        // fan's comment on mine is the fourth alarm, pushed live, so the badge goes from 3 to 4.
        form(fan, "PUT", "api/comment", "content_id=" + mine.content_id + "&comment=Lovely&prev_comment_id=0");
        waitUntil(() -> badge.getText().toString().equals("4"));

        // The bell opens the social and reward tabs; tapping the notice row reads it and opens the notices.
        main.findViewById(R.id.main_alarm_image).performClick();
        // The decor view is used as the root so text searches cover every page of the alarm tabs
        // in the window.
        View root = main.getWindow().getDecorView();
        // These texts are the server's alarm lines for the comment and the subscription made
        // above. reveal scrolls the lists until each one is on screen.
        assertNotNull(reveal(root, "n1-fan commented on \"Harbour at dawn\": Lovely"));
        assertNotNull(reveal(root, "n1-fan subscribed to n1 channel."));
        tap(root, "A new notice is up");
        // started checks that an Intent for NoticeActivity was issued when the notice row was
        // tapped.
        assertNotNull(started(NoticeActivity.class));
        // The read flag is set by a request to the server, so it is polled rather than asserted.
        waitUntil(() -> mine(me).anyMatch(a -> "notice".equals(a.kind) && "Y".equals(a.has_read)));

        ((ViewPager) main.findViewById(R.id.notifications_tab_view_pager)).setCurrentItem(1);
        // The test waits for the reward row to be shown before pressing read-all.
        reveal(root, "You earned 1 CFX");
        main.findViewById(R.id.notifications_reward_read_all).performClick();
        // The reward_coin alarm is counted under category "coin" on the server, and every alarm in
        // that category must end up read.
        waitUntil(() -> mine(me).filter(a -> "coin".equals(a.category)).allMatch(a -> "Y".equals(a.has_read)));

        // A row's menu deletes it: the server drops it and the tab reloads without it.
        View row = reveal(root, "You earned 1 CFX");
        while (row.findViewById(R.id.recycler_notifications_reward_more) == null) row = (View) row.getParent();
        // The loop above climbs from the text view through its parents until it reaches the
        // ancestor that holds the more button, which is that row's own item view. Its button opens
        // the row's menu dialog.
        row.findViewById(R.id.recycler_notifications_reward_more).performClick();
        // The latest dialog is the menu just opened. The delete entry is found by its localised
        // label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.delete));
        // The server side is checked first, then the UI, because the list reloads only after the
        // delete request returns.
        waitUntil(() -> mine(me).noneMatch(a -> "coin".equals(a.category)));
        waitUntil(() -> !texts(root).contains("You earned 1 CFX"));
    }

    @Test
    public void n2_notificationSettings() {
        MainActivity main = signIn("n2@example.com", PW);
        // The account is read back from server state so its alarmSetting can be compared with the
        // switches.
        State.Account me = server.state.accountByEmail("n2@example.com");
        settings(main).findViewById(R.id.setting_notifications_relative).performClick();
        SettingNotificationsActivity screen = open(SettingNotificationsActivity.class);
        // The test waits until the stored push setting reads true before any switch is touched.
        waitUntil(() -> me.alarmSetting.allow_push);

        screen.findViewById(R.id.setting_notifications_comment_switch).performClick();
        // The local preference defaults to true when absent, so this waits for an explicit false
        // written by the toggle.
        waitUntil(() -> !CM.get().pref.getBoolean("ALLOW_COMMENT", true));
        assertFalse(me.alarmSetting.allow_comment);
        // Only the comment setting changes: the service setting stays on.
        assertTrue(me.alarmSetting.allow_service);
    }

    @Test
    public void n3_readNotices() {
        MainActivity main = profile(signIn("n3@example.com", PW));
        State.Account me = server.state.accountByEmail("n3@example.com");
        // The first notice marked for the main screen is the one the profile strip should show.
        // get throws if no notice has show_main set.
        State.Notice pinned = server.state.notices.stream().filter(n -> n.show_main != 0).findFirst().get();
        TextView strip = main.findViewById(R.id.profile_notice_text);
        waitUntil(() -> strip.getText().toString().equals(pinned.title));

        main.findViewById(R.id.profile_notice_layout).performClick();
        NoticeDetailActivity detail = open(NoticeDetailActivity.class);
        TextView title = detail.findViewById(R.id.notice_detail_notice_text);
        waitUntil(() -> title.getText().toString().equals(pinned.title));
        // Opening the detail screen records this notice's number in the account's set of read
        // notices.
        assertTrue(me.readNotices.contains(pinned.notice_num));

        main.findViewById(R.id.profile_notice_view_all).performClick();
        NoticeActivity list = open(NoticeActivity.class);
        // find does not scroll, so every title in server state must be among the views currently
        // laid out in the list.
        waitUntil(() -> server.state.notices.stream().allMatch(n -> find(list.getWindow().getDecorView(), n.title) != null));
    }

    @Test
    public void n4_browseFaq() {
        // Sign-in, the profile tab and then the help-center screen, each helper returning what the
        // next one needs.
        HelpCenterActivity help = helpCenter(profile(signIn("n4@example.com", PW)));
        help.findViewById(R.id.help_center_faq_relative).performClick();
        HelpFaqActivity faq = open(HelpFaqActivity.class);
        // A category is tapped first, then one of its subcategories, which opens the detail list.
        tap(faq.getWindow().getDecorView(), "Coins and wallet");
        tap(faq.getWindow().getDecorView(), "Using coins");

        HelpFaqDetailActivity detail = open(HelpFaqDetailActivity.class);
        assertEquals("Using coins", ((TextView) detail.findViewById(R.id.help_center_detail_text)).getText().toString());
        View question = reveal(detail.getWindow().getDecorView(), "How do I use my coins?");
        // A question from another category must not appear, so the detail lists only the chosen
        // subcategory.
        assertNull(find(detail.getWindow().getDecorView(), "I forgot my password"));
        tap(detail.getWindow().getDecorView(), "How do I use my coins?");
        // The answer WebView sits in the question's grandparent, the row that holds both the
        // question text and its answer.
        WebView answer = ((View) question.getParent().getParent()).findViewById(R.id.recycler_help_center_web_view);
        // loaded returns "" until HTML has been given to the WebView, so the contains check keeps
        // polling until then.
        waitUntil(() -> loaded(answer).contains("Coins pay for gifts"));
    }

    @Test
    public void n5_readPolicies() {
        HelpCenterActivity help = helpCenter(profile(signIn("n5@example.com", PW)));
        help.findViewById(R.id.help_center_privacy_relative).performClick();
        TermsPolityActivity terms = open(TermsPolityActivity.class);
        // The title shows the privacy-policy string, which tells the privacy mode of this shared
        // terms screen apart from the other modes.
        assertEquals(terms.getString(R.string.privacy_policy), ((TextView) terms.findViewById(R.id.terms_polity_top_text)).getText().toString());
        WebView page = terms.findViewById(R.id.terms_polity_content_web_view);
        waitUntil(() -> loaded(page).contains("Privacy policy"));
    }

    @Test
    public void n6_contactSupportWithImage() throws IOException {
        // Registers Gallery under its authority so the content resolver can answer query and
        // getType for the picked Uri.
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        // The permission is granted in advance, so the check started by the upload button finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HelpCenterActivity help = helpCenter(profile(signIn("n6@example.com", PW)));
        help.findViewById(R.id.help_center_contact_us).performClick();
        SettingContactUsActivity contact = open(SettingContactUsActivity.class);
        // A signed-in user sees the account's email filled in rather than an editable field.
        assertEquals("n6@example.com", ((TextView) contact.findViewById(R.id.contact_us_email_text)).getText().toString());

        contact.findViewById(R.id.contact_us_category_text).performClick();
        // The coin-inquiry label chosen here is stored on the server as type "coin".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), contact.getString(R.string.coin_inquiry));
        ((EditText) contact.findViewById(R.id.contact_us_content_edit)).setText("My reward did not arrive.");
        // add writes a small file and returns its content Uri. pickImage delivers that Uri as the
        // picker's result.
        pickImage(contact, Gallery.add(contact, "screen.png", "image/png"));
        // One child in the upload row means one thumbnail for the single picked image.
        assertEquals(1, ((ViewGroup) contact.findViewById(R.id.contact_us_upload_image_layout_top)).getChildCount());

        contact.findViewById(R.id.contact_us_send_text).performClick();
        assertNotNull(started(SettingContactUsCompleteActivity.class));
        // The last inquiry in the list is the one this send just created.
        State.Inquiry sent = server.state.inquiries.get(server.state.inquiries.size() - 1);
        assertEquals("coin", sent.type);
        assertEquals("My reward did not arrive.", sent.content);
        assertEquals("screen.png", sent.files.get(0).filename);
        // The server queued at least one mail to the user's address for this inquiry.
        assertFalse(server.state.outbox.get("n6@example.com").isEmpty());
    }

    @Test
    public void n7_appPreferences() {
        MainActivity main = signIn("n7@example.com", PW);
        State.Account me = server.state.accountByEmail("n7@example.com");
        // One watched content id is added directly, so clearing the history has something to
        // remove.
        me.watched.add(server.state.contents.keySet().iterator().next());
        settings(main).findViewById(R.id.setting_preference_relative).performClick();
        SettingPreferencesActivity prefs = open(SettingPreferencesActivity.class);

        prefs.findViewById(R.id.setting_preferences_restricted_switch).performClick();
        // The preference defaults to false, so this waits for the toggle to write true.
        waitUntil(() -> CM.get().pref.getBoolean("RESTRICTED_MODE", false));
        assertTrue(me.option.restricted_mode);
        // The other options stay as they were: auto-next remains on.
        assertTrue(me.option.auto_next_video);

        prefs.findViewById(R.id.setting_preferences_clear_history_relative).performClick();
        // The confirm button lives inside the dialog that the clear-history row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.watched_delete_all_confirm).performClick();
        // The success toast is awaited first, then the server's watched list must be empty.
        waitToast(prefs.getString(R.string.delete_all_watch_history));
        assertTrue(me.watched.isEmpty());
    }

    @Test
    public void n8_readServiceGuide() throws IOException {
        MainActivity main = profile(signIn("n8@example.com", PW));
        main.findViewById(R.id.profile_menu_service_info_layout).performClick();
        ServiceGuideActivity guide = open(ServiceGuideActivity.class);
        WebView web = guide.findViewById(R.id.service_guide_web_view);
        ShadowWebView shadow = shadowOf(web);
        // The guide loads its page by URL, mainNet plus "information", not as inline HTML.
        assertEquals(CM.get().mainNet + "information", shadow.getLastLoadedUrl());
        // The same URL is fetched from the stub server to confirm the page links to the
        // verification FAQ.
        try (InputStream page = new URL(shadow.getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("href=\"/m/helpCenter/faq/main5?subCode=main5_4\""));
        }

        // The user follows the verification link: the guide closes and the profile opens its FAQ.
        String link = CM.get().mobileNet + "helpCenter/faq/main5?subCode=main5_4";
        // Calling the WebView client's history hook directly stands in for the page navigating to
        // the link. The client answers by finishing the guide with a result.
        shadow.getWebViewClient().doUpdateVisitedHistory(web, link, false);
        assertTrue(guide.isFinishing());
        Intent result = shadowOf(guide).getResultIntent();
        assertEquals("kyc", result.getStringExtra("type"));
        // The result is handed back to main as the guide's RESULT_OK. main then opens the FAQ
        // detail with mainCode and subCode taken from the link's path and query (main5 and
        // main5_4).
        shadowOf(main).receiveResult(new Intent(main, ServiceGuideActivity.class), Activity.RESULT_OK, result);
        Intent faq = started(HelpFaqDetailActivity.class);
        assertEquals("main5", faq.getStringExtra("mainCode"));
        assertEquals("main5_4", faq.getStringExtra("subCode"));
    }

    @Test
    public void n9_openSourceLicences() {
        settings(signIn("n9@example.com", PW)).findViewById(R.id.setting_library_relative).performClick();
        // Some text on the licences screen must mention this licence line.
        assertTrue(texts(open(LibrariesActivity.class).getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Retrofit, OkHttp and Okio: Apache License 2.0")));
    }

    /** Support without an account: a malformed address gets the form's own message and nothing is sent. */
    @Test
    public void contactFormChecksItsFields() {
        launch(null);
        // The sign-in screen's login-help link opens the contact form with no account signed in.
        Robolectric.buildActivity(SignInActivity.class).setup().get().findViewById(R.id.sign_in_login_help).performClick();
        SettingContactUsActivity contact = open(SettingContactUsActivity.class);
        // The inquiry count is taken before sending, so index before later picks the inquiry this
        // test creates.
        int before = server.state.inquiries.size();
        EditText mail = contact.findViewById(R.id.contact_us_email_edit);
        TextView error = contact.findViewById(R.id.contact_us_email_error);
        // "guest@example" has no dot after the @ part, so the form's format check rejects it.
        mail.setText("guest@example");
        ((EditText) contact.findViewById(R.id.contact_us_content_edit)).setText("I cannot sign in.");
        contact.findViewById(R.id.contact_us_send_text).performClick();
        // The error is shown and no send happens, which the later get(before) confirms by finding
        // only the good inquiry there.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(contact.getString(R.string.according_email_format), error.getText().toString());

        // A good address clears the message; without a category the form still stops.
        mail.setText("guest@example.com");
        // The error hides as soon as the text changes, before any send is pressed.
        assertEquals(View.GONE, error.getVisibility());
        // This send has no category, so the form stops again and nothing reaches the server.
        contact.findViewById(R.id.contact_us_send_text).performClick();
        contact.findViewById(R.id.contact_us_category_text).performClick();
        // The "other" label is stored on the server as type "etc".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), contact.getString(R.string.other));
        contact.findViewById(R.id.contact_us_send_text).performClick();
        assertNotNull(started(SettingContactUsCompleteActivity.class));
        State.Inquiry sent = server.state.inquiries.get(before);
        assertEquals("guest@example.com", sent.email);
        assertEquals("etc", sent.type);
    }

    // ---- steps

    /** The Profile tab of the signed-in app. */
    static MainActivity profile(MainActivity main) {
        main.findViewById(R.id.main_profile_linear).performClick();
        // The test waits until the profile fragment's setting row exists, because the tab's views
        // appear asynchronously.
        waitUntil(() -> main.findViewById(R.id.profile_menu_setting_layout) != null);
        return main;
    }

    static SettingActivity settings(MainActivity main) {
        // settings switches to the profile tab first, because the setting row exists only there.
        profile(main).findViewById(R.id.profile_menu_setting_layout).performClick();
        return open(SettingActivity.class);
    }

    static HelpCenterActivity helpCenter(MainActivity main) {
        // The caller must already be on the profile tab; each caller passes profile(...).
        main.findViewById(R.id.profile_menu_contact_layout).performClick();
        return open(HelpCenterActivity.class);
    }

    java.util.stream.Stream<State.Alarm> mine(State.Account me) {
        // me's alarms, matched by numeric id. account_id is a string, so it is parsed, and
        // parseInt throws for a non-numeric id.
        return server.state.alarms.stream().filter(a -> a.to_account == Integer.parseInt(me.account_id));
    }

    /** The HTML the WebView was given last. */
    static String loaded(WebView web) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        // "" when nothing has been loaded, so callers' contains checks simply fail and polling
        // goes on.
        return data == null ? "" : data.data;
    }

    /** The first TextView under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        // Depth-first, root before children, exact match on the full text.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The TextView showing the text, once a list under root has it in view (scrolling the lists on). */
    static TextView reveal(View root, String text) {
        // A one-element array, so the lambda can advance the scroll position between polls.
        int[] step = {0};
        waitUntil(() -> {
            if (find(root, text) != null) return true;
            // Each poll scrolls every non-empty list to step, clamped to its last item. With 10
            // items the polls go 0, 1, …, 9, 9, …, until the text shows.
            for (RecyclerView list : lists(root, new ArrayList<>()))
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0)
                    list.scrollToPosition(Math.min(step[0], list.getAdapter().getItemCount() - 1));
            step[0]++;
            return false;
        });
        // The text is present once waitUntil returns, so this search finds it.
        return find(root, text);
    }

    static List<RecyclerView> lists(View root, List<RecyclerView> out) {
        // Collects every RecyclerView under root, nested ones included, into out, which is
        // returned for chaining.
        if (root instanceof RecyclerView) out.add((RecyclerView) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) lists(((ViewGroup) root).getChildAt(i), out);
        return out;
    }

    /** Taps the row that shows the text: the nearest view around it that handles taps. */
    static void tap(View root, String text) {
        // The loop below climbs until it reaches a view with a click listener, usually the list
        // row rather than the text itself.
        View v = reveal(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The image the user picks in the gallery that the upload button opened (after the permission check). */
    static void pickImage(Activity screen, Uri image) {
        screen.findViewById(R.id.contact_us_upload_image).performClick();
        // The upload button starts the permission screen first. Waiting for it keeps the order the
        // real flow follows.
        open(TedPermissionActivity.class);
        // receiveResult finds the request code through the Intent the screen started, so this
        // Intent must match the picker Intent the screen sent.
        Intent pick = new Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/image");
        // The result's data is the content Uri, as a gallery picker returns it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    /** The device's media store for the tests: files a user can pick, with their type and name. */
    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "com.drarolia.player.test.gallery";
        /**
         * Maps file names to MIME types. Being static, it is shared between add and getType and
         * keeps its entries for as long as the class is loaded.
         */
        static final Map<String, String> TYPES = new HashMap<>();

        /** A file of the type with a few bytes in it, as the content Uri a picker hands back. */
        static Uri add(Context context, String name, String type) throws IOException {
            // The files sit under the app's files directory, in gallery/<name>, and hold the bytes
            // "file <name>".
            File file = file(name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("file " + name).getBytes(StandardCharsets.UTF_8));
            TYPES.put(name, type);
            Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
            // The provider has no openFile, so reads of this Uri's stream are served by this
            // supplier, which opens the file on disk.
            shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return uri;
        }

        static File file(String name) {
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery/" + name);
        }

        @Override
        public String getType(Uri uri) {
            // The last path segment is the file name. A name never passed to add gives null.
            return TYPES.get(uri.getLastPathSegment());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A null projection falls back to the display-name column alone.
            String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++)
                row[i] = columns[i].equals(MediaStore.MediaColumns.DATA) ? file(uri.getLastPathSegment()).getAbsolutePath()
                        : columns[i].equals(OpenableColumns.DISPLAY_NAME) ? uri.getLastPathSegment() : null;
            MatrixCursor cursor = new MatrixCursor(columns);
            // The cursor always holds exactly one row, whatever the selection.
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not stored: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

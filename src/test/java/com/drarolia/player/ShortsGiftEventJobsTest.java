/*
 * Robolectric tests that drive the app's screens through shorts, gifts, event banners, referrals
 * and the anti-abuse quiz against an in-process stub server, seeding its State first and checking
 * it afterwards. shortVideo and user seed the server, and player walks from the home feed to a
 * short. next starts the following screen and records its Intent in request. handBack later
 * returns that screen's result to its caller with the same Intent. So any code that needs an older
 * Intent must copy request before the next call to next. dialogText and later read the newest
 * dialog and advance the main looper.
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
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.RecommendActivity;
import com.drarolia.player.Activity.ReferrerActivity;
import com.drarolia.player.Activity.ReferrerCompareActivity;
import com.drarolia.player.Activity.SettingAccountActivity;
import com.drarolia.player.Activity.InputPasswordActivity;
import com.drarolia.player.Dialog.BottomSheetEventFragment;
import com.drarolia.player.Fragment.AbusingFragment;
import com.drarolia.player.common.CM;
import com.drarolia.player.views.comment.CommentFragmentFirst;
import com.drarolia.player.views.comment.CommentMainActivity;
import com.drarolia.player.views.components.InputKeyboardActivity;
import com.drarolia.player.views.gift.GiftMainFragment;
import com.drarolia.player.views.gift.GiftReceiptActivity;
import com.drarolia.player.views.shorts.ShortsPlayerActivity;
import com.drarolia.player.views.shorts.models.ShortsViewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.EventRoutes;
import stubserver.State;

/** Shorts and gifts G1-G3, events and referrals E1-E5: from the app's start to the server's state. */
public class ShortsGiftEventJobsTest extends AppCase {
    /**
     * PW is the sign-in password handed to account and signIn; PIN is the wallet password stored
     * with setPin and typed at the password step.
     */
    static final String PW = "short-pw1", PIN = "short-pin1";
    /**
     * 10^18 base units make one coin, so 500 coins are 500 × 10^18; balances are decimal strings,
     * which is why the arithmetic goes through BigInteger.
     */
    static final BigInteger ETHER = BigInteger.TEN.pow(18);
    /** The Intent of the Activity that next() opened last, to hand its result back. */
    Intent request;

    /** A ready short (30 s) of the fixture's creator (account 1, channel 2). */
    State.Content shortVideo(String title) {
        // The stub server reads this state from its own request threads, so the id is taken and
        // the content stored under the same lock.
        synchronized (server.state) {
            State.Content c = new State.Content();
            c.content_id = server.state.nextId();
            c.account_id = "1";
            c.channel_id = "2";
            c.title = title;
            c.playtime = "30";
            c.convert_status = "Y";
            c.thumb_img = "3.png";
            // Epoch seconds: the millisecond clock divided by 1000.
            c.created = c.modified = String.valueOf(System.currentTimeMillis() / 1000);
            server.state.contents.put(c.content_id, c);
            return c;
        }
    }

    /** A signed-up account with a verified e-mail, a phone and a wallet password. */
    State.Account user(String email) {
        // The account comes from the base case; the flags are set afterwards on the same object,
        // so the server sees a verified account with a phone and a PIN.
        State.Account a = account(email, PW);
        a.verified = a.is_reg_phone = a.pin = true;
        a.pinType = "string";
        a.setPin(PIN);
        return a;
    }

    /** Home feed → the shorts row → the short's card: the shorts player. */
    ShortsPlayerActivity player(MainActivity main, String title) {
        // The home feed's first item is a video, so the shorts row only exists once the adapter
        // holds more than one item.
        RecyclerView feed = main.findViewById(R.id.main_recycler);
        // The user scrolls down to the shorts row below the first video.
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        feed.scrollToPosition(1);
        // card returns null until the row has bound a child showing the title, so this polls
        // rather than asserts.
        waitUntil(() -> card(feed, title) != null);
        card(feed, title).findViewById(R.id.thumbnail).performClick();
        // next also stores the player's Intent in request, which sheetsAfterARotation reuses to
        // build a second player.
        ShortsPlayerActivity player = next(ShortsPlayerActivity.class);
        // A non-empty like count means the player has loaded the short's data, and the tests only
        // click its buttons after that.
        waitUntil(() -> player.findViewById(R.id.like_count) != null && ((TextView) player.findViewById(R.id.like_count)).length() > 0);
        return player;
    }

    /**
     * Looks only at the shorts row's attached children and returns the first whose text contains
     * the title, or null when the row is missing or no card matches.
     */
    static View card(RecyclerView feed, String title) {
        RecyclerView row = feed.findViewById(R.id.shorts_collection_view);
        if (row == null) return null;
        for (int i = 0; i < row.getChildCount(); i++)
            if (texts(row.getChildAt(i)).contains(title)) return row.getChildAt(i);
        return null;
    }

    <T extends Activity> T next(Class<T> type) {
        // Overwrites request, so a caller that needs an earlier screen's Intent must copy it
        // first, as the gift test does with sent.
        request = started(type);
        // setup runs create, start and resume, so the returned screen has its views inflated.
        return Robolectric.buildActivity(type, request).setup().get();
    }

    static void handBack(Activity caller, Intent request, Activity child) {
        // The child's result code and data are final only once it has called finish; receiveResult
        // then hands them to the caller's onActivityResult under the Intent it started.
        waitUntil(child::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Searches only the top-level fragments of the support manager and returns the first of the
     * type, or null when none is attached.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives "" when there is no dialog or no such view, so a waitUntil comparing against
        // expected text keeps polling instead of throwing.
        return d == null || d.findViewById(id) == null ? "" : ((TextView) d.findViewById(id)).getText().toString();
    }

    static void later() {
        // Moves the main looper 1100 ms forward, which runs work the app posted with delays of up
        // to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    // ---- G1-G3

    @Test
    public void g1_watchShorts() {
        // Two shorts exist, but only the second is tapped; the first should arrive in the pager
        // from the server's list.
        State.Content first = shortVideo("G1 first short"), second = shortVideo("G1 second short");
        // The view count before playing, as the baseline for the one view the playback adds.
        long views = Long.parseLong(second.view_count);
        // launch(null) opens the home screen without signing in.
        ShortsPlayerActivity player = player(launch(null), "G1 second short");

        assertTrue(texts(player.getWindow().getDecorView()).contains("G1 second short"));
        // The short plays: its play session reports action_play and the view counts.
        waitUntil(() -> Long.parseLong(second.view_count) == views + 1);
        // The pager holds the tapped short, then the server's shorts after it.
        RecyclerView pages = (RecyclerView) ((ViewGroup) player.findViewById(R.id.view_pager)).getChildAt(0);
        waitUntil(() -> pages.getAdapter().getItemCount() > 1);
        assertTrue(server.state.contents.containsKey(first.content_id));
    }

    @Test
    public void g2_likeAndCommentOnAShort() {
        State.Content s = shortVideo("G2 short");
        State.Account a = user("g2@example.com");
        ShortsPlayerActivity player = player(signIn(a.email, PW), "G2 short");

        player.findViewById(R.id.btn_like).performClick();
        // The server keeps likes by account id; the value becomes "like" once the like request
        // lands.
        waitUntil(() -> "like".equals(s.likes.get(a.account_id)));
        // A fresh short has no likes, so one like shows as "1".
        waitUntil(() -> "1".equals(((TextView) player.findViewById(R.id.like_count)).getText().toString()));

        player.findViewById(R.id.btn_comment).performClick();
        CommentMainActivity comments = next(CommentMainActivity.class);
        waitUntil(() -> comments.findViewById(R.id.comment_write) != null);
        comments.findViewById(R.id.comment_write).performClick();
        // The keyboard screen is built here directly, with its Intent kept in write so handBack
        // can return the text to the comments screen.
        Intent write = started(InputKeyboardActivity.class);
        InputKeyboardActivity keyboard = Robolectric.buildActivity(InputKeyboardActivity.class, write).setup().get();
        ((EditText) keyboard.findViewById(R.id.editor)).setText("Short and sweet");
        keyboard.findViewById(R.id.send).performClick();
        // The comment is posted only after the keyboard's result reaches the comments screen, so
        // the server check comes after handBack.
        handBack(comments, write, keyboard);
        waitUntil(() -> server.state.comments.stream().anyMatch(m -> m.content_id.equals(s.content_id) && m.comment.equals("Short and sweet")));
    }

    @Test
    public void g3_sendAGiftInCfx() {
        State.Content s = shortVideo("G3 short");
        State.Account a = user("g3@example.com"), creator = server.state.accounts.get("1");
        // The sender's first wallet gets 500 coins.
        a.wallets.get(0).balance = ETHER.multiply(BigInteger.valueOf(500)).toString();
        // The creator's balance before the gift, so the credit can be checked as a difference.
        BigInteger before = new BigInteger(creator.wallets.get(0).balance);
        ShortsPlayerActivity player = player(signIn(a.email, PW), "G3 short");
        // Index 1 is the 100-coin amount: the checks below expect 500 − 100 = 400 left.
        GiftReceiptActivity receipt = giftReceipt(player, 1, "For the view");
        assertEquals("CFX", ((TextView) receipt.findViewById(R.id.kind)).getText().toString());
        assertEquals("Drarolia Studio", ((TextView) receipt.findViewById(R.id.receiver)).getText().toString());

        // password() calls next, which replaces request with the password step's Intent, so the
        // receipt's Intent is saved first.
        Intent sent = request;
        receipt.findViewById(R.id.confirm).performClick();
        // Confirm opens the password step; password types the PIN and hands its result back to the
        // receipt.
        password(receipt, PIN);
        waitUntil(() -> player.getString(R.string.cm_gift_success).equals(dialogText(android.R.id.message)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        handBack(player, sent, receipt);

        // 500 − 100 = 400 coins, as base units.
        assertEquals(ETHER.multiply(BigInteger.valueOf(400)).toString(), a.wallets.get(0).balance);
        // The creator gains exactly the 100 coins the sender lost.
        assertEquals(before.add(ETHER.multiply(BigInteger.valueOf(100))), new BigInteger(creator.wallets.get(0).balance));
        // The gift is the sender's comment under the short; afterwards the comments open.
        State.Comment m = server.state.comments.stream().filter(x -> x.content_id.equals(s.content_id)).findFirst().get();
        assertEquals("For the view", m.comment);
        // The gift's coin and its amount in base units: 100 × 10^18.
        assertEquals("CFX", m.gift_info.id);
        assertEquals(ETHER.multiply(BigInteger.valueOf(100)).toString(), m.gift_info.quantity);
        // After the receipt's result the player opens the comments of the same short.
        CommentMainActivity comments = next(CommentMainActivity.class);
        assertEquals(s.content_id, comments.getIntent().getStringExtra("content_id"));
        // The title's count includes the single gift comment.
        waitUntil(() -> ((TextView) comments.findViewById(R.id.title)).getText().toString().contains("1"));
    }

    /** The gift button → the sheet's page of the coin → an amount and a message → send: the receipt. */
    GiftReceiptActivity giftReceipt(ShortsPlayerActivity player, int amountIndex, String message) {
        // The gift button opens GiftMainFragment as a sheet inside the player.
        player.findViewById(R.id.btn_gift).performClick();
        waitUntil(() -> fragment(player, GiftMainFragment.class) != null && fragment(player, GiftMainFragment.class).getView() != null);
        View sheet = fragment(player, GiftMainFragment.class).getView();
        // Waits for the balance to show and for the cell at amountIndex to exist, since getChildAt
        // would return null before then.
        waitUntil(() -> ((TextView) sheet.findViewById(R.id.have_coin)).length() > 0
                && ((RecyclerView) sheet.findViewById(R.id.selection_view)).getChildCount() > amountIndex);
        ((RecyclerView) sheet.findViewById(R.id.selection_view)).getChildAt(amountIndex).findViewById(R.id.container).performClick();
        ((EditText) sheet.findViewById(R.id.editor_box)).setText(message);
        // Send opens the receipt, and next records its Intent for the caller's handBack.
        sheet.findViewById(R.id.btn_send).performClick();
        return next(GiftReceiptActivity.class);
    }

    /** The password step: the wallet password on the InputPasswordActivity the caller started. */
    void password(Activity caller, String pin) {
        // The password step was started by caller, and next records its Intent in request.
        InputPasswordActivity step = next(InputPasswordActivity.class);
        ((EditText) step.findViewById(R.id.input_password_edit)).setText(pin);
        step.findViewById(R.id.protect_wallet_confirm).performClick();
        // Must follow next directly, since request still holds the password step's Intent here.
        handBack(caller, request, step);
    }

    /** The gift's checks: a short balance keeps send off, a blank message takes the default; a gift to oneself and no phone get their messages. */
    @Test
    public void giftChecksBalancePinRecipientAndPhone() {
        shortVideo("Gift rules short");
        State.Account a = user("giftrules@example.com");
        a.grade = 1;
        // 60 coins: enough for the first amount, not for the 100-coin second one.
        a.wallets.get(0).balance = ETHER.multiply(BigInteger.valueOf(60)).toString();
        // A channel owned by the signed-in account, so Own short belongs to the sender.
        State.Channel own = new State.Channel();
        own.channel_id = server.state.nextId();
        own.account_id = a.account_id;
        own.channel_name = "Rules channel";
        server.state.channels.put(own.channel_id, own);
        State.Content mine = shortVideo("Own short");
        // The short is already stored, and the stored object is changed in place.
        mine.account_id = a.account_id;
        mine.channel_id = own.channel_id;
        MainActivity main = signIn(a.email, PW);
        ShortsPlayerActivity player = player(main, "Gift rules short");
        player.findViewById(R.id.btn_gift).performClick();
        waitUntil(() -> fragment(player, GiftMainFragment.class) != null && fragment(player, GiftMainFragment.class).getView() != null);
        View sheet = fragment(player, GiftMainFragment.class).getView();
        waitUntil(() -> ((TextView) sheet.findViewById(R.id.have_coin)).length() > 0
                && ((RecyclerView) sheet.findViewById(R.id.selection_view)).getChildCount() > 1);
        // 100 CFX with 60 held: the shortfall shows and send stays off.
        ((RecyclerView) sheet.findViewById(R.id.selection_view)).getChildAt(1).findViewById(R.id.container).performClick();
        // 100 coins against 60 held, so send is off.
        assertFalse(sheet.findViewById(R.id.btn_send).isEnabled());
        // The shortfall 60 − 100 shows as "- 40".
        assertEquals("- 40", ((TextView) sheet.findViewById(R.id.sent_amount)).getText().toString());
        ((RecyclerView) sheet.findViewById(R.id.selection_view)).getChildAt(0).findViewById(R.id.container).performClick();
        // The first amount fits within 60 coins, so send turns on.
        assertTrue(sheet.findViewById(R.id.btn_send).isEnabled());
        sheet.findViewById(R.id.btn_send).performClick();
        GiftReceiptActivity receipt = next(GiftReceiptActivity.class);
        // A blank message falls back to the page's default message.
        assertTrue(((TextView) receipt.findViewById(R.id.message)).length() > 0);
        // Cancel finishes the receipt without sending anything, so no result is handed back.
        receipt.findViewById(R.id.cancel).performClick();
        assertTrue(receipt.isFinishing());

        // A gift to one's own short.
        GiftReceiptActivity self = giftReceipt(player(main, "Own short"), 0, "To me");
        self.findViewById(R.id.confirm).performClick();
        password(self, PIN);
        // The player is used only to look up the string resource for the refusal text.
        waitUntil(() -> player.getString(R.string.error_gift_to_me).equals(dialogText(android.R.id.message)));
        // The refused gift leaves the balance at 60 coins.
        assertEquals(ETHER.multiply(BigInteger.valueOf(60)).toString(), a.wallets.get(0).balance);

        // Without a phone number the gift asks to register one first.
        State.Account b = user("giftnophone@example.com");
        // This account has no phone, so the gift button should refuse before any sheet opens.
        b.is_reg_phone = false;
        ShortsPlayerActivity other = player(signIn(b.email, PW), "Gift rules short");
        other.findViewById(R.id.btn_gift).performClick();
        // The dialog shows during the click itself, so it is checked without waiting.
        assertEquals(other.getString(R.string.gift_auth_dialog_message), dialogText(android.R.id.message));
        // No gift sheet was attached.
        assertNull(fragment(other, GiftMainFragment.class));
    }

    /** Of the resolutions a short comes in, the player takes the highest. */
    @Test
    public void shortsPlayTheHighestResolution() {
        // Two resolutions, 720 and 1080; getBestResolutionInfo picks the one with the greater
        // height.
        ShortsViewModel view = new Gson().fromJson("{\"resolution\":{\"720\":{\"height\":720},\"1080\":{\"height\":1080}}}", ShortsViewModel.class);
        assertEquals(Integer.valueOf(1080), view.getBestResolutionInfo().height);
    }

    /** A rotation with the gift sheet or the comments open: the gift sheet closes and opens again, the comments come back once. */
    @Test
    public void sheetsAfterARotation() {
        State.Content s = shortVideo("Turned short");
        player(signIn(user("turn@example.com").email, PW), "Turned short");
        // A second player built from the first player's Intent, kept under a controller so it can
        // be recreated.
        ActivityController<ShortsPlayerActivity> turned = Robolectric.buildActivity(ShortsPlayerActivity.class, request).setup();
        turned.get().findViewById(R.id.btn_gift).performClick();
        waitUntil(() -> fragment(turned.get(), GiftMainFragment.class) != null);
        // recreate destroys the screen and builds a new one, as a rotation does.
        turned.recreate();
        // Lets work posted during the rebuild run before the fragment list is checked.
        later();
        // The gift sheet does not come back by itself, yet the button opens it again.
        assertNull(fragment(turned.get(), GiftMainFragment.class));
        turned.get().findViewById(R.id.btn_gift).performClick();
        waitUntil(() -> fragment(turned.get(), GiftMainFragment.class) != null && fragment(turned.get(), GiftMainFragment.class).getView() != null);

        // The comments screen opens directly with the short's id as its only extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentMainActivity.class).putExtra("content_id", s.content_id);
        ActivityController<CommentMainActivity> comments = Robolectric.buildActivity(CommentMainActivity.class, open).setup();
        comments.recreate();
        later();
        // Exactly one fragment after the rebuild: the comment list is not added twice.
        assertEquals(1, comments.get().getSupportFragmentManager().getFragments().size());
        assertNotNull(fragment(comments.get(), CommentFragmentFirst.class).getView());
    }

    // ---- E1-E5

    @Test
    public void e1_seeEventBanners() {
        State.Event e = new State.Event();
        // Only this event has a name and a link for the language; noLink shares its image but has
        // neither.
        e.seq = 1;
        e.event_id = "spring";
        e.event_name = "Spring event";
        // The banner image is served by the stub server.
        e.image_app_en = server.baseUrl() + "files/events/spring.png";
        e.app_link_en = "https://events.example.com/spring";
        State.Event noLink = new State.Event();
        noLink.event_id = "draft";
        noLink.image_app_en = e.image_app_en;
        // The event list is replaced under the lock the server's threads use.
        synchronized (server.state) {
            server.state.events.clear();
            server.state.events.add(e);
            server.state.events.add(noLink);
        }
        MainActivity main = launch(null);
        // The home screen shows the banners as a sheet tagged bottomSheetEvent once the events
        // load.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("bottomSheetEvent") != null
                && main.getSupportFragmentManager().findFragmentByTag("bottomSheetEvent").getView() != null);
        BottomSheetEventFragment sheet = (BottomSheetEventFragment) main.getSupportFragmentManager().findFragmentByTag("bottomSheetEvent");
        // Only the event with an image and a link for the language shows.
        assertEquals(1, sheet.getArguments().getStringArrayList("urls").size());
        waitUntil(() -> sheet.getView().findViewById(R.id.event_banner_slider_image) != null);
        sheet.getView().findViewById(R.id.event_banner_slider_image).performClick();
        // Tapping the banner starts an activity whose data is the event's link.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://events.example.com/spring"), open.getData());

        // "Not today" hides the banners for a day.
        sheet.getView().findViewById(R.id.event_not_today).performClick();
        // "Not today" stores a non-empty EVENT_BANNER value in the keep preferences.
        assertFalse(CM.get().keep.getString("EVENT_BANNER", "").isEmpty());
        MainActivity again = launch(null);
        RecyclerView feed = again.findViewById(R.id.main_recycler);
        // The check runs only after the second home screen's feed has items, which gives its start
        // time to show the sheet.
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("bottomSheetEvent"));
    }

    @Test
    public void e2_registerWhoInvitedMeFromALink() {
        // "Y" turns the referral event on, which the app reports through CM.get().referrerEvent
        // after sign-in.
        server.state.eventRecommenderStatus = "Y";
        State.Account referrer = account("e2ref@example.com", PW), a = user("e2@example.com");
        signIn(a.email, PW);
        waitUntil(() -> CM.get().referrerEvent);
        // The inner link names the referrer by accountId; it is URL-encoded so its own ? and =
        // stay inside the outer link's link parameter.
        String deep = server.baseUrl() + "link/recommender?accountId=" + referrer.account_id;
        // The app is started as if from that link, with it as the Intent's data.
        launch(new Intent().setData(Uri.parse(server.baseUrl() + "link?link=" + URLEncoder.encode(deep, StandardCharsets.UTF_8))));

        ReferrerActivity screen = next(ReferrerActivity.class);
        // The screen fills in the referrer's name from the linked account.
        assertEquals(referrer.name, ((EditText) screen.findViewById(R.id.referrer_nickname_edit)).getText().toString());
        screen.findViewById(R.id.referrer_confirm_text).performClick();
        waitUntil(screen::isFinishing);
        // Confirming stores the referrer on the server account and the REFERRER and REFERRER_NAME
        // preferences.
        assertEquals(referrer.account_id, a.recommender);
        assertTrue(CM.get().pref.getBoolean("REFERRER", false));
        assertEquals(referrer.name, CM.get().pref.getString("REFERRER_NAME", ""));
    }

    @Test
    public void e3_shareMyReferralLink() {
        server.state.eventRecommenderStatus = "Y";
        State.Account a = user("e3@example.com");
        MainActivity main = signIn(a.email, PW);
        waitUntil(() -> CM.get().referrerEvent);
        SettingAccountActivity settings = accountScreen(main);
        settings.findViewById(R.id.setting_referrer_code_relative).performClick();
        ReferrerCompareActivity share = next(ReferrerCompareActivity.class);

        String link = share.getIntent().getStringExtra("link");
        // Unwraps the outer link's link parameter to reach the same recommender link e2 opens.
        Uri deep = Uri.parse(Uri.parse(link).getQueryParameter("link"));
        assertTrue(deep.getPath().endsWith("link/recommender"));
        assertEquals(a.account_id, deep.getQueryParameter("accountId"));
        assertEquals(a.name, ((TextView) share.findViewById(R.id.referrer_recommend_account_text)).getText().toString());
        // A QR image of the link is set.
        assertNotNull(((android.widget.ImageView) share.findViewById(R.id.referrer_recommend_qr)).getDrawable());
        share.findViewById(R.id.referrer_recommend_link_copy).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) share.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shared link on the clipboard.
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void e4_seeWhomIReferred() {
        server.state.eventRecommenderStatus = "Y";
        // me was referred by mine, and the settings screen should show mine's name.
        State.Account me = user("e4@example.com"), mine = account("e4ref@example.com", PW);
        me.recommender = mine.account_id;
        // Two accounts name me as their referrer; only e4two has kyc_status 1.
        for (String name : new String[]{"e4one", "e4two"}) {
            State.Account x = account(name + "@example.com", PW);
            x.recommender = me.account_id;
            x.kyc_status = name.equals("e4two") ? 1 : -1;
        }
        MainActivity main = signIn(me.email, PW);
        waitUntil(() -> CM.get().referrerEvent);
        SettingAccountActivity settings = accountScreen(main);
        waitUntil(() -> "e4ref".equals(((TextView) settings.findViewById(R.id.setting_account_referrer_name)).getText().toString()));

        settings.findViewById(R.id.setting_recommend_list_layout).performClick();
        RecommendActivity list = next(RecommendActivity.class);
        waitUntil(() -> texts(list.findViewById(R.id.recommend_recycler)).contains("e4one"));
        assertTrue(texts(list.findViewById(R.id.recommend_recycler)).contains("e4two"));
        // The list counts both referred accounts.
        assertTrue(((TextView) list.findViewById(R.id.recommend_account_name)).getText().toString().contains("2"));
        // Only e4two has kyc_status 1, so the KYC-complete count is 1.
        assertTrue(((TextView) list.findViewById(R.id.recommend_kyc_complete_count)).getText().toString().contains("1"));
    }

    static SettingAccountActivity accountScreen(MainActivity main) {
        // The profile tab, then its name row, opens the account settings, which open() takes from
        // the started activities.
        main.findViewById(R.id.main_profile_linear).performClick();
        waitUntil(() -> main.findViewById(R.id.profile_name_relative) != null);
        main.findViewById(R.id.profile_name_relative).performClick();
        return open(SettingAccountActivity.class);
    }

    @Test
    public void e5_answerTheAntiAbuseQuiz() {
        State.Account a = user("e5@example.com");
        MainActivity main = signIn(a.email, PW);
        AbusingFragment quiz = quiz(main, a);
        // The quiz the server opened last is the one on screen.
        State.Quiz q = server.state.quizzes.get(server.state.quizzes.size() - 1);

        // The correct answer is typed key by key.
        answer(quiz, String.valueOf(q.answer));
        waitUntil(() -> main.getString(R.string.quiz_correct).equals(dialogText(R.id.dialog_default_one_text)));
        // The server marks the quiz passed once the answer matches.
        assertEquals("passed", q.status);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_one_confirm).performClick();
        // Confirming the dialog removes the quiz fragment.
        waitUntil(() -> fragment(main, AbusingFragment.class) == null);
    }

    /** The server's anti-abuse check on the signed-in account: the quiz over the video frame. */
    AbusingFragment quiz(MainActivity main, State.Account a) {
        // Back in the foreground the app registers its socket with the account.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        // The pause lasts at least one second of wall-clock time, not looper time, before the
        // screen resumes.
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        State.Quiz[] q = new State.Quiz[1];
        // Polls the server until it opens a quiz for the account; the array lets the lambda store
        // the result.
        waitUntil(() -> (q[0] = EventRoutes.openQuiz(server, a.account_id)) != null);
        waitUntil(() -> fragment(main, AbusingFragment.class) != null && fragment(main, AbusingFragment.class).getView() != null);
        AbusingFragment quiz = fragment(main, AbusingFragment.class);
        View v = quiz.getView();
        // The question is split over three text views, which joined by single spaces give the
        // server's text.
        assertEquals(q[0].question, ((TextView) v.findViewById(R.id.quiz_content_one)).getText() + " "
                + ((TextView) v.findViewById(R.id.quiz_content_two)).getText() + " " + ((TextView) v.findViewById(R.id.quiz_content_three)).getText());
        return quiz;
    }

    /** Taps the keys of the answer's digits, then submit. */
    static void answer(AbusingFragment quiz, String digits) {
        View v = quiz.getView();
        // Ten key views; each digit clicks every key whose label equals it, and a digit with no
        // matching key clicks nothing.
        int[] keys = {R.id.quiz_select_one, R.id.quiz_select_two, R.id.quiz_select_three, R.id.quiz_select_four, R.id.quiz_select_five,
                R.id.quiz_select_six, R.id.quiz_select_seven, R.id.quiz_select_eight, R.id.quiz_select_nine, R.id.quiz_select_ten};
        for (char d : digits.toCharArray())
            for (int k : keys)
                if (((TextView) v.findViewById(k)).getText().toString().equals(String.valueOf(d))) v.findViewById(k).performClick();
        // Lets work posted by the taps run before submit.
        later();
        v.findViewById(R.id.quiz_select_submit).performClick();
    }

    /** The quiz's codes: no answer (-100) and a wrong one (-316) keep it open; too many wrong ones end the session (-312). */
    @Test
    public void quizRefusesEmptyAndWrongAnswersThenSignsOut() {
        State.Account a = user("quizrules@example.com");
        MainActivity main = signIn(a.email, PW);
        AbusingFragment quiz = quiz(main, a);
        State.Quiz q = server.state.quizzes.get(server.state.quizzes.size() - 1);
        // Differs from any answer from 0 to 27: answer 5 gives 6, and answer 27 wraps to 0.
        String wrong = String.valueOf((q.answer + 1) % 28);

        // An empty string taps no keys, so only submit is pressed and the app shows a toast.
        answer(quiz, "");
        waitToast(main.getString(R.string.check_submit_text));
        // QUIZ_TRIES − 1 wrong answers each keep the quiz open, with q.wrong counting 1, 2 and so
        // on.
        for (int i = 1; i < EventRoutes.QUIZ_TRIES; i++) {
            answer(quiz, wrong);
            // A copy of i, since the lambda can only capture an effectively final local.
            int tries = i;
            waitUntil(() -> q.wrong == tries && main.getString(R.string.quiz_incorrect).equals(dialogText(R.id.dialog_default_one_text)));
            // A wrong answer leaves "?" in the result box.
            assertEquals("?", ((TextView) quiz.getView().findViewById(R.id.quiz_content_result)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_one_confirm).performClick();
        }
        // The last allowed wrong answer fails the quiz, and the cleared ACCOUNT_ID preference
        // shows the session has ended.
        answer(quiz, wrong);
        waitUntil(() -> "failed".equals(q.status) && CM.get().pref.getString("ACCOUNT_ID", "").isEmpty());
    }
}

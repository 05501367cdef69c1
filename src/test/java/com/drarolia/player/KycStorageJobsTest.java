/*
 * Drives the app under Robolectric through identity verification and storage-node jobs: each test
 * seeds accounts, wallets, nodes or videos in server.state, signs in or opens a link, and walks
 * the screens by clicking their views. Screens the app starts are built one at a time with next()
 * or open(), and the request field keeps the Intent of the screen next() built last so results can
 * be handed back by hand. Afterwards the records in server.state are read back to check what the
 * server stored. Every write to server.state here is made under its lock. Results that arrive
 * after a server round trip are awaited with waitUntil or waitToast. The nested Gallery provider,
 * registered before each test, serves the PNG files that the picture pickers receive.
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
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.InputPasswordActivity;
import com.drarolia.player.Activity.KycCompleteActivity;
import com.drarolia.player.Activity.KycInputInfoActivity;
import com.drarolia.player.Activity.KycPictureFaceGuideActivity;
import com.drarolia.player.Activity.KycProcessingActivity;
import com.drarolia.player.Activity.KycUploadFacePictureActivity;
import com.drarolia.player.Activity.KycUploadPictureActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.MainWalletActivity;
import com.drarolia.player.Activity.MarketLoadActivity;
import com.drarolia.player.Activity.SelectKycNationActivity;
import com.drarolia.player.Activity.SelectKycTypeActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Activity.StartKycActivity;
import com.drarolia.player.Activity.StorageAgreeActivity;
import com.drarolia.player.Activity.StorageApplyActivity;
import com.drarolia.player.Activity.StorageMyInfoActivity;
import com.drarolia.player.Activity.TokenTransferCompleteActivity;
import com.drarolia.player.Activity.TokenTransferConfirmActivity;
import com.drarolia.player.Activity.WalletWithdrawalPersonalActivity;
import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.Fragment.PlaylistDetailsFragment;
import com.drarolia.player.common.CM;
import com.drarolia.player.views.dialog.KycRejectedDialog;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** Identity check (K1, K2) and storage nodes (ST1-ST5), from the app's start against the server stand-in. */
public class KycStorageJobsTest extends AppCase {
    /**
     * PW is the sign-in password of every account user() creates. PIN is the wallet password that
     * walletUser() stores and password() types.
     */
    static final String PW = "kyc-pass1", PIN = "kyc-pin12";
    /** The request Intent of the Activity that next() opened last, to hand its result back. */
    Intent request;

    /** The gallery app that the pickers open, and the permission the user gives. */
    @Before
    public void providers() {
        // Registers Gallery under the authority "kycgallery", which is the authority of the
        // content Uris that Gallery.image() returns, so the app can resolve a picked image.
        Robolectric.setupContentProvider(Gallery.class, "kycgallery");
        // With the image permission already granted, TedPermissionActivity opens and finishes
        // without asking, and pick() can go straight on to the gallery Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    // ---- jobs

    @Test
    public void k1_verifyIdentity() throws Exception {
        // The birthday makes this account well over 15, so the server accepts the documents.
        State.Account a = user("k1@kyc.test", "19900101");
        KycUploadFacePictureActivity face = faceScreen(signIn(a.email, PW), "+44 7700 900123");
        // The guide to the picture with the face, then back to send.
        face.findViewById(R.id.see_guide).performClick();
        KycPictureFaceGuideActivity guide = open(KycPictureFaceGuideActivity.class);
        guide.findViewById(R.id.confirm).performClick();
        assertTrue(guide.isFinishing());
        face.findViewById(R.id.confirm).performClick();
        // Opening the complete screen is the first sign that the server took the request; the
        // asserts after it check what it stored.
        KycCompleteActivity done = open(KycCompleteActivity.class);

        // A kyc_status of 0 means under review, the same value that submitted() sets.
        assertEquals(0, a.kyc_status);
        // The document type chosen in inputScreen() is the ID card layout, and it reaches the
        // server as "id".
        assertEquals("id", a.kyc.auth_type);
        // The number was typed with spaces, as "+44 7700 900123", and the server stores it without
        // them.
        assertEquals("+447700900123", a.kyc.phone);
        assertEquals("19900101", a.kyc.birthday);
        // request still holds the Intent that started the face screen, since open() does not
        // change it. Its "country" extra is the nation picked on the nation screen.
        assertEquals(request.getStringExtra("country"), a.kyc.country);
        // The stored card upload must match the PNG file that Gallery.image("card.png") wrote,
        // byte for byte, so the app sent the picked file unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(Gallery.file("card.png").toPath()), a.kyc.card.data));
        assertTrue(Arrays.equals(Files.readAllBytes(Gallery.file("face.png").toPath()), a.kyc.face.data));
        // The app keeps its own copy of the status in preferences. The -1 default tells a missing
        // key apart from the 0 that the app should have saved.
        assertEquals(0, CM.get().pref.getInt("KYC_STATUS", -1));
        // RESULT_OK goes back through each step to the start screen, closing them.
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        done.findViewById(R.id.kyc_complete_confirm_text).performClick();
        assertTrue(done.isFinishing());
    }

    /**
     * K2 starts with documents already under review, so the Profile badge shows the in-progress
     * text rather than asking the user to verify.
     */
    @Test
    public void k2_checkStatusAndReadTheRejectionReason() {
        State.Account a = user("k2@kyc.test", "19900101");
        submitted(a, "+447700900222");
        MainProfileFragment profile = profile(signIn(a.email, PW));
        TextView badge = profile.getView().findViewById(R.id.profile_kyc_verification);
        assertEquals(str(R.string.authenticating_progress), badge.getText().toString());
        badge.performClick();
        // The processing screen's confirm button only closes it. The status changes happen in
        // server.state below.
        open(KycProcessingActivity.class).findViewById(R.id.kyc_processing_confirm_text).performClick();

        // The reviewer rejects it; the next start shows the reason once, with a way to send again.
        synchronized (server.state) {
            // A kyc_status of 2 with a reason set is the rejected state. It is written under the
            // lock because the app reads it through the server.
            a.kyc_status = 2;
            a.kyc.reason = "The picture of the card is too dark.";
        }
        // Signing in again starts a fresh MainActivity, and that start is when the rejection sheet
        // shows.
        MainActivity main = signIn(a.email, PW);
        profile(main);
        waitUntil(() -> find(main.getSupportFragmentManager(), KycRejectedDialog.class) != null);
        KycRejectedDialog sheet = find(main.getSupportFragmentManager(), KycRejectedDialog.class);
        TextView desc = sheet.getView().findViewById(R.id.desc);
        // The reason text may fill in after the sheet is attached, so the test waits for the exact
        // text rather than reading it once.
        waitUntil(() -> desc.getText().toString().equals("The picture of the card is too dark."));
        sheet.getView().findViewById(R.id.confirm).performClick();
        assertNotNull(started(StartKycActivity.class));
        // After confirm, the sheet reports itself as not showing, and StartKycActivity has been
        // started so the user can send the documents again.
        assertFalse(KycRejectedDialog.IsShow());
    }

    /**
     * ST1 seeds one video published to storage nodes ("Y") and one that is not ("N"). Only the
     * first should appear in the storage apply list.
     */
    @Test
    public void st1_learnAboutRunningAStorageNode() {
        State.Account a = user("st1@storage.test", "19900101");
        State.Content shown = content("Storage node setup", "Y"), notShown = content("Not on storage", "N");
        MainProfileFragment profile = profile(signIn(a.email, PW));
        // Before the account has any node, the Profile menu entry reads as an invitation to apply.
        assertEquals(str(R.string.do_apply_storage_short), ((TextView) profile.getView().findViewById(R.id.profile_menu_storage_text)).getText().toString());
        storageMenu(profile).performClick();
        StorageApplyActivity apply = open(StorageApplyActivity.class);
        RecyclerView videos = apply.findViewById(R.id.storage_video_recycler);
        waitUntil(() -> videos.getChildCount() > 0);
        List<String> titles = texts(videos);
        assertTrue(titles.contains(shown.title));
        assertFalse(titles.contains(notShown.title));

        // Tapping the Korean manual entry should queue a DownloadManager request, which
        // ShadowDownloadManager records instead of downloading.
        apply.findViewById(R.id.storage_kor_layout).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) apply.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request manual = null;
        // The request id is not known in advance, so ids 0 to 4 are tried and the loop stops at
        // the first one that returns a request.
        for (long id = 0; manual == null && id < 5; id++) manual = downloads.getRequest(id);
        // The manual URL is built from CM.get().mainNet, with the path and query checked exactly.
        assertEquals(CM.get().mainNet + "storage/Drarolia_Storage_Manual_ko.pdf?v=2", shadowOf(manual).getUri().toString());
        assertEquals(str(R.string.kor_pdf), shadowOf(manual).getTitle().toString());
    }

    @Test
    public void st2_confirmTheStorageAgreementMail() {
        State.Account a = user("st2@storage.test", "19900101");
        State.Storage node = storage(a, "email_confirm");
        signIn(a.email, PW);
        openLink(agreementLink(a, node.email_token));
        StorageAgreeActivity agree = open(StorageAgreeActivity.class);
        assertEquals(str(R.string.storage_agree_complete), text(agree, R.id.storage_agree_title));
        assertEquals("waiting", node.status);
        agree.findViewById(R.id.storage_agree_button).performClick();
        assertTrue(agree.isFinishing());
    }

    @Test
    public void st3_viewMyStoragesAndDailyIncome() {
        State.Account a = user("st3@storage.test", "19900101");
        State.Storage node = storage(a, "activated");
        // income is keyed by day and holds wei strings, so 1.5 is stored as wei("1.5") =
        // 1500000000000000000.
        node.income.put("2026-12-01", wei("1.5"));
        node.income.put("2026-12-02", wei("2.25"));
        MainActivity main = signIn(a.email, PW);
        MainProfileFragment profile = profile(main);
        // The menu text changes to the management label only after the app learns about the
        // activated node from the server, so the test waits for it before tapping.
        waitUntil(() -> str(R.string.storage_management_short).equals(text(profile.getView(), R.id.profile_menu_storage_text)));
        storageMenu(profile).performClick();
        StorageMyInfoActivity info = open(StorageMyInfoActivity.class);
        RecyclerView list = info.findViewById(R.id.storage_info_recycler);
        waitUntil(() -> list.getChildCount() == 1);
        // The count label is checked only for containing "1", so the wording around the number
        // does not matter.
        assertTrue(text(info.getWindow().getDecorView(), R.id.storage_info_count).contains("1"));
        View row = list.getChildAt(0);
        assertEquals(node.storage_id, text(row, R.id.storage_manage_id));
        assertEquals("3.75CFX", text(row, R.id.storage_manage_CFX));
        assertEquals(str(R.string.storage_status_normal), text(row, R.id.storage_manage_state_text));

        row.findViewById(R.id.storage_manage_detail_button).performClick();
        // The detail button opens a dialog, not an Activity, so its views are reached through the
        // latest dialog's window.
        View history = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView days = history.findViewById(R.id.storage_details_recycler);
        waitUntil(() -> days.getChildCount() == 2);
        assertEquals("2026.12.02", text(days.getChildAt(0), R.id.storage_details_date_text));
        assertEquals("+ 2.25", text(days.getChildAt(0), R.id.storage_details_amount_cfx));
        assertEquals("2026.12.01", text(days.getChildAt(1), R.id.storage_details_date_text));
    }

    @Test
    public void st4_stakeTheStorageDeposit() {
        State.Account a = walletUser("st4@storage.test");
        State.ColdWallet w = cold(a, "12", "1");
        State.Storage node = storage(a, "waiting");
        ColdWalletFragment cold = coldWallet(a);
        cold.getView().findViewById(R.id.cold_wallet_send_storage).performClick();
        WalletWithdrawalPersonalActivity form = open(WalletWithdrawalPersonalActivity.class);
        form.findViewById(R.id.withdrawal_bottom_withdrawal_text).performClick();
        TokenTransferConfirmActivity confirm = next(TokenTransferConfirmActivity.class);
        confirm.findViewById(R.id.token_confirm_button).performClick();
        // password() types the PIN on the password screen that the confirm button started, and
        // returns its result to the confirm screen, which then starts MarketLoadActivity.
        password(confirm, PIN);
        next(MarketLoadActivity.class);
        open(TokenTransferCompleteActivity.class);

        // 12 CFXT minus the 10 CFXT deposit leaves 2 CFXT. KLAY is expected to drop from 1 to
        // 0.9975, a charge of 0.0025 KLAY for the transfer.
        assertEquals(wei("2"), w.balance.cfxt);
        assertEquals(wei("0.9975"), w.balance.klay);
        assertEquals("activated", node.status);
        // Once staked, paid equals the deposit (both wei("10")) and the node status is
        // "activated".
        assertEquals(node.deposit, node.paid);
    }

    @Test
    public void st5_openStorageInformation() {
        // Playlist "459" must already exist in server.state before any test seeds data. Its title
        // and first video are what the details screen should show.
        State.Playlist info = server.state.playlists.get("459");
        // Opening the storage information link without signing in lands on a playlist details
        // fragment, which find() finds even when it is nested in a child fragment manager.
        MainActivity main = openLink(server.baseUrl() + "storage/information");
        waitUntil(() -> find(main.getSupportFragmentManager(), PlaylistDetailsFragment.class) != null);
        PlaylistDetailsFragment details = find(main.getSupportFragmentManager(), PlaylistDetailsFragment.class);
        // The guide playlist with its videos.
        String title = info.title, first = server.state.contents.get(info.contentIds.get(0)).title;
        waitUntil(() -> details.getView() != null && texts(details.getView()).contains(title) && texts(details.getView()).contains(first));
    }

    // ---- rules these jobs rest on

    /** The input screen's checks: nothing goes out until all is filled; a number in use, a malformed one; under 15. */
    @Test
    public void kycInputChecksAndResultCodes() throws Exception {
        // Another account has already sent documents with +447700900333, so typing that number
        // here, with spaces, must be refused as already in use.
        State.Account other = user("kyc-other@kyc.test", "19900101");
        submitted(other, "+447700900333");
        State.Account a = user("kyc-rules@kyc.test", "19900101");
        KycInputInfoActivity input = inputScreen(signIn(a.email, PW));
        type(input, R.id.last_edit, "Lee");
        type(input, R.id.first_edit, "Min");
        type(input, R.id.phone_edit, "+44 7700 900333");
        // The first confirm comes before the terms box is ticked.
        input.findViewById(R.id.confirm).performClick();
        // The terms box is not ticked: confirm does nothing.
        assertNull(shadowOf(input).getNextStartedActivity());
        input.findViewById(R.id.check_box).performClick();
        input.findViewById(R.id.confirm).performClick();
        waitToast(str(R.string.number_already_use));
        // "+44 12" is too short to be a number. The toast shows the server's error text,
        // INVALID_PHONE_NUMBER, as it is.
        type(input, R.id.phone_edit, "+44 12");
        input.findViewById(R.id.confirm).performClick();
        waitToast("INVALID_PHONE_NUMBER");

        // Under 15 by the account's birthday: the server refuses the documents.
        State.Account young = user("kyc-young@kyc.test", "20200101");
        KycUploadFacePictureActivity face = faceScreen(signIn(young.email, PW), "+44 7700 900444");
        face.findViewById(R.id.confirm).performClick();
        waitToast(str(R.string.must_be_fifteen_more));
        // kyc_status stays at -1, so nothing was stored for this account.
        assertEquals(-1, young.kyc_status);
        assertFalse(face.isFinishing());
    }

    /** Signed out, the sign-in screen comes first and the check runs as it closes; a used or wrong link (-317) fails. */
    @Test
    public void storageAgreementLinkBranches() {
        // Signed out: the link opens SignActivity with the mail token as its "token" extra. The
        // check runs only after that screen is left and destroyed, and then StorageAgreeActivity
        // shows success.
        State.Account out = user("st2-out@storage.test", "19900101");
        State.Storage first = storage(out, "email_confirm");
        openLink(agreementLink(out, first.email_token));
        Intent signRequest = started(SignActivity.class);
        assertEquals(first.email_token, signRequest.getStringExtra("token"));
        // SignActivity is built by hand from the recorded Intent, because Robolectric does not
        // start Activities that the app asks for.
        ActivityController<SignActivity> sign = Robolectric.buildActivity(SignActivity.class, signRequest).setup();
        sign.get().onBackPressed();
        // Pausing, stopping and destroying the sign-in screen is what sends the token to be
        // checked.
        sign.pause().stop().destroy();
        assertEquals(str(R.string.storage_agree_complete), text(open(StorageAgreeActivity.class), R.id.storage_agree_title));
        assertEquals("waiting", first.status);

        State.Account a = user("st2-rules@storage.test", "19900101");
        State.Storage node = storage(a, "email_confirm");
        String token = node.email_token;
        signIn(a.email, PW);
        // A token that does not match gives the failure title and the time-over text, and the node
        // stays in "email_confirm".
        openLink(agreementLink(a, "not-" + token));
        StorageAgreeActivity agree = open(StorageAgreeActivity.class);
        assertEquals(str(R.string.email_verify_fail), text(agree, R.id.storage_agree_title));
        assertEquals(str(R.string.email_time_over), text(agree, R.id.storage_agree_content_text));
        assertEquals("email_confirm", node.status);

        openLink(agreementLink(a, token));
        assertEquals(str(R.string.storage_agree_complete), text(open(StorageAgreeActivity.class), R.id.storage_agree_title));
        // The second use of the right token also fails, because the node is no longer waiting for
        // mail confirmation.
        openLink(agreementLink(a, token));
        assertEquals(str(R.string.email_verify_fail), text(open(StorageAgreeActivity.class), R.id.storage_agree_title));
    }

    /** Staking needs a node that waits for its deposit and enough CFXT, in the wallet screen and on the server. */
    @Test
    public void stakingChecks() {
        // Three cases: no waiting node at all gives a not-found dialog; a balance that drops while
        // the transfer is confirmed makes the server refuse; too little CFXT is refused in the
        // wallet screen before any screen opens.
        State.Account a = walletUser("st4-rules@storage.test");
        // 10 CFXT is exactly the deposit, so the wallet screen lets the transfer through once a
        // node exists.
        State.ColdWallet w = cold(a, "10", "1");
        View send = coldWallet(a).getView().findViewById(R.id.cold_wallet_send_storage);
        send.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(str(R.string.error_not_found)));
        ShadowDialog.getLatestDialog().dismiss();

        State.Storage node = storage(a, "waiting");
        // The same send view is tapped a second time, so the test waits out the click guard first.
        pause();
        send.performClick();
        WalletWithdrawalPersonalActivity form = open(WalletWithdrawalPersonalActivity.class);
        form.findViewById(R.id.withdrawal_bottom_withdrawal_text).performClick();
        TokenTransferConfirmActivity confirm = next(TokenTransferConfirmActivity.class);
        confirm.findViewById(R.id.token_confirm_button).performClick();
        password(confirm, PIN);
        // The CFXT left the personal wallet in the meantime: the server refuses (-703) and says why.
        w.balance.cfxt = wei("4");
        MarketLoadActivity load = next(MarketLoadActivity.class);
        // The loading screen finishes on failure, and the error dialog then shows
        // INSUFFICIENT_BALANCE. Balance and node status are unchanged.
        waitUntil(load::isFinishing);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("INSUFFICIENT_BALANCE"));
        assertEquals(wei("4"), w.balance.cfxt);
        assertEquals("waiting", node.status);

        State.Account poor = walletUser("st4-poor@storage.test");
        // 3 CFXT is below the 10 CFXT deposit, so a toast stops the transfer in the wallet screen.
        cold(poor, "3", "1");
        storage(poor, "waiting");
        coldWallet(poor).getView().findViewById(R.id.cold_wallet_send_storage).performClick();
        waitToast(str(R.string.cfxt_balance_low));
    }

    // ---- steps

    /** An account as sign-up makes it, its e-mail verified, born on that day, a man. */
    State.Account user(String email, String birthday) {
        // account() creates the record as sign-up would, with the shared PW. The fields set below
        // are what the app checks after sign-in.
        State.Account a = account(email, PW);
        synchronized (server.state) {
            a.verified = true;
            a.gender = 2;
            a.birthday = birthday;
        }
        return a;
    }

    /** An account past the wallet gates: phone, KYC and a wallet password. */
    State.Account walletUser(String email) {
        State.Account a = user(email, "19900101");
        synchronized (server.state) {
            // Phone registered, KYC status 1 (accepted, as these tests use it) and a PIN set: the
            // gates the wallet screens check before showing.
            a.is_reg_phone = a.pin = true;
            a.kyc_status = 1;
            a.pinType = "string";
            // setPin stores PIN in whatever form the server compares when password() sends it.
            a.setPin(PIN);
        }
        return a;
    }

    /** A personal wallet holding that much CFXT and KLAY. */
    State.ColdWallet cold(State.Account a, String cfxt, String klay) {
        State.ColdWallet w = new State.ColdWallet();
        w.wallet_type = "klaytn";
        // A 64-hex-digit key derived from the account id: "cd", then the id, then zeros, cut to 64
        // characters. With id 7 this is "0xcd7" followed by 61 zeros.
        w.privateKey = "0x" + ("cd" + a.account_id + "0".repeat(64)).substring(0, 64);
        // The address follows the same pattern with "ab" and 40 characters, so each account's
        // wallet gets its own address.
        w.address = "0x" + ("ab" + a.account_id + "0".repeat(40)).substring(0, 40);
        w.status = 1;
        // Balances are stored in wei, so cold(a, "12", "1") stores 12 and 1 each shifted 18
        // decimal places.
        w.balance.cfxt = wei(cfxt);
        w.balance.klay = wei(klay);
        synchronized (server.state) {
            a.coldWallets.add(w);
        }
        return w;
    }

    /** A storage node of the account, as its node software registers it (deposit 10 CFXT). */
    State.Storage storage(State.Account a, String status) {
        State.Storage x = new State.Storage();
        synchronized (server.state) {
            // nextId() hands out a new id, so node ids differ within one server.state, and the api
            // key and email token are built from that id.
            x.storage_id = "node-" + server.state.nextId();
            x.api_key = "key-" + x.storage_id;
            x.ip_address = "127.0.0.1";
            x.ip_port = "5001";
            x.storage_size = "500";
            // Every node made here asks for a 10 CFXT deposit and has paid nothing. Staking tests
            // compare paid with this deposit.
            x.deposit = wei("10");
            x.paid = "0";
            x.created = String.valueOf(System.currentTimeMillis() / 1000);
            x.status = status;
            // activated is true only for the "activated" status. Other statuses leave it false.
            x.activated = status.equals("activated");
            x.size_available = "300";
            x.cur_traffic = "0";
            // Only a node waiting for mail confirmation gets an email_token, which agreementLink()
            // puts into the link.
            if (status.equals("email_confirm")) x.email_token = "tok" + x.storage_id;
            a.storages.add(x);
        }
        return x;
    }

    /** The account's documents, sent and under review. */
    void submitted(State.Account a, String phone) {
        synchronized (server.state) {
            // Replaces any earlier request on the account. The phone set here is what the
            // duplicate-number check in the input tests finds.
            a.kyc = new State.KycRequest();
            a.kyc.auth_type = "passport";
            a.kyc.phone = phone;
            a.kyc_status = 0;
        }
    }

    /** A ready video, published to storage nodes or not. */
    State.Content content(String title, String onStorage) {
        State.Content c = new State.Content();
        synchronized (server.state) {
            // The video is attached to the first channel in server.state, so at least one channel
            // must already exist.
            State.Channel ch = server.state.channels.values().iterator().next();
            c.content_id = server.state.nextId();
            c.channel_id = ch.channel_id;
            c.account_id = ch.account_id;
            c.title = title;
            c.thumb_img = "t" + c.content_id + ".png";
            c.filename = "v" + c.content_id;
            c.created = c.modified = String.valueOf(System.currentTimeMillis() / 1000);
            // convert_status "Y" marks the video as converted and ready. storage_publish_status is
            // the "Y" or "N" passed in, which decides the storage list.
            c.convert_status = "Y";
            c.storage_publish_status = onStorage;
            server.state.contents.put(c.content_id, c);
        }
        return c;
    }

    String agreementLink(State.Account a, String token) {
        // The email is Uri-encoded, so "@" becomes "%40". The token is added as it is, so a token
        // must not need encoding.
        return server.baseUrl() + "storage/registCheck?email=" + Uri.encode(a.email) + "&email_token=" + token;
    }

    static MainActivity openLink(String link) {
        // The Intent carries only the data Uri, with no action or component, so launch() decides
        // which Activity receives it.
        return launch(new Intent().setData(Uri.parse(link)));
    }

    /** The Profile tab of the signed-in app. */
    static MainProfileFragment profile(MainActivity main) {
        // Clicking the Profile tab adds the fragment. The wait covers both the fragment being
        // found and its view existing, since callers use getView() at once.
        main.findViewById(R.id.main_profile_linear).performClick();
        waitUntil(() -> find(main.getSupportFragmentManager(), MainProfileFragment.class) != null
                && find(main.getSupportFragmentManager(), MainProfileFragment.class).getView() != null);
        return find(main.getSupportFragmentManager(), MainProfileFragment.class);
    }

    /** The Profile menu's storage entry that shows (its place depends on the account's items). */
    static View storageMenu(MainProfileFragment profile) {
        // Which of the four storage entries shows depends on the account's items and whether it
        // has nodes. They are tried in this order and the first shown one is returned.
        for (int id : new int[]{R.id.profile_menu_storage_layout, R.id.profile_menu_none_storage_layout,
                R.id.profile_non_item_menu_storage_layout, R.id.profile_non_item_menu_none_storage_layout}) {
            View v = profile.getView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        // Fails the test if none of the four entries shows, rather than returning a hidden view.
        throw new AssertionError("no storage menu shows");
    }

    /** Profile → wallet card → the personal wallet tab, loaded. */
    ColdWalletFragment coldWallet(State.Account a) {
        MainActivity main = signIn(a.email, PW);
        // The app writes WALLET_PASSWORD to preferences once it knows a wallet password is set.
        // The Profile wallet card is tapped only after that.
        waitUntil(() -> CM.get().pref.getBoolean("WALLET_PASSWORD", false));
        profile(main).getView().findViewById(R.id.profile_wallet_layout).performClick();
        MainWalletActivity wallet = open(MainWalletActivity.class);
        // The cold wallet tab is ready when its fragment has a view and the loading indicator is
        // GONE, so balances have been loaded.
        waitUntil(() -> find(wallet.getSupportFragmentManager(), ColdWalletFragment.class) != null
                && find(wallet.getSupportFragmentManager(), ColdWalletFragment.class).getView() != null
                && find(wallet.getSupportFragmentManager(), ColdWalletFragment.class).getView().findViewById(R.id.cold_wallet_loading).getVisibility() == View.GONE);
        return find(wallet.getSupportFragmentManager(), ColdWalletFragment.class);
    }

    /** K1 from the Profile's verify badge through nation, document type, to the filled-in input screen. */
    KycInputInfoActivity inputScreen(MainActivity main) {
        TextView badge = profile(main).getView().findViewById(R.id.profile_kyc_verification);
        // Never checked: the badge asks to verify.
        assertEquals(str(R.string.authenticate), badge.getText().toString());
        badge.performClick();
        open(StartKycActivity.class).findViewById(R.id.start_kyc_confirm_button).performClick();
        open(SelectKycNationActivity.class).findViewById(R.id.select_kyc_confirm_button).performClick();
        open(SelectKycTypeActivity.class).findViewById(R.id.select_kyc_type_id_card_layout).performClick();
        return open(KycInputInfoActivity.class);
    }

    /** The input screen filled and checked, the card picked: the face picture screen with the face picked. */
    KycUploadFacePictureActivity faceScreen(MainActivity main, String phone) throws Exception {
        // Fills both names and the given phone, ticks the terms box and confirms, then goes
        // through the card screen to the face screen, checking on the way that confirm with no
        // picture starts nothing.
        KycInputInfoActivity input = inputScreen(main);
        type(input, R.id.last_edit, "Lee");
        type(input, R.id.first_edit, "Min");
        type(input, R.id.phone_edit, phone);
        input.findViewById(R.id.check_box).performClick();
        input.findViewById(R.id.confirm).performClick();
        KycUploadPictureActivity card = next(KycUploadPictureActivity.class);
        card.findViewById(R.id.confirm).performClick();
        // No picture yet: confirm does nothing.
        assertNull(shadowOf(card).getNextStartedActivity());
        // The card is picked only after the empty confirm above, so that confirm is the one that
        // starts nothing.
        pick(card, "card.png");
        card.findViewById(R.id.confirm).performClick();
        KycUploadFacePictureActivity face = next(KycUploadFacePictureActivity.class);
        pick(face, "face.png");
        return face;
    }

    /** Taps the picture box: the permission is found given, and the gallery hands back the picked image. */
    static void pick(Activity screen, String name) throws Exception {
        // Tapping the image box first runs the permission check, then starts an ACTION_PICK
        // Intent. The result is sent back by hand with the Gallery Uri, since no real gallery app
        // runs.
        screen.findViewById(R.id.image_layout).performClick();
        open(TedPermissionActivity.class);
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Gallery.image(name)));
        // The preview becomes visible only after the app has loaded the image from the returned
        // Uri.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.upload_image_view).getVisibility());
    }

    /** Opens the next Activity of that class the app started, keeping its Intent in request. */
    <T extends Activity> T next(Class<T> type) {
        // started() returns the Intent the app last asked to start for that class. It is kept in
        // request before the screen is built, so password() and k1 can use it.
        request = started(type);
        // setup() runs create, start and resume, so the returned screen is ready for clicks.
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /** The password step: the wallet password on the InputPasswordActivity the caller started. */
    void password(Activity caller, String pin) {
        // The password screen is built from the caller's recorded Intent, so request now holds
        // that Intent, and it is used below to hand the result back.
        InputPasswordActivity step = next(InputPasswordActivity.class);
        ((EditText) step.findViewById(R.id.input_password_edit)).setText(pin);
        step.findViewById(R.id.protect_wallet_confirm).performClick();
        waitUntil(step::isFinishing);
        // Screens built separately get no results from each other, so the password screen's result
        // code and data are sent to the caller as a reply to the request that started it.
        shadowOf(caller).receiveResult(request, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
    }

    /** Lets a second tap on the same view pass the single-click guard. */
    static void pause() {
        // Waits until just over 1.1 seconds of wall-clock time have passed, polling through
        // waitUntil.
        long end = System.currentTimeMillis() + 1100;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth-first: each fragment is tested before its children, and the first match is
        // returned.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Only added fragments are searched inside, so a fragment that is not attached is
            // never asked for its child manager.
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        // null when no fragment of that type is in the tree. Callers wait on that before using the
        // result.
        return null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws a ClassCastException if the view is not a TextView, and a NullPointerException if
        // the id is not found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String wei(String ether) {
        // Shifts the decimal point 18 places: "2.25" becomes 2250000000000000000.
        // toBigIntegerExact throws an ArithmeticException if more than 18 decimal places are
        // given.
        return new BigDecimal(ether).movePointRight(18).toBigIntegerExact().toString();
    }

    /** A gallery app's provider: each picked image is a PNG file it hands out by content Uri. */
    public static class Gallery extends ContentProvider {
        static Uri image(String name) throws Exception {
            // Each image is a 64 by 48 bitmap filled with one colour taken from the name's hash.
            // OR-ing in 0xff000000 sets alpha to full, so the fill is opaque.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(name.hashCode() | 0xff000000);
            // The PNG is written to the file that file(name) names, and the tests read that same
            // file to compare against what the server stored.
            try (FileOutputStream out = new FileOutputStream(file(name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return Uri.parse("content://kycgallery/" + name);
        }

        static File file(String name) {
            // Files live in the app's files directory with a "gallery-" prefix, so "card.png"
            // becomes "gallery-card.png".
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery-" + name);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns one row. Each requested column holds the image name, except MediaStore DATA,
            // which holds the file's absolute path, so a caller that reads a path finds the
            // written PNG.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? file(uri.getLastPathSegment()).getAbsolutePath() : uri.getLastPathSegment();
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the file named by the Uri's last segment, read-only. A name that image() never
            // wrote gives a FileNotFoundException.
            return ParcelFileDescriptor.open(file(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Gallery only serves images, so it rejects writes.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}

/*
 * Drives the app under Robolectric through the wallet jobs end to end, against a stub server whose
 * State each test seeds directly and then reads back. Accounts and personal wallets are built in
 * State, and the UI is driven by clicks and typing. After each flow, the test asserts on the texts
 * shown and on the balances the server now holds. A screen started for a result is built from the
 * Intent its caller started (next), then its result is replayed into the caller (handBack), so
 * steps such as the password screen must run in the app's own order. The last tests pin the
 * wei/ether and ExDecimal text conversions digit by digit.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.*;
import com.drarolia.player.Dialog.DialogKyc;
import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Fragment.HotWalletFragment;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.ExDecimal;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.client.android.Intents;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.State;

/** Wallet and token jobs W1-W11: from the Profile tab's wallet entry to the server's balances and history. */
public class WalletJobsTest extends AppCase {
    /**
     * PW is the sign-in password handed to account and signIn. PIN is the wallet password stored
     * with setPin and typed on every password step; the wrong-password test relies on it differing
     * from "not-the-pin".
     */
    static final String PW = "wallet-pw1", PIN = "wallet-pin1";
    /** The request Intent of the Activity that next() opened last, to hand its result back. */
    Intent request;

    /** Wei text of an ether amount. */
    static String wei(String ether) {
        // movePointRight(18) scales ether to wei, and toBigIntegerExact throws ArithmeticException
        // if the text has more than 18 decimals, so every test amount must fit in whole wei. For
        // example, "94.9" becomes 94900000000000000000.
        return new BigDecimal(ether).movePointRight(18).toBigIntegerExact().toString();
    }

    /** An account past the wallet gates: verified e-mail, phone, KYC and a wallet password. */
    State.Account user(String email, String cfx, String cfxt) {
        State.Account a = account(email, PW);
        // The chained assignment sets all three flags to true; the gate tests turn single ones
        // back off after this call.
        a.verified = a.is_reg_phone = a.pin = true;
        // 1 passes the KYC gate; walletGates sets it to 0 to hit the KYC dialog.
        a.kyc_status = 1;
        a.pinType = "string";
        a.setPin(PIN);
        // Index 0 is the CFX wallet and index 1 the CFXT wallet, as the conversion in w4 moves
        // value from the first to the second.
        a.wallets.get(0).balance = wei(cfx);
        a.wallets.get(1).balance = wei(cfxt);
        return a;
    }

    /** A personal wallet as the chain holds it (status 1: new, 0: old). */
    State.ColdWallet cold(State.Account a, int status, String cfxt, String klay) {
        State.ColdWallet w = new State.ColdWallet();
        w.wallet_type = "klaytn";
        // %064x zero-pads, so the key is always 0x plus 64 hex digits even when the random 256-bit
        // value is small.
        w.privateKey = String.format("0x%064x", new BigInteger(256, new Random()));
        // The address is 0x plus the first 40 hex digits of the key, so a key always maps to the
        // same address, which w7 compares after importing by key.
        w.address = "0x" + w.privateKey.substring(2, 42);
        w.status = status;
        w.balance.cfxt = wei(cfxt);
        w.balance.klay = wei(klay);
        // Appended, not replaced, so a test can add several wallets; the tests read index 0.
        a.coldWallets.add(w);
        return w;
    }

    /** Signs in and opens the Profile tab, as the wallet jobs start. */
    MainProfileFragment profile(State.Account a) {
        MainActivity main = signIn(a.email, PW);
        // Waits until the app's stored WALLET_PASSWORD flag equals the account's pin flag, so the
        // signed-in account data is in the preferences before the tab is used.
        waitUntil(() -> CM.get().pref.getBoolean("WALLET_PASSWORD", false) == a.pin);
        click(main, R.id.main_profile_linear);
        // The fragment can be attached before its view exists, so both are checked before its
        // views are searched.
        waitUntil(() -> fragment(main, MainProfileFragment.class) != null && fragment(main, MainProfileFragment.class).getView() != null);
        return fragment(main, MainProfileFragment.class);
    }

    /** Profile → wallet card → MainWalletActivity, with both tabs loaded. */
    MainWalletActivity wallet(State.Account a) {
        profile(a).getView().findViewById(R.id.profile_wallet_layout).performClick();
        MainWalletActivity wallet = open(MainWalletActivity.class);
        // Both loading views gone means both tabs have finished loading, so the amount assertions
        // that follow do not race the requests.
        waitUntil(() -> view(wallet, HotWalletFragment.class, R.id.hot_wallet_loading).getVisibility() == View.GONE
                && view(wallet, ColdWalletFragment.class, R.id.cold_wallet_loading).getVisibility() == View.GONE);
        return wallet;
    }

    /**
     * Returns the first fragment of that class held by the activity's support fragment manager, or
     * null. Fragments nested in other fragments' child managers are not searched.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static View view(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        // Throws NullPointerException if the fragment is absent or its view is not yet created;
        // callers go through wallet() first, which waits for both tabs.
        return fragment(activity, type).getView().findViewById(id);
    }

    /** Opens the next Activity of that class the app started, keeping its Intent in request. */
    <T extends Activity> T next(Class<T> type) {
        // The Intent is kept so handBack can deliver the result against the same request. A later
        // next call overwrites it, so handBack must run before the next child is opened.
        request = started(type);
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /** Hands the result of the finished child back to the screen that started it for a result. */
    static void handBack(Activity caller, Intent request, Activity child) {
        // Waiting until the child is finishing makes its result code and result Intent final
        // before they are read.
        waitUntil(child::isFinishing);
        // Replays the child's result into the caller's onActivityResult, matched by the request
        // Intent it started.
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The password step: the wallet password on the InputPasswordActivity the caller started. */
    void password(Activity caller, String pin) {
        InputPasswordActivity step = next(InputPasswordActivity.class);
        ((EditText) step.findViewById(R.id.input_password_edit)).setText(pin);
        click(step, R.id.protect_wallet_confirm);
        // Relies on request still holding the Intent that next set on the first line of this
        // method.
        handBack(caller, request, step);
    }

    /** A second tap on the same button, after the 1 s in which OnSingleClickListener drops it. */
    static void again(View button) {
        // The extra 100 ms puts the virtual clock strictly past the 1 s window. Without it, the
        // second tap in the same virtual instant would be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        button.performClick();
    }

    static View root(Activity activity) {
        // The decor view covers the whole window, so text lookups from it find views in any part
        // of the layout.
        return activity.getWindow().getDecorView();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void tap(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        view(activity, type, id).performClick();
    }

    static String text(View root, int id) {
        // Casting to TextView also covers EditText fields, so typed amounts can be read back (as
        // in w3).
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- the jobs

    @Test
    public void w1_seeBalances() {
        State.Account a = user("w1@example.com", "1234.5678", "20");
        cold(a, 1, "3.25", "0.5");
        MainWalletActivity wallet = wallet(a);

        View hot = fragment(wallet, HotWalletFragment.class).getView();
        // 1234.5678 is split into a grouped integer part with the point, "1,234.", and a fraction
        // part, "5678".
        assertEquals("1,234.", text(hot, R.id.hot_wallet_cfx_asset_amount_front));
        assertEquals("5678", text(hot, R.id.hot_wallet_cfx_asset_amount_back));
        // A whole amount shows only the integer part, with no trailing point.
        assertEquals("20", text(hot, R.id.hot_wallet_cfxt_asset_amount_front));
        View cold = fragment(wallet, ColdWalletFragment.class).getView();
        // The personal wallet's CFXT fills the cfx views and its KLAY fills the eth views; 3.25
        // shows as "3." and "25", and 0.5 as "0." and "5".
        assertEquals("3.", text(cold, R.id.cold_wallet_cfx_asset_amount_front));
        assertEquals("25", text(cold, R.id.cold_wallet_cfx_asset_amount_back));
        assertEquals("0.", text(cold, R.id.cold_wallet_eth_asset_amount_front));
        assertEquals("5", text(cold, R.id.cold_wallet_eth_asset_amount_back));
        // The preferences keep the raw wei text, not the formatted amount.
        assertEquals(wei("1234.5678"), CM.get().pref.getString("HOT_CFX", ""));
        assertEquals(wei("3.25"), CM.get().pref.getString("COLD_CFXT", ""));
    }

    @Test
    public void w2_receiveCoins() throws Exception {
        State.Account a = user("w2@example.com", "0", "0");
        State.ColdWallet w = cold(a, 1, "0", "0");
        MainWalletActivity wallet = wallet(a);

        // Platform wallet: the CFX deposit address.
        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_receive_cfx);
        WalletDepositActivity hot = open(WalletDepositActivity.class);
        assertEquals(a.wallets.get(0).address, text(root(hot), R.id.wallet_deposit_cfx_address_text));

        // Personal wallet: its address as text and as a QR code, which a scanner reads back.
        tap(wallet, ColdWalletFragment.class, R.id.cold_wallet_receive_cfxt_eth);
        WalletDepositActivity deposit = open(WalletDepositActivity.class);
        assertEquals(w.address, text(root(deposit), R.id.wallet_deposit_address_text));
        // The casts assume the deposit screen put a BitmapDrawable in the QR view.
        Bitmap qr = ((BitmapDrawable) ((ImageView) deposit.findViewById(R.id.wallet_deposit_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // PURE_BARCODE tells the reader that the image holds only the code, with no surrounding
        // scene.
        assertEquals(w.address, new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

        // Tapping the address row copies the address, which is then read back from the system
        // clipboard.
        click(deposit, R.id.wallet_deposit_address_relative);
        ClipboardManager clipboard = (ClipboardManager) deposit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(w.address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void w3_sendCfx() {
        State.Account a = user("w3@example.com", "100", "0");
        State.Account to = user("w3-to@example.com", "1", "0");
        MainWalletActivity wallet = wallet(a);

        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_send_cfx);
        WalletWithdrawalActivity form = open(WalletWithdrawalActivity.class);
        type(form, R.id.wallet_withdrawal_receiving_edit, to.wallets.get(0).address);
        // More than the balance: the amount becomes the balance less the fee, the total the balance.
        type(form, R.id.wallet_withdrawal_amount_edit, "500");
        // 500 exceeds the 100 CFX balance, so the field becomes 100 − 0.1 fee = 99.9, and the
        // total shows 100.
        assertEquals("99.9", text(root(form), R.id.wallet_withdrawal_amount_edit));
        assertEquals("100", text(root(form), R.id.wallet_withdrawal_amount_text));
        type(form, R.id.wallet_withdrawal_amount_edit, "5");
        click(form, R.id.wallet_withdrawal_bottom_withdrawal_text);
        WalletConfirmActivity confirm = next(WalletConfirmActivity.class);
        // 5 CFX plus the 0.1 CFX fee gives the total 5.1.
        assertEquals("5.1 CFX", text(root(confirm), R.id.wallet_confirm_total));
        click(confirm, R.id.wallet_confirm_button);
        // Confirming starts the password screen for a result, so the password step must follow the
        // confirm click.
        password(confirm, PIN);

        TokenTransferCompleteActivity done = open(TokenTransferCompleteActivity.class);
        assertTrue(texts(root(done)).contains(to.wallets.get(0).address));
        // 5 CFX and the 0.1 CFX fee leave the sender; the receiver gets 5.
        assertEquals(wei("94.9"), a.wallets.get(0).balance);
        assertEquals(wei("6"), to.wallets.get(0).balance);
    }

    /** TokenTransferActivity → apply (amount) → confirm → password → MarketLoadActivity → complete. */
    TokenTransferCompleteActivity transfer(String amount) {
        TokenTransferActivity state = open(TokenTransferActivity.class);
        click(state, R.id.transfer_token_button);
        TokenTransferApplyActivity apply = next(TokenTransferApplyActivity.class);
        type(apply, R.id.token_transfer_amount, amount);
        click(apply, R.id.transfer_token_button);
        TokenTransferConfirmActivity confirm = next(TokenTransferConfirmActivity.class);
        click(confirm, R.id.token_confirm_button);
        password(confirm, PIN);
        // The loading screen must be built from its Intent and set up before the completion screen
        // appears; its instance is not used.
        next(MarketLoadActivity.class);
        return open(TokenTransferCompleteActivity.class);
    }

    @Test
    public void w4_convertCfxToCfxt() {
        State.Account a = user("w4@example.com", "100", "0");
        MainWalletActivity wallet = wallet(a);

        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_transfer_cfx);
        TokenTransferCompleteActivity done = transfer("22.5");
        // 22.5 CFX become 22.5 CFXT less the 1% fee; 77.5 CFX stay.
        List<String> shown = texts(root(done));
        // 22.5 × 1% = 0.225 fee, and 22.5 − 0.225 = 22.275, shown with nine decimals.
        assertTrue(shown.toString(), shown.contains("0.225") && shown.contains("22.275000000"));
        // 100 − 22.5 = 77.5 CFX stay; the CFXT wallet goes from 0 to 22.275.
        assertEquals(wei("77.5"), a.wallets.get(0).balance);
        assertEquals(wei("22.275"), a.wallets.get(1).balance);
    }

    @Test
    public void w5_withdrawCfxtToPersonalWallet() {
        State.Account a = user("w5@example.com", "0", "30");
        State.ColdWallet w = cold(a, 1, "1", "0");
        MainWalletActivity wallet = wallet(a);

        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_withdraw_cfxt);
        TokenTransferCompleteActivity done = transfer("20");
        // 20 CFXT leave the platform wallet; the personal wallet gets them less the 2% fee.
        List<String> shown = texts(root(done));
        // 20 × 2% = 0.4 fee, and 20 − 0.4 = 19.6, shown with eight decimals.
        assertTrue(shown.contains("0.4") && shown.contains("19.60000000"));
        assertEquals(wei("10"), a.wallets.get(1).balance);
        // The platform wallet goes from 30 to 10; the personal wallet goes from 1 to 1 + 19.6 =
        // 20.6.
        assertEquals(wei("20.6"), w.balance.cfxt);
    }

    /** Personal tab "make wallet" → SelectWalletActivity (create or load) → ConfirmWalletActivity → confirm. */
    void choose(MainWalletActivity wallet, int choice) {
        tap(wallet, ColdWalletFragment.class, R.id.cold_wallet_make_wallet);
        // choice is the id of the create or load layout on SelectWalletActivity.
        click(open(SelectWalletActivity.class), choice);
        click(next(ConfirmWalletActivity.class), R.id.confirm_wallet_confirm_button);
    }

    @Test
    public void w6_createPersonalWallet() {
        State.Account a = user("w6@example.com", "0", "0");
        MainWalletActivity wallet = wallet(a);

        choose(wallet, R.id.select_wallet_new_layout);
        CheckWalletActivity check = next(CheckWalletActivity.class);
        click(check, R.id.check_wallet_confirm_button);
        password(check, PIN);

        CreateWalletCompleteActivity done = open(CreateWalletCompleteActivity.class);
        assertEquals(1, a.coldWallets.size());
        assertEquals(a.coldWallets.get(0).privateKey, text(root(done), R.id.create_complete_wallet_address));
        assertTrue(CM.get().pref.getBoolean("NEW_WALLET", false));
        // The personal tab now shows the new wallet.
        waitUntil(() -> view(wallet, ColdWalletFragment.class, R.id.cold_wallet_main_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void w7_importWalletByPrivateKey() {
        // The wallet belongs to another account; only its key is typed, so the assertion below
        // shows that the server attached the wallet with that address to a.
        State.ColdWallet held = cold(user("w7-old@example.com", "0", "0"), 1, "8", "1");
        State.Account a = user("w7@example.com", "0", "0");
        MainWalletActivity wallet = wallet(a);

        choose(wallet, R.id.select_wallet_load_layout);
        LoadWalletActivity load = next(LoadWalletActivity.class);
        type(load, R.id.load_wallet_private_key_edit, held.privateKey);
        click(load, R.id.load_wallet_confirm_button);
        password(load, PIN);

        open(CompleteWalletActivity.class);
        // The key brings its wallet with what it holds.
        assertEquals(held.address, a.coldWallets.get(0).address);
        View cold = fragment(wallet, ColdWalletFragment.class).getView();
        // The imported 8 CFXT is a whole amount, so it shows as "8" with no point.
        waitUntil(() -> text(cold, R.id.cold_wallet_cfx_asset_amount_front).equals("8"));
    }

    @Test
    public void w8_upgradeOldPersonalWallet() {
        State.Account a = user("w8@example.com", "0", "0");
        // Status 0 marks the wallet as old, which sends the profile card into the upgrade flow.
        State.ColdWallet old = cold(a, 0, "7", "0.5");
        MainProfileFragment profile = profile(a);
        // The tap below must wait for the COLD_WALLET flag; after it, the wallet card opens
        // ConfirmWalletActivity rather than the wallet screen.
        waitUntil(() -> CM.get().pref.getBoolean("COLD_WALLET", false));

        profile.getView().findViewById(R.id.profile_wallet_layout).performClick();
        ConfirmWalletActivity confirm = open(ConfirmWalletActivity.class);
        click(confirm, R.id.confirm_wallet_confirm_button);
        CheckWalletActivity check = next(CheckWalletActivity.class);
        click(check, R.id.check_wallet_confirm_button);
        password(check, PIN);
        next(WalletLoadActivity.class);

        CreateWalletCompleteActivity done = open(CreateWalletCompleteActivity.class);
        State.ColdWallet now = a.coldWallets.get(0);
        // The replacement wallet has status 1, a new address, and the old wallet's 7 CFXT carried
        // over.
        assertEquals(1, now.status);
        assertTrue(!now.address.equals(old.address));
        assertEquals(now.privateKey, text(root(done), R.id.create_complete_wallet_address));
        assertEquals(wei("7"), now.balance.cfxt);
        assertTrue(CM.get().pref.getBoolean("NEW_WALLET", false));
    }

    @Test
    public void w9_withdrawFromPersonalWallet() {
        State.Account a = user("w9@example.com", "0", "0");
        State.ColdWallet w = cold(a, 1, "10", "1");
        State.ColdWallet to = cold(user("w9-to@example.com", "0", "0"), 1, "0", "0");
        MainWalletActivity wallet = wallet(a);

        tap(wallet, ColdWalletFragment.class, R.id.cold_wallet_send_coin);
        WalletWithdrawalPersonalActivity form = open(WalletWithdrawalPersonalActivity.class);
        // Waits for the gas fee the form loads, so the steps below run on a fully loaded form.
        waitUntil(() -> text(root(form), R.id.withdrawal_personal_fee_text).equals("0.0025 KLAY"));
        click(form, R.id.withdrawal_personal_category_layout);
        // Opens the category bottom sheet and picks the CFXT row by its text.
        pick("CFXT");
        // The address comes from the QR scanner, once the camera is allowed.
        scan(form, to.address);
        type(form, R.id.withdrawal_amount_edit, "4");
        click(form, R.id.withdrawal_bottom_withdrawal_text);
        TokenTransferConfirmActivity confirm = next(TokenTransferConfirmActivity.class);
        click(confirm, R.id.token_confirm_button);
        password(confirm, PIN);
        next(MarketLoadActivity.class);

        open(TokenTransferCompleteActivity.class);
        // 4 CFXT move; the 0.0025 KLAY gas is paid from the sender's KLAY.
        assertEquals(wei("6"), w.balance.cfxt);
        assertEquals(wei("0.9975"), w.balance.klay);
        assertEquals(wei("4"), to.balance.cfxt);

        // KLAY from the same form: the amount and the gas leave the wallet.
        click(form, R.id.withdrawal_personal_category_layout);
        pick("KLAY");
        type(form, R.id.withdrawal_amount_edit, "0.5");
        // The same send button was tapped earlier, at the same virtual time, so a plain click
        // would be dropped.
        again(form.findViewById(R.id.withdrawal_bottom_withdrawal_text));
        TokenTransferConfirmActivity klay = next(TokenTransferConfirmActivity.class);
        click(klay, R.id.token_confirm_button);
        password(klay, PIN);
        next(MarketLoadActivity.class);
        open(TokenTransferCompleteActivity.class);
        // 0.9975 − 0.5 − 0.0025 gas = 0.495 KLAY left.
        assertEquals(wei("0.495"), w.balance.klay);
        assertEquals(wei("0.5"), to.balance.klay);
    }

    @Test
    public void w10_viewAndFilterHistory() throws Exception {
        State.Account a = user("w10@example.com", "0", "0");
        State.Account from = user("w10-from@example.com", "10", "0");
        // Another user sends 3 CFX to this wallet.
        assertEquals(200, post(from, "api/wallet/transfer", "market_id=CFX_CFX&pin_code=" + PIN
                + "&to_addr=" + a.wallets.get(0).address + "&quantity=" + wei("3")));
        MainWalletActivity wallet = wallet(a);

        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_platform_list);
        WalletListActivity list = open(WalletListActivity.class);
        // The list first shows its empty layout; the filter below then brings up the incoming row.
        waitUntil(() -> list.findViewById(R.id.wallet_list_empty_layout).getVisibility() == View.VISIBLE);
        click(list, R.id.wallet_list_filter_image);
        WalletSearchActivity search = next(WalletSearchActivity.class);
        click(search, R.id.wallet_category_layout);
        // Picks the incoming-coin category by its string resource rather than a literal, so the
        // match does not depend on the locale.
        pick(search.getString(R.string.input_coin));
        click(search, R.id.wallet_search_button);
        // The search screen's result is replayed into the list, which then reloads with the
        // filter.
        handBack(list, request, search);

        RecyclerView rows = list.findViewById(R.id.wallet_list_recycler_view);
        waitUntil(() -> texts(rows).contains("+ 3"));
        // The filter summary's first text must name the chosen category.
        assertTrue(texts(list.findViewById(R.id.wallet_list_filter_data_text)).get(0).contains(search.getString(R.string.input_coin)));
    }

    @Test
    public void w11_openTokenSwapGuide() {
        State.Account a = user("w11@example.com", "0", "0");
        cold(a, 1, "0", "0");
        MainWalletActivity wallet = wallet(a);

        tap(wallet, ColdWalletFragment.class, R.id.cold_wallet_withdraw_market);
        TradeMarketWithdrawActivity guide = open(TradeMarketWithdrawActivity.class);
        click(guide, R.id.trade_market_confirm_button);
        // Reads the Intent the guide started on confirm, which must be an ACTION_VIEW for the
        // swap_url resource.
        Intent browser = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(guide.getString(R.string.swap_url), browser.getDataString());
    }

    /** Taps the row with that text in the bottom sheet that is showing. */
    static void pick(String label) {
        // A one-element array lets the lambda store the found view for use after the wait.
        View[] row = new View[1];
        // The search is repeated until the latest dialog contains a view with exactly that text,
        // covering a sheet whose rows fill in later.
        waitUntil(() -> (row[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)) != null);
        View v = row[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View root, String label) {
        // A depth-first search in child order that returns the first TextView whose whole text
        // equals label, or null.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        return null;
    }

    /** The scan button: camera permission (granted by the user), then the scanner app hands back the code it read. */
    static void scan(Activity form, String contents) {
        // The camera permission is granted before the tap, so the permission screen the tap starts
        // finds it already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(form, R.id.withdrawal_personal_scanning_image);
        // The permission screen the app started is built and set up so it runs its check, after
        // which the app starts the scanner.
        Robolectric.buildActivity(TedPermissionActivity.class, started(TedPermissionActivity.class)).setup();
        Intent scanner = started(CaptureActivity.class);
        // Delivering RESULT_OK with the scanned text under Intents.Scan.RESULT is how the form
        // receives the address, without running a camera.
        shadowOf(form).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
    }

    /** A form POST to the server as the account's app sends it, answering the HTTP status. */
    int post(State.Account a, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Each call opens a fresh server session for the account and sends its access token as a
        // bearer token.
        c.setRequestProperty("Authorization", "Bearer " + server.accessToken(server.startSession(a, "android", "test")));
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request and waits for the reply.
        return c.getResponseCode();
    }

    // ---- the rules these jobs rest on

    /** The text of the dialog showing now (first text view of a DialogDefault or DialogDefaultOne). */
    static String dialogText() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View one = root.findViewById(R.id.dialog_default_one_text);
        // The one-button text is preferred when present. If neither id exists, getText is called
        // on null and throws NullPointerException.
        return ((TextView) (one != null ? one : root.findViewById(R.id.dialog_default_first_text))).getText().toString();
    }

    @Test
    public void walletGates() {
        // No verified e-mail: the wallet does not open.
        State.Account unverified = user("gate1@example.com", "0", "0");
        // Undoes the verified flag that user() set, leaving the other gates passed.
        unverified.verified = false;
        profile(unverified).getView().findViewById(R.id.profile_wallet_layout).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.need_verify_email), ShadowToast.getTextOfLatestToast());

        // No KYC: sending opens the KYC checklist; no wallet password: the offer to set one.
        State.Account noKyc = user("gate2@example.com", "10", "0");
        noKyc.kyc_status = 0;
        MainWalletActivity wallet = wallet(noKyc);
        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_send_cfx);
        // The KYC checklist is a DialogKyc, shown instead of opening the send form.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogKyc);

        State.Account noPin = user("gate3@example.com", "10", "0");
        // Clearing the pin flag and its type leaves the account with no wallet password, and
        // profile() waits for the stored flag to become false.
        noPin.pin = false;
        noPin.pinType = "";
        MainWalletActivity wallet3 = wallet(noPin);
        tap(wallet3, HotWalletFragment.class, R.id.hot_wallet_transfer_cfx);
        assertEquals(wallet3.getString(R.string.must_need_password_for_wallet), dialogText());
        // Confirming the offer must start ProtectWalletActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
        assertNotNull(started(ProtectWalletActivity.class));
    }

    @Test
    public void sendFormChecksAndWrongPassword() {
        State.Account a = user("send-rules@example.com", "20", "0");
        MainWalletActivity wallet = wallet(a);
        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_send_cfx);
        WalletWithdrawalActivity form = open(WalletWithdrawalActivity.class);
        View send = form.findViewById(R.id.wallet_withdrawal_bottom_withdrawal_text);

        type(form, R.id.wallet_withdrawal_receiving_edit, "0x1234");
        type(form, R.id.wallet_withdrawal_amount_edit, "0");
        // The checks come in order: a zero amount, then the 1 CFX minimum, then the address. Each
        // later check is reached only once the earlier one passes.
        send.performClick();
        assertEquals(form.getString(R.string.can_not_send_zero_coin), ShadowToast.getTextOfLatestToast());
        type(form, R.id.wallet_withdrawal_amount_edit, "0.5");
        // Each retry comes within the 1 s window after the previous tap, so it must go through
        // again().
        again(send);
        assertEquals("Minimum 1 CFX", ShadowToast.getTextOfLatestToast());
        type(form, R.id.wallet_withdrawal_amount_edit, "2");
        again(send);
        assertEquals(form.getString(R.string.please_check_address), ShadowToast.getTextOfLatestToast());
        // More than the balance becomes the balance less the fee.
        type(form, R.id.wallet_withdrawal_amount_edit, "25");
        // 25 exceeds the 20 CFX balance, so the field becomes 20 − 0.1 fee = 19.9.
        assertEquals("19.9", ((EditText) form.findViewById(R.id.wallet_withdrawal_amount_edit)).getText().toString());

        // A wrong wallet password is refused with the code's message, and nothing moves.
        type(form, R.id.wallet_withdrawal_receiving_edit, "0x" + "ab".repeat(20));
        again(send);
        WalletConfirmActivity confirm = next(WalletConfirmActivity.class);
        click(confirm, R.id.wallet_confirm_button);
        InputPasswordActivity step = next(InputPasswordActivity.class);
        type(step, R.id.input_password_edit, "not-the-pin");
        click(step, R.id.protect_wallet_confirm);
        // The refusal arrives as a dialog whose text begins with the incorrect-pin message, with
        // the server's code following it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogText().startsWith(step.getString(R.string.error_incorrect_pin)));
        // The balance still holds the full 20 CFX, so nothing was sent.
        assertEquals(wei("20"), a.wallets.get(0).balance);
    }

    @Test
    public void marketStatesAndLimits() {
        State.Account a = user("market-rules@example.com", "5", "0");
        MainWalletActivity wallet = wallet(a);
        // Below the 10 CFX minimum: the conversion screen offers no apply step.
        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_transfer_cfx);
        TokenTransferActivity state = open(TokenTransferActivity.class);
        click(state, R.id.transfer_token_button);
        // A null next Intent means the button started nothing.
        assertEquals(null, shadowOf(state).getNextStartedActivity());

        // Trading period over (-714) and sending closed (-710): the matching state screens.
        State.Market convert = server.state.markets.get("CFX_CFXT"), send = server.state.markets.get("CFX_CFX");
        String finish = convert.finish_at;
        try {
            // finish_at is in epoch seconds, so this is one minute in the past.
            convert.finish_at = String.valueOf(System.currentTimeMillis() / 1000 - 60);
            send.market_status = "close";
            tap(wallet, HotWalletFragment.class, R.id.hot_wallet_transfer_cfx);
            TokenTransferActivity ended = open(TokenTransferActivity.class);
            // The state screen receives its state as the serializable extra "check".
            assertEquals(CommonEnum.TokenState.C_End, ended.getIntent().getSerializableExtra("check"));
            assertTrue(texts(root(ended)).contains(ended.getString(R.string.next_time_use_cfx_trade)));
            tap(wallet, HotWalletFragment.class, R.id.hot_wallet_send_cfx);
            assertEquals(CommonEnum.TokenState.C_Send_Close, open(TokenTransferActivity.class).getIntent().getSerializableExtra("check"));
        } finally {
            // Restoring the shared server markets in finally keeps later steps and tests on open
            // markets, even when an assertion fails.
            convert.finish_at = finish;
            send.market_status = "open";
        }
        // No personal wallet yet (-721): withdrawing CFXT says to create one first.
        tap(wallet, HotWalletFragment.class, R.id.hot_wallet_withdraw_cfxt);
        waitToast(wallet.getString(R.string.personal_wallet_make_after_use));
    }

    @Test
    public void personalWalletChecks() {
        // Under 19 (-804): no personal wallet.
        State.Account young = user("young@example.com", "0", "0");
        // The birthday is exactly 18 years before today, as yyyyMMdd text (BASIC_ISO_DATE).
        young.birthday = java.time.LocalDate.now().minusYears(18).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        MainWalletActivity wallet = wallet(young);
        tap(wallet, ColdWalletFragment.class, R.id.cold_wallet_make_wallet);
        waitToast(wallet.getString(R.string.possible_over_nineteen));

        // A malformed private key (-100) is refused.
        State.Account a = user("import-rules@example.com", "0", "0");
        MainWalletActivity wallet2 = wallet(a);
        choose(wallet2, R.id.select_wallet_load_layout);
        LoadWalletActivity load = next(LoadWalletActivity.class);
        type(load, R.id.load_wallet_private_key_edit, "not-a-key");
        click(load, R.id.load_wallet_confirm_button);
        // The password step still runs before the malformed key is refused.
        password(load, PIN);
        waitToast(load.getString(R.string.private_key_false));
        // No wallet is stored for the account after the refusal.
        assertTrue(a.coldWallets.isEmpty());

        // The personal withdrawal form: an amount first, then a valid address that is not its own.
        State.Account b = user("cold-rules@example.com", "0", "0");
        State.ColdWallet w = cold(b, 1, "5", "1");
        MainWalletActivity wallet3 = wallet(b);
        tap(wallet3, ColdWalletFragment.class, R.id.cold_wallet_send_coin);
        WalletWithdrawalPersonalActivity form = open(WalletWithdrawalPersonalActivity.class);
        waitUntil(() -> text(root(form), R.id.withdrawal_personal_fee_text).endsWith("KLAY"));
        View send = form.findViewById(R.id.withdrawal_bottom_withdrawal_text);
        // With no amount typed, the amount check comes first, ahead of the address checks.
        send.performClick();
        assertEquals(form.getString(R.string.amount_input), ShadowToast.getTextOfLatestToast());
        click(form, R.id.withdrawal_personal_category_layout);
        pick("CFXT");
        type(form, R.id.withdrawal_amount_edit, "1");
        // Too short to be an address, so it is refused; the wallet's own address is refused next.
        type(form, R.id.withdrawal_personal_receiving_edit, "0x12");
        again(send);
        assertEquals(form.getString(R.string.please_check_address), ShadowToast.getTextOfLatestToast());
        type(form, R.id.withdrawal_personal_receiving_edit, w.address);
        again(send);
        assertEquals(form.getString(R.string.can_not_send_your_wallet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountsAreExactDecimalText() {
        // Wei to ether: cut (not rounded) to the decimals asked, no trailing zeros, no exponent.
        assertEquals("1.5", CommonStatic.WeyToEther("1500000000000000000", 8));
        assertEquals("0.000000000000000001", CommonStatic.WeyToEther("1", 18));
        // 1 wei is 10^-18 ether, which truncated to 8 decimals gives "0".
        assertEquals("0", CommonStatic.WeyToEther("1", 8));
        // Truncation, not rounding: 1.999999999999999999 stays 1.99999999 rather than becoming 2.
        assertEquals("1.99999999", CommonStatic.WeyToEther("1999999999999999999", 8));
        // A 21-digit whole amount prints in full, with no exponent.
        assertEquals("123456789012345678901", CommonStatic.WeyToEther("123456789012345678901000000000000000000", 8));
        assertEquals("0", CommonStatic.WeyToEther("0", 8));
        // Empty and null input both read as zero.
        assertEquals("0", CommonStatic.WeyToEther("", 8));
        assertEquals("0", CommonStatic.WeyToEther(null, 8));
        // Ether to wei: exact to 18 decimals, digits past them cut; round trips keep every digit.
        assertEquals("1500000000000000000", CommonStatic.EtherToWei("1.5"));
        assertEquals("1", CommonStatic.EtherToWei("0.000000000000000001"));
        // The 19th decimal, 9, is cut rather than rounded up, so the result is 1 wei.
        assertEquals("1", CommonStatic.EtherToWei("0.0000000000000000019"));
        assertEquals("0", CommonStatic.EtherToWei("0"));
        assertEquals("12500000000000000000", CommonStatic.EtherToWei("12.500000000000000000"));
        for (String ether : new String[]{"0.1", "94.9", "1234.567890123456789", "99999999999.000000000000000001"})
            assertEquals(new BigDecimal(ether), new BigDecimal(CommonStatic.WeyToEther(CommonStatic.EtherToWei(ether), 18)));
        // ExDecimal: tokens to wei and back, cut and grouped.
        assertEquals("50000000000000000000", new ExDecimal(50).toWei().toString());
        // 1234.5678 tokens are cut to two decimals and grouped, giving "1,234.56".
        assertEquals("1,234.56", new ExDecimal("1234567800000000000000").toKlay(2, true));
        assertEquals("0", new ExDecimal("0").toKlay(18, false));
        assertEquals("0.000000000000000001", new ExDecimal("1").toKlay(18, false));
        // toCurrency groups the thousands of a whole number.
        assertEquals("100,000", new ExDecimal("100000").toCurrency());
        // minus may go below zero: 2 − 3 prints as "-1".
        assertEquals("-1", new ExDecimal(2).minus(new ExDecimal(3)).toString());
    }
}

/*
 * Drives the app's live-streaming screens end to end under Robolectric: each test signs in from
 * the start, taps through activities, dialogs and fragments, then checks what the server recorded.
 * The helpers in the lower half build accounts, channels and lives directly inside server.state,
 * while post and get act as other devices talking to the same server. Direct reads and writes of
 * server state that must not race the server's own threads are wrapped in the server.state lock.
 * Every tap helper first waits for its text or view, because screens fill in asynchronously.
 * clickText, clickInDialog, card and row all rest on the recursive text search in find.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.ChargingLiveItemActivity;
import com.drarolia.player.Activity.ChargingLiveItemCompleteActivity;
import com.drarolia.player.Activity.EventAgreeActivity;
import com.drarolia.player.Activity.EventAgreeEndActivity;
import com.drarolia.player.Activity.InputPasswordActivity;
import com.drarolia.player.Activity.ItemManagerActivity;
import com.drarolia.player.Activity.LiveItemListActivity;
import com.drarolia.player.Activity.LiveStreamingActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.PermissionActivity;
import com.drarolia.player.Activity.ReservationCompleteActivity;
import com.drarolia.player.Activity.ReservationEditLiveActivity;
import com.drarolia.player.Activity.ReservationLiveActivity;
import com.drarolia.player.Activity.SetLiveThumbnailActivity;
import com.drarolia.player.Activity.TransferLiveItem01Activity;
import com.drarolia.player.Activity.TransferLiveItem02Activity;
import com.drarolia.player.Activity.TransferLiveItem03Activity;
import com.drarolia.player.Activity.TransferLiveItem04Activity;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.Model.Chatting;
import com.drarolia.player.views.video.VideoFragment;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import stubserver.EventRoutes;
import stubserver.LiveState;
import stubserver.Running;
import stubserver.State;

/** Live streams, live items and donations (L1-L9) and a live's event (E6), from the app's start against the server stand-in. */
public class LiveJobsTest extends AppCase {
    /**
     * Password that every account helper creates accounts with and every signIn call passes back,
     * so changing it here changes all sign-ins at once.
     */
    static final String PW = "Live1234!";

    // ---- jobs

    @Test
    public void l1_goLive() {
        State.Account me = creator("l1@live.test");
        // onAir runs the whole way from the upload icon to a running broadcast, so when it returns
        // the server already holds the live that open(me) reads back as this account's newest one.
        LiveStreamingActivity live = onAir(me);
        LiveState.Live on = open(me);
        assertEquals(LiveState.ON_AIR, on.status);
        // The category code the server stores for the music entry that settings picks.
        assertEquals("lv_music", on.streaming_category);
        // settings leaves the title to come from the channel name, and creator sets channel_name
        // to the account's name, so the title contains it.
        assertTrue(on.title.contains(me.name));
        assertEquals(on.title, ((TextView) live.findViewById(R.id.status_title_text)).getText().toString());

        // Stop asks first, then ends the live.
        live.findViewById(R.id.live_stop).performClick();
        // The confirm button belongs to the question that live_stop raises; the live only ends
        // after this second tap.
        live.findViewById(R.id.close_confirm).performClick();
        // Ending is asynchronous: the status is read only once the activity is finishing.
        waitUntil(live::isFinishing);
        assertEquals(LiveState.ENDED, on.status);
    }

    @Test
    public void l2_scheduleLive() {
        State.Account me = creator("l2@live.test");
        LiveStreamingActivity live = liveScreen(me);
        // settings must run right after liveScreen, while the settings sheet is still the latest
        // dialog.
        settings();
        live.findViewById(R.id.live_schedule).performClick();

        ReservationLiveActivity reserve = open(ReservationLiveActivity.class);
        // The time row opens a date dialog first and, after its confirm, a time dialog; each is
        // fetched as the latest dialog, so these steps must stay in this order.
        reserve.findViewById(R.id.time_layout).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.sheet_birth_date_picker)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.findViewById(R.id.confirm).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        TimePicker picker = time.findViewById(R.id.time_picker);
        picker.setHour(12);
        picker.setMinute(3);
        time.findViewById(R.id.confirm).performClick();
        reserve.findViewById(R.id.next).performClick();

        ReservationCompleteActivity done = open(ReservationCompleteActivity.class);
        LiveState.Live l = open(me);
        assertEquals(LiveState.SCHEDULED, l.status);
        tomorrow.set(Calendar.HOUR_OF_DAY, 12);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        // The server keeps the scheduled time as a string of seconds since the epoch; the Calendar
        // is reduced to the same unit by dividing its milliseconds by 1000, with seconds zeroed
        // above.
        assertEquals(tomorrow.getTimeInMillis() / 1000, Long.parseLong(l.streaming_scheduled_at));
        // The thumbnail chosen in liveScreen must have been uploaded under the live's thumb_img
        // name.
        assertNotNull(server.state.files.get("/files/live/thumbs/l/" + l.thumb_img));
        done.findViewById(R.id.confirm).performClick();
        // The completion screen's confirm finishes it with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
    }

    @Test
    public void l3_manageMyLives() {
        State.Account me = creator("l3@live.test");
        // Both lives are created straight in server state, skipping the reservation screens.
        LiveState.Live ended = live(me, "Last week", LiveState.ENDED);
        LiveState.Live reserved = live(me, "Tomorrow night", LiveState.SCHEDULED);
        MainActivity main = signIn(me.email, PW);
        main.findViewById(R.id.main_profile_linear).performClick();
        waitUntil(() -> profile(main) != null && profile(main).getView() != null);
        profile(main).getView().findViewById(R.id.profile_menu_manage_layout).performClick();
        View manage = main.findViewById(R.id.main_sub_frame);
        // The manage menu fills the sub frame; the live_manage entry switches it to the live list.
        clickText(manage, main.getString(R.string.live_manage));
        // The reserved live heads the list, the ended one follows.
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Waiting for both the title and a count of 2 makes sure the list has finished loading
        // both lives.
        waitUntil(() -> texts(list).contains(reserved.title) && list.getAdapter().getItemCount() == 2);

        // A new title alone: the reserved time stays.
        String at = reserved.streaming_scheduled_at;
        // findViewById on the list returns the first matching view in its tree, which is the
        // reserved live's row because it heads the list.
        list.findViewById(R.id.main_live_more_image).performClick();
        clickInDialog(main.getString(R.string.edit_live_reservation));
        ReservationEditLiveActivity edit = open(ReservationEditLiveActivity.class);
        // Only the title field is typed into; the scheduled time field is left as loaded.
        type(edit, R.id.title_edit, "Tomorrow, late");
        edit.findViewById(R.id.confirm).performClick();
        waitUntil(() -> edit.isFinishing() && texts(list).contains("Tomorrow, late"));
        // The time captured before the edit must come back unchanged from the server.
        assertEquals(at, reserved.streaming_scheduled_at);

        list.findViewById(R.id.main_live_more_image).performClick();
        clickInDialog(main.getString(R.string.start_live));
        // Starting a reserved live asks twice: the sheet's confirm, then a default confirm dialog,
        // before the streaming screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
        LiveStreamingActivity live = open(LiveStreamingActivity.class);
        live.findViewById(R.id.live_start).performClick();
        // The server switches the reserved live to ON_AIR only after live_start is tapped on the
        // streaming screen.
        waitUntil(() -> reserved.status == LiveState.ON_AIR);
        assertEquals(reserved.title, ((TextView) live.findViewById(R.id.status_title_text)).getText().toString());
    }

    @Test
    public void l4_watchLive() {
        LiveState.Live on = live(creator("l4c@live.test"), "Morning show", LiveState.ON_AIR);
        VideoFragment video = watch(viewer("l4@live.test"), on);
        // The player keeps the current streaming id statically; it must be the live that was
        // tapped.
        assertEquals(on.streaming_id, VideoFragment.getStreamingId());
        // One viewer entered once, so the live's join count went from 0 to 1.
        assertEquals(1, on.streaming_join_count);
        // The viewer joined the live's room: the server counts them.
        waitUntil(() -> "1".equals(get(null, "api/live/get_current_count?streaming_id=" + on.streaming_id).replaceAll(".*\"current_count\":\"(\\d+)\".*", "$1")));
    }

    @Test
    public void l5_chatInLive() {
        State.Account streamer = creator("l5c@live.test"), other = viewer("l5o@live.test"), me = viewer("l5@live.test");
        LiveState.Live on = live(streamer, "Talk show", LiveState.ON_AIR);
        VideoFragment video = watch(me, on);
        // Lines reach the viewer through the live's room, once it is in it.
        waitUntil(() -> Running.inLive(on.streaming_id));
        RecyclerView chat = video.getView().findViewById(R.id.live_chat_recycler);
        EditText edit = video.getView().findViewById(R.id.live_edit);
        edit.setText("hello everyone");
        // IME_ACTION_SEND makes the field act as if the keyboard's send key was pressed.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> shows(chat, "hello everyone"));
        // A second viewer writes through the server directly, so this line reaches the player only
        // through the room.
        post(other, "api/live/chat/do_send_message", "streaming_id=" + on.streaming_id + "&action=message&message=hi+there&amount=0&image=");
        waitUntil(() -> shows(chat, "hi there"));
        // The chat list is read under the server's lock; the count of 2 is the viewer's own line
        // plus the other account's.
        synchronized (server.state) {
            assertEquals(2, on.chats.size());
        }
    }

    @Test
    public void l5_streamerChatsInThePlayer() {
        // The streamer, who manages the live, opens it in the player: its chat input is open to them.
        State.Account streamer = creator("l5s@live.test");
        VideoFragment own = watch(streamer, live(streamer, "Own show", LiveState.ON_AIR));
        // The chat input is enabled for the live's own account even though it joins as a viewer
        // would.
        assertTrue(own.getView().findViewById(R.id.live_edit).isEnabled());
    }

    @Test
    public void l5_moderateChat() {
        State.Account me = creator("l5m@live.test"), rude = viewer("l5r@live.test");
        LiveStreamingActivity live = onAir(me);
        LiveState.Live on = open(me);
        RecyclerView chat = live.findViewById(R.id.chat_recycler);
        // Waiting for a first chat item and for the room makes sure the rude viewer's line is
        // delivered to this screen.
        waitUntil(() -> chat.getAdapter().getItemCount() > 0 && Running.inLive(on.streaming_id));
        post(rude, "api/live/chat/do_send_message", "streaming_id=" + on.streaming_id + "&action=message&message=spam+spam&amount=0&image=");
        waitUntil(() -> shows(chat, "spam spam"));
        // Block the writer from the line's menu.
        row(chat, "spam spam").findViewById(R.id.chat_more).performClick();
        clickInDialog(live.getString(R.string.user_block));
        // The server records the block in the live's chatBlocks by account id.
        waitUntil(() -> on.chatBlocks.contains(rude.account_id));
        // A later send by the blocked account is refused; its answer carries the code checked
        // here.
        assertTrue(post(rude, "api/live/chat/do_send_message", "streaming_id=" + on.streaming_id + "&action=message&message=again&amount=0&image=").contains("-1091"));
        // The chat menu's viewer list opens the viewers, and the chat stays open.
        live.findViewById(R.id.chat_manage).performClick();
        // The chat menu's dialog fills its list later, so both the list and its entry are waited
        // for.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler) != null && shows(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), live.getString(R.string.watch_viewer_list)));
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), live.getString(R.string.watch_viewer_list)).findViewById(R.id.total_layout).performClick();
        // The viewer list opens as a fragment tagged "chat_user" on the streaming screen.
        waitUntil(() -> live.getSupportFragmentManager().findFragmentByTag("chat_user") != null);
        // Opening the viewer list must not freeze the chat; it is still "N".
        assertEquals("N", on.chatting_is_freeze);
        // Freeze the chat from the chat menu: the room gets a system line.
        live.findViewById(R.id.chat_manage).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler) != null && shows(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), live.getString(R.string.chat_freeze)));
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), live.getString(R.string.chat_freeze)).findViewById(R.id.total_layout).performClick();
        // The system line is found in the adapter's current list by message, not by rendered text.
        waitUntil(() -> "Y".equals(on.chatting_is_freeze) && ((ListAdapter<Chatting, ?>) chat.getAdapter()).getCurrentList().stream()
                .anyMatch(c -> live.getString(R.string.system_chat_freeze).equals(c.message)));
    }

    @Test
    public void l6_donateLiveItems() {
        // The donor starts with 50 bought items and none received.
        State.Account streamer = creator("l6c@live.test"), me = itemUser("l6@live.test", 50, 0);
        LiveState.Live on = live(streamer, "Concert", LiveState.ON_AIR);
        VideoFragment video = watch(me, on);
        video.getView().findViewById(R.id.live_donation).performClick();
        // The donation sheet is added to MainActivity's static fragment manager; both the fragment
        // and its view must exist before fields are touched.
        waitUntil(() -> MainActivity.fragmentManager.findFragmentByTag("bottomSheetDonation") != null
                && MainActivity.fragmentManager.findFragmentByTag("bottomSheetDonation").getView() != null);
        View sheet = MainActivity.fragmentManager.findFragmentByTag("bottomSheetDonation").getView();
        ((EditText) sheet.findViewById(R.id.send_amount_edit)).setText("20");
        sheet.findViewById(R.id.send).performClick();
        // Sending asks for confirmation in a default dialog; only its confirm posts the donation.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
        waitUntil(() -> MainActivity.fragmentManager.findFragmentByTag("bottomSheetDonationComplete") != null);
        synchronized (server.state) {
            // 50 held minus 20 sent leaves 30 bought items, and the streamer's received count
            // rises from 0 to 20.
            assertEquals("30", me.liveItems.get("candy").buy_quantity);
            assertEquals("20", streamer.liveItems.get("candy").receive_quantity);
        }
        // The streamer's ranking lists the donor.
        assertTrue(get(me, "api/live/donation/rank?streaming_id=" + on.streaming_id + "&start=0&page_size=10").contains("\"quantity\":\"20\""));
    }

    @Test
    public void l7_buyLiveItems() {
        State.Account me = itemUser("l7@live.test", 0, 0);
        Activity items = itemManager(me);
        items.findViewById(R.id.live_item_refill_text).performClick();
        Activity charging = open(ChargingLiveItemActivity.class);
        ViewGroup tiles = charging.findViewById(R.id.flex_buy_layout);
        // The tiles come from the server, so the flex layout is empty until they load.
        waitUntil(() -> tiles.getChildCount() > 0);
        // The 50-item tile, then refill and the wallet password.
        clickText(tiles, "50");
        charging.findViewById(R.id.live_item_refill).performClick();
        // The PIN matches the one itemUser sets.
        passwordStep(charging, "123456");

        open(ChargingLiveItemCompleteActivity.class);
        synchronized (server.state) {
            assertEquals("50", me.liveItems.get("candy").buy_quantity);
            // The cold wallet started with itemUser's 100 CFXT; after the 50-item tile it holds 50
            // in the same units.
            assertEquals("50000000000000000000", me.coldWallets.get(0).balance.cfxt);
            // Exactly one purchase record for this account, so the refill was posted once.
            assertEquals(1, server.state.live.buys.stream().filter(t -> t.account_id.equals(me.account_id)).count());
        }
    }

    @Test
    public void l8_convertReceivedItems() {
        // 30 bought and 45 received items before converting.
        State.Account me = itemUser("l8@live.test", 30, 45);
        Activity items = itemManager(me);
        items.findViewById(R.id.translate_cfxt_layout).performClick();
        open(TransferLiveItem01Activity.class).findViewById(R.id.transfer_start).performClick();
        Activity amount = open(TransferLiveItem02Activity.class);
        // "020" typed, then its first digit deleted: the 20 left in the field are converted.
        ((EditText) amount.findViewById(R.id.transfer_amount_edit)).setText("020");
        ((EditText) amount.findViewById(R.id.transfer_amount_edit)).getText().delete(0, 1);
        // The amount screen reads the field as it stands after the edit, "20".
        amount.findViewById(R.id.do_transfer).performClick();
        Activity confirm = open(TransferLiveItem03Activity.class);
        confirm.findViewById(R.id.do_transfer).performClick();
        // Conversion goes through the same PIN step as a purchase, started from the confirm
        // screen.
        passwordStep(confirm, "123456");
        open(TransferLiveItem04Activity.class);
        synchronized (server.state) {
            // 30 minus the 20 converted leaves 10 bought items, while the 45 received stay as they
            // were.
            assertEquals("10", me.liveItems.get("candy").buy_quantity);
            assertEquals("45", me.liveItems.get("candy").receive_quantity);
            // The converted value lands in the account's wallet with coin_id "CFXT", not in the
            // cold wallet.
            assertEquals("20000000000000000000", me.wallets.stream().filter(w -> w.coin_id.equals("CFXT")).findFirst().get().balance);
        }
    }

    @Test
    public void l9_liveItemHistory() {
        State.Account me = itemUser("l9@live.test", 0, 0);
        // A purchase the account made (as l7 does), then the refill history lists it.
        post(me, "api/live/product/buy", "p_id=candy_100&pin_code=123456&otp_code=");
        Activity items = itemManager(me);
        items.findViewById(R.id.live_item_list_layout).performClick();
        Activity history = open(LiveItemListActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The history shows the 100-item purchase as "+ 100", labelled as a refill.
        waitUntil(() -> texts(list).contains("+ 100"));
        assertTrue(texts(list).contains(history.getString(R.string.refill)));
    }

    /** E6: an event live asks for consent on the way in, a box is opened and an airdrop won, and the live's end asks for the final consent. */
    @Test
    public void e6_joinALiveEvent() {
        State.Account streamer = creator("e6c@live.test"), me = viewer("e6@live.test");
        LiveState.Live on = live(streamer, "Event night", LiveState.ON_AIR);
        synchronized (server.state) {
            // The only change from an ordinary live here; it is made under the lock because the
            // server may read the live concurrently.
            on.streaming_open_type = "2";
        }
        MainActivity main = signIn(me.email, PW);
        clickText(main.findViewById(R.id.main_category_layout), "LIVE");
        card(main.findViewById(R.id.main_recycler), on.title).performClick();
        // No personal wallet: the consent takes an address too.
        EventAgreeActivity agree = open(EventAgreeActivity.class);
        agree.findViewById(R.id.event_agree_policy_layout).performClick();
        agree.findViewById(R.id.event_agree_confirm).performClick();
        // Confirming without an address is refused with a toast asking for one.
        assertEquals(agree.getString(R.string.please_check_address), ShadowToast.getTextOfLatestToast());
        ((EditText) agree.findViewById(R.id.event_agree_edit_text)).setText("0x" + "ab".repeat(20));
        agree.findViewById(R.id.event_agree_confirm).performClick();
        waitUntil(agree::isFinishing);
        // Consent is kept per live in liveEventAgreed, and the address under the key streaming id
        // + "/" + account id.
        assertTrue(server.state.liveEventAgreed.get(on.streaming_id).contains(me.account_id));
        assertEquals("0x" + "ab".repeat(20), server.state.liveEventAddresses.get(on.streaming_id + "/" + me.account_id));
        // The box and drop events reach the viewer through the live's room, so entry is awaited
        // before either is created.
        waitUntil(() -> Running.inLive(on.streaming_id));

        // A box shows for a while: opened, it is taken part in.
        State.LiveEvent box = EventRoutes.liveEvent(server, on.streaming_id, false);
        View boxView = main.findViewById(R.id.live_event_box);
        waitUntil(boxView::isShown);
        boxView.performClick();
        // Html.fromHtml turns the formatted resource into the plain text the toast is compared
        // with.
        waitToast(Html.fromHtml(main.getString(R.string.live_event_gift_open, "1")).toString());
        assertTrue(box.participants.contains(me.account_id));
        State.LiveEvent drop = EventRoutes.liveEvent(server, on.streaming_id, true);
        waitToast(Html.fromHtml(main.getString(R.string.live_event_winning, "klay")).toString());
        assertTrue(drop.participants.contains(me.account_id));
        // The streamer ends the live from its own session; the viewer is then asked for the final
        // consent.
        post(streamer, "api/live/do_update_stop", "streaming_id=" + on.streaming_id);
        EventAgreeEndActivity end = open(EventAgreeEndActivity.class);
        end.findViewById(R.id.event_agree_end_confirm).performClick();
        waitUntil(end::isFinishing);
        assertEquals(end.getString(R.string.complete_join_live_event), ShadowToast.getTextOfLatestToast());
        // The final consent is recorded on the airdrop event by account id.
        assertTrue(drop.finalAgreed.contains(me.account_id));
    }

    // ---- rules the jobs rest on

    @Test
    public void rules_oneLiveOnAirAtATime() {
        State.Account me = creator("r1@live.test");
        // The existing ON_AIR live is what makes a second start refused.
        live(me, "Already on", LiveState.ON_AIR);
        MainActivity main = signIn(me.email, PW);
        main.findViewById(R.id.main_video_upload_image).performClick();
        clickInDialog(main.getString(R.string.start_live_streaming));
        waitToast(main.getString(R.string.already_exist_streaming));
    }

    @Test
    public void rules_enterLive_bannedOrEnded() {
        State.Account owner = creator("r2c@live.test"), me = viewer("r2@live.test");
        LiveState.Live banned = live(owner, "Banned room", LiveState.ON_AIR), over = live(creator("r2d@live.test"), "Over soon", LiveState.ON_AIR);
        synchronized (server.state) {
            // A ban is an account id in the live's bans set, added under the lock.
            banned.bans.add(me.account_id);
        }
        MainActivity main = signIn(me.email, PW);
        clickText(main.findViewById(R.id.main_category_layout), "LIVE");
        RecyclerView feed = main.findViewById(R.id.main_recycler);
        card(feed, banned.title).performClick();
        waitToast(main.getString(R.string.impossible_rejoin_room));
        // The live ends while the list still shows it.
        post(creator("r2d@live.test"), "api/live/do_update_stop", "streaming_id=" + over.streaming_id);
        card(feed, over.title).performClick();
        waitToast(main.getString(R.string.live_end_no_line));
        // Neither refused entry may count as a join, so the sum of both counts stays 0.
        assertEquals(0, banned.streaming_join_count + over.streaming_join_count);
    }

    @Test
    public void rules_chat_repeatAndBlock() {
        State.Account owner = creator("r3c@live.test");
        LiveState.Live on = live(owner, "Chatty", LiveState.ON_AIR);
        State.Account me = viewer("r3@live.test");
        VideoFragment video = watch(me, on);
        EditText edit = video.getView().findViewById(R.id.live_edit);
        // The same text sent twice in a row: the second send is refused with the
        // can_not_send_continue toast.
        for (int i = 0; i < 2; i++) {
            edit.setText("again");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        }
        waitToast(video.getString(R.string.can_not_send_continue));
        // The owner blocks the viewer from its own session, outside the app.
        post(owner, "api/live/chat/do_block_account", "streaming_id=" + on.streaming_id + "&account_id=" + me.account_id);
        edit.setText("blocked?");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitToast(video.getString(R.string.chat_is_ban));
        // Only the first "again" reached the server; the repeat and the blocked line did not.
        assertEquals(1, on.chats.size());
    }

    @Test
    public void rules_donation_amountAndRefill() {
        State.Account me = viewer("r4@live.test");
        synchronized (server.state) {
            // Five bought items, set directly, with no personal wallet.
            itemOf(me).buy_quantity = "5";
        }
        VideoFragment video = watch(me, live(creator("r4c@live.test"), "Small", LiveState.ON_AIR));
        video.getView().findViewById(R.id.live_donation).performClick();
        waitUntil(() -> MainActivity.fragmentManager.findFragmentByTag("bottomSheetDonation") != null
                && MainActivity.fragmentManager.findFragmentByTag("bottomSheetDonation").getView() != null);
        View sheet = MainActivity.fragmentManager.findFragmentByTag("bottomSheetDonation").getView();
        // More than held is cut to what is held; refill needs a personal wallet.
        EditText amount = sheet.findViewById(R.id.send_amount_edit);
        amount.setText("9");
        // Typing 9 with 5 held leaves 5 in the field.
        assertEquals("5", amount.getText().toString());
        sheet.findViewById(R.id.refill).performClick();
        // Without a cold wallet the refill button only shows this toast.
        assertEquals(video.getString(R.string.after_create_cold_wallet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rules_refill_balanceAndDailyLimit() {
        State.Account me = itemUser("r5@live.test", 0, 0);
        synchronized (server.state) {
            // dayLimit purchase records of quantity 0 fill today's allowance without changing any
            // balance.
            for (int i = 0; i < server.state.live.dayLimit; i++) {
                LiveState.ItemTx t = new LiveState.ItemTx();
                t.account_id = me.account_id;
                t.tx_type = "buy";
                t.quantity = "0";
                // Timestamps are the current time in seconds, so every record counts as today's.
                t.timestamp = t.created = String.valueOf(System.currentTimeMillis() / 1000);
                server.state.live.buys.add(t);
            }
        }
        Activity items = itemManager(me);
        items.findViewById(R.id.live_item_refill_text).performClick();
        Activity charging = open(ChargingLiveItemActivity.class);
        ViewGroup tiles = charging.findViewById(R.id.flex_buy_layout);
        waitUntil(() -> tiles.getChildCount() > 0);
        // 500 CFXT is more than the wallet holds: the error shows and refill does nothing.
        clickText(tiles, "500");
        // 500 CFXT exceeds itemUser's 100, so the error line shows as soon as the tile is picked.
        assertEquals(View.VISIBLE, charging.findViewById(R.id.error_message).getVisibility());
        charging.findViewById(R.id.live_item_refill).performClick();
        // No activity was started, so refill did nothing while the error showed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Today's purchases are used up: the server's answer is shown.
        clickText(tiles, "10");
        charging.findViewById(R.id.live_item_refill).performClick();
        passwordStep(charging, "123456");
        // The client lets the 10 tile through; the server's daily-limit answer is what the dialog
        // shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "DAY_LIMIT"));
        // The refused purchase leaves the bought count at 0.
        assertEquals("0", me.liveItems.get("candy").buy_quantity);
    }

    // ---- steps

    /** A creator with a channel that may go live (IS_LIVE), and a PIN. */
    State.Account creator(String email) {
        // The account comes from AppCase's account with the shared password; the channel is added
        // beside it.
        State.Account a = account(email, PW);
        synchronized (server.state) {
            // When the account already has a channel, as for an email passed again, none is added,
            // so each account id keeps one channel.
            if (server.state.channelOf(a.account_id) == null) {
                State.Channel c = new State.Channel();
                c.channel_id = server.state.nextId();
                c.account_id = a.account_id;
                c.channel_name = a.name;
                // is_live "Y" is the channel flag that lets its account go live.
                c.is_live = "Y";
                server.state.channels.put(c.channel_id, c);
            }
        }
        return a;
    }

    /** A viewer who may watch lives, holding live items, received items and 100 CFXT in a personal wallet. */
    State.Account itemUser(String email, long bought, long received) {
        // Every change below is made under the lock because the app's requests may hit the server
        // at the same time.
        State.Account a = account(email, PW);
        synchronized (server.state) {
            a.liveCloseBeta = "Y";
            a.pin = true;
            // The PIN "123456" is the one passwordStep and the direct buy post use.
            a.setPin("123456");
            // Counts are stored as decimal strings, e.g. 50 becomes "50".
            itemOf(a).buy_quantity = String.valueOf(bought);
            itemOf(a).receive_quantity = String.valueOf(received);
            // The wallet is added only once, so calling itemUser again for an account keeps its
            // balance.
            if (a.coldWallets.isEmpty()) {
                State.ColdWallet w = new State.ColdWallet();
                // nanoTime in hex keeps addresses distinct between accounts.
                w.address = "0x" + Long.toHexString(System.nanoTime());
                w.balance.cfxt = "100000000000000000000";
                a.coldWallets.add(w);
            }
        }
        return a;
    }

    static State.LiveItem itemOf(State.Account a) {
        // Returns the account's "candy" entry, creating it with p_type "candy" on first use;
        // callers then set its counts and must hold the server.state lock.
        return a.liveItems.computeIfAbsent("candy", k -> {
            State.LiveItem i = new State.LiveItem();
            i.p_type = k;
            return i;
        });
    }

    /** A viewer who may watch lives (is_live_close_beta_user). */
    State.Account viewer(String email) {
        State.Account a = account(email, PW);
        synchronized (server.state) {
            a.liveCloseBeta = "Y";
        }
        return a;
    }

    /** A live of the creator as the server holds it after register_live (and start_live for ON_AIR). */
    LiveState.Live live(State.Account owner, String title, int status) {
        // The whole build runs under the server.state lock, so code taking the same lock never
        // sees the live half filled, even though it enters the map before its status is set.
        synchronized (server.state) {
            LiveState.Live l = new LiveState.Live();
            // seq orders lives; open(Account) picks the highest, so the latest live created wins.
            l.seq = server.state.live.nextSeq();
            l.streaming_id = server.state.nextId();
            l.account_id = owner.account_id;
            // Requires a channel, so the owner must come from creator; otherwise channelOf gives
            // null and this line throws.
            l.channel_id = server.state.channelOf(owner.account_id).channel_id;
            l.title = title;
            l.streaming_category = "lv_music";
            l.streaming_limit_count = 100;
            l.streaming_watch_url = server.baseUrl() + "live/" + l.streaming_id + "/index.m3u8";
            server.state.live.lives.put(l.streaming_id, l);
            // Both status fields get the same value, as the server would hold them.
            l.status = l.streaming_status = status;
            long now = System.currentTimeMillis() / 1000;
            // A scheduled live is set 86400 seconds, one day, ahead.
            if (status == LiveState.SCHEDULED) l.streaming_scheduled_at = String.valueOf(now + 86400);
            // ON_AIR and any status numbered above it get a start one hour back, so an ENDED live
            // has both a start and a finish.
            if (status >= LiveState.ON_AIR) l.streaming_start_at = String.valueOf(now - 3600);
            // An ended live finished 60 seconds ago, after its start an hour ago.
            if (status == LiveState.ENDED) l.streaming_finish_at = String.valueOf(now - 60);
            return l;
        }
    }

    /** L4's way in: the Home LIVE chip, then the live's card; the player (VideoFragment) opens. */
    VideoFragment watch(State.Account viewer, LiveState.Live live) {
        MainActivity main = signIn(viewer.email, PW);
        clickText(main.findViewById(R.id.main_category_layout), "LIVE");
        RecyclerView feed = main.findViewById(R.id.main_recycler);
        // card scrolls the feed until the live's card shows before tapping it.
        card(feed, live.title).performClick();
        // The player fragment is added asynchronously; only one with a view counts as open.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoFragment && f.getView() != null));
        return (VideoFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment).findFirst().get();
    }

    /** The thumbnail of the live's card in the Home LIVE list, scrolled to. */
    static View card(RecyclerView feed, String title) {
        // at holds the scroll position across calls of the waiting lambda, which can't change a
        // local int.
        int[] at = {0};
        waitUntil(() -> {
            if (find(feed, title) != null) return true;
            // Steps one position per check and wraps around: with 3 items it scrolls to 1, 2, 0, 1
            // and so on; Math.max keeps an empty adapter from dividing by zero, and a missing
            // adapter scrolls to 0.
            feed.scrollToPosition(at[0] = feed.getAdapter() == null ? 0 : (at[0] + 1) % Math.max(1, feed.getAdapter().getItemCount()));
            return false;
        });
        return row(feed, title).findViewById(R.id.recycler_live_thumbnail_big_image_thumbnail);
    }

    /** L1's whole way: the streamer's screen on air. */
    LiveStreamingActivity onAir(State.Account me) {
        LiveStreamingActivity live = liveScreen(me);
        settings();
        live.findViewById(R.id.live_start).performClick();
        // The timer only shows once the broadcast runs, so it marks that the start went through.
        waitUntil(() -> live.findViewById(R.id.timer_layout).getVisibility() == View.VISIBLE);
        return live;
    }

    static boolean shows(View root, String text) {
        // Non-breaking spaces are turned into spaces first, so texts laid out with them still
        // match.
        return texts(root).stream().anyMatch(t -> t.replace('\u00a0', ' ').contains(text));
    }

    /** The list row that shows the text. */
    static View row(RecyclerView list, String text) {
        // find must succeed, or v is null and getParent throws; callers wait for the text first.
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    // ---- the server as other devices use it

    /** POSTs a form as the account, from a signed-in session of its own. */
    String post(State.Account a, String path, String form) {
        // Shares the form helper with other methods, fixing the method to POST.
        return form(a, "POST", path, form);
    }

    String get(State.Account a, String path) {
        return send(request(a, path).GET());
    }

    /** The account's open live as the server holds it. */
    LiveState.Live open(State.Account a) {
        // Returns the account's live with the highest seq, or null when it has none; this overload
        // takes an account, unlike open with a class.
        synchronized (server.state) {
            LiveState.Live found = null;
            for (LiveState.Live l : server.state.live.lives.values())
                if (l.account_id.equals(a.account_id) && (found == null || l.seq > found.seq)) found = l;
            return found;
        }
    }

    /** The first live's settings sheet: the title comes from the channel name, the category is picked. */
    void settings() {
        // Works on the latest dialog, so it must be called while the settings sheet is it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.category_layout).performClick();
        // Picks the music category, which the server stores as "lv_music".
        clickInDialog(RuntimeEnvironment.getApplication().getString(R.string.music));
        sheet.findViewById(R.id.confirm).performClick();
    }

    /** L1's way to the broadcaster's screen: upload icon, "start live", permissions, a gallery thumbnail, two consents. */
    LiveStreamingActivity liveScreen(State.Account me) {
        MainActivity main = signIn(me.email, PW);
        main.findViewById(R.id.main_video_upload_image).performClick();
        clickInDialog(main.getString(R.string.start_live_streaming));
        PermissionActivity permission = open(PermissionActivity.class);
        // Permissions are granted before start_live is tapped so the permission screen can move
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.findViewById(R.id.start_live).performClick();

        SetLiveThumbnailActivity thumb = open(SetLiveThumbnailActivity.class);
        thumb.findViewById(R.id.thumbnail_layout).performClick();
        // Tapping the thumbnail first passes through TedPermissionActivity before the source
        // dialog is used.
        open(TedPermissionActivity.class);
        clickInDialog(thumb.getString(R.string.select_from_gallery));
        // The gallery pick is answered by hand: the started intent gets RESULT_OK with a file URI
        // made by image.
        Intent pick = shadowOf(thumb).getNextStartedActivityForResult().intent;
        shadowOf(thumb).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(thumb))));
        thumb.findViewById(R.id.reservation).performClick();
        // Two confirmations follow the reservation button, a sheet and then a default dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
        return open(LiveStreamingActivity.class);
    }

    /** A picture in the app's cache, as the gallery hands one back. */
    static File image(Activity activity) {
        // nanoTime in the name keeps each call's file distinct in the cache directory.
        File f = new File(activity.getCacheDir(), "thumb_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 64 by 36 bitmap written as PNG; for PNG the quality argument has no effect.
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any write failure fails the test at once instead of handing back a missing file.
            throw new RuntimeException(e);
        }
        return f;
    }

    /** Profile tab, then "items": ItemManagerActivity with its first page (MyItemFragment) shown. */
    Activity itemManager(State.Account me) {
        MainActivity main = signIn(me.email, PW);
        main.findViewById(R.id.main_profile_linear).performClick();
        waitUntil(() -> profile(main) != null && profile(main).getView() != null);
        View root = profile(main).getView();
        View item = root.findViewById(R.id.profile_menu_item_layout);
        (item.isShown() ? item : root.findViewById(R.id.profile_menu_none_item_layout)).performClick();
        Activity items = open(ItemManagerActivity.class);
        // Waits until the first page's refill text exists, since callers tap it at once.
        waitUntil(() -> items.findViewById(R.id.live_item_refill_text) != null);
        return items;
    }

    static Fragment profile(MainActivity main) {
        // Returns the first MainProfileFragment, or null before the profile tab has added it; the
        // waits poll this.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainProfileFragment) return f;
        return null;
    }

    /** The wallet password step: InputPasswordActivity checks the PIN; its result goes back to the caller. */
    void passwordStep(Activity caller, String pin) {
        // The password screen isn't run by itself: the intent the caller started is taken and the
        // activity is built from it.
        Intent asked = started(InputPasswordActivity.class);
        InputPasswordActivity pw = Robolectric.buildActivity(InputPasswordActivity.class, asked).setup().get();
        ((EditText) pw.findViewById(R.id.input_password_edit)).setText(pin);
        pw.findViewById(R.id.protect_wallet_confirm).performClick();
        waitUntil(pw::isFinishing);
        // Passing the same intent back lets the shadow find the caller's request code, so
        // onActivityResult gets the password screen's code and data.
        shadowOf(caller).receiveResult(asked, shadowOf(pw).getResultCode(), shadowOf(pw).getResultIntent());
    }

    /** Taps the clickable view around the text (a list row, a tile). */
    static void clickText(View root, String text) {
        // The second find repeats the search once the wait has seen a match.
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the entry of the latest dialog once one shows it. */
    static void clickInDialog(String text) {
        // The dialog and its entry may appear late, so both are waited for on the dialog's whole
        // decor view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static View find(View root, String text) {
        // Depth-first and pre-order, the first TextView, EditText included, whose text contains
        // the string wins; null when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().replace('\u00a0', ' ').contains(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}

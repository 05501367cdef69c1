/*
 * Drives the app's channel and creator screens under Robolectric and checks both what the screens
 * show and what lands in `server.state`, the shared `stubserver.State` the app's requests read and
 * change. Each test seeds accounts, channels, videos or comments straight into that state, signs
 * in or launches through the inherited `AppCase` helpers, then taps views found by id or visible
 * text and waits for the outcome. Activities the app starts are captured as intents with
 * `started(...)` and built by hand with `Robolectric.buildActivity`, and their results are handed
 * back with `receiveResult`, so a flow across screens runs in the order a user would see it. The
 * tests also change state objects between steps to put the app in a wanted case, such as an
 * expired invitation or a rejected application. `later()` must come between quick repeated taps on
 * one view, or the second tap is dropped.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.AddManagerActivity;
import com.drarolia.player.Activity.ChannelManageRepliesActivity;
import com.drarolia.player.Activity.ChannelSettingsActivity;
import com.drarolia.player.Activity.CreateChannelActivity;
import com.drarolia.player.Activity.CreateChannelGuideActivity;
import com.drarolia.player.Activity.FlixerDetailActivity;
import com.drarolia.player.Activity.FlixerRecruitActivity;
import com.drarolia.player.Activity.FlixerSubmitActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SelectVideoActivity;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.State;

/** Channel and creator jobs C1-C10, from the app's start against the server stand-in. */
public class ChannelJobsTest extends AppCase {
    /**
     * One password for every account these tests create, so each `signIn` can pass it without
     * reading it back.
     */
    static final String PW = "Channel1234!";

    // ---------------------------------------------------------------- steps

    static String str(int id, Object... args) {
        // Resolves the resource with its format arguments, so assertions compare against the same
        // text the app shows instead of hard-coded words.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Lets a second past, as between a user's taps (OnSingleClickListener drops quicker ones). */
    static void later() {
        // Advancing the main looper's clock also runs the tasks posted to it that fall due within
        // that second, so delayed UI work settles before the next tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The first shown TextView under v with this text, or null. */
    static TextView text(View v, String text) {
        // Checks the view itself before its children, so the search is depth-first in child order;
        // `isShown` rejects a view that is hidden itself or under a hidden parent, and
        // `contentEquals` compares characters only, so styled text still matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // The `instanceof` test sits in the loop condition, so a plain view skips the loop and
        // yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view that reacts to a tap. */
    static void tapText(View root, String text) {
        try {
            // A timeout here is rethrown with the texts under the root listed, which shows what
            // the screen held instead of the wanted text.
            waitUntil(() -> text(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // The lambda above keeps no result, so the view is looked up once more.
        View v = text(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the first of the views that is shown (the profile menu has a variant per account kind). */
    static void tapShown(View root, int... ids) {
        // A one-element array, because the lambda may only capture an effectively final local yet
        // must hand back the view it found.
        View[] found = new View[1];
        waitUntil(() -> {
            // Each id is looked up afresh on every poll, since the profile page may still be
            // building; once a shown view is stored the wait ends.
            for (int id : ids) if (root.findViewById(id) != null && root.findViewById(id).isShown()) found[0] = root.findViewById(id);
            return found[0] != null;
        });
        found[0].performClick();
    }

    /** The view of that id in the row that shows the text. */
    static View inRow(View root, String text, int id) {
        // Waits for the text first, because rows of a list are often bound after the screen
        // appears.
        waitUntil(() -> text(root, text) != null);
        View v = text(root, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Picks an entry of the bottom sheet or dialog shown last. */
    static void pick(String item) {
        // A bottom sheet is a dialog as well, so the latest dialog is the sheet just opened by the
        // tap before this call.
        Dialog d = ShadowDialog.getLatestDialog();
        tapText(d.getWindow().getDecorView(), item);
    }

    static View root(Activity a) {
        // The decor view tops the window, so searches from it also reach fragments placed over the
        // activity's own content.
        return a.getWindow().getDecorView();
    }

    static String textOf(Activity a, int id) {
        // Assumes the id names a `TextView` that exists on screen; otherwise the cast or the
        // `getText` call throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An adult, e-mail verified account outside Korea (no phone step). */
    State.Account member(String email) {
        // The fields are set on the object `account` returned, which the tests treat as the record
        // held in `server.state`.
        State.Account a = account(email, PW);
        a.verified = true;
        a.country = "en";
        return a;
    }

    /** A member with a channel and ready videos of the given titles, as creation and upload leave them. */
    State.Account creator(String email, String... titles) {
        State.Account a = member(email);
        State.Channel c = new State.Channel();
        // Ids come from `nextId()` so new channels and videos do not collide with the seeded ones.
        c.channel_id = server.state.nextId();
        c.account_id = a.account_id;
        c.channel_name = "Ch " + a.account_id;
        c.category = "ch_music";
        // Creation time in whole epoch seconds.
        c.created = System.currentTimeMillis() / 1000;
        server.state.channels.put(c.channel_id, c);
        // The seeded content keyed "3" lends its thumbnail fields so each new video has an image
        // to show; with no titles it is fetched but never used.
        State.Content any = server.state.contents.get("3");
        for (String title : titles) {
            State.Content v = new State.Content();
            v.thumb_img = any.thumb_img;
            v.thumb_bucket_url = any.thumb_bucket_url;
            // Marked as finished converting, which is what the "ready" in the method's comment
            // rests on.
            v.convert_status = "Y";
            v.content_id = server.state.nextId();
            v.account_id = a.account_id;
            v.channel_id = c.channel_id;
            v.title = title;
            // Videos store their times as strings of epoch seconds, unlike the channel's numeric
            // `created`.
            v.created = v.modified = String.valueOf(System.currentTimeMillis() / 1000);
            server.state.contents.put(v.content_id, v);
        }
        return a;
    }

    State.Channel channelOf(State.Account a) {
        // Null when the account has no channel, which `c1_channelCreationChecks` relies on to
        // prove nothing was created.
        return server.state.channelOf(a.account_id);
    }

    static void profile(MainActivity main) {
        // Taps the profile entry of the main screen and waits until the profile page's refresh
        // layout exists.
        main.findViewById(R.id.main_profile_linear).performClick();
        waitUntil(() -> main.findViewById(R.id.profile_swipe_refresh) != null);
    }

    /** Profile tab, "manage": the channel management over the home screen. */
    static View manage(MainActivity main) {
        profile(main);
        // The manage entry has two layouts, one per kind of profile menu, and only one is shown
        // for a given account.
        tapShown(root(main), R.id.profile_non_item_menu_manage_layout, R.id.profile_menu_manage_layout);
        // The management is ready once its tab layout exists.
        waitUntil(() -> main.findViewById(R.id.channel_setting_tab_layout) != null);
        return root(main);
    }

    /** Selects a tab of the management by its title. */
    static void manageTab(MainActivity main, int title) {
        // Compares each tab's text with the resolved title and selects every match; with no match
        // nothing changes and a later `page` wait times out.
        TabLayout tabs = main.findViewById(R.id.channel_setting_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (str(title).equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
    }

    /** The list of a management tab, once the tab's page is built. */
    static View page(MainActivity main, int id) {
        // A tab's page is built only after its tab is selected, so the list is waited for rather
        // than looked up at once.
        waitUntil(() -> main.findViewById(id) != null);
        return main.findViewById(id);
    }

    /** The owner invites the address as a channel manager (C6's steps). */
    static void invite(MainActivity main, String nickname, String email) {
        // The form is reached from the manager tab, which is opened only if its add button is
        // missing, so a second call on the same screen reuses the open tab.
        if (main.findViewById(R.id.manager_manage_add_manager) == null) {
            manage(main);
            manageTab(main, R.string.manage_channel_manager);
        }
        // A gap before the tap, since a quick second tap after the previous one would be dropped.
        later();
        tapShown(root(main), R.id.manager_manage_add_manager);
        // The app's start request is captured, not run, so the form is built here from that
        // intent.
        Intent started = started(AddManagerActivity.class);
        AddManagerActivity add = Robolectric.buildActivity(AddManagerActivity.class, started).setup().get();
        type(add, R.id.add_manager_nick_name_edit, nickname);
        type(add, R.id.add_manager_email_edit, email);
        add.findViewById(R.id.add_manager_apply).performClick();
        // The form closes itself once the invitation is accepted, so finishing marks the end of
        // the request.
        waitUntil(add::isFinishing);
        // Hands RESULT_OK back to the main screen, which is what lets its manager list refresh.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
    }

    /** The accept link of the latest invitation mail to the address. */
    String mailLink(String email) {
        // The outbox is keyed by the lower-cased address; with no mail the lookup or the index
        // fails before the pattern runs.
        List<State.Mail> mails = server.state.outbox.get(email.toLowerCase());
        // Takes the last mail, so a second invitation to the same address supersedes the first;
        // the link ends at the first whitespace.
        Matcher m = Pattern.compile("https?://\\S+").matcher(mails.get(mails.size() - 1).body);
        assertTrue(m.find());
        return m.group();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void c1_createChannel() {
        State.Account a = member("c1@drarolia.test");
        MainActivity main = signIn(a.email, PW);
        profile(main);
        tapShown(root(main), R.id.profile_non_item_menu_none_create_channel_layout, R.id.profile_menu_none_create_channel_layout);
        // The guide screen is captured from the profile tap and built by hand, like each later
        // screen in this flow.
        Intent guideIntent = started(CreateChannelGuideActivity.class);
        CreateChannelGuideActivity guide = Robolectric.buildActivity(CreateChannelGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.create_channel_guide_create_text).performClick();
        Intent createIntent = started(CreateChannelActivity.class);
        CreateChannelActivity create = Robolectric.buildActivity(CreateChannelActivity.class, createIntent).setup().get();

        type(create, R.id.create_channel_name_edit, "Night Walks");
        // Opens the category sheet, and the entry is then picked by its localized label.
        create.findViewById(R.id.create_channel_category_relative).performClick();
        String music = str(R.string.music);
        pick(music);
        create.findViewById(R.id.create_channel_create_button).performClick();
        // The completion toast marks the server's answer, so the state read below is the created
        // channel.
        waitToast(str(R.string.channel_creation_complete));

        State.Channel c = channelOf(a);
        assertEquals("Night Walks", c.channel_name);
        // The expected code is made by the app's own label-to-code conversion, so the test does
        // not fix the code's spelling.
        assertEquals(CommonStatic.CategoryChange(create, "channel", music), c.category);
        // The new id is also kept in the app's preferences.
        assertEquals(c.channel_id, CM.get().pref.getString("CHANNEL_ID", ""));
        assertTrue(create.isFinishing());
        // The result travels back: the guide closes, and the main screen opens the new channel's dashboard.
        shadowOf(guide).receiveResult(createIntent, Activity.RESULT_OK, null);
        assertTrue(guide.isFinishing());
        // Handing the guide's result to the main screen is what opens the new channel's dashboard.
        shadowOf(main).receiveResult(guideIntent, Activity.RESULT_OK, null);
        // Both checks are needed: the name could show elsewhere before the dashboard view exists.
        waitUntil(() -> text(root(main), "Night Walks") != null && main.findViewById(R.id.channel_dashboard_channel_name) != null);
    }

    @Test
    public void c2_viewChannel() {
        // The newest video of the home feed is this creator's.
        State.Channel c = channelOf(creator("c2@drarolia.test", "Pier at noon"));
        // Launched without signing in, so the home feed is the guest's.
        MainActivity main = launch(null);
        // The first shown avatar of a big thumbnail row opens that video's channel.
        tapShown(root(main), R.id.recycler_thumbnail_big_image_circle);
        // Waits for the name to match, not only for the view, since the header may appear before
        // the channel is loaded.
        waitUntil(() -> main.findViewById(R.id.channel_top_nickname_text) != null
                && c.channel_name.equals(textOf(main, R.id.channel_top_nickname_text)));
        TabLayout tabs = main.findViewById(R.id.channel_tab_layout);
        // Only the first and last tabs are checked, so tabs between them may change without
        // failing this test.
        assertEquals(str(R.string.home), tabs.getTabAt(0).getText());
        assertEquals(str(R.string.information), tabs.getTabAt(tabs.getTabCount() - 1).getText());
        // The home tab lists the channel's videos.
        for (State.Content v : server.state.contents.values())
            if (v.channel_id.equals(c.channel_id)) waitUntil(() -> text(root(main), v.title) != null);
    }

    @Test
    public void c3_subscribeAndChannelAlerts() {
        State.Channel c = channelOf(creator("c3-owner@drarolia.test", "Tide pools"));
        State.Account a = member("c3@drarolia.test");
        MainActivity main = signIn(a.email, PW);
        tapShown(root(main), R.id.recycler_thumbnail_big_image_circle);
        // The first tap subscribes; the same view unsubscribes later.
        tapShown(root(main), R.id.channel_home_subscribes_linear);
        // The server's subscriber set proves the request arrived before the label is checked.
        waitUntil(() -> c.subscribers.contains(a.account_id));
        TextView label = main.findViewById(R.id.channel_home_subscribes_text);
        waitUntil(() -> str(R.string.subscribed).equals(label.getText().toString()));
        // The shown count must equal the subscriber set's size as the server holds it.
        assertEquals(String.valueOf(c.subscribers.size()), textOf(main, R.id.channel_home_subscribers_count));

        // The bell is tapped after subscribing; `c3` below shows it is hidden again once the
        // subscription ends.
        tapShown(root(main), R.id.channel_home_round_notify_image);
        waitUntil(() -> c.alerts.contains(a.account_id));
        // Unsubscribing ends the alerts too.
        main.findViewById(R.id.channel_home_subscribes_linear).performClick();
        waitUntil(() -> str(R.string.subscribe).equals(label.getText().toString()));
        assertFalse(c.subscribers.contains(a.account_id));
        assertFalse(c.alerts.contains(a.account_id));
        assertFalse(main.findViewById(R.id.channel_home_round_notify_image).isShown());
    }

    @Test
    public void c4_dashboardMainVideo() {
        State.Account a = creator("c4@drarolia.test", "Rain on tin");
        MainActivity main = signIn(a.email, PW);
        View screen = manage(main);
        // The dashboard shows the channel's name once loaded, and the main-video prompt while no
        // main video is set.
        waitUntil(() -> text(screen, channelOf(a).channel_name) != null);
        waitUntil(() -> text(screen, str(R.string.show_your_main_video)) != null);
        // The placeholder for the missing main video starts the video picker.
        tapShown(screen, R.id.channel_dashboard_no_video);
        Intent pickIntent = started(SelectVideoActivity.class);
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, pickIntent).setup().get();
        tapText(root(select), "Rain on tin");
        select.findViewById(R.id.select_video_completed_button).performClick();
        assertTrue(select.isFinishing());
        // The picker's own result intent, carrying the chosen video, goes back to the main screen.
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        waitToast(str(R.string.complete_set_main_video));
        // Finds the video by title; `get` throws if no video has it.
        State.Content rain = server.state.contents.values().stream().filter(v -> v.title.equals("Rain on tin")).findFirst().get();
        assertEquals(rain.content_id, channelOf(a).content_main);
        assertEquals("Rain on tin", textOf(main, R.id.channel_dashboard_title));
        // Opened again, the picker holds no earlier choice.
        SelectVideoActivity again = Robolectric.buildActivity(SelectVideoActivity.class, pickIntent).setup().get();
        waitUntil(() -> text(root(again), "Rain on tin") != null);
        again.findViewById(R.id.select_video_completed_button).performClick();
        // Read without waiting, so the toast must be shown during the click itself.
        assertEquals(str(R.string.please_select_video), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void c5_editChannelInformation() {
        State.Account a = creator("c5@drarolia.test");
        MainActivity main = signIn(a.email, PW);
        // Holding the monitor of `server.state` blocks any code that synchronizes on it until the
        // block ends, so the settings tab is tapped before its channel can load.
        synchronized (server.state) {
            // A tap before the channel has loaded opens nothing.
            manage(main);
            manageTab(main, R.string.channel_settings);
            tapShown(root(main), R.id.channel_setting_channel_edit_button);
            // `peekNextStartedActivity` may return null; `String.valueOf` turns that into "null",
            // which still passes the check.
            assertFalse(String.valueOf(shadowOf(main).peekNextStartedActivity()).contains(ChannelSettingsActivity.class.getSimpleName()));
        }
        // After the lock is released the tab loads; the name matching the channel marks it ready
        // for the edit tap.
        waitUntil(() -> channelOf(a).channel_name.equals(textOf(main, R.id.channel_setting_channel_name_text)));
        tapShown(root(main), R.id.channel_setting_channel_edit_button);
        ChannelSettingsActivity edit = open(ChannelSettingsActivity.class);
        type(edit, R.id.channel_settings_name_edit, "Quiet Rooms");
        type(edit, R.id.channel_settings_description_edit, "Rooms at rest.");
        edit.findViewById(R.id.channel_settings_confirm_image).performClick();
        // The toast marks the server's answer, so the state read below is the edited channel.
        waitToast(str(R.string.modify_channel_info));

        State.Channel c = channelOf(a);
        assertEquals("Quiet Rooms", c.channel_name);
        assertEquals("Rooms at rest.", c.description);
        // The new name is also written to the app's preferences.
        assertEquals("Quiet Rooms", CM.get().pref.getString("CHANNEL_NAME", ""));
        assertTrue(edit.isFinishing());
        // The dashboard behind the settings screen shows the new name too.
        waitUntil(() -> "Quiet Rooms".equals(textOf(main, R.id.channel_dashboard_channel_name)));
    }

    @Test
    public void c6_inviteChannelManager() {
        State.Account owner = creator("c6@drarolia.test");
        owner.grade = 1;
        State.Account helper = member("c6-helper@drarolia.test");
        MainActivity main = signIn(owner.email, PW);
        invite(main, "Helper", helper.email);

        // The newest invitation is the last in the list.
        State.Manager m = server.state.managers.get(server.state.managers.size() - 1);
        assertEquals(helper.account_id, m.account_id);
        // Status 0 until the invitation is accepted; `c7` checks it turns to 1.
        assertEquals(0, m.status);
        // The invitation mail must carry the accept link, which `c7` opens.
        assertTrue(mailLink(helper.email).contains("link/managerAccept"));
        // The list shows the invitation as waiting for the answer.
        waitUntil(() -> text(root(main), "Helper " + str(R.string.apply_wait)) != null);
    }

    @Test
    public void c7_acceptManagerInvitation() {
        State.Account owner = creator("c7@drarolia.test");
        owner.grade = 1;
        State.Account helper = member("c7-helper@drarolia.test");
        // The owner's session sends the invitation; signing in as the helper below replaces it.
        invite(signIn(owner.email, PW), "Helper", helper.email);
        String link = mailLink(helper.email);

        signIn(helper.email, PW);
        // Opening the link as the launch intent's data makes the app handle it as a deep link.
        launch(new Intent().setData(Uri.parse(link)));
        waitToast(str(R.string.complete_add_manager));
        State.Channel c = channelOf(owner);
        // The app keeps channel ids as numbers in `managedList` while the state keeps strings,
        // hence the parse.
        waitUntil(() -> CM.get().managedList != null && !CM.get().managedList.isEmpty()
                && CM.get().managedList.get(0).channel_id == Integer.parseInt(c.channel_id));
        // Accepting moves the invitation's status from 0 to 1.
        assertEquals(1, server.state.managers.stream().filter(x -> x.account_id.equals(helper.account_id)).findFirst().get().status);
    }

    @Test
    public void c8_moderateCommentsOnMyChannel() {
        State.Account a = creator("c8@drarolia.test", "Snow lines");
        State.Account viewer = member("c8-viewer@drarolia.test");
        State.Content v = server.state.contents.values().stream().filter(x -> x.title.equals("Snow lines")).findFirst().get();
        // A top comment and one reply to it, seeded straight into the state.
        State.Comment top = comment(v, viewer, "Lovely light", null);
        comment(v, viewer, "And the sound", top);
        MainActivity main = signIn(a.email, PW);
        manage(main);
        manageTab(main, R.string.management_comment);
        View screen = page(main, R.id.channel_comment_manage_recycler);

        // The adapter is kept to tell when the list has been rebuilt from a new server read.
        RecyclerView.Adapter<?> before = ((RecyclerView) screen).getAdapter();
        inRow(screen, "Lovely light", R.id.comment_detail_more).performClick();
        pick(str(R.string.comment_do_hide));
        // The list is read again from the server: the row shows the hidden notice.
        waitUntil(() -> top.hided == 1 && ((RecyclerView) screen).getAdapter() != before);
        // Once hidden, the comment's text is no longer shown, so the row is found by the video
        // title it also shows.
        waitUntil(() -> inRow(screen, "Snow lines", R.id.comment_detail_hide).isShown());
        inRow(screen, "Snow lines", R.id.comment_detail_more).performClick();
        // Undoing the hide returns the flag to 0.
        pick(str(R.string.comment_do_rollback));
        waitUntil(() -> top.hided == 0);

        // The replies screen of the comment.
        inRow(screen, "Lovely light", R.id.comment_detail_thumb_reply_layout).performClick();
        // The replies screen lists the reply seeded under the top comment.
        ChannelManageRepliesActivity replies = open(ChannelManageRepliesActivity.class);
        waitUntil(() -> text(root(replies), "And the sound") != null);
    }

    @Test
    public void c9_manageMyVideos() {
        State.Account a = creator("c9@drarolia.test", "Old reel", "Keeper");
        MainActivity main = signIn(a.email, PW);
        manage(main);
        manageTab(main, R.string.management_video);
        View list = page(main, R.id.channel_video_manage_recycler);
        // The row's more button opens a sheet of actions.
        inRow(list, "Old reel", R.id.recycler_thumbnail_medium_left_more).performClick();
        pick(str(R.string.delete));
        // Picking delete opens a confirm dialog, now the latest dialog, with its own delete
        // button.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(R.string.delete));
        waitToast(str(R.string.deleted));

        // The video is gone from the server's state.
        assertTrue(server.state.contents.values().stream().noneMatch(v -> v.title.equals("Old reel")));
        // The list drops the deleted video and keeps the other.
        waitUntil(() -> text(list, "Old reel") == null && text(list, "Keeper") != null);
    }

    @Test
    public void c10_applyToCreatorProgramme() {
        State.Account a = creator("c10@drarolia.test");
        // A registered phone lets the application pass the phone gate that
        // `c10_creatorProgrammeStates` checks.
        a.is_reg_phone = true;
        a.phone = "+15550100";
        MainActivity main = signIn(a.email, PW);
        FlixerRecruitActivity recruit = recruit(main);
        type(recruit, R.id.flixer_recruit_sns_edit, "https://social.example/c10");
        type(recruit, R.id.flixer_recruit_content_edit, "Short films.");
        recruit.findViewById(R.id.flixer_recruit_submit_text).performClick();
        // The submit screen opening shows the application was sent.
        open(FlixerSubmitActivity.class);

        State.FlixerApply f = server.state.flixerApplies.get(server.state.flixerApplies.size() - 1);
        assertEquals(a.account_id, f.account_id);
        // One string covers both fields, so a mismatch shows the two values side by side.
        assertEquals("+15550100 https://social.example/c10", f.phone + " " + f.sns_url);
        // A new application starts at status 0.
        assertEquals(0, f.status);
    }

    // ---------------------------------------------------------------- rules

    /** The guide's gates in their order (age, verified e-mail, phone in Korea), then the form's checks. */
    @Test
    public void c1_channelCreationChecks() {
        State.Account minor = member("c1-minor@drarolia.test");
        // A birthday fifteen years back in `yyyyMMdd` form, so the age gate rejects the account.
        minor.birthday = java.time.LocalDate.now().minusYears(15).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        // `guide` signs each account in afresh, so every gate is tested on its own session.
        guide(minor).findViewById(R.id.create_channel_guide_create_text).performClick();
        waitToast(str(R.string.age_older_become_creator));

        State.Account unverified = member("c1-unverified@drarolia.test");
        // Clears the verification that `member` set, so the e-mail gate is the first to fail.
        unverified.verified = false;
        guide(unverified).findViewById(R.id.create_channel_guide_create_text).performClick();
        waitToast(str(R.string.need_verify_email));

        State.Account korean = member("c1-kr@drarolia.test");
        // An account in Korea meets the phone step, shown as a bottom sheet instead of a toast.
        korean.country = "kr";
        guide(korean).findViewById(R.id.create_channel_guide_create_text).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.drarolia.player.Dialog.DialogBottomSheetNotVerify);

        State.Account a = member("c1-form@drarolia.test");
        guide(a).findViewById(R.id.create_channel_guide_create_text).performClick();
        CreateChannelActivity create = open(CreateChannelActivity.class);
        EditText name = create.findViewById(R.id.create_channel_name_edit);
        // One character, below the two the form requires.
        name.setText("N");
        create.findViewById(R.id.create_channel_create_button).performClick();
        waitToast(str(R.string.please_input_two_length));
        // A name another channel has: the server answers -104.
        name.setText(server.state.channels.get("2").channel_name);
        // A category is chosen so that only the taken name can fail the request.
        create.findViewById(R.id.create_channel_category_relative).performClick();
        pick(str(R.string.music));
        // A gap since the previous tap on the create button, which would otherwise be dropped.
        later();
        create.findViewById(R.id.create_channel_create_button).performClick();
        TextView error = create.findViewById(R.id.create_channel_error_text);
        // The taken-name error is shown in the form, not as a toast.
        waitUntil(() -> error.isShown() && str(R.string.creator_already_channel_name).equals(error.getText().toString()));
        // No channel was created by either attempt.
        assertNull(channelOf(a));
    }

    CreateChannelGuideActivity guide(State.Account a) {
        // Follows the same path as `c1_createChannel` up to the guide, for a fresh sign-in each
        // call.
        MainActivity main = signIn(a.email, PW);
        profile(main);
        tapShown(root(main), R.id.profile_non_item_menu_none_create_channel_layout, R.id.profile_menu_none_create_channel_layout);
        return open(CreateChannelGuideActivity.class);
    }

    /** Subscribing needs a signed-in account: a guest's tap opens the sign-in screen. */
    @Test
    public void c3_subscribeNeedsSignIn() {
        State.Channel c = channelOf(creator("c3-guest@drarolia.test", "Moss"));
        MainActivity main = launch(null);
        tapShown(root(main), R.id.recycler_thumbnail_big_image_circle);
        tapShown(root(main), R.id.channel_home_subscribes_linear);
        // The guest's tap starts the sign-in screen instead of subscribing.
        assertNotNull(started(com.drarolia.player.Activity.SignActivity.class));
        // Nothing reached the server's subscriber set.
        assertTrue(c.subscribers.isEmpty());
    }

    /** Name checks: too short, taken (-104), and once renamed the 90-day wait that locks the name. */
    @Test
    public void c5_channelNameRules() {
        State.Account a = creator("c5-rules@drarolia.test");
        MainActivity main = signIn(a.email, PW);
        manage(main);
        manageTab(main, R.string.channel_settings);
        tapShown(root(main), R.id.channel_setting_channel_edit_button);
        ChannelSettingsActivity edit = open(ChannelSettingsActivity.class);
        EditText name = edit.findViewById(R.id.channel_settings_name_edit);
        name.setText("Q");
        edit.findViewById(R.id.channel_settings_confirm_image).performClick();
        waitToast(str(R.string.please_input_two_length));
        // A seeded channel's name, which the server answers as taken.
        name.setText(server.state.channels.get("2").channel_name);
        later();
        edit.findViewById(R.id.channel_settings_confirm_image).performClick();
        TextView error = edit.findViewById(R.id.channel_settings_error_text);
        waitUntil(() -> str(R.string.creator_already_channel_name).equals(error.getText().toString()));
        // A free name succeeds and starts the wait before the next change.
        name.setText("Second Name");
        later();
        edit.findViewById(R.id.channel_settings_confirm_image).performClick();
        waitUntil(() -> "Second Name".equals(channelOf(a).channel_name));
        // The settings tab reads the channel again before the next edit.
        TextView shownName = main.findViewById(R.id.channel_setting_channel_name_text);
        waitUntil(() -> "Second Name".equals(shownName.getText().toString()));
        // A gap since the previous tap on the edit button.
        later();
        tapShown(root(main), R.id.channel_setting_channel_edit_button);
        ChannelSettingsActivity again = open(ChannelSettingsActivity.class);
        TextView notice = again.findViewById(R.id.channel_settings_error_text);
        // 90 days less the seconds since the change, in whole days.
        String shown = notice.getText().toString();
        // The text is compared after stripping markup with `Html.fromHtml`; 90 or 89 is accepted
        // since the seconds that passed since the change can put the whole-day count on either
        // side.
        assertTrue(shown, shown.equals(android.text.Html.fromHtml(str(R.string.channel_name_change_after_days, 90)).toString())
                || shown.equals(android.text.Html.fromHtml(str(R.string.channel_name_change_after_days, 89)).toString()));
        // The locked name field cannot take focus, so it cannot be edited.
        assertFalse(again.findViewById(R.id.channel_settings_name_edit).isFocusable());
    }

    /** The invitation form's checks, and the server's answer for an address without an account. */
    @Test
    public void c6_invitationChecks() {
        State.Account owner = creator("c6-checks@drarolia.test");
        owner.grade = 1;
        MainActivity main = signIn(owner.email, PW);
        manage(main);
        manageTab(main, R.string.manage_channel_manager);
        tapShown(root(main), R.id.manager_manage_add_manager);
        AddManagerActivity add = open(AddManagerActivity.class);
        EditText nick = add.findViewById(R.id.add_manager_nick_name_edit), email = add.findViewById(R.id.add_manager_email_edit);
        // Both fields empty give the general prompt.
        add.findViewById(R.id.add_manager_apply).performClick();
        waitToast(str(R.string.please_enter));
        nick.setText("Helper");
        // A nickname with a malformed address fails the form's format check, before any request.
        email.setText("not-an-address");
        later();
        add.findViewById(R.id.add_manager_apply).performClick();
        waitToast(str(R.string.according_email_format));
        // A well-formed address with no account reaches the server.
        email.setText("nobody-c6@drarolia.test");
        later();
        add.findViewById(R.id.add_manager_apply).performClick();
        // The server's answer code is shown as the toast text.
        waitToast("NOT_FOUND_ACCOUNT");
        // The form stays open after a failed invitation.
        assertFalse(add.isFinishing());

    }

    /** The row menu: an accepted manager's role is changed and the manager removed; an expired invitation is sent again. */
    @Test
    public void c6_managerRowMenu() {
        State.Account owner = creator("c6-menu@drarolia.test");
        owner.grade = 1;
        State.Account helper = member("c6-menu-helper@drarolia.test"), late = member("c6-menu-late@drarolia.test");
        MainActivity main = signIn(owner.email, PW);
        invite(main, "Helper", helper.email);
        invite(main, "Late", late.email);
        State.Manager accepted = manager(helper), expired = manager(late);
        // Set by hand: one invitation counts as accepted and the other expired a minute ago, in
        // epoch seconds.
        accepted.status = 1;
        expired.expired = System.currentTimeMillis() / 1000 - 60;

        // Closing and opening the management again shows the list as it is now.
        main.findViewById(R.id.channel_setting_close_image).performClick();
        later();
        manage(main);
        manageTab(main, R.string.manage_channel_manager);
        View list = page(main, R.id.manager_manage_recycler);
        inRow(list, "Helper", R.id.recycler_manager_more).performClick();
        // Modify opens the same form as an invitation, with the manager's data.
        pick(str(R.string.modify));
        AddManagerActivity edit = open(AddManagerActivity.class);
        edit.findViewById(R.id.add_manager_sort_layout).performClick();
        // A role is picked from the sort sheet; the assertions below check how the server stores
        // it.
        pick(str(R.string.video_edit_manager));
        edit.findViewById(R.id.add_manager_apply).performClick();
        waitToast(str(R.string.set_changed));
        assertEquals("3", accepted.type);
        assertEquals("Y", accepted.permissions.get("permission_content_delete"));
        assertEquals("N", accepted.permissions.get("permission_channel_update"));

        // An expired invitation's row shows the nickname with the expired label after it.
        inRow(list, "Late " + str(R.string.apply_time_over), R.id.recycler_manager_more).performClick();
        pick(str(R.string.retry_submit_flixer));
        // The default of true makes a missing extra fail, so the resend form must be explicitly
        // not in edit mode.
        assertFalse(started(AddManagerActivity.class).getBooleanExtra("edit", true));

        inRow(list, "Helper", R.id.recycler_manager_more).performClick();
        pick(str(R.string.delete));
        // Deleting asks for confirmation in a dialog before the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
        // The manager leaves the server's list, then the row leaves the screen.
        waitUntil(() -> !server.state.managers.contains(accepted));
        waitUntil(() -> text(list, "Helper") == null);
    }

    State.Manager manager(State.Account a) {
        // The first manager record of the account; `get` throws if there is none.
        return server.state.managers.stream().filter(x -> x.account_id.equals(a.account_id)).findFirst().get();
    }

    /** The accept link works once (-322 after), a wrong token finds nothing (-103). */
    @Test
    public void c7_invitationLinkAnswers() {
        State.Account owner = creator("c7-links@drarolia.test");
        owner.grade = 1;
        State.Account helper = member("c7-links-helper@drarolia.test");
        invite(signIn(owner.email, PW), "Helper", helper.email);
        String link = mailLink(helper.email);
        // The link is opened in the owner's session.
        launch(new Intent().setData(Uri.parse(link)));
        waitToast(str(R.string.complete_add_manager));
        // The same link a second time gets the already-added answer.
        launch(new Intent().setData(Uri.parse(link)));
        waitToast(str(R.string.already_add_manager));
        // Swaps the token value for another, keeping the rest of the link, so no invitation
        // matches.
        launch(new Intent().setData(Uri.parse(link.replaceAll("email_token=\\w+", "email_token=0000"))));
        waitToast(str(R.string.dose_not_exist_apply_info));
    }

    /** A video stopped for copyright: my list opens its appeal with the video's open tickets. */
    @Test
    public void c9_stoppedVideoOpensAppeal() {
        State.Account a = creator("c9-stopped@drarolia.test", "Borrowed tune");
        State.Content v = server.state.contents.values().stream().filter(x -> x.title.equals("Borrowed tune")).findFirst().get();
        // One violation on the video and one open ticket for it, seeded into the state.
        v.copyright_violate_count = 1;
        State.CopyrightTicket t = new State.CopyrightTicket();
        t.ticket_id = server.state.nextId();
        t.content_id = v.content_id;
        server.state.copyrightTickets.add(t);
        MainActivity main = signIn(a.email, PW);
        manage(main);
        manageTab(main, R.string.management_video);
        // Tapping the row's thumbnail area of a stopped video starts the appeal screen instead of
        // playback.
        inRow(page(main, R.id.channel_video_manage_recycler), "Borrowed tune", R.id.recycler_thumbnail_medium_left_relative).performClick();
        Intent appeal = started(com.drarolia.player.Activity.ArgueCopyrightActivity.class);
        assertEquals(v.content_id, appeal.getStringExtra("contentId"));
        // The ticket list carries the video's ticket ids.
        assertEquals(List.of(t.ticket_id), appeal.getStringArrayListExtra("list"));
    }

    /** The programme's gates and the states an application shows: no phone, no channel, empty form, waiting, rejected. */
    @Test
    public void c10_creatorProgrammeStates() {
        State.Account noPhone = creator("c10-nophone@drarolia.test");
        MainActivity main = signIn(noPhone.email, PW);
        profile(main);
        // The programme entry has four layouts, one per kind of profile menu and programme state.
        tapShown(root(main), R.id.profile_non_item_menu_flixer_layout, R.id.profile_non_item_menu_none_flixer_layout,
                R.id.profile_menu_flixer_layout, R.id.profile_menu_none_flixer_layout);
        // Without a registered phone, the apply button is refused with a toast.
        open(FlixerDetailActivity.class).findViewById(R.id.flixer_detail_submit_button).performClick();
        waitToast(str(R.string.phone_number_required));

        State.Account noChannel = member("c10-nochannel@drarolia.test");
        noChannel.is_reg_phone = true;
        FlixerRecruitActivity unavailable = recruit(signIn(noChannel.email, PW));
        // An account without a channel sees the unavailable status and no form.
        assertEquals(str(R.string.flixer_status_unavailable), textOf(unavailable, R.id.flixer_recruit_status_text));
        assertFalse(unavailable.findViewById(R.id.flixer_recruit_form_layout).isShown());

        State.Account a = creator("c10-states@drarolia.test");
        a.is_reg_phone = true;
        main = signIn(a.email, PW);
        FlixerRecruitActivity recruit = recruit(main);
        // Submitting an empty form gives the general prompt.
        recruit.findViewById(R.id.flixer_recruit_submit_text).performClick();
        waitToast(str(R.string.please_enter));
        type(recruit, R.id.flixer_recruit_sns_edit, "https://social.example/s");
        type(recruit, R.id.flixer_recruit_content_edit, "Docs.");
        // A gap since the previous tap on the submit button.
        later();
        recruit.findViewById(R.id.flixer_recruit_submit_text).performClick();
        open(FlixerSubmitActivity.class);

        // Opened again, a sent application shows the waiting status and hides the form.
        FlixerRecruitActivity waiting = recruit(main);
        assertEquals(str(R.string.flixer_status_wait), textOf(waiting, R.id.flixer_recruit_status_text));
        assertFalse(waiting.findViewById(R.id.flixer_recruit_form_layout).isShown());
        State.FlixerApply f = server.state.flixerApplies.get(server.state.flixerApplies.size() - 1);
        // Status 2 with a reason marks the application rejected.
        f.status = 2;
        f.reject_reason = "No videos yet";
        FlixerRecruitActivity rejected = recruit(main);
        assertEquals(str(R.string.flixer_status_reject, "No videos yet"), textOf(rejected, R.id.flixer_recruit_status_text));
        // A rejected application shows its reason and the form again.
        assertTrue(rejected.findViewById(R.id.flixer_recruit_form_layout).isShown());
    }

    /** Profile tab, creator programme, apply: the recruit screen that flixer_status leads to. */
    static FlixerRecruitActivity recruit(MainActivity main) {
        // Opens the profile each time, so it can be called again on the same main screen.
        profile(main);
        tapShown(root(main), R.id.profile_non_item_menu_flixer_layout, R.id.profile_non_item_menu_none_flixer_layout,
                R.id.profile_menu_flixer_layout, R.id.profile_menu_none_flixer_layout);
        // The detail screen's submit button leads to the recruit screen.
        open(FlixerDetailActivity.class).findViewById(R.id.flixer_detail_submit_button).performClick();
        return open(FlixerRecruitActivity.class);
    }

    State.Comment comment(State.Content v, State.Account writer, String text, State.Comment parent) {
        State.Comment m = new State.Comment();
        m.comment_id = server.state.nextId();
        m.content_id = v.content_id;
        m.account_id = writer.account_id;
        m.comment = text;
        m.created = m.modified = String.valueOf(System.currentTimeMillis() / 1000);
        // Null for a top comment; a reply points at its parent's id.
        m.prev_comment_id = parent == null ? null : parent.comment_id;
        // The parent's reply count is a numeric string, raised by one, so "0" becomes "1"; a count
        // that is not a number makes `parseInt` throw.
        if (parent != null) parent.reply_count = String.valueOf(Integer.parseInt(parent.reply_count) + 1);
        server.state.comments.add(m);
        return m;
    }
}

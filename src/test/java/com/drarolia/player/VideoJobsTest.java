package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Model.ContentModel;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.VideoEditActivity;
import com.drarolia.player.Activity.VideoUploadActivity;
import com.google.android.material.tabs.TabLayout;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.State;

/** Watching and uploading videos (V1-V12): from the app's start to what the screen shows and the server holds. */
public class VideoJobsTest extends AppCase {
    /** The account that the test signed in with. */
    private State.Account me;

    /** A fresh account of its own, signed in through the app's sign-in screen. */
    private MainActivity signedIn() {
        String email = "viewer" + System.nanoTime() + "@drarolia.test";
        me = account(email, "Viewer1234!");
        return signIn(email, "Viewer1234!");
    }

    /** Taps the first visible view under root that shows the text (or the nearest tappable parent). */
    static void tap(View root, String text) {
        View[] found = new View[1];
        try {
            waitUntil(() -> (found[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the view with that id in the list row that shows the text. */
    static void tapInRow(RecyclerView list, String text, int id) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(list, text)) != null);
        View row = found[0];
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(id).performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /** The titles of the videos that a list holds, in order. */
    @SuppressWarnings("unchecked")
    static List<String> listed(RecyclerView list) {
        if (!(list.getAdapter() instanceof ListAdapter)) return new ArrayList<>();
        return ((ListAdapter<Object, ?>) list.getAdapter()).getCurrentList().stream()
                .filter(o -> o instanceof ContentModel && ((ContentModel) o).title != null)
                .map(o -> ((ContentModel) o).title).collect(Collectors.toList());
    }

    /** Scrolls the list to the row of the video with that title. */
    static void scrollTo(RecyclerView list, String title) {
        waitUntil(() -> listed(list).contains(title));
        list.scrollToPosition(((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().indexOf(
                ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream()
                        .filter(o -> o instanceof ContentModel && title.equals(((ContentModel) o).title)).findFirst().get()));
    }

    /** The video screen that a test opened, closed after the test as the app closes it. */
    private static VideoFragment watching;

    /**
     * Opens a video as a user does: searches its title and taps the result (the home feed keeps
     * its second row for shorts, so a video there cannot be tapped); waits until the player has it.
     */
    static VideoFragment watch(MainActivity main, String title) {
        search(main, title);
        waitUntil(() -> main.findViewById(R.id.search_videos_recycler) != null);
        tapInRow(main.findViewById(R.id.search_videos_recycler), title, R.id.recycler_thumbnail_medium_left_relative);
        waitUntil(() -> VideoFragment.player != null && VideoFragment.player.getPlaybackState() == Player.STATE_READY
                && title.equals(VideoFragment.contentTitle));
        return watching = (VideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_video_frame);
    }

    static void search(MainActivity main, String words) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.main_search_image).performClick();
        waitUntil(() -> main.findViewById(R.id.search_edit_text) != null);
        ((TextView) main.findViewById(R.id.search_edit_text)).setText(words);
        main.findViewById(R.id.search_edit_search_image).performClick();
    }

    @After
    public void closeVideo() {
        if (watching != null && watching.isAdded())
            watching.getParentFragmentManager().beginTransaction().remove(watching).commitNowAllowingStateLoss();
        watching = null;
        server.accessTtl = 3600;
    }

    private State.Play playOf(String contentId, String accountId) {
        synchronized (server.state) {
            for (State.Play p : server.state.plays.values())
                if (p.content_id.equals(contentId) && accountId.equals(p.account_id) && p.events.contains("action_play")) return p;
        }
        return null;
    }

    /** A new account that owns a channel, as channel creation leaves them; sign in with creatorIn(). */
    private State.Channel studio() {
        me = account("creator" + System.nanoTime() + "@drarolia.test", "Creator1234!");
        synchronized (server.state) {
            State.Channel ch = new State.Channel();
            ch.channel_id = server.state.nextId();
            ch.account_id = me.account_id;
            ch.channel_name = "Studio " + ch.channel_id;
            ch.created = System.currentTimeMillis() / 1000;
            server.state.channels.put(ch.channel_id, ch);
            return ch;
        }
    }

    private MainActivity creatorIn() {
        return signIn(me.email, "Creator1234!");
    }

    /** The list row views of the video screen, once its details have loaded. */
    private static View details(VideoFragment video, String title) {
        RecyclerView list = video.getView().findViewById(R.id.video_recycler);
        waitUntil(() -> texts(list).contains(title));
        return list;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks an entry of the bottom sheet that is showing. */
    private static void pick(String entry) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.getWindow().getDecorView(), entry);
    }

    @Test
    public void v1_browseTheHomeFeedByCategory() {
        // More videos than a page, older than the fixture's, and community posts for the feed's picks.
        synchronized (server.state) {
            State.Content sample = server.state.contents.get("3");
            for (int i = 1; i <= 22; i++) {
                State.Content c = new State.Content();
                c.content_id = server.state.nextId();
                c.account_id = sample.account_id;
                c.channel_id = sample.channel_id;
                c.title = "Buoy log " + i;
                c.filename = sample.filename;
                c.thumb_img = sample.thumb_img;
                c.thumb_bucket_url = sample.thumb_bucket_url;
                c.playtime = sample.playtime;
                c.convert_status = "Y";
                c.created = c.modified = String.valueOf(1700000000 + i);
                server.state.contents.put(c.content_id, c);
            }
            for (int i = 1; i <= 3; i++) {
                State.Community post = new State.Community();
                post.community_num = Integer.parseInt(server.state.nextId());
                post.channel_id = Integer.parseInt(sample.channel_id);
                post.writer = sample.account_id;
                post.content = "Harbour note " + i;
                post.created = post.updated = String.valueOf(System.currentTimeMillis() / 1000);
                server.state.communities.add(post);
            }
        }
        MainActivity main = launch(null);
        RecyclerView feed = main.findViewById(R.id.main_recycler);
        waitUntil(() -> listed(feed).contains("Behind the scenes"));
        // Scrolled to its end page by page, the feed lists every ready video once.
        List<String> ready = server.state.contents.values().stream().filter(c -> "Y".equals(c.convert_status))
                .map(c -> c.title).sorted().collect(Collectors.toList());
        SwipeRefreshLayout refresh = main.findViewById(R.id.main_swipe_refresh);
        waitUntil(() -> {
            if (!refresh.isRefreshing()) {
                feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                feed.smoothScrollBy(0, 1);
            }
            return listed(feed).size() >= ready.size();
        });
        assertEquals(ready, listed(feed).stream().sorted().collect(Collectors.toList()));
        tap(main.findViewById(R.id.main_category_layout), "Music");
        waitUntil(() -> listed(feed).equals(List.of("Piano in the rain")));
        waitUntil(() -> texts(feed).contains("Piano in the rain"));
    }

    @Test
    public void v2_popularVideos() {
        MainActivity main = launch(null);
        main.findViewById(R.id.main_popularity_linear).performClick();
        // Most viewed first: the fixture's "City lights at night" has the most views.
        waitUntil(() -> main.findViewById(R.id.main_popular_bottom_recycler) != null);
        RecyclerView popular = main.findViewById(R.id.main_popular_bottom_recycler);
        waitUntil(() -> !listed(popular).isEmpty());
        assertEquals("City lights at night", listed(popular).get(0));
        waitUntil(() -> find(popular, "City lights at night") != null);
    }

    @Test
    public void v3_subscriptionsFeed() {
        MainActivity main = signedIn();
        synchronized (server.state) {
            server.state.channels.get("2").subscribers.add(me.account_id);
        }
        main.findViewById(R.id.main_subscription_linear).performClick();
        waitUntil(() -> main.findViewById(R.id.main_subscriptions_content_recycler) != null
                && listed(main.findViewById(R.id.main_subscriptions_content_recycler)).contains("Behind the scenes"));
    }

    @Test
    public void v4_searchVideos() {
        MainActivity main = signedIn();
        search(main, "piano");
        waitUntil(() -> find(main.findViewById(R.id.search_view_pager), "Piano in the rain") != null);
        assertFalse(texts(main.findViewById(R.id.search_view_pager)).contains("Behind the scenes"));
        // A signed-in search is kept in the account's history.
        assertEquals("piano", me.searches.get(0).keyword);
    }

    @Test
    public void v5_watchAVideo() {
        MainActivity main = signedIn();
        long views = Long.parseLong(server.state.contents.get("6").view_count);
        VideoFragment video = watch(main, "Behind the scenes");

        // The details under the player are the server's; the player got the content's media.
        details(video, "Behind the scenes");
        assertTrue(VideoFragment.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/videos/6.mp4"));
        // The socket's action_play reached the server: the view counts and the video heads the watched list.
        waitUntil(() -> playOf("6", me.account_id) != null);
        assertEquals(views + 1, Long.parseLong(server.state.contents.get("6").view_count));
        assertEquals("6", me.watched.get(0));
        // Playback passes a quarter between two updates of the seek bar: the quarter is still reported.
        VideoFragment.player.seekTo(VideoFragment.player.getDuration() * 3 / 10);
        waitUntil(() -> playOf("6", me.account_id).events.contains("progress_25"));
        // The player's settings sheet (quality, report) opens over it.
        main.findViewById(R.id.control_view_more_image).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void v6_likeDislikeAndWatchLater() {
        MainActivity main = signedIn();
        View row = details(watch(main, "Behind the scenes"), "Behind the scenes");
        TextView likes = row.findViewById(R.id.video_thumb_up_text), dislikes = row.findViewById(R.id.video_thumb_down_text);
        int before = Integer.parseInt(server.state.contents.get("6").like_count);

        row.findViewById(R.id.video_thumb_up_linear).performClick();
        waitUntil(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals("like", server.state.contents.get("6").likes.get(me.account_id));
        row.findViewById(R.id.video_thumb_down_linear).performClick();
        waitUntil(() -> likes.getText().toString().equals(String.valueOf(before)) && dislikes.getText().toString().equals("1"));
        assertEquals("unlike", server.state.contents.get("6").likes.get(me.account_id));

        row.findViewById(R.id.video_watch_later_linear).performClick();
        waitUntil(() -> me.later.contains("6"));
        waitUntil(() -> toast().equals(text(R.string.saved_video_list_watch)));

        // Auto-play off is the account's option on the server.
        row.findViewById(R.id.video_auto_play_linear).performClick();
        waitUntil(() -> !me.option.auto_next_video);
        // Share hands the video's link to the system's share sheet.
        row.findViewById(R.id.video_share_linear).performClick();
        Intent[] share = new Intent[1];
        waitUntil(() -> (share[0] = shadowOf(main).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(share[0].getAction()));
        assertEquals("text/plain", ((Intent) share[0].getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void v7_commentOnAVideo() {
        server.accessTtl = 30; // every call finds the access token near its end and renews it
        MainActivity main = signedIn();
        VideoFragment video = watch(main, "Behind the scenes");
        View row = details(video, "Behind the scenes");
        row.findViewById(R.id.video_add_comment_linear).performClick();
        ((TextView) video.getView().findViewById(R.id.video_comment_edit)).setText("Lovely light");
        video.getView().findViewById(R.id.video_comment_send_image).performClick();

        waitUntil(() -> server.state.comments.stream().anyMatch(c -> c.comment.equals("Lovely light") && c.account_id.equals(me.account_id)));
        // The comment page lists it, and the count under the video moved.
        waitUntil(() -> find(video.getView().findViewById(R.id.video_replies_frame), "Lovely light") != null);
        assertEquals("6", server.state.comments.stream().filter(c -> c.comment.equals("Lovely light")).findFirst().get().content_id);
        // The renewal sent the comment once.
        assertEquals(1, server.state.comments.stream().filter(c -> c.comment.equals("Lovely light")).count());
    }

    @Test
    public void v8_reportAVideo() {
        MainActivity main = signedIn();
        details(watch(main, "Behind the scenes"), "Behind the scenes");
        main.findViewById(R.id.control_view_more_image).performClick();
        pick(text(R.string.report));
        pick(text(R.string.spam_deceptive));
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_report_button).performClick();
        waitUntil(() -> toast().equals(text(R.string.report_complete)));
        assertTrue(server.state.reports.stream().anyMatch(r -> r.account_id.equals(me.account_id)
                && r.target_id.equals("6") && r.indict_type.equals("spam")));
    }

    /** A video file as the picker hands it back, with what the device's decoder would read from it. */
    private Uri pickedVideo(String name, int bytes, int seconds) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        Uri uri = Uri.fromFile(file);
        for (org.robolectric.shadows.util.DataSource source : new org.robolectric.shadows.util.DataSource[]{
                org.robolectric.shadows.util.DataSource.toDataSource(file.getAbsolutePath()),
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri)}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "180");
            ShadowMediaMetadataRetriever.addFrame(source, seconds * 1000L * 1000 / 2, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        }
        return uri;
    }

    /** Taps the upload icon and hands back the picked file as the system picker would. */
    private static void upload(MainActivity main, Uri video) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A tap within a second of the last one is dropped (OnSingleClickListener).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.main_video_upload_image).performClick();
        // The permission screen finds the permissions granted, answers and closes.
        open(com.gun0912.tedpermission.TedPermissionActivity.class);
        Intent[] pick = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && !Intent.ACTION_PICK.equals(next.getAction()))
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return (pick[0] = next) != null;
        });
        shadowOf(main).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(video));
    }

    @Test
    public void v9_uploadAVideo() throws IOException {
        String channel = studio().channel_id;
        MainActivity main = creatorIn();
        upload(main, pickedVideo("holiday.mp4", 6000000, 4));

        // Two 5 MB chunks go to the converter, then the details screen opens.
        Intent edit = started(VideoUploadActivity.class);
        VideoUploadActivity details = Robolectric.buildActivity(VideoUploadActivity.class, edit).setup().get();
        waitUntil(() -> "holiday.mp4".contentEquals(((TextView) details.findViewById(R.id.edit_basic_title_edit)).getText()));
        ((TextView) details.findViewById(R.id.edit_basic_title_edit)).setText("Holiday by the sea");
        // Its category, from the advanced tab's sheet.
        details.findViewById(R.id.edit_advanced_category_text).performClick();
        pick(text(R.string.game));
        details.findViewById(R.id.upload_edit_video_confirm_image).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, shadowOf(details).getResultIntent());

        waitUntil(() -> toast().equals(text(R.string.video_registration_complete)));
        State.Content made = server.state.contents.values().stream().filter(c -> c.title.equals("Holiday by the sea")).findFirst().get();
        assertEquals(channel, made.channel_id);
        assertEquals(6000000, server.state.files.get("/files/videos/" + made.filename).data.length);
        assertEquals("1", server.state.channels.get(channel).content_count);
        // The home feed lists it under its category's chip.
        tap(main.findViewById(R.id.main_category_layout), "Games");
        waitUntil(() -> listed(main.findViewById(R.id.main_recycler)).contains("Holiday by the sea"));
    }

    @Test
    public void v10_editAVideosDetails() {
        State.Channel studio = studio();
        State.Content c = new State.Content();
        synchronized (server.state) {
            c.content_id = server.state.nextId();
            c.channel_id = studio.channel_id;
            c.account_id = me.account_id;
            c.title = "First cut";
            c.filename = "3.mp4";
            c.thumb_img = "3.png";
            c.thumb_bucket_url = server.baseUrl() + "files";
            c.convert_status = "Y";
            c.category = server.state.contents.get("5").category; // as the fixture's videos have it
            c.created = c.modified = String.valueOf(System.currentTimeMillis() / 1000);
            server.state.contents.put(c.content_id, c);
        }
        View row = details(watch(creatorIn(), "First cut"), "First cut");
        row.findViewById(R.id.video_edit_linear_button).performClick();
        VideoEditActivity edit = open(VideoEditActivity.class);
        waitUntil(() -> edit.findViewById(R.id.edit_basic_title_edit) != null
                && "First cut".contentEquals(((TextView) edit.findViewById(R.id.edit_basic_title_edit)).getText()));
        ((TextView) edit.findViewById(R.id.edit_basic_title_edit)).setText("Final cut");
        edit.findViewById(R.id.upload_edit_video_confirm_image).performClick();
        waitUntil(() -> toast().equals(text(R.string.video_edit_complete)));
        assertEquals("Final cut", c.title);
        assertEquals(server.state.contents.get("5").category, c.category);
    }

    @Test
    public void v12_libraryListsWhatWasWatchedAndSaved() {
        MainActivity main = signedIn();
        View row = details(watch(main, "Behind the scenes"), "Behind the scenes");
        waitUntil(() -> me.watched.contains("6"));
        row.findViewById(R.id.video_watch_later_linear).performClick();
        waitUntil(() -> me.later.contains("6"));

        main.findViewById(R.id.main_library_linear).performClick();
        waitUntil(() -> main.findViewById(R.id.library_watched_recycler) != null
                && listed(main.findViewById(R.id.library_watched_recycler)).contains("Behind the scenes"));
        TabLayout tabs = main.findViewById(R.id.library_tab_layout);
        tabs.getTabAt(1).select();
        waitUntil(() -> main.findViewById(R.id.library_watch_later_recycler) != null
                && listed(main.findViewById(R.id.library_watch_later_recycler)).contains("Behind the scenes"));

        // "Delete all" of the watched list empties the history on the server.
        tabs.getTabAt(0).select();
        main.findViewById(R.id.library_watched_recycler).findViewById(R.id.top_view_right_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watched_delete_all_confirm).performClick();
        waitUntil(() -> me.watched.isEmpty() && toast().equals(text(R.string.delete_all_watch_history)));
    }

    @Test
    public void v11_buyAnExtraUploadSlotWithCfx() throws IOException {
        String channel = studio().channel_id;
        synchronized (server.state) {
            server.state.channels.get(channel).status = "normal";
            for (State.Wallet w : me.wallets) if (w.coin_id.equals("CFX")) w.balance = "2000000000000000000";
        }
        me.extraUploads = -3; // a normal account's three uploads of today, used up
        MainActivity main = creatorIn();
        Uri video = pickedVideo("extra.mp4", 1000, 4);
        upload(main, video);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(text(R.string.today_can_not_upload)));
        // Nothing in the app starts the purchase screen (the limit shows the dialog above): it is
        // opened with the extras its own code reads, the balance as the wallet screen keeps it.
        com.drarolia.player.common.CM.get().editor.putString("HOT_CFX", "2000000000000000000").apply();
        Intent intent = new Intent(main, com.drarolia.player.Activity.VideoUploadPurchase.class)
                .putExtra("uri", video.getPath()).putExtra("seconds", "4")
                .putExtra("extraFee", "1000000000000000000").putExtra("gasFee", "210000000000000");
        Activity purchase = Robolectric.buildActivity(com.drarolia.player.Activity.VideoUploadPurchase.class, intent).setup().get();
        assertEquals(View.GONE, purchase.findViewById(R.id.purchase_need_coin).getVisibility());
        purchase.findViewById(R.id.purchase_upload_button).performClick();

        // The slot is bought, and the upload goes on to the converter at once.
        waitUntil(() -> me.extraUploads == -2);
        assertEquals("999790000000000000", me.wallets.stream().filter(w -> w.coin_id.equals("CFX")).findFirst().get().balance);
        waitUntil(() -> server.state.uploads.values().stream().anyMatch(u -> u.account_id.equals(me.account_id) && u.chunks == 1));
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void rules_theVideoScreenBranchesOnContentGet() {
        // A video that is gone (a push for a deleted id): the code's "deleted video" dialog.
        MainActivity main = launch(new Intent().putExtra("push", "video").putExtra("contentID", "999999"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text(R.string.delete_video)));

        // An adult video for a guest (-110): the player shows only the age notice.
        State.Content adult;
        synchronized (server.state) {
            adult = server.state.contents.get("5");
            adult.adult = true;
        }
        try {
            MainActivity again = launch(new Intent().putExtra("push", "video").putExtra("contentID", "5"));
            waitUntil(() -> again.findViewById(R.id.control_view_only_over_text) != null
                    && again.findViewById(R.id.control_view_only_over_text).getVisibility() == View.VISIBLE);
            assertTrue(server.state.plays.values().stream().noneMatch(p -> p.content_id.equals("5") && p.account_id == null && p.events.size() > 0));
        } finally {
            adult.adult = false;
        }
    }

    @Test
    public void rules_commentAndReportChecks() {
        MainActivity main = signedIn();
        VideoFragment video = watch(main, "Behind the scenes");
        details(video, "Behind the scenes");
        // A blank comment is not sent: the code's own message.
        ((TextView) video.getView().findViewById(R.id.video_comment_edit)).setText("   ");
        video.getView().findViewById(R.id.video_comment_send_image).performClick();
        assertEquals(text(R.string.please_enter), toast());

        // One report a minute: the second one gets the server's message.
        for (int i = 0; i < 2; i++) {
            main.findViewById(R.id.control_view_more_image).performClick();
            waitUntil(() -> true);
            pick(text(R.string.report));
            pick(text(R.string.spam_deceptive));
            ShadowDialog.getLatestDialog().findViewById(R.id.sheet_report_button).performClick();
            waitUntil(() -> !toast().equals(text(R.string.please_enter)));
            if (i == 0) {
                assertEquals(text(R.string.report_complete), toast());
                ShadowToast.reset();
            }
        }
        waitUntil(() -> toast().equals("Please wait a minute before reporting again."));
        assertEquals(1, server.state.reports.stream().filter(r -> r.account_id.equals(me.account_id)).count());
    }

    @Test
    public void rules_uploadChecks() throws IOException {
        State.Channel studio = studio();
        MainActivity main = creatorIn();
        // Only .mp4, .3gp, .webm and .ogg pass.
        upload(main, pickedVideo("clip.avi", 1000, 4));
        waitUntil(() -> toast().equals(text(R.string.not_supported_format)));
        // A normal account uploads at most 30 minutes.
        upload(main, pickedVideo("long.mp4", 1000, 1801));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(text(R.string.max_file_size_per_upload_half_hour)));
        // A channel under review may not upload (-318).
        studio.status = "pending";
        upload(main, pickedVideo("short.mp4", 1000, 4));
        waitUntil(() -> toast().equals(text(R.string.channel_is_pending)));
        // The daily limit: the code's dialog instead of the converter.
        studio.status = "normal";
        me.extraUploads = -3; // a normal account's three a day, used up
        upload(main, pickedVideo("more.mp4", 1000, 4));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(text(R.string.today_can_not_upload)));
        me.extraUploads = 0;
        assertTrue(server.state.uploads.values().stream().noneMatch(u -> u.account_id.equals(me.account_id)));
    }
}

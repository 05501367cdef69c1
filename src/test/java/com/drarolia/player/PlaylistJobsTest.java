/*
 * Drives the playlist screens end to end under Robolectric against the records held in
 * server.state, which each test seeds and later reads back. A test makes a creator's channel with
 * two videos, signs in, walks the screens through the shared steps, and checks both what is shown
 * and what the server holds. A screen started by another is built from the very intent its caller
 * sent, and returnResult hands its result back so the caller can react as it would on a device.
 * CreatorCase holds the shared steps: seeding a channel, reaching tabs, finding shown views and
 * list rows by their text, and choosing bottom sheet items. Gallery serves a generated PNG through
 * a content Uri for the thumbnail picker.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.CreateNewPlaylistActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.PlaylistEditActivity;
import com.drarolia.player.Activity.SelectVideoActivity;
import com.drarolia.player.Listener.ItemTouchHelperListener;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.ItemTouchHelperCallback;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Playlists P1-P6: create, edit, delete, open and play, save, and browse a channel's playlists. */
public class PlaylistJobsTest extends CreatorCase {

    @Test
    public void p1_createPlaylist() {
        // Grade 1 is passed as given; the channel comes with the two videos "First p1" and "Second
        // p1".
        State.Channel channel = creator("p1@example.com", 1);
        MainActivity main = signIn("p1@example.com", PW);
        // Tab index 3 of the manage screen is the one that shows the create-folder button;
        // manageTab waits until that view is shown before it is clicked.
        manageTab(main, 3, R.id.channel_playlist_manage_create_folder).performClick();
        // The list is looked up now, while the manage tab is on screen, so the same view can be
        // checked after the create screen has returned.
        RecyclerView list = main.findViewById(R.id.channel_playlist_manage_recycler);
        Intent request = started(CreateNewPlaylistActivity.class);
        // The create screen is built from the intent main sent, so it gets the same extras it
        // would get in the app.
        CreateNewPlaylistActivity create = Robolectric.buildActivity(CreateNewPlaylistActivity.class, request).setup().get();
        type(create, R.id.create_new_playlist_edit, "Road trip");
        type(create, R.id.create_new_playlist_description_edit, "Songs for driving");
        tap(create, R.id.create_new_playlist_button);

        // The server record is checked only once the screen is finishing, that is, after its save
        // has gone through; get(0) is used because this channel holds exactly one playlist.
        waitUntil(create::isFinishing);
        assertEquals("Songs for driving", playlists(channel).get(0).description);
        // The channel's playlist_count is a string, so the new playlist must be counted as "1".
        assertEquals("1", channel.playlist_count);
        // The result is handed to main before the row is awaited, so the check sees the list as it
        // stands after the create screen has returned.
        returnResult(main, request, create);
        waitUntil(() -> list.isShown() && row(list, "Road trip") != null);
    }

    @Test
    public void p2_editPlaylistDetailsThumbnailVideosAndOrder() throws Exception {
        State.Channel channel = creator("p2@example.com", 1);
        // The playlist starts with no videos, so the two picked later should leave exactly two ids
        // in contentIds.
        State.Playlist p = makePlaylist(channel, "Mix", 0);
        MainActivity main = signIn("p2@example.com", PW);
        RecyclerView list = manageTab(main, 3, R.id.channel_playlist_manage_recycler);
        tapRow(list, "Mix", R.id.thumbnail_medium_playlist_left_linear);
        PlaylistEditActivity edit = open(PlaylistEditActivity.class);
        waitUntil(() -> texts(edit.findViewById(R.id.playlist_edit_title_text)).contains("Mix"));

        // Details: the pencil opens the editor, whose check mark saves.
        tap(edit, R.id.playlist_edit_pencil);
        CreateNewPlaylistActivity details = open(CreateNewPlaylistActivity.class);
        type(details, R.id.create_new_playlist_edit, "Best mix");
        // This image view is the editor's check mark, so a tap saves the new title; the wait then
        // covers the save, and p.title is read only after it.
        tap(details, R.id.create_new_playlist_edit_image);
        waitUntil(details::isFinishing);
        assertEquals("Best mix", p.title);
        waitUntil(() -> texts(edit.findViewById(R.id.playlist_edit_title_text)).contains("Best mix"));

        // Videos: the picker lists the channel's videos; the two picked go to the playlist.
        tap(edit, R.id.playlist_edit_add_video);
        Intent pick = started(SelectVideoActivity.class);
        // The picker is built from the intent the edit screen sent, so it knows which playlist the
        // picked videos go to.
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, pick).setup().get();
        RecyclerView videos = select.findViewById(R.id.select_video_recycler);
        tapRow(videos, "First p2", R.id.recycler_select_video_relative);
        tapRow(videos, "Second p2", R.id.recycler_select_video_relative);
        tap(select, R.id.select_video_completed_button);
        waitUntil(select::isFinishing);
        // Both picks must reach the server before the picker's result is handed back to the edit
        // screen.
        assertEquals(2, p.contentIds.size());
        returnResult(edit, pick, select);
        RecyclerView rows = edit.findViewById(R.id.playlist_edit_video_recycler);
        waitUntil(() -> rows.getChildCount() == 2);

        // Order: the top row dragged one place down and dropped, as ItemTouchHelper calls its callback.
        String top = p.contentIds.get(0);
        // The callback wraps the list's own adapter, which must implement ItemTouchHelperListener.
        // Calling onSelectedChanged, onMove and clearView in that order stands for a drag start, a
        // single move and a drop, without any touch events.
        ItemTouchHelperCallback drag = new ItemTouchHelperCallback((ItemTouchHelperListener) rows.getAdapter());
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(rows, first, rows.findViewHolderForAdapterPosition(1));
        drag.clearView(rows, first);
        // The drop sends the new order: for ids [A, B], moving A one place down makes the server
        // list [B, A], so the old top id sits at index 1.
        waitUntil(() -> top.equals(p.contentIds.get(1)));
        // The list binds its rows in the new order too.
        waitUntil(() -> top.equals(((ListAdapter<ContentModel, ?>) rows.getAdapter()).getCurrentList().get(1).content_id));

        // Thumbnail: a picked image replaces the first video's.
        tap(edit, R.id.playlist_edit_thumbnail);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Gallery.image("cover.png")));
        // The uploaded thumbnail gets a name that starts with "playlist_", and it replaces the
        // first video's thumbnail name.
        waitUntil(() -> p.thumb_img.startsWith("playlist_"));
        // The upload is stored under /files/thumbs/l/ followed by that thumbnail name.
        assertNotNull(server.state.files.get("/files/thumbs/l/" + p.thumb_img));

        // Removing a video from the playlist.
        rows.getChildAt(0).findViewById(R.id.recycler_select_video_left_more).performClick();
        choose(edit.getString(R.string.removed_from_playlist_content));
        waitUntil(() -> p.contentIds.size() == 1 && rows.getChildCount() == 1);
    }

    @Test
    public void p3_deletePlaylist() {
        State.Channel channel = creator("p3@example.com", 1);
        // The playlist holds one video, so the delete runs on a playlist that is not empty.
        State.Playlist p = makePlaylist(channel, "Old stuff", 1);
        MainActivity main = signIn("p3@example.com", PW);
        RecyclerView list = manageTab(main, 3, R.id.channel_playlist_manage_recycler);
        tapRow(list, "Old stuff", R.id.thumbnail_medium_playlist_left_linear);
        PlaylistEditActivity edit = open(PlaylistEditActivity.class);

        tap(edit, R.id.playlist_edit_more);
        choose(edit.getString(R.string.delete));
        // Deleting from the more menu finishes the edit screen; the record must be gone from
        // server.state.playlists and the deleted toast shown.
        waitUntil(edit::isFinishing);
        assertFalse(server.state.playlists.containsKey(p.playlist_id));
        assertEquals(edit.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        // After the edit screen closes the list may no longer be on screen, so a hidden list
        // passes as well as a missing row.
        waitUntil(() -> !list.isShown() || row(list, "Old stuff") == null);
    }

    @Test
    public void p4_openPlaylistAndPlayIt() {
        State.Channel channel = creator("p4owner@example.com", 1);
        // The owner and the signed-in viewer are different accounts, so the playlist is opened
        // from someone else's channel page.
        State.Playlist p = makePlaylist(channel, "Live sets", 2);
        MainActivity main = signIn("p4@example.com", PW);
        View details = openFromChannel(main, channel, "Live sets");
        waitUntil(() -> texts(details.findViewById(R.id.playlist_details_title_text)).contains("Live sets"));
        RecyclerView videos = details.findViewById(R.id.playlist_details_recycler);
        // With two videos in the playlist, both of the owner's videos must be listed on the
        // details screen.
        waitUntil(() -> row(videos, "First p4owner") != null && row(videos, "Second p4owner") != null);

        details.findViewById(R.id.playlist_details_play_all).performClick();
        // Play all puts a VideoFragment into main_video_frame; the test waits until the fragment
        // found there has that type.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_video_frame) instanceof VideoFragment);
        Fragment video = main.getSupportFragmentManager().findFragmentById(R.id.main_video_frame);
        // The fragment's arguments carry the playlist id and the id of the playlist's first video,
        // so playback starts at the first entry.
        assertEquals(p.playlist_id, video.getArguments().getString("playlistId"));
        assertEquals(p.contentIds.get(0), video.getArguments().getString("contentId"));
    }

    @Test
    public void p5_saveSomeoneElsesPlaylist() {
        State.Channel channel = creator("p5owner@example.com", 1);
        State.Playlist p = makePlaylist(channel, "Keepers", 1);
        MainActivity main = signIn("p5@example.com", PW);
        // The viewer's account id is what a save adds to p.savedBy.
        String viewer = server.state.accountByEmail("p5@example.com").account_id;
        // From the row's menu, which offers nothing but saving on someone else's channel.
        RecyclerView list = (RecyclerView) channelTab(main, channel, R.string.playlists, R.id.channel_playlist_recycler);
        tapRow(list, "Keepers", R.id.thumbnail_medium_playlist_left_more);
        // On someone else's channel the row menu holds exactly one item, and it must be the save
        // item.
        assertEquals(List.of(main.getString(R.string.save_to_playlist)), sheetItems());
        choose(main.getString(R.string.save_to_playlist));
        waitUntil(() -> p.savedBy.contains(viewer));
        tapRow(list, "Keepers", R.id.thumbnail_medium_playlist_left_more);
        // Once the playlist is saved, that single item becomes the remove item.
        assertEquals(List.of(main.getString(R.string.remove_from_playlist)), sheetItems());
        // The sheet is dismissed so that the next tap reaches the list and not the sheet.
        ShadowDialog.getLatestDialog().dismiss();

        // From the playlist's page, whose icon shows it saved; a tap removes it, another saves it again.
        tapRow(list, "Keepers", R.id.thumbnail_medium_playlist_left_linear);
        // The save icon records its drawable id in its tag, so the test waits until the tag is set
        // before reading it.
        waitUntil(() -> shown(main, R.id.playlist_details_playlist_image) != null && shown(main, R.id.playlist_details_playlist_image).getTag() != null);
        View save = shown(main, R.id.playlist_details_playlist_image);
        // The playlist was saved above, so the icon shows the check drawable; a tap then removes
        // it and switches to the add drawable.
        assertEquals(R.drawable.playlist_check_white, (int) save.getTag());
        save.performClick();
        waitUntil(() -> !p.savedBy.contains(viewer));
        assertEquals(R.drawable.playlist_add_white, (int) save.getTag());
        save.performClick();
        waitUntil(() -> p.savedBy.contains(viewer));
    }

    @Test
    public void p6_browseChannelPlaylists() {
        State.Channel channel = creator("p6owner@example.com", 1);
        // Each channel has only two videos, so these playlists hold two and one ids.
        makePlaylist(channel, "Covers", 2);
        makePlaylist(channel, "Originals", 1);
        MainActivity main = signIn("p6@example.com", PW);
        RecyclerView list = (RecyclerView) channelTab(main, channel, R.string.playlists, R.id.channel_playlist_recycler);
        waitUntil(() -> row(list, "Covers") != null && row(list, "Originals") != null);
        // A row's texts include its video count, so "Covers" shows "2" and "Originals" shows "1".
        assertTrue(texts(row(list, "Covers")).contains("2"));
        assertTrue(texts(row(list, "Originals")).contains("1"));
    }

    /** The create screen: an empty title sends nothing; a longer title is cut to 100 characters, as sent. */
    @Test
    public void createChecksTitleAndLengths() {
        State.Channel channel = creator("p7@example.com", 1);
        signIn("p7@example.com", PW);
        // The create screen is started directly with the "create" and "channelId" extras, the same
        // extras the manage screen's request would carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewPlaylistActivity.class)
                .putExtra("create", true).putExtra("channelId", channel.channel_id);
        CreateNewPlaylistActivity create = Robolectric.buildActivity(CreateNewPlaylistActivity.class, intent).setup().get();
        tap(create, R.id.create_new_playlist_button);
        // The looper is advanced two seconds, giving any request time to finish, before the test
        // checks that nothing was saved and the screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(create.isFinishing());
        assertTrue(playlists(channel).isEmpty());

        // Typing 150 characters leaves 100 in the field, so the input is capped at 100 and the
        // counter reads "100/100".
        type(create, R.id.create_new_playlist_edit, "a".repeat(150));
        assertEquals(100, ((EditText) create.findViewById(R.id.create_new_playlist_edit)).getText().length());
        assertTrue(texts(create.getWindow().getDecorView()).contains("100/100"));
        tap(create, R.id.create_new_playlist_button);
        waitUntil(create::isFinishing);
        // The saved title is the capped 100-character text, not the 150 characters that were
        // typed.
        assertEquals("a".repeat(100), playlists(channel).get(0).title);
    }

    /** Adding videos with none picked: the server's refusal is shown and the picker stays open. */
    @Test
    public void addingNoVideosShowsTheServersMessage() {
        State.Channel channel = creator("p8@example.com", 1);
        State.Playlist p = makePlaylist(channel, "Empty", 0);
        signIn("p8@example.com", PW);
        // The picker is opened in playlist-edit mode for this playlist with the channel's id, the
        // same extras the edit screen passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class)
                .putExtra("playlistEdit", true).putExtra("playlistId", p.playlist_id).putExtra("channelId", channel.channel_id);
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        // Two rows means the channel's two videos are listed; the done button is then tapped with
        // none of them picked.
        waitUntil(() -> ((RecyclerView) select.findViewById(R.id.select_video_recycler)).getChildCount() == 2);
        tap(select, R.id.select_video_completed_button);
        // The toast shows the server's code as it came, and the playlist on the server stays
        // empty.
        waitToast("NO_CONTENT_SELECTED");
        assertFalse(select.isFinishing());
        assertTrue(p.contentIds.isEmpty());
    }

    /** The channel's playlists tab, then a tap on the playlist's row; returns the details screen. */
    View openFromChannel(MainActivity main, State.Channel channel, String title) {
        tapRow((RecyclerView) channelTab(main, channel, R.string.playlists, R.id.channel_playlist_recycler), title, R.id.thumbnail_medium_playlist_left_linear);
        // The play-all button being shown marks the details screen as open.
        waitUntil(() -> shown(main, R.id.playlist_details_play_all) != null);
        // getRootView gives the root of the window that holds the button, so later lookups search
        // the whole details screen.
        return shown(main, R.id.playlist_details_play_all).getRootView();
    }

    /**
     * Filters server.state.playlists by channel id. The order follows the map's iteration, so
     * callers use get(0) only when the channel has a single playlist.
     */
    List<State.Playlist> playlists(State.Channel channel) {
        List<State.Playlist> out = new ArrayList<>();
        for (State.Playlist p : server.state.playlists.values()) if (p.channel_id.equals(channel.channel_id)) out.add(p);
        return out;
    }

    /** A playlist as the app creates it, holding the channel's first videos. */
    State.Playlist makePlaylist(State.Channel channel, String title, int videos) {
        // The record is built and stored while holding the monitor of server.state, the same
        // monitor other steps hold when they touch server records.
        synchronized (server.state) {
            State.Playlist p = new State.Playlist();
            // Ids come from server.state.nextId, the same source creator uses for channels and
            // videos.
            p.playlist_id = server.state.nextId();
            p.account_id = channel.account_id;
            p.channel_id = channel.channel_id;
            p.title = title;
            // created and modified are the same value: seconds since the epoch, as a string.
            p.created = p.modified = String.valueOf(System.currentTimeMillis() / 1000);
            // Takes the channel's videos in the map's iteration order until there are `videos`
            // ids. Asking for 0 gives none, and asking for more than the channel has gives all of
            // them, which is two with creator.
            for (State.Content c : server.state.contents.values())
                if (c.channel_id.equals(channel.channel_id) && p.contentIds.size() < videos) p.contentIds.add(c.content_id);
            server.state.playlists.put(p.playlist_id, p);
            return p;
        }
    }

    List<String> sheetItems() {
        // The bottom sheet is the latest dialog; the step waits until its list has laid out rows
        // before reading their texts.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_default_recycler);
        waitUntil(() -> items.getChildCount() > 0);
        return texts(items);
    }

    /** A gallery app's provider: each picked image is a PNG file, read through its content Uri. */
    public static class Gallery extends ContentProvider {
        /**
         * Each call registers the provider for the "gallery" authority again, then writes a 64x48
         * image filled with one colour as a PNG in the app's files directory.
         */
        static Uri image(String name) throws IOException {
            Robolectric.setupContentProvider(Gallery.class, "gallery");
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = Uri.parse("content://gallery/" + name);
            // Each open of the Uri opens a fresh stream on the file. The IOException is wrapped
            // because the supplier cannot throw checked exceptions.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                row[i] = MediaStore.MediaColumns.DATA.equals(projection[i])
                        ? new File(getContext().getFilesDir(), uri.getLastPathSegment()).getAbsolutePath() : uri.getLastPathSegment();
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type is always "image/png", whatever Uri is asked for.
            return "image/png";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert returns no Uri, and delete and update report zero
            // rows.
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

/**
 * Steps shared by the playlist and community jobs: a creator's channel, its pages and the app's
 * menus. The screen is tall, so that lists show all their rows.
 */
@Config(qualifiers = "w411dp-h2400dp")
abstract class CreatorCase extends AppCase {
    /**
     * One password shared by every account creator makes and every sign-in in these tests.
     */
    static final String PW = "Passw0rd!";

    /** An account of the given grade with a channel holding two ready videos ("First x", "Second x"). */
    State.Channel creator(String email, int grade) {
        // Seeding happens under the monitor of server.state, so the account, channel and videos
        // are stored as one step.
        synchronized (server.state) {
            State.Account a = account(email, PW);
            a.grade = grade;
            State.Channel c = new State.Channel();
            c.channel_id = server.state.nextId();
            c.account_id = a.account_id;
            String name = email.split("@")[0];
            c.channel_name = name + " channel";
            // The channel's created is a long number of seconds, while the videos' created is a
            // string.
            c.created = System.currentTimeMillis() / 1000;
            server.state.channels.put(c.channel_id, c);
            for (String title : new String[]{"First " + name, "Second " + name}) {
                State.Content v = new State.Content();
                v.content_id = server.state.nextId();
                v.account_id = c.account_id;
                v.channel_id = c.channel_id;
                v.title = title;
                // File and thumbnail names come from the video's id, and the thumbnails are served
                // from the server's "files" base.
                v.filename = "v" + v.content_id + ".mp4";
                v.thumb_img = "t" + v.content_id + ".png";
                v.thumb_bucket_url = server.baseUrl() + "files";
                v.created = v.modified = String.valueOf(System.currentTimeMillis() / 1000);
                v.convert_status = "Y";
                server.state.contents.put(v.content_id, v);
            }
            return c;
        }
    }

    /** Profile tab, "manage", then the manage screen's tab at index; returns the shown view with the id. */
    static <T extends View> T manageTab(MainActivity main, int index, int id) {
        tap(main, R.id.main_profile_linear);
        // The manage entry has one of two ids, depending on which profile menu layout is showing,
        // so the step waits for either one and clicks whichever is shown.
        waitUntil(() -> shown(main, R.id.profile_menu_manage_layout) != null || shown(main, R.id.profile_non_item_menu_manage_layout) != null);
        View manage = shown(main, R.id.profile_menu_manage_layout);
        (manage != null ? manage : shown(main, R.id.profile_non_item_menu_manage_layout)).performClick();
        waitUntil(() -> shown(main, R.id.channel_setting_tab_layout) != null);
        ((TabLayout) shown(main, R.id.channel_setting_tab_layout)).getTabAt(index).view.performClick();
        waitUntil(() -> shown(main, id) != null);
        // The unchecked cast gives back the view as whatever type the caller asks for.
        return (T) shown(main, id);
    }

    /** Opens the channel page as the app does and taps its tab with the given title; returns that tab's view with the id. */
    static View channelTab(MainActivity main, State.Channel channel, int tabTitle, int viewId) {
        // The channel page is opened through CommonStatic.MoveChannelFragment with the channel's
        // id, not by tapping through the screens.
        CommonStatic.MoveChannelFragment(channel.channel_id);
        // The step waits for more than three tabs so that all the titles exist before it searches
        // them.
        waitUntil(() -> shown(main, R.id.channel_tab_layout) != null && ((TabLayout) shown(main, R.id.channel_tab_layout)).getTabCount() > 3);
        TabLayout tabs = (TabLayout) shown(main, R.id.channel_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (main.getString(tabTitle).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        waitUntil(() -> shown(main, viewId) != null);
        return shown(main, viewId);
    }

    static void tap(Activity activity, int id) {
        // Clicks at once; SecurityJobsTest has its own tap, which lets time pass first.
        activity.findViewById(id).performClick();
    }

    /** Taps the view with the id in the list row that shows the text, once it shows. */
    static void tapRow(RecyclerView list, String text, int id) {
        // The row is looked up again after the wait, because the list may rebind its children in
        // the meantime.
        waitUntil(() -> row(list, text) != null);
        row(list, text).findViewById(id).performClick();
    }

    /** The first shown view with that id in the activity's window. */
    static View shown(Activity activity, int id) {
        // The search starts from the window's decor view, so it covers dialogs of that window as
        // well as the content.
        return shown(activity.getWindow().getDecorView(), id);
    }

    /**
     * A depth-first search that stops at a view which is not shown, since nothing inside it is
     * shown either. It returns the first match in child order, or null.
     */
    static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** The list row that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only the list's current children are searched, that is, the rows it has laid out, which
        // is why the tall screen is needed.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** Taps the item with that label in the bottom sheet menu that is showing. */
    static void choose(String label) {
        // The step waits until the latest dialog is showing, then taps the row with that label in
        // the dialog's list.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_default_recycler), label, R.id.recycler_default_layout);
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Intent request, Activity done) {
        // receiveResult matches the request intent against what the caller started and delivers
        // the finished screen's result code and data to it.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}

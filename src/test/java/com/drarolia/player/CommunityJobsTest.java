/*
 * Drives the community screens against the stub server and checks both the app's views and the
 * server's State objects. Each test seeds a channel, and sometimes posts and comments, signs in,
 * works the screens, then waits until the server state and the shown rows agree. The helpers post
 * and comment build State records directly while holding the server.state lock. The helpers
 * comments and lastPost read those records back. Because the tests keep the same objects that sit
 * in server.state, edits the server makes can be asserted on them directly.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.CommunityCommentActivity;
import com.drarolia.player.Activity.CommunityReplyActivity;
import com.drarolia.player.Activity.DetailCommunityActivity;
import com.drarolia.player.Activity.ImageSlideActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.WriteCommunityActivity;
import com.drarolia.player.Adapter.RecyclerMainAdapter;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.State;

/** Community posts CO1-CO6: write, edit and delete, react and view images, comment and reply, moderate, hide on home. */
public class CommunityJobsTest extends CreatorCase {

    @Test
    public void co1_writePostWithImages() throws Exception {
        State.Channel channel = creator("co1@example.com", 2);
        MainActivity main = signIn("co1@example.com", PW);
        channelTab(main, channel, R.string.community, R.id.channel_community_write_button).performClick();
        // The write screen is built from the very intent the channel tab started, so it reads the
        // same extras; the request is kept so returnResult can hand the outcome back to main.
        Intent request = started(WriteCommunityActivity.class);
        WriteCommunityActivity write = Robolectric.buildActivity(WriteCommunityActivity.class, request).setup().get();
        tap(write, R.id.write_community_normal_button);
        type(write, R.id.write_community_edit, "Hello fans");

        // A picture: the permission screen finds the permission given, then the gallery answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(write, R.id.write_community_upload_file_image);
        // The permission screen that the upload tap started is run; with the permission already
        // granted, the app goes on to the gallery pick.
        open(TedPermissionActivity.class);
        Intent gallery = shadowOf(write).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery answers with a content Uri that the playlist tests' Gallery provider serves
        // for the named image.
        shadowOf(write).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(PlaylistJobsTest.Gallery.image("co1.png")));
        // One picked image adds exactly one preview child to the upload row.
        assertEquals(1, ((ViewGroup) write.findViewById(R.id.write_community_upload_image_layout_top)).getChildCount());

        tap(write, R.id.write_community_check_image);
        waitUntil(write::isFinishing);
        assertEquals(write.getString(R.string.complete_write_community), ShadowToast.getTextOfLatestToast());
        State.Community post = lastPost(channel);
        assertEquals("Hello fans", post.content);
        assertEquals("normal", post.content_type);
        String file = String.valueOf(((List<?>) post.files).get(0)); // the server's own JSON of the image
        // Each stored file path loses its thumbs prefix and is looked for, quoted, in the post's
        // file JSON. For example, "/files/thumbs/l/a.png" must appear as "a.png" inside the entry.
        assertTrue(server.state.files.keySet().stream().anyMatch(path -> file.contains("\"" + path.replace("/files/thumbs/l/", "") + "\"")));
        // Handing the write screen's result back to main is what lets the community tab reload and
        // list the new post.
        returnResult(main, request, write);
        waitUntil(() -> shown(main, R.id.channel_community_recycler) != null && row(list(main), "Hello fans") != null);
    }

    @Test
    public void co2_editAndDeleteMyPost() {
        State.Channel channel = creator("co2@example.com", 2);
        State.Community post = post(channel, "First draft", false);
        MainActivity main = signIn("co2@example.com", PW);
        channelTab(main, channel, R.string.community, R.id.channel_community_recycler);
        // The row's "more" menu offers modify; choosing it opens the write screen already filled
        // with the post's text.
        tapRow(list(main), "First draft", R.id.recycler_community_more_image);
        choose(main.getString(R.string.modify));
        WriteCommunityActivity write = open(WriteCommunityActivity.class);
        assertEquals("First draft", ((EditText) write.findViewById(R.id.write_community_edit)).getText().toString());
        // Switching to the notice type before saving is what makes content_type read "notice"
        // afterwards.
        tap(write, R.id.write_community_notice_button);
        type(write, R.id.write_community_edit, "Final text");
        tap(write, R.id.write_community_check_image);
        waitUntil(write::isFinishing);
        // The post is the object kept in server.state, so the server's edit is visible on it
        // without a reload.
        assertEquals("Final text", post.content);
        assertEquals("notice", post.content_type);

        tapRow(list(main), "Final text", R.id.recycler_community_more_image);
        choose(main.getString(R.string.delete));
        // Delete first shows a confirm dialog, and its button appears only once the dialog is up.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();
        waitUntil(() -> post.deleted != null && main.getString(R.string.deleted).equals(ShadowToast.getTextOfLatestToast()));
        // The channel had only this post, so after the delete the community list is no longer
        // shown.
        waitUntil(() -> shown(main, R.id.channel_community_recycler) == null);
    }

    @Test
    public void co3_reactToPostsAndViewTheirImages() {
        State.Channel channel = creator("co3owner@example.com", 2);
        // The post is seeded with an image so that its row gets a slider to open full screen.
        State.Community post = post(channel, "Look at this", true);
        MainActivity main = signIn("co3@example.com", PW);
        // The viewer's account id is the key for this post's votes map.
        String viewer = server.state.accountByEmail("co3@example.com").account_id;
        channelTab(main, channel, R.string.community, R.id.channel_community_recycler);
        tapRow(list(main), "Look at this", R.id.recycler_community_like_image);
        waitUntil(() -> post.like_count == 1 && texts(row(list(main), "Look at this")).contains("1"));
        tapRow(list(main), "Look at this", R.id.recycler_community_dislike_image);
        // A dislike after a like moves the vote: the like count drops back to 0 and the dislike
        // count becomes 1.
        waitUntil(() -> post.like_count == 0 && post.unlike_count == 1);
        assertEquals(2, (int) post.votes.get(viewer));

        // The picture opens full screen, where the post can be liked and commented on.
        waitUntil(() -> shown(row(list(main), "Look at this"), R.id.community_slider_image) != null);
        shown(row(list(main), "Look at this"), R.id.community_slider_image).performClick();
        ImageSlideActivity slide = open(ImageSlideActivity.class);
        tap(slide, R.id.image_slide_like_image);
        // Liking from the full-screen view replaces the earlier dislike, so the counts swap back.
        waitUntil(() -> post.like_count == 1 && post.unlike_count == 0
                && texts(slide.findViewById(R.id.image_slide_like_count_text)).contains("1"));
        tap(slide, R.id.image_slide_comment_image);
        type(slide, R.id.image_slide_edit, "Beautiful");
        tap(slide, R.id.image_slide_send_image);
        waitUntil(() -> post.comment_count == 1);
        // The post had no comments before, so the first match is the one just sent.
        assertEquals("Beautiful", comments(post).get(0).comment);
    }

    @Test
    public void co4_commentAndReplyOnAPost() {
        State.Channel channel = creator("co4owner@example.com", 2);
        State.Community post = post(channel, "Questions here", false);
        MainActivity main = signIn("co4@example.com", PW);
        channelTab(main, channel, R.string.community, R.id.channel_community_recycler);
        tapRow(list(main), "Questions here", R.id.recycler_community_comment_image);
        CommunityCommentActivity comments = open(CommunityCommentActivity.class);
        send(comments, "When is the next show?");
        waitUntil(() -> row(comments.findViewById(R.id.community_comment_recycler), "When is the next show?") != null);
        // This is the only comment so far, so index 0 is the one just sent; it becomes the parent
        // of the reply below.
        State.CommunityComment comment = comments(post).get(0);
        // The channel list's row for the post picks up the new comment count of 1.
        waitUntil(() -> texts(row(list(main), "Questions here")).contains("1"));

        tapRow(comments.findViewById(R.id.community_comment_recycler), "When is the next show?", R.id.comment_thumb_reply_layout);
        CommunityReplyActivity replies = open(CommunityReplyActivity.class);
        send(replies, "Next Friday");
        waitUntil(() -> row(replies.findViewById(R.id.community_comment_recycler), "Next Friday") != null);
        // A reply raises its parent's reply_count. It also counts toward the post's comment_count,
        // so two entries give 2. The reply is the second record and points at its parent through
        // prev_comment_id.
        assertEquals(1, comment.reply_count);
        assertEquals(comment.comment_id, comments(post).get(1).prev_comment_id);
        assertEquals(2, post.comment_count);
    }

    @Test
    public void co5_moderateCommunityCommentsOnMyChannel() {
        State.Channel channel = creator("co5@example.com", 2);
        State.Community post = post(channel, "Rules of the channel", false);
        // The comment comes from a second account, so the channel owner moderates someone else's
        // words.
        State.CommunityComment rude = comment(post, account("co5fan@example.com", PW), "Rude words");
        MainActivity main = signIn("co5@example.com", PW);
        // The channel's comment management tab is opened and switched to community comments.
        manageTab(main, 2, R.id.channel_comment_manage_community_button).performClick();
        waitUntil(() -> shown(main, R.id.channel_comment_manage_recycler) != null);
        tapRow((RecyclerView) shown(main, R.id.channel_comment_manage_recycler), "Rules of the channel", R.id.recycler_community_manage_detail_community_layout);

        DetailCommunityActivity detail = open(DetailCommunityActivity.class);
        RecyclerView rows = detail.findViewById(R.id.detail_community_recycler);
        tapRow(rows, "Rude words", R.id.comment_more);
        // The adapter in place before hiding is remembered, so the wait below can tell when the
        // list has been rebuilt.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        choose(detail.getString(R.string.comment_do_hide));
        // The screen then reloads its comments; the hidden one shows as hidden.
        waitUntil(() -> rude.hided == 1 && rows.getAdapter() != before && rowWith(rows, R.id.comment_hide) != null);
        // The hidden comment is found by its hide marker, because its text may no longer show; its
        // own menu offers the rollback.
        rowWith(rows, R.id.comment_hide).findViewById(R.id.comment_more).performClick();
        choose(detail.getString(R.string.comment_do_rollback));
        // Rolling back sets hided to 0, and the text shows again.
        waitUntil(() -> rude.hided == 0 && row(rows, "Rude words") != null);
    }

    @Test
    public void co6_hideACommunityCardOnTheHomeFeed() {
        State.Channel channel = creator("co6owner@example.com", 2);
        post(channel, "Card for the home feed", false);
        MainActivity main = signIn("co6@example.com", PW);
        String viewer = server.state.accountByEmail("co6@example.com").account_id;
        RecyclerView feed = main.findViewById(R.id.main_recycler);
        // The home feed includes a community card, recognised by its close button; the wait lets
        // the feed load first.
        waitUntil(() -> rowWith(feed, R.id.recycler_community_close_image) != null);
        View card = rowWith(feed, R.id.recycler_community_close_image);
        // The post behind the card is found by matching each stored post's content against the
        // card's texts.
        State.Community shownPost = server.state.communities.stream().filter(c -> texts(card).contains(c.content)).findFirst().get();

        // The title of the feed item at the card's adapter position is saved, because that item
        // should come back once the card is hidden.
        String behind = ((RecyclerMainAdapter) feed.getAdapter()).getCurrentList().get(feed.getChildAdapterPosition(card)).title;
        shown(card, R.id.recycler_community_close_image).performClick();
        // Closing the card records the viewer in the post's hiddenFor set on the server.
        waitUntil(() -> shownPost.hiddenFor.contains(viewer));
        waitUntil(() -> !texts(feed).contains(shownPost.content));
        // The slot shows its own video again.
        waitUntil(() -> texts(feed).contains(behind));
    }

    /** The write screen's checks: a type, then some text; a channel without a community gets the -317 message. */
    @Test
    public void writeChecksTypeTextAndChannelGrade() {
        // This channel is created with 1 where the other tests pass 2, and the post below is
        // refused.
        State.Channel channel = creator("co7@example.com", 1);
        signIn("co7@example.com", PW);
        // The intent is built by hand with the extras the write screen reads: not an edit, the
        // calling class name and the channel id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCommunityActivity.class)
                .putExtra("edit", false).putExtra("className", "ChannelCommunityFragment").putExtra("channelId", channel.channel_id);
        WriteCommunityActivity write = Robolectric.buildActivity(WriteCommunityActivity.class, intent).setup().get();
        // With nothing chosen, the type is checked before the text.
        tap(write, R.id.write_community_check_image);
        assertEquals(write.getString(R.string.please_select_community_type), ShadowToast.getTextOfLatestToast());
        tap(write, R.id.write_community_staff_button);
        tap(write, R.id.write_community_check_image);
        assertEquals(write.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());

        type(write, R.id.write_community_edit, "We are hiring");
        tap(write, R.id.write_community_check_image);
        // The server refuses the post; the screen stays open, and lastPost finds nothing stored
        // for the channel.
        waitToast(write.getString(R.string.impossible_do_post_community));
        assertFalse(write.isFinishing());
        assertEquals(null, lastPost(channel));
    }

    /** An empty comment or reply is not sent; the screens say so with their own message. */
    @Test
    public void emptyCommentsAreNotSent() {
        State.Channel channel = creator("co8owner@example.com", 2);
        State.Community post = post(channel, "Say something", false);
        State.CommunityComment first = comment(post, account("co8fan@example.com", PW), "Hi");
        signIn("co8@example.com", PW);
        // The comment screen is opened directly with the channel, post number, owner account and
        // caller class that it reads from its extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityCommentActivity.class)
                .putExtra("channelId", channel.channel_id).putExtra("communityNum", post.community_num)
                .putExtra("accountId", channel.account_id).putExtra("className", "ChannelCommunityFragment");
        CommunityCommentActivity comments = Robolectric.buildActivity(CommunityCommentActivity.class, intent).setup().get();
        // An empty text is stopped in the app with the please_enter toast.
        send(comments, "");
        assertEquals(comments.getString(R.string.please_enter), ShadowToast.getTextOfLatestToast());

        tapRow(comments.findViewById(R.id.community_comment_recycler), "Hi", R.id.comment_thumb_reply_layout);
        CommunityReplyActivity replies = open(CommunityReplyActivity.class);
        send(replies, "");
        assertEquals(replies.getString(R.string.please_enter), ShadowToast.getTextOfLatestToast());
        // Neither empty send stored anything: there is still one comment and no reply.
        assertEquals(1, comments(post).size());
        assertEquals(0, first.reply_count);
    }

    /**
     * The community list on the channel tab, which the tests above search for post rows.
     */
    RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.channel_community_recycler);
    }

    /** On a comment or reply screen: the "add" row opens the input, the text goes in and is sent. */
    static void send(Activity screen, String text) {
        // The "add" row appears only after the screen has loaded, hence the wait before clicking
        // it.
        waitUntil(() -> shown(screen, R.id.add_community_comment_relative) != null);
        shown(screen, R.id.add_community_comment_relative).performClick();
        type(screen, R.id.community_comment_edit, text);
        tap(screen, R.id.community_comment_send_image);
    }

    /** The list row holding a shown view with that id. */
    static View rowWith(RecyclerView list, int id) {
        // Only attached children are searched, that is, the rows laid out now; the first row with
        // the id shown wins, and null means none.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shown(list.getChildAt(i), id) != null) return list.getChildAt(i);
        return null;
    }

    /** A post of the channel's owner as write_community makes it, with one image when asked. */
    State.Community post(State.Channel channel, String text, boolean image) {
        // The lock on server.state keeps the id taken and the list add together with respect to
        // other code holding the same lock.
        synchronized (server.state) {
            State.Community post = new State.Community();
            // nextId returns a string, while the record keeps numeric ids.
            post.community_num = Integer.parseInt(server.state.nextId());
            post.channel_id = Integer.parseInt(channel.channel_id);
            post.writer = channel.account_id;
            post.content = text;
            // Both times are epoch seconds, the form CommonUtil formats.
            post.created = post.updated = String.valueOf(System.currentTimeMillis() / 1000);
            if (image) {
                String name = "community_" + post.community_num + ".png";
                // The image is stored as a one-byte body under the thumbs path that co1's file
                // check strips again.
                server.state.files.put("/files/thumbs/l/" + name, new State.StoredFile("image/png", new byte[]{1}));
                // The server runs outside the app's sandbox: the entry is made of its own JSON classes.
                ((List<Object>) (List<?>) post.files).add(serverJson("{\"file_num\": 1, \"community_num\": \"" + post.community_num
                        + "\", \"filename\": \"" + name + "\", \"thumb_bucket_url\": \"" + server.baseUrl() + "files\"}"));
            }
            server.state.communities.add(post);
            return post;
        }
    }

    Object serverJson(String json) {
        try {
            // JsonParser is loaded through the server's class loader, so the parsed value is the
            // server's own Gson type; parseString is static, hence the null receiver.
            return server.getClass().getClassLoader().loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class).invoke(null, json);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown unchecked so that post's callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** A top-level comment as put_comment_community makes it. */
    State.CommunityComment comment(State.Community post, State.Account writer, String text) {
        synchronized (server.state) {
            State.CommunityComment m = new State.CommunityComment();
            m.comment_id = Integer.parseInt(server.state.nextId());
            m.community_num = post.community_num;
            m.channel_id = post.channel_id;
            m.writer = Integer.parseInt(writer.account_id);
            m.comment = text;
            m.created = m.modified = String.valueOf(System.currentTimeMillis() / 1000);
            server.state.communityComments.add(m);
            // The count is raised by hand to match the new record, since the comment bypasses the
            // server's request path.
            post.comment_count++;
            return m;
        }
    }

    List<State.CommunityComment> comments(State.Community post) {
        // Only comments of this post not marked deleted are kept, in insertion order, so index 0
        // is the oldest.
        return server.state.communityComments.stream().filter(m -> m.community_num == post.community_num && m.deleted == 0).collect(Collectors.toList());
    }

    State.Community lastPost(State.Channel channel) {
        // The reduce keeps the last non-deleted post of the channel; null means the channel has
        // none, which the refused-write test relies on.
        return server.state.communities.stream().filter(c -> String.valueOf(c.channel_id).equals(channel.channel_id) && c.deleted == null)
                .reduce((a, b) -> b).orElse(null);
    }
}

package com.drarolia.player;

import static com.drarolia.player.SettingsJobsTest.find;
import static com.drarolia.player.SettingsJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.ArgueCopyrightActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.ReportCopyrightActivity;
import com.drarolia.player.Activity.SettingContactUsActivity;
import com.drarolia.player.Activity.StopVideoPostActivity;
import com.drarolia.player.SettingsJobsTest.Gallery;
import com.drarolia.player.common.CM;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.State;

/** Copyright reports, suspicious-video reports, stopped videos and appeals (CR1-CR4). */
public class CopyrightJobsTest extends AppCase {
    /**
     * One password shared by every account these tests create.
     */
    static final String PW = "Passw0rd!";

    @Before
    public void gallery() {
        // The Gallery provider is registered before each test so that the Uris from Gallery.add
        // resolve when the app reads them.
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
    }

    @Test
    public void cr1_reportCopyrightInfringement() throws IOException {
        State.Content video = creatorVideo(account("cr1-owner@example.com", PW), "CR1 cover song");
        MainActivity main = signIn("cr1@example.com", PW);
        report(main, video.title, main.getString(R.string.copyright_violation_video));

        ReportCopyrightActivity report = open(ReportCopyrightActivity.class);
        assertEquals(video.title, ((TextView) report.findViewById(R.id.copyright_title_text)).getText().toString());
        // The category text opens a sheet, and the reason is picked from it by its label.
        tap(sheet(report.findViewById(R.id.copyright_category_text)), "Copyright infringement");
        ((EditText) report.findViewById(R.id.copyright_name_edit)).setText("Label Records");
        ((EditText) report.findViewById(R.id.copyright_content_edit)).setText("The whole song is ours.");
        // The document and the ID card are attached in that order, which is why the card is files
        // index 1 in the ticket.
        attach(report, R.id.copyright_upload_document, Gallery.add(report, "proof.pdf", "application/pdf"));
        attach(report, R.id.copyright_upload_card, Gallery.add(report, "id.png", "image/png"));
        report.findViewById(R.id.copyright_checkbox).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.copyright_report_input).getVisibility());
        report.findViewById(R.id.copyright_report_input).performClick();
        // Sending asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();

        waitUntil(report::isFinishing);
        assertEquals(report.getString(R.string.report_complete), ShadowToast.getTextOfLatestToast());
        // The newest ticket is the last one in the list.
        State.CopyrightTicket ticket = server.state.copyrightTickets.get(server.state.copyrightTickets.size() - 1);
        assertEquals(video.content_id, ticket.content_id);
        assertEquals("copyright", ticket.type);
        assertEquals("Label Records", ticket.name);
        assertEquals("id.png", ticket.files.get(1).filename);
        assertEquals(1, video.copyright_violate_count);
        // The owner is told that the video was stopped.
        assertTrue(server.state.alarms.stream().anyMatch(a -> a.to_account == Integer.parseInt(video.account_id) && "info".equals(a.kind)));
    }

    @Test
    public void cr2_reportVideoAsSuspicious() {
        State.Content video = creatorVideo(account("cr2-owner@example.com", PW), "CR2 odd upload");
        MainActivity main = signIn("cr2@example.com", PW);
        report(main, video.title, main.getString(R.string.report_question_category));

        SettingContactUsActivity form = open(SettingContactUsActivity.class);
        assertEquals(form.getString(R.string.do_report), ((TextView) form.findViewById(R.id.contact_us_send_title)).getText().toString());
        ((EditText) form.findViewById(R.id.contact_us_content_edit)).setText("Looks copied from a TV show.");
        form.findViewById(R.id.contact_us_send_text).performClick();
        waitUntil(form::isFinishing);
        assertEquals(form.getString(R.string.report_complete), ShadowToast.getTextOfLatestToast());
        State.Inquiry sent = server.state.inquiries.get(server.state.inquiries.size() - 1);
        // The form files an inquiry of kind "doubt" linked to the video, and the violation count
        // stays 0.
        assertEquals("doubt", sent.kind);
        assertEquals(video.content_id, sent.content_id);
        assertEquals(0, video.copyright_violate_count);
    }

    @Test
    public void cr4_seeMyVideoWasStopped_cr3_appealIt() throws IOException {
        State.Content video = creatorVideo(account("cr3@example.com", PW), "CR3 my own song");
        // The right holder's web report stops the video and returns the ticket the appeal must
        // name.
        String ticket = reportedByRightHolder(video);
        signIn("cr3@example.com", PW);

        // After sign-in the app shows the stop notice, because this account's video was reported.
        StopVideoPostActivity stop = open(StopVideoPostActivity.class);
        stop.findViewById(R.id.video_move_channel_button).performClick();
        assertTrue(stop.isFinishing());
        // Moving to the channel leaves the notice; the activity that CM then holds is the main
        // screen.
        MainActivity main = (MainActivity) CM.get().activity;

        // My channel lists the stopped video; tapping it opens the appeal for its ticket.
        waitUntil(() -> main.findViewById(R.id.channel_home_recycler) != null);
        View channelHome = main.findViewById(R.id.channel_home_recycler);
        tap(channelHome, video.title);
        ArgueCopyrightActivity argue = open(ArgueCopyrightActivity.class);
        assertEquals(video.title, ((TextView) argue.findViewById(R.id.argue_title_text)).getText().toString());
        // The appeal's category sheet lists tickets, so the entry is picked by ticket id.
        tap(sheet(argue.findViewById(R.id.argue_category_text)), ticket);
        ((EditText) argue.findViewById(R.id.argue_content_edit)).setText("I wrote and recorded this song.");
        attach(argue, R.id.argue_upload_document, Gallery.add(argue, "score.pdf", "application/pdf"));
        attach(argue, R.id.argue_upload_card, Gallery.add(argue, "me.jpg", "image/jpeg"));
        argue.findViewById(R.id.argue_checkbox).performClick();
        argue.findViewById(R.id.argue_report_input).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_confirm).performClick();

        waitUntil(argue::isFinishing);
        assertEquals(argue.getString(R.string.argue_complete), ShadowToast.getTextOfLatestToast());
        State.CopyrightTicket t = server.state.copyrightTickets.stream().filter(x -> x.ticket_id.equals(ticket)).findFirst().get();
        // Filing the appeal sets the ticket's status to "appealed" and keeps the entered text as
        // feedback.
        assertEquals("appealed", t.status);
        assertEquals("I wrote and recorded this song.", t.feedback);
    }

    /** The report form names what is missing, refuses other file types, then wants the agreement. */
    @Test
    public void reportFormChecksItsFields() throws IOException {
        State.Content video = creatorVideo(account("rules-owner@example.com", PW), "Rules clip");
        MainActivity main = signIn("rules@example.com", PW);
        report(main, video.title, main.getString(R.string.copyright_violation_video));
        ReportCopyrightActivity report = open(ReportCopyrightActivity.class);

        // With nothing filled in, the _none button is shown, and it names the first missing field,
        // the category.
        assertEquals(View.VISIBLE, report.findViewById(R.id.copyright_report_input_none).getVisibility());
        report.findViewById(R.id.copyright_report_input_none).performClick();
        assertEquals(report.getString(R.string.please_write_category), ShadowToast.getTextOfLatestToast());

        // A plain text file is refused as an attachment with the all_attach_file toast.
        attach(report, R.id.copyright_upload_document, Gallery.add(report, "notes.txt", "text/plain"));
        assertEquals(report.getString(R.string.all_attach_file), ShadowToast.getTextOfLatestToast());

        tap(sheet(report.findViewById(R.id.copyright_category_text)), "Defamation");
        ((EditText) report.findViewById(R.id.copyright_name_edit)).setText("Someone");
        ((EditText) report.findViewById(R.id.copyright_content_edit)).setText("It is about me.");
        attach(report, R.id.copyright_upload_document, Gallery.add(report, "proof2.pdf", "application/pdf"));
        attach(report, R.id.copyright_upload_card, Gallery.add(report, "id2.png", "image/png"));
        report.findViewById(R.id.copyright_report_input_none).performClick();
        // With every field filled but the box unticked, the agreement is what is asked for, and
        // nothing reaches the server.
        assertEquals(report.getString(R.string.please_check_agree), ShadowToast.getTextOfLatestToast());
        assertEquals(0, video.copyright_violate_count);
    }

    /** "Don't show again" on the stop notice keeps it closed on the next start, until the count changes. */
    @Test
    public void stopNoticeStaysClosedUntilTheCountChanges() throws IOException {
        State.Content video = creatorVideo(account("cr4@example.com", PW), "CR4 clip");
        reportedByRightHolder(video);
        signIn("cr4@example.com", PW);
        open(StopVideoPostActivity.class).findViewById(R.id.video_forever_close_button).performClick();
        // "Don't show again" is stored in the keep preferences.
        assertTrue(CM.get().keep.getBoolean("COPYRIGHT_CLOSE", false));

        MainActivity again = launch(null);
        RecyclerView feed = again.findViewById(R.id.main_recycler);
        // Waiting for the feed to fill lets startup finish before checking that no notice was
        // started.
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        assertNull(startedNow(StopVideoPostActivity.class));

        reportedByRightHolder(video);
        launch(null);
        assertNotNull(started(StopVideoPostActivity.class));
        assertEquals("2", CM.get().keep.getString("COPYRIGHT_COUNT", ""));
    }

    // ---- steps

    /** A right holder reports the video from the web, with proof and ID; returns the ticket id. */
    String reportedByRightHolder(State.Content video) throws IOException {
        String token;
        // The web session is started under the server.state lock, since starting it changes that
        // state.
        synchronized (server.state) {
            token = server.accessToken(server.startSession(account("holder@example.com", PW), "web", "browser"));
        }
        // The same PDF bytes serve as both the proof part and the ID part.
        RequestBody file = RequestBody.create("%PDF-1.4".getBytes(), MediaType.parse("application/pdf"));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content_id", video.content_id).addFormDataPart("type", "copyright")
                .addFormDataPart("name", "Holder Music").addFormDataPart("content", "Our recording.")
                .addFormDataPart("file_01", "proof.pdf", file).addFormDataPart("file_02", "id.pdf", file).build();
        Request request = new Request.Builder().url(server.baseUrl() + "api/copyright/report")
                .header("Authorization", "Bearer " + token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The server answers with result_code "1" when the report is accepted.
            assertTrue(response.body().string().contains("\"result_code\":\"1\""));
        }
        return server.state.copyrightTickets.get(server.state.copyrightTickets.size() - 1).ticket_id;
    }

    /** From the home feed: the video's "more" menu, "Report", then the reason. */
    static void report(MainActivity main, String title, String reason) {
        RecyclerView feed = main.findViewById(R.id.main_recycler);
        // The feed is scrolled until the title is laid out; the climb below then stops at the row
        // that is a direct child of the feed.
        SettingsJobsTest.reveal(feed, title);
        View row = find(feed, title);
        while (row.getParent() != feed) row = (View) row.getParent();
        row.findViewById(R.id.recycler_thumbnail_big_more).performClick();
        // Both taps look for the label in the newest dialog: first the menu's Report, then the
        // reason.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.report));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reason);
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_report_button).performClick();
    }

    /** The sheet that a tap on the view opens (once the app has it up). */
    static View sheet(View opener) {
        // The previous dialog is remembered so that the wait ends only when a new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        opener.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The file the user picks in the picker that the attachment row opened. */
    static void attach(Activity screen, int row, Uri file) {
        screen.findViewById(row).performClick();
        // receiveResult answers a started-for-result intent that matches this one, so it must have
        // the same action and type as the picker the app opened.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
    }

    /** The Activity of that class that the app started by now, if any. */
    static Intent startedNow(Class<? extends Activity> type) {
        Intent next;
        // The queue of started activities is drained; non-matching entries are consumed, the first
        // match is returned, and null means none.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        return null;
    }
}

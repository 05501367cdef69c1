/*
 * Runs a broadcaster's screen in two phases that switch on the streaming flag: before air the
 * setting fields are edited, and after air the timer, viewer count, chat and donation views are
 * live. Pressing start posts readyRunnable on the main-thread handler for a countdown. goLive then
 * either registers a new live and reads its id and url back from get_open_live, or keeps the
 * reserved id; startLive calls start_live, and onAir builds the adapters, joins the socket room
 * and starts the periodic runnables. Socket events arrive through the static listener methods,
 * which hop to the UI thread and edit the shared chats list that both chat adapters copy from.
 * Stopping goes through stop_live and endLive, which clears the handler and leaves the room;
 * onDestroy does the same if the screen is still on air.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerLiveChatAdapter;
import com.drarolia.player.Adapter.RecyclerLiveChatDonationAdapter;
import com.drarolia.player.Adapter.RecyclerStreamingRankDonationAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetChatUser;
import com.drarolia.player.Dialog.DialogBottomSheetFilter;
import com.drarolia.player.Dialog.DialogBottomSheetLiveDefaultSetting;
import com.drarolia.player.Dialog.DialogBottomSheetLiveDetailSetting;
import com.drarolia.player.Dialog.DialogBottomSheetStreamingSetting;
import com.drarolia.player.DiffCallback.DiffCallbackChatModel;
import com.drarolia.player.DiffCallback.DiffCallbackDonationModel;
import com.drarolia.player.Listener.StreamingListener;
import com.drarolia.player.Model.ChatBlockListModel;
import com.drarolia.player.Model.Chatting;
import com.drarolia.player.Model.ChattingListModel;
import com.drarolia.player.Model.DonationDetailModel;
import com.drarolia.player.Model.LiveCurrentCount;
import com.drarolia.player.Model.LiveDonation;
import com.drarolia.player.Model.LivePreInfoModel;
import com.drarolia.player.Model.LiveViewerGetModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.Retrofit.SocketIO;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityLiveStreamingBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.antmedia.android.broadcaster.encoder.gles.Texture2dProgram;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The broadcaster's screen. Before the live it shows the settings (title, category, detail sheet,
 * filter, camera, mic, schedule instead); start counts down, registers a new live (register_live
 * with the thumbnail "file") or takes the reserved one ("start", "streamingId", "url"), and
 * start_live puts it on air. On air: timer, viewer count, chat (sent with live_send_chat, received
 * from the socket through streamingListener), donation ranking, viewer list, share and stop
 * (stop_live).
 */
public class LiveStreamingActivity extends BasicActivity implements StreamingListener {
    /** The screen on air, for SocketIO and the chat sheets; null when there is none. */
    public static StreamingListener streamingListener;
    /** Accounts whose chat is blocked on this live (live_block_chat_list). */
    static final ArrayList<String> userBlocks = new ArrayList<>();

    /**
     * Set to this in onCreate and used as the context for the dialogs, adapters, toasts and socket
     * calls.
     */
    Activity activity;
    ActivityLiveStreamingBinding binding;
    /**
     * Holds the camera facing, mute, filter, publishing flag and target url; the click handlers
     * flip its fields, onAir starts it and endLive stops it.
     */
    final Broadcaster broadcaster = new Broadcaster();
    /**
     * Runs readyRunnable, timerRunnable and countRunnable on the main thread, so
     * removeCallbacksAndMessages(null) in endLive and onDestroy cancels all three at once.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Thumbnail from the "file" extra: while it is non-null the schedule button shows, and goLive
     * uploads it as the "thumb" part of a new live.
     */
    File file;
    /**
     * An empty streamingId marks a live not yet registered, which decides between register_live
     * and the reserved path. The setting strings hold display texts from string resources and
     * become server codes only when sent. password is only handed back to the detail sheet, while
     * roomPassword is what registration and the reservation screen receive.
     */
    String streamingId = "", url, title, content, category, type, quality, count, chat, age, password, roomPassword = "", donation;
    /**
     * streaming is true from onAir until endLive; landscape follows onConfigurationChanged;
     * chatFrozen changes only in the chatFreeze socket callback, not when freezeChat's request
     * returns.
     */
    boolean streaming, landscape, chatFrozen;
    /**
     * Taken from elapsedRealtime in onAir, so the on-air timer ignores wall-clock changes.
     */
    long startTime;
    /**
     * Seconds left in the countdown: set to 3 on start and decremented by readyRunnable.
     */
    int readyCount;

    /**
     * The one list behind both chat adapters; indexes in writeChat and setDeleted refer to it, and
     * each submit copies it so the adapters get a new list to diff.
     */
    final ArrayList<Chatting> chats = new ArrayList<>();
    /**
     * Each pair is one adapter for the portrait layout and one for the full layout; all are
     * created only in onAir, so they stay null before the live goes on air.
     */
    RecyclerLiveChatAdapter chatAdapter, fullChatAdapter;
    RecyclerLiveChatDonationAdapter donationAdapter, fullDonationAdapter;
    RecyclerStreamingRankDonationAdapter rankAdapter, fullRankAdapter;
    /**
     * Kept in a field so the sheet's own selection callback can dismiss it.
     */
    DialogBottomSheetStreamingSetting manageSheet;

    /**
     * Stands in for the camera and the stream encoder, which are a device: it only keeps what the
     * screen sets, and the preview view stays empty.
     */
    static class Broadcaster {
        /**
         * url is the one last passed to start; publishing is true from start until stop.
         */
        String url;
        /**
         * frontCamera starts true and flips on each switch tap; muted mirrors the selected state
         * of both mic buttons.
         */
        boolean publishing, frontCamera = true, muted;
        /**
         * The filter last picked in DialogBottomSheetFilter, TEXTURE_EXT until one is chosen.
         */
        Texture2dProgram.ProgramType filter = Texture2dProgram.ProgramType.TEXTURE_EXT;

        void start(String url) {
            this.url = url;
            publishing = true;
        }

        void stop() {
            publishing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_streaming);
        // A re-created instance is not restored: it finishes and restarts from IntroActivity,
        // since none of these fields are saved in the bundle.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        // onDestroy clears this only while it still points at this screen, so a newer screen's
        // registration is kept.
        streamingListener = this;
        getLifecycle().addObserver(new AppObserver(activity, "LiveStreamingActivity"));
        // Keeps the display awake for the whole activity, through the settings, the countdown and
        // the broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        file = (File) intent.getSerializableExtra("file");
        // Only with "start" true are the id and url taken; otherwise streamingId stays "" and the
        // live counts as new.
        if (intent.getBooleanExtra("start", false)) {
            streamingId = intent.getStringExtra("streamingId");
            url = intent.getStringExtra("url");
        }
        // Missing or empty extras fall back to defaults, e.g. no "count" extra gives "100" and no
        // "donation" extra gives the permit text.
        title = value(intent.getStringExtra("title"), "");
        content = value(intent.getStringExtra("content"), "");
        category = value(intent.getStringExtra("category"), "");
        // The last live's type, or the normal one ("1") for a first live.
        type = value(intent.getStringExtra("type"), "1");
        // Quality and password always start at their defaults and are not read from the intent.
        quality = getString(R.string.normal_quality);
        count = value(intent.getStringExtra("count"), "100");
        chat = value(intent.getStringExtra("chat"), getString(R.string.use));
        age = value(intent.getStringExtra("age"), getString(R.string.all_age));
        donation = value(intent.getStringExtra("donation"), getString(R.string.permit));
        password = getString(R.string.do_not_use);

        // Views are laid out and filled before the listeners are wired; only then may the settings
        // sheet open over them.
        setScreen();
        setSettingText();
        click();
        // A new live without a title or category asks for them first; closing that sheet leaves.
        if (TextUtils.isEmpty(streamingId) && (TextUtils.isEmpty(title) || TextUtils.isEmpty(category)))
            showDefaultSetting(true);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so value("", "1") and value(null, "1") both
     * return "1".
     */
    static String value(String extra, String fallback) {
        return TextUtils.isEmpty(extra) ? fallback : extra;
    }

    /**
     * Static so the chat sheets and adapters can ask without holding this screen; it is a linear
     * search of userBlocks.
     */
    public static boolean isBlock(String accountId) {
        return userBlocks.contains(accountId);
    }

    /**
     * Most controls exist twice, once in the portrait layout and once in the full layout, so the
     * loops give both copies the same handler.
     */
    void click() {
        binding.close.setOnClickListener(v -> close());
        binding.livePencilImage.setOnClickListener(v -> showDefaultSetting(false));
        binding.liveTitleText.setOnClickListener(v -> showDefaultSetting(false));
        // The sheet gets the current values; its callback passes roomPassword before donation, and
        // the lambda swaps them into settingStreaming's order.
        for (View v : new View[]{binding.detailSetting, binding.fullDetailSetting})
            v.setOnClickListener(view -> new DialogBottomSheetLiveDetailSetting(activity, streaming, streamingId, quality, count, chat, age, password, roomPassword, donation,
                    (quality, count, chat, age, password, roomPassword, donation) -> settingStreaming(quality, count, chat, age, password, donation, roomPassword)).show());
        for (View v : new View[]{binding.switchCamera, binding.fullSwitchCamera})
            v.setOnClickListener(view -> broadcaster.frontCamera = !broadcaster.frontCamera);
        // Both buttons are marked whichever one was tapped, so the two layouts stay in step.
        for (View v : new View[]{binding.micMute, binding.fullMicMute})
            v.setOnClickListener(view -> {
                broadcaster.muted = !broadcaster.muted;
                binding.micMute.setSelected(broadcaster.muted);
                binding.fullMicMute.setSelected(broadcaster.muted);
            });
        // The filter sheet lists every ProgramType value.
        binding.filter.setOnClickListener(v -> new DialogBottomSheetFilter(activity, Arrays.asList(Texture2dProgram.ProgramType.values()), filter -> broadcaster.filter = filter).show());
        binding.liveSchedule.setOnClickListener(v -> schedule());
        // Asks for the opposite orientation; landscape itself is only updated when
        // onConfigurationChanged arrives.
        binding.screenRotate.setOnClickListener(v -> setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        binding.liveStart.setOnClickListener(v -> {
            // A reserved live already has them.
            if (TextUtils.isEmpty(streamingId) && (TextUtils.isEmpty(title) || TextUtils.isEmpty(category))) {
                showDefaultSetting(false);
                return;
            }
            // With 3, readyRunnable shows 3, 2 and 1 one second apart and on its fourth run finds
            // 0 and goes live, about three seconds after the tap.
            readyCount = 3;
            binding.liveTimerLayout.setVisibility(View.VISIBLE);
            handler.post(readyRunnable);
        });
        // Removes the pending countdown run; readyCount is reset to 3 the next time start is
        // pressed.
        binding.liveReadyCancel.setOnClickListener(v -> {
            handler.removeCallbacks(readyRunnable);
            binding.liveTimerLayout.setVisibility(View.GONE);
        });
        // These only show the confirmation; stop_live is sent only from closeConfirm.
        for (View v : new View[]{binding.liveStop, binding.fullLiveStop})
            v.setOnClickListener(view -> binding.closeConfirmLayout.setVisibility(View.VISIBLE));
        binding.closeCancel.setOnClickListener(v -> binding.closeConfirmLayout.setVisibility(View.GONE));
        binding.closeConfirm.setOnClickListener(v -> stopLive());
        for (View v : new View[]{binding.share, binding.fullShare}) v.setOnClickListener(view -> share());
        for (View v : new View[]{binding.chatManage, binding.fullChatManage}) v.setOnClickListener(view -> showChatManage());
        // Any editor action sends the text, and returning true consumes the event.
        for (EditText edit : new EditText[]{binding.chatEdit, binding.fullChatEdit})
            edit.setOnEditorActionListener((v, actionId, event) -> {
                chatSend(edit);
                return true;
            });
        binding.chatClose.setOnClickListener(v -> binding.chatRecycler.setVisibility(View.GONE));
        binding.fullChatClose.setOnClickListener(v -> binding.fullChatRecycler.setVisibility(View.GONE));
        binding.chatImage.setOnClickListener(v -> binding.chatRecycler.setVisibility(View.VISIBLE));
        binding.fullChatImage.setOnClickListener(v -> binding.fullChatRecycler.setVisibility(View.VISIBLE));
        for (View v : new View[]{binding.donationViewAll, binding.fullDonationViewAll}) v.setOnClickListener(view -> showRank(true));
        for (View v : new View[]{binding.donationBackImage, binding.fullDonationBackImage}) v.setOnClickListener(view -> showRank(false));
    }

    /** Which parts show: the settings before the live, the on-air parts after; landscape uses the full layout. */
    void setScreen() {
        // The full layout is used only in landscape on air. For example, in landscape before air
        // settingLayout shows and liveFullSettingLayout stays gone.
        boolean full = landscape && streaming;
        int onAir = streaming ? View.VISIBLE : View.GONE;
        binding.liveSettingLayout.setVisibility(streaming ? View.GONE : View.VISIBLE);
        // Scheduling is offered only before air and only with a thumbnail, which the reservation
        // screen receives.
        binding.liveSchedule.setVisibility(!streaming && file != null ? View.VISIBLE : View.GONE);
        binding.timerLayout.setVisibility(onAir);
        binding.liveStatusLayout.setVisibility(onAir);
        binding.liveStop.setVisibility(onAir);
        binding.settingLayout.setVisibility(full ? View.GONE : View.VISIBLE);
        binding.chatLayout.setVisibility(streaming && !full ? View.VISIBLE : View.GONE);
        binding.liveFullSettingLayout.setVisibility(full ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        setScreen();
    }

    /** Title, then "category · N people · age" under it. */
    void setSettingText() {
        binding.liveTitleText.setText(title);
        binding.statusTitleText.setText(title);
        // For category "Game", count "100" and the all-ages text this shows "Game · 100" plus the
        // people suffix, then " · " and the age text.
        binding.liveDetailText.setText(category + " · " + count + getString(R.string.people_count) + " · " + age);
    }

    void showDefaultSetting(boolean first) {
        // The first flag is only passed on to the sheet. A true state finishes the screen without
        // keeping anything; otherwise the three values replace the fields, and on air they are
        // also sent with applySetting.
        new DialogBottomSheetLiveDefaultSetting(activity, streaming, title, content, category, first, (state, title, content, category) -> {
            if (state) {
                finish();
                return;
            }
            this.title = title;
            this.content = content;
            this.category = category;
            setSettingText();
            if (streaming) applySetting();
        }).show();
    }

    /** Schedules this live instead (ReservationLiveActivity); its RESULT_OK closes this screen too. */
    void schedule() {
        // The same fields registration needs are required before the reservation screen opens.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(category)) {
            showDefaultSetting(false);
            return;
        }
        Intent intent = new Intent(activity, ReservationLiveActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("category", category);
        intent.putExtra("openType", "1");
        intent.putExtra("type", type);
        intent.putExtra("age", age);
        intent.putExtra("chat", chat);
        intent.putExtra("password", roomPassword);
        intent.putExtra("count", count);
        intent.putExtra("donation", donation);
        startActivity(intent, reserveLauncher);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    final ActivityResultLauncher<Intent> reserveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) finish();
    });

    /** 3, 2, 1, then on air. */
    final Runnable readyRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked before display, so 0 is never shown and goLive runs on this pass instead.
            if (readyCount == 0) {
                binding.liveTimerLayout.setVisibility(View.GONE);
                goLive();
                return;
            }
            // Post-decrement shows the current value first: with 3 it shows "3" and leaves 2 for
            // the next second.
            binding.liveReadyTimerText.setText(String.valueOf(readyCount--));
            handler.postDelayed(this, 1000);
        }
    };

    String ageCode() {
        // Maps the age text to the server code: the nineteen text gives "19", the fifteen text
        // "15", and any other text, the all-ages one included, "0".
        return age.equals(getString(R.string.nineteen_limit)) ? "19" : age.equals(getString(R.string.fifteen_limit)) ? "15" : "0";
    }

    String chatCode() {
        // Only the exact "use" text gives "Y"; every other text gives "N".
        return chat.equals(getString(R.string.use)) ? "Y" : "N";
    }

    String donationCode() {
        // Only the "prohibition" text gives "N", so the default "permit" text and any other text
        // give "Y".
        return donation.equals(getString(R.string.prohibition)) ? "N" : "Y";
    }

    /** A reserved live starts as it is; a new one is registered first and its id read back from get_open_live. */
    void goLive() {
        // A reserved live already has its id and url, so registration is skipped.
        if (!TextUtils.isEmpty(streamingId)) {
            startLive();
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The thumbnail is sent as the "thumb" form part under the file's own name; goLive reaches
        // this only with an empty streamingId.
        MultipartBody.Part thumb = MultipartBody.Part.createFormData("thumb", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        // The parts go in the order register_live declares; the fixed "1" and "N" values are the
        // same for every new live, and a null part, such as roomPassword when empty, is left out
        // of the request by Retrofit.
        RetrofitSender.getClient().register_live(thumb, RequestBody.create(title, text), RequestBody.create(content, text),
                RequestBody.create(CommonStatic.CategoryChange(activity, "live", category), text), RequestBody.create("1", text), RequestBody.create(type, text),
                null, RequestBody.create(ageCode(), text), RequestBody.create(chatCode(), text),
                TextUtils.isEmpty(roomPassword) ? null : RequestBody.create(roomPassword, text), RequestBody.create(count, text),
                RequestBody.create(donationCode(), text), RequestBody.create("N", text)).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // A successful register response is not read for the id; get_open_live is asked
                // next for it.
                if (!resultOk(response)) return;
                RetrofitSender.getClient().get_open_live().enqueue(new RetrofitCallBack<LivePreInfoModel>() {
                    @Override
                    protected void onSuccess(Response<LivePreInfoModel> response) {
                        LivePreInfoModel model = response.body();
                        // Any missing level stops here silently, and the screen stays in its
                        // pre-air state.
                        if (model == null || model.body == null || model.body.info == null) return;
                        streamingId = model.body.info.streaming_id;
                        // The publish url joins the two server values with a slash, e.g. "u" and
                        // "k" give "u/k".
                        url = model.body.info.streaming_url + "/" + model.body.info.streaming_key;
                        startLive();
                    }
                });
            }
        });
    }

    void startLive() {
        RetrofitSender.getClient().start_live(streamingId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // Only result_code 1 puts the screen on air; any other code shows the server
                // message and the settings remain.
                if (resultOk(response)) onAir();
            }
        });
    }

    void onAir() {
        // streaming must be true before setScreen so the on-air parts show and the settings hide.
        streaming = true;
        broadcaster.start(url);
        // Set before timerRunnable's first run, so the timer starts at 00:00:00.
        startTime = SystemClock.elapsedRealtime();
        setScreen();
        setSettingText();
        CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.statusFaceImage);

        String accountId = CM.get().pref.getString("ACCOUNT_ID", "");
        // The two chat adapters differ only in the third argument, true for the full layout.
        chatAdapter = new RecyclerLiveChatAdapter(new DiffCallbackChatModel(), activity, false, streamingId, accountId, true);
        fullChatAdapter = new RecyclerLiveChatAdapter(new DiffCallbackChatModel(), activity, true, streamingId, accountId, true);
        donationAdapter = new RecyclerLiveChatDonationAdapter(new DiffCallbackDonationModel(), activity);
        fullDonationAdapter = new RecyclerLiveChatDonationAdapter(new DiffCallbackDonationModel(), activity);
        rankAdapter = new RecyclerStreamingRankDonationAdapter(new DiffCallbackDonationModel(), activity);
        fullRankAdapter = new RecyclerStreamingRankDonationAdapter(new DiffCallbackDonationModel(), activity);
        setRecycler(binding.chatRecycler, chatAdapter, RecyclerView.VERTICAL);
        setRecycler(binding.fullChatRecycler, fullChatAdapter, RecyclerView.VERTICAL);
        setRecycler(binding.donationRecycler, donationAdapter, RecyclerView.HORIZONTAL);
        setRecycler(binding.fullDonationRecycler, fullDonationAdapter, RecyclerView.HORIZONTAL);
        setRecycler(binding.donationRankRecycler, rankAdapter, RecyclerView.VERTICAL);
        setRecycler(binding.fullDonationRankRecycler, fullRankAdapter, RecyclerView.VERTICAL);

        // Joins the room first, then starts the timer and the viewer count; countRunnable is
        // posted at once, so the first count request goes out immediately.
        liveRoom("live_in");
        handler.post(timerRunnable);
        handler.post(countRunnable);
        loadChats();
        loadDonations();
        // With no follow-up, this only fills userBlocks for later isBlock checks.
        loadBlocks(null);
    }

    void setRecycler(RecyclerView recycler, RecyclerView.Adapter<?> adapter, int orientation) {
        recycler.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        recycler.setAdapter(adapter);
    }

    /** Joins or leaves the live's socket room, as the viewers' player does. */
    void liveRoom(String call) {
        // Sends {"platform":"android","streaming_id":id}; "live_in" is sent on air and on resume
        // while streaming, "live_out" in endLive.
        try {
            JSONObject object = new JSONObject();
            object.put("platform", "android");
            object.put("streaming_id", streamingId);
            SocketIO.getInstance(activity).emit(call, object);
        } catch (JSONException e) {
            Log.e(TAG, "emit Json Passing Error" + e);
        }
    }

    final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since onAir, e.g. 3725 gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725
            // % 60 = 5, shown as "01:02:05".
            long second = (SystemClock.elapsedRealtime() - startTime) / 1000;
            binding.liveTimer.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60));
            handler.postDelayed(this, 1000);
        }
    };

    /** Viewer count every 30 seconds. */
    final Runnable countRunnable = new Runnable() {
        @Override
        public void run() {
            RetrofitSender.getClient().get_live_count(streamingId).enqueue(new RetrofitCallBack<LiveCurrentCount>() {
                @Override
                protected void onSuccess(Response<LiveCurrentCount> response) {
                    LiveCurrentCount model = response.body();
                    if (model != null && model.body != null && !TextUtils.isEmpty(model.body.current_count))
                        binding.statusViewCountText.setText(model.body.current_count);
                }
            });
            // The next request is scheduled right away, without waiting for this reply.
            handler.postDelayed(this, 30000);
        }
    };

    /** Chat so far, oldest first, then the rules notice the chat adapter draws. */
    void loadChats() {
        RetrofitSender.getClient().live_chat_list(streamingId).enqueue(new RetrofitCallBack<ChattingListModel>() {
            @Override
            protected void onSuccess(Response<ChattingListModel> response) {
                ChattingListModel model = response.body();
                // "1".equals tolerates a null result_code.
                if (model == null || !"1".equals(model.result_code)) return;
                if (model.body != null) {
                    // The server list is reversed into display order and put in front, so socket
                    // messages already in chats stay after the history.
                    Collections.reverse(model.body);
                    chats.addAll(0, model.body);
                }
                // The notice line is appended after the history even when the body is null; its
                // "notice" type is what the chat adapter draws.
                chats.add(new Chatting(0, streamingId, "", "", "", "notice", "", "", "", "", "", "", ""));
                submitChats();
            }
        });
    }

    void submitChats() {
        // Each adapter gets its own copy; both lists then scroll toward the end so the newest line
        // shows.
        chatAdapter.submitList(new ArrayList<>(chats));
        fullChatAdapter.submitList(new ArrayList<>(chats));
        binding.chatRecycler.smoothScrollToPosition(chats.size());
        binding.fullChatRecycler.smoothScrollToPosition(chats.size());
    }

    /** The top ten donors, shown above the chat input while there are any. */
    void loadDonations() {
        // Page 0 with a size of 10, the same list feeding the strips and the rank lists.
        RetrofitSender.getClient().live_donation_rank_list(streamingId, 0, 10).enqueue(new RetrofitCallBack<LiveDonation>() {
            @Override
            protected void onSuccess(Response<LiveDonation> response) {
                LiveDonation model = response.body();
                if (model == null || !"1".equals(model.result_code) || model.body == null || model.body.list == null) return;
                ArrayList<DonationDetailModel> donations = model.body.list;
                donationAdapter.submitList(new ArrayList<>(donations));
                fullDonationAdapter.submitList(new ArrayList<>(donations));
                rankAdapter.submitList(new ArrayList<>(donations));
                fullRankAdapter.submitList(new ArrayList<>(donations));
                // An empty list hides both donation rows; a failed reply leaves them as they were.
                int visible = donations.isEmpty() ? View.GONE : View.VISIBLE;
                binding.donationLayout.setVisibility(visible);
                binding.fullDonationLayout.setVisibility(visible);
            }
        });
    }

    void showRank(boolean show) {
        binding.donationRankListLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.fullDonationRankListLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Refreshes userBlocks, then runs next (if any). */
    void loadBlocks(Runnable next) {
        // Any successful response runs next, even when the result code fails and the old block
        // list is kept.
        RetrofitSender.getClient().live_block_chat_list(streamingId).enqueue(new RetrofitCallBack<ChatBlockListModel>() {
            @Override
            protected void onSuccess(Response<ChatBlockListModel> response) {
                ChatBlockListModel model = response.body();
                if (model != null && "1".equals(model.result_code) && model.body != null) {
                    // Cleared and refilled so accounts no longer blocked drop out.
                    userBlocks.clear();
                    for (ChatBlockListModel.Body body : model.body) userBlocks.add(body.account_id);
                }
                if (next != null) next.run();
            }
        });
    }

    /** Chat management: the viewer list (block, unblock, ban) or freezing the chat. */
    void showChatManage() {
        ArrayList<String> menu = new ArrayList<>();
        menu.add(getString(R.string.watch_viewer_list));
        menu.add(getString(chatFrozen ? R.string.chat_melt : R.string.chat_freeze));
        // The sheet reports the choice as a string: "3" opens the viewer list after refreshing
        // blocks, and any other value asks to flip the freeze.
        manageSheet = new DialogBottomSheetStreamingSetting(activity, landscape, menu, getString(R.string.live_setting), position -> {
            manageSheet.dismiss();
            if (position.equals("3")) loadBlocks(this::showViewers);
            else freezeChat(!chatFrozen);
        });
        manageSheet.show(getSupportFragmentManager(), "streaming_setting");
    }

    void showViewers() {
        RetrofitSender.getClient().get_live_viewer_list(streamingId).enqueue(new RetrofitCallBack<LiveViewerGetModel>() {
            @Override
            protected void onSuccess(Response<LiveViewerGetModel> response) {
                LiveViewerGetModel model = response.body();
                if (model == null || !"1".equals(model.result_code) || model.body == null) return;
                ArrayList<Boolean> blocks = new ArrayList<>();
                // blocks runs parallel to model.body, one flag per viewer at the same index.
                for (LiveViewerGetModel.Body body : model.body) blocks.add(isBlock(body.account_id));
                new DialogBottomSheetChatUser(activity, model.body, blocks, streamingId).show(getSupportFragmentManager(), "chat_user");
            }
        });
    }

    /** The socket's chatting_freeze / chatting_melt then tells every screen, this one included. */
    void freezeChat(boolean freeze) {
        RetrofitSender.getClient().live_chat_freeze(streamingId, freeze ? "Y" : "N").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // Only a failure is shown; the freeze state and menu label change when the
                // socket's chatFreeze call arrives.
                resultOk(response);
            }
        });
    }

    void chatSend(EditText edit) {
        String message = edit.getText().toString();
        // Empty text is not sent; text of spaces is not trimmed and is sent.
        if (TextUtils.isEmpty(message)) return;
        RetrofitSender.getClient().live_send_chat(streamingId, "message", message, "0", "").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // result_code is parsed as an int; a non-numeric code throws and is only
                    // logged.
                    switch (Integer.parseInt(object.get("result_code").toString())) {
                        case 1:
                            break;
                        case -1030: // 부적절한 언어 포함
                            CommonUtil.CustomToast(activity, getString(R.string.unwholesome_word_include), Toast.LENGTH_LONG);
                            break;
                        case -1031: // 200자 제한
                            CommonUtil.CustomToast(activity, getString(R.string.enter_under_200), Toast.LENGTH_LONG);
                            break;
                        case -1032: // 도배 제한
                            CommonUtil.CustomToast(activity, getString(R.string.can_not_send_continue), Toast.LENGTH_LONG);
                            break;
                        // Any other code shows the server's own error_message.
                        default:
                            CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "live_send_message Exception" + e);
                }
            }
        });
        // The keyboard is hidden and the field cleared right after enqueueing, without waiting for
        // the reply.
        CommonUtil.KeyboardShowHide(activity, edit, false);
        edit.setText("");
    }

    /** The live's link (video/live/<id>) as a short dynamic link, through the share chooser. */
    void share() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The link is on mainNet with the fallback on mobileNet, both ending in the live id; if
        // building the short link fails, nothing is shared.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(CM.get().mainNet + "video/live/" + streamingId))
                .setDomainUriPrefix(CM.get().linkUrl)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                        .setFallbackUrl(Uri.parse(CM.get().mobileNet + "video/live/" + streamingId)).build())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        sendIntent.putExtra(Intent.EXTRA_TEXT, task.getResult().getShortLink().toString());
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
                    }
                });
    }

    /** Sends the current settings of the live (apply_live), not scheduled. */
    void applySetting() {
        // Converts the display texts with the same code helpers as registration; the null and "N"
        // arguments are fixed.
        RetrofitSender.getClient().apply_live(streamingId, title, content, CommonStatic.CategoryChange(activity, "live", category), donationCode(), count,
                ageCode(), chatCode(), null, "N").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                resultOk(response);
            }
        });
    }

    void stopLive() {
        RetrofitSender.getClient().stop_live(streamingId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // On a failed stop the screen stays on air.
                if (!resultOk(response)) return;
                // endLive runs before finish, so onDestroy finds streaming false and does not send
                // stop_live a second time.
                endLive();
                CommonUtil.CustomToast(activity, getString(R.string.live_end), Toast.LENGTH_SHORT);
                finish();
            }
        });
    }

    void endLive() {
        // streamingId is left set, so the "live_out" emit below still names this live.
        streaming = false;
        broadcaster.stop();
        // Cancels the countdown, timer and viewer-count runnables together.
        handler.removeCallbacksAndMessages(null);
        liveRoom("live_out");
    }

    /** True for result_code 1; any other code shows the server's message. */
    boolean resultOk(Response<ResponseBody> response) {
        // Reads the body string, which a ResponseBody allows only once, so callers must not read
        // this response's body again.
        if (response.body() == null) return false;
        try {
            JSONObject object = new JSONObject(response.body().string());
            // Compared as text, so a numeric 1 and a string "1" both pass.
            if (object.get("result_code").toString().equals("1")) return true;
            // optString yields "" when the server sends no message.
            CommonUtil.CustomToast(activity, object.optString("error_message"), Toast.LENGTH_LONG);
        } catch (Exception e) {
            Log.e(TAG, "Live response Exception" + e);
        }
        return false;
    }

    @Override
    public void settingStreaming(String quality, String count, String chat, String age, String password, String donation, String roomPassword) {
        // Only count and age count as changes; e.g. switching chat from use to not while on air
        // leaves changed false and sends nothing.
        boolean changed = !count.equals(this.count) || !age.equals(this.age);
        this.quality = quality;
        this.count = count;
        this.chat = chat;
        this.age = age;
        this.password = password;
        this.donation = donation;
        this.roomPassword = roomPassword;
        setSettingText();
        // On air only the viewer limit and the age can still change.
        if (streaming && changed) applySetting();
    }

    /** 0 a message (position -1: a donation), 1 deleted here at position, 2 deleted elsewhere (by seq). */
    @Override
    public void writeChat(int writeChat, Chatting t, int position) {
        // Runs on the UI thread because it edits chats and the views.
        runOnUiThread(() -> {
            // Before onAir there are no adapters, so events are dropped.
            if (chatAdapter == null) return;
            switch (writeChat) {
                case 0:
                    // Messages that belong to another live are ignored.
                    if (!streamingId.equals(t.streaming_id)) return;
                    chats.add(t);
                    submitChats();
                    if (!TextUtils.isEmpty(t.current_watching_count)) binding.statusViewCountText.setText(t.current_watching_count);
                    // A position of -1 marks a donation line, so the ranking is reloaded.
                    if (position == -1) loadDonations();
                    break;
                case 1:
                    setDeleted(position);
                    break;
                case 2:
                    // Linear search by seq; only the first match is marked.
                    for (int i = 0; i < chats.size(); i++)
                        if (chats.get(i).seq == t.seq) {
                            setDeleted(i);
                            break;
                        }
                    break;
            }
        });
    }

    void setDeleted(int position) {
        // Positions outside chats are ignored.
        if (position < 0 || position >= chats.size()) return;
        // The submitted lists are shallow copies holding the same Chatting objects, so changing
        // the message in place and notifying both adapters redraws it.
        chats.get(position).message = getString(R.string.delete_chat_message);
        chatAdapter.notifyItemChanged(position);
        fullChatAdapter.notifyItemChanged(position);
    }

    /** The chat was frozen or opened again: a system line in the chat. */
    @Override
    public void chatFreeze(boolean setFrozen) {
        runOnUiThread(() -> {
            // Stored before the adapter check, so a freeze arriving before air still sets the menu
            // label.
            chatFrozen = setFrozen;
            if (chatAdapter == null) return;
            // A "system_message" line with the freeze or melt texts.
            chats.add(new Chatting(0, "", "", getString(setFrozen ? R.string.only_participate_chat : R.string.on_free_chat), "", "system_message", "",
                    getString(setFrozen ? R.string.system_chat_freeze : R.string.system_chat_melt), "", "", "", "", ""));
            submitChats();
        });
    }

    /** 0 unblocks the account's chat, anything else blocks it. */
    @Override
    public void chatChange(int position, String accountId) {
        // Edits the static list that isBlock reads for the chat sheets and adapters.
        if (position == 0) userBlocks.remove(accountId);
        else userBlocks.add(accountId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MainActivity closes the socket when it goes to the background.
        SocketIO.getInstance(activity).doConnect();
        if (streaming) liveRoom("live_in");
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, so on air it asks before stopping.
        close();
    }

    /** On air, leaving asks first (stop); otherwise the screen just closes. */
    @Override
    protected void close() {
        if (streaming) binding.closeConfirmLayout.setVisibility(View.VISIBLE);
        else finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending runnable before the views go away.
        handler.removeCallbacksAndMessages(null);
        if (streamingListener == this) streamingListener = null;
        // The camera is gone with the screen, so a live still on air is stopped.
        if (streaming) {
            // endLive stops the encoder state and leaves the room before stop_live is sent; its
            // reply is ignored.
            endLive();
            RetrofitSender.getClient().stop_live(streamingId).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
    }
}

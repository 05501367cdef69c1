/*
 * Runs the screen that plays on-demand videos and live streams with one ExoPlayer and an IMA ads
 * loader. On-demand sources come from a content_get response; a live source is built from a list
 * of URLs, and a failed stream moves on to the next URL in turn. Retrofit callbacks fill the
 * recommendation list, the playlist panel, the live chat, the donation ranking and the block list,
 * while playback changes reported by the analytics listener are sent over the SocketIO connection
 * with a per-video session and a security code. Much of the state is static, so other classes read
 * it through the static getters and call back through the listener fields FirstStart points at
 * this instance. Fullscreen, pip mode and rotation are coordinated through button and rotation
 * flags, delayed handler runnables and an OrientationEventListener. onCreateView must finish setup
 * before initialization() builds the player, and onDestroy reports the stop before it releases the
 * player and clears the shared state.
 */
package com.drarolia.player.views.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.drarolia.player.Activity.EventAgreeEndActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SettingPreferencesActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Adapter.RecyclerLiveAdapter;
import com.drarolia.player.Adapter.RecyclerLiveChatAdapter;
import com.drarolia.player.Adapter.RecyclerLiveChatDonationAdapter;
import com.drarolia.player.Adapter.RecyclerVideoAdapter;
import com.drarolia.player.Adapter.RecyclerVideoPlaylistAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetDonation;
import com.drarolia.player.Dialog.DialogBottomSheetEmail;
import com.drarolia.player.Dialog.DialogBottomSheetLiveQuality;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne2;
import com.drarolia.player.DiffCallback.DiffCallbackChatModel;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.DiffCallback.DiffCallbackDonationModel;
import com.drarolia.player.Fragment.CommentPageFragment;
import com.drarolia.player.Fragment.PlaylistDetailsFragment;
import com.drarolia.player.Fragment.RepliesFragment;
import com.drarolia.player.Listener.ITrafficSpeedListener;
import com.drarolia.player.Listener.VideoADListener;
import com.drarolia.player.Listener.VideoBackPressListener;
import com.drarolia.player.Listener.VideoChatListener;
import com.drarolia.player.Listener.VideoFragmentListener;
import com.drarolia.player.Model.ChatBlockListModel;
import com.drarolia.player.Model.Chatting;
import com.drarolia.player.Model.ChattingListModel;
import com.drarolia.player.Model.CommentSendModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.ContentVideoGetModel;
import com.drarolia.player.Model.DonationDetailModel;
import com.drarolia.player.Model.LiveChannelModel;
import com.drarolia.player.Model.LiveCurrentCount;
import com.drarolia.player.Model.LiveDonation;
import com.drarolia.player.Model.LiveInfo;
import com.drarolia.player.Model.LiveUserModel;
import com.drarolia.player.Model.LiveWallet;
import com.drarolia.player.Model.ThumbnailModel;
import com.drarolia.player.Model.TrackInfo;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RestAPI;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.Retrofit.SocketIO;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.Comment;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.common.TrafficSpeedMeasurer;
import com.drarolia.player.common.VastParsing;
import com.drarolia.player.common.VmapParsing;
import com.drarolia.player.databinding.FragmentVideoBinding;
import com.drarolia.player.views.gift.GiftMainFragment;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadcasterReceiver;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements four listener interfaces and the controller's click listener; FirstStart stores this
 * instance in the matching static fields below, so any code holding those fields calls straight
 * into the current fragment.
 */
public class VideoFragment extends IVideoPlayer implements VideoBackPressListener, VideoFragmentListener, VideoChatListener, VideoADListener, VideoController.OnClickListener {

    /**
     * Inflated in onCreateView; all view access in this class goes through it, so setup helpers
     * can only run once it exists.
     */
    private FragmentVideoBinding binding;
    /**
     * Assigned in onAttach from the attaching context; the fragment lifecycle runs onAttach before
     * onCreateView, which reads colors, the window and orientation through this field.
     */
    Activity activity;

    /**
     * Static, so the playlist rows, featured thumbnails, chat history and quality sources outlive
     * one fragment instance; onDestroy clears the first three, and the live branch of onCreateView
     * clears chat history and sources before loading a stream.
     */
    public static ArrayList<ContentModel> playlistData = new ArrayList<>();
    public static ArrayList<ThumbnailModel> featuredVideoData = new ArrayList<>();
    public static ArrayList<Chatting> liveChatInfoModels = new ArrayList<>();
    /**
     * Quality variants of the current on-demand video, indexed by currentIndex; cleared just
     * before CommonStatic.SettingQuality runs and read by index right after, then walked upward by
     * the buffer watchdog.
     */
    public static ArrayList<MediaSource> mediaSources = new ArrayList<>();
    /**
     * Kept index-aligned with mediaSources: case 18 of ListenerVideoFragment reads
     * mediaSession.get(i) for the same i it matched in mediaSources.
     */
    public static ArrayList<String> mediaSession = new ArrayList<>();
    /**
     * Donation ranking rows shared by both donation strips; replaced by the server list in
     * getLiveChatDonationList, then updated locally as donation chats arrive and cut to ten
     * entries.
     */
    ArrayList<DonationDetailModel> details = new ArrayList<>();
    /**
     * Holds at most one slot: ListenerVideoAD clears it before adding the new one, and startPlayer
     * hands it to the ad display container.
     */
    ArrayList<CompanionAdSlot> companionAdSlots = new ArrayList<>();
    /**
     * Subtitle languages the player exposes for the current video; filled once in the READY
     * handler and cleared by videoContentGet, so the next video is scanned again.
     */
    ArrayList<String> subLanguage = new ArrayList<>();

    /**
     * Static identifiers of what is playing; contentId is emptied for live streams and again in
     * onDestroy.
     */
    public static String contentId, contentTitle, playlistId, grade;
    String addPlaylist;

    /**
     * openPlayList mirrors whether the playlist panel is expanded; playlistNotFirst makes playlist
     * paging step back five rows; playlistRecyclerCall tells fullScreenPlaylist to skip its own
     * request because ChangeNextVideo already sent one.
     */
    boolean openPlayList, playlistNotFirst, playlistRecyclerCall;
    /**
     * contentListModel gathers the recommendation pages and carries an empty placeholder at index
     * 0; contentPlayListModel keeps the last playlist response of fullScreenPlaylist.
     */
    ContentListModel contentListModel, contentPlayListModel;
    /**
     * start and playlistStart are paging offsets moved by pageSize (20); currentIndex points into
     * mediaSources; videoBufferTime counts runs of the 100 ms buffer watchdog.
     */
    int start, playlistStart, pageSize = 20, playlistTotalCount, currentIndex, videoBufferTime;
    private DataSource.Factory dataSourceFactory;
    private MediaSource.Factory mediaSourceFactory;
    DefaultTrackSelector trackSelector;
    /**
     * Static so videoStop and videoPlay can reach it without an instance; null before initPlayer
     * and after releasePlayer, and both helpers check for that.
     */
    public static ExoPlayer player;
    Animation animTransDown;

    private RecyclerVideoAdapter recyclerVideoAdapter;
    RecyclerVideoPlaylistAdapter recyclerThumbnailMiddleAdapter;

    /**
     * Static flags read by other classes through the getters below; onDestroy resets actionPlay,
     * playAD and liveChatFreeze, and resetVideo resets firstSocketStart for each new video.
     */
    private static boolean actionPlay, playAD, liveChatFreeze, changeScreen, showAutoDialog, fullChatOpen, liveChatPossible, liveManager, firstSocketStart;
    /**
     * Static view state shared with other classes; verticalVideo and beforeState hold the current
     * and previous verdict of setVideoFrameSize, and screenHorizontal tells whether the fullscreen
     * layout is on.
     */
    public static boolean firstPlay, beforeState, verticalVideo, videoReplay, screenHorizontal, liveStreaming, liveChatOpen;
    /**
     * The loading cover waits on videoLoadComplete and videoDetailLoadComplete; videoWhenReady
     * mirrors the player's playWhenReady; userSelectQuality keeps the buffer watchdog off after a
     * manual quality change until playback ends.
     */
    boolean videoLoadComplete, videoDetailLoadComplete, videoWhenReady, changeVideo, movePlaylist, autoDialog, userSelectQuality, pipMode;

    String deviceInfo, storageId, networkState;
    /**
     * Taken from s_code of each successful content_get, or set empty when absent; every play
     * report sends it, and onDestroy clears it.
     */
    private String securityCode;

    /**
     * Track groups of the renderer where the READY handler's WebVTT search stopped; the language
     * scan reads from it.
     */
    TrackGroupArray trackGroupArray;

    /**
     * Portrait frame height from setVideoFrameSize, reused when leaving fullscreen and when
     * setFullScreen restores a vertical video.
     */
    public static int videoHeight;

    /**
     * Built in initialization before initPlayer, because the media source factory there resolves
     * every ad-bearing item to this loader.
     */
    ImaAdsLoader adsLoader;
    ImaSdkFactory sdkFactory;
    CompanionAdSlot companionAdSlot;

    /**
     * Account that owns the stream; getBlockList loads blocks only when it equals the stored
     * ACCOUNT_ID.
     */
    private String streamingAccountId;

    /**
     * Viewer count as text from get_live_count; left unchanged when a response carries no count.
     */
    private static String chatCount = "0";
    /**
     * Blocked account ids, checked by isBlock and edited by ListenerChatChange; getBlockList
     * replaces the whole list.
     */
    private static final ArrayList<String> userBlocks = new ArrayList<>();
    /**
     * subUri and subLang are filled together in videoContentGet, so the same index gives a
     * subtitle file and its label.
     */
    private static final ArrayList<Uri> subUri = new ArrayList<>();
    private static final ArrayList<String> subLang = new ArrayList<>();
    private static final ArrayList<TrackInfo> trackInfos = new ArrayList<>(); // 재생 4k, 1080p 등 있는지 다 가져옴
    /**
     * Ad tracking URLs keyed by ad id; setDoc replaces the four maps from a background thread and
     * onAdsEvent looks them up with the id from getCurAdId.
     */
    private static Map<String, String> skipMap = new HashMap<>();
    private static Map<String, String> clickMap = new HashMap<>();
    private static Map<String, String> fullMap = new HashMap<>();
    private static Map<String, String> exitFullMap = new HashMap<>();
    /**
     * Current stream id, copied from liveStatus in onCreateView and set empty when ChangeNextVideo
     * picks an on-demand video or in onDestroy.
     */
    private static String streamingId;
    /**
     * Started for an event standby in ListenerLiveEvent; its finish hides the event box, and
     * onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    OrientationEventListener orientationEventListener;
    /**
     * systemRotatePossible caches the auto-rotate setting on each orientation callback; onlyStop
     * stops the READY handler from sending play or pause reports while the fragment is being
     * removed or a ban is handled; isBox and boxClicked gate the live event box.
     */
    boolean systemRotatePossible, backPress, edit, isBox, boxClicked, onlyStop;
    /**
     * horizontalButton and verticalButton record that a button forced landscape or portrait;
     * horizontalRotate and verticalRotate record that the device then physically reached the
     * matching position, which the orientation listener uses to return rotation to the sensor.
     */
    boolean videoAutoDelay, horizontalButton, verticalButton, horizontalRotate, verticalRotate, windowUiHide, isLiveChatOpen, isKeyboard;

    /**
     * Both chat lists stack from the end so the newest row sits at the bottom; chatClose detaches
     * reverseLayoutManager and showChatLayout reattaches it.
     */
    LinearLayoutManager reverseLayoutManager, fullReverseLayoutManager;

    LiveUserModel liveUserModel;
    LiveChannelModel liveChannelModel;
    LiveInfo liveStatus;
    RecyclerLiveAdapter recyclerLiveAdapter;
    RecyclerLiveChatAdapter recyclerLiveChatAdapter,recyclerLiveFullChatAdapter;
    RecyclerLiveChatDonationAdapter recyclerLiveChatDonationAdapter;
    /**
     * Candidate stream URLs from the arguments; nowLiveIndex picks the one in use and case 2 of
     * ListenerLiveStatus moves through them.
     */
    ArrayList<String> liveUrl = new ArrayList<>();
    TrackGroupArray liveTrackGroupArray;
    /**
     * rendererIndex is the video renderer found by setLiveTrack; height is the chat panel's
     * animation distance, measured the first time the panel opens.
     */
    int rendererIndex, height;
    String liveSelected, eventStreamingId, eventScheduleId;
    TrafficSpeedMeasurer trafficSpeedMeasurer;
    DialogDefaultOne2 keepWatchingDialog;
    /**
     * fullscreenWidth keeps the player width from before the fullscreen chat narrowed it;
     * nowLiveIndex indexes liveUrl.
     */
    int fullscreenWidth, nowLiveIndex;
    String liveChatContent, commentZeroId, modifyCommentId, modifyComment;

    /**
     * Milliseconds the event box stays up after a standby event before the timer hides it.
     */
    int countDownTime = 10000;
    /**
     * Event names emitted by chattingRoom to the chat socket when entering, leaving, playing or
     * pausing a stream.
     */
    String LIVE_IN = "live_in";
    String LIVE_OUT = "live_out";
    String LIVE_PLAY = "live_play";
    String LIVE_STOP = "live_stop";
    /**
     * One handler per task so each can be cancelled alone with removeCallbacksAndMessages(null); a
     * no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    Handler screenOrientationHandler = new Handler();
    Handler windowUiHandler = new Handler();
    Handler videoBufferHandler = new Handler();
    Handler liveCountHandler = new Handler();
    Handler liveEventHandler = new Handler();
    Handler toastHandler = new Handler();
    Handler liveStartHandler = new Handler();
    Handler liveCloseHandler = new Handler();
    Handler liveChatFreezeHandler = new Handler();

    /**
     * Point at the current instance after FirstStart; onDestroy clears only videoFragmentListener.
     */
    public static VideoBackPressListener videoBackPressListener;
    public static VideoFragmentListener videoFragmentListener;
    public static VideoChatListener videoChatListener;
    public static VideoADListener videoADListener;

    /**
     * True when the most recent report from sendContentPlayInfo was an action_play event.
     */
    public static boolean isActionPlay() {
        return actionPlay;
    }

    /**
     * Lets other classes pause or resume without a fragment reference; no effect once the player
     * is released.
     */
    public static void videoStop() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public static void videoPlay() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * The four getters expose the ad tracking maps setDoc builds, each keyed by ad id.
     */
    public static Map<String, String> getSkipMap() {
        return skipMap;
    }

    public static Map<String, String> getClickMap() {
        return clickMap;
    }

    public static Map<String, String> getFullMap() {
        return fullMap;
    }

    public static Map<String, String> getExitFullMap() {
        return exitFullMap;
    }

    /**
     * Subtitle URIs and labels for the current video, in the same order.
     */
    public static ArrayList<Uri> getSubUri() {
        return subUri;
    }

    public static ArrayList<String> getSubLang() {
        return subLang;
    }

    public static String getStreamingId() {
        return streamingId;
    }

    public static String getChatCount() {
        return chatCount;
    }

    /**
     * While playAD is true the READY handler sends no play or pause report and onDestroy sends no
     * stop report.
     */
    public static void setPlayAD(boolean PlayAD) {
        playAD = PlayAD;
    }

    public static void setChangeScreen(boolean ChangeScreen) {
        changeScreen = ChangeScreen;
    }

    public static boolean isShowAutoDialog() {
        return showAutoDialog;
    }

    public static boolean getFreeze() {
        return liveChatFreeze;
    }

    public static boolean isFullChatOpen() {
        return fullChatOpen;
    }

    public static boolean isLiveManager() {
        return liveManager;
    }

    /**
     * True once setLiveTrack has listed the stream's video formats.
     */
    public static boolean isTrackInfos() {
        return trackInfos.size() > 0;
    }

    public static boolean isLiveChatPossible() {
        return liveChatPossible;
    }

    /**
     * Linear scan of userBlocks for an exact match; user must not be null because equals is called
     * on it.
     */
    public static boolean isBlock(String user) {
        boolean isBlock = false;

        for (String blocks : userBlocks) {
            if (user.equals(blocks)) {
                isBlock = true;
                break;
            }
        }
        return isBlock;
    }

    //live chatting
    public void chattingRoom(String call, String streamingId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", "android");
            jsonObject.put("streaming_id", streamingId);

            SocketIO.getInstance(mContext).emit(call, jsonObject);
            liveChatOpen = call.equals("chatting_room_in");

        } catch (JSONException e) {
            Log.e(TAG, "emit Json Passing Error" + e);
        }
    }

    /**
     * Packs every argument into the fragment's Bundle so it survives recreation; onCreateView
     * reads them back by the same keys, with chattingStatus stored under chatBan.
     */
    public static VideoFragment newInstance(String contentId, String playlistId, String grade, String addPlaylist, boolean liveStreaming, boolean chattingStatus, LiveInfo liveInfo, LiveUserModel liveUserModel, LiveChannelModel liveChannelModel, ArrayList<String> liveUrl) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();

        bundle.putString("contentId", contentId);
        bundle.putString("playlistId", playlistId);
        bundle.putString("grade", grade);
        bundle.putString("addPlaylist", addPlaylist);
        bundle.putBoolean("liveStreaming", liveStreaming);
        bundle.putBoolean("chatBan", chattingStatus);
        bundle.putParcelable("liveStatus", liveInfo);
        bundle.putParcelable("liveUserModel", liveUserModel);
        bundle.putParcelable("liveChannelModel", liveChannelModel);
        bundle.putStringArrayList("liveUrl", liveUrl);

        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; every setup call below reads views through binding.
        binding = FragmentVideoBinding.inflate(inflater);
        boolean chatBan = false;
        MultiDex.install(mContext);

        // Without arguments the static ids keep whatever the previous instance left, and the live
        // models stay null.
        if (getArguments() != null) {
            contentId = getArguments().getString("contentId");
            playlistId = getArguments().getString("playlistId");
            grade = getArguments().getString("grade");
            addPlaylist = getArguments().getString("addPlaylist");
            liveStreaming = getArguments().getBoolean("liveStreaming");
            chatBan = getArguments().getBoolean("chatBan");
            liveStatus = getArguments().getParcelable("liveStatus");
            liveUserModel = getArguments().getParcelable("liveUserModel");
            liveChannelModel = getArguments().getParcelable("liveChannelModel");
            liveUrl = getArguments().getStringArrayList("liveUrl");
        }

        // With autoplay on, playAD starts true, so the first READY state sends no play or pause
        // report.
        playAD = CM.get().autoVideo;

        // deviceInfo becomes the device field of play reports: dex when the samsungDex flag is
        // set, otherwise the first supported ABI, or empty.
        if (CM.get().samsungDex) {
            deviceInfo = "dex";
        } else {
            if (TextUtils.isEmpty(Build.SUPPORTED_ABIS[0])) {
                deviceInfo = "";
            } else {
                deviceInfo = Build.SUPPORTED_ABIS[0];
            }
        }
        binding.videoLoading.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
        // FirstStart must come first: it builds the layout managers, registers this instance in
        // the static listener fields and sets the starting frame height that later calls rely on.
        FirstStart();
        Click();
        NotRewardDialog();

        // Live setup: hides on-demand controls, copies stream data from liveStatus and works out
        // chat rights; liveManager is true when the stored ACCOUNT_ID equals the stream owner.
        if (liveStreaming) {
            binding.videoAreaPlayPauseImage.setVisibility(View.GONE);
            binding.videoLoading.setVisibility(View.GONE);
            // Emptied so play reports and comment calls carry no on-demand id while a stream
            // plays.
            contentId = "";

            streamingId = liveStatus.streaming_id;
            streamingAccountId = liveStatus.account_id;
            // Both chat flags are Y/N strings; only exactly Y counts as true.
            liveChatPossible = liveStatus.chatting_is_open.equals("Y");
            liveChatFreeze = liveStatus.chatting_is_freeze.equals("Y");
            liveManager = CM.get().pref.getString("ACCOUNT_ID", "").equals(liveStatus.account_id);

            binding.liveChatTitleCount.setText(String.valueOf(liveStatus.streaming_join_count));
            binding.liveFullChatTitleCount.setText(String.valueOf(liveStatus.streaming_join_count));
            // Signed-out users get disabled inputs and a sign-in prompt in both the normal and
            // fullscreen chat.
            binding.liveFullEdit.setEnabled(account.isLogin());
            binding.liveEdit.setEnabled(account.isLogin());

            if (!account.isLogin()) {
                binding.needLoginText.setVisibility(View.VISIBLE);
                binding.needLoginFullText.setVisibility(View.VISIBLE);
                binding.liveChatInputLayout.setVisibility(View.GONE);
                binding.liveFullChatInputLayout.setVisibility(View.GONE);
            } else {
                binding.needLoginText.setVisibility(View.GONE);
                binding.needLoginFullText.setVisibility(View.GONE);
                binding.liveChatInputLayout.setVisibility(View.VISIBLE);
                binding.liveFullChatInputLayout.setVisibility(View.VISIBLE);
            }

            // Clears the static lists so a previous video's sources, chat and tracks don't leak
            // in; setLiveTrack refills trackInfos only while it is empty.
            mediaSources.clear();
            mediaSession.clear();
            liveChatInfoModels.clear();
            trackInfos.clear();

            // The owner gets the more menu and no donation button; other viewers have input
            // disabled when chat is frozen or they are banned, and the ban hint wins when both
            // apply.
            if (liveManager) {
                VideoController.exoControllerListener.ListenerExoController(3, false);
                binding.liveFullDonationImage.setVisibility(View.GONE);
                binding.liveDonation.setVisibility(View.GONE);
                binding.liveChatMoreImage.setVisibility(View.VISIBLE);
                binding.liveFullChatMoreImage.setVisibility(View.VISIBLE);

            } else {
                disableEdit(liveChatFreeze || chatBan, chatBan);

                if (liveStatus.is_donation.equals("Y")) {
                    binding.liveDonation.setVisibility(View.VISIBLE);
                    binding.liveFullDonationImage.setVisibility(View.VISIBLE);
                } else {
                    binding.liveDonation.setVisibility(View.GONE);
                    binding.liveFullDonationImage.setVisibility(View.GONE);
                }
                binding.liveChatMoreImage.setVisibility(View.GONE);
                binding.liveFullChatMoreImage.setVisibility(View.GONE);
            }
            VideoController.exoControllerListener.ListenerExoController(10, true);
            // The four requests run in parallel; GetLiveUserCount(true) also loads the
            // recommendation list once its response arrives and, when a body is present, schedules
            // the next count 30 seconds later.
            liveChatRecycler();
            getBlockList();
            getLiveChatDonationList();
            GetLiveUserCount(true);

        } else {
            // On-demand video loads the recommendation list first; its first page triggers
            // content_get, which supplies the player source. The playlist panel loads from offset
            // 0 only when a playlist id was passed.
            videoRecycler();
            if (!TextUtils.isEmpty(playlistId)) {
                PlaylistRecycler(0, 20, "");
            }
        }
        // Keyboard tracking, chat touch handling and chat inputs are wired before the player
        // exists; they don't touch it.
        CommentEdit();
        Touch();
        EditText();
        EditTextAction();
        initialization();
        // The live source goes to the player that initialization() makes.
        if (liveStreaming) liveInit();
        return binding.getRoot();
    }

    @Override
    protected void close() {
        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);
        if (getActivity() != null) {
            try {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            } catch (IllegalStateException e) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } else {
            try {
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().remove(this).commit();
            } catch (IllegalStateException e) {
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        getId();
    }

    /**
     * Builds the ads loader with the player controller as its event listener, then the player,
     * which needs the loader; finally subscribes to the play, pause and close broadcasts handled
     * by mReceiver.
     */
    private void initialization() {
        adsLoader = new ImaAdsLoader.Builder(mActivity)
                .setAdEventListener(binding.playerController)
                .build();
        initPlayer();
        broadCaster.registerReceiver(mContext, mReceiver, BroadCasterAction.PLAY_VIDEO, BroadCasterAction.PAUSE_VIDEO, BroadCasterAction.CLOSE_VIDEO);
    }

    /**
     * The track selector is kept in a field because quality and subtitle changes later go through
     * it; the media source factory resolves every ad-bearing item to adsLoader with exoPlayerView
     * as the ad view provider.
     */
    private void initPlayer() {
        trackSelector = new DefaultTrackSelector(activity);
        dataSourceFactory = new DefaultDataSource.Factory(activity);
        mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory).setLocalAdInsertionComponents(configuration -> adsLoader, binding.exoPlayerView);
        // Buffers at least 25 s and at most 50 s ahead, starts playback once 1.5 s is buffered and
        // resumes after a rebuffer once 2 s is buffered.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(25000, 50000, 1500, 2000).build();
        // Decoder fallback lets the renderers try another decoder when the preferred one fails to
        // initialise.
        player = new ExoPlayer.Builder(activity)
                .setRenderersFactory(new DefaultRenderersFactory(mContext).setEnableDecoderFallback(true))
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .build();

        binding.exoPlayerView.setPlayer(player);
        // The built-in controller is off; playerController listens to the player itself and
        // reports clicks back here through addListener(this).
        binding.exoPlayerView.setUseController(false);
        player.addListener(binding.playerController);
        player.addAnalyticsListener(analyticsListener);
        binding.playerController.setPlayer(player);
        binding.playerController.addListener(this);

        // The IMA loader must know the player before any ad-bearing item is prepared.
        adsLoader.setPlayer(player);
    }

    /**
     * Detaches the view and the ads loader first, then releases and nulls the static player, so
     * the static helpers and the audio focus listener skip it afterwards.
     */
    private void releasePlayer() {
        binding.exoPlayerView.setPlayer(null);
        adsLoader.setPlayer(null);
        player.release();
        player = null;
    }

    /**
     * Turns player events into reports and UI changes: the READY and BUFFERING handling at the top
     * runs on every state change, while the part after the videoWhenReady check runs only when
     * playback was requested.
     */
    private final AnalyticsListener analyticsListener = new AnalyticsListener() {

        @Override
        public void onPlaybackStateChanged(EventTime eventTime, int state) {
            if (state == Player.STATE_READY) {
                // READY cancels the buffer watchdog, so it only switches sources while buffering
                // lasts.
                videoBufferHandler.removeCallbacksAndMessages(null);
                binding.videoAreaPlayPauseImage.setVisibility(View.VISIBLE);
                binding.videoAreaPlayAutoLayout.setVisibility(View.GONE);

                if (trafficSpeedMeasurer != null) {
                    trafficSpeedMeasurer.stopMeasuring();
                    trafficSpeedMeasurer.removeListener(iTrafficSpeedListener);
                }
                // The bounds check matters because live playback leaves mediaSources empty; when
                // present, the source's tag becomes storageId for later reports.
                MediaItem.LocalConfiguration localConfiguration = currentIndex < mediaSources.size() ? mediaSources.get(currentIndex).getMediaItem().localConfiguration : null;
                if (localConfiguration != null) {
                    if (localConfiguration.tag != null) {
                        storageId = localConfiguration.tag.toString();
                    }
                }

                // Once data is ready, reports a play when playback was requested and the last
                // report wasn't already one, otherwise a pause; nothing is sent while playAD or
                // onlyStop is set.
                if (!playAD && !onlyStop) {
                    if (videoWhenReady) {
                        if (!actionPlay) {
                            play(false);
                        }
                    } else {
                        pause(false, 0);
                    }
                }
                // Live streams are pushed back into play on every READY, whatever the last request
                // was.
                if (liveStreaming) {
                    player.setPlayWhenReady(true);
                }

            } else if (state == Player.STATE_BUFFERING) {
                // The watchdog starts only for on-demand video while playWhenReady is false and no
                // manual quality change is pending.
                if (!liveStreaming && !videoWhenReady && !userSelectQuality) {
                    videoBufferHandler.post(videoBufferRunnable);
                }
            } else if (state == Player.STATE_ENDED) {
                // The end of playback clears the manual-quality flag, so the watchdog can run
                // again for the next video.
                userSelectQuality = false;
            }

            // The code below runs only when playback was requested.
            if (!videoWhenReady) {
                return;
            }
            if (state == Player.STATE_READY) {
                videoLoadComplete = true;
                binding.videoLoading.setVisibility(View.GONE);
                if (liveStreaming) {
                    // When more than 3600 ms is buffered ahead, live playback jumps forward 3600
                    // ms to shrink its delay: position 10000 and buffered 15000 give a 5000 ms
                    // lead, so it seeks to 13600.
                    if (player.getBufferedPosition() - player.getCurrentPosition() > 3600) {
                        player.seekTo(player.getCurrentPosition() + 3600);
                    }
                }
                videoReplay = false;
                SetPipPlayPauseIcon(1);
                VideoController.exoControllerListener.ListenerExoController(6, false);
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();

                // For live streams the first requested READY fills the quality list through
                // setLiveTrack and returns before the subtitle scan.
                if (liveStreaming) {
                    if (trackInfos.size() == 0) {
                        setLiveTrack(trackSelector.getCurrentMappedTrackInfo());
                        return;
                    }
                }

                if (mappedTrackInfo == null) {
                    return;
                }
                // Stops at the first renderer whose first track is WebVTT; if none is,
                // trackGroupArray keeps the last renderer's groups. A renderer with no groups
                // throws IndexOutOfBoundsException, which is logged and skipped.
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                    try {
                        if (trackGroupArray.get(0).getFormat(0).sampleMimeType.equals(MimeTypes.TEXT_VTT)) {
                            break;
                        }
                    } catch (IndexOutOfBoundsException e) {
                        Log.e(TAG, "ArrayIndexOutOfBoundsException error " + e);
                    }
                }
                // Runs once per video, because videoContentGet is what empties subLanguage.
                if (subLanguage.size() != 0) {
                    return;
                }
                // Each format of each group adds its language, so a group with two tracks adds two
                // entries.
                for (int i = 0; i < trackGroupArray.length; i++) {
                    for (int j = 0; j < trackGroupArray.get(i).length; j++) {
                        Format subFormat = trackGroupArray.get(i).getFormat(j);
                        subLanguage.add(subFormat.language);
                    }
                }
                if (subLanguage.size() == 0) {
                    return;
                }
                // The list goes to the controller in its toString form, for example [en, ko].
                VideoController.exoControllerDataListener.ListenerExoControllerData(5, subLanguage.toString(), "");
                //자막 UI
                if (binding.exoPlayerView.getSubtitleView() == null) {
                    return;
                }
                // 24 dp of side and bottom padding keep subtitles off the frame edges; 15 sp is
                // the portrait size, and onConfigurationChanged uses 22 sp in landscape.
                int dp24 = CommonUtil.getDp(activity, 24);
                binding.exoPlayerView.getSubtitleView().setPadding(dp24, 0, dp24, dp24);
                SetSubtitleTextSize(15);

            } else if (state == Player.STATE_ENDED) {
                // A keep-watching prompt may interrupt autoplay. Past 59 minutes of
                // getTotalPlayTime() / 60 it shows when randomEventCount(18) is at most playMin /
                // 10, so 75 minutes gives a bound of 7; otherwise, above four plays from
                // getPlayAdCount it shows when randomEventCount(10) is at most that count.
                // ResetAutoPlay follows either prompt.
                int playCount = MainActivity.getPlayAdCount();
                int playMin = MainActivity.getTotalPlayTime() / 60;

                if (playMin > 59 && CommonUtil.randomEventCount(18) <= playMin / 10) {
                    showAutoDialog = true;
                    AutoCheckDialog();
                    CommonStatic.ResetAutoPlay();
                } else if (playCount > 4 && CommonUtil.randomEventCount(10) <= playCount) {
                    showAutoDialog = true;
                    AutoCheckDialog();
                    CommonStatic.ResetAutoPlay();
                }
                // Sends the stop and complete reports; videoReplay makes the next play tap or
                // broadcast treat the video as finished.
                stop(0);
                complete();
                videoReplay = true;
                // The autoplay overlay appears only when no prompt is up, autoplay is on and
                // AUTO_NEXT_VIDEO is enabled; otherwise the replay icon shows.
                if (!showAutoDialog && CM.get().autoVideo && CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true)) {
                    binding.videoAreaPlayAutoLayout.setVisibility(View.VISIBLE);
                    binding.videoAreaPlayPauseImage.setVisibility(View.GONE);
                } else {
                    SetPipPlayPauseIcon(2);
                }
            }
        }

        // Mirrors playWhenReady into videoWhenReady and keeps the screen awake only while playback
        // is requested.
        @Override
        public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
            String stateEvent;
            videoWhenReady = playWhenReady;
            if (playWhenReady) {
                stateEvent = LIVE_PLAY;
                // A start from position 0 is left to the READY handler; here a play is reported
                // only when resuming mid-video outside an ad.
                if (player.getCurrentPosition() != 0 && !player.isPlayingAd()) {
                    play(false);
                }
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                stateEvent = LIVE_STOP;
                if (!player.isPlayingAd()) {
                    pause(false, 0);
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            // Live streams also emit live_play or live_stop to the chat socket and fill the
            // quality list if READY hasn't yet.
            if (!liveStreaming) {
                return;
            }

            if ((trackInfos.size() == 0) && (trackSelector.getCurrentMappedTrackInfo() != null)) {
                setLiveTrack(trackSelector.getCurrentMappedTrackInfo());
            }

            chattingRoom(stateEvent, streamingId);
        }

        // Zero sizes are ignored. On-demand video resizes the frame only while playback is still
        // at position 0, so a later surface change does not re-layout mid-video; live streams
        // resize on every change.
        @Override
        public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
            if (width == 0 || height == 0) {
                return;
            }

            if (liveStreaming) {
                setVideoFrameSize(width, height);
            } else {
                if (eventTime.currentPlaybackPositionMs > 0) {
                    return;
                }
                setVideoFrameSize(width, height);
            }
        }
    };

    /**
     * Handles the play, pause and close broadcasts registered in initialization; ignored once the
     * player has been released.
     */
    private final BroadcasterReceiver mReceiver = new BroadcasterReceiver() {
        @Override
        public void onReceive(Context context, BroadCasterAction action) {
            if (action == null || player == null) {
                return;
            }
            Log.e(VideoFragment.this.TAG, action.toString());
            switch (action) {
                case PLAY_VIDEO:
                    player.play();
                    // A finished video shows the autoplay overlay when the controller's autoplay
                    // delay is on and AUTO_NEXT_VIDEO is enabled, otherwise the replay icon.
                    if (videoReplay) {
                        if (videoAutoDelay && CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true)) {
                            binding.videoAreaPlayAutoLayout.setVisibility(View.VISIBLE);
                            binding.playAutoImage.setVisibility(View.VISIBLE);
                            binding.videoAreaPlayPauseImage.setVisibility(View.GONE);
                        } else {
                            SetPipPlayPauseIcon(2);
                        }
                    } else {
                        SetPipPlayPauseIcon(0);
                    }
                    binding.playerController.SetPlayPauseIcon(1);
                    binding.videoNetworkRetryAgain.setVisibility(View.GONE);
                    binding.exoPlayerRelative.setVisibility(View.VISIBLE);
                    break;
                case PAUSE_VIDEO:
                    player.pause();
                    binding.playerController.SetPlayPauseIcon(0);
                    SetPipPlayPauseIcon(1);
                    binding.videoNetworkRetryAgain.setVisibility(View.GONE);
                    binding.exoPlayerRelative.setVisibility(View.VISIBLE);
                    break;
                case CLOSE_VIDEO:
                    VideoFragment.this.close();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The update goes through runOnUiThread so views are touched on the UI thread; both speeds are
     * formatted and sent to the controller, and networkState is refreshed on every measurement.
     */
    private final ITrafficSpeedListener iTrafficSpeedListener = new ITrafficSpeedListener() {
        @Override
        public void onTrafficSpeedMeasured(double firstSpeed, double secondSpeed) {
            activity.runOnUiThread(() -> {
                String firstSpeedText = CommonUtil.parseSpeed(firstSpeed, false);
                String secondSpeedText = CommonUtil.parseSpeed(secondSpeed, false);
                VideoController.exoControllerDataListener.ListenerExoControllerData(0, firstSpeedText, secondSpeedText);
                networkState = CommonUtil.NetworkConnectionStrength(activity);
                switch (networkState) {
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        break;
                }
            });
        }
    };

    /**
     * Decides whether the video counts as vertical from height / (width + height) rounded to two
     * places: 1920x1080 gives 0.36, 1080x1920 gives 0.64 and is vertical (over 0.63), and
     * 1440x1920 gives 0.57, which is vertical only for live streams (over 0.56).
     */
    private void setVideoFrameSize(int width, int height) {

        float videoSizeRatio = (float) (Math.round(((float) height / ((float) width + (float) height)) * 100) / 100d);
        // Scales the video to the screen width: screenSizeX 1080 with a 1920x1080 source gives
        // 1080 * 1080 / 1920 = 607 px, capped at 60% of screenSizeY; a vertical video takes the
        // cap outright.
        videoHeight = (int) (((float) height * ((float) CM.get().screenSizeX / (float) width)));
        int maxHeight = (int) (CM.get().screenSizeY * 0.6);
        if (videoHeight > maxHeight) {
            videoHeight = maxHeight;
        }
        int screenWidth = CM.get().screenSizeX;
        beforeState = verticalVideo;
        verticalVideo = videoSizeRatio > 0.63;
        if (liveStreaming) {
            verticalVideo = videoSizeRatio > 0.56;
        }
        int screenOrientation;
        if (verticalVideo) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            videoHeight = maxHeight;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER;
        }

        // If the verdict flips while fullscreen, setFullScreen leaves fullscreen and clears
        // screenHorizontal, so the portrait layout below applies as well; without a flip,
        // fullscreen is left untouched.
        if (screenHorizontal) {
            if ((verticalVideo && !beforeState) || (!verticalVideo && beforeState)) {
                setFullScreen();
            }
        }
        if (screenHorizontal) {
            return;
        }
        activity.setRequestedOrientation(screenOrientation);
        setVideoLayoutSize(true, screenWidth, videoHeight);
    }

    /**
     * Sizes the frame (only when videoFrame is true), the video area and the player container to
     * the same width and height; does nothing while pipMode is set.
     */
    void setVideoLayoutSize(boolean videoFrame, int width, int videoHeight) {
        if (pipMode) {
            return;
        }
        if (videoFrame) {
            binding.videoFrame.setLayoutParams(new FrameLayout.LayoutParams(width, videoHeight));
        }
        binding.videoAreaRelative.setLayoutParams(new FrameLayout.LayoutParams(width, videoHeight));
        binding.exoPlayerRelative.setLayoutParams(new LinearLayout.LayoutParams(width, videoHeight));
    }

    /**
     * Wires the tap handlers once per view creation.
     */
    private void Click() {
        binding.videoAreaLinear.setOnClickListener(view -> binding.videoFrame.ListenerVideoAnim());

        binding.videoAreaPlayPauseImage.setOnClickListener(view -> {

            // When CommonUtil.NetworkCheck returns 2 and STREAM_ONLY_WIFI is on, the tap opens a
            // dialog leading to settings and the player is left alone.
            if (CommonUtil.NetworkCheck(activity) == 2) {
                if (CM.get().pref.getBoolean("STREAM_ONLY_WIFI", false)) {
                    //wifi로만 시청이 가능..
                    DialogDefault dialogDefault = new DialogDefault(activity);
                    TextView txt01 = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView txtMessage = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

                    txt01.setVisibility(View.GONE);
                    txtMessage.setText(activity.getString(R.string.only_wifi_moment_streaming_settings));

                    confirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            activity.startActivity(new Intent(activity, SettingPreferencesActivity.class));
                            dialogDefault.cancel();
                        }
                    });
                    dialogDefault.show();
                    return;
                }
            }
            // Toggles on the player's own isPlaying, which is false while buffering, so a tap
            // during a stall requests play; audio focus is requested on every resume.
            if (player.isPlaying()) {
                SetPipPlayPauseIcon(0);
                player.setPlayWhenReady(false);
            } else {
                SetPipPlayPauseIcon(1);
                player.setPlayWhenReady(true);
                AudioStop();
            }
            // After a video ended, the tap restarts it from 0.
            if (videoReplay) {
                player.seekTo(0);
                player.setPlayWhenReady(true);
            }
        });

        binding.videoAreaCloseImage.setOnClickListener(view -> {
            // Set before removal so the READY handler stops reporting while the fragment goes
            // away.
            onlyStop = true;
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            } else {
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().remove(this).commit();
            }
        });

        // The dark cover sits behind the comment bar; tapping it hides both the cover and the
        // keyboard.
        binding.videoBlack.setOnClickListener(view -> {
            binding.videoBlack.setVisibility(View.GONE);
            CommonUtil.KeyboardShowHide(activity, binding.videoCommentEdit, false);
        });

        binding.videoCommentSendImage.setOnClickListener(view -> {
            if (binding.videoCommentEdit.getText() == null) {
                return;
            }

            // Text of only spaces is cleared and rejected here; CommentSend's own empty check does
            // not trim, so blank comments are stopped by this check.
            if (TextUtils.isEmpty(binding.videoCommentEdit.getText().toString().trim())) {
                //공백 밖에 없음
                binding.videoCommentEdit.setText("");
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                return;
            }

            // edit is set by case 6 of ListenerVideoFragment when an existing comment is opened
            // for editing.
            if (edit) {
                CommentEditSend();
            } else {
                CommentSend();
                CommonUtil.KeyboardShowHide(activity, binding.videoCommentEdit, false);
            }
        });

        // Both retry buttons hide the network error views and reload the recommendation list,
        // which re-requests the video.
        binding.videoNetworkRetry.setOnClickListener(view -> {
            binding.videoNetworkWiFi.setVisibility(View.GONE);
            binding.videoNetworkRetryAgain.setVisibility(View.GONE);
            binding.exoPlayerRelative.setVisibility(View.VISIBLE);
            videoRecycler();
        });

        binding.videoRetryButton.setOnClickListener(view -> {
            binding.videoNetworkWiFi.setVisibility(View.GONE);
            binding.videoNetworkRetryAgain.setVisibility(View.GONE);
            binding.exoPlayerRelative.setVisibility(View.VISIBLE);
            videoRecycler();
        });

        // With the chat panel closed, the button goes to RecyclerLiveAdapter's listener when one
        // exists; with it open, the panel closes.
        binding.liveChatCloseButton.setOnClickListener(view -> {
            if (!isLiveChatOpen){
                if (RecyclerLiveAdapter.liveDataListener == null) {
                    return;
                }
                RecyclerLiveAdapter.liveDataListener.liveUI();
                return;
            }
            chatClose(isKeyboard);
        });

        binding.liveFullChatCloseButton.setOnClickListener(view -> {
            FullscreenChatClose();
        });

        // Both donation buttons read the wallet first; the donation sheet opens from that
        // response.
        binding.liveDonation.setOnClickListener(view -> getMyAmount());
        binding.liveFullDonationImage.setOnClickListener(view -> getMyAmount());

        // Code 0 with index "0" plays featuredVideoData.get(0).
        binding.videoAreaPlayAutoLayout.setOnClickListener(view -> {
            ChangeNextVideo(0, "0", "");
        });

        // Flips AUTO_NEXT_VIDEO and passes the other stored options through unchanged, with the
        // text and image that show the state.
        binding.videoPlaylistAutoPlayLinear.setOnClickListener(view -> {
            CommonStatic.SettingOption(activity, !CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), CM.get().pref.getBoolean("RESTRICTED_MODE", true), CM.get().pref.getBoolean("SAVE_HISTORY", true), binding.videoPlaylistAutoPlayText, binding.videoPlaylistAutoPlayImage, null, false, -1);
        });

        binding.videoTopPlaylistRelative.setOnClickListener(view -> {
            if (openPlayList) {
                openPlayList = false;
                // Closing slides the panel up by its own height and hides it when the slide ends;
                // opening sets a null listener so the closing end callback does not fire for the
                // opening slide.
                binding.videoPlaylistLinear.animate().setDuration(300).translationY(-binding.videoPlaylistLinear.getHeight()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.videoPlaylistLinear.setVisibility(View.GONE);
                    }
                });
                binding.videoTopPlaylistArrowImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.small_down_arrow_svg, null));
            } else {
                openPlayList = true;
                binding.videoPlaylistLinear.setVisibility(View.VISIBLE);
                binding.videoPlaylistLinear.animate().setDuration(300).translationY(0).setListener(null);
                binding.videoTopPlaylistArrowImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.small_upper_arrow, null));
            }
        });

        // An empty ACCOUNT_ID sends the user to sign-in. Otherwise the state flips between
        // no_saved and saved, goes to CommonStatic.PlaylistSave and is mirrored to the playlist
        // details screen.
        binding.videoPlaylistAddImage.setOnClickListener(view -> {
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                activity.startActivity(new Intent(activity, SignActivity.class));
                return;
            }

            if (addPlaylist.equals("no_saved")) {
                addPlaylist = "saved";
                CommonStatic.PlaylistSave(activity, playlistId, true);
                binding.videoPlaylistAddImage.setImageResource(R.drawable.playlist_add_complete);
                PlaylistDetailsFragment.playlistDetailsFragmentListener.ListenerPlaylistDetailsFragment("add");

            } else {
                addPlaylist = "no_saved";
                CommonStatic.PlaylistSave(activity, playlistId, false);
                binding.videoPlaylistAddImage.setImageResource(R.drawable.playlist_add_gray_svg);
                PlaylistDetailsFragment.playlistDetailsFragmentListener.ListenerPlaylistDetailsFragment("false");
            }
        });

        binding.videoLoading.setOnClickListener(view -> {
            //버퍼링 중에 뒤로 가지 않게 움직이지도 못하게 함.
        });

        // boxClicked blocks repeated taps on the same box; ListenerLiveEvent clears it for the
        // next one.
        binding.liveEventBox.setOnClickListener(view -> {
            if (boxClicked) {
                return;
            }
            boxClicked = true;
            eventBox(true);
        });

        binding.needLoginText.setOnClickListener(view -> {
            activity.startActivity(new Intent(activity, SignActivity.class));
        });

        // Leaves the fullscreen layout before opening sign-in.
        binding.needLoginFullText.setOnClickListener(view -> {
            FullScreenChange(false);
            activity.startActivity(new Intent(activity, SignActivity.class));
        });

        binding.liveChatMoreImage.setOnClickListener(view -> {
            setLiveMore();
        });

        binding.liveFullChatMoreImage.setOnClickListener(view -> {
            setLiveMore();
        });
    }

    /**
     * While the chat panel is open, the listener returns true and consumes every touch on it;
     * otherwise touches pass through.
     */
    void Touch() {
        binding.videoChatLayout.setOnTouchListener((v, event) -> {
                    return isLiveChatOpen;
                }
        );
    }

    /**
     * Both chat inputs cap text at 200 characters and copy it into liveChatContent, which ChatSend
     * reads.
     */
    void EditText() {
        binding.liveEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString(); //EditText에 입력 받은 데이터를 저장

                // Truncation calls setText, which fires this callback again with exactly 200
                // characters, so it does not loop; pasting 230 characters keeps the first 200 and
                // moves the cursor to the end.
                if (text.length() > 200) {
                    text = text.substring(0, 200);
                    binding.liveEdit.setText(text); // 200 글자를 넘으면 더이상 삽입 안되게.
                    binding.liveEdit.setSelection(200);
                }
                liveChatContent = text;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.liveFullEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (text.length() > 200) {
                    text = text.substring(0, 200);
                    binding.liveFullEdit.setText(text); // 200 글자를 넘으면 더이상 삽입 안되게.
                    binding.liveFullEdit.setSelection(200);
                }
                liveChatContent = text;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void EditTextAction() {
        // The normal input sends only on the IME send action and returns false for others.
        binding.liveEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                ChatSend();
                return true;
            }
            return false;
        });

        // The fullscreen input sends on any editor action, first restoring the immersive flags and
        // dropping focus.
        binding.liveFullEdit.setOnEditorActionListener((v, actionId, event) -> {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            binding.liveFullEdit.clearFocus();
            ChatSend();
            return false;
        });
    }

    /**
     * One-time setup per view: keeps the screen on, starts traffic measuring when SEE_STORAGE_INFO
     * is set, points the static listener fields at this instance, configures every list, sets the
     * video area to defaultVideoHeight and attaches the scroll, orientation and animation
     * listeners.
     */
    void FirstStart() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.Black);
        trafficSpeedMeasurer = new TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL);
        if (CM.get().keep.getBoolean("SEE_STORAGE_INFO", false)) {
            trafficSpeedMeasurer.startMeasuring();
            trafficSpeedMeasurer.registerListener(iTrafficSpeedListener);
            VideoController.exoControllerDataListener.ListenerExoControllerData(3, "", "");
        }
        videoBackPressListener = this;
        videoFragmentListener = this;
        videoChatListener = this;
        videoADListener = this;
        // A fresh list object replaces the static chat history, so earlier references to the old
        // list no longer see new rows.
        liveChatInfoModels = new ArrayList<>();
        binding.videoRecycler.setHasFixedSize(true);
        binding.videoRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.videoPlaylistRecycler.setHasFixedSize(true);
        binding.videoPlaylistRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.liveChatRecycler.setHasFixedSize(true);
        reverseLayoutManager = new LinearLayoutManager(activity);
        reverseLayoutManager.setStackFromEnd(true);
        binding.liveChatRecycler.setLayoutManager(reverseLayoutManager);
        binding.liveFullChatRecycler.setHasFixedSize(true);
        fullReverseLayoutManager = new LinearLayoutManager(activity);
        fullReverseLayoutManager.setStackFromEnd(true);
        binding.liveFullChatRecycler.setLayoutManager(fullReverseLayoutManager);
        binding.liveDonationRecycler.setHasFixedSize(true);
        // The donation strips scroll sideways, unlike the vertical lists above.
        binding.liveDonationRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.liveDonationFullRecycler.setHasFixedSize(true);
        binding.liveDonationFullRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        ViewGroup.LayoutParams params = binding.videoAreaRelative.getLayoutParams();
        params.height = CM.get().defaultVideoHeight;
        binding.videoAreaRelative.setLayoutParams(params);

        CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.videoCommentRoundImage);
        CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.liveRoundImage);
        animTransDown = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_down);
        animTransDown.setFillAfter(true);

        // The playlist panel starts open when a playlist id was given, with the autoplay control
        // tinted when AUTO_NEXT_VIDEO is on.
        if (TextUtils.isEmpty(playlistId)) {
            openPlayList = false;
            binding.videoPlaylistLinear.setVisibility(View.GONE);
        } else {
            openPlayList = true;
            binding.videoPlaylistLinear.setVisibility(View.VISIBLE);
            binding.videoTopPlaylistRelative.setVisibility(View.VISIBLE);
            binding.videoTopPlaylistTitleText.setText(PlaylistDetailsFragment.playlistName);
            if(CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true)) {
                binding.videoPlaylistAutoPlayText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                binding.videoPlaylistAutoPlayImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.repeat_blue_icon_svg, null));
            }
            binding.videoTopPlaylistArrowImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.small_upper_arrow, null));
        }

        if (!TextUtils.isEmpty(addPlaylist)) {
            if (addPlaylist.equals("saved")) {
                binding.videoPlaylistAddImage.setImageResource(R.drawable.playlist_add_complete);
            } else {
                binding.videoPlaylistAddImage.setImageResource(R.drawable.playlist_add_gray_svg);
            }
        }

        // Loads the next recommendation page once the first visible row passes start + 5: with
        // start 0, reaching row 6 sets start to 20 and fetches again; live mode pages through
        // liveRecycler instead.
        binding.videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (binding.videoRecycler.getLayoutManager() == null) {
                    return;
                }
                int firstIndex = ((LinearLayoutManager) binding.videoRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                if ((contentListModel != null) && (contentListModel.contents != null)) {
                    if (firstIndex > start + 5) {
                        start = start + pageSize;
                        if (liveStreaming) {
                            liveRecycler();
                        } else {
                            videoRecycler();
                        }
                    }
                }
            }
        });

        // Pages the playlist while fewer rows are loaded than playlistTotalCount: once the last
        // visible row passes playlistStart + 5 the offset grows by 20, minus 5 when
        // playlistNotFirst is set, so 10 becomes 25.
        binding.videoPlaylistRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (binding.videoPlaylistRecycler.getLayoutManager() == null) {
                    return;
                }
                int lastIndex = ((LinearLayoutManager) binding.videoPlaylistRecycler.getLayoutManager()).findLastVisibleItemPosition();
                if ((playlistData != null) && (playlistData.size() < playlistTotalCount)) {
                    if (lastIndex > playlistStart + 5) {
                        playlistStart = playlistStart + pageSize;
                        if (playlistNotFirst) {
                            playlistStart = playlistStart - 5;
                        }
                        PlaylistRecycler(playlistStart, 20, "");
                    }
                }
            }
        });
        // Requests audio focus as soon as the view is set up, so other audio pauses before
        // playback starts.
        AudioStop();

        // Hands a button-forced orientation back to the sensor once the device has turned to match
        // it and then turned away. Readings of 80-100 and 260-280 degrees count as landscape,
        // 330-360 and 0-30 as portrait, and other angles change nothing.
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                systemRotatePossible = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1; // 시스템 자동회전 기능이 켜저 있는지, 꺼져 있는지
                if (!systemRotatePossible) { // 시스템 자동회전 기능이 꺼져 있으면?
                    return;
                }
                if ((orientation >= 260 && orientation <= 280) || (orientation >= 80 && orientation <= 100)) {
                    // Landscape reading: after a fullscreen press this records that the device now
                    // matches; after an exit press, a device that had reached portrait and now
                    // turns back releases the lock via setSensor.
                    if (horizontalButton) {
                        horizontalRotate = true;
                    }

                    if (verticalButton) {
                        if (verticalRotate) {
                            verticalRotate = false;
                            verticalButton = false;
                            setSensor();
                        }
                    } else {
                        if (verticalRotate) {
                            verticalRotate = false;
                            setSensor();
                        }
                    }
                }

                // Portrait reading, the mirror case: the exit press is matched here, and a device
                // that reached landscape after a fullscreen press releases the lock when it turns
                // back to portrait.
                if ((orientation >= 330 && orientation <= 360) || (orientation >= 0 && orientation <= 30)) {
                    if (verticalButton) {
                        verticalRotate = true;
                    }

                    if (horizontalButton) {
                        if (horizontalRotate) {
                            horizontalRotate = false;
                            horizontalButton = false;
                            setSensor();
                        }
                    } else {
                        if (horizontalRotate) {
                            horizontalRotate = false;
                            setSensor();
                        }
                    }
                }
            }
        };
        orientationEventListener.enable();

        // When a loaded composition lasts exactly 4999 ms and a box is active, eventBox(false)
        // runs after that same time, hiding the box and calling eventCall.
        binding.liveEventBox.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition lottieComposition) {
                if (lottieComposition.getDuration() == 4999 && isBox) {
                    new Handler().postDelayed(() -> eventBox(false), 4999);
                }
            }
        });
    }

    /**
     * Sends one playback report over the socket; skipped for live streams and when
     * RecyclerVideoAdapter has no content session. currentProgress true sends the given time
     * point, false sends the player position; the first play report after resetVideo also carries
     * the play count, model and OS.
     */
    private void sendContentPlayInfo(String action, String storageId, String deviceInfo, boolean currentProgress, long content_time_point) {
        if (liveStreaming) {
            return;
        }
        if (RecyclerVideoAdapter.getContentSession() == null) {
            return;
        } else {
            try {
                actionPlay = action.equals("action_play");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("platform", "android");
                jsonObject.put("device", deviceInfo);
                jsonObject.put("storage_id", storageId);
                jsonObject.put("session_id", RecyclerVideoAdapter.getContentSession());
                jsonObject.put("content_id", contentId);
                if (currentProgress) {
                    jsonObject.put("content_time_point", content_time_point);
                } else {
                    // Reads the static player, so a report must be sent before releasePlayer nulls
                    // it, as onDestroy does.
                    jsonObject.put("content_time_point", player.getCurrentPosition());
                }

                if (actionPlay) {
                    if (!firstSocketStart) {
                        firstSocketStart = true;
                        jsonObject.put("auto_play_count", MainActivity.getPlayAdCount());
                        jsonObject.put("model", CM.get().deviceModel);
                        jsonObject.put("os", CM.get().osVersion);
                    }
                }
                jsonObject.put("robot", CM.get().macroPlay);
                jsonObject.put("s_code", securityCode);
                SocketIO.getInstance(mContext).emit(action, jsonObject);
            } catch (JSONException e) {
                Log.e(TAG, "emit Json Passing Error" + e);
            }
        }
    }

    /**
     * With ad true the time point is sent as the given 0 rather than the player position.
     */
    private void play(boolean ad) {
        Log.e(TAG, "Play Event");
        sendContentPlayInfo(CommonEnum.Player.PLAY.toString(), storageId, deviceInfo, ad, 0);
    }

    /**
     * With ad true the given time is sent; with false, the player position.
     */
    private void pause(boolean ad, long time) {
        Log.e(TAG, "Pause Event");
        sendContentPlayInfo(CommonEnum.Player.PAUSE.toString(), storageId, deviceInfo, ad, time);
    }

    private void stop(long duration) {
        Log.e(TAG, "Stop Event");
        sendContentPlayInfo(CommonEnum.Player.STOP.toString(), storageId, deviceInfo, false, duration);
    }

    private void complete() {
        Log.e(TAG, "Complete Event");
        sendContentPlayInfo(CommonEnum.Player.COMPLETE.toString(), storageId, deviceInfo, false, 0);
    }

    /**
     * 1 reports 50%, 2 reports 75%, any other value 25%.
     */
    private void progress(int progress) {
        switch (progress) {
            case 1:
                sendContentPlayInfo(CommonEnum.Player.PROGRESS_50.toString(), storageId, deviceInfo, false, 0);
                break;
            case 2:
                sendContentPlayInfo(CommonEnum.Player.PROGRESS_75.toString(), storageId, deviceInfo, false, 0);
                break;
            default:
                sendContentPlayInfo(CommonEnum.Player.PROGRESS_25.toString(), storageId, deviceInfo, false, 0);
                break;
        }
    }

    /**
     * Needs a login; reads the wallet, stores the bought and received quantities under FLEX and
     * RECEIVE_FLEX, and opens the donation sheet with the bought quantity. A result_code other
     * than 1 is dropped without a message.
     */
    private void getMyAmount() {
        if (!account.isLogin()) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.need_login_service), Toast.LENGTH_SHORT);
            return;
        }

        RestAPI restAPI = RetrofitSender.getClient();
        Call<LiveWallet> call = restAPI.live_get_wallet("candy");
        call.enqueue(new RetrofitCallBack<LiveWallet>() {
            @Override
            protected void onSuccess(Response<LiveWallet> response) {
                LiveWallet model = response.body();
                if (model == null) {
                    return;
                }
                if (model.result_code.equals("1")) {
                    CM.get().editor.putString("FLEX", model.body.buy_quantity);
                    CM.get().editor.putString("RECEIVE_FLEX", model.body.receive_quantity);
                    CM.get().editor.apply();
                    showSendDialog(model.body.buy_quantity);
                }
            }
        });
    }

    /**
     * A completed donation reads the wallet again, which reopens the sheet with the new balance.
     */
    private void showSendDialog(String quantity) {
        DialogBottomSheetDonation dialogBottomSheetDonation = new DialogBottomSheetDonation(activity, streamingId, liveChannelModel.channel_name, quantity, "1", (quantityTo, indicatorDetail, isComplete) -> {
            if (isComplete) {
                getMyAmount();
            }
        });
        dialogBottomSheetDonation.show(MainActivity.fragmentManager, "bottomSheetDonation");
    }

    /**
     * 0 shows the play icon, 1 the pause icon, 2 the replay icon; for live streams the controller
     * also learns whether the pause icon, meaning playing, is showing.
     */
    private void SetPipPlayPauseIcon(int playPause) {
        boolean play = false;
        switch (playPause) {
            case 0:
                binding.videoAreaPlayPauseImage.setImageResource(R.drawable.small_gray_play_icon_svg);
                break;
            case 1:
                binding.videoAreaPlayPauseImage.setImageResource(R.drawable.small_gray_pause_icon_svg);
                play = true;
                break;
            case 2:
                binding.videoAreaPlayPauseImage.setImageResource(R.drawable.small_gray_replay_icon);
                break;
        }

        if (liveStreaming) {
            VideoController.exoControllerListener.liveControllerUI(3, play);
        }
    }

    /**
     * Loads one recommendation page at offset start. Before the request it resets the per-video
     * flags, clears the comment box and, 200 ms later, closes an open comment bar and any replies
     * screen. The first page gets a placeholder at index 0 and triggers content_get; later pages
     * are appended and resubmitted.
     */
    private void videoRecycler() {
        if (start == 0) {
            binding.videoLoading.setVisibility(View.VISIBLE);
        }
        resetVideo();
        binding.videoCommentEdit.setText("");


        if (binding.videoCommentLinear.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(() -> {
                CommonUtil.KeyboardShowHide(activity, binding.videoCommentEdit, false);
                binding.videoBlack.setVisibility(View.GONE);
                binding.videoCommentLinear.setVisibility(View.GONE);
            }, 200);
        }

        if (CheckReplies()) {
            new Handler().postDelayed(() -> {
                if (MainActivity.fragmentManager != null) {
                    MainActivity.fragmentManager.popBackStack(RepliesFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }, 200);
        }

        RestAPI restApi = RetrofitSender.getClient();
        Call<ContentListModel> contentPage = restApi.api_home_app(start, pageSize, CM.get().country, "", "android");
        contentPage.enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                ContentListModel contentPageModel = response.body();
                if (contentPageModel == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_featured_video), Toast.LENGTH_LONG);
                    return;
                }
                if (contentPageModel.result_code == 1) {
                    // Each content becomes a thumbnail whose detail line joins view count and
                    // income_viewer, e.g. 1200 · 35%; the channel name must be present in channels
                    // for its channel_id.
                    for (int i = 0; i < contentPageModel.contents.size(); i++) {
                        ContentModel contentModel = contentPageModel.contents.get(i);
                        ThumbnailModel thumbnailModel;
                        thumbnailModel = new ThumbnailModel(contentModel.content_id, null, contentModel.thumb_img, contentModel.thumb_bucket_url, contentModel.playtime, null, contentModel.title, contentPageModel.channels.get(contentModel.channel_id).channel_name, false, contentModel.view_count + " · " + contentModel.income_viewer + "%", null, contentModel.grade);
                        featuredVideoData.add(thumbnailModel);
                    }
                    if (start == 0) {
                        // featuredVideoData gets no placeholder, so it stays one row shorter than
                        // contents.
                        contentPageModel.contents.add(0, new ContentModel());
                        contentListModel = contentPageModel;

                        // A failure while requesting the video is logged to Crashlytics with the
                        // list state instead of crashing the callback.
                        try{
                            videoContentGet(screenHorizontal);
                        }catch (Exception e) {
                            FirebaseCrashlytics.getInstance().log("VideoFragment content_list onSuccess contentListModel " + contentListModel +"contents" + contentListModel.contents+e);
                        }

                    } else {
                        contentListModel.channels.putAll(contentPageModel.channels);
                        contentListModel.users.putAll(contentPageModel.users);
                        contentListModel.contents.addAll(contentPageModel.contents);
                        recyclerVideoAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    }
                    onlyStop = false;
                } else {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_featured_video), Toast.LENGTH_LONG);
                }
                // Marks the list as loaded and hides the cover if the player has already reached
                // READY.
                videoDetailLoadComplete = true;
                if (videoLoadComplete) {
                    binding.videoLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches the playable content. Result 1 stores the security code, sets up sources (through
     * the fullscreen path in landscape) and rebuilds the subtitle lists; -103 and unknown codes
     * show a dialog whose button closes the screen; -110 only forwards code 2 to the controller.
     */
    private void videoContentGet(boolean screenHorizontal) {
        RestAPI restAPI = RetrofitSender.getClient();
        Call<ContentVideoGetModel> getModelCall = restAPI.content_get(contentId, "android", CommonStatic.AutoPlay());
        getModelCall.enqueue(new RetrofitCallBack<ContentVideoGetModel>() {
            @Override
            protected void onSuccess(Response<ContentVideoGetModel> response) {
                if (response.body() == null) {
                    return;
                }
                ContentVideoGetModel contentGetModel = response.body();
                switch (contentGetModel.result_code) {
                    case "1":
                        if (contentGetModel.s_code != null) {
                            securityCode = contentGetModel.s_code;
                        } else {
                            securityCode = "";
                        }
                        if (screenHorizontal) {
                            fullScreenVideo(contentGetModel);
                        } else {
                            SetRecyclerVideoView(contentGetModel);
                        }
                        VideoController.exoControllerListener.ListenerExoController(20, false);
                        subLanguage.clear();
                        subUri.clear();
                        subLang.clear();

                        if ((contentGetModel.subtitle != null) && (contentGetModel.subtitle.size() != 0)) {
                            for (int i = 0; i < contentGetModel.subtitle.size(); i++) {
                                // The URL is bucket base, content id and file name joined by
                                // slashes: base B, content abc and file en.vtt give B/abc/en.vtt.
                                String url = contentGetModel.subtitle.get(i).subtitle_bucket_url + "/" + contentId + "/" + contentGetModel.subtitle.get(i).filename;
                                subUri.add(Uri.parse(url));
                                // Labels are produced in Korean when the app language is ko,
                                // otherwise by the default abbreviation helper.
                                String lang = CM.get().lang.equals("ko") ? CommonStatic.LanguageAbbreviationKr(contentGetModel.subtitle.get(i).lang) : CommonStatic.LanguageAbbreviation(contentGetModel.subtitle.get(i).lang);
                                subLang.add(lang);
                            }
                        }
                        break;

                    case "-103":
                        DialogDefaultOne2 deleteDialog = new DialogDefaultOne2(activity);
                        TextView deleteText = deleteDialog.findViewById(R.id.dialog_default_one2_text);
                        TextView deleteSecondText = deleteDialog.findViewById(R.id.dialog_default_one2_second_text);
                        TextView deleteConfirm = deleteDialog.findViewById(R.id.dialog_default_one2_confirm);
                        deleteText.setText(activity.getString(R.string.delete_video));
                        deleteSecondText.setText(activity.getString(R.string.please_another_video));
                        deleteDialog.show();

                        deleteConfirm.setOnClickListener(view -> {
                            if (screenHorizontal) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            deleteDialog.cancel();
                            close();
                        });
                        break;
                    case "-110":
                        VideoController.exoControllerListener.ListenerExoController(2, false);
                        break;
                    default:
                        DialogDefaultOne2 dialogDefaultOne2 = new DialogDefaultOne2(activity);
                        TextView textView = dialogDefaultOne2.findViewById(R.id.dialog_default_one2_text);
                        TextView textSecond = dialogDefaultOne2.findViewById(R.id.dialog_default_one2_second_text);
                        TextView confirmText = dialogDefaultOne2.findViewById(R.id.dialog_default_one2_confirm);
                        textView.setText(activity.getString(R.string.meta_data_not_found));
                        textSecond.setText(activity.getString(R.string.please_another_video));
                        dialogDefaultOne2.show();
                        confirmText.setOnClickListener(view -> {
                            dialogDefaultOne2.cancel();
                            close();
                        });
                        Log.e(TAG, "Content Video Get error " + contentGetModel.error_message);
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the quality sources and starts playback when autoplay is off, or when the
     * keep-watching prompt asked to resume in fullscreen. A first source with mediaId 1080 is
     * skipped for the next one when another exists, so 1080 and 720 start on 720.
     */
    private void fullScreenVideo(ContentVideoGetModel value) {
        grade = String.valueOf(value.channel.grade);
        mediaSession.clear();
        mediaSources.clear();
        CommonStatic.SettingQuality(value, dataSourceFactory); // 화질 설정하는 함수
        int openHigh = 0;

        if (mediaSources.get(0).getMediaItem().mediaId.equals("1080")) {
            if (mediaSources.size() > 1) {
                openHigh = 1;
            }
        }

        String advertiseUrl = "";
        try {
            advertiseUrl = value.advertises;
        } catch (IndexOutOfBoundsException e) {

        }

        // With autoplay on, the chosen index and ad URL go to the adapter listener and the source
        // is not set here; with it off, the source is set and prepared below.
        if (CM.get().autoVideo) {
            if (RecyclerVideoAdapter.commentAdapterListener != null) {
                RecyclerVideoAdapter.commentAdapterListener.ListenerCommentAdapter(4, String.valueOf(openHigh), advertiseUrl, "", 0);
            }
        }

        if (!CM.get().autoVideo) {
            player.setMediaSource(mediaSources.get(openHigh));
        }
        if (RecyclerVideoAdapter.commentAdapterListener != null) {
            RecyclerVideoAdapter.commentAdapterListener.ListenerCommentAdapter(2, value.resolution.get(mediaSources.get(openHigh).getMediaItem().mediaId).session_id, "", "", 0);
        }
        String storageId = mediaSources.get(openHigh).getMediaItem().localConfiguration.tag.toString();
        VideoController.exoControllerDataListener.ListenerExoControllerData(1, storageId, "");
        if (!CM.get().autoVideo) {
            player.prepare();
            player.setPlayWhenReady(true);
        }
        if (CM.get().autoVideo) {
            if (autoDialog) {
                autoDialog = false;
                player.prepare();
                player.setPlayWhenReady(true);
            }
        }

        currentIndex = openHigh;
        // The controller learns whether the viewer differs from the video's uploader.
        VideoController.exoControllerListener.ListenerExoController(3, !value.user.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", "")));
        VideoController.exoControllerDataListener.ListenerExoControllerData(2, "0", "");
        fullScreenPlaylist(value);
    }

    /**
     * Reloads the first 20 playlist items before building the video list unless ChangeNextVideo
     * already requested the playlist, in which case it only clears that flag; a null body still
     * builds the list.
     */
    private void fullScreenPlaylist(ContentVideoGetModel value) {
        if ((playlistId != null) && (!playlistRecyclerCall)) {
            RestAPI restAPI = RetrofitSender.getClient();
            Call<ContentListModel> getModelCall = restAPI.content_list(null, "updated", "all", null, null, playlistId, 0, 20);
            getModelCall.enqueue(new RetrofitCallBack<ContentListModel>() {
                @Override
                protected void onSuccess(Response<ContentListModel> response) {
                    if (response.body() == null) {
                        SetRecyclerVideoView(value);
                        return;
                    } else {
                        contentPlayListModel = response.body();
                        if (contentPlayListModel.result_code == 1) {
                            playlistData = contentPlayListModel.contents;
                        }
                        SetRecyclerVideoView(value);
                    }
                }
            });
        } else {
            playlistRecyclerCall = false;
            SetRecyclerVideoView(value);
        }
    }

    /**
     * Builds a new adapter for every video around the current list and response; contentListModel
     * must already hold the first page.
     */
    private void SetRecyclerVideoView(ContentVideoGetModel value) {
        recyclerVideoAdapter = new RecyclerVideoAdapter(new DiffCallbackContentModel(), activity, contentId, contentListModel, value, binding.videoRepliesFrame, binding.videoAreaTitleText, binding.videoAreaNameText, binding.videoCommentEdit, dataSourceFactory, false);
        binding.videoRecycler.setAdapter(recyclerVideoAdapter);
        recyclerVideoAdapter.submitList(new ArrayList<>(contentListModel.contents));
        binding.videoTopPlaylistNameText.setText(value.channel.channel_name);
    }

    /**
     * Fetches a playlist page. Whether it replaces or appends depends on the playlistStart field,
     * not the start argument: at 0 it stores the total, replaces playlistData, names the channel
     * from the first item and builds a new adapter.
     */
    private void PlaylistRecycler(int start, int pageSize, String index) {
        if ((playlistId != null) && (!TextUtils.isEmpty(playlistId))) {
            RestAPI restAPI = RetrofitSender.getClient();
            Call<ContentListModel> getModelCall = restAPI.content_list(null, "updated", "all", null, null, playlistId, start, pageSize);
            getModelCall.enqueue(new RetrofitCallBack<ContentListModel>() {
                @Override
                protected void onSuccess(Response<ContentListModel> response) {
                    if (response.body() == null) {
                        return;
                    }
                    ContentListModel value = response.body();

                    if (value.result_code == 1) {
                        if (playlistStart == 0) {
                            playlistTotalCount = value.total_count;
                            playlistData = value.contents;
                            VideoController.exoControllerDataListener.ListenerExoControllerData(4, value.channels.get(value.contents.get(0).channel_id).channel_name, "");
                            recyclerThumbnailMiddleAdapter = new RecyclerVideoPlaylistAdapter(new DiffCallbackContentModel(), activity, playlistData);
                            binding.videoPlaylistRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                        } else {
                            playlistData.addAll(value.contents);
                        }
                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(playlistData));
                        // With an index, scrolls 200 ms later to bring the current row into view:
                        // index 7 of 40 goes to 10, index 39 of 40 (past total - 2) to 39, and
                        // indexes below 2 do not scroll.
                        if (!TextUtils.isEmpty(index)) {
                            if (Integer.parseInt(index) - 2 >= 0) {
                                int scrollIndex;
                                if (Integer.parseInt(index) > playlistTotalCount - 2) {
                                    scrollIndex = Integer.parseInt(index);
                                } else {
                                    scrollIndex = Integer.parseInt(index) + 3;
                                }
                                int finalScrollIndex = scrollIndex;
                                new Handler().postDelayed(() -> binding.videoPlaylistRecycler.smoothScrollToPosition(finalScrollIndex), 200);
                            }
                        }
                    } else {
                        CommonUtil.CustomToast(activity, value.error_message, Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    /**
     * Switches to another on-demand video: code 0 takes featuredVideoData at the index in value,
     * code 1 takes value as the content id. Live ids and the viewer-count loop are cleared, paging
     * and lists reset and recommendations reloaded; an active playlist is reloaded around
     * recommendPlaylist.
     */
    private void ChangeNextVideo(int code, String value, String recommendPlaylist) {
        if (pipMode) {
            binding.videoFrame.ListenerVideoAnim();
        }
        VideoController.exoControllerListener.ListenerExoController(19, false);
        VideoController.exoControllerListener.ListenerExoController(16, false);

        switch (code) {
            case 0:
                try {
                    contentId = featuredVideoData.get(Integer.parseInt(value)).contentId;
                } catch (IndexOutOfBoundsException e) {
                    // A bad index opens the failure dialog, but the reload below still runs with
                    // the previous contentId.
                    showFailedLoadDialog(v -> close());
                }
                break;

            case 1:
                contentId = value;
                break;
        }

        streamingId = "";
        streamingAccountId = "";
        liveCountHandler.removeCallbacksAndMessages(null);
        start = 0;
        movePlaylist = false;
        // Remembers that the switch happened in fullscreen, so VideoContentRecycler reattaches the
        // adapter when fullscreen ends.
        changeVideo = screenHorizontal;
        playlistData.clear();
        featuredVideoData.clear();
        videoRecycler();

        if (!TextUtils.isEmpty(playlistId)) {
            movePlaylist = true;
            playlistRecyclerCall = true;
            if (TextUtils.isEmpty(recommendPlaylist)) {
                recommendPlaylist = "0";
            }
            int pageSize;
            // The chained checks reduce to index + 5 <= total. Index 12 of 40 gives 17, raised to
            // the minimum 20 with playlistNotFirst cleared; index 30 gives 35; index 38 fails and
            // loads all 40.
            if (((Integer.parseInt(recommendPlaylist) + 5) <= playlistTotalCount) && ((Integer.parseInt(recommendPlaylist) + 4) <= playlistTotalCount) && ((Integer.parseInt(recommendPlaylist) + 3) <= playlistTotalCount) && ((Integer.parseInt(recommendPlaylist) + 2) <= playlistTotalCount) && ((Integer.parseInt(recommendPlaylist) + 1) <= playlistTotalCount)) {
                playlistNotFirst = true;
                pageSize = Integer.parseInt(recommendPlaylist) + 5;
                if (pageSize < 20) {
                    playlistNotFirst = false;
                    pageSize = 20;
                }
            } else {
                playlistNotFirst = true;
                pageSize = playlistTotalCount;
            }
            // Paging later resumes ten rows before the index, floored at 0, e.g. 30 gives 20,
            // though this request starts at 0.
            playlistStart = Integer.parseInt(recommendPlaylist) - 10;
            if (playlistStart < 0) {
                playlistStart = 0;
            }
            PlaylistRecycler(0, pageSize, recommendPlaylist);
        } else {
            playlistRecyclerCall = false;
        }
    }

    /**
     * Starts on the first URL and hides the controller's play/pause button.
     */
    private void liveInit() {
        nowLiveIndex = 0;
        SetLiveSource(0);
        binding.playerController.views.controlViewPlayPauseImage.setVisibility(View.GONE);
    }

    /**
     * Lists every format of the video renderer into trackInfos (the loop keeps the last video
     * renderer it finds) and picks a starting quality: the first format, or the second when the
     * first is 1080 high and another exists.
     */
    private void setLiveTrack(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        rendererIndex = C.INDEX_UNSET;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (isVideoRenderer(mappedTrackInfo, i)) {
                rendererIndex = i;
            }
        }
        if (rendererIndex == C.INDEX_UNSET) {
            return;
        }

        liveTrackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        // 트랙 그룹을 반복해, 각 TrackInfo를 추가
        for (int i = 0; i < liveTrackGroupArray.length; i++) {
            TrackGroup trackGroup = liveTrackGroupArray.get(i);
            for (int j = 0; j < trackGroup.length; j++) {
                trackInfos.add(new TrackInfo(i, j, trackGroup.getFormat(j)));
            }
        }

        liveSelected = String.valueOf(trackInfos.get(0).format.height);

        if ((trackInfos.get(0).format.height == 1080) && (trackInfos.size() > 1)) {
            liveSelected = String.valueOf(trackInfos.get(1).format.height);
            setLiveQuality(trackInfos.get(1));
        } else {
            setLiveQuality(trackInfos.get(0));
        }
    }

    /**
     * Same paging as videoRecycler, but the first page builds RecyclerLiveAdapter around the
     * stream models and requests no content.
     */
    private void liveRecycler() {
        RestAPI restApi = RetrofitSender.getClient();
        Call<ContentListModel> contentPage = restApi.api_home_app(start, pageSize, CM.get().country, "", "android");
        contentPage.enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                ContentListModel contentPageModel = response.body();
                ContentModel contentModel;
                if (contentPageModel == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_featured_video), Toast.LENGTH_LONG);
                    return;
                }
                if (contentPageModel.result_code == 1) {
                    for (int i = 0; i < contentPageModel.contents.size(); i++) {
                        contentModel = contentPageModel.contents.get(i);
                        featuredVideoData.add(new ThumbnailModel(contentModel.content_id, null, contentModel.thumb_img, contentModel.thumb_bucket_url, contentModel.playtime, null, contentModel.title, contentPageModel.channels.get(contentModel.channel_id).channel_name, false, contentModel.view_count + " · " + contentModel.income_viewer + "%", null, contentModel.grade));
                    }
                    if (start == 0) {
                        contentPageModel.contents.add(0, new ContentModel());
                        contentListModel = contentPageModel;
                        recyclerLiveAdapter = new RecyclerLiveAdapter(new DiffCallbackContentModel(), activity, liveStatus, liveUserModel, liveChannelModel, contentPageModel);
                        binding.videoRecycler.setAdapter(recyclerLiveAdapter);
                    } else {
                        contentListModel.channels.putAll(contentPageModel.channels);
                        contentListModel.users.putAll(contentPageModel.users);
                        contentListModel.contents.addAll(contentPageModel.contents);
                    }
                    recyclerLiveAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    onlyStop = false;
                } else {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_featured_video), Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Loads chat history, reverses it, appends a notice row and gives the same rows to the normal
     * and fullscreen chat adapters; the panel opens 300 ms later when chat is allowed.
     */
    private void liveChatRecycler() {
        RestAPI restAPI = RetrofitSender.getClient();
        Call<ChattingListModel> getModelCall = restAPI.live_chat_list(streamingId);
        getModelCall.enqueue(new RetrofitCallBack<ChattingListModel>() {
            @Override
            protected void onSuccess(Response<ChattingListModel> response) {
                if (response.body() == null) {
                    return;
                }
                ChattingListModel value = response.body();

                if (Integer.parseInt(value.result_code) == 1) {
                    Collections.reverse(value.body);
                    liveChatInfoModels.addAll(value.body);
                    // 첫 시작 시 해당 메세지 넣어 주기
                    liveChatInfoModels.add(new Chatting(0, streamingId, "", "","", "notice", "", "", "", "", "", "", ""));
                    recyclerLiveChatAdapter = new RecyclerLiveChatAdapter(new DiffCallbackChatModel(), activity, false, streamingId, streamingAccountId, false);
                    recyclerLiveFullChatAdapter = new RecyclerLiveChatAdapter(new DiffCallbackChatModel(), activity, true, streamingId, streamingAccountId, false);
                    binding.liveChatRecycler.setAdapter(recyclerLiveChatAdapter);
                    binding.liveFullChatRecycler.setAdapter(recyclerLiveFullChatAdapter);
                    recyclerLiveChatAdapter.submitList(new ArrayList<>(liveChatInfoModels));
                    recyclerLiveFullChatAdapter.submitList(new ArrayList<>(liveChatInfoModels));
                    if (!liveChatPossible) {
                        return;
                    }
                    new Handler().postDelayed(() -> showChatLayout(), 300);

                } else {
                    CommonUtil.CustomToast(activity, value.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Hides both donation strips first and shows them again only when the ranking has rows; one
     * adapter instance backs both strips.
     */
    private void getLiveChatDonationList() {
        RestAPI restAPI = RetrofitSender.getClient();
        Call<LiveDonation> getModelCall = restAPI.live_donation_rank_list(streamingId, 0, 10);
        getModelCall.enqueue(new RetrofitCallBack<LiveDonation>() {
            @Override
            protected void onSuccess(Response<LiveDonation> response) {
                LiveDonation result = response.body();
                showDonation(false);

                if (result == null) {
                    return;
                }
                if (!result.result_code.equals("1")) {
                    return;
                }
                details.clear();
                details = result.body.list;
                recyclerLiveChatDonationAdapter = new RecyclerLiveChatDonationAdapter(new DiffCallbackDonationModel(), activity);
                binding.liveDonationRecycler.setAdapter(recyclerLiveChatDonationAdapter);
                binding.liveDonationFullRecycler.setAdapter(recyclerLiveChatDonationAdapter);
                recyclerLiveChatDonationAdapter.submitList(new ArrayList<>(details));
                if (result.body.list.size() < 1) {
                    return;
                }
                showDonation(true);
            }
        });
    }

    /**
     * Only the stream owner loads the list, which replaces userBlocks on result_code 1.
     */
    private void getBlockList() {
        String owner = CM.get().pref.getString("ACCOUNT_ID","");
        if(!streamingAccountId.equals(owner)) {
            return;
        }
        RestAPI restAPI = RetrofitSender.getClient();
        Call<ChatBlockListModel> getBlock = restAPI.live_block_chat_list(streamingId);
        getBlock.enqueue(new RetrofitCallBack<ChatBlockListModel>() {
            @Override
            protected void onSuccess(Response<ChatBlockListModel> response) {
                if(response.body() == null) {
                    return;
                }
                ChatBlockListModel result = response.body();

                if(result.result_code.equals("1")) {
                    userBlocks.clear();
                    for(ChatBlockListModel.Body data : result.body) {
                        userBlocks.add(data.account_id);
                    }
                }
            }
        });
    }

    /**
     * Builds the source for liveUrl[index], passing its hex query parameter to
     * CommonUtil.buildMediaSource. Index 0 appends to the empty playlist and later indexes replace
     * it. Playback starts only when liveStatus.status is 3; otherwise the controller gets code 21
     * with true.
     */
    private void SetLiveSource(int index) {
        Uri uri = Uri.parse(liveUrl.get(index));
        String drm = uri.getQueryParameter("hex");
        MediaSource mediaSource = CommonUtil.buildMediaSource(activity, uri, drm);

        if (index == 0) {
            player.addMediaSource(mediaSource);
        } else {
            player.setMediaSource(mediaSource);
        }
        if (liveStatus.status == 3) {
            liveStart();
        } else {
            VideoController.exoControllerListener.ListenerExoController(21, true);
        }
    }

    /**
     * Refreshes the viewer count and schedules itself 30 s later through liveCountRunnable;
     * ChangeNextVideo and onDestroy stop the loop. With onFirst the recommendation list loads
     * next, otherwise the live adapter gets the count.
     */
    private void GetLiveUserCount(boolean onFirst) {
        RestAPI restAPI = RetrofitSender.getClient();
        Call<LiveCurrentCount> getModelCall = restAPI.get_live_count(streamingId);
        getModelCall.enqueue(new RetrofitCallBack<LiveCurrentCount>() {
            @Override
            protected void onSuccess(Response<LiveCurrentCount> response) {
                LiveCurrentCount model = response.body();
                if (model == null) {
                    liveRecycler();
                    return;
                }
                if (model.body != null) {
                    if (!TextUtils.isEmpty(model.body.current_count)) {
                        chatCount = model.body.current_count;
                    }
                }
                binding.liveChatTitleCount.setText(chatCount);
                binding.liveFullChatTitleCount.setText(chatCount);
                liveCountHandler.postDelayed(liveCountRunnable, 30000);

                if(VideoController.exoControllerListener != null) {
                    VideoController.exoControllerListener.liveDataSet(false, liveStatus.title, liveChannelModel.channel_name, chatCount);
                }

                if (onFirst) {
                    liveRecycler();
                } else {
                    if (RecyclerLiveAdapter.liveDataListener == null) {
                        return;
                    }
                    RecyclerLiveAdapter.liveDataListener.ListenerLiveData(chatCount);
                }
            }
        });
    }

    Runnable liveCountRunnable = () -> {
        GetLiveUserCount(false);
    };

    /**
     * Tracks the keyboard from the visible window frame on every layout pass; skipped while the
     * gift screen fills the replies frame.
     */
    private void CommentEdit() {
        binding.videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if ((MainActivity.fragmentManager.findFragmentById(R.id.video_replies_frame)) instanceof GiftMainFragment) {
                return;
            }

            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            binding.videoLayout.getWindowVisibleDisplayFrame(r);

            // Root 2400 px with visible bottom 1500 px gives heightDiff 900: on-demand video
            // treats 300 px or more as a keyboard and places the comment bar at the bottom of the
            // visible area, and live compares against 15% of 2400, which is 360.
            int screenHeight = r.bottom - r.top;
            int rootViewHeight = binding.videoFrame.getRootView().getHeight();
            int heightDiff = rootViewHeight - r.bottom;
            if (!screenHorizontal) {
                // In portrait, a frame docked at Y 0 is stretched to the layout height whenever
                // the two differ.
                if ((binding.videoFrame.getY() == 0) && (binding.videoLayout.getHeight() != binding.videoFrame.getHeight())) {
                    binding.videoFrame.setLayoutParams(new FrameLayout.LayoutParams(CM.get().screenSizeX, binding.videoLayout.getHeight()));
                }
            }

            if (!liveStreaming) {
                if (rootViewHeight - r.bottom < 300) {
                    binding.videoBlack.setVisibility(View.GONE);
                    binding.videoCommentLinear.setVisibility(View.GONE);
                } else {
                    binding.videoBlack.setVisibility(View.VISIBLE);
                    binding.videoCommentLinear.setVisibility(View.VISIBLE);
                    binding.videoCommentLinear.setY(screenHeight - binding.videoCommentLinear.getHeight());
                }
            } else {
                isKeyboard = heightDiff > rootViewHeight * 0.15;
            }
        });

        if (!liveStreaming) {
            // A back key from the keyboard leaves edit mode and empties the box.
            binding.videoCommentEdit.setKeyImeChangeListener(keyCode -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    edit = false;
                    binding.videoCommentEdit.setText(""); // Edit text 내용 모두 삭제
                }
            });
        }
    }

    /**
     * Prepares every live source added so far, starts playback and sends the controller code 21
     * with false.
     */
    private void liveStart() {
        player.prepare(); // 설명 : 현재까지 추가된 MediaSource를 fetch한다
        player.setPlayWhenReady(true);
        VideoController.exoControllerListener.ListenerExoController(21, false);
    }

    /**
     * With the keyboard up it is hidden first and the panel closes 200 ms later; otherwise it
     * closes at once. Either way the layout manager is detached after 200 ms, and showChatLayout
     * reattaches it.
     */
    private void chatClose(boolean isKeyboardShown) {
        if (!isLiveChatOpen) {
            return;
        }
        if (isKeyboardShown) {
            CommonUtil.KeyboardShowHide(activity, binding.liveEdit, false);
            new Handler().postDelayed(() -> {
                hideChatList();
                binding.liveChatRecycler.setLayoutManager(null);
            }, 200);
        } else {
            hideChatList();
            new Handler().postDelayed(() -> {
                binding.liveChatRecycler.setLayoutManager(null);
            }, 200);
        }
    }

    /**
     * Owner menu for freezing or melting chat, matched against localized strings; in fullscreen
     * the navigation bar stays hidden while the sheet shows and immersive mode returns on dismiss.
     */
    private void setLiveMore() {
        // 채팅 방식 설정 팝업창 띄우기
        ArrayList<String> menuList = CommonUtil.getMoreLiveMenu(activity);
        DialogBottomSheetDefault dbsd = new DialogBottomSheetDefault(activity, menuList, "", type -> {
            if (type.equals(activity.getString(R.string.chat_freeze))) {
                chatFreeze(true, true);
            }else if (type.equals(activity.getString(R.string.chat_melt))) {
                chatFreeze(false, true);
            }
        });

        dbsd.setOnShowListener(dialog -> {
            CommonStatic.DialogExpanded(dialog);
            videoFragmentListener.ListenerVideoFragment(8,"show","","");

            if(screenHorizontal) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        });

        dbsd.show();

        dbsd.setOnDismissListener(dialog -> {
            if(screenHorizontal) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        });
    }

    /**
     * Stores the freeze state. With call false only the input is updated; with call true the
     * server is asked first and the input updates after result_code 1.
     */
    private void chatFreeze(boolean freeze, boolean call) {
        liveChatFreeze = freeze;
        if (!call) {
            liveChatFreezeHandler.post(liveChatFreezeRunnable);
            return;
        }

        String freezeFlag = freeze ? "Y" : "N";
        RestAPI restAPI = RetrofitSender.getClient();
        Call<ResponseBody> getModelCall = restAPI.live_chat_freeze(streamingId, freezeFlag);
        getModelCall.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    String resultCode = jsonObject.get("result_code").toString();

                    if (resultCode.equals("1")) {
                        liveChatFreezeHandler.post(liveChatFreezeRunnable);
                    }

                } catch (Exception e) {
                    Log.e(TAG, "Live block chat Exception" + e);
                }
            }
        });
    }

    /**
     * Owners keep their input; other viewers get the freeze hint, never the ban hint, since
     * isManager is passed as false.
     */
    Runnable liveChatFreezeRunnable = new Runnable() {
        @Override
        public void run() {
            liveChatFreezeHandler.removeCallbacksAndMessages(null);
            if(liveManager) {
                return;
            }
            disableEdit(liveChatFreeze, false);
        }
    };

    /**
     * Appends a freeze or melt system row and scrolls both chat lists to the end.
     */
    private void addChatSystemMessage(boolean freeze) {
        String bodyText = activity.getString(R.string.system_chat_melt);
        String messageText = activity.getString(R.string.on_free_chat);

        if (freeze) {
            bodyText = activity.getString(R.string.system_chat_freeze);
            messageText = activity.getString(R.string.only_participate_chat);
        }

        Chatting createChat = new Chatting(0,"","",messageText,"","system_message","",bodyText,"","","","","");
        liveChatInfoModels.add(liveChatInfoModels.size(), createChat);
        recyclerLiveChatAdapter.submitList(new ArrayList<>(liveChatInfoModels));
        recyclerLiveFullChatAdapter.submitList(new ArrayList<>(liveChatInfoModels));
        binding.liveChatRecycler.smoothScrollToPosition(liveChatInfoModels.size());
        binding.liveFullChatRecycler.smoothScrollToPosition(liveChatInfoModels.size());
    }

    private void showDonation(boolean visibility) {
        if (visibility) {
            binding.liveDonationRecycler.setVisibility(View.VISIBLE);
            binding.liveDonationFullRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.liveDonationRecycler.setVisibility(View.GONE);
            binding.liveDonationFullRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the panel closed, disables input, hides it and plays CommonUtil.getAnimation from 0 to
     * height over 500 ms, the reverse of showChatLayout.
     */
    private void hideChatList() {
        isLiveChatOpen = false;
        binding.liveEdit.setEnabled(false);
        binding.videoChatLayout.setVisibility(View.GONE);
        binding.videoChatLayout.startAnimation(CommonUtil.getAnimation(0, 0, 0, height,500,true));
    }

    /**
     * Shows the email sheet to signed-in email accounts that are not VERIFIED, at most once per
     * 86400 s after the last cancel: a cancel at second 1000 allows it again after second 87400.
     * Cancelling stores the current epoch second in NOT_EMAIL_TIME.
     */
    private void NotRewardDialog(){
        int second = (int) (System.currentTimeMillis() / 1000);

        if((!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) && (CM.get().keep.getInt("NOT_EMAIL_TIME", 0) < second - 86400)){
            if(CM.get().pref.getString("ACCOUNT_TYPE", "").equals("email")&&(!CM.get().pref.getBoolean("VERIFIED", false))) {
                DialogBottomSheetEmail emailDialog = new DialogBottomSheetEmail(activity);
                emailDialog.show();
                emailDialog.setOnCancelListener(dialog -> {
                    int localTime = (int) (System.currentTimeMillis() / 1000);
                    CM.get().keepEdit.putInt("NOT_EMAIL_TIME", localTime);
                    CM.get().keepEdit.apply();
                });
            }
        }
    }

    /**
     * Rejects empty text or more than 1000 characters, then sends a reply to
     * RepliesFragment.replyCommentId when a replies screen is open, or a top-level comment.
     */
    private void CommentSend() {
        if (binding.videoCommentEdit.getText() == null) {
            return;
        }
        if (TextUtils.isEmpty(binding.videoCommentEdit.getText().toString())) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
            return;
        }

        if (binding.videoCommentEdit.getText().toString().length() > 1000) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.maximum_1000_characters), Toast.LENGTH_SHORT);
            return;
        }

        if (CheckReplies()) {
            Comment.sendComment(new CommentSendModel(contentId, binding.videoCommentEdit.getText().toString(), RepliesFragment.replyCommentId), CommonEnum.CommentBase.VideoReply);
        } else {
            Comment.sendComment(new CommentSendModel(contentId, binding.videoCommentEdit.getText().toString(), null), CommonEnum.CommentBase.VideoComment);
        }
    }

    /**
     * Same checks as CommentSend; modifyComment keeps the new text so ListenerComment can pass it
     * on.
     */
    private void CommentEditSend() {
        if (binding.videoCommentEdit.getText() == null) {
            return;
        }
        if (TextUtils.isEmpty(binding.videoCommentEdit.getText().toString())) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
            return;
        }

        if (binding.videoCommentEdit.getText().toString().length() > 1000) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.maximum_1000_characters), Toast.LENGTH_SHORT);
            return;
        }

        modifyComment = binding.videoCommentEdit.getText().toString();
        Comment.modifyComment(contentId, modifyCommentId, modifyComment, CommonEnum.CommentModifyBase.Video);
    }

    /**
     * Sends liveChatContent and clears both inputs and the stored text at once, without waiting
     * for the reply. Codes -1030, -1031, -1032 and -1091 map to fixed messages, other codes except
     * 1 show the server's error_message.
     */
    private void ChatSend() {
        if (TextUtils.isEmpty(liveChatContent)) {
            return;
        }

        RestAPI restAPI = RetrofitSender.getClient();
        Call<ResponseBody> call = restAPI.live_send_chat(streamingId, "message", liveChatContent, "0", "");
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    int responseCode = Integer.parseInt(jsonObject.get("result_code").toString());

                    switch (responseCode) {
                        case 1:
                            break;
                        case -1030:
                            //부적절한 언어 포함
                            CommonUtil.CustomToast(activity, activity.getString(R.string.unwholesome_word_include), Toast.LENGTH_LONG);
                            break;
                        case -1031:
                            //200자 제한
                            CommonUtil.CustomToast(activity, activity.getString(R.string.enter_under_200), Toast.LENGTH_LONG);

                            break;
                        case -1032:
                            //도배 제한
                            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_send_continue), Toast.LENGTH_LONG);
                            break;
                        case -1091:
                            //채팅 금지
                            CommonUtil.CustomToast(activity, activity.getString(R.string.chat_is_ban), Toast.LENGTH_LONG);
                            break;

                        default:
                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "live_send_message Exception" + e);
                }
            }
        });

        CommonUtil.KeyboardShowHide(activity, binding.liveEdit, false);
        CommonUtil.KeyboardShowHide(activity, binding.liveFullEdit, false);
        binding.liveEdit.setText("");
        binding.liveFullEdit.setText("");
        liveChatContent="";
    }

    /**
     * The next play report counts as the first again, and the loading cover waits for both loads.
     */
    private void resetVideo() {
        firstSocketStart = false;
        videoLoadComplete = false;
        videoDetailLoadComplete = false;
    }

    /**
     * A freeze disables both inputs and sets a hint: the ban text when isManager is true, the
     * freeze text otherwise; unfreezing restores touch focus and the default hint.
     */
    private void disableEdit(boolean isFreeze, boolean isManager) {
        String text = activity.getString(R.string.do_write_chat);
        if(isFreeze) {
            if (isManager) {
                text = activity.getString(R.string.block_by_manager);
            }else {
                text = activity.getString(R.string.manager_freeze_chat);
            }
        }else {
            binding.liveEdit.setFocusableInTouchMode(true);
            binding.liveFullEdit.setFocusableInTouchMode(true);
        }
        binding.liveEdit.setFocusable(!isFreeze);
        binding.liveEdit.setEnabled(!isFreeze);
        binding.liveFullEdit.setFocusable(!isFreeze);
        binding.liveFullEdit.setEnabled(!isFreeze);
        binding.liveEdit.setHint(text);
        binding.liveFullEdit.setHint(text);
    }

    /**
     * The chosen label becomes liveSelected and its track is applied right away.
     */
    private void showLiveDialog() {
        DialogBottomSheetLiveQuality dialog = new DialogBottomSheetLiveQuality(activity, trackInfos, liveSelected, (format, type) -> {
            liveSelected = type;
            setLiveQuality(format);
        });

        if (screenHorizontal) {
            dialog.setOnShowListener(dialog1 -> CommonStatic.DialogExpandedNotDrag(dialog1));
        }
        dialog.show();
    }

    /**
     * Replaces any override on the video renderer with one that fixes the chosen group and track;
     * it uses the renderer and groups recorded by setLiveTrack, so it must run after it.
     */
    private void setLiveQuality(TrackInfo trackInfo) {
        int groupIndex = trackInfo.groupIndex;
        int trackIndex = trackInfo.trackIndex;
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        SparseArray<DefaultTrackSelector.SelectionOverride> selectionOverrides = new SparseArray<>(1);
        selectionOverrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
        DefaultTrackSelector.Parameters newParameters = updateParametersWithOverride(parameters, rendererIndex, liveTrackGroupArray, false, selectionOverrides.get(groupIndex));
        trackSelector.setParameters(newParameters);
    }

    /**
     * Clears the renderer's old overrides and sets its disabled flag before adding the new one, so
     * only one override remains; a null override leaves normal selection.
     */
    DefaultTrackSelector.Parameters updateParametersWithOverride(DefaultTrackSelector.Parameters parameters, int rendererIndex, TrackGroupArray trackGroups, boolean isDisabled, DefaultTrackSelector.SelectionOverride override) {
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon().clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, isDisabled);
        if (override != null) {
            builder.setSelectionOverride(rendererIndex, trackGroups, override);
        }
        return builder.build();
    }

    /**
     * A renderer counts only if it has at least one track group and is of video type.
     */
    private boolean isVideoRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        boolean hasTrackFormatSupport = mappedTrackInfo.getTrackGroups(rendererIndex).length != 0;
        return hasTrackFormatSupport && C.TRACK_TYPE_VIDEO == mappedTrackInfo.getRendererType(rendererIndex);
    }

    /**
     * Landscape enters the fullscreen layout unless an exit press (verticalButton) holds portrait;
     * the bars hide 150 ms later and, for a physical rotation, the orientation is freed after 2 s
     * and a fullscreen ad event is sent.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //가로모드
            if (!verticalButton) {
                screenHorizontal = true;
                SetSubtitleTextSize(22);
                // In landscape the full screen height becomes the width and screenSizeX the
                // height.
                setVideoLayoutSize(true, CM.get().screenFullSizeY, CM.get().screenSizeX);
                windowUiHide = true;
                windowUiHandler.removeCallbacksAndMessages(null);
                windowUiHandler.postDelayed(windowUiRunnable, 150);
                if (CommentPageFragment.repliesPageListener != null) {
                    CommentPageFragment.repliesPageListener.ListenerCommentPage(2, false);
                }

                if (!horizontalButton) {
                    screenOrientationHandler.postDelayed(screenOrientationRunnable, 2000);// 가로로 변경 후 2초 있다가 screenOrientation 쓰래드 실행
                    onAdsEvent(VideoController.AdsEvent.FULLSCREEN);
                }
            }

        } else {
            // Portrait leaves fullscreen unless the fullscreen button forced landscape; after a
            // back-press exit the orientation is freed 2 s later, unless an exit button still
            // holds portrait.
            if (!horizontalButton) {
                FullScreenChange(false);
                if (!changeScreen) {
                    changeScreen = false;
                    if (!verticalButton) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }

                if (CommentPageFragment.repliesPageListener != null) {
                    CommentPageFragment.repliesPageListener.ListenerCommentPage(2, true);
                }

                if (backPress) {
                    backPress = false;
                    if (verticalButton) {
                        return;
                    }
                    screenOrientationHandler.postDelayed(screenOrientationRunnable, 2000); // 2초 있다가 screenOri 변경
                }
                onAdsEvent(VideoController.AdsEvent.EXIT_FULLSCREEN);
            }
        }
    }

    /**
     * Returns to the portrait layout: the frame fills the layout height, the video area uses
     * videoHeight, bars reappear after 150 ms and subtitles return to 15 sp; with orientation
     * true, ScreenRotate follows.
     */
    private void FullScreenChange(boolean orientation) {
        screenHorizontal = false;
        int screenWidth = CM.get().screenSizeX;
        binding.videoFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, binding.videoLayout.getHeight()));
        setVideoLayoutSize(false, screenWidth, videoHeight);
        windowUiHide = false;
        windowUiHandler.removeCallbacksAndMessages(null);
        windowUiHandler.postDelayed(windowUiRunnable, 150);
        if (orientation) {
            ScreenRotate(verticalVideo);
        }
        SetSubtitleTextSize(15);

        if (!liveStreaming) {
            return;
        }
        VideoController.exoControllerListener.liveControllerUI(2, false);
    }

    /**
     * After 500 ms a vertical video is stretched to full height in immersive mode, while a
     * horizontal one has its requested orientation set to USER.
     */
    private void ScreenRotate(boolean verticalVideo) {
        new Handler().postDelayed(() -> {
            if (verticalVideo) {
                screenHorizontal = true;
                setVideoLayoutSize(true, CM.get().screenSizeX, CM.get().screenFullSizeY);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }, 500);
    }

    /**
     * Toggles fullscreen from a button. Leaving sets verticalButton and backPress, closes the live
     * side chat and requests portrait; entering stretches a vertical video to full height in
     * immersive mode or requests sensor landscape for a horizontal one. horizontalButton ends true
     * only on entry, and screenHorizontal flips last.
     */
    private void setFullScreen() {
        screenOrientationHandler.removeCallbacksAndMessages(null);
        verticalButton = false;
        horizontalButton = false;
        if (screenHorizontal) {
            if(liveStreaming) {
                FullscreenChatClose();
            }
            horizontalRotate = false;
            verticalRotate = false;
            backPress = true;
            verticalButton = true;
            int orientationSetting;
            if (verticalVideo) {
                orientationSetting = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientationSetting = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
            }
            if (verticalVideo) {
                setVideoLayoutSize(true, CM.get().screenSizeX, videoHeight);
            }

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.setRequestedOrientation(orientationSetting);

            VideoContentRecycler();
            onAdsEvent(VideoController.AdsEvent.EXIT_FULLSCREEN);

        } else {
            if(liveStreaming) {
                CommonUtil.KeyboardShowHide(activity, binding.liveEdit, false);
            }
            if (verticalVideo) {
                setVideoLayoutSize(true, CM.get().screenSizeX, CM.get().screenFullSizeY);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            onAdsEvent(VideoController.AdsEvent.FULLSCREEN);
        }

        horizontalButton = !screenHorizontal;
        screenHorizontal = !screenHorizontal;
        VideoController.exoControllerListener.ListenerExoController(17, screenHorizontal);

    }

    /**
     * Cancels any pending switch to USER orientation, which would otherwise replace the sensor
     * request.
     */
    private void setSensor() {
        screenOrientationHandler.removeCallbacksAndMessages(null);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Applies immersive flags when windowUiHide is set, or the stable layout otherwise, after
     * another 150 ms, about 300 ms after the caller posted it.
     */
    Runnable windowUiRunnable = new Runnable() {
        @Override
        public void run() {
            windowUiHandler.removeCallbacksAndMessages(null);
            if (windowUiHide) {
                new Handler().postDelayed(() -> activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION), 150);
            } else {
                new Handler().postDelayed(() -> activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE), 150);
            }
        }
    };

    Runnable screenOrientationRunnable = new Runnable() {
        public void run() {
            screenOrientationHandler.removeCallbacksAndMessages(null);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    };

    /**
     * Sizes subtitles in sp; a NullPointerException is swallowed.
     */
    private void SetSubtitleTextSize(int textSize) {
        try {
            if (binding.exoPlayerView.getSubtitleView() == null) {
                return;
            }
            binding.exoPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        } catch (NullPointerException ex) {

        }
    }

    /**
     * Re-posts itself every 100 ms; the 11th run, about 1 s in without READY, moves to the next
     * entry in mediaSources (stopping at the last) and restarts playback there. READY cancels it,
     * and the counter is zeroed only on a switch.
     */
    Runnable videoBufferRunnable = new Runnable() {
        @Override
        public void run() {
            videoBufferHandler.removeCallbacksAndMessages(null);
            videoBufferTime++;
            if (videoBufferTime > 10) { // 버퍼링이 길어지면 다음 화질 소스로 전환
                videoBufferTime = 0;
                currentIndex++;
                int lastIndex = mediaSources.size() - 1;
                if (currentIndex > lastIndex) {
                    currentIndex = lastIndex;
                }
                player.setMediaSource(mediaSources.get(currentIndex));
                player.prepare();
                player.setPlayWhenReady(true);
            } else {
                videoBufferHandler.postDelayed(videoBufferRunnable, 100);
            }
        }
    };

    Runnable liveEventRunnable = new Runnable() {
        @Override
        public void run() {
            binding.liveEventBox.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Refuses with a toast when chat is disabled; otherwise reattaches the layout manager
     * chatClose removed, enables input and animates from height to 0. height is measured once,
     * while still 0, as panel plus title bar.
     */
    private void showChatLayout() {
        if (!liveChatPossible) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.disable_chat), Toast.LENGTH_SHORT);
            return;
        }

        if (isLiveChatOpen) {
            return;
        }

        if (binding.liveChatRecycler.getLayoutManager() == null) {
            binding.liveChatRecycler.setLayoutManager(reverseLayoutManager);
        }
        isLiveChatOpen = true;
        binding.liveEdit.setEnabled(true);
        binding.videoChatLayout.setVisibility(View.VISIBLE);

        if (height == 0) {
            height = binding.videoChatLayout.getHeight() + binding.liveChatTitleLayout.getHeight();
        }
        binding.videoChatLayout.startAnimation(CommonUtil.getAnimation(0, 0, height, 0,500,true));
    }

    /**
     * Restores the player width saved by case 35 and hides the side chat.
     */
    private void FullscreenChatClose() {
        fullChatOpen = false;
        ViewGroup.LayoutParams param = binding.exoPlayerRelative.getLayoutParams();
        param.width = fullscreenWidth;
        binding.exoPlayerRelative.setLayoutParams(param);
        binding.videoFullChatLayout.setVisibility(View.GONE);
        VideoController.exoControllerListener.liveControllerUI(1, false);
    }

    /**
     * Opening plays box_open.json with repeat count 1; closing loads box_bonus.json, cancels and
     * hides it, then reports the box with the ids saved at standby.
     */
    private void eventBox(boolean open) {
        if(open) {
            binding.liveEventBox.setAnimation("box_open.json");
            binding.liveEventBox.setRepeatCount(1);
            binding.liveEventBox.playAnimation();

        }else {
            binding.liveEventBox.setAnimation("box_bonus.json");
            binding.liveEventBox.setRepeatCount(ValueAnimator.INFINITE);
            binding.liveEventBox.cancelAnimation();
            binding.liveEventBox.setVisibility(View.GONE);
            eventCall(true, eventStreamingId, eventScheduleId);
        }
    }
    /**
     * On result_code 1 a toast is posted through toastHandler: the gift-open text when type is
     * true, the winning text otherwise.
     */
    private void eventCall(boolean type, String streamingId, String eventId) {
        RestAPI restAPI = RetrofitSender.getClient();
        Call<ResponseBody> call = restAPI.live_box_event(streamingId, eventId);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    String resultCode = jsonObject.get("result_code").toString();

                    if (resultCode.equals("1")) {
                        toastHandler.post(() -> {
                            String message;
                            if(type) {
                                message = Html.fromHtml(activity.getString(R.string.live_event_gift_open, "1")).toString();

                            }else {
                                message = Html.fromHtml(activity.getString(R.string.live_event_winning, "klay")).toString();
                            }
                            CommonUtil.CustomToast(activity, message, Toast.LENGTH_LONG);
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Live box event Exception" + e);
                }
            }
        });
    }

    /**
     * Order matters: the stop report reads the player position, so it comes before releasePlayer.
     * The orientation is reset to portrait, static ids and flags are cleared, the chat room gets
     * live_out, shared lists are emptied and listeners, the timer and five handlers are detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (adsLoader != null) {
            adsLoader.release();
        }

        if (player != null) {

            if(!playAD) {
                stop(player.getCurrentPosition());
            }

            binding.exoPlayerView.onPause();
            releasePlayer();

        }
        binding.playerController.release();

        contentId = "";
        securityCode = "";
        firstPlay = false;
        actionPlay = false;
        playAD = false;
        liveChatFreeze = false;

        if (liveStreaming) {
            if (!TextUtils.isEmpty(streamingId)) {
                chattingRoom(LIVE_OUT, streamingId);
            }
        }
        playlistData.clear();
        featuredVideoData.clear();
        liveChatInfoModels.clear();
        streamingId = "";
        streamingAccountId = "";

        if (trafficSpeedMeasurer != null) {
            trafficSpeedMeasurer.removeListener(iTrafficSpeedListener);
            trafficSpeedMeasurer = null;
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }

        if (videoFragmentListener != null) {
            videoFragmentListener = null;
        }

        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        screenOrientationHandler.removeCallbacksAndMessages(null);
        windowUiHandler.removeCallbacksAndMessages(null);
        videoBufferHandler.removeCallbacksAndMessages(null);
        liveCountHandler.removeCallbacksAndMessages(null);
        liveChatFreezeHandler.removeCallbacksAndMessages(null);

        binding.videoRecycler.setAdapter(null);
        broadCaster.unregisterReceiver(mContext, mReceiver);
    }

    /**
     * Fullscreen reapplies immersive flags; otherwise the stable layout returns with a white
     * status bar in pip mode and black otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (screenHorizontal) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            CommonEnum.StatusBar backGroundType = pipMode ? CommonEnum.StatusBar.White : CommonEnum.StatusBar.Black;
            CommonUtil.StatusBarColor(activity, backGroundType);
        }

        //라이브일 경우 resume 시 재입장
        if (!liveStreaming) {
            return;
        }
        // Uses liveStatus.streaming_id from the arguments rather than the static field.
        chattingRoom(LIVE_IN, liveStatus.streaming_id);
    }

    /**
     * Not yet played hides the Wi-Fi and retry views; once played outside pip mode they replace
     * the player.
     */
    void networkWiFiSetting() {
        if (!firstPlay) {
            binding.videoNetworkWiFi.setVisibility(View.GONE);
            binding.videoNetworkRetryAgain.setVisibility(View.GONE);
            binding.exoPlayerRelative.setVisibility(View.VISIBLE);
        } else if (!pipMode) {
            binding.videoNetworkRetryAgain.setVisibility(View.VISIBLE);
            binding.videoNetworkWiFi.setVisibility(View.VISIBLE);
            binding.exoPlayerRelative.setVisibility(View.GONE);
        } else {
            binding.videoNetworkWiFi.setVisibility(View.GONE);
            binding.videoNetworkRetryAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Clears rotation flags, then handles back in order: fullscreen exit, gift screen, replies
     * (popped after 200 ms), comment page, then closing live chat and animating a frame at Y 0.
     * Returns false only when the frame is elsewhere, after setting onlyStop, leaving the press to
     * the caller.
     */
    @Override
    public boolean ListenerVideoBackPress() {
        boolean backPress = true;
        screenOrientationHandler.removeCallbacksAndMessages(null);
        horizontalRotate = false;
        verticalRotate = false;
        horizontalButton = false;
        verticalButton = false;
        if(showAutoDialog) {
            showAutoDialog = false;
            if(keepWatchingDialog != null) {
                keepWatchingDialog.cancel();
            }
        }

        if (screenHorizontal) {
            setFullScreen();
            backPress = true;
            VideoContentRecycler();
        } else if ((MainActivity.fragmentManager.findFragmentById(R.id.video_replies_frame)) instanceof GiftMainFragment) {
            backPress = true;
            MainActivity.fragmentManager.popBackStack(GiftMainFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (CheckReplies()) {
            backPress = true;
            new Handler().postDelayed(() -> {
                if (MainActivity.fragmentManager != null) {
                    MainActivity.fragmentManager.popBackStack(RepliesFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }, 200);
        } else if (CheckComment()) {
            backPress = true;
            CommentPageFragment.repliesPageListener.ListenerCommentPage(1, false);
        } else {
            if (binding.videoFrame.getY() == 0) {
                if(liveStreaming && isLiveChatOpen) {
                    chatClose(isKeyboard);
                }
                backPress = true;
                screenOrientationHandler.removeCallbacksAndMessages(null);
                binding.videoFrame.ListenerVideoAnim();
            } else {
                onlyStop = true;
                backPress = false;
            }
        }
        return backPress;
    }

    /**
     * Matches the class name in the string form of the fragment list, so any fragment whose
     * toString contains RepliesFragment counts.
     */
    private boolean CheckReplies() {
        return MainActivity.fragmentManager.getFragments().toString().contains("RepliesFragment");
    }

    private boolean CheckComment() {
        return MainActivity.fragmentManager.getFragments().toString().contains("CommentPageFragment");
    }

    /**
     * Reattaches the on-demand adapter once after a video change made in fullscreen.
     */
    private void VideoContentRecycler() {
        if (changeVideo) {
            changeVideo = false;
            binding.videoRecycler.setAdapter(recyclerVideoAdapter);
        }
    }

    /**
     * Dispatcher for callbacks from adapters, the controller and dialogs, keyed by index; each
     * case returns on its own.
     */
    @Override
    public void ListenerVideoFragment(int index, String content, String position, String extra) {
        switch (index) {
            case 8:
                if (screenHorizontal) {
                    if (content.equals("hide")) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    } else if (content.equals("show")) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
                return;

            // Syncs the small play icon to the player; a null content enters pip mode, hides the
            // event box and closes an open side chat.
            case 3: // Pip
                if (player.isPlaying()) {
                    SetPipPlayPauseIcon(1);
                } else {
                    if (videoReplay) {
                        if ((videoAutoDelay) && (CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true))) {
                            binding.videoAreaPlayAutoLayout.setVisibility(View.VISIBLE);
                            binding.playAutoImage.setVisibility(View.VISIBLE);
                            binding.videoAreaPlayPauseImage.setVisibility(View.GONE);
                        } else {
                            SetPipPlayPauseIcon(2);
                        }
                    } else {
                        SetPipPlayPauseIcon(0);
                    }
                }
                binding.videoNetworkRetryAgain.setVisibility(View.GONE);
                binding.exoPlayerRelative.setVisibility(View.VISIBLE);
                if (content == null) {
                    pipMode = true;
                    binding.liveEventBox.setVisibility(View.GONE);
                    if (binding.videoFullChatLayout.getVisibility() == View.VISIBLE) {
                        FullscreenChatClose();
                    }
                }
                return;

            // Plays another video by id; extra true leaves the playlist, and position is the
            // playlist index passed to ChangeNextVideo.
            case 2:
                screenOrientationHandler.removeCallbacksAndMessages(null);
                if(!screenHorizontal) {
                    horizontalButton = false;
                }
                if (Boolean.parseBoolean(extra)) {
                    playlistId = null;
                    addPlaylist = null;
                    openPlayList = false;
                    binding.videoPlaylistLinear.setVisibility(View.GONE);
                    binding.videoTopPlaylistRelative.setVisibility(View.GONE);
                }
                verticalButton = false;
                playAD = CM.get().autoVideo;
                ChangeNextVideo(1, content, position);
                return;

            // The hint depends on whether the comment page or a replies screen asked for input.
            case 4: //EditText focus
                String hintString;
                if (content.equals("RecyclerCommentPageAdapter")) {
                    hintString = activity.getString(R.string.add_public_comment);
                } else {
                    hintString = activity.getString(R.string.add_reply_comment);
                }
                binding.videoCommentEdit.setHint(hintString);
                binding.videoCommentEdit.setFocusableInTouchMode(true);
                binding.videoCommentEdit.requestFocus();
                CommonUtil.KeyboardShowHide(activity, binding.videoCommentEdit, true);
                return;

            // content is compared against the edited id in ListenerComment, position is the
            // comment being edited, and extra is its old text, placed with the cursor at the end.
            case 6:
                commentZeroId = content;
                modifyCommentId = position;
                modifyComment = extra;
                edit = true;
                binding.videoCommentEdit.setFocusableInTouchMode(true);
                binding.videoCommentEdit.requestFocus();
                binding.videoCommentEdit.setText(extra);
                binding.videoCommentEdit.setSelection(extra.length());
                CommonUtil.KeyboardShowHide(activity, binding.videoCommentEdit, true);
                return;

            case 7:
                switch (content) {
                    case "":
                        edit = false;
                        break;
                    case "0":
                        changeVideo = false;
                        break;
                }
                return;

            // Leaving pip mode shows the Wi-Fi notice under the same network rule as the play
            // button and restores an active event box.
            case 9:
                if (CommonUtil.NetworkCheck(activity) == 2 && CM.get().pref.getBoolean("STREAM_ONLY_WIFI", false)) {
                    //wifi로만 시청이 가능..
                    binding.videoNetworkWiFi.setVisibility(View.VISIBLE);
                    binding.videoNetworkRetryAgain.setVisibility(View.VISIBLE);
                    binding.exoPlayerRelative.setVisibility(View.GONE);
                } else {
                    binding.videoNetworkWiFi.setVisibility(View.GONE);
                    binding.videoNetworkRetryAgain.setVisibility(View.GONE);
                    binding.exoPlayerRelative.setVisibility(View.VISIBLE);
                }
                pipMode = false;
                if(isBox){
                    binding.liveEventBox.setVisibility(View.VISIBLE);
                }
                return;

            case 10:
                close();
                return;

            case 11:
                AudioStop();
                return;

            case 12: //Chat Open
                showChatLayout();
                return;

            case 13: //setVideoTitle
                binding.videoAreaTitleText.setText(content);
                binding.videoAreaNameText.setText(position);
                return;

            case 17:
                FullScreenChange(false);
                return;

            // Switches quality by label: content such as 720p is matched against each mediaId plus
            // p. Position is kept, the item swapped, the controller and adapter told the new tag
            // and session, then seek, prepare and play; userSelectQuality keeps the watchdog off.
            case 18: //changeQuality
                long currentPosition = player.getCurrentPosition();
                if (!((player.getCurrentMediaItem().mediaId + "p").equals(content))) {
                    for (int i = 0; i < mediaSources.size(); i++) {
                        if ((mediaSources.get(i).getMediaItem().mediaId + "p").equals(content)) {
                            userSelectQuality = true;
                            player.setPlayWhenReady(false);
                            player.setMediaItem(mediaSources.get(i).getMediaItem());

                            VideoController.exoControllerDataListener.ListenerExoControllerData(1, player.getCurrentMediaItem().localConfiguration.tag.toString(), "");
                            RecyclerVideoAdapter.commentAdapterListener.ListenerCommentAdapter(2, mediaSession.get(i), "", "", 0);

                            player.seekTo(currentPosition);
                            player.prepare();
                            player.setPlayWhenReady(true);
                            break;
                        }
                    }
                }
                VideoController.exoControllerListener.ListenerExoController(15, true);
                return;

            case 19:
                switch (content) {
                    case "start":
                        if (trafficSpeedMeasurer != null) {
                            trafficSpeedMeasurer.startMeasuring();
                            trafficSpeedMeasurer.registerListener(iTrafficSpeedListener);
                        }
                        break;
                    case "end":
                        if (trafficSpeedMeasurer != null) {
                            trafficSpeedMeasurer.stopMeasuring();
                            trafficSpeedMeasurer.removeListener(iTrafficSpeedListener);
                        }
                        break;
                }
                return;

            // Ad controls: fullscreen changes and skip send the tracking URL in extra, and more
            // opens it in a viewer; a missing viewer or null URL is only logged.
            case 20:
                CommonStatic.ResetAutoPlay();
                switch (content) {
                    case "fullScreen":
                    case "exitFullScreen":
                        sendTracking(extra);
                        break;

                    case "more":
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extra)));
                        } catch (ActivityNotFoundException | NullPointerException e) {
                            Log.e(TAG, "Uri NullPointerException");
                        }
                        return;

                    case "skip":
                        adsLoader.skipAd();
                        sendTracking(extra);
                        return;
                }
                return;

            // content "true" means the controller's autoplay delay is on; with AUTO_NEXT_VIDEO
            // enabled the autoplay overlay shows, otherwise the replay icon.
            case 21:
                videoAutoDelay = content.equals("true");
                if (videoAutoDelay && CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true)) {
                    binding.videoAreaPlayAutoLayout.setVisibility(View.VISIBLE);
                    binding.playAutoImage.setVisibility(View.VISIBLE);
                    binding.videoAreaPlayPauseImage.setVisibility(View.GONE);
                } else {
                    SetPipPlayPauseIcon(2);
                }
                return;
            // Report relay: play sends with ad when position is AD; pause uses the time in
            // position only when extra is non-empty.
            case 22:
                switch (content) {
                    case "play":
                        play(position.equals("AD"));
                        return;
                    case "pause":
                        if (TextUtils.isEmpty(extra)) {
                            pause(false, 0);
                        } else {
                            pause(true, Long.parseLong(position));
                        }
                        return;
                    case "complete":
                        complete();
                        return;
                    case "stop":
                        stop(0);
                        return;
                    case "progress_50":
                        progress(1);
                        return;
                    case "progress_75":
                        progress(2);
                        return;
                    case "progress_25":
                        progress(0);
                        return;
                }
                return;

            case 23:
                if ((adsLoader == null) || (adsLoader.getAdDisplayContainer() == null)) {
                    return;
                }
                switch (content) {
                    case "GONE":
                        adsLoader.getAdDisplayContainer().getAdContainer().setVisibility(View.GONE);
                        return;
                    case "VISIBLE":
                        adsLoader.getAdDisplayContainer().getAdContainer().setVisibility(View.VISIBLE);
                }
                return;

            // extra "0" sets the progress line's layout weight to the float in content; position
            // toggles the line's visibility.
            case 24: //set playTime
                if (extra.equals("0")) {
                    float time = Float.parseFloat(content);
                    LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, time);
                    binding.videoPlayLine.setLayoutParams(playParams);
                }
                if (Boolean.parseBoolean(position)) {
                    binding.videoPlayLineLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.videoPlayLineLayout.setVisibility(View.GONE);
                }
                return;

            case 25:
                binding.videoTopPlaylistNameText.setText(content);
                return;

            case 27:
                binding.videoAreaPlayAutoLayout.setVisibility(View.GONE);
                binding.videoAreaPlayPauseImage.setVisibility(View.VISIBLE);
                SetPipPlayPauseIcon(2);
                return;

            case 28:
                videoDetailLoadComplete = true;
                if (videoLoadComplete) {
                    binding.videoLoading.setVisibility(View.GONE);
                }
                return;

            // Seeks to a typed timestamp: 1:02:03 is 3723 s and 4:05 is 245 s, then times 1000 and
            // clamped to 0..duration; pause and play reports bracket the seek.
            case 30:
                String[] time = content.split(":");
                long moveTime;
                if (time.length == 3) {
                    //시간이 1시간 이상이 경우
                    moveTime = (Integer.parseInt(time[0]) * 3600) + (Integer.parseInt(time[1]) * 60) + Integer.parseInt(time[2]);
                } else {
                    moveTime = (Integer.parseInt(time[0]) * 60) + Integer.parseInt(time[1]);
                }
                moveTime = moveTime * 1000;
                if (moveTime > player.getDuration()) {
                    moveTime = player.getDuration();
                } else if (moveTime < 0) {
                    moveTime = 0;
                }
                pause(false, 0);
                player.seekTo(moveTime);
                play(false);
                return;

            case 31:
                currentIndex = Integer.parseInt(content);
                return;

            // Shows or hides subtitles; a non-empty position also becomes the preferred text
            // language.
            case 32:
                boolean setAction = content.equals("VISIBLE");

                if (binding.exoPlayerView.getSubtitleView() == null) {
                    return;
                }
                if (setAction) {
                    binding.exoPlayerView.getSubtitleView().setVisibility(View.VISIBLE);
                } else {
                    binding.exoPlayerView.getSubtitleView().setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(position)) {
                    //자막 변경
                    trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(position).build());
                }
                return;

            case 33:
                //자막 변경
                trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(content).build());
                return;

            case 34:
                FullscreenChatClose();
                return;

            // Opens the side chat by narrowing the player by the chat width: a 2340 px player with
            // a 700 px chat becomes 1640 px, and 2340 is kept for FullscreenChatClose.
            case 35:
                if(!liveChatPossible) {
                    return;
                }
                fullChatOpen = true;
                binding.videoFullChatLayout.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams fullChat = binding.videoFullChatLayout.getLayoutParams();
                ViewGroup.LayoutParams fullScreen = binding.exoPlayerRelative.getLayoutParams();
                fullscreenWidth = fullScreen.width;
                fullScreen.width = fullScreen.width - fullChat.width;
                binding.videoFullChatLayout.setLayoutParams(fullChat);
                binding.exoPlayerRelative.setLayoutParams(fullScreen);
        }
    }

    /**
     * Resets the box after a send or edit result; with send true, the replies screen reloads, and
     * when the edited id matches, the comment page and reply header are refreshed with the new
     * text.
     */
    @Override
    public void ListenerComment(boolean send) {
        binding.videoCommentEdit.setText("");
        if (send) {
            edit = false;
            CommonUtil.KeyboardShowHide(activity, binding.videoCommentEdit, false);
            if (CheckReplies()) {
                if (modifyCommentId.equals(commentZeroId)) {
                    CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                    RepliesFragment.repliesFragmentListener.ListenerRepliesFragment(2, null, "", modifyComment);
                }
                RepliesFragment.repliesFragmentListener.ListenerRepliesFragment(0, null, "", "");
            } else {
                CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
            }
        }
    }

    /**
     * Ignored outside live streams or without both ids. The box is placed at random inside the
     * screen once it has been measured, then standby or winning is handled.
     */
    @Override
    public void ListenerLiveEvent(int index, String streamingId, String sendEvent, String eventId) {
        if (!liveStreaming) {
            return;
        }

        if ((TextUtils.isEmpty(streamingId)) || (TextUtils.isEmpty(eventId))) {
            return;
        }
        isBox = true;
        boxClicked = false;
        binding.liveEventBox.post(() -> {

            // left lies in [0, screenSizeX - boxWidth) and top in [0, screenSizeY - boxHeight), so
            // the whole box stays on screen.
            int randomLeft = new Random().nextInt(CM.get().screenSizeX - binding.liveEventBox.getWidth());
            binding.liveEventBox.setX(randomLeft);

            int randomTop = new Random().nextInt(CM.get().screenSizeY - binding.liveEventBox.getHeight());
            binding.liveEventBox.setY(randomTop);
        });

        switch (index) {
            // Standby saves the ids for eventBox, shows the box and starts the countdown that
            // hides it.
            case 0: // event standby
                eventStreamingId = streamingId;
                eventScheduleId = eventId;
                liveEventHandler.post(liveEventRunnable);
                // The socket's thread has no looper, so the timer starts on the main one.
                liveEventHandler.post(() -> countDownTimer = new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                    @Override
                    public void onFinish() {
                        isBox = false;
                        binding.liveEventBox.cancelAnimation();
                        binding.liveEventBox.setVisibility(View.GONE);
                        countDownTimer.cancel();
                    }
                }.start());
                break;

            case 1: // winning
                eventCall(false, streamingId, eventId);
                break;
        }
    }

    /**
     * Status changes are posted to main-thread handlers before touching the player or views.
     */
    @Override
    public void ListenerLiveStatus(int index) {
        if (!liveStreaming) {
            return;
        }
        switch (index) {
            case 0:
                liveStartHandler.post(this::liveStart);
                break;
            case 1:
                liveCloseHandler.post(() -> {
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }

                    // Open type 1 ends with a toast; types 2 to 4 open the end screen with the
                    // stream id; other types only pause.
                    int openType = Integer.parseInt(liveStatus.streaming_open_type);
                    switch (openType) {
                        case 1:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.live_end_no_line), Toast.LENGTH_LONG);
                            close();
                            break;

                        case 2:
                        case 3:
                        case 4:
                            Intent intent = new Intent(activity, EventAgreeEndActivity.class);
                            intent.putExtra("streamingId", streamingId);
                            startActivity(intent);
                            close();
                            break;
                    }
                });
                break;

            // Retries 3 s later with the next URL, wrapping around: with 3 URLs index 2 moves to
            // 0.
            case 2:
                new Handler().postDelayed(() -> {
                    // The retry is dropped once the viewer has left and the player is released.
                    if (player == null) return;
                    nowLiveIndex++;
                    if (nowLiveIndex >= liveUrl.size()) {
                        nowLiveIndex = 0;
                    }
                    SetLiveSource(nowLiveIndex);
                }, 3000);

                break;

            case 3:
                showLiveDialog();
                break;
        }
    }

    /**
     * A given container gets one 300x250 companion slot before the player starts at quality index
     * with the ad tag url.
     */
    @Override
    public void ListenerVideoAD(ViewGroup adContainer, int index, String url) {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
            sdkFactory  = ImaSdkFactory.getInstance();
            companionAdSlot = sdkFactory.createCompanionAdSlot();
            companionAdSlot.setContainer(adContainer);
            companionAdSlot.setSize(300, 250);

            companionAdSlots.clear();
            companionAdSlots.add(companionAdSlot);
        }
        startPlayer(url, index);
    }

    /**
     * Plays mediaSources[quality] by its URI; a missing local configuration shows the failure
     * dialog. An ad tag is attached, and its tracking data parsed in the background, unless
     * running on an emulator or the tag is empty.
     */
    private void startPlayer(String videoTag, int quality) {
        MediaItem.LocalConfiguration localConfiguration = mediaSources.get(quality).getMediaItem().localConfiguration;
        if (localConfiguration == null) {
            showFailedLoadDialog(value -> close());
            return;
        }
        if (adsLoader.getAdDisplayContainer() != null) {
            adsLoader.getAdDisplayContainer().setCompanionSlots(companionAdSlots);
        }
        Uri uri = localConfiguration.uri;
        MediaItem.Builder builder = new MediaItem.Builder().setUri(uri);
        if (!phoneUtils.isEmulator() && !videoTag.isEmpty()) {
            //광고 Tag 가 있을 시 추가해 준다.
            Uri videoUri = Uri.parse(videoTag);
            setDoc(videoTag);
            builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(videoUri).build());
        }
        MediaItem mediaItem = builder.build();
        player.setMediaItem(mediaItem);
        currentIndex = quality;
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /**
     * On a background thread, parses the VMAP at url, takes its VAST URL, parses that and replaces
     * the four tracking maps; parse and I/O errors are logged and leave the old maps.
     */
    private void setDoc(String url) {

        Thread thread = new Thread(() -> {
            Document docVmap;
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setExpandEntityReferences(false);
                DocumentBuilder dbb = dbf.newDocumentBuilder();
                docVmap = dbb.parse(url);

                VmapParsing vmapParsing = new VmapParsing(docVmap);
                String vastUrl = vmapParsing.getVastUrl();
                Document docVast;
                DocumentBuilderFactory dbFactoryAD = DocumentBuilderFactory.newInstance();
                dbFactoryAD.setExpandEntityReferences(false);
                DocumentBuilder dBuilderAD = dbFactoryAD.newDocumentBuilder();
                docVast = dBuilderAD.parse(vastUrl);

                VastParsing vastParsing = new VastParsing(docVast);
                skipMap = vastParsing.getSkipMap();
                clickMap = vastParsing.getClickMap();
                fullMap = vastParsing.getFullMap();
                exitFullMap = vastParsing.getExitFullMap();

            } catch (IOException | ParserConfigurationException | SAXException e) {
                Log.e(TAG, "Document Parsing Error => " + e.getMessage());
            }
        });
        thread.start();
    }

    /**
     * Requests the tracking URL on a background thread; only the status code is checked, and the
     * connection is closed in finally.
     */
    private void sendTracking(String tracking) {
        if (tracking == null) {
            return;
        }

        Thread thread = new Thread(() -> {
            URL url;
            HttpURLConnection urlConn = null;

            try {
                url = new URL(tracking);
                urlConn = (HttpURLConnection) url.openConnection();
                int resCode = urlConn.getResponseCode();

                if (resCode != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Http Connection VMAP error");
                }
            } catch (IOException | NullPointerException e) {
                Log.e(TAG, "HttpUrlConnection error " + e);
            } finally {
                if (urlConn != null) {
                    urlConn.disconnect();
                }
            }
        });
        thread.start();
    }

    /**
     * Asks for lasting focus on the music stream with the listener below.
     */
    private void AudioStop() {
        //다른 어플이 시작되면, 본 어플의 '재생'멈춤  - '중지'
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        //audioFocusChangeListener : 포커스를 얻거나 잃었을 때 콜백을 받을 리스너
        //해당 리스너에서 포커스 상태에 따라 알맞게 처리, AUDIOFOCUS_GAIN은 다시 포커스를 얻었을 때
        am.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Only a permanent loss pauses the player and tells the controller; short losses are ignored.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                if(!liveStreaming) {
                    SetPipPlayPauseIcon(0);
                }
                VideoController.exoControllerListener.ListenerExoController(4,false);
            }
        }
    };

    /**
     * Pauses and asks whether to keep watching. Confirming turns autoplay on and plays the next
     * video: the first featured one without a playlist, or the row after the current one in the
     * playlist, with nothing at the end.
     */
    private void AutoCheckDialog() {
        player.setPlayWhenReady(false);
        DialogDefaultOne2 keepWatching = new DialogDefaultOne2(activity);
        TextView textView = keepWatching.findViewById(R.id.dialog_default_one2_text);
        TextView secondText = keepWatching.findViewById(R.id.dialog_default_one2_second_text);
        TextView confirmText = keepWatching.findViewById(R.id.dialog_default_one2_confirm);
        textView.setText(activity.getString(R.string.video_pause));
        secondText.setText(activity.getString(R.string.want_continue_video));
        confirmText.setText(activity.getString(R.string.keep_watching));
        confirmText.setOnClickListener(view -> {
            autoDialog = screenHorizontal;
            showAutoDialog = false;
            keepWatching.cancel();
            CM.get().autoVideo = true;
            videoFragmentListener.ListenerVideoFragment(8, "hide", "", "");
            try {
                if (playlistId == null) {
                    if (RepliesFragment.repliesFragmentListener != null) {
                        RepliesFragment.repliesFragmentListener.ListenerRepliesFragment(1, null, "", "");
                    }
                    videoFragmentListener.ListenerVideoFragment(2, featuredVideoData.get(0).contentId, "", "");
                } else {
                    // Finds the current content and plays the next row, so index 4 moves to 5; the
                    // last row plays nothing.
                    for (int i = 0; i < playlistData.size(); i++) {
                        if (playlistData.get(i).content_id.equals(contentId)) {
                            int index = i + 1;
                            if (playlistData.size() > index) {
                                videoFragmentListener.ListenerVideoFragment(2, playlistData.get(index).content_id, String.valueOf(index), "");
                            }
                            break;
                        }
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                showFailedLoadDialog(v -> close());
            }
        });
        keepWatching.setOnDismissListener(dialogInterface -> {
            showAutoDialog = false;
        });
        keepWatching.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * A share result only shows a toast; other requests are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CM.get().REQUEST_SHARE) {
            CommonUtil.CustomToast(activity, getString(R.string.shared), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Chat events from the socket: for every index except 1, events from another stream are
     * ignored. 0 adds a message (and merges a donation when extraData is -1), 1 and 2 mark a row
     * deleted, 3 sets the ban state, 4 ejects a banned viewer and 5 shows the count.
     */
    @Override
    public void ListenerVideoChat(int index, Chatting chattingModel, int extraData) {
        boolean hasDonation = false;
        if (index != 1) {
            if (!streamingId.equals(chattingModel.streaming_id)) {
                return;
            }
        }

        switch (index) {
            case 0:
                // Checks whether the sender is already in the ranking before the row is added.
                for (int k = 0; k < details.size(); k++) {
                    if (chattingModel.account_id.equals(details.get(k).from_account_info.account_id)) {
                        hasDonation = true;
                        break;
                    }
                }

                liveChatInfoModels.add(liveChatInfoModels.size(), chattingModel);
                recyclerLiveChatAdapter.submitList(new ArrayList<>(liveChatInfoModels));
                recyclerLiveFullChatAdapter.submitList(new ArrayList<>(liveChatInfoModels));
                binding.liveChatRecycler.smoothScrollToPosition(liveChatInfoModels.size());
                binding.liveFullChatRecycler.smoothScrollToPosition(liveChatInfoModels.size());
                if (extraData == -1) {
                    activity.runOnUiThread(() -> showDonation(true));

                    if (hasDonation) {
                        for (int i = 0; i < details.size(); i++) {
                            if (chattingModel.account_id.equals(details.get(i).from_account_info.account_id)) {
                                // Amounts are summed as BigDecimal strings, so 10.5 plus 2 gives
                                // 12.5 without floating-point error.
                                BigDecimal chatAmount = new BigDecimal(details.get(i).quantity);
                                BigDecimal servAmount = new BigDecimal(chattingModel.amount);
                                BigDecimal result = chatAmount.add(servAmount);
                                details.get(i).quantity = result.toString();
                                recyclerLiveChatDonationAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    } else {
                        DonationDetailModel.AccountInfo accountInfo = new DonationDetailModel.AccountInfo(chattingModel.account_id, "", chattingModel.account_name, chattingModel.thumbnail,"");
                        details.add(details.size(), new DonationDetailModel("",null,accountInfo, null,"",chattingModel.amount,"",""));
                    }

                    // Sorted in natural order then reversed, and cut to the first ten entries.
                    Collections.sort(details);
                    Collections.reverse(details);
                    ArrayList<DonationDetailModel> topDetails = new ArrayList<>();
                    if (details.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            topDetails.add(details.get(i));
                        }
                        details = topDetails;
                    }
                    recyclerLiveChatDonationAdapter.submitList(new ArrayList<>(details));
                }
                return;

            // extraData is the row position here, not a stream id check.
            case 1: // delete Chat
                liveChatInfoModels.get(extraData).message = activity.getString(R.string.delete_chat_message);
                recyclerLiveChatAdapter.notifyItemChanged(extraData);
                recyclerLiveFullChatAdapter.notifyItemChanged(extraData);
                return;
            case 2:

                for (int i = 0; i < liveChatInfoModels.size(); i++) {
                    if (liveChatInfoModels.get(i).seq == chattingModel.seq) {
                        liveChatInfoModels.get(i).message = activity.getString(R.string.delete_chat_message);
                        recyclerLiveChatAdapter.notifyItemChanged(i);
                        recyclerLiveFullChatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                return;

            // extraData 0 bans input with the ban hint; any other value re-enables it.
            case 3:
                activity.runOnUiThread(() -> {
                    boolean flag = extraData == 0;
                    disableEdit(flag, flag);
                });
                return;

            // Only the banned viewer reacts: it leaves the room if inside it and removes this
            // fragment, with onlyStop set first.
            case 4:

                String user = CM.get().pref.getString("ACCOUNT_ID","");
                if(!chattingModel.account_id.equals(user)) {
                    return;
                }

                onlyStop = true;

                if (liveChatOpen) {
                    chattingRoom(LIVE_OUT, liveStatus.streaming_id);
                }

                activity.runOnUiThread(() -> CommonUtil.CustomToast(activity, activity.getString(R.string.ban_by_manager), Toast.LENGTH_LONG));

                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                } else {
                    ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().remove(this).commit();
                }
                return;

            case 5:
                binding.liveChatTitleCount.setText(String.valueOf(extraData));
                binding.liveFullChatTitleCount.setText(String.valueOf(extraData));
        }
    }

    /**
     * Everyone gets the system row; owners keep their input, and disable tells chatFreeze whether
     * to ask the server.
     */
    @Override
    public void ListenerChatFreeze(boolean freeze, boolean disable) {
        addChatSystemMessage(freeze);
        if(liveManager) {
            return;
        }
        chatFreeze(freeze, disable);
    }

    /**
     * Index 0 unblocks the user; any other index blocks them again, which can add a duplicate.
     */
    @Override
    public void ListenerChatChange(int index, String changeUser) {
        switch (index) {
            case 0:
                userBlocks.remove(changeUser);
                break;

            default:
                userBlocks.add(changeUser);
                break;
        }
    }

    /**
     * Re-enters the chat room after a reconnect, only during a live stream with a known id.
     */
    @Override
    public void reconnectChat() {
        if (!liveStreaming) {
            return;
        }
        if (TextUtils.isEmpty(streamingId)) {
            return;
        }
        chattingRoom(LIVE_IN, streamingId);
    }

    /**
     * Clears rotation flags, leaves fullscreen first (500 ms delay) or closes live chat, then
     * starts the frame animation.
     */
    @Override
    public void doPip() {
        screenOrientationHandler.removeCallbacksAndMessages(null);
        horizontalButton = false;
        verticalButton = false;
        horizontalRotate = false;
        verticalRotate = false;
        int delay = 0;
        if (screenHorizontal) {
            setFullScreen();
            if(liveStreaming) {
                FullscreenChatClose();
            }
            delay = 500;
        } else {
            if (liveStreaming) {
                if(isLiveChatOpen) {
                    chatClose(isKeyboard);
                }
            }
        }
        new Handler().postDelayed(() -> binding.videoFrame.ListenerVideoAnim(), delay);
    }

    @Override
    public void doLandscape() {
        setFullScreen();
    }

    @Override
    public void onPlay() {

    }

    /**
     * A load failure or network error closes the screen from its dialog; Wi-Fi-only leads to
     * settings.
     */
    @Override
    public void doError(VError error) {
        Log.e(TAG, error.toString());
        if (error == VError.LOAD_FAIL) {
            showFailedLoadDialog(v -> close());
        } else if (error == VError.WIFI_ONLY) {
            showWifiOnlyDialog(v -> startActivity(new Intent(mContext, SettingPreferencesActivity.class)));
        } else {
            showNetworkErrorDialog(v -> close());
        }
    }

    // Ad Event listener
    @Override
    public void onAdsEvent(VideoController.AdsEvent event) {
        // Resets the autoplay counter, then acts only while an ad with a known id plays: skip
        // skips and tracks, more opens the click URL, and fullscreen changes send their tracking
        // URL.
        CommonStatic.ResetAutoPlay();
        String key = binding.playerController.getCurAdId();
        if (!player.isPlayingAd() || (key == null)) {
            return;
        }

        Log.e(TAG, "onAdsEvent => " + event);
        String url;

        switch (event) {
            case SKIP:
                if (adsLoader == null) {
                    return;
                }
                url = skipMap.get(key);
                adsLoader.skipAd();

                break;

            case MORE:
                try {
                    url = clickMap.get(key);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException | NullPointerException e) {
                    Log.e(TAG, e.toString());
                }
                return;

            case FULLSCREEN:
                url = fullMap.get(key);
                break;

            case EXIT_FULLSCREEN:
                url = exitFullMap.get(key);
                break;
            default:
                return;
        }
        sendTracking(url);
    }
}

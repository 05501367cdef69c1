/*
 * Overlays ExoPlayer playback with an on-demand control layer and a live control layer, turning
 * taps, seek-bar drags, player callbacks and IMA ad events into view changes and into numbered
 * events for VideoFragment's listeners. Touches on the root go through onTouch to a
 * GestureDetector, where a single tap shows or hides the controls and a double tap on the left or
 * right side seeks ten seconds, while button taps are dispatched by view id in onClick. Player
 * callbacks track status, duration and progress, and a 700 ms refresh loop moves the seek bar,
 * which in turn drives play-time counting and the 25/50/75% reports in onProgressChanged. Ad
 * events switch the overlay into an ad mode with a skip countdown and back, and other components
 * drive it through the static listener fields, which point at the most recently constructed
 * instance. The many boolean flags and seven Handlers are shared between these paths, and release
 * cancels every pending Handler callback.
 */
package com.drarolia.player.views.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetQuality;
import com.drarolia.player.Dialog.DialogBottomSheetReport;
import com.drarolia.player.Listener.ExoControllerDataListener;
import com.drarolia.player.Listener.ExoControllerListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomVideoLayout;
import com.drarolia.player.databinding.ExoPlayerControlViewBinding;
import com.drarolia.player.views.utils.AccountUtils;
import com.drarolia.player.views.utils.PhoneUtils;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadCasterIntent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class VideoController extends IVideoController implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, AdEvent.AdEventListener, ExoControllerListener, ExoControllerDataListener, View.OnClickListener {

    /**
     * Assigned to this in the constructor, so every caller reaching a controller through these
     * static references talks to the most recently constructed instance.
     */
    public static ExoControllerListener exoControllerListener;
    public static ExoControllerDataListener exoControllerDataListener;

    /**
     * Set through setPlayer and read only by nowInfoRunnable and onPlayerError; the other playback
     * paths call the static VideoFragment.player instead.
     */
    private ExoPlayer player;
    /**
     * Single callback slot: addListener replaces any earlier listener rather than adding one.
     * Every use is null-checked, so with no listener the fullscreen, PiP, ad and error actions do
     * nothing.
     */
    private OnClickListener listener;

    protected ExoPlayerControlViewBinding views;

    /**
     * Kept as fields so the menu's item callback can cancel the main sheet after a choice, and so
     * case 15 of ListenerExoController can close an open quality sheet.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    DialogBottomSheetQuality dialogBottomSheetQuality;

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public void addListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels pending time-refresh, auto-next, overlay-hide, ad, double-tap and live callbacks so
     * they stop running after release.
     */
    public void release() {
        nowInfoHandler.removeCallbacksAndMessages(null);
        adViewHideHandler.removeCallbacksAndMessages(null);
        skipADTextHandler.removeCallbacksAndMessages(null);
        liveControlHandler.removeCallbacksAndMessages(null);
        circularProgressHandler.removeCallbacksAndMessages(null);
        controlViewHideHandler.removeCallbacksAndMessages(null);
        doubleRelativeHandler.removeCallbacksAndMessages(null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with attachToRoot false returns the layout's own root, which the binding
        // needs; addView then attaches that root as a child of this view.
        views = ExoPlayerControlViewBinding.bind(inflater.inflate(R.layout.exo_player_control_view, this, false));
        addView(views.getRoot());
        // The on-demand overlay starts hidden and appears only on a tap, an ad load, a video end
        // or a controller command.
        views.controlViewRelative.setVisibility(GONE);
        // Publishing this instance here lets other components send commands and data as soon as
        // construction reaches this point.
        exoControllerListener = this;
        exoControllerDataListener = this;
        views.controlViewSeeker.setOnSeekBarChangeListener(this);
        new LinearLayoutManager(context).setStackFromEnd(true);
        initialization();
    }

    /**
     * Routes every button to onClick and every touch on the root to onTouch, which forwards it to
     * the gesture detector; without the touch listener neither single nor double taps are
     * detected.
     */
    private void initialization() {
        views.getRoot().setOnTouchListener(this);
        views.controlViewDownImage.setOnClickListener(this);
        views.controlViewMoreImage.setOnClickListener(this);
        views.controlViewPreviousImage.setOnClickListener(this);
        views.controlViewPlayPauseImage.setOnClickListener(this);
        views.controlViewNextImage.setOnClickListener(this);
        views.controlViewDelayRelative.setOnClickListener(this);
        views.controlViewBottomRestartImage.setOnClickListener(this);
        views.controlViewCancelText.setOnClickListener(this);
        views.controlViewFullscreen.setOnClickListener(this);
        views.controlViewAdSkipLayout.setOnClickListener(this);
        views.controlViewAdMore.setOnClickListener(this);
        views.controlViewSubtitleImage.setOnClickListener(this);

        views.controlLiveViewDownImage.setOnClickListener(this);
        views.controlLiveViewFullscreen.setOnClickListener(this);
        views.controlLiveViewMoreImage.setOnClickListener(this);
        views.controlLiveViewChat.setOnClickListener(this);
        views.livePlayPauseImage.setOnClickListener(this);
    }

    /**
     * Actions reported through OnClickListener.onAdsEvent; within this class only SKIP and MORE
     * are sent, from the ad skip and ad more views.
     */
    public enum AdsEvent {
        SKIP, MORE, FULLSCREEN, EXIT_FULLSCREEN
    }

    /**
     * Dispatches button taps by view id. The on-demand and live layouts have separate buttons,
     * several of which share the PiP, fullscreen and more-menu actions, and the playback branches
     * act on VideoFragment.player rather than on the field set by setPlayer.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
//         일반 버튼들
        Log.e(TAG, String.valueOf(view));
        if (id == R.id.control_view_down_image) {
            doPipMode();
        } else if (id == R.id.control_view_more_image) {
            setMoreImage();
        } else if (id == R.id.control_view_previous_image) {
            CommonStatic.ResetAutoPlay();
            NewVideo(-1);
        } else if (id == R.id.control_view_play_pause_image) {
            // When the device is not on Wi-Fi and the account allows streaming only on Wi-Fi, the
            // tap reports WIFI_ONLY to the listener and changes nothing else, so playback stays as
            // it was.
            if (PhoneUtils.getInstance().getCurNetworkType(mContext) != ConnectivityManager.TYPE_WIFI && AccountUtils.getInstance().isStreamOnlyWifi()) {
                if (listener == null) {
                    return;
                }
                listener.doError(VError.WIFI_ONLY);
                return;
            }
            CommonStatic.ResetAutoPlay();
            // After the video has ended the button acts as replay: NewVideo(0) seeks to the start
            // and plays again instead of toggling pause.
            if (videoEnd) {
                NewVideo(0);
            } else if (VideoFragment.player.isPlaying()) {
                SetPlayPauseIcon(0);
                controlViewHideHandler.removeCallbacksAndMessages(null);
                VideoFragment.player.setPlayWhenReady(false);
            } else {
                SetPlayPauseIcon(1);
                VideoFragment.player.setPlayWhenReady(true);
                controlViewHideHandler.postDelayed(controlViewHideRunnable, controlViewHideDelay);
                VideoFragment.videoFragmentListener.ListenerVideoFragment(11, "", "", "");
            }
        } else if (id == R.id.control_view_next_image) {
            // Ignored while the overlay is hidden, so a tap that lands on the invisible button
            // does nothing.
            if (views.controlViewRelative.getVisibility() != VISIBLE) return;
            CM.get().autoVideo = false;
            CommonStatic.ResetAutoPlay();
            NewVideo(1);
        } else if (id == R.id.control_view_delay_relative) {
            // A tap on the countdown area skips the wait: a playlist moves one item on, while
            // featured mode passes 2, which NewVideo's featured branch treats like any value other
            // than 0 and 1 and loads the first featured item without sending the "stop" event.
            CM.get().autoVideo = false;
            CommonStatic.ResetAutoPlay();
            NewVideo(VideoFragment.playlistId == null ? 2 : 1);
        } else if (id == R.id.control_view_bottom_restart_image) {
            NewVideo(0);
        } else if (id == R.id.control_view_cancel_text) {
            // Stops the countdown by dropping the pending circularProgressRunnable; the countdown
            // views stay as they are and the counter is not reset here.
            circularProgressHandler.removeCallbacksAndMessages(null);
        } else if (id == R.id.control_view_fullscreen) {
            touchFullscreen();
        } else if (id == R.id.control_view_ad_skip_layout) {
            if (listener == null) {
                return;
            }
            listener.onAdsEvent(AdsEvent.SKIP);
        } else if (id == R.id.control_view_ad_more) {
            if (listener == null) {
                return;
            }
            listener.onAdsEvent(AdsEvent.MORE);
        } else if (id == R.id.control_view_subtitle_image) {
            // Turning subtitles off sets the label to the not-used text; turning them on restores
            // the last chosen language, or on first use picks index 1, the first parsed language
            // after the not-used entry that case 5 of ListenerExoControllerData puts at index 0.
            if (subtitleVisible) {
                subtitleVisible = false;
                selectedSubtitle = getString(R.string.not_used);
            } else {
                subtitleVisible = true;
                if (TextUtils.isEmpty(beforeSubtitle)) {
                    selectedSubtitle = subLanguage.get(1);
                    beforeSubtitle = subLanguage.get(1);
                } else {
                    selectedSubtitle = beforeSubtitle;
                }
            }
            // isUser true lets SetSubtitle try to match the app language on the first activation.
            SetSubtitle(subtitleVisible, true);
        }

//         라이브
        else if (id == R.id.control_live_view_down_image) {
            doPipMode();
        } else if (id == R.id.control_live_view_fullscreen) {
            touchFullscreen();
        } else if (id == R.id.control_live_view_more_image) {
            setMoreImage();
        } else if (id == R.id.control_live_view_chat) {
            // Chat needs VideoFragment to allow it, otherwise a short toast is shown. A vertical
            // video first switches to fullscreen and sends event 12; in landscape the tap flips
            // isChatVisible, sending 34 when chat ends up hidden and 35 when shown, and the chat
            // button stays visible only while chat is hidden; in portrait only event 12 is sent.
            if (!VideoFragment.isLiveChatPossible()) {
                CommonUtil.CustomToast(mContext, getString(R.string.disable_chat), Toast.LENGTH_SHORT);
                return;
            }
            if (VideoFragment.verticalVideo) {
                touchFullscreen();
                VideoFragment.videoFragmentListener.ListenerVideoFragment(12, "", "", "");
            } else {
                if (VideoFragment.screenHorizontal) {
                    isChatVisible = !isChatVisible;
                    int chatEvent = !isChatVisible ? 34 : 35;
                    views.controlLiveViewChat.setVisibility(!isChatVisible ? VISIBLE : GONE);
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(chatEvent, "", "", "");
                } else {
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(12, "", "", "");
                }
            }

        } else if (id == R.id.live_play_pause_image) {
            // Reads isPlaying once and sets both playWhenReady and the live icon to the opposite
            // state; event 11 is sent only when starting playback.
            boolean isPlay = VideoFragment.player.isPlaying();
            if (!isPlay) {
                VideoFragment.videoFragmentListener.ListenerVideoFragment(11, "", "", "");
            }
            VideoFragment.player.setPlayWhenReady(!isPlay);
            setLivePlayPauseImage(!isPlay);
        }
    }

    /*컨트롤 뷰*/

    private String adId;

    /**
     * Filled on each ad LOADED event from VideoFragment's maps, keyed by the ad id.
     */
    String skipUrl;
    String clickUrl;
    String fullUrl;
    String exitFullUrl;

    /**
     * Countdown step from 0 to 100, advanced every 90 ms by circularProgressRunnable, so a full
     * countdown takes about nine seconds.
     */
    private int circularProgress = 0;
    /**
     * True while the user drags the seek bar; controlViewHideRunnable does nothing in that time so
     * the overlay cannot disappear under the finger.
     */
    boolean seekBarTracking;
    boolean tapMinus;
    boolean tapAdd;
    /**
     * While true, double-tap seeking is refused. NewVideo sets it when replaying after an end or
     * moving to the next featured item, and only case 6 of ListenerExoController clears it.
     */
    boolean videoDoubleTap;
    boolean skipPossible;
    boolean adPlay;
    boolean firstSubtitle;
    /**
     * Records that the user opened the network info panel; case 2 of ListenerExoControllerData
     * changes the panel's visibility only while this is true.
     */
    boolean networkInfoOpen;
    /**
     * Mirrors the PiP flag from case 1 of ListenerExoController; while set, live single taps go to
     * the video animation listener and double taps are refused.
     */
    boolean pipMode;
    /**
     * True from an ad's LOADED event until CONTENT_RESUME_REQUESTED or a content READY. While set
     * the overlay never auto-hides, double taps do nothing, seek drags send no pause report and no
     * progress milestones are sent.
     */
    private boolean videoADStatus;
    /**
     * Set by case 2 of ListenerExoController. Once true, onTouch hands touches back unhandled,
     * controlViewHideRunnable keeps the overlay up and leaving PiP shows the age notice instead of
     * the controls.
     */
    boolean adult;
    boolean isChatVisible;
    /**
     * Live socket readiness from case 21 of ListenerExoController; leaving PiP shows the live wait
     * screen only when this is true.
     */
    boolean livePlay;
    /**
     * Set to the inverse of the flag in case 3 of ListenerExoController; while true the Report
     * entry is left out of the more menu.
     */
    boolean myVideo;

    /**
     * True while the end-of-video countdown runs. SetBeforeNextButton leaves the next button alone
     * then, and touching the seek bar or case 19 cancels the countdown through disableAutoCount.
     */
    boolean autoCount;
    /**
     * Limits the pause report to one per drag: the first user progress change sets it, the next
     * change made from code clears it.
     */
    boolean sendBefore;
    /**
     * The quarter flags keep each milestone event to one send per playback; all four are cleared
     * when the player reaches STATE_ENDED.
     */
    boolean oneQuarter;
    boolean twoQuarter;
    boolean threeQuarter;
    boolean fourQuarter;
    boolean featuredVideo;
    /**
     * Set when content resumes after an ad while the player is not yet playing; onIsLoadingChanged
     * then sends the play report once loading stops. Cleared by a content READY, by errors and by
     * the report itself.
     */
    boolean adAfterLoad;
    boolean plusTen;
    boolean selectQuality;
    boolean isVideoEnd;
    /**
     * True after STATE_ENDED until NewVideo, a user seek or cases 18 and 19 clear it; while true
     * the play button replays and ScreenTouchAction skips the auto-hide.
     */
    boolean videoEnd;
    /**
     * Mirrors playWhenReady from onPlayWhenReadyChanged; onPlaybackStateChanged drops every state
     * change that arrives while it is false.
     */
    boolean videoWhenReady;

    double skipADCount;
    long quarter;

    String selectedSubtitle;
    String selectedQuality;
    String beforeSubtitle;
    String liveTitleText;
    String liveChannelNameText;
    String liveCount;
    String arraySubText;
    String arrayText;

    int beforeVideoProcess;
    /**
     * Shared delay in ms before the on-demand overlay and the ad-mode controls fade out after
     * being shown or touched.
     */
    int controlViewHideDelay = 1500;
    /**
     * Live controls stay visible this long, in ms, after a single tap.
     */
    int liveControlViewDelay = 5000;
    /**
     * Last whole second of playback seen. Progress going from 4,900 to 5,600 ms moves it from 4 to
     * 5, which triggers one setTotalPlayTime call for that second.
     */
    int playSecond = 0;
    /**
     * Seconds shown in the double-tap label. It grows by 10 per accepted tap, taps are accepted
     * only while it is below 120, so the label tops out at 120, and doubleRelativeRunnable resets
     * it to 0 one second after the last tap.
     */
    int doubleTap;

    long liveTimer = 0;
    /*VideoStatus*/
    CommonEnum.VideoStatus status = CommonEnum.VideoStatus.BEFORE;

    /**
     * Once case 5 of ListenerExoControllerData fills it, index 0 holds the not-used label and the
     * following entries are the parsed language names.
     */
    ArrayList<String> subLanguage = new ArrayList<>();

    private Animation animation;


    /**
     * Interprets touches fed by onTouch. onSingleTapConfirmed fires only once the detector has
     * ruled out a double tap, so each tap leads to either the show/hide path or the seek path, not
     * both.
     */
    private final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Live streams: in PiP a tap calls the video animation listener; otherwise it flips
            // the live control layout and schedules the 5 s hide whichever way it flipped.
            if (VideoFragment.liveStreaming) {
                if (pipMode) {
                    CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
                } else {
                    boolean visible = views.controlViewLiveLayout.getVisibility() != VISIBLE;
                    liveControlViewAnimation(visible);
                    liveControlHandler.postDelayed(liveControlRunnable, liveControlViewDelay);
                }
            } else {
                // A view under 300 px tall is treated as the minimized player: the tap calls the
                // video animation listener instead of touching the controls.
                if (getHeight() < 300) {
                    CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
                    return super.onSingleTapConfirmed(e);
                }
                // A visible overlay is hidden at once unless an ad is playing. Otherwise the
                // controls are shown; during an ad the tap instead toggles the small ad control
                // set, using the seek bar's visibility to tell which way.
                if (views.controlViewRelative.getVisibility() == VISIBLE && !videoADStatus) {
                    controlViewHideHandler.post(controlViewHideRunnable);
                } else if (VideoFragment.player.getCurrentPosition() > -1) {
                    if (!videoADStatus) {
                        ScreenTouchAction();
                    } else {
                        if (views.controlViewSeeker.getVisibility() != VISIBLE) {
                            setAdLayout();
                        } else {
                            views.controlViewDownImage.setVisibility(INVISIBLE);
                            views.controlViewPlayPauseImage.setVisibility(INVISIBLE);
                            views.controlViewFullscreen.setVisibility(INVISIBLE);
                            views.controlViewSeeker.setVisibility(INVISIBLE);
                            views.controlViewNowTimeText.setVisibility(INVISIBLE);
                            views.controlViewMaxTimeText.setVisibility(INVISIBLE);
                        }
                    }
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (VideoFragment.liveStreaming) {
                return super.onDoubleTap(e);
            }
            // plusTen is true only while the position is before the end, so a double tap at the
            // very end is refused.
            plusTen = VideoFragment.player.getCurrentPosition() < VideoFragment.player.getDuration();
            // Double taps seek only outside PiP, on non-live video, before the end, below the 120
            // s label limit, when not blocked after a replay and not during an ad. The overlay is
            // shown with its buttons hidden, and the pending restore is cancelled so rapid taps
            // keep the label up.
            if (!pipMode && !VideoFragment.liveStreaming && plusTen && doubleTap < 120 && !videoDoubleTap && !videoADStatus) {
                doubleRelativeHandler.removeCallbacksAndMessages(null);
                views.controlViewRelative.setVisibility(VISIBLE);
                views.controlViewDownImage.setVisibility(GONE);
                views.controlViewMoreImage.setVisibility(GONE);
                views.controlViewPlayPauseImage.setVisibility(GONE);
                views.controlViewNextImage.setVisibility(GONE);
                views.controlViewPreviousImage.setVisibility(GONE);
                views.controlViewFullscreen.setVisibility(INVISIBLE);
                // The label grows only when the position is past 0, so a double tap at the very
                // start shows the previous value.
                if (VideoFragment.player.getCurrentPosition() > 0) {
                    doubleTap += 10;
                }
                // The tap's x splits the screen into three zones: below 37.5% of the width seeks
                // back, above 62.5% seeks forward and the middle restores the buttons. The width
                // comes from CM's screenSizeY in landscape and screenSizeX in portrait; for a 1080
                // px wide portrait screen the zones are x < 405, x > 675 and 405 to 675.
                if (VideoFragment.screenHorizontal && e.getRawX() < CM.get().screenSizeY * 0.375 || !VideoFragment.screenHorizontal && e.getRawX() < CM.get().screenSizeX * 0.375f) {
                    // Changing direction restarts the label at 10: two right taps then a left tap
                    // show +10, +20 and then -10, since the third tap lifts the counter to 30 and
                    // this line resets it.
                    if (tapAdd) {
                        doubleTap = 10;
                    }
                    views.controlViewDoubleRelative.setVisibility(VISIBLE);
                    // Backward seeks stop at 0: from 6,000 ms the target would be -4,000, so the
                    // player goes to 0.
                    if (VideoFragment.player.getCurrentPosition() - 10000 < 0) {
                        VideoFragment.player.seekTo(0);
                    } else {
                        VideoFragment.player.seekTo(VideoFragment.player.getCurrentPosition() - 10000);
                    }

                    String doubleTapValue = "-" + doubleTap;
                    views.controlViewDoubleText.setText(doubleTapValue);
                    tapMinus = true;
                    tapAdd = false;
                } else if (VideoFragment.screenHorizontal && e.getRawX() > CM.get().screenSizeY * 0.625 || !VideoFragment.screenHorizontal && e.getRawX() > CM.get().screenSizeX * 0.625f) {
                    if (tapMinus) {
                        doubleTap = 10;
                    }
                    views.controlViewDoubleRelative.setVisibility(VISIBLE);
                    // Within ten seconds of the end the seek lands exactly on the duration:
                    // position 55,000 of 60,000 gives 55,000 + 60,000 - 55,000 = 60,000.
                    if (VideoFragment.player.getDuration() - VideoFragment.player.getCurrentPosition() < 10000) {
                        VideoFragment.player.seekTo(VideoFragment.player.getCurrentPosition() + VideoFragment.player.getDuration() - VideoFragment.player.getCurrentPosition());
                    } else {
                        VideoFragment.player.seekTo(VideoFragment.player.getCurrentPosition() + 10000);
                    }
                    String doubleTapValue = "+" + doubleTap;
                    views.controlViewDoubleText.setText(doubleTapValue);
                    tapMinus = false;
                    tapAdd = true;
                } else {
                    views.controlViewDownImage.setVisibility(VISIBLE);
                    views.controlViewMoreImage.setVisibility(VISIBLE);
                    views.controlViewPlayPauseImage.setVisibility(VISIBLE);
                    if (contentSize() > 1 && ContentIdIndex() != contentSize() - 1) {
                        views.controlViewNextImage.setVisibility(VISIBLE);
                    }
                    if (contentSize() > 1 && ContentIdIndex() != 0) {
                        views.controlViewPreviousImage.setVisibility(VISIBLE);
                    }
                }
                // Restarted on each accepted tap, so the label and hidden buttons return to normal
                // one second after the last tap.
                doubleRelativeHandler.postDelayed(doubleRelativeRunnable, 1000);
            }
            return super.onDoubleTap(e);
        }

    });

    /**
     * Handler() without a Looper binds to the looper of the thread that constructs the view. Each
     * Handler carries one kind of callback so it can be cancelled without touching the others, and
     * release clears all seven.
     */
    private final Handler nowInfoHandler = new Handler();
    private final Handler circularProgressHandler = new Handler();
    private final Handler controlViewHideHandler = new Handler();
    private final Handler adViewHideHandler = new Handler();
    private final Handler doubleRelativeHandler = new Handler();
    private final Handler skipADTextHandler = new Handler();
    private final Handler liveControlHandler = new Handler();

    /**
     * Hides the overlay with a 300 ms fade, except while dragging, during an ad or for
     * age-restricted content. Clearing its own handler first drops any other pending hide, so
     * several taps still lead to one hide.
     */
    private final Runnable controlViewHideRunnable = new Runnable() {
        @Override
        public void run() {
            controlViewHideHandler.removeCallbacksAndMessages(null);
            if (!seekBarTracking && !videoADStatus && !adult) {
                resetAnimation(0);
                animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(300);
                views.controlViewRelative.setVisibility(GONE);
                views.controlViewRelative.setAnimation(animation);
            }
        }
    };

    /**
     * Fades out the ad-mode controls but leaves the ad skip and more views, so the skip button
     * stays reachable.
     */
    private final Runnable adViewHideRunnable = new Runnable() {
        @Override
        public void run() {
            adViewHideHandler.removeCallbacksAndMessages(null);
            resetAnimation(1);
            animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(300);
            views.controlViewDownImage.setVisibility(INVISIBLE);
            views.controlViewPlayPauseImage.setVisibility(INVISIBLE);
            views.controlViewFullscreen.setVisibility(INVISIBLE);
            views.controlViewSeeker.setVisibility(INVISIBLE);
            views.controlViewNowTimeText.setVisibility(INVISIBLE);
            views.controlViewMaxTimeText.setVisibility(INVISIBLE);

            views.controlViewDownImage.setAnimation(animation);
            views.controlViewPlayPauseImage.setAnimation(animation);
            views.controlViewFullscreen.setAnimation(animation);
            views.controlViewSeeker.setAnimation(animation);
            views.controlViewNowTimeText.setAnimation(animation);
            views.controlViewMaxTimeText.setAnimation(animation);
        }
    };

    /**
     * Runs every 90 ms: values 0 to 99 are drawn on the progress ring, and the run that finds 100
     * resets the counter, sets CM autoVideo to true and loads the next playlist item or the first
     * featured item. From the first immediate post that is 100 delays, 9,000 ms.
     */
    private final Runnable circularProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (circularProgress == 100) {
                CM.get().autoVideo = true;
                circularProgress = 0;
                NewVideo(VideoFragment.playlistId == null ? 2 : 1);
            } else {
                views.circularProgressBar.setProgress(circularProgress);
                circularProgress++;
                circularProgressHandler.postDelayed(circularProgressRunnable, 90);
            }

        }
    };

    /**
     * Refreshes the time label and seek bar every 700 ms. Setting progress from code calls
     * onProgressChanged with fromUser false, so this loop also drives play-time counting and
     * milestone reports. Removing its own callbacks first keeps repeated starts from STARTED,
     * RESUMED and READY from running several loops, and a null player field ends the loop until
     * the next start.
     */
    private final Runnable nowInfoRunnable = new Runnable() {
        @Override
        public void run() {
            nowInfoHandler.removeCallbacksAndMessages(null);
            if (player == null) {
                return;
            }
            // A negative position shows 00:00 instead of a negative time.
            boolean negativePosition = VideoFragment.player.getCurrentPosition() < 0;
            int processVideo = (int) player.getCurrentPosition();
            setTimeText(negativePosition);
            views.controlViewSeeker.setProgress(processVideo);
            nowInfoHandler.postDelayed(nowInfoRunnable, 700);
        }
    };

    /**
     * Ends the double-tap display: resets the counter, hides the overlay and sets every button
     * visible again.
     */
    private final Runnable doubleRelativeRunnable = new Runnable() {
        @Override
        public void run() {
            doubleTap = 0;
            views.controlViewRelative.setVisibility(GONE);
            views.controlViewDownImage.setVisibility(VISIBLE);
            views.controlViewMoreImage.setVisibility(VISIBLE);
            views.controlViewPlayPauseImage.setVisibility(VISIBLE);
            views.controlViewNextImage.setVisibility(VISIBLE);
            views.controlViewPreviousImage.setVisibility(VISIBLE);
            views.controlViewFullscreen.setVisibility(VISIBLE);
            views.controlViewDoubleRelative.setVisibility(GONE);
        }
    };

    /**
     * Ticks once a second while adPlay is true. An offset of 5 shows 5, 4, 3, 2 and 1 a second
     * apart and then the skip label; a paused ad stops the ticks, and RESUMED posts the runnable
     * again, carrying on from the remaining count.
     */
    private final Runnable skipAdTextRunnable = new Runnable() {
        @Override
        public void run() {
            // A negative offset means the ad cannot be skipped, so no count or label is shown.
            if (skipADCount < 0) {
                skipPossible = false;
                views.controlViewAdSkipCount.setText("");
                return;
            }
            // From 0 up to below 1 the ad is skippable and the label switches. A fractional offset
            // such as 0.5 goes straight to the skip label.
            if (skipADCount < 1) {
                skipPossible = true;
                skipADTextHandler.removeCallbacksAndMessages(null);
                views.controlViewAdSkipCount.setText(getString(R.string.skip_ad));
            } else {
                if (adPlay) {
                    skipPossible = false;
                    // Math.round gives the nearest whole second for fractional offsets: 5.5 shows
                    // 6, then 4.5 shows 5, and so on down to 1.5 showing 2.
                    String text = String.valueOf(Math.round(skipADCount));
                    views.controlViewAdSkipCount.setText(Html.fromHtml(getString(R.string.few_second_skip, text)));
                    skipADCount--;
                    skipADTextHandler.postDelayed(skipAdTextRunnable, 1000);
                }
            }
        }
    };

    /**
     * Posted 5 s after a live single tap; hides the live controls and brings the streaming badges
     * back.
     */
    private final Runnable liveControlRunnable = () -> {
        liveControlHandler.removeCallbacksAndMessages(null);
        liveControlViewAnimation(false);
    };


    /**
     * true fades in the live control layout while fading out the streaming badges over 300 ms, and
     * false does the reverse. Title, channel name, viewer count, face and chat button follow the
     * controls only in landscape; in portrait they and the streaming count layout stay GONE.
     */
    private void liveControlViewAnimation(boolean isAnimation) {
        int controlVisible = VISIBLE;
        int inVisible = GONE;
        int vision = GONE;
        int landscapeVisible = VISIBLE;
        Animation control;
        Animation status;
        if (isAnimation) {
            control = new AlphaAnimation(0f, 1f);
            status = new AlphaAnimation(1f, 0f);
        } else {
            control = new AlphaAnimation(1f, 0f);
            status = new AlphaAnimation(0f, 1f);
            controlVisible = GONE;
            inVisible = VISIBLE;
            landscapeVisible = GONE;
        }
        control.setDuration(300);
        status.setDuration(300);
        views.controlViewLiveLayout.setVisibility(controlVisible);
        views.controlViewLiveLayout.setAnimation(control);
        views.nowStreamingLayout.setVisibility(inVisible);
        views.nowStreamingLayout.setAnimation(status);
        views.streamingCountLayout.setVisibility(inVisible);
        if (!VideoFragment.screenHorizontal) {
            views.streamingCountLayout.setVisibility(GONE);
        } else {
            vision = landscapeVisible;
        }
        liveControllerUIView(vision);
    }

    /**
     * Applies one visibility to the five live detail views together.
     */
    private void liveControllerUIView(int vision) {
        views.liveTitle.setVisibility(vision);
        views.liveChannelName.setVisibility(vision);
        views.liveViewerCount.setVisibility(vision);
        views.liveRoundFace.setVisibility(vision);
        views.controlLiveViewChat.setVisibility(vision);
    }


    /**
     * Fullscreen and PiP are left to the listener; without one these taps do nothing.
     */
    private void touchFullscreen() {
        if (listener == null) {
            return;
        }
        listener.doLandscape();
    }

    private void doPipMode() {
        if (listener == null) {
            return;
        }
        listener.doPip();
    }


    /**
     * Builds the more menu from labels that depend on current state, then compares the chosen
     * string with those same labels to pick the action, so each label has to stay distinct. Report
     * appears only for other users' videos, the network entry flips between open and close with
     * the info panel, quality only for on-demand items whose first source has a media id other
     * than "0", subtitles once the language list has entries, and live quality when VideoFragment
     * has track info.
     */
    private void setMoreImage() {
        ArrayList<String> listArray = new ArrayList<>();
        if (!myVideo) {
            listArray.add(getString(R.string.report));
        }
        if (views.exoInfo.getVisibility() == GONE) {
            listArray.add(getString(R.string.network_status_open));
        } else {
            if (views.exoInfo.getVisibility() == VISIBLE) {
                listArray.add(getString(R.string.network_status_close));
            }
        }
        if (VideoFragment.player.getCurrentMediaItem() != null) {
            // The quality label carries the current item's media id followed by p, so media id 720
            // reads as 720p.
            arrayText = Html.fromHtml(getString(R.string.video_quality_setting, VideoFragment.player.getCurrentMediaItem().mediaId + "p")).toString();
            if (!VideoFragment.liveStreaming && !VideoFragment.mediaSources.get(0).getMediaItem().mediaId.equals("0")) {
                if (!TextUtils.isEmpty(selectedQuality) && !selectedQuality.contains(getString(R.string.auto))) {
                    arrayText = Html.fromHtml(getString(R.string.video_quality_setting, VideoFragment.player.getCurrentMediaItem().mediaId + "p")).toString();
                }
                listArray.add(arrayText);
            }
        }

        if (subLanguage.size() > 1) {
            arraySubText = getString(R.string.subtitle) + " | " + selectedSubtitle;
            listArray.add(arraySubText);
        }
        if (VideoFragment.liveStreaming) {
            if (VideoFragment.isTrackInfos()) {
                listArray.add(getString(R.string.quality));
            }
        }

        dialogBottomSheetDefault = new DialogBottomSheetDefault(mContext, listArray, "", string -> {
            if (string.equals(getString(R.string.report))) {
                // Reporting needs a signed-in account: an empty stored ACCOUNT_ID opens
                // SignActivity instead, and the return skips the cancel below, leaving the menu
                // open.
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    mContext.startActivity(new Intent(mContext, SignActivity.class));
                    return;
                }
                DialogBottomSheetReport report;
                // Grades other than 0, 2 and 3 pass true as the report dialog's last argument.
                if (!VideoFragment.grade.equals("0") && !VideoFragment.grade.equals("2") && !VideoFragment.grade.equals("3")) {
                    report = new DialogBottomSheetReport(mContext, VideoFragment.contentTitle, VideoFragment.contentId, null, 0, true);
                } else {
                    report = new DialogBottomSheetReport(mContext, VideoFragment.contentTitle, VideoFragment.contentId, null, 0, false);
                }
                // The report sheet is forced to its expanded state only in portrait.
                if (!VideoFragment.screenHorizontal) report.setOnShowListener(CommonStatic::DialogExpanded);
                report.show();
            } else if (string.equals(getString(R.string.network_status_open))) {
                VideoFragment.videoFragmentListener.ListenerVideoFragment(19, "start", "", "");
                networkInfoOpen = true;
                views.exoInfo.setVisibility(VISIBLE);
            } else if (string.equals(getString(R.string.network_status_close))) {
                VideoFragment.videoFragmentListener.ListenerVideoFragment(19, "end", "", "");
                networkInfoOpen = false;
                views.exoInfo.setVisibility(GONE);
            } else if (string.equals(arrayText)) {
                ArrayList<String> strings = new ArrayList<>();
                // Offers one label per media source, built the same way as the current item's
                // label, which is passed as the selected one. The chosen label is only stored in
                // selectedQuality here.
                for (int i = 0; i < VideoFragment.mediaSources.size(); i++) {
                    strings.add(VideoFragment.mediaSources.get(i).getMediaItem().mediaId + "p");
                }
                String mediaId = VideoFragment.player.getCurrentMediaItem().mediaId + "p";

                dialogBottomSheetQuality = new DialogBottomSheetQuality(mContext, strings, mediaId, text -> {
                    this.selectedQuality = text;
                });
                dialogBottomSheetQuality.setOnShowListener(di -> {
                    CommonStatic.DialogExpanded(di);
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(8, "show", "", "");
                });
                dialogBottomSheetQuality.show();
                dialogBottomSheetQuality.setOnDismissListener(di -> VideoFragment.videoFragmentListener.ListenerVideoFragment(8, "hide", "", ""));
            } else if (string.equals(arraySubText)) {
                // The subtitle sheet lists subLanguage with the current choice marked. Index 0
                // turns subtitles off; any other entry is remembered in beforeSubtitle for the
                // toggle button and sent with event 33. isUser is false, so no app-language
                // matching happens.
                DialogBottomSheetDefault dialogBottomSheetSubtitle = new DialogBottomSheetDefault(mContext, subLanguage, selectedSubtitle, item -> {
                    this.selectedSubtitle = item;
                    if (item.equals(subLanguage.get(0))) {
                        subtitleVisible = false;
                    } else {
                        subtitleVisible = true;
                        beforeSubtitle = item;
                        VideoFragment.videoFragmentListener.ListenerVideoFragment(33, item, "", "");

                    }
                    SetSubtitle(subtitleVisible, false);
                });
                dialogBottomSheetSubtitle.show();

            } else if (string.equals(getString(R.string.chat_close))) {
                VideoFragment.videoFragmentListener.ListenerVideoFragment(34, "", "", "");
            } else if (string.equals(getString(R.string.chat_open))) {
                VideoFragment.videoFragmentListener.ListenerVideoFragment(35, "", "", "");
            } else if (string.equals(getString(R.string.chat_freeze))) {
                VideoFragment.videoChatListener.ListenerChatFreeze(true, true);
            } else if (string.equals(getString(R.string.chat_melt))) {
                VideoFragment.videoChatListener.ListenerChatFreeze(false, true);
            } else if (string.equals(getString(R.string.quality))) {
                VideoFragment.videoFragmentListener.ListenerLiveStatus(3);
            }
            // Closes the menu after each handled choice.
            dialogBottomSheetDefault.cancel();
        });
        // Both sheets report their showing and dismissal through event 8 with "show" and "hide".
        dialogBottomSheetDefault.setOnShowListener(di -> {
            CommonStatic.DialogExpanded(di);
            VideoFragment.videoFragmentListener.ListenerVideoFragment(8, "show", "", "");
        });
        dialogBottomSheetDefault.show();
        dialogBottomSheetDefault.setOnDismissListener(di -> VideoFragment.videoFragmentListener.ListenerVideoFragment(8, "hide", "", ""));
    }

    /**
     * Shows the ad-mode control set with a 300 ms fade and restarts its 1500 ms hide;
     * setAnimation(null) first detaches any fade still attached to these views.
     */
    private void setAdLayout() {
        adViewHideHandler.removeCallbacksAndMessages(null);
        views.controlViewRelative.setVisibility(VISIBLE);
        resetAnimation(1);
        animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);

        views.controlViewDownImage.setVisibility(VISIBLE);
        views.controlViewPlayPauseImage.setVisibility(VISIBLE);
        views.controlViewFullscreen.setVisibility(VISIBLE);
        views.controlViewSeeker.setVisibility(VISIBLE);
        views.controlViewNowTimeText.setVisibility(VISIBLE);
        views.controlViewMaxTimeText.setVisibility(VISIBLE);

        views.controlViewDownImage.setAnimation(animation);
        views.controlViewPlayPauseImage.setAnimation(animation);
        views.controlViewFullscreen.setAnimation(animation);
        views.controlViewSeeker.setAnimation(animation);
        views.controlViewNowTimeText.setAnimation(animation);
        views.controlViewMaxTimeText.setAnimation(animation);

        adViewHideHandler.postDelayed(adViewHideRunnable, controlViewHideDelay);
    }

    /**
     * Shows the overlay with a fade and picks the icon from state: pause while playing, restart
     * after an end that set videoReplay, play otherwise. Previous and next follow the list
     * position, and the auto-hide is skipped after an end so the replay screen stays.
     */
    private void ScreenTouchAction() {
        resetAnimation(0);
        animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        views.controlViewRelative.setVisibility(VISIBLE);
        views.controlViewRelative.setAnimation(animation);
        if (VideoFragment.player.isPlaying()) {
            SetPlayPauseIcon(1);
        } else if (VideoFragment.videoReplay) {
            SetPlayPauseIcon(2);
        } else {
            SetPlayPauseIcon(0);
        }
        SetBeforeNextButton();
        if (!videoEnd) controlViewHideHandler.postDelayed(controlViewHideRunnable, controlViewHideDelay);
    }

    /**
     * A non-null playlistId selects playlist mode; otherwise the featured list is counted.
     */
    private int contentSize() {
        if (VideoFragment.playlistId == null) {
            return VideoFragment.featuredVideoData.size();
        }
        return VideoFragment.playlistData.size();
    }

    /**
     * Linear search for the current contentId. A missing id returns 0, the same as the first item,
     * so the previous button is hidden and NewVideo counts from the start of the list.
     */
    private int ContentIdIndex() {
        if (VideoFragment.playlistId == null) {
            for (int i = 0; i < VideoFragment.featuredVideoData.size(); i++) {
                if (VideoFragment.featuredVideoData.get(i).contentId.equals(VideoFragment.contentId)) {
                    return i;
                }
            }

        } else {
            for (int i = 0; i < VideoFragment.playlistData.size(); i++) {
                if (VideoFragment.playlistData.get(i).content_id.equals(VideoFragment.contentId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * number is an offset: 0 replays the current item, 1 moves forward, -1 backward and 2 comes
     * from featured autoplay. Without a playlist any non-zero number loads the first featured
     * item; with one the target is the current index plus number, so index 3 with 1 loads index 4,
     * and an index outside the list ends in LOAD_FAIL.
     */
    private void NewVideo(int number) {
        videoEnd = false;
        nowInfoHandler.removeCallbacksAndMessages(null);
        doubleRelativeHandler.removeCallbacksAndMessages(null);
        circularProgressHandler.removeCallbacksAndMessages(null);
        skipADTextHandler.removeCallbacksAndMessages(null);
        adViewHideHandler.removeCallbacksAndMessages(null);
        // Posting the hide, rather than only removing it, fades the overlay out on the way to the
        // new item.
        controlViewHideHandler.post(controlViewHideRunnable);
        int id;
        if (number != 0) {
            // Any move to another item sends the EXIT broadcast first; a replay does not.
            BroadCaster.getInstance().doSend(mContext, new BroadCasterIntent(BroadCasterAction.EXIT));
        }
        if (VideoFragment.playlistId == null) {
            if (number == 0) {
                CM.get().autoVideo = false;
                CommonStatic.ResetAutoPlay();
                // A replay after an end also blocks double-tap seeking and resets the seek bar and
                // time to the start.
                if (VideoFragment.videoReplay) {
                    videoDoubleTap = true;
                    views.controlViewSeeker.setProgress(0);
                    setTimeText(true);
                }
                VideoFragment.player.seekTo(0);
                VideoFragment.player.prepare();
                VideoFragment.player.setPlayWhenReady(true);
            } else if (number == 1) {
                videoDoubleTap = true;
                views.controlViewSeeker.setProgress(0);
                setTimeText(true);
                VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "stop", "", "");
                try {
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(2, VideoFragment.featuredVideoData.get(0).contentId, "", "");
                } catch (IndexOutOfBoundsException e) {
                    if (listener != null) listener.doError(VError.LOAD_FAIL);
                }
            } else {
                autoCount = false;
                views.controlViewSeeker.setProgress(0);
                setTimeText(true);
                try {
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(2, VideoFragment.featuredVideoData.get(0).contentId, "", "");
                } catch (IndexOutOfBoundsException e) {
                    if (listener != null) listener.doError(VError.LOAD_FAIL);
                }
            }
        } else {
            VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "stop", "", "");
            autoCount = false;
            try {
                id = ContentIdIndex() + number;
            } catch (IndexOutOfBoundsException e) {
                id = VideoFragment.playlistData.size();
            }
            try {
                VideoFragment.videoFragmentListener.ListenerVideoFragment(2, VideoFragment.playlistData.get(id).content_id, String.valueOf(id), "");
            } catch (IndexOutOfBoundsException e) {
                Log.e(TAG, e.toString());
                if (listener == null) return;
                listener.doError(VError.LOAD_FAIL);
            }
        }
        // Clears the end-of-video countdown screen and brings back the play button, current time
        // and seek bar, whichever branch ran above.
        views.controlViewTitleText.setVisibility(GONE);
        views.controlViewNicknameText.setVisibility(GONE);
        views.controlViewDelayRelative.setVisibility(GONE);
        views.controlViewCancelText.setVisibility(GONE);
        views.controlViewBottomRestartImage.setVisibility(GONE);
        views.controlViewPlayPauseImage.setVisibility(VISIBLE);
        views.controlViewNowTimeText.setVisibility(VISIBLE);
        views.controlViewSeeker.setVisibility(VISIBLE);
    }

    /**
     * Handles state changes only while playWhenReady is true. ENDED resets the milestone flags,
     * marks the video ended and either starts the autoplay countdown or shows the replay icon;
     * READY separates ad from content, restores the content controls, reads the duration and
     * starts the refresh loop.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (!videoWhenReady) return;
//         ExoPlayer의 상태를 감지해서 하단바 표시
        switch (playbackState) {
            case Player.STATE_IDLE:
                status = CommonEnum.VideoStatus.IDLE;
                break;
            case Player.STATE_BUFFERING:
                status = CommonEnum.VideoStatus.BUFFERING;
                break;
            case Player.STATE_ENDED:
                status = CommonEnum.VideoStatus.ENDED;
                liveTimer = 0;
                oneQuarter = false;
                twoQuarter = false;
                threeQuarter = false;
                fourQuarter = false;
                videoEnd = true;
                VideoFragment.videoReplay = true;
                controlViewHideHandler.removeCallbacksAndMessages(null);
                // At the end the overlay reappears only when the view is taller than 300 px, so
                // the minimized player stays without controls.
                if (getHeight() > 300) views.controlViewRelative.setVisibility(VISIBLE);
                //         다음 동영상 준비
                if (!VideoFragment.isShowAutoDialog() && CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true)) {
                    // The countdown starts only when the item is not the last: with 5 items and
                    // the current one at index 4 the else branch shows the replay icon and sends
                    // event 27 instead.
                    if (contentSize() > 1 && ContentIdIndex() != contentSize() - 1) {
                        VideoFragment.videoFragmentListener.ListenerVideoFragment(21, "true", "", "");
                        views.controlViewPreviousImage.setVisibility(GONE);
                        views.controlViewPlayPauseImage.setVisibility(GONE);
                        views.controlViewNextImage.setVisibility(GONE);
                        views.controlViewTitleText.setVisibility(VISIBLE);
                        views.controlViewNicknameText.setVisibility(VISIBLE);
                        views.controlViewDelayRelative.setVisibility(VISIBLE);
                        views.circularProgressBar.setVisibility(VISIBLE);
                        views.controlViewCancelText.setVisibility(VISIBLE);
                        views.controlViewBottomRestartImage.setVisibility(VISIBLE);
                        views.controlViewNowTimeText.setVisibility(INVISIBLE);
                        autoCount = true;
                        circularProgressHandler.post(circularProgressRunnable);
                    } else {
                        VideoFragment.videoFragmentListener.ListenerVideoFragment(21, "false", "", "");
                        SetBeforeNextButton();
                        SetPlayPauseIcon(2);
                        VideoFragment.videoFragmentListener.ListenerVideoFragment(27, "", "", "");
                    }
                } else {
                    SetBeforeNextButton();
                    SetPlayPauseIcon(2);
                }
                // The ENDED value set at the top is replaced before the break, so after an end
                // status reads BUFFERING.
                status = CommonEnum.VideoStatus.BUFFERING;
                break;
            case Player.STATE_READY:
                status = CommonEnum.VideoStatus.READY;
                // During an ad, READY only reports a pause when VideoFragment marks playback
                // active; a content READY undoes the ad styling applied on LOADED, reports play
                // when needed and hides the overlay.
                if (VideoFragment.player.isPlayingAd()) {
                    Log.e(TAG, "Play AD");
                    if (VideoFragment.isActionPlay()) {
                        VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "pause", "", "");
                    }
                } else {
                    Log.e(TAG, "Play VIDEO");
                    adAfterLoad = false;
                    if (!views.controlViewSeeker.getSplitTrack()) views.controlViewSeeker.setSplitTrack(true);
                    if (views.controlViewSeeker.getThumb().mutate().getAlpha() != 255) views.controlViewSeeker.getThumb().mutate().setAlpha(255);
                    if (!VideoFragment.isActionPlay()) {
                        VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "play", "", "");
                    }
                    videoADStatus = false;
                    adViewHideHandler.removeCallbacksAndMessages(null);
                    skipADTextHandler.removeCallbacksAndMessages(null);
                    views.controlViewRelative.setBackgroundColor(ContextCompat.getColor(mContext, R.color.draroliaControllerBlack));
                    views.controlViewRelative.setVisibility(GONE);
                    views.controlViewDownImage.setVisibility(VISIBLE);
                    views.controlViewMoreImage.setVisibility(VISIBLE);
                    views.controlViewPlayPauseImage.setVisibility(VISIBLE);
                    views.controlViewFullscreen.setVisibility(VISIBLE);
                    views.controlViewSeeker.setVisibility(VISIBLE);
                    views.controlViewNowTimeText.setVisibility(VISIBLE);
                    views.controlViewMaxTimeText.setVisibility(VISIBLE);
                    views.controlViewAdMore.setVisibility(GONE);
                    views.controlViewAdSkipLayout.setVisibility(GONE);
                }
                // Live streams stop here: they get no duration, seek bar range, refresh loop or
                // next title.
                if (VideoFragment.liveStreaming) {
                    views.liveWaitScreenLayout.setVisibility(GONE);
                    return;
                }
                // Holds one percent of the duration in ms. onProgressChanged compares progress/100
                // against fractions of it to fire the 25/50/75% events. For example, a 200,000 ms
                // video gives quarter 2000, so 25% is reached from progress 50,000, 50% from
                // 100,000 and 75% from 150,000.
                quarter = VideoFragment.player.getDuration() / 100;
                views.controlViewMaxTimeText.setText(getStringForTime(VideoFragment.player.getDuration()));
                // The seek bar works in milliseconds cast to int, matching the positions
                // onProgressChanged passes to seekTo.
                views.controlViewSeeker.setMax((int) VideoFragment.player.getDuration());
                nowInfoHandler.postDelayed(nowInfoRunnable, 700);
                VideoFragment.videoReplay = false;
                // Prefills the next item's title for the countdown screen; if the lookup throws,
                // featuredVideo is set so case 7 of ListenerExoController can fill it later
                // through FeaturedVideo.
                if (contentSize() > 1 && ContentIdIndex() < contentSize() - 1) {
                    try {
                        if (VideoFragment.playlistId != null) {
                            views.controlViewTitleText.setText(Html.fromHtml(CM.get().activity.getString(R.string.video_next_title, VideoFragment.playlistData.get(ContentIdIndex() + 1).title)));
                        } else {
                            views.controlViewTitleText.setText(Html.fromHtml(CM.get().activity.getString(R.string.video_next_title, VideoFragment.featuredVideoData.get(0).title)));
                            views.controlViewNicknameText.setText(VideoFragment.featuredVideoData.get(0).channelName);
                        }
                        featuredVideo = false;

                    } catch (IndexOutOfBoundsException e) {
                        featuredVideo = true;
                    }
                }
                break;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Stored so onPlaybackStateChanged can ignore state changes that arrive while playback is
        // not requested.
        videoWhenReady = playWhenReady;
    }

    /**
     * 타임 ME 시간 TEXT SET
     */
    private String getStringForTime(long timeMs) {
        Formatter mFormatter = new Formatter(new StringBuilder(), Locale.getDefault());
        // Adds 500 ms before dividing so times round to the nearest second, and an unset time
        // counts as 0. For example 3,725,400 ms becomes 3,725 s and shows 1:02:05; 59,600 ms
        // becomes 60 s and shows 01:00.
        long totalSeconds = (C.TIME_UNSET == timeMs ? 0 : timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        // Hours appear only from one hour up; shorter times use two-digit minutes and seconds.
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    // 시크바 사용을 가능하게 하는부분
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Live streams get no progress handling at all.
        if (VideoFragment.liveStreaming) {
            return;
        }

        // Runs on every progress change, including those from the refresh loop and other code.
        // Sends the position as a percentage of the duration rounded to two decimals, together
        // with the PiP flag: 10,000 ms of 30,000 gives 33.33.
        VideoFragment.videoFragmentListener.ListenerVideoFragment(24, String.valueOf((float) ((Math.round((double) progress / (double) VideoFragment.player.getDuration() * 100.0 * 100.0)) / 100.0)), String.valueOf(pipMode), "0");
        // A drag seeks the player, restarts the hide timer and, once per drag, reports a pause at
        // beforeVideoProcess, the last position set from code before the drag, unless the drag
        // lands exactly on the end.
        if (fromUser) {
            playSecond = progress / 1000;
            videoEnd = false;
            CommonStatic.ResetAutoPlay();
            VideoFragment.player.seekTo(progress);
            setTimeText(false);
            controlViewHideHandler.postDelayed(controlViewHideRunnable, controlViewHideDelay);
            if (!sendBefore && !videoADStatus) {
                sendBefore = true;
                isVideoEnd = progress == VideoFragment.player.getDuration();
                if (!isVideoEnd) {
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "pause", String.valueOf(beforeVideoProcess), "last");
                }
            }
        } else {
            // Changes made from code clear the drag flag, remember the position for the next drag
            // report and count play time once per new whole second of content.
            sendBefore = false;
            beforeVideoProcess = progress;
            int process = progress / 1000;
            if (!VideoFragment.player.isPlayingAd() && playSecond != process) {
                playSecond = process;
                MainActivity.setTotalPlayTime(false);
            }
        }
        // A reset to 0 from code, as NewVideo and case 18 of ListenerExoController do, hides the
        // overlay unless an ad is on.
        if (progress == 0 && !fromUser && !videoADStatus) {
            views.controlViewRelative.setVisibility(GONE);
        }
        // The else-if chain sends at most one milestone per call: a jump from 0 to 80% sends 25%
        // on this call and 50% and 75% on the next two. With quarter still 0 every threshold is 0,
        // so the three reports go out on the first three content changes.
        if (!videoADStatus) {
            if (!oneQuarter && progress / 100 >= quarter / 4) {
                oneQuarter = true;
                VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "progress_25", "", "");
            } else if (!twoQuarter && progress / 100 >= quarter / 2) {
                twoQuarter = true;
                VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "progress_50", "", "");
            } else if (!threeQuarter && progress / 100 >= (quarter / 4) * 3) {
                threeQuarter = true;
                VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "progress_75", "", "");
            } else if (progress == VideoFragment.player.getDuration()) {
                if (!fourQuarter) {
                    fourQuarter = true;
                }
            }
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        // Completes the play report deferred at CONTENT_RESUME_REQUESTED: the first time loading
        // stops afterwards, play is reported if playback is not already marked active and no ad is
        // playing. The flag is cleared either way.
        if (!isLoading && adAfterLoad) {
            adAfterLoad = false;
            if (!VideoFragment.isActionPlay() && !VideoFragment.player.isPlayingAd()) {
                VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "play", "", "");
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {

        Log.e(TAG, "onPlayerError " + error);
        adAfterLoad = false;

        // Live errors go to ListenerLiveStatus(2) and nothing else happens.
        if (VideoFragment.liveStreaming) {
            VideoFragment.videoFragmentListener.ListenerLiveStatus(2);
            return;
        }
        // On-demand errors are reported to the listener only while an ad is playing. Network
        // connection failures and timeouts map to NETWORK_ERROR and any other code to LOAD_FAIL.
        if (player != null && player.isPlayingAd()) {
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
                if (listener == null) return;
                listener.doError(VError.NETWORK_ERROR);
            } else {
                if (listener == null) return;
                listener.doError(VError.LOAD_FAIL);
            }
        }
    }

    /**
     * Touching the seek bar during the end countdown cancels the autoplay and restores the normal
     * end controls.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBarTracking = true;
        if (autoCount) {
            VideoFragment.videoFragmentListener.ListenerVideoFragment(21, "true", "", "");
            disableAutoCount();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the bar clears the drag flag first so the hide posted next can fade the
        // overlay.
        seekBarTracking = false;
        controlViewHideHandler.postDelayed(controlViewHideRunnable, controlViewHideDelay);
    }

    /**
     * Applies one command from other components per type number; numbers without a case, such as
     * 9, are ignored.
     */
    @Override
    public void ListenerExoController(int types, boolean isBoolean) {
        switch (types) {
            case 1: // FINISHED_PIP_MODE
                // During an ad the small ad control set is hidden and its pending hide cancelled
                // before the PiP change is applied.
                pipMode = isBoolean;
                if (videoADStatus) {
                    adViewHideHandler.removeCallbacksAndMessages(null);
                    views.controlViewDownImage.setVisibility(INVISIBLE);
                    views.controlViewPlayPauseImage.setVisibility(INVISIBLE);
                    views.controlViewFullscreen.setVisibility(INVISIBLE);
                    views.controlViewSeeker.setVisibility(INVISIBLE);
                    views.controlViewNowTimeText.setVisibility(INVISIBLE);
                    views.controlViewMaxTimeText.setVisibility(INVISIBLE);
                }
                // Entering PiP hides the overlay and the live wait screen. Leaving it shows the ad
                // skip and more views during an ad, the age notice for restricted content and, for
                // a live stream whose socket is ready, the wait screen only while status is still
                // BEFORE; the return there leaves the method.
                if (pipMode) {
                    views.controlViewRelative.setVisibility(GONE);
                    views.liveWaitScreenLayout.setVisibility(GONE);
                } else {
                    if (!adult) {
                        if (videoADStatus) {
                            views.controlViewRelative.setVisibility(VISIBLE);
                            views.controlViewAdMore.setVisibility(VISIBLE);
                            views.controlViewAdSkipLayout.setVisibility(VISIBLE);
                        }
                    } else {
                        views.controlViewNextImage.setVisibility(GONE);
                        views.controlViewRelative.setVisibility(VISIBLE);
                        views.controlViewDownImage.setVisibility(GONE);
                        views.controlViewMoreImage.setVisibility(GONE);
                        views.controlViewPlayPauseImage.setVisibility(GONE);
                        views.controlViewNowTimeText.setVisibility(GONE);
                        views.controlViewSeeker.setVisibility(GONE);
                        views.controlViewMaxTimeText.setVisibility(GONE);
                        views.controlViewFullscreen.setVisibility(GONE);
                        views.controlViewOnlyOverText.setVisibility(VISIBLE);
                    }
                    if (livePlay && VideoFragment.liveStreaming) {
                        if (!status.equals(CommonEnum.VideoStatus.BEFORE)) {
                            return;
                        }
                        views.liveWaitScreenLayout.setVisibility(VISIBLE);
                    }
                }
                break;
            case 2: // AGE
                // Age restriction locks the overlay into a notice: buttons, seek bar and times are
                // removed, and the adult flag makes onTouch ignore touches.
                adult = true;
                views.controlViewNextImage.setVisibility(GONE);
                views.controlViewRelative.setVisibility(VISIBLE);
                views.controlViewDownImage.setVisibility(GONE);
                views.controlViewMoreImage.setVisibility(GONE);
                views.controlViewPlayPauseImage.setVisibility(GONE);
                views.controlViewNowTimeText.setVisibility(GONE);
                views.controlViewSeeker.setVisibility(GONE);
                views.controlViewMaxTimeText.setVisibility(GONE);
                views.controlViewFullscreen.setVisibility(GONE);
                views.controlViewOnlyOverText.setVisibility(VISIBLE);
                break;
            case 3: // MY VIDEO
                // Inverted: a false flag marks the video as the viewer's own.
                myVideo = !isBoolean;
                break;
            case 4: // SENT PLAY
                // Case 4 gives the paused look (play icon, overlay kept) and case 5 the playing
                // look (pause icon, hide scheduled), the same pairs onClick uses.
                SetPlayPauseIcon(0);
                controlViewHideHandler.removeCallbacksAndMessages(null);
                break;
            case 5: // SENT PAUSE
                SetPlayPauseIcon(1);
                controlViewHideHandler.postDelayed(controlViewHideRunnable, controlViewHideDelay);
                break;
            case 6: // VIDEOPLAYER CHANGE PLAY,PAUSE
                videoDoubleTap = false;
                break;
            case 7: // FEATURED VIDEO
                FeaturedVideo();
                break;
            case 8: // VIDEOFRAGMENT EXOPLAY
                // true shows the play icon, false the pause icon.
                if (isBoolean) {
                    SetPlayPauseIcon(0);
                } else {
                    SetPlayPauseIcon(1);
                }
                break;
            case 10: // LIVE
                // Live mode removes the next button, seek bar and time texts; setTimeText then
                // writes the live label.
                views.controlViewNextImage.setVisibility(GONE);
                views.controlViewSeeker.setVisibility(GONE);
                views.controlViewMaxTimeText.setVisibility(GONE);
                views.controlViewNowTimeText.setVisibility(GONE);
                setTimeText(false);
                views.nowStreamingLayout.setVisibility(VISIBLE);
                break;
            case 15: // SELECT_QUALITY
                selectQuality = isBoolean;
                // A quality change closes the quality sheet if one was ever opened.
                if (dialogBottomSheetQuality != null) dialogBottomSheetQuality.cancel();
                break;
            case 16: // DURING_QUALITY
                selectQuality = false;
                selectedQuality = "";
                break;
            case 17: // LANDSCAPE
                SetFullScreenIcon(isBoolean);
                break;
            case 18: // FINISHED_VIDEO
                // Same resets as the start of NewVideo, without loading anything.
                videoEnd = false;
                nowInfoHandler.removeCallbacksAndMessages(null);
                doubleRelativeHandler.removeCallbacksAndMessages(null);
                circularProgressHandler.removeCallbacksAndMessages(null);
                controlViewHideHandler.post(controlViewHideRunnable);
                autoCount = false;
                views.controlViewSeeker.setProgress(0);
                setTimeText(true);
                break;
            case 19: // CANCEL_AUTO_PLAYBACK
                // Cancels the end countdown, sends event 21 with "false" and clears videoEnd, so
                // the play button then pauses or resumes instead of replaying.
                VideoFragment.videoFragmentListener.ListenerVideoFragment(21, "false", "", "");
                videoEnd = false;
                disableAutoCount();
                break;
            case 20: // RELEASE
                // Clearing firstSubtitle lets the next user activation try the app-language match
                // again.
                firstSubtitle = false;
                subtitleVisible = false;
                selectedSubtitle = getString(R.string.not_used);
                SetSubtitle(false, false);
                break;
            case 21: // LIVE_SOCKET_READY
                livePlay = isBoolean;
                // The wait screen follows the socket state.
                if (isBoolean) {
                    views.liveWaitScreenLayout.setVisibility(VISIBLE);
                } else {
                    views.liveWaitScreenLayout.setVisibility(GONE);
                }
                break;
            // The changes run through runOnUiThread on the context cast to Activity, so this case
            // needs the view to have been created with an Activity context.
            case 22:// LIVE_END_BROADCASTING
                ((Activity) mContext).runOnUiThread(() -> {
                    livePlay = false;
                    views.liveWaitScreenLayout.setVisibility(VISIBLE);
                    views.liveWaitText.setText(getString(R.string.live_end));
                });
                break;
        }
    }


    /**
     * Caches the texts and writes the viewer count into both the top and bottom counters.
     */
    @Override
    public void liveDataSet(boolean pip, String title, String channelName, String count) {
        liveTitleText = title;
        liveChannelNameText = channelName;
        liveCount = count;

        views.liveTitle.setText(title);
        views.liveChannelName.setText(channelName);
        views.liveViewerCount.setText(count);
        views.liveViewerCountBottom.setText(count);
    }

    /**
     * key 0 shows or hides the live control layout with its bottom counter and badge, 1 resets
     * isChatVisible and shows the chat button, 2 hides the streaming count, shows chat, applies
     * the visibility to the detail views and sets the portrait fullscreen icon, and 3 sets the
     * play/pause icon. Other keys do nothing.
     */
    @Override
    public void liveControllerUI(int key, boolean boo) {
        int on = boo ? VISIBLE : GONE;
        switch (key) {
            case 0:
                views.controlViewLiveLayout.setVisibility(on);
                views.liveViewerCountBottom.setVisibility(on);
                views.nowStreamingLayout.setVisibility(on);
                break;
            case 1:
                isChatVisible = false;
                views.controlLiveViewChat.setVisibility(VISIBLE);
                break;
            case 2:
                views.streamingCountLayout.setVisibility(GONE);
                views.controlLiveViewChat.setVisibility(VISIBLE);
                liveControllerUIView(on);
                SetFullScreenIcon(false);
                break;
            case 3:
                setLivePlayPauseImage(boo);
                break;

        }
    }


    /**
     * Fills the next title that READY could not, once; featuredVideo is cleared before the lookup.
     */
    private void FeaturedVideo() {
        if (featuredVideo) {
            featuredVideo = false;
            if (VideoFragment.playlistId != null) {
                views.controlViewTitleText.setText(Html.fromHtml(CM.get().activity.getString(R.string.video_next_title, VideoFragment.playlistData.get(ContentIdIndex() + 1).title)));
            } else {
                views.controlViewTitleText.setText(Html.fromHtml(CM.get().activity.getString(R.string.video_next_title, VideoFragment.featuredVideoData.get(0).title)));
                views.controlViewNicknameText.setText(VideoFragment.featuredVideoData.get(0).channelName);
            }
        }
    }

    /**
     * 0 shows the play icon, 1 pause and 2 restart; other values leave the icon unchanged.
     */
    public void SetPlayPauseIcon(int status) {
        switch (status) {
            case 0:
                views.controlViewPlayPauseImage.setImageResource(R.drawable.video_play_icon_svg);
                break;
            case 1:
                views.controlViewPlayPauseImage.setImageResource(R.drawable.video_pause_icon_svg);
                break;
            case 2:
                views.controlViewPlayPauseImage.setImageResource(R.drawable.video_restart_icon_svg);
                break;
        }
    }

    private void setLivePlayPauseImage(boolean isPlayPause) {
        if (isPlayPause) {
            views.livePlayPauseImage.setImageResource(R.drawable.video_pause_icon_svg);
        } else {
            views.livePlayPauseImage.setImageResource(R.drawable.video_play_icon_svg);
        }
    }

    /**
     * Previous shows for any item but the first. Next is hidden for live streams, for the last
     * item and for single-item lists, shown otherwise, but during the countdown or an ad its
     * visibility is left as it was.
     */
    private void SetBeforeNextButton() {
        if (contentSize() > 1 && ContentIdIndex() != 0) {
            views.controlViewPreviousImage.setVisibility(VISIBLE);
        } else {
            views.controlViewPreviousImage.setVisibility(GONE);
        }
        if (contentSize() > 1 && ContentIdIndex() != contentSize() - 1) {
            if (VideoFragment.liveStreaming) views.controlViewNextImage.setVisibility(GONE);
            else if (!autoCount && !videoADStatus) views.controlViewNextImage.setVisibility(VISIBLE);
        } else {
            views.controlViewNextImage.setVisibility(GONE);
        }
    }

    /**
     * Uses the live or the on-demand fullscreen button depending on the stream type; landscape
     * shows the return-to-normal icon, and a live stream in landscape also shows the chat button.
     */
    private void SetFullScreenIcon(boolean isLandscape) {
        (VideoFragment.liveStreaming ? views.controlLiveViewFullscreen : views.controlViewFullscreen)
                .setImageResource(isLandscape ? R.drawable.normalscreen_icon : R.drawable.fullscreen_icon_svg);
        if (VideoFragment.liveStreaming) {
            if (isLandscape) {
                views.controlLiveViewChat.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Detaches earlier animations before a new fade: 0 for the overlay, 1 for the ad control set.
     */
    private void resetAnimation(int idx) {
        switch (idx) {
            case 0:
                views.controlViewRelative.setAnimation(null);
                break;
            case 1:
                views.controlViewDownImage.setAnimation(null);
                views.controlViewPlayPauseImage.setAnimation(null);
                views.controlViewFullscreen.setAnimation(null);
                views.controlViewSeeker.setAnimation(null);
                views.controlViewNowTimeText.setAnimation(null);
                views.controlViewMaxTimeText.setAnimation(null);
                break;
        }
    }

    /**
     * Returns the end screen to the normal controls and stops the countdown, leaving
     * circularProgress where it stopped.
     */
    private void disableAutoCount() {
        views.controlViewTitleText.setVisibility(GONE);
        views.controlViewNicknameText.setVisibility(GONE);
        views.controlViewDelayRelative.setVisibility(GONE);
        views.controlViewCancelText.setVisibility(GONE);
        views.controlViewBottomRestartImage.setVisibility(GONE);
        views.controlViewPlayPauseImage.setVisibility(VISIBLE);
        views.controlViewNowTimeText.setVisibility(VISIBLE);
        views.controlViewSeeker.setVisibility(VISIBLE);
        autoCount = false;
        circularProgressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Live streams show the live label; otherwise isStart forces 00:00 instead of reading the
     * player position.
     */
    private void setTimeText(boolean isStart) {
        String nowTime;
        if (VideoFragment.liveStreaming) {
            nowTime = getString(R.string.live);
        } else {
            if (isStart) {
                nowTime = getStringForTime(0);
            } else {
                nowTime = getStringForTime(VideoFragment.player.getCurrentPosition());
            }
        }
        views.controlViewNowTimeText.setText(nowTime);
    }

    /**
     * Current subtitle state, flipped by the subtitle button and the subtitle sheet and cleared by
     * case 20 of ListenerExoController.
     */
    boolean subtitleVisible;

    /**
     * Updates the icon and sends event 32 with "VISIBLE" or "GONE". On the first user activation
     * the label sent is the subtitle matching the app language, falling back to English for
     * non-English apps; later activations send an empty label. With no fragment listener only the
     * icon changes.
     */
    private void SetSubtitle(boolean visible, boolean isUser) {
        if (visible) {
            String label = "";
            if (!firstSubtitle && isUser) {
                label = getLang(CM.get().lang);
                if (TextUtils.isEmpty(label)) {
                    if (!CM.get().lang.equals("en")) {
                        label = getLang("en");
                    }
                }
            }
            firstSubtitle = true;
            views.controlViewSubtitleImage.setImageResource(R.drawable.subtitles_on_24);
            if (VideoFragment.videoFragmentListener == null) return;
            VideoFragment.videoFragmentListener.ListenerVideoFragment(32, "VISIBLE", label, "");
        } else {
            views.controlViewSubtitleImage.setImageResource(R.drawable.subtitles_off_24);
            if (VideoFragment.videoFragmentListener == null) return;
            VideoFragment.videoFragmentListener.ListenerVideoFragment(32, "GONE", "", "");
        }
    }

    /**
     * Converts each entry from index 1 on, skipping the not-used label, to its abbreviation, using
     * the Korean table when the app language is ko, and returns the first that equals codeLang.
     * With no match it returns an empty string, which SetSubtitle treats as a miss.
     */
    String getLang(String codeLang) {
        String result;
        for (int i = 1; i < subLanguage.size(); i++) {
            if (CM.get().lang.equals("ko")) {
                result = CommonStatic.AbbreviationKrLanguage(subLanguage.get(i));
            } else {
                result = CommonStatic.AbbreviationLanguage(subLanguage.get(i));
            }
            if (codeLang.equals(result)) {
                return result;
            }
        }
        return "";
    }


    /**
     * Receives text data from other components by type number; numbers without a case are ignored.
     */
    @Override
    public void ListenerExoControllerData(int types, String content, String pos) {
        switch (types) {
            case 0:
                views.exoUpInfo.setText(content);
                views.exoDownInfo.setText(pos);
                break;
            case 1:
                // The literal text null is shown as two quote characters instead.
                if (content.equals("null")) {
                    content = "\"\"";
                }
                views.exoStorageInfo.setText(content);
                break;
            case 2:
                // Automatic showing or hiding of the info panel applies only after the user opened
                // it from the menu.
                if (networkInfoOpen) {
                    if (content.equals("0")) {
                        views.exoInfo.setVisibility(GONE);
                    } else if (content.equals("1")) {
                        views.exoInfo.setVisibility(VISIBLE);
                    }
                }
                break;
            case 3:
                // Falls through, so type 3 opens the info panel and then sets the nickname text
                // like type 4.
                networkInfoOpen = true;
                views.exoInfo.setVisibility(VISIBLE);
                // falls through
            case 4:
                views.controlViewNicknameText.setText(content);
                break;
            case 5:
                // Strips spaces and brackets before splitting on commas, then puts the not-used
                // label in front: "[en, ko]" becomes not-used, en, ko. An empty or "[]" input
                // still yields one empty entry, since splitting an empty string returns one
                // element.
                subLanguage.clear();
                content = content.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                String[] languages = content.split(",");
                subLanguage.addAll(Arrays.asList(languages));
                subLanguage.add(0, getString(R.string.not_used));
                if (subLanguage.size() < 2) {
                    views.controlViewSubtitleImage.setVisibility(GONE);
                } else {
                    views.controlViewSubtitleImage.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Handles IMA ad lifecycle events; several types are only logged.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case AD_BUFFERING:
                Log.e(TAG, "광고 버퍼링");
                break;
            case STARTED:
                Log.e(TAG, "광고 재생");
                // On STARTED the player's duration belongs to the ad, so the seek bar range and
                // max time show the ad's length, and the refresh loop starts.
                SetPlayPauseIcon(1);
                views.controlViewMaxTimeText.setText(getStringForTime(VideoFragment.player.getDuration()));
                views.controlViewSeeker.setMax((int) VideoFragment.player.getDuration());
                nowInfoHandler.postDelayed(nowInfoRunnable, 700);
                if (VideoFragment.isActionPlay()) {
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "pause", "", "");
                }
                VideoFragment.setPlayAD(true);
                break;
            case COMPLETED:
                Log.e(TAG, "광고 재생 완료");
                MainActivity.setPlayAdCount(false);
                break;
            case FIRST_QUARTILE:
                Log.e(TAG, "광고 플레이 헤드가 1사 분위 넘으면");
                break;
            case MIDPOINT:
                Log.e(TAG, "광고 플레이 헤드가 중간지점을 지나면");
                break;
            case THIRD_QUARTILE:
                Log.e(TAG, "광고 플레이 헤드가 3분위를 넘으면");
                break;
            case LOADED:
                Log.e(TAG, "광고 로드");
                // LOADED switches the overlay into ad mode: videoADStatus blocks hiding, double
                // taps and milestones, the seek bar loses its thumb and split track, navigation
                // buttons go, skip and more appear, and the skip countdown starts from the ad's
                // offset.
                adPlay = true;
                videoADStatus = true;
                adId = adEvent.getAd().getAdId();
                skipUrl = VideoFragment.getSkipMap().get(adId);
                clickUrl = VideoFragment.getClickMap().get(adId);
                fullUrl = VideoFragment.getFullMap().get(adId);
                exitFullUrl = VideoFragment.getExitFullMap().get(adId);

                if (views.controlViewSeeker.getSplitTrack()) views.controlViewSeeker.setSplitTrack(false);
                if (views.controlViewSeeker.getThumb().mutate().getAlpha() != 0) views.controlViewSeeker.getThumb().mutate().setAlpha(0);

                skipADCount = adEvent.getAd().getSkipTimeOffset();
                views.controlViewRelative.setBackgroundColor(getColor(R.color.draroliaControllerNonBlack));
                views.controlViewRelative.setBackground(null);
                views.controlViewMoreImage.setVisibility(GONE);
                views.controlViewNextImage.setVisibility(GONE);
                views.controlViewPreviousImage.setVisibility(GONE);
                views.controlViewRelative.setVisibility(VISIBLE);
                views.controlViewAdMore.setVisibility(VISIBLE);
                views.controlViewAdSkipLayout.setVisibility(VISIBLE);
                setAdLayout();
                skipADTextHandler.post(skipAdTextRunnable);
                VideoFragment.videoFragmentListener.ListenerVideoFragment(23, "GONE", "", "");
                break;
            case CLICKED:
                Log.e(TAG, "광고 클릭");
                break;
            case SKIPPABLE_STATE_CHANGED:
                Log.e(TAG, "광고 건너 뛸 수 있는 상태를 변경");
                break;
            case SKIPPED:
                Log.e(TAG, "광고 건너 뛰면");
                CommonStatic.ResetAutoPlay();
                break;
            case RESUMED:
                Log.e(TAG, "광고 재개");
                // Resuming restarts the refresh loop and the skip countdown, and reschedules the
                // ad-control hide 1500 ms later.
                SetPlayPauseIcon(1);
                adViewHideHandler.removeCallbacksAndMessages(null);
                adPlay = true;
                views.controlViewMaxTimeText.setText(getStringForTime(VideoFragment.player.getDuration()));
                views.controlViewSeeker.setMax((int) VideoFragment.player.getDuration());
                nowInfoHandler.postDelayed(nowInfoRunnable, 700);
                skipADTextHandler.post(skipAdTextRunnable);
                adViewHideHandler.postDelayed(adViewHideRunnable, controlViewHideDelay);
                break;
            case PAUSED:
                Log.e(TAG, "광고 일시 중지");
                // Clearing adPlay makes the next skip tick stop without rescheduling.
                adPlay = false;
                SetPlayPauseIcon(0);
                break;
            case CONTENT_RESUME_REQUESTED:
                Log.e(TAG, "콘텐츠 재개");
                // Content resuming undoes ad mode. Play is reported now only if the player is
                // already playing; otherwise adAfterLoad defers the report to onIsLoadingChanged.
                // Duration and quarter are read again because they now belong to the content.
                SetPlayPauseIcon(1);
                adViewHideHandler.removeCallbacksAndMessages(null);

                if (!views.controlViewSeeker.getSplitTrack()) views.controlViewSeeker.setSplitTrack(true);

                adAfterLoad = false;
                if (!VideoFragment.isActionPlay() && VideoFragment.player.isPlaying()) {
                    adAfterLoad = false;
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "play", "AD", "");
                } else {
                    adAfterLoad = true;
                }
                if (views.controlViewSeeker.getThumb().mutate().getAlpha() != 255) views.controlViewSeeker.getThumb().mutate().setAlpha(255);

                videoADStatus = false;
                VideoFragment.setPlayAD(false);
                VideoFragment.player.setPlayWhenReady(true);

                views.controlViewRelative.setBackgroundColor(getColor(R.color.draroliaControllerBlack));
                views.controlViewRelative.setVisibility(GONE);
                views.controlViewDownImage.setVisibility(VISIBLE);
                views.controlViewMoreImage.setVisibility(VISIBLE);
                views.controlViewPlayPauseImage.setVisibility(VISIBLE);
                views.controlViewFullscreen.setVisibility(VISIBLE);
                views.controlViewSeeker.setVisibility(VISIBLE);
                views.controlViewNowTimeText.setVisibility(VISIBLE);
                views.controlViewMaxTimeText.setVisibility(VISIBLE);
                views.controlViewAdMore.setVisibility(GONE);
                views.controlViewAdSkipLayout.setVisibility(GONE);

                views.controlViewMaxTimeText.setText(getStringForTime(VideoFragment.player.getDuration()));
                views.controlViewSeeker.setMax((int) VideoFragment.player.getDuration());
                quarter = VideoFragment.player.getDuration() / 100;
                nowInfoHandler.postDelayed(nowInfoRunnable, 700);
                break;
            case CONTENT_PAUSE_REQUESTED:
                Log.e(TAG, "콘텐츠 일시 중지");
                // Content pausing for an ad reports a pause only when VideoFragment marks playback
                // active.
                if (VideoFragment.isActionPlay()) {
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "pause", "", "");
                }
                break;
            case ALL_ADS_COMPLETED:
                Log.e(TAG, "모든 광고 종료");
                break;
            case TAPPED:
                Log.e(TAG, "광고 클릭 연결이 아닌 부분 클릭");
                break;
            case ICON_TAPPED:
                Log.e(TAG, "사용자가 광고 아이콘을 탭");
                break;
        }
    }

    /**
     * Returns the id of the last ad that reached LOADED, or null before any.
     */
    public String getCurAdId() {
        return adId;
    }

    /**
     * Builds copies of each text cue padded with one space on each side, keeping alignment, line,
     * anchors, position and size; cues without text stay as they are. The copies go into a new
     * list, so the group's own list is not changed.
     */
    @Override
    public void onCues(CueGroup cueGroup) {
        List<Cue> cues = new ArrayList<>(cueGroup.cues);
        for (int i = 0; i < cues.size(); i++) {
            if (cues.get(i).text == null) continue;
            String text = cues.get(i).text + "";
            cues.set(i, new Cue.Builder().setText(" " + text + " ").setTextAlignment(cues.get(i).textAlignment).setLine(cues.get(i).line, cues.get(i).lineType).setLineAnchor(cues.get(i).lineAnchor).setPosition(cues.get(i).position).setPositionAnchor(cues.get(i).positionAnchor).setSize(cues.get(i).size).build());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Age-restricted content returns false so the touch is not consumed and no gesture is
        // detected; otherwise every touch goes to the detector and is consumed.
        if (adult) {
            return false;
        }
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    /**
     * Actions the controller hands to its host: orientation change, PiP, ad taps and errors.
     */
    public interface OnClickListener {
        void doLandscape();

        void doPip();

        void onAdsEvent(AdsEvent adsEvent);

        void doError(VError type);

        void onPlay();

    }
}

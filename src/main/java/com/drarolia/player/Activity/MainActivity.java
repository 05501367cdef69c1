/*
 * Runs the app's home screen. It loads the paged home feed or the live list into one recycler,
 * builds the category chips, switches bottom-navigation tabs by adding and popping fragments, and
 * drives a chunked video upload that ends in content registration. onCreate wires the views and
 * publishes this instance through the static mainProcessListener and mainVideoListener, so other
 * screens can call ListenerMainProcess and ListenerMainVideo with a mode number. It then starts
 * the account refresh, feed, category and event requests. The fields start, loadSize, isLive,
 * selectedCategory and filterCategoryText are shared by the scroll listener, the category handlers
 * and the two list loaders, and refreshRecycler resets them before a fresh first page. The upload
 * runs through UploadVideoClick, onActivityResult, CheckVideo, UploadVideo, UploadConvert and
 * repeated Upload calls, then ContentRegister once VideoUploadActivity returns.
 */
package com.drarolia.player.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.drarolia.player.Adapter.RecyclerLiveListAdapter;
import com.drarolia.player.Adapter.RecyclerMainAdapter;
import com.drarolia.player.Adapter.RecyclerSubscribeChannelAdapter;
import com.drarolia.player.Dialog.BottomSheetEventFragment;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetUploadManager;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Dialog.DialogDefaultOne2;
import com.drarolia.player.Dialog.DialogUploadConfirm;
import com.drarolia.player.DiffCallback.DiffCallbackChannelModel;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.DiffCallback.DiffCallbackLiveModel;
import com.drarolia.player.Fragment.AbusingFragment;
import com.drarolia.player.Fragment.ChannelListFragment;
import com.drarolia.player.Fragment.MainLibraryFragment;
import com.drarolia.player.Fragment.MainPopularFragment;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.Fragment.MainSubscriptionsFragment;
import com.drarolia.player.Fragment.NotificationsFragment;
import com.drarolia.player.Fragment.PlaylistDetailsFragment;
import com.drarolia.player.Fragment.SearchFragment;
import com.drarolia.player.Listener.MainProcessListener;
import com.drarolia.player.Listener.MainVideoListener;
import com.drarolia.player.Model.AccountNickNameGetModel;
import com.drarolia.player.Model.CategoryListModel;
import com.drarolia.player.Model.ChannelListModel;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.ColdWalletModel;
import com.drarolia.player.Model.CommunityModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentPutModel;
import com.drarolia.player.Model.EventModel;
import com.drarolia.player.Model.FlixerStatusModel;
import com.drarolia.player.Model.HotWalletInfoModel;
import com.drarolia.player.Model.LiveListModel;
import com.drarolia.player.Model.LivePreInfoModel;
import com.drarolia.player.Model.LiveWallet;
import com.drarolia.player.Model.LoginModel;
import com.drarolia.player.Model.MainBannerModel;
import com.drarolia.player.Model.MainEventListModel;
import com.drarolia.player.Model.ManagedModel;
import com.drarolia.player.Model.SecurityInfoModel;
import com.drarolia.player.Model.StorageListModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.Retrofit.SocketIO;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomRecyclerView;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.common.SpeedyLinearLayoutManager;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.drarolia.player.views.shorts.ShortsPlayerActivity;
import com.drarolia.player.views.shorts.models.ShortsInfoModel;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadCasterIntent;
import com.drarolia.player.views.utils.broadcaster.BroadcasterReceiver;
import com.drarolia.player.views.video.VideoFragment;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.gun0912.tedpermission.PermissionListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BasicActivity implements MainProcessListener, MainVideoListener, View.OnClickListener {

    //Layout View
    ImageView mainTopDrarolia, mainAlarmImage, mainSearchImage, mainVideoUploadImage, mainHomeImage, mainPopularityImage, mainSubscriptionImage, mainLibraryImage, mainProfileImage;
    TextView mainTopWarningEmailClose;
    CustomTextView mainAlarmCounterText;
    FrameLayout mainSubFrame, mainVideoFrame;
    TextView mainTopText, mainTopWarningEmailText, mainHomeText, mainPopularityText, mainSubscriptionText, mainLibraryText, mainProfileText, subscriptionsViewAllText;
    LinearLayout mainTopWarningEmailLinear, mainHomeLinear, mainPopularityLinear, mainSubscriptionLinear, mainLibraryLinear, mainProfileLinear, mainBottomLinear, mainSubscriptionsLayout, mainCategoryAppbarLayout, mainCategoryLayout;
    RelativeLayout mainTopRelative;
    CoordinatorLayout.LayoutParams paramsAppbar;
    AppBarLayout mainAppbar;
    /**
     * Height in pixels of the bottom navigation bar. onCreate fills it in a posted runnable after
     * the first layout, so it reads 0 until then.
     */
    public static int mainBottomLinearHeight;
    CoordinatorLayout.Behavior behaviorAppbar;
    SwipeRefreshLayout mainSwipeRefresh;
    View mainLoading, emptyLayout;
    RecyclerView subscriptionsChannelRecycler;

    /**
     * Set in onCreate to this activity's support FragmentManager and reached through the class
     * name by onBackPressed and the tab handlers. A later MainActivity instance overwrites it.
     */
    public static FragmentManager fragmentManager;
    CustomRecyclerView mainRecycler;
    RecyclerMainAdapter recyclerMainAdapter;
    /**
     * Holds the first page of the home feed. Later pages are merged into its contents, channels
     * and users, and because RecyclerMainAdapter was built with this same object, the merges are
     * visible to the adapter.
     */
    ContentListModel contentListModel;

    /**
     * Passed as is to RecyclerMainAdapter on every first-page load. This class does not assign it,
     * so it holds whatever other code stored there, or null.
     */
    public static ArrayList<MainBannerModel> mainBannerModels;
    /**
     * Featured channels gathered from every feed page. MainRecycler appends to it and
     * refreshRecycler clears it, so a refresh does not keep channels from the previous pass.
     */
    ArrayList<ChannelModel> channelModels = new ArrayList<>();
    /**
     * Category keys indexed by chip tag. Index 0 (ALL) and, when live is possible, index 1 (LIVE)
     * hold "" placeholders, so selecting either sends an empty filter to api_home_app.
     */
    ArrayList<String> categoryList = new ArrayList<>();
    /**
     * Chip views in the order AddCategory created them, so index i here matches tag i and
     * categoryList index i.
     */
    ArrayList<TextView> categoryView = new ArrayList<>();

    /**
     * The up-to-three community posts shown on the home feed. ListenerMainVideo edits these
     * entries in place by index.
     */
    ArrayList<CommunityModel> communityModelArrayList = new ArrayList<>();

    Map<String, UserModel> users;

    /**
     * start is the offset of the next feed or live page and grows by loadSize, the size of the
     * last page received. pageSize stays 20 for both the feed and the live requests.
     */
    int start, pageSize = 20, loadSize;
    /**
     * nowSize counts the bytes read so far from the upload file. chunkMaxCount is the total number
     * of chunks, sent with every chunk request.
     */
    long nowSize, chunkMaxCount;
    /**
     * push holds the "push" intent extra, which pushMove maps to a destination. nowTab holds the
     * name of the highlighted tab, which ListenerMainProcess mode 20 checks.
     */
    String push, nowTab;
    /**
     * videoUploadState turns true once the upload dialog is shown, and mode 15 checks it.
     * isUploadState marks a chunk in flight. videoUploadCancel is read before each next chunk.
     * storage records the result of StorageCheck.
     */
    boolean subscribeExist, videoUploadState, isUploadState = false, videoUploadCancel, storage;
    /**
     * uploadManagerTab picks the dialog text and is forwarded to VideoUploadActivity. isLive
     * chooses moveLiveList over MainRecycler. While abusing is true, onBackPressed ignores the
     * back key.
     */
    boolean uploadManagerTab, liveCreator, isLive, abusing;

    /**
     * The latest chunk request. It is kept so that a cancel, ListenerMainProcess mode 15 or
     * onDestroy can stop it.
     */
    Call<ResponseBody> videoUploadCall;
    /**
     * The open stream of the file being uploaded. It is shared by all chunk calls and released
     * only through closeUploadStream.
     */
    BufferedInputStream uploadStream;
    RecyclerSubscribeChannelAdapter recyclerSubscribeChannelAdapter;

    /**
     * Static upload flag. It is set when the first chunk starts and cleared when the last chunk
     * has been read or when the server confirms a cancel with result 1.
     */
    private static boolean uploadState = false;

    /**
     * A tick counter rather than a duration: it rises by one per setTotalPlayTime(false) call.
     */
    private static int totalPlayTime = 0;

    public static boolean isUploadState() {
        return uploadState;
    }

    public static void setUploadState(boolean uploadState) {
        MainActivity.uploadState = uploadState;
    }

    // 비디오 시청시간 체크
    public static void setTotalPlayTime(boolean clear) {
        // With clear set, the counter goes back to 0; otherwise it rises by one. For example,
        // three calls with false after a reset make getTotalPlayTime return 3.
        if(clear){
            totalPlayTime = 0;
        }else {
            totalPlayTime++;
        }
    }

    // 현재 총 비디오 시청시간
    public static int getTotalPlayTime() {
        return totalPlayTime;
    }

    /**
     * Counts ads played, in the same way as totalPlayTime: one per setPlayAdCount(false) call and
     * reset by a true argument.
     */
    private static int playAdCount = 0;

    // 광고시청시에 시청한 광고 수 체크
    public static void setPlayAdCount(boolean clear) {
        // A true argument resets the count to 0. Each false call adds one, so the value equals the
        // number of calls since the last reset.
        if(clear){
            playAdCount = 0;
        }else {
            playAdCount++;
        }
    }

    // 광고 시청수
    public static int getPlayAdCount() {
        return playAdCount;
    }

    /**
     * chunkSize is 5 * 1024 * 1024 = 5,242,880 bytes per upload request. GET_VIDEO (15) and
     * VIDEO_UPLOAD (20) are the request codes that onActivityResult compares against.
     */
    int possibleCount, uploadCount, chunkSize = 5 * 1024 * 1024, GET_VIDEO = 15, VIDEO_UPLOAD = 20, uploadChunkCount;
    /**
     * filterCategoryText is the category key sent to api_home_app. It stays null until a chip is
     * selected and is "" for the ALL and LIVE chips. selectedCategory holds the selected chip tag
     * as a string.
     */
    String filterCategoryText, selectedCategory;
    /**
     * accountId is cached by setLiveInfo and read by isPossibleLive. sessionId, converterKey and
     * cancelUrl come from the convert_available response. fileName is the URL-encoded name of the
     * picked file.
     */
    String accountId, sessionId, converterKey, fileName = "", cancelUrl;
    boolean socialCheck, coinCheck, emailHide, uploadFail, firstStart, possibleLive;
    /**
     * Assigned to this instance in onCreate, so code holding only the class can send mode-numbered
     * callbacks here.
     */
    public static MainProcessListener mainProcessListener;
    public static MainVideoListener mainVideoListener;
    /**
     * Created once in onCreate and reused by every upload. UploadConvert refills its texts and
     * listeners before each show.
     */
    DialogUploadConfirm dialogUploadConfirm;
    /**
     * The confirmation shown when the user taps cancel during an upload. UploadConvert creates a
     * new one per upload, and mode 15 drops it.
     */
    DialogDefault dialogCancelConfirm;
    public Activity activity;
    /**
     * Unread counts from the social and coin alarm endpoints, and their sum as shown on the bell
     * badge.
     */
    int alarmCount, alarmRewardCount, alarmTotalCount;
    /**
     * When true, the Home tab scrolls the feed to the top. The other tabs set it to false, so the
     * first Home tap after returning from another tab does not scroll.
     */
    boolean moveTop = true;
    /**
     * Set true in onCreate and onResume and false in onStop, so it reads true while the activity
     * is started.
     */
    public static boolean runningInForeground;
    /**
     * alarmFullCount is the badge text for totals above 999. uploadChannelId is the channel the
     * current upload targets, set in UploadVideoClick.
     */
    String alarmFullCount = "999+", uploadChannelId;
    String contentId, birthDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the recreation check, so the finish-and-restart branch
        // also sets the content view once.
        setContentView(R.layout.activity_main);
        // 화면 재생성시 이동
        if (savedInstanceState != null || CM.get().pref == null) {
            // On any recreation with saved state, or when CM.get().pref is null, this activity
            // closes and opens IntroActivity. None of the views, listeners or requests below are
            // set up in that case.
            finish();
            startActivity(new Intent(MainActivity.this, IntroActivity.class));

        } else {
            mainTopDrarolia = findViewById(R.id.main_top_drarolia);
            mainTopText = findViewById(R.id.main_top_text);
            mainAlarmImage = findViewById(R.id.main_alarm_image);
            mainAlarmCounterText = findViewById(R.id.main_alarm_counter_text);
            mainVideoUploadImage = findViewById(R.id.main_video_upload_image);
            mainSearchImage = findViewById(R.id.main_search_image);
            mainTopWarningEmailLinear = findViewById(R.id.main_top_warning_email_linear);
            mainTopWarningEmailText = findViewById(R.id.main_top_warning_email_text);
            mainTopWarningEmailClose = findViewById(R.id.main_top_warning_email_close);
            mainRecycler = findViewById(R.id.main_recycler);
            mainSwipeRefresh = findViewById(R.id.main_swipe_refresh);
            mainSubFrame = findViewById(R.id.main_sub_frame);
            mainVideoFrame = findViewById(R.id.main_video_frame);
            mainTopRelative = findViewById(R.id.main_top_relative);
            mainBottomLinear = findViewById(R.id.main_bottom_linear);
            mainHomeLinear = findViewById(R.id.main_home_linear);
            mainPopularityLinear = findViewById(R.id.main_popularity_linear);
            mainSubscriptionLinear = findViewById(R.id.main_subscription_linear);
            mainLibraryLinear = findViewById(R.id.main_library_linear);
            mainHomeImage = findViewById(R.id.main_home_image);
            mainHomeText = findViewById(R.id.main_home_text);
            mainPopularityImage = findViewById(R.id.main_popularity_image);
            mainPopularityText = findViewById(R.id.main_popularity_text);
            mainSubscriptionImage = findViewById(R.id.main_subscription_image);
            mainSubscriptionText = findViewById(R.id.main_subscription_text);
            mainLibraryImage = findViewById(R.id.main_library_image);
            mainLibraryText = findViewById(R.id.main_library_text);
            mainProfileText = findViewById(R.id.main_profile_text);
            mainProfileLinear = findViewById(R.id.main_profile_linear);
            mainProfileImage = findViewById(R.id.main_profile_image);
            mainAppbar = findViewById(R.id.main_appbar);
            mainLoading = findViewById(R.id.main_loading);
            mainSubscriptionsLayout = findViewById(R.id.main_subscriptions_layout);
            subscriptionsChannelRecycler = findViewById(R.id.subscriptions_channel_recycler);
            subscriptionsViewAllText = findViewById(R.id.subscriptions_view_all_text);
            mainCategoryAppbarLayout = findViewById(R.id.main_category_appbar_layout);
            mainCategoryLayout = findViewById(R.id.main_category_layout);
            emptyLayout = findViewById(R.id.empty_layout);
            // These two texts belong to the empty layout. It is shown only by moveLiveList when
            // the LIVE category returns no items, so the first text is fixed to the live-empty
            // message and the second is hidden.
            TextView emptyText_1 = emptyLayout.findViewById(R.id.no_result_white_main_text);
            TextView emptyText_2 = emptyLayout.findViewById(R.id.no_result_white_text);

            Log.e("DraroliaLog", "MainActivity");

            CommonUtil.StatusBarColor(MainActivity.this, CommonEnum.StatusBar.White);

            // activity is referenced by callbacks and dialogs that run after onCreate returns.
            this.activity = MainActivity.this;

            // These assignments point CM.get() and the static listeners at this instance, so calls
            // from outside this class reach it until another MainActivity runs onCreate.
            CM.get().activity = this;
            CM.get().introActivity = false;
            mainProcessListener = MainActivity.this;
            mainVideoListener = MainActivity.this;
            fragmentManager = getSupportFragmentManager();
            runningInForeground = true;

            // 업로드 확인 다이얼로그
            dialogUploadConfirm = new DialogUploadConfirm(activity);

            // 화면(포그라운드/백그라운드) 활성화 상태
            getLifecycle().addObserver(new AppObserver(MainActivity.this, "MainActivity"));

            // 세로 설정
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // "0" is the tag of the ALL chip, so GetCategory highlights ALL until the user picks
            // another chip.
            selectedCategory = "0";
            // The cached params let setAppbarState detach and later reattach the app bar's scroll
            // behavior.
            paramsAppbar = (CoordinatorLayout.LayoutParams) mainAppbar.getLayoutParams();

            //Push Intent Value
            Intent intent = getIntent();
            // contentID is passed to pushMove and used only when push is "video". toastText is
            // shown as a long toast after the screen opens.
            push = intent.getStringExtra("push");
            contentId = intent.getStringExtra("contentID");
            birthDay = intent.getStringExtra("birthDay");
            String toastText = intent.getStringExtra("toastText");

            // 푸시 파라미터가 있으면 이동
            if (intent.hasExtra("push")) {
                // Runs before the account refresh and feed requests start, so destination
                // fragments or activities open right after the home screen is created.
                pushMove(contentId);
            }

            // 이동 후 출력 문구
            if (intent.hasExtra("toastText")) {
                CommonUtil.CustomToast(MainActivity.this, toastText, Toast.LENGTH_LONG);
            }

            if (intent.hasExtra("moveIndex")) {
                // moveIndex 0 opens SignInActivity; other values reach ActivityMove but match no
                // case there.
                ActivityMove(intent.getIntExtra("moveIndex", 0));
            }

            // The country is refreshed only for a logged-in account. Otherwise CM.get().country
            // keeps its earlier value, which MainRecycler sends with every feed request.
            if (!TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                CM.get().country = CM.get().pref.getString("COUNTRY", "");
            }

            // The empty layout is only ever the live-empty state, so its text is set once here
            // instead of each time it is shown.
            emptyText_1.setText(activity.getString(R.string.empty_streaming_live));
            emptyText_2.setVisibility(View.GONE);

            // 로그인 정보 업데이트
            InfoRefresh();

            // 라이브 정보 업데이트
            setLiveInfo();

            // 이벤트 가능여부 체크
            CheckEvent();

            // post defers the read until after the first layout pass. Read directly in onCreate,
            // getHeight would still return 0.
            mainBottomLinear.post(() -> mainBottomLinearHeight = mainBottomLinear.getHeight());

            // Paging is checked in onScrollStateChanged, so it runs when the scroll state changes
            // (for example when a fling settles) and not on every scrolled pixel.
            mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // No layout manager exists until the first page arrives, so early scroll
                    // events are ignored.
                    if (mainRecycler.getLayoutManager() == null) {
                        return;
                    }

                    int firstVisibleItemPosition = ((LinearLayoutManager) mainRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                    // The feed prefetches once the first visible row passes start plus a quarter
                    // of the last page. For example, with start 0 and loadSize 20, startPosition
                    // is 5, so a first visible index of 6 triggers the next page and start becomes
                    // 20.
                    int startPosition = loadSize / 4;
                    // 0 일릭 무한 콜백으로 최소값 셋팅
                    if (startPosition < 1) {
                        startPosition = 1;
                    }
                    boolean LoadMore = false;

                    // 라이브 목록의 경우 5개 이상
                    if (isLive) {
                        // The live list uses a fixed margin of 5 rows past start instead of the
                        // quarter-page margin. It requires the live list to exist.
                        if (live != null && firstVisibleItemPosition > start + 5) {
                            LoadMore = true;
                        }
                        // 일반 컨텐츠 목록
                    } else {
                        // Feed paging starts only after a first page has been stored, because the
                        // threshold depends on contentListModel.
                        if (contentListModel != null && contentListModel.contents != null && firstVisibleItemPosition > start + startPosition) {
                            LoadMore = true;
                        }
                    }

                    if (LoadMore) {
                        // start moves forward before the request, so the response sees a non-zero
                        // start and appends instead of rebuilding the adapter. The refresh spinner
                        // shows a page is loading until the response hides it.
                        start = start + loadSize;
                        mainSwipeRefresh.setRefreshing(true);
                        if (isLive) {
                            moveLiveList();
                        } else {
                            MainRecycler();
                        }
                    }
                }
            });

            // 리프레쉬
            mainSwipeRefresh.setOnRefreshListener(() -> {
                // A pull-to-refresh re-reads the live flags first. This way GetCategory rebuilds
                // the chips with the current live permission, and refreshRecycler reloads from
                // offset 0.
                setLiveInfo();
                GetCategory();
                refreshRecycler();
            });

            // The listeners are registered before the first feed request, so the bar buttons work
            // while the feed is loading.
            Click();

            // Main Recycler
            MainRecycler();

            // FireBaseDeepLink reads this activity's launch intent, so a link that opened the app
            // is handled once the screen is set up.
            FireBaseDeepLink();

            CheckSamsungDex();

            GetCategory();

            GetEvent();

            // Subscribes mReceiver to MOVE_SETTING; onDestroy unregisters it.
            broadCaster.registerReceiver(this, mReceiver, BroadCasterAction.MOVE_SETTING);
        }
    }

    /**
     * 터치 크기와 입력 도구로 매크로 입력 여부를 체크
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN updates the flag, so one value holds for the whole gesture. A touch
        // size of exactly 0 or 1 sets CM.get().macroPlay, and a stylus as the first pointer clears
        // it again. The event is passed on to super in every case, so this check does not block
        // touches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            CM.get().macroPlay = ev.getSize() == 0 || ev.getSize() == 1;
            if (CM.get().macroPlay) {
                if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                    CM.get().macroPlay = false;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    // 이벤트 정보 가져오기
    void GetEvent() {
        // Fetches the event banners, keeps only the complete ones in CM.get().bannerEventList, and
        // shows BottomSheetEventFragment when the stored EVENT_BANNER time is more than a day old.
        RetrofitSender.getClient().event_list().enqueue(new RetrofitCallBack<MainEventListModel>() {
            @Override
            protected void onSuccess(Response<MainEventListModel> response) {
                if (response.body() == null) {
                    return;
                }
                MainEventListModel mainEventListModel = response.body();

                if (Integer.parseInt(mainEventListModel.result_code) == 1) {

                    // The list is cleared before it is refilled, so repeated calls do not
                    // duplicate entries. An empty body returns right after the clear and leaves
                    // the list empty.
                    CM.get().bannerEventList.clear();

                    if (mainEventListModel.body.size() == 0) {
                        return;
                    } else {
                        ArrayList<String> eventIds = new ArrayList<>();
                        ArrayList<String> eventImg = new ArrayList<>();
                        ArrayList<String> eventUrl = new ArrayList<>();

                        for (int i = 0; i < mainEventListModel.body.size(); i++) {
                            String eventId;
                            String eventImage;
                            String eventLink;
                            eventId = mainEventListModel.body.get(i).event_id;

                            // Korean (lang "ko") reads the _ko image and link. Every other
                            // language reads the _en fields.
                            if (CM.get().lang.equals("ko")) {
                                eventImage = mainEventListModel.body.get(i).image_app_ko;
                                eventLink = mainEventListModel.body.get(i).app_link_ko;
                            } else {
                                eventImage = mainEventListModel.body.get(i).image_app_en;
                                eventLink = mainEventListModel.body.get(i).app_link_en;

                            }

                            // An entry with an empty id, image or link is left out of both
                            // bannerEventList and the three arrays. This keeps the arrays
                            // index-aligned for the bottom sheet.
                            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventImage) && !TextUtils.isEmpty(eventLink)) {
                                CM.get().bannerEventList.add(mainEventListModel.body.get(i));
                                eventIds.add(eventId);
                                eventImg.add(eventImage);
                                eventUrl.add(eventLink);
                            }
                        }

                        if (eventIds.size() == 0 || eventImg.size() == 0 || eventUrl.size() == 0) {
                            return;
                        }

                        // Time in whole seconds since the epoch, cast to int to match the integer
                        // parsed from EVENT_BANNER.
                        int time = (int) (System.currentTimeMillis() / 1000);
                        // 1일이 지나지 않음(86400 = 1일)
                        if (time - (TextUtils.isEmpty(CM.get().keep.getString("EVENT_BANNER", "")) ? 0 : Integer.parseInt(CM.get().keep.getString("EVENT_BANNER", ""))) <= 86400) {
                            // The sheet is skipped while no more than 86400 seconds have passed
                            // since EVENT_BANNER. For example, a stored 1,000,000 and a current
                            // 1,050,000 differ by 50,000, so nothing shows. An empty EVENT_BANNER
                            // counts as 0, so the sheet shows. This class reads the key but does
                            // not write it.
                            return;
                        } else {

                            // The response can arrive after the activity started finishing, and
                            // showing a fragment then would fail.
                            if (!MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed()) {
                                BottomSheetEventFragment bottomSheetEventFragment = BottomSheetEventFragment.newInstance(eventImg.size(), eventIds, eventImg, eventUrl);
                                // show() throws IllegalStateException once the activity's state is
                                // saved. The catch then adds the same fragment with
                                // commitAllowingStateLoss so the sheet still appears.
                                try {
                                    bottomSheetEventFragment.show(fragmentManager, "bottomSheetEvent");
                                } catch (IllegalStateException e) {
                                    fragmentManager.beginTransaction().add(bottomSheetEventFragment, "bottomSheetEvent").commitAllowingStateLoss();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // 추천영상 카테고리 정보 요청
    void GetCategory() {
        // Rebuilds the category chips from home_category. It keeps the currently selected tag
        // highlighted when it still exists.
        RetrofitSender.getClient().home_category().enqueue(new RetrofitCallBack<CategoryListModel>() {
            @Override
            protected void onSuccess(Response<CategoryListModel> response) {
                CategoryListModel categoryListModel = response.body();

                // A null body shows the featured-video error toast and leaves the existing chips
                // as they are.
                if (categoryListModel == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_featured_video), Toast.LENGTH_LONG);
                    return;
                }

                if (categoryListModel.result_code.equals("1")) {
                    // 선택된 카테고리
                    int selectedCategoryInt = !TextUtils.isEmpty(selectedCategory) ? Integer.parseInt(selectedCategory) : 0;
                    // Live permission decides whether tag 1 is LIVE or the first server category,
                    // so every index below depends on it.
                    boolean live = isPossibleLive();

                    // 0은 무조건 ALL category
                    boolean all = selectedCategoryInt == 0 ? true : false;
                    // all과의 겹침 체크 (1은 항상 LIVE 카테고리)
                    boolean selectedLive = (live && selectedCategoryInt == 1) ? true : false;
                    // 필터가 선택이 된 상태
                    boolean selectAll = all || selectedLive || selectedCategoryInt == -1 ? false : true;
                    // mainLive 정보가 있으면 0, 1 first, second 카테고리가 추가된다. (API CategoryList와의 순서 동기화 필수)
                    int findPosition = live ? selectedCategoryInt - 2 : selectedCategoryInt - 1;

                    // Chips, keys and views are rebuilt from scratch, so a refresh does not stack
                    // duplicate chips. For example, with live possible and two main categories A
                    // and B, categoryList becomes ["", "", keyA, keyB] with tags 0 to 3, and
                    // selectedCategory "2" highlights A.
                    categoryView.clear();
                    categoryList.clear();
                    mainCategoryLayout.removeAllViews();

                    // A placeholder key keeps categoryList index 0 in line with the ALL chip's tag
                    // 0.
                    categoryList.add("");
                    AddCategory(activity.getString(R.string.all), all, false, 0);

                    // The LIVE chip is added only when live is possible. It gets tag 1 and its own
                    // placeholder key.
                    if (live) {
                        categoryList.add("");
                        AddCategory("LIVE", selectedLive, true, 1);
                    }

                    for (int i = 0; i < categoryListModel.list.size(); i++) {
                        // Only entries with is_main "Y" become chips. Each chip's tag is
                        // categoryList.size() before its key is added, so tag and key index match.
                        // Only the chip whose tag equals the selected tag is highlighted, and only
                        // when selectAll is true.
                        if (categoryListModel.list.get(i).is_main.equals("Y")) {
                            String nameText = CM.get().lang.equals("ko") ? categoryListModel.list.get(i).name_ko : categoryListModel.list.get(i).name_en;
                            AddCategory(nameText, selectAll && selectedCategoryInt == categoryList.size(), false, categoryList.size());
                            categoryList.add(categoryListModel.list.get(i).key);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one chip TextView, styles it as selected, live or plain through ChangeFilter, and
     * routes its clicks to onClick.
     */
    void AddCategory(String text, boolean selectFiltering, boolean liveFiltering, int position) {
        TextView filter = new TextView(activity);
        // The view is added before its layout params are read, so the parent supplies
        // LinearLayout.LayoutParams and the cast below succeeds.
        mainCategoryLayout.addView(filter);
        // Generated ids give each runtime chip its own id.
        filter.setId(ViewCompat.generateViewId());
        filter.setText(text);
        filter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        filter.setPadding(CommonUtil.getDp(activity, 12), CommonUtil.getDp(activity, 4), CommonUtil.getDp(activity, 12), CommonUtil.getDp(activity, 4));
        // onSelectedCategory reads the selected index back from this tag.
        filter.setTag(position);

        ChangeFilter(selectFiltering, liveFiltering, filter);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filter.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = CommonUtil.getDp(activity, 8);
        filter.setLayoutParams(params);

        // Clicks go to onClick, which sends any TextView whose parent is main_category_layout to
        // onSelectedCategory.
        filter.setOnClickListener(MainActivity.this);
        categoryView.add(filter);
    }

    void CheckSamsungDex() {
        // Reads two int fields from Configuration by reflection and sets CM.get().samsungDex when
        // they are equal. Devices whose Configuration has neither field end in the catch and get
        // false.
        Configuration conf = getResources().getConfiguration();
        try {
            Class<?> confClass = conf.getClass();
            Field samsungDexMode = confClass.getField("SEM_DESKTOP_MODE_ENABLED");
            // SEM_DESKTOP_MODE_ENABLED is read as a static field, so Java reflection ignores the
            // object passed to getInt. The second field is read from the conf instance.
            int samsungDexModeEnabled = samsungDexMode.getInt(confClass);
            Field currentDexMode = confClass.getField("semDesktopModeEnabled");
            int currentDexModeEnabled = currentDexMode.getInt(conf);

            CM.get().samsungDex = samsungDexModeEnabled == currentDexModeEnabled;

        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException ignored) {
            CM.get().samsungDex = false;
        }
    }

    //로그인 정보 업데이트
    void InfoRefresh() {
        // managedList is cleared first, so a logged-out start or a failed refresh leaves it empty
        // instead of keeping the previous account's managers.
        CM.get().managedList.clear();

        String accountId = CM.get().pref.getString("ACCOUNT_ID", "");

        if (!accountId.equals("")) {
            // When CommonUtil.tokenTime(true) returns true, the method sets setToken and logs out
            // with the session-ended message instead of calling the refresh endpoint.
            if (CommonUtil.tokenTime(true)) {
                CM.get().setToken = true;
                CommonStatic.LogOut(true, CM.get().activity.getString(R.string.login_session_end));
                return;
            }

            // The refresh response goes to CommonStatic.SetToken before user_info is requested, so
            // the profile call is sent only after the refresh response has been handled.
            RetrofitSender.getClient()
                    .refresh_token(CM.get().pref.getString("REFRESH_TOKEN", ""), "android", CommonUtil.getUuid(activity))
                    .enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            CommonStatic.SetToken(response);

                            RetrofitSender.getClient().user_info().enqueue(new RetrofitCallBack<LoginModel>() {
                                @Override
                                protected void onSuccess(Response<LoginModel> response) {

                                    if (response.body() == null) {
                                        return;
                                    }

                                    LoginModel loginModel = response.body();

                                    // On result 1, the ACCESS_TOKEN and REFRESH_TOKEN values
                                    // stored now are copied into the model, so SaveLoginData
                                    // writes the refreshed pair together with the profile.
                                    if (loginModel.result_code == 1) {
                                        try {
                                            loginModel.access_token = CM.get().pref.getString("ACCESS_TOKEN", "");
                                            loginModel.refresh_token = CM.get().pref.getString("REFRESH_TOKEN", "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // The profile image is drawn from THUMBNAIL_URL and
                                        // THUMBNAIL read after SaveLoginData has run.
                                        CommonStatic.SaveLoginData(MainActivity.this.activity, loginModel, CM.get().pref.getString("ACCOUNT_TYPE", ""), false);
                                        CommonStatic.ThumbnailCircleSettingAddress(activity,
                                                CM.get().pref.getString("THUMBNAIL_URL", ""),
                                                CM.get().pref.getString("THUMBNAIL", ""),
                                                mainProfileImage);

                                        // Verified or social-login accounts never see the email
                                        // banner; others see it only if the last dismissal is over
                                        // a day old.
                                        if (loginModel.user.verified || loginModel.user.sign_with_sns) {
                                            mainTopWarningEmailLinear.setVisibility(View.GONE);
                                        } else {
                                            // time is now minus 86400 seconds. For example, a
                                            // banner closed at second t and a check at t+90000
                                            // gives t < t+3600, so it shows again. The default 0
                                            // also passes.
                                            int time = (int) (System.currentTimeMillis() / 1000) - 86400;
                                            if (CM.get().pref.getInt("WARNING_EMAIL_TIME", 0) < time && !CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                                                mainTopWarningEmailLinear.setVisibility(View.VISIBLE);
                                            } else {
                                                mainTopWarningEmailLinear.setVisibility(View.GONE);
                                            }
                                        }

                                        // When the stored WARNING_COUNT equals the new
                                        // violate_status, handle becomes true only if both are 0.
                                        // A changed status is stored and leaves handle false.
                                        // Inside the violate_status != 0 branch below, handle is
                                        // therefore false, and WARNING_CLOSE alone decides whether
                                        // the warning opens.
                                        boolean handle = false;

                                        if (CM.get().keep.getInt("WARNING_COUNT", 0) == loginModel.user.violate_status) {
                                            handle = CM.get().keep.getInt("WARNING_COUNT", 0) == 0;
                                        } else {
                                            CM.get().keepEdit.putInt("WARNING_COUNT", loginModel.user.violate_status);
                                            handle = false;
                                        }
                                        CM.get().keepEdit.apply();

                                        // Any status other than 0 and 1 sets accountStop.
                                        if (loginModel.user.violate_status != 0) {
                                            if (loginModel.user.violate_status != 1) {
                                                accountStop = true;
                                            }

                                            if (!handle) {
                                                if (!CM.get().keep.getBoolean("WARNING_CLOSE", false)) {
                                                    // WarningActivity opens 150 ms later with the status
                                                    // and the start and end dates formatted from the
                                                    // violation timestamps, unless the user has set
                                                    // WARNING_CLOSE.
                                                    new Handler().postDelayed(() -> {
                                                        Intent intent = new Intent(activity, WarningActivity.class);
                                                        intent.putExtra("status", String.valueOf(loginModel.user.violate_status));
                                                        intent.putExtra("startTime", CommonUtil.TimeMillisToDate(loginModel.user.violate_start_date, 0));
                                                        intent.putExtra("endTime", CommonUtil.TimeMillisToDate(loginModel.user.violate_expire_date, 0));
                                                        intent.putExtra("reason", loginModel.user.violate_reason);
                                                        activity.startActivity(intent);
                                                    }, 150);
                                                }
                                            }
                                        }

                                        //푸쉬토큰 셋팅
                                        setFcmToken();
                                        // These refreshes run in parallel. None waits for another,
                                        // so their callbacks can arrive in any order.
                                        getNotificationCount();
                                        getRewardNotificationCount();
                                        //코인 잔고 요청
                                        getCoin();
                                        getFLEX();
                                        getColdWallet();
                                        getSecurity();
                                        StorageCheck();
                                        GetManagedList();
                                        // The live flags are read again after SaveLoginData, so
                                        // isPossibleLive reflects this session's account.
                                        setLiveInfo();
                                    } else {
                                        // Result codes -200 and -202 keep the session without a
                                        // toast. Any other failure shows the server message and
                                        // logs out.
                                        if (loginModel.result_code != -200 && loginModel.result_code != -202) {
                                            CommonUtil.CustomToast(activity, loginModel.error_message, Toast.LENGTH_SHORT);
                                            CommonStatic.LogOut(false, "");
                                        }
                                    }
                                }
                            });
                        }
                    });
        }
    }

    // 저장된 FCM 토큰 등록
    void setFcmToken() {
        // No stored FCM token means nothing to register. The registration response is not
        // examined.
        if (TextUtils.isEmpty(CM.get().keep.getString("FCM_TOKEN", ""))) {
            return;
        }
        RetrofitSender.getClient().user_uuid(CM.get().keep.getString("FCM_TOKEN", ""), "android").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
            }
        });
    }

    // 코인 API 호출
    void getCoin() {
        // Of the returned wallets, only coin ids CFX and CFXT are saved, as HOT_CFX and HOT_CFXT.
        // All puts are applied once after the loop.
        RetrofitSender.getClient().wallet_info().enqueue(new RetrofitCallBack<HotWalletInfoModel>() {
            @Override
            protected void onSuccess(Response<HotWalletInfoModel> response) {
                if (response.body() == null) {
                    return;
                }
                HotWalletInfoModel hotWalletInfoModel = response.body();
                if (hotWalletInfoModel.result_code.equals("1")) {
                    for (int i = 0; i < hotWalletInfoModel.wallets.size(); i++) {
                        if (hotWalletInfoModel.wallets.get(i).coin_id.equals("CFX")) {
                            CM.get().editor.putString("HOT_CFX", hotWalletInfoModel.wallets.get(i).balance);
                        } else if (hotWalletInfoModel.wallets.get(i).coin_id.equals("CFXT")) {
                            CM.get().editor.putString("HOT_CFXT", hotWalletInfoModel.wallets.get(i).balance);
                        }
                    }
                    CM.get().editor.apply();
                }
            }
        });
    }

    // 내 FLEX 가져오기
    void getFLEX() {
        // Stores buy_quantity as FLEX and receive_quantity as RECEIVE_FLEX from the "candy" wallet
        // when the result is 1.
        RetrofitSender.getClient().live_get_wallet("candy").enqueue(new RetrofitCallBack<LiveWallet>() {
            @Override
            protected void onSuccess(Response<LiveWallet> response) {
                LiveWallet body = response.body();
                if (body == null) {
                    return;
                } else {
                    if (body.result_code.equals("1")) {
                        CM.get().editor.putString("FLEX", body.body.buy_quantity);
                        CM.get().editor.putString("RECEIVE_FLEX", body.body.receive_quantity);
                        CM.get().editor.apply();
                    }
                }
            }
        });
    }

    // 콜드월렛
    void getColdWallet() {
        RetrofitSender.getClient().get_cold_wallet().enqueue(new RetrofitCallBack<ColdWalletModel>() {
            @Override
            protected void onSuccess(Response<ColdWalletModel> response) {
                if (response.body() == null) {
                    return;
                }

                ColdWalletModel coldWalletModel = response.body();
                boolean coldWallet = false;
                boolean newWallet = false;
                // Only the first wallet is read. NEW_WALLET is true when its status is non-zero,
                // and its cfxt and klay balances go to COLD_CFXT and COLD_KLAY.
                if (coldWalletModel.result_code.equals("1")) {
                    coldWallet = coldWalletModel.wallets.size() == 0 ? false : true;
                    if (coldWallet) {
                        // 콜드지갑 상태 체크
                        newWallet = coldWalletModel.wallets.get(0).status == 0 ? false : true;
                        CM.get().editor.putString("COLD_CFXT", coldWalletModel.wallets.get(0).balance.cfxt);
                        CM.get().editor.putString("COLD_KLAY", coldWalletModel.wallets.get(0).balance.klay);
                    }
                }
                // These flags are written on every non-null response, so a non-1 result resets
                // both to false.
                CM.get().editor.putBoolean("COLD_WALLET", coldWallet);
                CM.get().editor.putBoolean("NEW_WALLET", newWallet);
                CM.get().editor.apply();
            }
        });
    }

    // Managed 정보 요청
    void GetManagedList() {
        // On result 1 the list reference is replaced with the server body. Otherwise the list
        // stays as InfoRefresh left it, which is empty. moveContentCreate and UploadManageList
        // read it.
        RetrofitSender.getClient().get_managed_list().enqueue(new RetrofitCallBack<ManagedModel>() {
            @Override
            protected void onSuccess(Response<ManagedModel> response) {
                if (response.body() == null) {
                    return;
                }
                ManagedModel managedModel = response.body();

                if (Integer.parseInt(managedModel.result_code) == 1) {
                    CM.get().managedList = managedModel.body;
                }
            }
        });
    }

    void getSecurity() {
        RetrofitSender.getClient().confirm_security_info().enqueue(new RetrofitCallBack<SecurityInfoModel>() {
            @Override
            protected void onSuccess(Response<SecurityInfoModel> response) {
                if (response.body() == null) {
                    return;
                }
                SecurityInfoModel securityInfoModel = response.body();
                // WALLET_PASSWORD is true only when the result is 1 and pin.type equals "string".
                // Every other response stores false.
                if (Integer.parseInt(securityInfoModel.result_code) == 1) {
                    CM.get().editor.putBoolean("WALLET_PASSWORD", securityInfoModel.pin.type.equals("string") ? true : false);
                } else {
                    CM.get().editor.putBoolean("WALLET_PASSWORD", false);
                }
                CM.get().editor.apply();

            }
        });
    }

    // Main Contents Recycler Setting
    void MainRecycler() {
        // Requests one feed page at offset start with the current country and category key. Offset
        // 0 rebuilds the adapter; any other offset appends to the stored model.
        RetrofitSender.getClient().api_home_app(start, pageSize, CM.get().country, filterCategoryText, "android")
                .enqueue(new RetrofitCallBack<ContentListModel>() {
                    @Override
                    protected void onSuccess(Response<ContentListModel> response) {
                        // The spinners are hidden before the body is checked, so a null or failed
                        // page does not leave loading visible.
                        mainSwipeRefresh.setRefreshing(false);
                        mainLoading.setVisibility(View.GONE);
                        mainRecycler.setVisibility(View.VISIBLE);

                        if (response.body() == null) {
                            return;
                        }
                        ContentListModel contentListModel = response.body();

                        if (contentListModel.result_code != 1) {
                            return;
                        }
                        // 추천 채널정보 리스트
                        if (contentListModel.featured_channels != null) {
                            // Featured channels from every page go into the same list the adapter
                            // holds, so later pages extend what the adapter shows.
                            channelModels.addAll(contentListModel.featured_channels);
                        }

                        // 컨텐츠에 사용된 유저 정보
                        users = contentListModel.users;
                        // loadSize becomes this page's size, which the scroll listener uses both
                        // for the next offset and for the prefetch margin.
                        loadSize = contentListModel.contents.size();

                        // The first page becomes the model the adapter is built on. A fresh
                        // SpeedyLinearLayoutManager replaces any earlier one, so the feed starts
                        // from the top.
                        if (start == 0) {
                            MainActivity.this.contentListModel = contentListModel;
                            mainRecycler.setHasFixedSize(true);
                            mainRecycler.setLayoutManager(new SpeedyLinearLayoutManager(MainActivity.this.activity, LinearLayoutManager.VERTICAL, false));

                            // 커뮤니티 정보 리스트
                            // 카테고리 필터 상태에서는 커뮤니티를 출력하지 않음.
                            communityModelArrayList.clear();
                            // Community posts appear only without a category filter and when the
                            // server sent any.
                            if (TextUtils.isEmpty(filterCategoryText) && contentListModel.community_list.size() != 0) {
                                // 커뮤니티 리스트 순서 랜덤
                                ArrayList<Integer> index = new ArrayList<>();
                                // 0~n-1 인덱스 입력
                                for (int i = 0; i < contentListModel.community_list.size(); i++) {
                                    index.add(i);
                                }
                                Collections.shuffle(index);

                                // 커뮤니티 리스트 중 최대 3개의 리스트를 홈 화면에 출력한다.
                                int picks = Math.min(index.size(), 3);

                                // For example, five posts give indices 0 to 4. After the shuffle
                                // the first min(5, 3) = 3 shuffled indices are taken, so the home
                                // feed shows three random posts.
                                for (int i = 0; i < picks; i++) {
                                    communityModelArrayList.add(contentListModel.community_list.get(index.get(i)));
                                }
                            }
                            // The adapter gets the stored model and the live lists of channels,
                            // users and community posts, so the merges in the else branch change
                            // what it renders.
                            recyclerMainAdapter =
                                    new RecyclerMainAdapter(new DiffCallbackContentModel(), MainActivity.this.activity, MainActivity.this.contentListModel,
                                            channelModels,
                                            users, mainBannerModels, communityModelArrayList);
                            mainRecycler.setAdapter(recyclerMainAdapter);
                            // With no item animator, resubmitting a grown list does not animate
                            // the rows again.
                            mainRecycler.setItemAnimator(null);

                            // A new ArrayList is passed on each submit instead of the model's own
                            // list, so the adapter receives a list instance it has not seen
                            // before.
                            recyclerMainAdapter.submitList(new ArrayList<>(MainActivity.this.contentListModel.contents));

                            mainRecycler.setVisibility(View.VISIBLE);
                        } else {
                            // Contents, channels and users from the new page are merged into the
                            // first-page model before resubmitting a copy.
                            MainActivity.this.contentListModel.contents.addAll(contentListModel.contents);
                            MainActivity.this.contentListModel.channels.putAll(contentListModel.channels);
                            MainActivity.this.contentListModel.users.putAll(contentListModel.users);

                            recyclerMainAdapter.submitList(new ArrayList<>(MainActivity.this.contentListModel.contents));
                        }

                        // 최초 1회만 확인
                        if (firstStart) {
                            return;
                        } else {
                            firstStart = true;
                        }

                        // 로그인 상태 없을때는 콘텐츠 보호 알림 메세지 안보임.
                        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                            return;
                        }

                        if (contentListModel.content_copyright_violation_count != 0) {
                            if (CM.get().keep.getString("COPYRIGHT_COUNT", "").equals(String.valueOf(contentListModel.content_copyright_violation_count))) {
                                // 컨텐츠 보호 안보기 클릭시 return
                                if (CM.get().keep.getBoolean("COPYRIGHT_CLOSE", false)) {
                                    return;
                                }
                            } else {
                                CM.get().keepEdit.putString("COPYRIGHT_COUNT", String.valueOf(contentListModel.content_copyright_violation_count));
                                CM.get().keepEdit.putBoolean("COPYRIGHT_CLOSE", false);
                                CM.get().keepEdit.apply();
                            }
                            setCopyrightWarningNotice();
                        } else {
                            CM.get().keepEdit.putString("COPYRIGHT_COUNT", String.valueOf(contentListModel.content_copyright_violation_count));
                            CM.get().keepEdit.apply();
                        }
                    }
                });
    }

    /**
     * Opens StopVideoPostActivity to show the content-protection notice.
     */
    void setCopyrightWarningNotice() {
        Intent intent = new Intent(activity, StopVideoPostActivity.class);
        activity.startActivity(intent);
    }

    boolean accountStop = false;

    // 스토리지 요청
    void StorageCheck() {
        // Sets storage from storage_list. It is false for a null body, no storages, or a single
        // storage whose status is "waiting", and true otherwise. On true, MainProfileFragment is
        // also told with code 2.
        RetrofitSender.getClient().storage_list().enqueue(new RetrofitCallBack<StorageListModel>() {
            @Override
            protected void onSuccess(Response<StorageListModel> response) {

                if (response.body() == null) {
                    storage = false;
                    return;
                }

                StorageListModel storageListModel = response.body();

                try {
                    if (storageListModel.result_code == 1) {
                        if (storageListModel.storages.size() == 0) {
                            storage = false;
                        } else if (storageListModel.storages.size() == 1 && storageListModel.storages.get(0).status.equals("waiting")) {
                            storage = false;
                        } else {
                            storage = true;

                            if (MainProfileFragment.mainProfileListener != null) {
                                MainProfileFragment.mainProfileListener.ListenerMainProfile(2);
                            }
                        }

                    } else {
                        // Result -202 is ignored, -999 is only logged, and other failures show the
                        // server's message.
                        if (storageListModel.result_code != -202) {
                            if (storageListModel.result_code == -999) {
                                Log.e("DraroliaLog", "result_code -999 " + storageListModel.error_message);
                            } else {
                                CommonUtil.CustomToast(activity, storageListModel.error_message, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    Log.e("DraroliaLog", "Storage Model JsonParseException");
                }
            }
        });

    }

    // Click Listener
    void Click() {
        // 홈 상단 로고 클릭
        mainTopDrarolia.setOnClickListener(v -> mainRecycler.smoothScrollToPosition(0));

        // Logged-out users go to SignActivity. Otherwise NotificationsFragment is added over the
        // sub frame, with the same state-loss fallback as the other commits here.
        mainAlarmImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    startActivity(new Intent(activity, SignActivity.class));
                } else {
                    mainLoading.setVisibility(View.VISIBLE);

                    try {
                        fragmentManager.beginTransaction()
                                .add(R.id.main_sub_frame, new NotificationsFragment())
                                .addToBackStack(NotificationsFragment.class.getName()).commit();
                    } catch (IllegalStateException exception) {
                        fragmentManager.beginTransaction()
                                .add(R.id.main_sub_frame, new NotificationsFragment())
                                .addToBackStack(NotificationsFragment.class.getName()).commitAllowingStateLoss();
                    }
                }
            }
        });

        mainVideoUploadImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Goes through moveContentCreate, the same path as ListenerMainProcess mode 22, so
                // both buttons apply the same channel, manager and live checks.
                moveContentCreate();
            }
        });

        // SearchFragment is pushed under its class name. onBackPressed first asks it to handle the
        // back key.
        mainSearchImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 검색 화면으로 이동
                fragmentManager.beginTransaction().add(R.id.main_sub_frame, new SearchFragment()).addToBackStack(SearchFragment.class.getName()).commit();

            }
        });

        // Opens account settings and then performs the close button's click, which records the
        // dismissal time and hides the banner.
        mainTopWarningEmailText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(activity, SettingAccountActivity.class));
                MainActivity.this.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                mainTopWarningEmailClose.performClick();
            }
        });

        // Dismissal hides the banner for this session through emailHide and for about a day
        // through WARNING_EMAIL_TIME, which InfoRefresh and the Home tab compare with now minus
        // 86400.
        mainTopWarningEmailClose.setOnClickListener(v -> {
            emailHide = true;
            int time = (int) (System.currentTimeMillis() / 1000);
            CM.get().editor.putInt("WARNING_EMAIL_TIME", time);
            CM.get().editor.apply();
            mainTopWarningEmailLinear.setVisibility(View.GONE);

        });

        // Navigation
        mainHomeLinear.setOnClickListener(v -> {
            // Home uses a plain lambda instead of OnSingleClickListener. It restores the home
            // chrome, pops fragments and, when already on Home, scrolls the feed to the top.
            mainLoading.setVisibility(View.GONE);
            mainSubscriptionsLayout.setVisibility(View.GONE);
            mainCategoryAppbarLayout.setVisibility(View.VISIBLE);

            // Mirrors InfoRefresh but reads the stored VERIFIED and SIGN_WITH_SNS flags instead of
            // a fresh profile.
            if (emailHide) {
                mainTopWarningEmailLinear.setVisibility(View.GONE);
            } else {
                if (CM.get().pref.getBoolean("VERIFIED", false) || CM.get().pref.getBoolean("SIGN_WITH_SNS", false)) {
                    mainTopWarningEmailLinear.setVisibility(View.GONE);
                } else {
                    int time = (int) (System.currentTimeMillis() / 1000) - 86400;
                    if (CM.get().pref.getInt("WARNING_EMAIL_TIME", 0) < time && !CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        mainTopWarningEmailLinear.setVisibility(View.VISIBLE);
                    } else {
                        mainTopWarningEmailLinear.setVisibility(View.GONE);
                    }
                }
            }
            // Calling state 0 and then 1 expands the app bar and reattaches its saved scroll
            // behavior, so the new tab starts with the bar fully shown.
            setAppbarState(0);
            setAppbarState(1);
            setNavigationActivate(navigationType.HOME);

            // 가장 하위 프래그먼트까지 제거
            List<Fragment> fragments = fragmentManager.getFragments();
            // Each attached fragment's class name is popped inclusively, which clears the back
            // stack down to the home feed. Names with no back-stack entry pop nothing.
            for (int i = 0; i < fragments.size(); i++) {
                String name = fragments.get(i).getClass().getName();
                fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            // moveTop is false only after another tab was opened, so the first Home tap after that
            // leaves the scroll position alone, and later taps scroll to the top.
            if (moveTop) {
                mainRecycler.smoothScrollToPosition(0);
            }
            moveTop = true;
        });

        mainPopularityLinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The loading view stays visible until the new tab's fragment hides it, for
                // example through ListenerMainProcess mode 10.
                mainLoading.setVisibility(View.VISIBLE);
                mainTopWarningEmailLinear.setVisibility(View.GONE);
                setAppbarState(0);
                setAppbarState(1);
                // Non-tab fragments are cleared, then any earlier MainPopularFragment is popped,
                // so only one instance ends up on the stack above the tab frame.
                RemoveSubFragments();
                fragmentManager.popBackStack(MainPopularFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction()
                        .add(R.id.main_navigation_frame_appbar, new MainPopularFragment())
                        .addToBackStack(MainPopularFragment.class.getName()).commit();
                setNavigationActivate(navigationType.POPULARITY);
                moveTop = false;

                // MainProfileFragment is told with code 4 when its listener is registered.
                if (MainProfileFragment.mainProfileListener == null) {
                    return;
                } else {
                    MainProfileFragment.mainProfileListener.ListenerMainProfile(4);
                }
            }
        });

        mainSubscriptionLinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mainLoading.setVisibility(View.VISIBLE);
                mainTopWarningEmailLinear.setVisibility(View.GONE);
                setAppbarState(0);
                setAppbarState(1);

                // Subscriptions follow the same clear, pop and add sequence as Popularity, then
                // load the channel strip through mainSubscriptionRecycler.
                RemoveSubFragments();
                fragmentManager.popBackStack(MainSubscriptionsFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction()
                        .add(R.id.main_navigation_frame_appbar, new MainSubscriptionsFragment())
                        .addToBackStack(MainSubscriptionsFragment.class.getName()).commit();
                setNavigationActivate(navigationType.SUBSCRIPTION);
                // moveTop is false, so the next Home tap returns to Home without scrolling.
                moveTop = false;

                mainSubscriptionRecycler();

                if (MainProfileFragment.mainProfileListener == null) {
                    return;
                } else {
                    MainProfileFragment.mainProfileListener.ListenerMainProfile(4);
                }
            }
        });

        mainLibraryLinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                mainLoading.setVisibility(View.VISIBLE);
                mainTopWarningEmailLinear.setVisibility(View.GONE);
                setAppbarState(0);
                setAppbarState(1);
                // Library follows the same clear, pop and add sequence on the tab frame.
                RemoveSubFragments();
                fragmentManager.popBackStack(MainLibraryFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction().add(R.id.main_navigation_frame_appbar, new MainLibraryFragment()).addToBackStack(MainLibraryFragment.class.getName()).commit();
                setNavigationActivate(navigationType.LIBRARY);
                moveTop = false;

                if (MainProfileFragment.mainProfileListener == null) {
                    return;
                } else {
                    MainProfileFragment.mainProfileListener.ListenerMainProfile(4);
                }
            }
        });

        // Profile clicks go through onClick to doMoveToMyProfileTab, the same path as the
        // MOVE_SETTING broadcast.
        mainProfileLinear.setOnClickListener(this);

        subscriptionsViewAllText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // ChannelListFragment is added over the sub frame, leaving the Subscriptions tab
                // underneath on the back stack.
                fragmentManager.beginTransaction().add(R.id.main_sub_frame, new ChannelListFragment()).addToBackStack(ChannelListFragment.class.getName()).commit();
            }
        });
    }

    /**
     * Live rows loaded so far. The scroll listener needs it non-null before it pages the live
     * list.
     */
    ArrayList<LiveListModel.LiveList> live;
    RecyclerLiveListAdapter recyclerLiveAdapter;

    /**
     * Loads one live page at offset start. Offset 0 builds a new RecyclerLiveListAdapter; other
     * offsets append. Both submit a copy of the accumulated list.
     */
    void moveLiveList() {
        RetrofitSender.getClient().get_app_live_list(start, pageSize).enqueue(new RetrofitCallBack<LiveListModel>() {
            @Override
            protected void onSuccess(Response<LiveListModel> response) {
                mainSwipeRefresh.setRefreshing(false);
                mainLoading.setVisibility(View.GONE);
                // The empty layout is hidden first and shown again only if the first LIVE page has
                // no rows.
                emptyLayout.setVisibility(View.GONE);
                mainRecycler.setVisibility(View.VISIBLE);

                LiveListModel liveListModel = response.body();
                if (liveListModel == null) {
                    return;
                }

                if (liveListModel.result_code.equals("1")) {
                    // loadSize drives the next offset, so a short last page makes the next request
                    // start just past it.
                    loadSize = liveListModel.body.list.size();
                    if (start == 0) {
                        // An empty first page under the LIVE chip shows the empty layout and hides
                        // the recycler, leaving the previous adapter attached but hidden.
                        if (isPossibleLive() && selectedCategory.equals("1")) {
                            if (liveListModel.body.list.size() < 1) {
                                // Live 리스트 0 일때 예외처리
                                emptyLayout.setVisibility(View.VISIBLE);
                                mainRecycler.setVisibility(View.GONE);
                                return;
                            }
                        }

                        // The first page replaces live and the adapter, which also replaces the
                        // home feed adapter on the shared recycler.
                        live = liveListModel.body.list;
                        recyclerLiveAdapter = new RecyclerLiveListAdapter(new DiffCallbackLiveModel(), MainActivity.this.activity, liveListModel);
                        mainRecycler.setAdapter(recyclerLiveAdapter);

                    } else {
                        live.addAll(liveListModel.body.list);
                    }
                    recyclerLiveAdapter.submitList(new ArrayList<>(live));

                }
            }
        });
    }

    /**
     * State 0 saves the app bar behavior, expands the bar, removes the behavior and stops the feed
     * scroll. Any other state expands the bar and reattaches the saved behavior.
     */
    void setAppbarState(int state) {
        if (state == 0) {
            // The behavior is saved only while attached, so a second state-0 call does not replace
            // the saved behavior with null.
            if (paramsAppbar.getBehavior() != null) {
                behaviorAppbar = paramsAppbar.getBehavior();
            }

            mainAppbar.setExpanded(true, false);
            paramsAppbar.setBehavior(null);
            // stopScroll ends any fling that would otherwise keep scrolling the feed behind the
            // new tab.
            mainRecycler.stopScroll();

            // MainPopularFragment is told with code 0 whenever the app bar is pinned.
            if (MainPopularFragment.mainPopularListener != null) {
                MainPopularFragment.mainPopularListener.ListenerMainPopular(0);
            }
        } else {
            mainAppbar.setExpanded(true, false);

            if (behaviorAppbar != null) {
                paramsAppbar.setBehavior(behaviorAppbar);
            }
        }
        // requestLayout lets the behavior change take effect.
        mainAppbar.requestLayout();
    }

    void setNavigationActivate(navigationType navigation) {
        // All tabs are reset to off first, so exactly one tab is highlighted afterwards.
        navigationInitialization();

        switch (navigation) {
            case HOME:
                nowTab = "HOME";
                mainHomeImage.setImageResource(R.drawable.home_new_on);
                mainHomeText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                mainTopDrarolia.setVisibility(View.VISIBLE);
                mainTopText.setVisibility(View.GONE);
                mainSubscriptionsLayout.setVisibility(View.GONE);
                mainCategoryAppbarLayout.setVisibility(View.VISIBLE);
                break;

            case POPULARITY:
                nowTab = "POPULARITY";
                mainPopularityImage.setImageResource(R.drawable.popularity_new_on);
                mainPopularityText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                mainTopDrarolia.setVisibility(View.GONE);
                mainTopText.setVisibility(View.VISIBLE);
                mainSubscriptionsLayout.setVisibility(View.GONE);
                mainCategoryAppbarLayout.setVisibility(View.GONE);
                mainTopText.setText(R.string.popularity);
                break;

            case SUBSCRIPTION:
                nowTab = "SUBSCRIPTION";
                mainSubscriptionImage.setImageResource(R.drawable.subscription_new_on);
                mainSubscriptionText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                mainTopDrarolia.setVisibility(View.GONE);
                mainTopText.setVisibility(View.VISIBLE);
                // The subscriptions strip is shown only if the last mainSubscriptionRecycler call
                // found channels.
                if (subscribeExist) {
                    mainSubscriptionsLayout.setVisibility(View.VISIBLE);
                } else {
                    mainSubscriptionsLayout.setVisibility(View.GONE);
                }
                mainCategoryAppbarLayout.setVisibility(View.GONE);
                mainTopText.setText(R.string.subscriptions);
                break;

            case LIBRARY:
                nowTab = "LIBRARY";
                mainLibraryImage.setImageResource(R.drawable.library_new_on);
                mainLibraryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                mainTopDrarolia.setVisibility(View.GONE);
                mainTopText.setVisibility(View.VISIBLE);
                mainSubscriptionsLayout.setVisibility(View.GONE);
                mainCategoryAppbarLayout.setVisibility(View.GONE);
                mainTopText.setText(R.string.library);
                break;

            case PROFILE:
                nowTab = "PROFILE";
                mainProfileText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                mainProfileImage.setBackgroundResource(R.drawable.shape_circle_border);
                mainTopDrarolia.setVisibility(View.GONE);
                mainTopText.setVisibility(View.VISIBLE);
                mainSubscriptionsLayout.setVisibility(View.GONE);
                mainCategoryAppbarLayout.setVisibility(View.GONE);
                mainTopText.setText(R.string.profile);
                break;
        }
    }

    void navigationInitialization() {
        mainHomeImage.setImageResource(R.drawable.home_new_off);
        mainPopularityImage.setImageResource(R.drawable.popularity_new_off);
        mainSubscriptionImage.setImageResource(R.drawable.subscription_new_off);
        mainLibraryImage.setImageResource(R.drawable.library_new_off);
        // The profile tab is shown as active with a ring background rather than a different icon,
        // so clearing the background deactivates it.
        mainProfileImage.setBackground(null);
        mainHomeText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));
        mainPopularityText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));
        mainSubscriptionText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));
        mainLibraryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));
        mainProfileText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));
    }

    void mainSubscriptionRecycler() {
        // Logged-out users get no request. The strip is hidden, and after 200 ms
        // MainSubscriptionsFragment is told with code 0, giving the fragment added just before
        // time to register its listener.
        if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            mainLoading.setVisibility(View.GONE);
            mainSubscriptionsLayout.setVisibility(View.GONE);

            // 구독 화면이 그려진 이후에 콜백되어야 한다. (지연)
            new Handler().postDelayed(() -> {
                if (MainSubscriptionsFragment.subscribeChannelListener != null) {
                    MainSubscriptionsFragment.subscribeChannelListener.ListenerSubscribeChannel(0);
                }
            }, 200);
        } else {
            // Only the first 20 subscribed channels are loaded for the horizontal strip.
            RetrofitSender.getClient().channel_my_subscribe_list(0, 20).enqueue(new RetrofitCallBack<ChannelListModel>() {
                @Override
                protected void onSuccess(Response<ChannelListModel> response) {
                    ChannelListModel channelListModel = response.body();
                    if (channelListModel != null) {
                        if (channelListModel.result_code == 1) {
                            subscriptionsChannelRecycler.setHasFixedSize(true);
                            subscriptionsChannelRecycler.setLayoutManager(new LinearLayoutManager(MainActivity.this.activity, LinearLayoutManager.HORIZONTAL, false));

                            // No subscriptions hides the strip, records subscribeExist false and
                            // tells the fragment with code 2.
                            if (channelListModel.channels.size() == 0) {
                                subscribeExist = false;
                                mainSubscriptionsLayout.setVisibility(View.GONE);

                                if (MainSubscriptionsFragment.subscribeChannelListener != null) {
                                    MainSubscriptionsFragment.subscribeChannelListener.ListenerSubscribeChannel(2);
                                }
                            } else {
                                subscribeExist = true;
                                subscriptionsChannelRecycler.setVisibility(View.VISIBLE);
                                recyclerSubscribeChannelAdapter = new RecyclerSubscribeChannelAdapter(new DiffCallbackChannelModel(), MainActivity.this.activity, channelListModel);
                                subscriptionsChannelRecycler.setAdapter(recyclerSubscribeChannelAdapter);

                                recyclerSubscribeChannelAdapter.submitList(new ArrayList<>(channelListModel.channels));

                                if (MainSubscriptionsFragment.subscribeChannelListener != null) {
                                    // The first channel becomes the default only when no channel
                                    // was chosen, so a selection survives later reloads. onDestroy
                                    // clears it.
                                    if (MainSubscriptionsFragment.channelId == null) {
                                        MainSubscriptionsFragment.channelId = channelListModel.channels.get(0).channel_id;
                                    }
                                    MainSubscriptionsFragment.subscribeChannelListener.ListenerSubscribeChannel(1);
                                }
                            }
                        }
                    } else {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_data), Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    // 현재 콘텐츠 리스트 화면을 초기화
    void refreshRecycler() {
        // Resets paging to offset 0, clears the gathered featured channels and reloads whichever
        // list isLive selects, with the loading view in front.
        mainLoading.setVisibility(View.VISIBLE);
        mainRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        start = 0;
        channelModels.clear();
        if (isLive) {
            moveLiveList();
        } else {
            MainRecycler();
        }
    }

    // 콘텐츠 업로드 버튼 클릭시 체크
    void moveContentCreate() {

        // 채널 정보
        boolean haveChannel = !CM.get().pref.getString("CHANNEL_ID", "").equals("") ? true : false;
        // managed정보
        boolean haveManaged = (CM.get().managedList == null || CM.get().managedList.size() == 0) ? false : true;

        // 라이브 생성 가능 여부
        boolean liveForm = CM.get().pref.getString("IS_LIVE", "").equals("Y") ? true : false;

        // 채널이 있고 라이브 생성이 가능할때
        if (haveChannel && liveForm) {
            // With a channel and live permission, a chooser offers streaming or uploading. The
            // choice is matched by its label text.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(activity.getString(R.string.start_live_streaming));
            arrayList.add(activity.getString(R.string.start_upload_video));

            new DialogBottomSheetDefault(activity, arrayList, "", choice -> {
                // Any choice other than the upload label starts the live flow. haveChannel is
                // passed as true because this branch already required a channel.
                if (choice.equals(activity.getString(R.string.start_upload_video))) {
                    moveUpload(true, haveManaged);
                } else {
                    getPreData();
                }
            }).show();
        }
        // 라이브 정보 없을때는 정상 로직
        else {
            // Without live permission, the upload path handles the channel and manager checks
            // itself.
            moveUpload(haveChannel, haveManaged);
        }
    }

    // 라이브 정보 있는지 없는지 체크
    void getPreData() {
        // Loads the previous live settings so the thumbnail screen can be prefilled. Result -1000
        // only shows a toast.
        RetrofitSender.getClient().get_pre_live_info().enqueue(new RetrofitCallBack<LivePreInfoModel>() {
            @Override
            protected void onSuccess(Response<LivePreInfoModel> response) {
                if (response.body() == null) {
                    return;
                }
                LivePreInfoModel livePreInfoModel = response.body();
                if (livePreInfoModel.result_code.equals("-1000")) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.already_exist_streaming), Toast.LENGTH_LONG);
                } else {
                    if (livePreInfoModel.result_code.equals("1")) {
                        // No previous settings, or a non-1 result, starts the live setup empty
                        // with exist false.
                        if (livePreInfoModel.body.previous_live_info == null) {
                            moveLive("", "", "", "", "", "", "", "", "", "", false);
                        } else {
                            String title = livePreInfoModel.body.previous_live_info.title;
                            String content = livePreInfoModel.body.previous_live_info.description;
                            String test = livePreInfoModel.body.previous_live_info.is_test;
                            String donation = livePreInfoModel.body.previous_live_info.is_donation;
                            String category = livePreInfoModel.body.previous_live_info.streaming_category;
                            String chainType = livePreInfoModel.body.previous_live_info.streaming_type;
                            String countType = String.valueOf(livePreInfoModel.body.previous_live_info.streaming_limit_count);
                            String ageType = livePreInfoModel.body.previous_live_info.age_limit;
                            String thumb = livePreInfoModel.body.previous_live_info.thumb_img;
                            // The thumbnail address is thumb_bucket_url + "/thumbs/l/" +
                            // thumb_img.
                            String thumbUrl = livePreInfoModel.body.previous_live_info.thumb_bucket_url + "/thumbs/l/" + thumb;
                            String chat = livePreInfoModel.body.previous_live_info.chatting_is_open.equals("Y") ? activity.getString(R.string.use) : activity.getString(R.string.do_not_use);
                            String limitText = activity.getString(R.string.all_age);

                            // age_limit "19" and "15" map to their limit labels, and any other
                            // value keeps the all-ages label. For example, "15" yields
                            // fifteen_limit.
                            if (ageType.equals("19")) {
                                limitText = activity.getString(R.string.nineteen_limit);
                            } else if (ageType.equals("15")) {
                                limitText = activity.getString(R.string.fifteen_limit);
                            }

                            String donationValue = activity.getString(R.string.prohibition);
                            // Donation and chat arrive as "Y"/"N" and are turned into the
                            // displayed permit or prohibition, use or do-not-use labels before
                            // they are passed on.
                            if (donation.equals("Y")) {
                                donationValue = activity.getString(R.string.permit);
                            }

                            moveLive(title, content, test, donationValue, category, chainType, countType, limitText, chat, thumbUrl, true);
                        }
                    } else {
                        moveLive("", "", "", "", "", "", "", "", "", "", false);
                    }
                }
            }
        });
    }

    // 설정된 라이브 정보값이 있으면 Intent putExtra 후 라이브 이동
    void moveLive(String title, String content, String test, String donation, String category, String type, String count, String limit_age, String chat, String thumb, boolean exist) {
        // Both camera and microphone permissions must already be granted to go straight to
        // SetLiveThumbnailActivity. Otherwise PermissionActivity receives the same extras.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(activity, SetLiveThumbnailActivity.class);
            // Only the direct route sets "create". "exist" is added only when previous settings
            // were found.
            intent.putExtra("create", true);
            if (exist) {
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("test", test);
                intent.putExtra("donation", donation);
                intent.putExtra("category", category);
                intent.putExtra("type", type);
                intent.putExtra("count", count);
                intent.putExtra("age", limit_age);
                intent.putExtra("chat", chat);
                intent.putExtra("thumb", thumb);
                intent.putExtra("exist", true);
            }
            startActivity(intent);
            MainActivity.this.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        } else {
            Intent intent = new Intent(activity, PermissionActivity.class);
            if (exist) {
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("test", test);
                intent.putExtra("donation", donation);
                intent.putExtra("category", category);
                intent.putExtra("type", type);
                intent.putExtra("count", count);
                intent.putExtra("age", limit_age);
                intent.putExtra("chat", chat);
                intent.putExtra("thumb", thumb);
                intent.putExtra("exist", true);
            }
            startActivity(intent);
        }
    }

    // 매니저 정보가 있으면 업로드 채널 선택, 없으면 내 채널 업로드 또는 채널 생성 안내
    void moveUpload(boolean haveChannel, boolean haveManagedInfo) {
        // A non-empty manager list opens the channel chooser. Otherwise the user uploads to their
        // own channel or, with no channel, is sent to the create-channel guide.
        if (haveManagedInfo) {
            UploadManageList(haveChannel);
        } else {
            if (haveChannel) {
                // The own-channel upload uses CommonStatic.CheckManager with the stored GRADE as
                // uploadManagerTab.
                UploadVideoClick(CM.get().pref.getString("CHANNEL_ID", ""), CommonStatic.CheckManager(CM.get().pref.getInt("GRADE", 0)));
            } else {
                startActivity(new Intent(activity, CreateChannelGuideActivity.class));
                this.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("DraroliaLog", "getBackStackEntryCount " + fragmentManager.getBackStackEntryCount());
        // The checks run in order: the abusing screen swallows the key, then an open search or
        // video fragment may consume it, then the back stack is popped, and only an empty stack
        // falls through to the default back.
        if (abusing) {
            Log.e("Drarolia", "Abusing back button");

        } else if (getSupportFragmentManager().findFragmentById(R.id.main_sub_frame) != null
                && SearchFragment.searchBackPressListener != null
                && SearchFragment.searchBackPressListener.ListenerSearchBackPress()) {
            Log.e("Drarolia", "Abusing back button");

        } else if (getSupportFragmentManager().findFragmentById(R.id.main_video_frame) != null
                && VideoFragment.videoBackPressListener != null
                && VideoFragment.videoBackPressListener.ListenerVideoBackPress()) {
            Log.e("Drarolia", "VideoFragment back button");

        } else if (MainActivity.fragmentManager.getBackStackEntryCount() != 0) {
            // 바로 아래 fragment 가 navigation 일때는 해당 navigation 으로 setActive
            if (MainActivity.fragmentManager.getBackStackEntryCount() > 1) {
                // The entry second from the top becomes visible after the pop, so its name picks
                // the tab to highlight. For example, a stack of [MainPopularFragment,
                // SearchFragment] highlights Popularity and then pops the search.
                if (MainActivity.fragmentManager.getBackStackEntryAt(MainActivity.fragmentManager.getBackStackEntryCount() - 2).getName().equals(MainPopularFragment.class.getName())) {
                    setNavigationActivate(navigationType.POPULARITY);

                } else if (MainActivity.fragmentManager.getBackStackEntryAt(MainActivity.fragmentManager.getBackStackEntryCount() - 2).getName().equals(MainSubscriptionsFragment.class.getName())) {
                    // Returning to Subscriptions also resets the app bar, unlike the other tabs
                    // here.
                    setAppbarState(0);
                    setAppbarState(1);
                    setNavigationActivate(navigationType.SUBSCRIPTION);

                } else if (MainActivity.fragmentManager.getBackStackEntryAt(MainActivity.fragmentManager.getBackStackEntryCount() - 2).getName().equals(MainLibraryFragment.class.getName())) {
                    setNavigationActivate(navigationType.LIBRARY);

                } else if (MainActivity.fragmentManager.getBackStackEntryAt(MainActivity.fragmentManager.getBackStackEntryCount() - 2).getName().equals(MainProfileFragment.class.getName())) {
                    setNavigationActivate(navigationType.PROFILE);
                }
            } else {
                // With only one entry, the pop returns to the home feed, so Home is highlighted.
                setNavigationActivate(navigationType.HOME);
            }
            MainActivity.fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    enum navigationType {HOME, POPULARITY, SUBSCRIPTION, LIBRARY, PROFILE}

    @Override
    public void ListenerMainProcess(int mode, String first, String second) {
        // mode selects the action and first and second carry its string arguments. Modes with no
        // case here, such as 14 or 21, do nothing.
        switch (mode) {
            case 1:
                // Mode 1 clears the social count and the badge without changing alarmRewardCount.
                alarmCount = 0;
                mainAlarmImage.setImageResource(R.drawable.ic_round_alarm_svg);
                mainAlarmCounterText.setVisibility(View.GONE);
                break;

            case 2:
                // Mode 2 raises the shown total by one without a server call. For example, 999
                // becomes 1000, which displays "999+".
                alarmTotalCount++;
                mainAlarmImage.setImageResource(R.drawable.ic_round_alarm_activate_svg);
                mainAlarmCounterText.setVisibility(View.VISIBLE);
                if (alarmTotalCount > 999) {
                    mainAlarmCounterText.setText(alarmFullCount);
                } else {
                    mainAlarmCounterText.setText(String.valueOf(alarmTotalCount));
                }
                break;

            case 3:
                // Mode 3 re-fetches both unread counts, which recomputes the badge through
                // alarmCountSum.
                getNotificationCount();
                getRewardNotificationCount();
                break;

            case 4:
                CommonStatic.MoveChannelManageFragment(0);
                break;
            case 5:
                CommonStatic.ThumbnailCircleSettingAddress(activity,
                        CM.get().pref.getString("THUMBNAIL_URL", ""),
                        CM.get().pref.getString("THUMBNAIL", ""),
                        mainProfileImage);

                break;

            case 6:
                // Mode 6 hides loading and closes the upload dialog, if one exists.
                mainLoading.setVisibility(View.GONE);
                if (dialogUploadConfirm != null) {
                    dialogUploadConfirm.cancel();
                }
                break;

            case 7:
                // Mode 7 opens ReportCopyrightActivity with the title and content id for request
                // code 0, which onActivityResult has no branch for.
                Intent intent = new Intent(activity, ReportCopyrightActivity.class);
                intent.putExtra("title", first);
                intent.putExtra("contentId", second);
                startActivityForResult(intent, 0);
                break;
            case 8:
                // Mode 8 restarts the convert step for path first with play time second. Mode 1
                // skips the grade-specific dialog text, so the text set before stays.
                UploadConvert(first, Integer.parseInt(second), 1);
                break;

            case 9:
                // Mode 9 opens Popularity like the tab click but without clearing other fragments
                // first.
                setAppbarState(0);
                setAppbarState(1);
                try {
                    fragmentManager.beginTransaction().add(R.id.main_navigation_frame_appbar, new MainPopularFragment())
                            .addToBackStack(MainPopularFragment.class.getName()).commit();
                } catch (IllegalStateException exception) {
                    fragmentManager.beginTransaction().add(R.id.main_navigation_frame_appbar, new MainPopularFragment())
                            .addToBackStack(MainPopularFragment.class.getName()).commitAllowingStateLoss();
                }

                setNavigationActivate(navigationType.POPULARITY);
                moveTop = false;
                break;

            case 10:
                // Mode 10 shows the loading view only for first "VISIBLE"; any other value hides
                // it.
                if (first.equals("VISIBLE")) {
                    mainLoading.setVisibility(View.VISIBLE);
                } else {
                    mainLoading.setVisibility(View.GONE);
                }
                break;

            case 11:
                // Mode 11 does nothing when first parses as true. Otherwise it loads the flixer
                // status and opens FlixerRecruitActivity.
                if (Boolean.parseBoolean(first)) {
                    return;
                }

                RetrofitSender.getClient().flixer_status().enqueue(new RetrofitCallBack<FlixerStatusModel>() {
                    @Override
                    protected void onSuccess(Response<FlixerStatusModel> response) {

                        if (response.body() == null) {
                            return;
                        }

                        FlixerStatusModel flixerStatusModel = response.body();

                        int status = -1;
                        String reason = "";

                        // Result "1" forwards the body's status and reject reason (or -1 when the
                        // body is null). "-200" maps to -1, "-314" and "-315" pass through as is,
                        // and other codes only show the code in a toast.
                        switch (flixerStatusModel.result_code) {
                            case "1":
                                if (flixerStatusModel.body != null) {
                                    status = flixerStatusModel.body.status;
                                    reason = flixerStatusModel.body.reject_reason;
                                }
                                moveFlixer(status, reason);
                                break;
                            case "-200":
                                moveFlixer(-1, "");
                                break;
                            case "-314":
                                moveFlixer(-314, "");
                                break;
                            case "-315":
                                moveFlixer(-315, "");
                                break;
                            default:
                                CommonUtil.CustomToast(CM.get().activity, flixerStatusModel.result_code, Toast.LENGTH_LONG);
                                break;
                        }
                    }
                });
                break;

            case 12:
                // Mode 12 sets abusing so the back key is ignored, returns to portrait if the
                // video was landscape, and adds AbusingFragment over the video frame.
                abusing = true;
                if (VideoFragment.screenHorizontal) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                try {
                    fragmentManager.beginTransaction().add(R.id.main_video_frame, AbusingFragment.newInstance(first, second))
                            .addToBackStack(AbusingFragment.class.getName()).commit();
                } catch (IllegalStateException e) {
                    fragmentManager.beginTransaction().add(R.id.main_video_frame, AbusingFragment.newInstance(first, second))
                            .addToBackStack(AbusingFragment.class.getName()).commitAllowingStateLoss();
                }

                break;

            case 13:
                // Mode 13 clears abusing so the back key works again.
                abusing = false;
                break;
            case 15:
                // Mode 15 cancels an active upload: it notifies the server, cancels the chunk in
                // flight and drops the cancel dialog. It does nothing before an upload dialog was
                // shown.
                if (videoUploadState) {
                    UploadCancel();
                    if (videoUploadCall != null) {
                        videoUploadCall.cancel();
                        videoUploadCall = null;
                    }
                    if (dialogCancelConfirm != null) {
                        dialogCancelConfirm.cancel();
                        dialogCancelConfirm = null;
                    }
                }
                break;

            case 16:
                // Mode 16 checks a storage email link with first as email and second as token.
                StorageEmailCheck(first, second);
                break;

            case 17:
                // Mode 17 sets or clears keep-screen-on from the boolean text in first.
                setFlagScreen(Boolean.parseBoolean(first));
                break;

            case 18:
                // Mode 18 zeroes one of the two counts by type and recomputes the badge from both.
                if (first.equals("social")) {
                    alarmCount = 0;
                } else if (first.equals("reward")) {
                    alarmRewardCount = 0;
                }
                alarmCountSum();
                break;

            case 19:
                mainSubscriptionRecycler();
                break;

            case 20:
                // Mode 20 shows the subscriptions strip only while the Subscriptions tab is
                // active.
                if (!TextUtils.isEmpty(nowTab)) {
                    if (nowTab.equals("SUBSCRIPTION")) {
                        mainSubscriptionsLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 22:
                moveContentCreate();
                break;

            case 23:
                Intent reportIntent = new Intent(activity, SettingContactUsActivity.class);
                reportIntent.putExtra("report", true);
                reportIntent.putExtra("contentId", second);
                startActivity(reportIntent);
                break;

            case 24:
                // Mode 24 reloads the current list from offset 0.
                refreshRecycler();
                break;


        }
    }

    @Override
    public void ListenerLive(int mode, String data) {
        // Both arguments are ignored. The live list reloads at the current start, so a non-zero
        // start appends a page instead of replacing the list.
        moveLiveList();
    }

    @Override
    public void listenerSetCategory(int index, int value) {
        // Does nothing without live permission. value is a chip tag, so 1 selects LIVE and
        // switches isLive on.
        if (!isPossibleLive()) {
            return;
        }
        selectedCategory = String.valueOf(value);
        filterCategoryText = categoryList.get(Integer.parseInt(selectedCategory));
        isLive = Integer.parseInt(selectedCategory) == 1 ? true : false;

        for (int i = 0; i < categoryView.size(); i++) {
            // Every chip is reset first, with tag 1 in the live style, then the chosen chip is
            // marked selected.
            ChangeFilter(false, i == 1 ? true : false, categoryView.get(i));
        }

        ChangeFilter(true, false, categoryView.get(value));
        refreshRecycler();
    }


    @Override
    public void ListenerMainVideo(int mode, int position, int positionCommunity, int likeCount, int unLikeCount, int action) {
        // positionCommunity indexes communityModelArrayList and position is the adapter row to
        // redraw. Mode 0 sets both counts and the user's vote, 1 adds a comment, 2 sets the vote
        // only, and 3 removes a comment.
        switch (mode) {
            case 0:
                communityModelArrayList.get(positionCommunity).like_count = likeCount;
                communityModelArrayList.get(positionCommunity).unlike_count = unLikeCount;
                communityModelArrayList.get(positionCommunity).like_me = action;
                recyclerMainAdapter.notifyItemChanged(position);
                break;
            case 1:
                communityModelArrayList.get(positionCommunity).comment_count++;
                recyclerMainAdapter.notifyItemChanged(position);
                break;
            case 2:
                communityModelArrayList.get(positionCommunity).like_me = action;
                recyclerMainAdapter.notifyItemChanged(position);
                break;
            case 3:
                communityModelArrayList.get(positionCommunity).comment_count--;
                recyclerMainAdapter.notifyItemChanged(position);
                break;
        }
    }

    void moveFlixer(int status, String reason) {
        // 등급 3은 상태를 3으로 처리
        if (CM.get().pref.getInt("GRADE", 0) == 3) {
            status = 3;
        }

        Intent intent = new Intent(activity, FlixerRecruitActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("reason", reason);
        startActivity(intent);
    }

    /**
     * 홈 화면 네비게이션에 해당되는 백스택 스택을 제외하고 제거한다.
     */
    void RemoveSubFragments() {
        // Pops every fragment except the four tab fragments and VideoFragment, so opening a tab
        // keeps a playing video and existing tabs in place.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            String name = fragments.get(i).getClass().getName();
            if (name.equals(MainPopularFragment.class.getName()) || name.equals(MainSubscriptionsFragment.class.getName())
                    || name.equals(MainLibraryFragment.class.getName()) || name.equals(MainProfileFragment.class.getName())
                    || name.equals(VideoFragment.class.getName())) {
                // 네비게이션 프래그먼트는 유지
            } else {
                // The pop is wrapped so an IllegalStateException is only logged.
                try {
                    fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (IllegalStateException e) {
                    Log.e("DraroliaLog", "FragmentManager popBackStack error");
                }
            }
        }
    }

    //   필터 체크
    void ChangeFilter(boolean select, boolean liveState, TextView view) {
        // Selection overrides the live style. An unselected chip is red when liveState is set, and
        // gray otherwise.
        if (select) {
            view.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
            view.setBackgroundResource(R.drawable.shape_radius20);
        } else {
            if (liveState) {
                view.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                view.setBackgroundResource(R.drawable.shape_stroke_red_radius20);
            } else {
                view.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontMiddleGray));
                view.setBackgroundResource(R.drawable.shape_stroke_videowhite_radius20);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; a cancelled picker or screen does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        // A picked video must pass CheckVideo's length, size and format limits before UploadVideo
        // starts the server checks.
        if (requestCode == GET_VIDEO) {
            if (CheckVideo(data)) {
                UploadVideo(data);
            }
        } else {
            if (requestCode == CM.get().REQUEST_VIDEO_EDIT) {
                // A finished video edit tells VideoFragment with code 2 for its current content.
                VideoFragment.videoFragmentListener.ListenerVideoFragment(2, VideoFragment.contentId, "", "");
            } else if (requestCode == VIDEO_UPLOAD) {
                // A null intent or extra becomes "", which ContentRegister sends as upload_manage
                // "N".
                String managerList = data != null ? data.getStringExtra("managerList") : "";
                if (managerList == null) {
                    managerList = "";
                }
                ContentRegister(managerList);
            } else if (requestCode == 10) {
                // Request code 10 is also used when a shorts link opens ShortsPlayerActivity, so
                // either result opens the returned channel.
                CommonStatic.MoveChannelFragment(data.getStringExtra("channel_id"));
            }
        }
    }

    void UploadVideoClick(String channelId, boolean uploadManagerTab) {
        // The manager flag is stored before asking for permission, because the picker result
        // arrives later through onActivityResult.
        this.uploadManagerTab = uploadManagerTab;
        phoneUtils.doRequestImageAndVideoPermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // When NetworkCheck returns 2 and UPLOAD_ONLY_WIFI is set, a dialog points to
                // preferences instead of opening the picker.
                if (CommonUtil.NetworkCheck(activity) == 2 && CM.get().pref.getBoolean("UPLOAD_ONLY_WIFI", false)) {
                    DialogDefault dialogDefault = new DialogDefault(activity);
                    TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);
                    firstText.setVisibility(View.GONE);
                    secondText.setText(getString(R.string.upload_only_wifi_network_settings));
                    confirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            startActivity(new Intent(activity, SettingPreferencesActivity.class));
                            dialogDefault.cancel();
                        }
                    });
                    dialogDefault.show();
                } else {
                    // The cancel flag is cleared and the target channel stored before the picker
                    // opens, so the following upload steps use this channel.
                    videoUploadCancel = false;
                    uploadChannelId = channelId;
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("vnd.android.cursor.dir/video");
                    intent.setType("video/*");
                    startActivityForResult(intent, GET_VIDEO);
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Returns true only for a readable path with a known play time within the grade's limits and
     * one of four extensions. Every rejection shows its own message.
     */
    boolean CheckVideo(Intent data) {
        String path = GetFile.getPathFromURI(activity, data.getData());
        if (TextUtils.isEmpty(path)) {
            CommonUtil.CustomToast(CM.get().activity, getString(R.string.meta_data_not_found), Toast.LENGTH_SHORT);
            return false;
        } else {
            // getPlayTime returns whole seconds or -1. For example, a 1800.9-second clip counts as
            // 1800 and passes the grade 0 limit.
            int playTime = (int) getPlayTime(data.getData());
            File file = new File(path);
            // The extension is taken from the last dot, so "clip.mp4" gives ".mp4" and a name
            // without a dot gives "", which is rejected below.
            int extensionIndex = file.getName().lastIndexOf(".");
            String fileExtension = extensionIndex >= 0 ? file.getName().substring(extensionIndex) : "";

            if (playTime == -1) {
                DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
                ((TextView) dialogDefaultOne.findViewById(R.id.dialog_default_one_text)).setText(activity.getString(R.string.video_send_email));
                dialogDefaultOne.show();
                return false;
            }

            // Grade 0 allows up to 1800 seconds and 1,500,000,000 bytes. Other grades allow up to
            // 9000 seconds (two and a half hours) and 3,000,000,000 bytes.
            if (CM.get().pref.getInt("GRADE", 0) == 0) {
                //half hour
                if (playTime > 1800 || file.length() > 1500000000) {
                    DialogDefaultOne2 dialog = new DialogDefaultOne2(activity);
                    TextView activeText = dialog.findViewById(R.id.dialog_default_one2_text);
                    TextView activeSecondText = dialog.findViewById(R.id.dialog_default_one2_second_text);
                    activeText.setText(getString(R.string.max_file_size_per_upload_half_hour));
                    activeSecondText.setText(getString(R.string.check_size_length_file));
                    dialog.show();
                    return false;
                }
            } else if (CM.get().pref.getInt("GRADE", 0) != 0) {
                if (playTime > 9000 || file.length() > 3000000000L) {
                    DialogDefaultOne2 dialog = new DialogDefaultOne2(activity);
                    TextView activeText = dialog.findViewById(R.id.dialog_default_one2_text);
                    TextView activeSecondText = dialog.findViewById(R.id.dialog_default_one2_second_text);
                    activeText.setText(getString(R.string.max_file_size_per_upload_grade1));
                    activeSecondText.setText(getString(R.string.check_size_length_file));
                    dialog.show();
                    return false;
                }
            }

            // The comparison is case-sensitive, so ".MP4" fails just as ".mov" does.
            if (!fileExtension.equals(".mp4") && !fileExtension.equals(".3gp") && !fileExtension.equals(".webm") && !fileExtension.equals(".ogg")) {
                CommonUtil.CustomToast(activity, getString(R.string.not_supported_format), Toast.LENGTH_LONG);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Prepares CM.get().contentPutModel for the picked file and asks the server whether another
     * upload is allowed today before starting the convert step.
     */
    void UploadVideo(Intent data) {
        String filePath = GetFile.getPathFromURI(activity, data.getData());
        int playtime = (int) getPlayTime(data.getData());

        // An empty CHANNEL_CATEGORY falls back to ch_entertainment before CodeCategory maps it.
        String channelCategory = TextUtils.isEmpty(CM.get().pref.getString("CHANNEL_CATEGORY", "")) ? "ch_entertainment" : CM.get().pref.getString("CHANNEL_CATEGORY", "");
        String code = CommonStatic.CodeCategory(activity, channelCategory);

        // Grade 3 and other accounts build the model with different values for the four numeric
        // string arguments. Everything else is the same.
        if (CM.get().pref.getInt("GRADE", 0) == 3) {
            CM.get().contentPutModel = new ContentPutModel(code, CM.get().pref.getString("LANGUAGE", ""), false, true, false,
                    "55", "15", "15", "15");
        } else {
            CM.get().contentPutModel = new ContentPutModel(code, CM.get().pref.getString("LANGUAGE", ""), false, true, false,
                    "50", "35", "15", "0");
        }
        CM.get().contentPutModel.playtime = String.valueOf(playtime);

        File file = new File(filePath);

        RetrofitSender.getClient().convert_upload_available_check(file.getName(), playtime, uploadChannelId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);

                    if (jsonObject.get("result_code").equals("1")) {
                        JSONObject bodyObject = new JSONObject(jsonObject.get("body").toString());

                        uploadCount = Integer.parseInt(bodyObject.get("today_uploaded_count").toString());
                        possibleCount = Integer.parseInt(bodyObject.get("today_possible_count").toString());

                        // Uploading continues only while today_uploaded_count is below
                        // today_possible_count. For example, 3 uploaded of 3 allowed shows the
                        // limit dialog instead.
                        if (uploadCount < possibleCount) {
                            UploadConvert(filePath, playtime, 0);

                        } else {
                            DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
                            TextView first = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                            TextView two = dialogDefaultOne.findViewById(R.id.dialog_default_one_two);
                            first.setText(activity.getString(R.string.today_can_not_upload));
                            two.setVisibility(View.VISIBLE);
                            dialogDefaultOne.show();
                        }
                    } else if (jsonObject.get("result_code").equals("-318")) {
                        // Result codes -318 and -319 show the pending and deleted channel toasts.
                        // Other failures show the server's message.
                        CommonUtil.CustomToast(activity, activity.getString(R.string.channel_is_pending), Toast.LENGTH_LONG);

                    } else if (jsonObject.get("result_code").equals("-319")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.channel_is_deleted), Toast.LENGTH_LONG);

                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a convert session for the file, prepares the progress and cancel dialogs, opens the
     * file stream, and starts the first chunk.
     */
    void UploadConvert(String filePath, int playTime, int mode) {
        File videoFileUrl = new File(filePath);
        try {
            // The name is URL-encoded with UTF-8. If encoding fails, fileName keeps its earlier
            // value.
            fileName = URLEncoder.encode(videoFileUrl.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RetrofitSender.getClient().convert_available(fileName, playTime, uploadChannelId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);

                    if (jsonObject.get("result_code").equals("1")) {
                        JSONObject bodyObject = new JSONObject(jsonObject.get("body").toString());

                        // The session id and converter key are kept in fields because each chunk,
                        // the resume button and UploadCancel all need them.
                        sessionId = bodyObject.get("session_id").toString();
                        converterKey = bodyObject.get("converter_key").toString();
                        String convertApi = bodyObject.get("converter_api_url_https").toString();

                        TextView uploadText = dialogUploadConfirm.findViewById(R.id.dialog_upload_confirm_text);
                        TextView exitButton = dialogUploadConfirm.findViewById(R.id.dialog_upload_confirm_button);
                        TextView uploadTextOne = dialogUploadConfirm.findViewById(R.id.dialog_upload_text_one);
                        TextView uploadTextTwo = dialogUploadConfirm.findViewById(R.id.dialog_upload_text_two);

                        exitButton.setText(activity.getString(R.string.cancel));
                        exitButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
                        uploadText.setText(getString(R.string.sending_wait));
                        // Mode 0 picks the dialog text: grades 1 to 3 get their own upload label,
                        // and grade 0 shows either the flixer label for manager uploads or the
                        // remaining daily count.
                        if (mode == 0) {
                            if (CM.get().pref.getInt("GRADE", 0) != 0) {
                                uploadTextOne.setVisibility(View.GONE);

                                if (CM.get().pref.getInt("GRADE", 0) == 1) {
                                    uploadTextTwo.setText(activity.getString(R.string.partner_upload));

                                } else if (CM.get().pref.getInt("GRADE", 0) == 2) {
                                    uploadTextTwo.setText(activity.getString(R.string.flixer_upload));

                                } else if (CM.get().pref.getInt("GRADE", 0) == 3) {
                                    uploadTextTwo.setText(activity.getString(R.string.mega_flixer_upload));
                                }
                            } else {
                                if (uploadManagerTab) {
                                    uploadTextOne.setVisibility(View.GONE);
                                    uploadTextTwo.setText(activity.getString(R.string.flixer_upload));
                                } else {
                                    // For example, possibleCount 5 and uploadCount 2 fill
                                    // today_can_upload with 3.
                                    uploadTextOne.setText(Html.fromHtml(activity.getString(R.string.today_can_upload, possibleCount - uploadCount)));
                                    uploadTextTwo.setText(activity.getString(R.string.normal_upload_limit));
                                }
                            }
                        }
                        exitButton.setText(getString(R.string.cancel));
                        // The dialog cannot be dismissed by touch, so the exit button is the only
                        // way out during the upload.
                        dialogUploadConfirm.setCancelable(false);

                        DonutProgress donutProgressConfirm = dialogUploadConfirm.findViewById(R.id.donut_progress_confrim);
                        donutProgressConfirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                        donutProgressConfirm.setFinishedStrokeColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                        // Progress restarts at 0 with the ring starting at the top (270 degrees).
                        donutProgressConfirm.setProgress(0);
                        donutProgressConfirm.setStartingDegree(270);

                        dialogUploadConfirm.show();
                        videoUploadState = true;

                        // A new cancel confirmation is built for each session, and its buttons
                        // below capture this session's stream and views.
                        dialogCancelConfirm = new DialogDefault(activity);
                        dialogCancelConfirm.setCancelable(false);
                        TextView dialogFirstText = dialogCancelConfirm.findViewById(R.id.dialog_default_first_text);
                        TextView dialogSecondText = dialogCancelConfirm.findViewById(R.id.dialog_default_second_text);
                        dialogFirstText.setText(getString(R.string.cancel_video_upload_title));
                        dialogSecondText.setVisibility(View.GONE);

                        TextView uploadButton = dialogCancelConfirm.findViewById(R.id.dialog_default_confirm);
                        TextView exitUploadButton = dialogCancelConfirm.findViewById(R.id.dialog_default_cancel);

                        exitButton.setOnClickListener(v -> {
                            // After a failure, uploadFail makes the exit button just close the
                            // dialog. Otherwise it sets videoUploadCancel, which holds back the
                            // next chunk, and asks for confirmation.
                            if (uploadFail) {
                                uploadFail = false;
                                dialogUploadConfirm.cancel();
                            } else {
                                videoUploadCancel = true;
                                dialogCancelConfirm.show();

                            }
                        });

                        // Confirming the cancel tells the server, cancels the chunk in flight,
                        // closes both dialogs and resets the progress.
                        uploadButton.setOnClickListener(v -> {
                            UploadCancel();
                            videoUploadCancel = true;
                            videoUploadState = false;

                            if (videoUploadCall != null) {
                                videoUploadCall.cancel();
                                videoUploadCall = null;
                            }

                            dialogUploadConfirm.cancel();
                            dialogCancelConfirm.cancel();
                            donutProgressConfirm.setProgress(0);
                            CommonUtil.CustomToast(activity, getString(R.string.canceld_video_upload), Toast.LENGTH_LONG);
                        });

                        try {
                            // This stream stays open across all chunk callbacks and the resume
                            // button. It is closed when the upload completes or UploadCancel runs.
                            closeUploadStream();
                            FileInputStream fileInputStream = new FileInputStream(videoFileUrl);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                            uploadStream = bufferedInputStream;
                            nowSize = 0;
                            // Both endpoints are built from converter_api_url_https, so chunk
                            // uploads and cancel requests go to the server that opened the
                            // session.
                            cancelUrl = convertApi + "/v2/content/uploadCancel";
                            String path = convertApi + "/v2/content/upload";

                            // The chunk count is the file size divided by chunkSize, rounded up.
                            // For example, 12,582,912 bytes gives 2 with a remainder, so
                            // chunkMaxCount is 3, and the last chunk holds 2,097,152 bytes.
                            if (videoFileUrl.length() % chunkSize == 0) {
                                chunkMaxCount = videoFileUrl.length() / chunkSize;
                            } else {
                                chunkMaxCount = videoFileUrl.length() / chunkSize + 1;
                            }
                            uploadChunkCount = 0;

                            // The first chunk starts only if no cancel was requested while the
                            // session was opening. The screen is kept on for the upload.
                            if (!videoUploadCancel) {
                                uploadState = true;
                                setFlagScreen(true);
                                Upload(fileName, bufferedInputStream, sessionId, converterKey, path,
                                        videoFileUrl.length(), donutProgressConfirm, exitButton, uploadTextOne, filePath);
                            }

                            // Keep uploading clears the cancel flag. When no chunk is in flight,
                            // it restarts Upload on the same stream, which continues from the byte
                            // position already reached.
                            exitUploadButton.setOnClickListener(v -> {
                                videoUploadCancel = false;
                                dialogCancelConfirm.cancel();

                                if (!isUploadState) {
                                    Upload(fileName, bufferedInputStream, sessionId, converterKey, path,
                                            videoFileUrl.length(), donutProgressConfirm, exitButton, uploadTextOne, filePath);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    void Upload(String fileName, BufferedInputStream fileStream, String sessionId, String converterKey, String converterApiUrl, long fileSize,
                DonutProgress donutProgressConfirm, TextView exitButton, TextView uploadTextOne, String filePath) {
        // Stays true while a chunk request is in flight and until the delayed next chunk after a
        // result 1 is due. The resume button in UploadConvert checks it so it does not start a
        // second parallel chunk.
        isUploadState = true;
        // The chunk number is 1-based and sent with chunkMaxCount. The final zero-byte read also
        // raises it, but no request is sent for that read.
        uploadChunkCount++;

        // A full chunk is allocated while at least chunkSize bytes remain, otherwise exactly the
        // remainder. After the last chunk this is a zero-length array, whose read returns 0 and
        // ends the loop.
        byte[] bytes = (fileSize - nowSize) >= chunkSize ? new byte[chunkSize] : new byte[(int) (fileSize - nowSize)];
        int size = 0;

        try {
            size = fileStream.read(bytes);
            nowSize += size;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Percent sent, rounded to one decimal. For example, 5,242,880 of 12,582,912 bytes gives
        // 41.666..., times 10 rounded to 417, giving 41.7.
        float nowPercent = (float) (Math.round((double) nowSize / (double) fileSize * 100 * 10) / 10.0);

        // The zero-byte read after the last chunk finishes the ring at 100 before the completion
        // branch runs.
        if (nowPercent == 100 && size == 0) {
            donutProgressConfirm.setProgress(nowPercent);
        }

        if (size > 0) {
            RequestBody chunkBody = RequestBody.create(bytes, MediaType.parse("application/octet-stream"));
            // Each chunk call replaces videoUploadCall, so a cancel reaches only the latest
            // request.
            videoUploadCall =
                    RetrofitSender.contentUpload().content_upload(converterApiUrl, uploadChannelId, sessionId, fileName, converterKey, fileSize,
                            String.valueOf(uploadChunkCount), String.valueOf(chunkMaxCount), chunkBody);
            videoUploadCall.enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    try {
                        if (response.body() == null) {
                            setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.content_upload_fail));
                            return;
                        }
                        String body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);

                        // Responses carrying result_code are handled by code. Otherwise a "status"
                        // of 500 closes the upload. When neither key exists, get throws
                        // JSONException, and the catch reports an upload failure.
                        if (!jsonObject.isNull("result_code")) {
                            int resultCode = jsonObject.getInt("result_code");

                            // Result codes -500 and -444 show the network error, and -400 the
                            // upload failure. Both go through setCancelDialog, which also sends
                            // the server cancel.
                            if (resultCode == -500 || resultCode == -444) {
                                setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.network_error_detail));

                            } else if (resultCode == -400) {
                                setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.content_upload_fail));

                            } else {
                                switch (resultCode) {
                                    case 1: {
                                        // After a chunk is accepted, the ring shows the percent
                                        // and the next chunk starts 500 ms later, unless a cancel
                                        // was requested meanwhile.
                                        donutProgressConfirm.setProgress(nowPercent);

                                        // 다음 청크 지연 업로드
                                        new Handler().postDelayed(() -> {
                                            isUploadState = false;
                                            if (!videoUploadCancel) {
                                                Upload(fileName, fileStream, sessionId, converterKey, converterApiUrl, fileSize,
                                                        donutProgressConfirm, exitButton, uploadTextOne, filePath);
                                            }
                                            try {
                                                // When a response carries bucket_path, the first
                                                // thumbnail name and the bucket are saved into
                                                // contentPutModel for ContentRegister. A JSON error
                                                // clears both.
                                                if (!jsonObject.isNull("bucket_path")) {
                                                    CM.get().contentPutModel.thumb_img_name = jsonObject.getJSONArray("thumbnails").get(0).toString();
                                                    CM.get().contentPutModel.thumb_bucket_url = jsonObject.get("bucket_path").toString();
                                                }
                                            } catch (JSONException e) {
                                                CM.get().contentPutModel.thumb_img_name = "";
                                                CM.get().contentPutModel.thumb_bucket_url = "";
                                                Log.e("DraroliaLog", "video upload thumbnail json error " + e);
                                            }
                                        }, 500);

                                        break;
                                    }

                                    case -10:
                                        // Result -10 marks the failure, cancels the session,
                                        // closes the progress dialog and shows the two-line
                                        // duplicate message.
                                        uploadFail = true;
                                        UploadCancel();
                                        dialogUploadConfirm.cancel();
                                        DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
                                        TextView first = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                                        TextView two = dialogDefaultOne.findViewById(R.id.dialog_default_one_two);
                                        first.setText(activity.getString(R.string.duplicate_upload_video_one));
                                        two.setText(activity.getString(R.string.duplicate_upload_video_two));
                                        two.setVisibility(View.VISIBLE);
                                        dialogDefaultOne.show();
                                        break;
                                    case -9: {
                                        // Result codes -9 to -1 put a message in the dialog
                                        // through setCancelDialog: size or length for -9, codec
                                        // for -4, server for -2, and a general upload failure for
                                        // the rest.
                                        setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.check_size_length_file));
                                        break;
                                    }
                                    case -8:
                                    case -7:
                                    case -6:
                                    case -5: {
                                        setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.content_upload_fail));
                                        break;
                                    }
                                    case -4: {
                                        setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.can_not_support_codec));
                                        break;
                                    }
                                    case -3:
                                    case -1: {
                                        setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.content_upload_fail));
                                        break;
                                    }
                                    case -2: {
                                        setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.can_not_load_server));
                                        break;
                                    }

                                    default:
                                        // Any other result code cancels the session, closes the
                                        // dialog and shows the server's message in a toast.
                                        uploadFail = true;
                                        UploadCancel();
                                        dialogUploadConfirm.cancel();
                                        CommonUtil.CustomToast(CM.get().activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                        break;
                                }
                            }
                        } else if (jsonObject.get("status").equals(500)) {
                            // A status-500 body closes the stream and clears keep-screen-on
                            // without a server cancel, then closes the dialog with the
                            // server-refused toast.
                            closeUploadStream();
                            setFlagScreen(false);
                            dialogUploadConfirm.cancel();
                            CommonUtil.CustomToast(CM.get().activity, CM.get().activity.getString(R.string.failed_server_accept), Toast.LENGTH_SHORT);

                        }
                    } catch (IOException | JSONException e) {
                        setCancelDialog(donutProgressConfirm, exitButton, uploadTextOne, activity.getString(R.string.content_upload_fail));
                    }
                }
            });

        } else {
            // A zero-byte read means the file is fully sent. The stream is closed, and a non-empty
            // file goes to VideoUploadActivity for its details.
            closeUploadStream();
            if (fileSize > 0) {
                setFlagScreen(false);
                uploadState = false;
                dialogUploadConfirm.cancel();
                dialogCancelConfirm.cancel();

                // VideoUploadActivity gets the local path, the manager flag and the target
                // channel. Its VIDEO_UPLOAD result leads to ContentRegister.
                Intent intent = new Intent(activity, VideoUploadActivity.class);
                intent.putExtra("uri", filePath);
                intent.putExtra("manager", uploadManagerTab);
                intent.putExtra("channelId", uploadChannelId);
                startActivityForResult(intent, VIDEO_UPLOAD);

            } else {
                setFlagScreen(false);
                // A zero-length file never sends a chunk and only shows the empty-video toast.
                CommonUtil.CustomToast(activity, getString(R.string.video_volume_zero), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Registers the converted upload by sending contentPutModel's fields, the thumbnail file and
     * the target channel as multipart parts under the session id from UploadConvert.
     */
    void ContentRegister(String managerId) {
        RequestBody sessionBody = RequestBody.create(sessionId, MediaType.parse("text/plain"));
        RequestBody contentBody = RequestBody.create(CM.get().contentPutModel.title, MediaType.parse("text/plain"));
        RequestBody textBody = RequestBody.create(CM.get().contentPutModel.description, MediaType.parse("text/plain"));
        RequestBody codeBody = RequestBody.create(CommonStatic.CategoryChange(activity, "video", CM.get().contentPutModel.category), MediaType.parse("text/plain"));
        RequestBody keywordBody = RequestBody.create(CM.get().contentPutModel.keywords, MediaType.parse("text/plain"));
        RequestBody playBody = RequestBody.create(String.valueOf(CM.get().contentPutModel.playtime), MediaType.parse("text/plain"));
        RequestBody languageBody = RequestBody.create(CM.get().contentPutModel.lang, MediaType.parse("text/plain"));
        RequestBody ageBody = RequestBody.create(String.valueOf(CM.get().contentPutModel.adult), MediaType.parse("text/plain"));
        RequestBody allowCommentBody = RequestBody.create(String.valueOf(CM.get().contentPutModel.allow_comment), MediaType.parse("text/plain"));
        RequestBody oversiaBody = RequestBody.create(String.valueOf(CM.get().contentPutModel.oversea), MediaType.parse("text/plain"));
        // thumb_img_name comes from the chunk responses. String.valueOf turns a null name into the
        // text "null".
        RequestBody thumbImgBody = RequestBody.create(String.valueOf(CM.get().contentPutModel.thumb_img_name), MediaType.parse("text/plain"));

        // upload_manage is "Y" only when VideoUploadActivity returned a non-empty manager id. The
        // live part is fixed to "N".
        RequestBody uploadManage = RequestBody.create(TextUtils.isEmpty(managerId) ? "N" : "Y", MediaType.parse("text/plain"));

        RequestBody manageId = RequestBody.create(managerId, MediaType.parse("text/plain"));
        RequestBody live = RequestBody.create("N", MediaType.parse("text/plain"));

        RequestBody channelId = RequestBody.create(uploadChannelId, MediaType.parse("text/plain"));

        // thumb_img must be a File by now, because its name is read for the form-data part.
        RequestBody thumbBody = RequestBody.create(CM.get().contentPutModel.thumb_img, MediaType.parse("multipart/form-data"));
        MultipartBody.Part mfile = MultipartBody.Part.createFormData("thumb_img", CM.get().contentPutModel.thumb_img.getName(), thumbBody);

        RetrofitSender.getClient().convert_register(sessionBody, contentBody, textBody, codeBody, keywordBody, playBody, languageBody,
                ageBody, allowCommentBody, oversiaBody, thumbImgBody, mfile, uploadManage, manageId, live, channelId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.content_register_fail), Toast.LENGTH_LONG);
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    // On success, an upload to the user's own CHANNEL_ID opens channel management
                    // with 1. Any other channel opens that channel's page.
                    if (jsonObject.get("result_code").equals("1")) {
                        CommonUtil.CustomToast(activity, getString(R.string.video_registration_complete), Toast.LENGTH_SHORT);

                        if (!TextUtils.isEmpty(CM.get().pref.getString("CHANNEL_ID", "")) &&
                                uploadChannelId.equals(CM.get().pref.getString("CHANNEL_ID", ""))) {
                            CommonStatic.MoveChannelManageFragment(1);
                        } else {
                            CommonStatic.MoveChannelFragment(uploadChannelId);
                        }
                    } else if (jsonObject.get("result_code").equals("-602")) {
                        //Upload time over
                        CommonUtil.CustomToast(activity, activity.getString(R.string.upload_time_over), Toast.LENGTH_LONG);
                    } else {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.content_register_fail), Toast.LENGTH_LONG);
                        Log.e("DraroliaLog", jsonObject.get("error_message").toString());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void ContentUploadCancel(DonutProgress donutProgress, TextView exitButton) {
        // Turns the dialog into a failure display: red ring, and an exit button labelled confirm.
        // uploadFail makes that button just close the dialog.
        uploadFail = true;
        donutProgress.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
        donutProgress.setFinishedStrokeColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
        exitButton.setText(activity.getString(R.string.confirm));
        exitButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
    }

    void UploadCancel() {
        // Keep-screen-on is cleared and the stream closed before the server call, so the local
        // upload stops even if the cancel request fails.
        setFlagScreen(false);
        closeUploadStream();
        // The cancel request uses cancelUrl, sessionId and converterKey from the latest
        // UploadConvert.
        RetrofitSender.getClient().convert_upload_cancel(cancelUrl, sessionId, converterKey).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    int resultCode = jsonObject.getInt("result_code");

                    // Only result 1 clears uploadState. Result -2 shows the server toast, and
                    // other results show the server's message.
                    if (resultCode != -2) {
                        if (resultCode == 1) {
                            uploadState = false;
                        } else {
                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                        }
                    } else {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_server), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setCancelDialog(DonutProgress donutProgressConfirm, TextView exitButton, TextView uploadTextOne, String msg) {
        // Shows the failure in the dialog's first text line and sends the server cancel. The
        // dialog stays open until the user taps confirm.
        ContentUploadCancel(donutProgressConfirm, exitButton);
        UploadCancel();
        uploadTextOne.setVisibility(View.VISIBLE);
        uploadTextOne.setText(msg);
    }

    private void closeUploadStream() {
        // Closes the shared upload stream at most once and nulls the field, so later calls do
        // nothing.
        if (uploadStream != null) {
            try {
                uploadStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadStream = null;
        }
    }

    // 비디오 재생시간 추출
    private long getPlayTime(Uri uri) {
        // Reads the duration metadata, which is in milliseconds, and converts it to whole seconds.
        // For example, "95430" gives 95.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(activity, uri);
            String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return (Long.parseLong(time) / 1000);
        } catch (RuntimeException e) {
            // A RuntimeException, including the NumberFormatException from a null duration, shows
            // the metadata toast and returns -1, which CheckVideo rejects.
            CommonUtil.CustomToast(activity, getString(R.string.meta_data_not_found), Toast.LENGTH_LONG);
            return -1;
        } finally {
            try {
                // The retriever is released in finally, so both the success and failure paths
                // release it.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the unread social count, marks it received and recomputes the badge. A failure result
     * shows the server's message.
     */
    void getNotificationCount() {
        RetrofitSender.getClient().alarm_count("social").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.get("result_code").equals("1")) {
                        socialCheck = true;
                        alarmCount = Integer.parseInt(jsonObject.get("unread").toString());
                        alarmCountSum();
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the unread coin-alarm count with the same handling as the social one.
     */
    void getRewardNotificationCount() {
        RetrofitSender.getClient().alarm_count("coin").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.get("result_code").equals("1")) {
                        coinCheck = true;
                        alarmRewardCount = Integer.parseInt(jsonObject.get("unread").toString());
                        alarmCountSum();
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void alarmCountSum() {
        // The badge shows the sum, capped at display as "999+". For example, 600 + 450 = 1050
        // shows "999+".
        alarmTotalCount = alarmCount + alarmRewardCount;
        if (alarmTotalCount > 0) {
            if (alarmTotalCount > 999) {
                mainAlarmCounterText.setText(alarmFullCount);
            } else {
                mainAlarmCounterText.setText(String.valueOf(alarmTotalCount));
            }
            // The active bell and the visible badge appear only after both counts have arrived. A
            // zero total switches back to the plain bell.
            if (socialCheck && coinCheck) {
                mainAlarmImage.setImageResource(R.drawable.ic_round_alarm_activate_svg);
                mainAlarmCounterText.setVisibility(View.VISIBLE);
            }
        } else {
            mainAlarmImage.setImageResource(R.drawable.ic_round_alarm_svg);
            mainAlarmCounterText.setVisibility(View.GONE);
        }
    }

    // Sign Activity Move 0
    void ActivityMove(int position) {
        // Only position 0 opens a screen, SignInActivity. Other values fall through.
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(activity, SignInActivity.class);
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                break;
        }
    }

    void pushMove(String contentId) {
        int position = -1;
        // push names map to positions 0 to 5. Only 1 (own channel), 2 (video), 3 (notices) and 4
        // (wallet) open something. "home", "flixer" and unknown names stay on the home feed.
        switch (push) {
            case "home":
                position = 0;
                break;
            case "subscribe":
                position = 1;
                break;
            case "video":
                position = 2;
                break;
            case "notice":
                position = 3;
                break;
            case "coin":
                position = 4;
                break;
            case "flixer":
                position = 5;
                break;
        }

        switch (position) {
            case 1:
                CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID", ""));
                break;
            case 2:
                CommonStatic.MoveVideoFragment(contentId, null, "", "");
                break;
            case 3:
                Intent intent1 = new Intent(activity, NoticeActivity.class);
                startActivity(intent1);
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                break;
            case 4: // 코인 -> 지갑
                Intent intent2 = new Intent(activity, MainWalletActivity.class);
                intent2.putExtra("index", 0);
                startActivity(intent2);
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                break;
            case 5:
                break;
        }
    }

    void StorageEmailCheck(String email, String token) {
        RetrofitSender.getClient().storage_email_check(email, token).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    // verify is true only for result 1. Result -317 and unexpected codes leave it
                    // false, the latter with a log, and StorageAgreeActivity opens in every parsed
                    // case.
                    boolean verify = false;

                    if (jsonObject.get("result_code").equals("1")) {
                        verify = true;
                    } else if (jsonObject.get("result_code").equals("-317")) {
                        verify = false;
                    } else {
                        Log.e("DraroliaLog", "Storage confirm email error " + jsonObject.get("result_code") + jsonObject.get("error_message"));
                    }
                    Intent intent = new Intent(activity, StorageAgreeActivity.class);
                    intent.putExtra("verify", verify);
                    startActivity(intent);
                } catch (IOException | JSONException e) {
                    Log.e("DraroliaLog", "Storage Confirm Email JsonParseException");
                }
            }
        });
    }

    void setFlagScreen(boolean set) {
        // Sets or clears FLAG_KEEP_SCREEN_ON on this window. The upload sets it, and upload end,
        // cancel, failure and onStop clear it.
        if (set) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    void UploadManageList(boolean create) {
        // The list for DialogBottomSheetUploadManager holds an optional null first entry when the
        // user has a channel, followed by the managed channels whose permission_content_insert is
        // "Y".
        ArrayList<ManagedModel.Body> arrayList = new ArrayList<>();
        if (create) {
            arrayList.add(0, null);
        }
        for (int i = 0; i < CM.get().managedList.size(); i++) {
            if (CM.get().managedList.get(i).permission_content_insert.equals("Y")) {
                arrayList.add(CM.get().managedList.get(i));
            }
        }

        // Picking the user's own CHANNEL_ID uses CheckManager on the stored GRADE as the manager
        // flag, while any other channel counts as a manager upload. For example, a managed channel
        // id yields true.
        new DialogBottomSheetUploadManager(activity, arrayList, channelId ->
                UploadVideoClick(channelId, channelId.equals(CM.get().pref.getString("CHANNEL_ID", "")) ? TextUtils.isEmpty(CM.get().pref.getString("CHANNEL_ID", "")) ? false : CommonStatic.CheckManager(CM.get().pref.getInt("GRADE", 0)) : true))
                .show();
    }

    @Override
    protected void onResume() {
        // Each resume marks the activity as foreground, reconnects the socket that onPause closed,
        // and checks for service maintenance.
        super.onResume();
        runningInForeground = true;
        CM.get().mainActivity = true;

        //Socket Connect
        SocketIO.getInstance(this).doConnect(); // 소켓 재연결
        checkSystemStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The socket is closed on every pause and reconnected in onResume.
        SocketIO.getInstance(this).close(); // 소켓 닫기
    }

    void checkSystemStatus() {
        // Uses the client without a token, because this check runs whether or not a user is logged
        // in.
        RetrofitSender.nonTokenClient().system_status(CM.get().landingUrl).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    String system_work = jsonObject.get("system_work").toString();
                    // During maintenance, a playing video is paused and a dialog that cannot be
                    // dismissed offers to view the info link or exit.
                    if (system_work.equals("true")) {

                        if (VideoFragment.player != null) {
                            if (VideoFragment.player.isPlaying()) {
                                VideoFragment.player.setPlayWhenReady(false);
                            }
                        }
                        final DialogDefault dialogDefault = new DialogDefault(activity);
                        dialogDefault.setCancelable(false);
                        TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                        TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                        TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);
                        TextView cancelText = dialogDefault.findViewById(R.id.dialog_default_cancel);

                        firstText.setText(activity.getString(R.string.service_check_guide));
                        secondText.setText(activity.getString(R.string.currently_checking_service_system));
                        confirmText.setText(activity.getString(R.string.view_content));
                        cancelText.setText(activity.getString(R.string.exit));

                        boolean system_info = false;
                        // A non-empty info value is parsed as JSON, and its url becomes the
                        // confirm button's link. Without info, confirm has no listener.
                        if (jsonObject.get("info").toString().length() != 0) {
                            system_info = true;
                        }

                        if (system_info) {
                            String eventUrl = new JSONObject(jsonObject.get("info").toString()).get("url").toString();
                            confirmText.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(eventUrl));
                                    activity.startActivity(intent);
                                }
                            });
                        }
                        cancelText.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Exiting stops video playback, closes every activity in the task
                                // and ends the process.
                                if (VideoFragment.videoFragmentListener != null) {
                                    VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "stop", "", "");
                                }
                                dialogDefault.cancel();
                                ActivityCompat.finishAffinity(activity);
                                System.exit(0);
                            }
                        });
                        dialogDefault.show();
                    }
                } catch (IOException | JSONException e) {
                    // A body that cannot be read or parsed also closes the task and ends the
                    // process.
                    ActivityCompat.finishAffinity(activity);
                    System.exit(0);
                    Log.e("DraroliaLog", "System Status Exception");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping clears the foreground flags and keep-screen-on, so the screen can turn off
        // while the activity is hidden.
        runningInForeground = false;
        CM.get().mainActivity = false;
        setFlagScreen(false);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // On low memory, Glide's memory cache is cleared; onTrimMemory passes the level on so
        // Glide trims to match.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        super.onDestroy();
        // Teardown closes the upload dialog, resets the chosen subscription channel and cancels
        // the chunk in flight.
        CM.get().setToken = false;

        CommonStatic.EndRecommendProcess();

        if (dialogUploadConfirm != null) {
            dialogUploadConfirm.cancel();
            dialogUploadConfirm = null;
        }
        if (MainSubscriptionsFragment.channelId != null) {
            MainSubscriptionsFragment.channelId = null;
        }
        if (videoUploadCall != null) {
            videoUploadCall.cancel();
            videoUploadCall = null;
        }

        // Setting videoUploadCancel stops a delayed next chunk that is still pending, and the
        // stream is closed.
        videoUploadCancel = true;
        closeUploadStream();
        // This removes the MOVE_SETTING receiver registered at the end of onCreate.
        broadCaster.unregisterReceiver(mContext, mReceiver);
    }

    void CheckEvent() {
        RetrofitSender.getClient().event_status().enqueue(new RetrofitCallBack<EventModel>() {
            @Override
            protected void onSuccess(Response<EventModel> response) {
                if (response.body() == null) {
                    CM.get().referrerEvent = false;
                    return;
                }

                EventModel eventModel = response.body();

                if (Integer.parseInt(eventModel.result_code) == 1) {
                    // referrerEvent becomes true only for result 1 with event_recommender_status
                    // "Y". FireBaseDeepLink checks it before running the recommender flow.
                    CM.get().referrerEvent = eventModel.body.event_recommender_status.equals("Y") ? true : false;
                } else {
                    CM.get().referrerEvent = false;
                }
            }
        });
    }

    void FireBaseDeepLink() {
        // Reads the dynamic link from the launch intent and dispatches on substrings of the link.
        // The first matching branch runs, so the order of the contains checks decides overlapping
        // links.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                // A launch without a dynamic link, or with a link-less payload, does nothing.
                if (pendingDynamicLinkData == null || pendingDynamicLinkData.getLink() == null) {
                    return;
                }

                String uri = pendingDynamicLinkData.getLink().toString();
                Uri pendingUri = Uri.parse(uri);
                // email, email_token and contentId are read up front. Each branch uses only the
                // ones it needs, and any of them may be null.
                String email = pendingUri.getQueryParameter("email");
                String email_token = pendingUri.getQueryParameter("email_token");
                String contentId = pendingUri.getQueryParameter("contentId");

                if (uri.contains("member/resetPassword")) {
                    Intent intent = new Intent(activity, ChangePasswordActivity.class);
                    intent.putExtra("email", email);
                    intent.putExtra("emailToken", email_token);
                    startActivity(intent);

                } else if (uri.contains("video?contentId")) {
                    String type = pendingUri.getQueryParameter("contentType");
                    // A contentType other than "normal" never reaches the video fragment. "shorts"
                    // loads the shorts info first, and other types just return.
                    if (type != null && !type.equals("normal")) {
                        if (type.equals("shorts")) {
                            getShortsInfo(contentId, new RetrofitCallBack<ShortsInfoModel>() {
                                @Override
                                protected void onSuccess(Response<ShortsInfoModel> response) {
                                    // A CLOSE_VIDEO broadcast is sent before ShortsPlayerActivity
                                    // opens. Request code 10 routes its result to the channel
                                    // branch of onActivityResult.
                                    if (response.body() != null && response.body().result_code == 1) {
                                        // 이전 동영상 종료 처리
                                        BroadCaster.getInstance().doSend(activity, new BroadCasterIntent(BroadCasterAction.CLOSE_VIDEO));
                                        Intent intent = new Intent(mActivity, ShortsPlayerActivity.class);
                                        intent.putExtra("Shorts", response.body().content);
                                        mActivity.startActivityForResult(intent, 10);
                                    }
                                }
                            });
                        }
                        return;
                    }

                    String id = contentId;
                    // When the link has more parameters, the id is cut from just after
                    // "contentId=" (10 characters) up to the first "&". For example,
                    // "video?contentId=abc&x=1" gives "abc".
                    if (uri.contains("&")) {
                        id = uri.substring((uri.indexOf("contentId") + 10), uri.indexOf("&"));
                    }
                    CommonStatic.MoveVideoFragment(id, null, "", "");

                } else if (uri.contains("member/fireSuccess")) {
                    RetrofitSender.getClient().remove_email_get(email, email_token).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null) {
                                    return;
                                }
                                String body = response.body().string();
                                JSONObject jsonObject = new JSONObject(body);
                                // Result 1 confirms account removal and logs out without a
                                // message; -305 and other codes show toasts.
                                if (jsonObject.get("result_code").equals("1")) {
                                    CommonUtil.CustomToast(activity, getString(R.string.deleted_your_account), Toast.LENGTH_SHORT);
                                    CommonStatic.LogOut(false, "");

                                } else if (jsonObject.get("result_code").equals("-305")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.storage_terminate_deleted), Toast.LENGTH_LONG);
                                } else {
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (uri.contains("storage/information")) {
                    // This link opens PlaylistDetailsFragment over the sub frame with fixed
                    // arguments.
                    fragmentManager.beginTransaction()
                            .add(R.id.main_sub_frame, PlaylistDetailsFragment.newInstance("459", "112"))
                            .addToBackStack(PlaylistDetailsFragment.class.getName()).commit();

                } else if (uri.contains("storage/registCheck")) {
                    // A logged-in user's storage email is checked right away. Otherwise
                    // SignActivity receives the email and token for later.
                    if (!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        StorageEmailCheck(email, email_token);
                    } else {
                        Intent intent = new Intent(activity, SignActivity.class);
                        intent.putExtra("storage", true);
                        intent.putExtra("email", email);
                        intent.putExtra("token", email_token);
                        startActivity(intent);
                    }
                } else if (uri.contains("link/recommender")) {
                    // 추천 이벤트 중지
                    if (!CM.get().referrerEvent) {
                        // With the recommender event off, the link is ignored.
                        return;
                    }

                    String accountId = pendingUri.getQueryParameter("accountId");

                    // The referrer id is stored and recommendLink set before the nickname lookup,
                    // so sign-up can use it even if the lookup fails.
                    CM.get().recommendLink = true;
                    CM.get().editor.putString("REFERRER_ID", accountId);
                    CM.get().editor.apply();

                    RetrofitSender.getClient().account_nickname_get(accountId).enqueue(new RetrofitCallBack<AccountNickNameGetModel>() {
                        @Override
                        protected void onSuccess(Response<AccountNickNameGetModel> response) {
                            if (response.body() == null) {
                                return;
                            }

                            AccountNickNameGetModel accountNickNameGetModel = response.body();

                            if (accountNickNameGetModel.result_code.equals("1")) {
                                CM.get().recommendNickName = accountNickNameGetModel.body.account_name;
                                // Result 1 stores the recommender's nickname and continues with
                                // RecommendProcess. -232 and other codes show toasts.
                                RecommendProcess();
                            } else if (accountNickNameGetModel.result_code.equals("-232")) {
                                CommonUtil.CustomToast(activity, activity.getString(R.string.already_verify_email), Toast.LENGTH_LONG);
                            } else {
                                CommonUtil.CustomToast(activity, accountNickNameGetModel.error_message, Toast.LENGTH_LONG);
                            }
                        }
                    });
                } else if (uri.contains("member/signup/verificationEmail")) {
                    RetrofitSender.getClient().verify_email_get(email, email_token).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null) {
                                    return;
                                }
                                String body = response.body().string();
                                JSONObject jsonObject = new JSONObject(body);

                                // Result 1 hides the email banner, stores VERIFIED and opens
                                // SignUpCompleteActivity.
                                if (jsonObject.get("result_code").equals("1")) {
                                    mainTopWarningEmailLinear.setVisibility(View.GONE);
                                    CM.get().editor.putBoolean("VERIFIED", true);
                                    CM.get().editor.apply();
                                    startActivity(new Intent(activity, SignUpCompleteActivity.class));
                                } else {
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (uri.contains("chainflixer/regist")) {
                    startActivity(new Intent(activity, FlixerDetailActivity.class));
                } else if (uri.contains("link/managerAccept")) {
                    RetrofitSender.getClient().accept_manager(email, email_token).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null) {
                                    return;
                                }
                                String body = response.body().string();
                                JSONObject jsonObject = new JSONObject(body);

                                // Result 1 reloads the managed list for a logged-in user, so new
                                // manager rights show up in the upload chooser. -322 and -103 have
                                // their own toasts.
                                switch (Integer.parseInt(jsonObject.get("result_code").toString())) {
                                    case 1:
                                        if (!TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                                            GetManagedList();
                                        }
                                        CommonUtil.CustomToast(activity, activity.getString(R.string.complete_add_manager), Toast.LENGTH_SHORT);
                                        break;
                                    case -322:
                                        CommonUtil.CustomToast(activity, activity.getString(R.string.already_add_manager), Toast.LENGTH_SHORT);
                                        break;
                                    case -103:
                                        CommonUtil.CustomToast(activity, activity.getString(R.string.dose_not_exist_apply_info), Toast.LENGTH_SHORT);
                                        break;
                                    default:
                                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                                        break;
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (uri.contains("video/live")) {
                    // Live links require a login. The prefix CM.get().mainNet + "video/live/" is
                    // removed and any query is cut off, so a remainder of "123?x=1" enters live
                    // "123".
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.please_sign_authentication), Toast.LENGTH_SHORT);
                        return;
                    }

                    uri = uri.replace(CM.get().mainNet + "video/live/", "");

                    String id = uri;
                    if (uri.contains("?")) {
                        id = uri.substring(0, uri.indexOf("?"));
                    }
                    CommonStatic.EnterLive(activity, id);

                }
            }
        }).addOnFailureListener(this, e -> Log.e("DraroliaLog", "FireBaseDeepLink onFailure " + e));
    }

    void RecommendProcess() {
        // Without a login, the user is sent to SignActivity and the recommender flow stops here.
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            startActivity(new Intent(activity, SignActivity.class));
            return;
        }

        // An account that already has a referrer ends the recommender process with a toast. An
        // unverified email only gets a toast; a verified one opens ReferrerActivity.
        if (CM.get().pref.getBoolean("REFERRER", false)) {
            CommonUtil.CustomToast(activity, getString(R.string.already_register_referrer), Toast.LENGTH_LONG);
            CommonStatic.EndRecommendProcess();
            return;
        }

        if (!CM.get().pref.getBoolean("VERIFIED", false)) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
        } else {
            startActivity(new Intent(activity, ReferrerActivity.class));
            this.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        }
    }

    void setLiveInfo() {
        // Viewing live is allowed by WATCH_LIVE "Y" or by being a live creator (IS_LIVE "Y"). The
        // account id cached here is what isPossibleLive checks.
        possibleLive = CM.get().pref.getString("WATCH_LIVE", "").equals("Y");
        liveCreator = CM.get().pref.getString("IS_LIVE", "").equals("Y");
        if (liveCreator) {
            possibleLive = true;
        }

        accountId = CM.get().pref.getString("ACCOUNT_ID", "");
    }

    boolean isPossibleLive() {
        // Live requires the account id cached by the last setLiveInfo call, so a logged-out user
        // never gets the LIVE chip.
        return TextUtils.isEmpty(accountId) ? false : possibleLive;
    }

    // CategoryView 클릭시 필터링 체크
    public void onSelectedCategory(View v) {
        // The tag gives both the selected category and the key used as filter. ALL and LIVE map to
        // "".
        selectedCategory = v.getTag().toString();
        filterCategoryText = categoryList.get(Integer.parseInt(selectedCategory));

        // With live permission, tag 1 switches to the live list and the LIVE chip keeps its red
        // style when unselected. Without it, isLive is left as it was.
        if (isPossibleLive()) {
            isLive = Integer.parseInt(selectedCategory) == 1 ? true : false;
            for (int i = 0; i < categoryView.size(); i++) {
                ChangeFilter(false, i == 1 ? true : false, categoryView.get(i));
            }
        } else {
            // 카테고리 초기화
            for (int i = 0; i < categoryView.size(); i++) {
                ChangeFilter(false, false, categoryView.get(i));
            }
        }

        // The tapped chip is highlighted after the reset, then the list reloads from offset 0 with
        // the new filter.
        ChangeFilter(true, false, (TextView) v);
        refreshRecycler();
    }

    public void doMoveToMyProfileTab() {
        // Logged-out users go to SignInActivity instead of the profile tab.
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            startActivity(new Intent(activity, SignInActivity.class));
            this.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            return;
        }

        mainLoading.setVisibility(View.GONE);
        mainTopWarningEmailLinear.setVisibility(View.GONE);
        // Only state 0 is applied, so the app bar stays expanded with its scroll behavior detached
        // until a later setAppbarState(1).
        setAppbarState(0);
        RemoveSubFragments();
        fragmentManager.popBackStack(MainProfileFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commitAllowingStateLoss lets this run from the broadcast even after the state is saved,
        // where a plain commit would throw. The profile fragment gets the storage flag from
        // StorageCheck.
        fragmentManager.beginTransaction()
                .add(R.id.main_navigation_frame_appbar, MainProfileFragment.newInstance(storage)).
                addToBackStack(MainProfileFragment.class.getName()).commitAllowingStateLoss();
        setNavigationActivate(navigationType.PROFILE);
        moveTop = false;
    }

    /**
     * 브로드캐스트
     * MOVE_SETTING 브로드캐스트 메세지 처리
     */
    private final BroadcasterReceiver mReceiver = new BroadcasterReceiver() {
        // Handles the MOVE_SETTING broadcast by opening the profile tab, the same as tapping it.
        @Override
        public void onReceive(Context context, BroadCasterAction action) {
            if (action == null) {
                return;
            }

            if (action == BroadCasterAction.MOVE_SETTING) {
                doMoveToMyProfileTab();
            }
        }
    };

    @Override
    public void onClick(View view) {
        // One handler serves the profile tab and every category chip. A chip is recognised as a
        // TextView whose parent is main_category_layout.
        if (view.getId() == R.id.main_profile_linear) {
            doMoveToMyProfileTab();
        } else {
            if (view instanceof TextView && view.getParent() != null && ((View) view.getParent()).getId() == R.id.main_category_layout) {
                onSelectedCategory(view);
            }
        }
    }

    /**
     * The override has an empty body, so calling close() here has no effect.
     */
    @Override
    protected void close() {

    }
}

package com.drarolia.player.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.Activity.ArgueCopyrightActivity;
import com.drarolia.player.Activity.EmailLinkActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.ProtectWalletActivity;
import com.drarolia.player.Activity.SettingLoginOptionsActivity;
import com.drarolia.player.Activity.SettingPreferencesActivity;
import com.drarolia.player.Activity.SettingSecurityActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Activity.SignUpInputActivity;
import com.drarolia.player.Activity.VideoEditActivity;
import com.drarolia.player.Adapter.ChannelManageFragment;
import com.drarolia.player.Adapter.RecyclerCommentManageAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetNotVerify;
import com.drarolia.player.Dialog.DialogBottomSheetReport;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Dialog.DialogFavorite;
import com.drarolia.player.Dialog.DialogKyc;
import com.drarolia.player.Fragment.ChannelFragment;
import com.drarolia.player.Fragment.ChannelHomeFragment;
import com.drarolia.player.Fragment.ChannelVideoManageFragment;
import com.drarolia.player.Fragment.ChannelVideosFragment;
import com.drarolia.player.Fragment.LibraryLikeFragment;
import com.drarolia.player.Fragment.LibraryPlayListFragment;
import com.drarolia.player.Fragment.LibraryWatchLaterFragment;
import com.drarolia.player.Fragment.LibraryWatchedFragment;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.CommentLikeModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.ContentResolution;
import com.drarolia.player.Model.ContentVideoGetModel;
import com.drarolia.player.Model.CopyrightViolationModel;
import com.drarolia.player.Model.LiveDetailModel;
import com.drarolia.player.Model.LoginModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.Retrofit.SocketIO;
import com.drarolia.player.ViewHolder.CommentViewHolder;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.oauth.OAuthLoginCallback;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Static helpers shared by the screens: navigation into MainActivity's frames, the session,
 * sign-in, wallet amounts, images, channel and playlist actions, dialogs and code-to-name maps.
 */
public class CommonStatic {
    private static final String TAG = "CommonStatic";

    /** Wei per ether: amounts travel as integer text in 10^-18 units. */
    private static final int WEI_DECIMALS = 18;

    /** Category keys; the display names are the string resources of the same name. */
    private static final String[] CATEGORY_KEYS = {"movie_animation", "music", "animal", "sports", "game", "fashion_beauty",
            "people_blog", "entertainment", "news", "kids_toy", "concert_travel", "education", "science", "food", "finance",
            "social_movement"};
    private static final int[] CATEGORY_NAMES = {R.string.movie_animation, R.string.music, R.string.animal, R.string.sports,
            R.string.game, R.string.fashion_beauty, R.string.people_blog, R.string.entertainment, R.string.news, R.string.kids_toy,
            R.string.concert_travel, R.string.education, R.string.science, R.string.food, R.string.finance, R.string.social_movement};

    /** SNS type of the last SignInSignUp; GoogleLogin finishes that sign-in. */
    private static String snsLoginType = CM.get().GOOGLE;

    // ------------------------------------------------------------------ navigation

    /**
     * Opens a video in main_video_frame. Any open player is removed first, because VideoFragment keeps
     * its player in static fields that its onDestroy releases.
     */
    public static void MoveVideoFragment(String contentId, String playlistId, String grade, String addPlaylist) {
        ShowVideoFragment(VideoFragment.newInstance(contentId, playlistId, grade, addPlaylist, false, false, null, null, null, null));
    }

    /**
     * The video already open was picked again from its related list: it is reloaded in place without
     * its playlist, so the featured list follows it.
     */
    public static void MoveFeaturedVideoFragment(String contentId, String grade) {
        if (VideoFragment.videoFragmentListener == null) {
            MoveVideoFragment(contentId, null, grade, "");
            return;
        }
        CM.get().autoVideo = false;
        ResetAutoPlay();
        VideoFragment.grade = grade;
        VideoFragment.videoFragmentListener.ListenerVideoFragment(2, contentId, "", "true");
    }

    /** Enters a live that enter_live has opened: VideoFragment in live mode. */
    public static void EnterDirect(LiveDetailModel liveDetailModel, int grade) {
        LiveDetailModel.Body body = liveDetailModel.body;
        // A chat-block record for this account means the viewer may not chat.
        ShowVideoFragment(VideoFragment.newInstance("", null, String.valueOf(grade), "", true, body.is_chatting_live != null,
                body.contents, body.users, body.channels, body.live_url));
    }

    /** Enters a live by its id (deep link video/live/<id>). */
    public static void EnterLive(Activity activity, String streamingId) {
        RetrofitSender.getClient().enter_live(streamingId, CM.get().DEVICE_TYPE, "").enqueue(new RetrofitCallBack<LiveDetailModel>() {
            @Override
            protected void onSuccess(Response<LiveDetailModel> response) {
                LiveDetailModel model = response.body();
                if (model == null) return;
                switch (model.result_code) {
                    case "1":
                        if (model.body.live_url == null || model.body.live_url.size() == 0)
                            CommonUtil.CustomToast(activity, activity.getString(R.string.no_live_time), Toast.LENGTH_SHORT);
                        else
                            EnterDirect(model, model.body.users == null ? 0 : model.body.users.grade);
                        break;
                    case "-1090":
                        CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_rejoin_room), Toast.LENGTH_SHORT);
                        break;
                    case "-317":
                        CommonUtil.CustomToast(activity, activity.getString(R.string.full_room_count), Toast.LENGTH_SHORT);
                        break;
                    case "-1001":
                        CommonUtil.CustomToast(activity, activity.getString(R.string.live_end_no_line), Toast.LENGTH_SHORT);
                        break;
                    case "-1020":
                    case "-1022":
                        CommonUtil.CustomToast(activity, activity.getString(R.string.wrong_password_check), Toast.LENGTH_LONG);
                        break;
                    default:
                        CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_SHORT);
                        break;
                }
            }
        });
    }

    private static void ShowVideoFragment(VideoFragment videoFragment) {
        FragmentManager fragmentManager = MainActivity.fragmentManager;
        // A tap starts a new watch, not an auto-play chain.
        CM.get().autoVideo = false;
        ResetAutoPlay();

        FragmentTransaction remove = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof VideoFragment) remove.remove(fragment);
        }
        try {
            remove.commitNow();
        } catch (IllegalStateException e) {
            remove.commitNowAllowingStateLoss();
        }

        try {
            fragmentManager.beginTransaction().add(R.id.main_video_frame, videoFragment).commit();
        } catch (IllegalStateException e) {
            fragmentManager.beginTransaction().add(R.id.main_video_frame, videoFragment).commitAllowingStateLoss();
        }
    }

    /** Opens a channel over the home screen; ChannelFragment hides the loading view when it has loaded. */
    public static void MoveChannelFragment(String channelId) {
        AddSubFragment(ChannelFragment.newInstance(channelId), ChannelFragment.class.getName());
    }

    /** Opens the management of my channel; page 0 is the dashboard, any other page the video list. */
    public static void MoveChannelManageFragment(int page) {
        AddSubFragment(ChannelManageFragment.newInstance(page), ChannelManageFragment.class.getName());
    }

    private static void AddSubFragment(Fragment fragment, String name) {
        MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");
        try {
            MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, fragment).addToBackStack(name).commit();
        } catch (IllegalStateException e) {
            MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, fragment).addToBackStack(name).commitAllowingStateLoss();
        }
    }

    /** Opens the appeal of a copyright stop; its category list is the content's violation tickets. */
    public static void MoveArgue(Context context, String title, String contentId) {
        RetrofitSender.getClient().copyright_violation(contentId).enqueue(new RetrofitCallBack<CopyrightViolationModel>() {
            @Override
            protected void onSuccess(Response<CopyrightViolationModel> response) {
                CopyrightViolationModel model = response.body();
                if (model == null) return;
                if (!"1".equals(model.result_code)) {
                    CommonUtil.CustomToast(context, model.error_message, Toast.LENGTH_SHORT);
                    return;
                }
                // ArgueCopyrightActivity sends the picked entry as ticket_id.
                ArrayList<String> tickets = new ArrayList<>();
                if (model.body != null) {
                    for (CopyrightViolationModel.Body body : model.body) tickets.add(body.ticket_id);
                }
                Intent intent = new Intent(context, ArgueCopyrightActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("contentId", contentId);
                intent.putStringArrayListExtra("list", tickets);
                context.startActivity(intent);
            }
        });
    }

    /** Opens the security settings; finish also closes the calling screen. */
    public static void MoveSecurity(Activity activity, boolean finish) {
        activity.startActivity(new Intent(activity, SettingSecurityActivity.class));
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        if (finish) activity.finish();
    }

    /** Opens the link in the browser. */
    public static void MoveUrl(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // ------------------------------------------------------------------ session

    /**
     * Stores the signed-in account from a login or user_info reply. refresh is true when the profile
     * screen re-reads the same session; otherwise the account type is kept as the last sign-in type.
     */
    public static void SaveLoginData(Activity activity, LoginModel loginModel, String accountType, boolean refresh) {
        SharedPreferences.Editor editor = CM.get().editor;
        editor.putString("ACCESS_TOKEN", loginModel.access_token);
        editor.putString("REFRESH_TOKEN", loginModel.refresh_token);
        editor.putString("ACCOUNT_TYPE", accountType);

        UserModel user = loginModel.user;
        if (user != null) {
            editor.putString("ACCOUNT_ID", user.account_id);
            editor.putString("ACCOUNT_NAME", user.name);
            editor.putString("EMAIL", user.email);
            editor.putString("PHONE", user.phone);
            editor.putInt("GENDER", user.gender);
            editor.putString("BIRTHDAY", user.birthday);
            editor.putString("COUNTRY", user.country);
            editor.putString("LANGUAGE", user.lang);
            editor.putString("THUMBNAIL", user.thumb_img);
            editor.putString("THUMBNAIL_URL", user.thumb_bucket_url);
            editor.putBoolean("VERIFIED", user.verified);
            editor.putBoolean("PIN", user.pin);
            editor.putBoolean("OTP", user.otp);
            editor.putBoolean("SIGN_WITH_SNS", user.sign_with_sns);
            editor.putBoolean("REFERRER", !TextUtils.isEmpty(user.recommender));
            editor.putInt("GRADE", user.grade);
            editor.putInt("AGENCY", user.agency_info_id);
            editor.putBoolean("IS_REG_PHONE", user.is_reg_phone);
            editor.putInt("ACCOUNT_NAME_CHANGED_DATE", user.account_name_changed_date);
            // A new KYC result may be a new rejection, whose sheet is then shown once again.
            if (CM.get().pref.getInt("KYC_STATUS", -1) != user.kyc_status)
                editor.putBoolean("KYC_REJECTED_DIALOG_SHOW", true);
            editor.putInt("KYC_STATUS", user.kyc_status);
        }

        ChannelModel channel = loginModel.channel;
        editor.putString("CHANNEL_ID", channel == null ? "" : channel.channel_id);
        editor.putString("CHANNEL_NAME", channel == null ? "" : channel.channel_name);
        editor.putString("CHANNEL_CATEGORY", channel == null ? "" : channel.category);
        editor.putString("IS_LIVE", channel == null ? "N" : channel.is_live);
        editor.putString("WATCH_LIVE", loginModel.is_live_close_beta_user);

        if (loginModel.wallet != null) {
            editor.putString("WALLET_ADDRESS", loginModel.wallet.address);
            editor.putString("HOT_CFX", loginModel.wallet.balance);
        }
        if (loginModel.option != null) {
            editor.putBoolean("AUTO_NEXT_VIDEO", loginModel.option.auto_next_video);
            editor.putBoolean("SHOW_MINING_ANIMATION", loginModel.option.show_mining_animation);
            editor.putBoolean("RESTRICTED_MODE", loginModel.option.restricted_mode);
            editor.putBoolean("SAVE_HISTORY", loginModel.option.save_history);
        }
        editor.apply();

        if (!refresh && !TextUtils.isEmpty(accountType)) {
            CM.get().keepEdit.putString("LAST_SOCIAL_TYPE", accountType);
            CM.get().keepEdit.apply();
        }
    }

    /** Stores the tokens of a refresh_token reply. */
    public static void SetToken(Response<ResponseBody> response) {
        ChangeToken(response);
    }

    /** Stores the tokens of a refresh_token reply and returns the access token now stored. */
    public static String ChangeToken(Response<ResponseBody> response) {
        try {
            JSONObject object = new JSONObject(response.body().string());
            if (object.optString("result_code").equals("1") && object.has("access_token")) {
                CM.get().editor.putString("ACCESS_TOKEN", object.getString("access_token"));
                if (object.has("refresh_token"))
                    CM.get().editor.putString("REFRESH_TOKEN", object.getString("refresh_token"));
                CM.get().editor.apply();
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "refresh_token reply " + e);
        }
        return CM.get().pref.getString("ACCESS_TOKEN", "");
    }

    /**
     * Ends the session on this device: the session prefs go (the keep store stays), the socket drops
     * its registration and MainActivity starts again signed out. showMessage shows message there.
     * May be called from a network or socket thread.
     */
    public static void LogOut(boolean showMessage, String message) {
        Activity activity = CM.get().activity;
        CM.get().editor.clear().apply();
        CM.get().managedList.clear();

        new Handler(Looper.getMainLooper()).post(() -> {
            SocketIO.getInstance(activity).close();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (showMessage) intent.putExtra("toastText", message);
            activity.startActivity(intent);
        });
    }

    // ------------------------------------------------------------------ sign-in

    /** Google sign-in asking for an ID token of the app's web client and the e-mail address. */
    public static GoogleSignInOptions GoogleSignInOptions(Activity activity) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
    }

    /** Naver sign-in result: links the account on the login-options screen, otherwise signs in. */
    public static OAuthLoginCallback oAuthLoginCallback = new OAuthLoginCallback() {
        @Override
        public void onSuccess() {
            String token = NaverIdLoginSDK.INSTANCE.getAccessToken();
            if (SettingLoginOptionsActivity.class.getName().equals(CM.get().linkageClassName)
                    && SettingLoginOptionsActivity.loginOptionsListener != null) {
                SettingLoginOptionsActivity.loginOptionsListener.ListenerLoginOptions(CM.get().NAVER, token);
            } else {
                SignInSignUp(CM.get().NAVER, token);
            }
        }

        @Override
        public void onFailure(int httpStatus, String message) {
            CommonUtil.CustomToast(CM.get().activity, message, Toast.LENGTH_SHORT);
        }

        @Override
        public void onError(int errorCode, String message) {
            CommonUtil.CustomToast(CM.get().activity, message, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Continues a Google or Naver sign-in with the provider's token: an existing account signs in; a
     * new one goes to SignUpInputActivity (-231); an SNS e-mail that an e-mail account already has
     * goes to EmailLinkActivity (-304). The reply's user holds the SNS profile for those two.
     */
    public static void SignInSignUp(String snsType, String token) {
        snsLoginType = snsType;
        Activity activity = CM.get().activity;
        RetrofitSender.getClient().sns_login(snsType, CM.get().DEVICE_TYPE, token).enqueue(new RetrofitCallBack<LoginModel>() {
            @Override
            protected void onSuccess(Response<LoginModel> response) {
                LoginModel model = response.body();
                if (model == null) return;
                UserModel user = model.user;
                switch (model.result_code) {
                    case 1:
                        SnsLoginDone(activity, model, snsType);
                        break;
                    case -231:
                    case -304:
                        boolean signUp = model.result_code == -231;
                        Intent intent = new Intent(activity, signUp ? SignUpInputActivity.class : EmailLinkActivity.class);
                        intent.putExtra("type", snsType);
                        intent.putExtra(signUp ? "token" : "idToken", token);
                        intent.putExtra("email", user == null ? null : user.email);
                        intent.putExtra("name", user == null ? null : user.name);
                        intent.putExtra("photoUrl", user == null || TextUtils.isEmpty(user.thumb_img) ? null
                                : user.thumb_bucket_url + "/thumbs/l/" + user.thumb_img);
                        activity.startActivity(intent);
                        break;
                    case -233:
                        CommonUtil.CustomToast(activity, activity.getString(R.string.sns_account_dose_not_have_email), Toast.LENGTH_LONG);
                        break;
                    case -306:
                        CommonUtil.CustomToast(activity, activity.getString(R.string.processing_withdrawal), Toast.LENGTH_SHORT);
                        break;
                    default:
                        CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);
                        break;
                }
            }
        });
    }

    /**
     * Signs in with the SNS token of the last SignInSignUp, after SNS sign-up or e-mail linking.
     * email stands in when the account has none; dialog, if given, is closed on the reply.
     */
    public static void GoogleLogin(Activity activity, String idToken, String email, Dialog dialog) {
        RetrofitSender.getClient().sns_login(snsLoginType, CM.get().DEVICE_TYPE, idToken).enqueue(new RetrofitCallBack<LoginModel>() {
            @Override
            protected void onSuccess(Response<LoginModel> response) {
                if (dialog != null) dialog.dismiss();
                LoginModel model = response.body();
                if (model == null) return;
                if (model.result_code == 1) {
                    if (model.user != null && TextUtils.isEmpty(model.user.email)) model.user.email = email;
                    SnsLoginDone(activity, model, snsLoginType);
                } else {
                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    private static void SnsLoginDone(Activity activity, LoginModel model, String snsType) {
        SaveLoginData(activity, model, snsType, false);
        CommonUtil.CustomToast(activity, activity.getString(R.string.login_ok), Toast.LENGTH_SHORT);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Ends a referrer link (link/recommender) once it is handled or no longer applies. */
    public static void EndRecommendProcess() {
        CM.get().recommendLink = false;
        CM.get().recommendNickName = null;
        if (CM.get().editor != null) CM.get().editor.remove("REFERRER_ID").apply();
    }

    // ------------------------------------------------------------------ wallet amounts

    /**
     * Wei text to ether text with at most decimals digits (cut, not rounded), no trailing zeros and
     * no exponent: ("1500000000000000000", 8) gives "1.5". Empty or unreadable input gives "0".
     */
    public static String WeyToEther(String wei, int decimals) {
        BigDecimal value;
        try {
            value = new BigDecimal(wei.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
        BigDecimal ether = value.movePointLeft(WEI_DECIMALS).setScale(decimals, RoundingMode.DOWN);
        if (ether.signum() == 0) return "0";
        return ether.stripTrailingZeros().toPlainString();
    }

    /** Ether text to integer wei text: "1.5" gives "1500000000000000000"; digits past 18 are cut. */
    public static String EtherToWei(String ether) {
        return new BigDecimal(ether.trim()).movePointRight(WEI_DECIMALS).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    // ------------------------------------------------------------------ images

    /** Round thumbnail <baseUrl>/thumbs/l/<path>; a gray circle when there is none. */
    public static void ThumbnailCircleSettingAddress(Context context, String baseUrl, String path, ImageView imageView) {
        String url = TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(path) ? null : baseUrl + "/thumbs/l/" + path;
        ThumbnailCircleSettingChat(context, url, imageView);
    }

    /** Round thumbnail from a full URL, as chat rows carry it; a gray circle when there is none. */
    public static void ThumbnailCircleSettingChat(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(TextUtils.isEmpty(url) ? null : url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.shape_oval_whitegray)
                .error(R.drawable.shape_oval_whitegray)
                .fallback(R.drawable.shape_oval_whitegray)
                .into(imageView);
    }

    /** Video thumbnail <baseUrl>/thumbs/l/<path>, cropped with 6dp rounded corners. */
    public static void ThumbnailRoundedCornersAddress(Context context, String baseUrl, String path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(baseUrl + "/thumbs/l/" + path)
                .transform(new CenterCrop(), new RoundedCorners(CommonUtil.getDp(context, 6)))
                .placeholder(R.color.draroliaWhiteGray)
                .error(R.color.draroliaWhiteGray)
                .into(imageView);
    }

    /** Turns a decoded photo upright by its EXIF orientation. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ------------------------------------------------------------------ channel and playlist actions

    /**
     * Shows a channel's subscribe state: star and label, and the alert bell (only when subscribed).
     * The star and bell tags hold the drawable shown, which Favorite and ChannelNotify read.
     */
    public static void UserSubscribe(Context context, boolean subscribe, LinearLayout layout, ImageView star, TextView text,
                                     ImageView notify, boolean allowNotify) {
        int starImage = subscribe ? R.drawable.star_dialog_blue_icon_svg : R.drawable.star_gray_icon_svg;
        star.setImageResource(starImage);
        star.setTag(starImage);
        text.setText(context.getString(subscribe ? R.string.subscribed : R.string.subscribe));
        text.setTextColor(ContextCompat.getColor(context, subscribe ? R.color.draroliaFontGray : R.color.draroliaPrimary));
        layout.setSelected(subscribe);

        int bell = allowNotify ? R.drawable.ic_round_alarm_activate_svg : R.drawable.ic_round_alarm_svg;
        notify.setImageResource(bell);
        notify.setTag(bell);
        notify.setVisibility(subscribe ? View.VISIBLE : View.GONE);
    }

    /** Subscribes to or unsubscribes from the channel, as the star shows, and updates the views. */
    public static void Favorite(Activity activity, String channelId, LinearLayout layout, ImageView star, TextView text,
                                TextView countText, ImageView notify) {
        if (!SignedIn(activity)) return;
        boolean subscribed = star.getTag() != null && (int) star.getTag() != R.drawable.star_gray_icon_svg;

        RetrofitSender.getClient().channel_subscribe(channelId, !subscribed).enqueue(Result(activity, object -> {
            UserSubscribe(activity, !subscribed, layout, star, text, notify, !subscribed && object.optBoolean("allow_notify", false));
            if (object.has("subscriber_count")) {
                // Some rows show "<subscribers> · <videos>": only the first part changes.
                String count = CommonUtil.viewCountConvert(object.getString("subscriber_count"));
                String shown = countText.getText().toString();
                int dot = shown.indexOf(" · ");
                countText.setText(dot < 0 ? count : count + shown.substring(dot));
            }
            new DialogFavorite(activity, !subscribed).show();
            if (MainActivity.mainProcessListener != null) MainActivity.mainProcessListener.ListenerMainProcess(19, "", "");
        }));
    }

    /** Turns the channel's alerts on or off, as the bell shows. */
    public static void ChannelNotify(Context context, String channelId, ImageView notify) {
        if (!SignedIn(context)) return;
        boolean allow = notify.getTag() == null || (int) notify.getTag() != R.drawable.ic_round_alarm_activate_svg;

        RetrofitSender.getClient().notify_channel(channelId, allow).enqueue(Result(context, object -> {
            int bell = allow ? R.drawable.ic_round_alarm_activate_svg : R.drawable.ic_round_alarm_svg;
            notify.setImageResource(bell);
            notify.setTag(bell);
        }));
    }

    /** Saves someone's playlist to my library (save true) or removes it; callers switch their icon. */
    public static void PlaylistSave(Context context, String playlistId, boolean save) {
        RetrofitSender.getClient().playlist_save(playlistId, save).enqueue(Result(context, object -> {
            if (LibraryPlayListFragment.libraryPlaylistListener != null)
                LibraryPlayListFragment.libraryPlaylistListener.ListenerLibraryPlaylist();
        }));
    }

    /**
     * Likes ("like"), dislikes ("unlike") or clears ("none") a comment and redraws its row. A parent
     * comment on the manage replies screen also updates its row (index) in the manage list.
     */
    public static void setThumb(String contentId, CommentViewHolder holder, String type, ArrayList<CommentModel> comments,
                                int position, int index, String adapterName) {
        CommentModel comment = comments.get(position);
        RetrofitSender.getClient().comment_like_result(contentId, comment.comment_id, type).enqueue(new RetrofitCallBack<CommentLikeModel>() {
            @Override
            protected void onSuccess(Response<CommentLikeModel> response) {
                CommentLikeModel model = response.body();
                if (model == null) return;
                if (!"1".equals(model.result_code)) {
                    CommonUtil.CustomToast(holder.itemView.getContext(), model.error_message, Toast.LENGTH_SHORT);
                    return;
                }
                comment.user_like = type;
                comment.like_count = model.like_count;
                comment.unlike_count = model.unlike_count;

                int up = type.equals("like") ? R.drawable.round_thumb_up_activate_svg : R.drawable.round_thumb_up_svg;
                int down = type.equals("unlike") ? R.drawable.round_thumb_down_activate_svg : R.drawable.round_thumb_down_svg;
                holder.commentThumbUpImage.setImageResource(up);
                holder.commentThumbUpImage.setTag(up);
                holder.commentThumbDownImage.setImageResource(down);
                holder.commentThumbDownImage.setTag(down);
                holder.commentThumbUpText.setText(model.like_count);
                holder.commentThumbDownText.setText(model.unlike_count);

                if (adapterName.equals("RecyclerCommentRepliesManageAdapter") && position == 0
                        && RecyclerCommentManageAdapter.channelCommentManageAdapterListener != null) {
                    RecyclerCommentManageAdapter.channelCommentManageAdapterListener.ListenerChannelCommentManageAdapter(0, type,
                            model.like_count, model.unlike_count, index);
                }
            }
        });
    }

    /**
     * Sends all four playback options (option_post) and keeps them once the server accepts. The
     * auto-play text and image, or the switch, show the outcome; type releases the matching guard of
     * SettingPreferencesActivity (0 mining animation, 1 restricted mode).
     */
    public static void SettingOption(Activity activity, boolean autoNext, boolean miningAnimation, boolean restricted,
                                     boolean history, TextView autoPlayText, ImageView autoPlayImage, SwitchCompat switchCompat,
                                     boolean check, int type) {
        RetrofitSender.getClient().option_post(autoNext, miningAnimation, restricted, history).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                boolean saved = false;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    saved = object.optString("result_code").equals("1");
                    if (!saved) CommonUtil.CustomToast(activity, object.optString("error_message"), Toast.LENGTH_SHORT);
                } catch (IOException | JSONException | NullPointerException e) {
                    Log.e(TAG, "option_post reply " + e);
                }
                if (saved) {
                    CM.get().editor.putBoolean("AUTO_NEXT_VIDEO", autoNext);
                    CM.get().editor.putBoolean("SHOW_MINING_ANIMATION", miningAnimation);
                    CM.get().editor.putBoolean("RESTRICTED_MODE", restricted);
                    CM.get().editor.putBoolean("SAVE_HISTORY", history);
                    CM.get().editor.apply();
                }
                if (autoPlayText != null && autoPlayImage != null) {
                    boolean on = CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true);
                    autoPlayText.setTextColor(ContextCompat.getColor(activity, on ? R.color.draroliaPrimary : R.color.draroliaFontGray));
                    autoPlayImage.setImageResource(R.drawable.repeat_blue_icon_svg);
                    if (on) autoPlayImage.clearColorFilter();
                    else autoPlayImage.setColorFilter(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                }
                if (switchCompat != null) switchCompat.setChecked(saved == check);
                OptionDone(type);
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                OptionDone(type);
            }
        });
    }

    private static void OptionDone(int type) {
        if (SettingPreferencesActivity.settingPreferencesListener != null)
            SettingPreferencesActivity.settingPreferencesListener.ListenerSettingPreferences(type);
    }

    /**
     * The "more" sheet of a video row. status: null or "" for a playable video, "report" for one
     * stopped for copyright, "convert" while it is still being converted. The channel owner, or a
     * manager with the permission, may edit and delete; className is the list to refresh.
     */
    public static void GatherMore(Context context, ContentModel contentModel, String className, String status, boolean managed,
                                  boolean permissionUpdate, boolean permissionDelete) {
        Activity activity = (Activity) context;
        if (!SignedIn(activity)) return;
        boolean mine = CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id);

        String watched = activity.getString(R.string.remove_from_watched);
        String unlike = activity.getString(R.string.like_cancel_delete_list);
        String later = activity.getString(contentModel.watch_later ? R.string.remove_from_watch_later : R.string.save_to_watch_late);
        String report = activity.getString(R.string.report);
        String modify = activity.getString(R.string.modify);
        String delete = activity.getString(R.string.delete);

        ArrayList<String> items = new ArrayList<>();
        if (TextUtils.isEmpty(status)) {
            if (className.equals("LibraryWatchedFragment")) items.add(watched);
            if (className.equals("LibraryLikeFragment")) items.add(unlike);
            items.add(later);
            if (!mine) items.add(report);
        }
        if (!"convert".equals(status) && (mine || (managed && permissionUpdate))) items.add(modify);
        if (mine || (managed && permissionDelete)) items.add(delete);
        if (items.isEmpty()) return;

        DialogBottomSheetDefault[] sheet = new DialogBottomSheetDefault[1];
        sheet[0] = new DialogBottomSheetDefault(activity, items, "", item -> {
            sheet[0].cancel();
            String contentId = contentModel.content_id;
            if (item.equals(watched)) {
                RetrofitSender.getClient().setting_history(contentId).enqueue(Result(activity, object -> {
                    if (LibraryWatchedFragment.libraryWatchedListener != null)
                        LibraryWatchedFragment.libraryWatchedListener.ListenerLibraryWatched();
                }));
            } else if (item.equals(unlike)) {
                RetrofitSender.getClient().content_likes(contentId, "none").enqueue(Result(activity, object -> {
                    if (LibraryLikeFragment.libraryLikeListener != null) LibraryLikeFragment.libraryLikeListener.ListenerLibraryLike();
                }));
            } else if (item.equals(later)) {
                boolean save = !contentModel.watch_later;
                RetrofitSender.getClient().content_later(contentId, save).enqueue(Result(activity, object -> {
                    contentModel.watch_later = save;
                    CommonUtil.CustomToast(activity, activity.getString(save ? R.string.saved_video_list_watch : R.string.deleted_video_list_watch), Toast.LENGTH_SHORT);
                    if (LibraryWatchLaterFragment.watchLaterListener != null) LibraryWatchLaterFragment.watchLaterListener.ListenerWatchLater();
                }));
            } else if (item.equals(report)) {
                // As the player's own report menu: grades other than 0, 2 and 3 set the last flag.
                int grade = contentModel.grade;
                new DialogBottomSheetReport(activity, contentModel.title, contentId, null, 0, grade != 0 && grade != 2 && grade != 3).show();
            } else if (item.equals(modify)) {
                Intent intent = new Intent(activity, VideoEditActivity.class);
                intent.putExtra("className", className);
                intent.putExtra("contentId", contentId);
                intent.putExtra("channelId", contentModel.channel_id);
                intent.putExtra("comment", contentModel.allow_comment);
                intent.putExtra("manager", CheckManager(contentModel.grade));
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            } else if (item.equals(delete)) {
                DeleteVideo(activity, contentModel, className);
            }
        });
        sheet[0].show();
    }

    private static void DeleteVideo(Activity activity, ContentModel contentModel, String className) {
        DialogDefault dialog = new DialogDefault(activity);
        ((TextView) dialog.findViewById(R.id.dialog_default_first_text)).setText(activity.getString(R.string.really_want_delete_video));
        dialog.findViewById(R.id.dialog_default_second_text).setVisibility(View.GONE);
        TextView confirm = dialog.findViewById(R.id.dialog_default_confirm);
        confirm.setText(activity.getString(R.string.delete));
        confirm.setOnClickListener(v -> {
            dialog.cancel();
            RetrofitSender.getClient().content_video_delete(contentModel.content_id).enqueue(Result(activity, object -> {
                CommonUtil.CustomToast(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT);
                // The same lists VideoEditActivity refreshes after an edit.
                if ((className.equals("ChannelHomeFragment") || className.equals("ChannelVideosFragment"))) {
                    if (ChannelHomeFragment.channelHomeListener != null) ChannelHomeFragment.channelHomeListener.ListenerHomeChannel(0, null);
                    if (ChannelVideosFragment.channelVideosListener != null) ChannelVideosFragment.channelVideosListener.ListenerChannelVideos(0);
                }
                if (className.equals("ChannelVideoManageFragment") && ChannelVideoManageFragment.channelVideoManageListener != null)
                    ChannelVideoManageFragment.channelVideoManageListener.ListenerChannelVideoManage(0, 0);
            }));
        });
        dialog.show();
    }

    // ------------------------------------------------------------------ player

    /**
     * Fills VideoFragment's sources from content_get's resolutions, highest first: each item's
     * mediaId is the resolution key, its tag the storage id, and it carries the video's subtitles
     * (WebVTT, labelled in the app's language). mediaSession gets each session id in the same order.
     */
    public static void SettingQuality(ContentVideoGetModel value, DataSource.Factory dataSourceFactory) {
        ArrayList<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        if (value.subtitle != null) {
            for (ContentVideoGetModel.Subtitle subtitle : value.subtitle) {
                String lang = CM.get().lang.equals("ko") ? LanguageAbbreviationKr(subtitle.lang) : LanguageAbbreviation(subtitle.lang);
                subtitles.add(new MediaItem.SubtitleConfiguration.Builder(
                        Uri.parse(subtitle.subtitle_bucket_url + "/" + VideoFragment.contentId + "/" + subtitle.filename))
                        .setMimeType(MimeTypes.TEXT_VTT).setLanguage(lang).build());
            }
        }

        ArrayList<String> keys = new ArrayList<>(value.resolution.keySet());
        Collections.sort(keys, (a, b) -> Integer.compare(ResolutionNumber(b), ResolutionNumber(a)));

        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(dataSourceFactory);
        for (String key : keys) {
            ContentResolution resolution = value.resolution.get(key);
            MediaItem item = new MediaItem.Builder()
                    .setUri(TextUtils.isEmpty(resolution.https_url) ? resolution.url : resolution.https_url)
                    .setMediaId(key)
                    .setTag(resolution.storage_id)
                    .setSubtitleConfigurations(subtitles)
                    .build();
            VideoFragment.mediaSources.add(factory.createMediaSource(item));
            VideoFragment.mediaSession.add(resolution.session_id);
        }
    }

    private static int ResolutionNumber(String key) {
        String digits = key.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * content_get's autoplay value: how many videos in a row have started by themselves, 0 when the
     * user picked this one.
     */
    public static String AutoPlay() {
        CM.get().accumulateAuto = CM.get().autoVideo ? CM.get().accumulateAuto + 1 : 0;
        return String.valueOf(CM.get().accumulateAuto);
    }

    /** The user acted: the auto-play run and the unattended watch time and ad counts start over. */
    public static void ResetAutoPlay() {
        CM.get().accumulateAuto = 0;
        MainActivity.setTotalPlayTime(true);
        MainActivity.setPlayAdCount(true);
    }

    // ------------------------------------------------------------------ dialogs

    /** Opens a bottom-sheet fragment's dialog fully; over the landscape player it stays full screen. */
    public static void dialogBottomExpanded(Dialog dialog, boolean horizontal) {
        if (!(dialog instanceof BottomSheetDialog)) return;
        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        if (horizontal && dialog.getWindow() != null) dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** OnShowListener: shows the whole bottom sheet at once. */
    public static void DialogExpanded(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof BottomSheetDialog)) return;
        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialogInterface).getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
    }

    /** As DialogExpanded, and the sheet cannot be dragged down. */
    public static void DialogExpandedNotDrag(DialogInterface dialogInterface) {
        DialogExpanded(dialogInterface);
        if (dialogInterface instanceof BottomSheetDialog) ((BottomSheetDialog) dialogInterface).getBehavior().setDraggable(false);
    }

    /** A dark tooltip with the text below the tapped view; a tap anywhere closes it. */
    public static void TooltipShow(Activity activity, View anchor, int text) {
        Tooltip(activity, anchor, text, false);
    }

    /** As TooltipShow, on white. */
    public static void TooltipShowWhite(Activity activity, View anchor, int text) {
        Tooltip(activity, anchor, text, true);
    }

    private static void Tooltip(Activity activity, View anchor, int text, boolean white) {
        TextView textView = new TextView(activity);
        textView.setText(Html.fromHtml(activity.getString(text)));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(activity, white ? R.color.draroliaFontBlack : R.color.draroliaFontWhite));
        int padding = CommonUtil.getDp(activity, 12);
        textView.setPadding(padding, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(CommonUtil.getDp(activity, 6));
        background.setColor(ContextCompat.getColor(activity, white ? R.color.colorWhite : R.color.draroliaControllerBlack));
        if (white) background.setStroke(CommonUtil.getDp(activity, 1), ContextCompat.getColor(activity, R.color.draroliaLightGray));
        textView.setBackground(background);

        PopupWindow popup = new PopupWindow(textView, CommonUtil.ScreenSize(activity).x * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        textView.setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(anchor);
    }

    /** Phone verification is needed: the sheet in its channel ("channel") or wallet wording. */
    public static void AuthenticateDialog(Activity activity, String type) {
        DialogBottomSheetNotVerify sheet = new DialogBottomSheetNotVerify(activity, !type.equals("channel"));
        sheet.setOnShowListener(CommonStatic::DialogExpanded);
        sheet.show();
    }

    /** KYC is needed: the e-mail and KYC checklist, leading to the account settings. */
    public static void showKYC(Activity activity) {
        new DialogKyc(activity).show();
    }

    /** True when KYC is complete; otherwise shows what is missing. */
    public static boolean completeKYC(Activity activity) {
        if (CM.get().pref.getInt("KYC_STATUS", -1) == 1) return true;
        showKYC(activity);
        return false;
    }

    /** The PIN or wallet password is missing: offers to set it (only the password when a PIN exists). */
    public static void showSecurityPassword(Activity activity) {
        DialogDefault dialog = new DialogDefault(activity);
        ((TextView) dialog.findViewById(R.id.dialog_default_first_text)).setText(activity.getString(R.string.must_need_password_for_wallet));
        dialog.findViewById(R.id.dialog_default_second_text).setVisibility(View.GONE);
        TextView confirm = dialog.findViewById(R.id.dialog_default_confirm);
        confirm.setText(activity.getString(R.string.set_password));
        confirm.setOnClickListener(v -> {
            boolean pinOnly = CM.get().pref.getBoolean("PIN", false) && !CM.get().pref.getBoolean("WALLET_PASSWORD", false);
            Intent intent = new Intent(activity, ProtectWalletActivity.class);
            intent.putExtra("first", false);
            intent.putExtra("specialUser", false);
            intent.putExtra("status", pinOnly ? CommonEnum.PasswordStatus.ONLY_RESET : CommonEnum.PasswordStatus.CREATE);
            activity.startActivity(intent);
            dialog.cancel();
        });
        dialog.show();
    }

    /** -720: the wallet address is made first; the service opens after that. */
    public static void AfterPublish(Activity activity) {
        ShowNotice(activity, activity.getString(R.string.after_publish_open_service));
    }

    /**
     * The wallet errors every wallet screen shares, as a notice; lastDate (the end of a lock) is
     * added to the locked message (-800) when given. Other codes show the server's message.
     */
    public static void WalletCommonError(Activity activity, String code, String errorMessage, String lastDate) {
        int text;
        switch (String.valueOf(code)) {
            case "-200": text = R.string.error_requried_login; break;
            case "-207": text = R.string.error_requried_phone; break;
            case "-103": text = R.string.error_not_found; break;
            case "-800": text = R.string.error_locked_pin; break;
            case "-801": text = R.string.error_incorrect_pin; break;
            case "-806": text = R.string.error_locked_otp; break;
            case "-702": text = R.string.error_gift_from_not_created_cold_wallet; break;
            case "-799": text = R.string.error_server_not_used; break;
            case "-700": text = R.string.wallet_lock; break;
            case "-701": text = R.string.error_invalid_to_address; break;
            case "-706": text = R.string.error_transfer_fail; break;
            case "-721": text = R.string.error_gift_to_not_created_cold_wallet; break;
            default: text = 0; break;
        }
        String message = text != 0 ? activity.getString(text)
                : TextUtils.isEmpty(errorMessage) ? activity.getString(R.string.error_server_message) : errorMessage;
        if ("-800".equals(String.valueOf(code)) && !TextUtils.isEmpty(lastDate)) message = message + "\n" + lastDate;
        ShowNotice(activity, message);
    }

    /** Manager list errors: sign-in needed (-200) or the server's message. */
    public static void ChannelManagerError(Activity activity, int code, String errorMessage) {
        String message = code == -200 ? activity.getString(R.string.error_requried_login)
                : TextUtils.isEmpty(errorMessage) ? activity.getString(R.string.error_server_message) : errorMessage;
        CommonUtil.CustomToast(activity, message, Toast.LENGTH_SHORT);
    }

    private static void ShowNotice(Activity activity, String message) {
        DialogDefaultOne dialog = new DialogDefaultOne(activity);
        ((TextView) dialog.findViewById(R.id.dialog_default_one_text)).setText(message);
        dialog.show();
    }

    /** Shows server HTML (FAQ, terms); links open in the browser. */
    public static void SetWebView(String html, WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
        });
        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
    }

    /** Date pickers end today (birthdays), or start today when future is true. */
    public static void SetDatePickerLimit(DatePicker datePicker, boolean future) {
        long now = Calendar.getInstance().getTimeInMillis();
        if (future) datePicker.setMinDate(now);
        else datePicker.setMaxDate(now);
    }

    // ------------------------------------------------------------------ code-to-name maps

    /** The category names, in the order of the category sheets. */
    public static ArrayList<String> CategoryList(Activity activity) {
        ArrayList<String> list = new ArrayList<>();
        for (int name : CATEGORY_NAMES) list.add(activity.getString(name));
        return list;
    }

    /**
     * Category name to its code for a channel ("ch_"), a video ("vd_") or a live ("lv_"); "" when the
     * name is none of them.
     */
    public static String CategoryChange(Activity activity, String type, String name) {
        String prefix = type.equals("channel") ? "ch_" : type.equals("live") ? "lv_" : "vd_";
        for (int i = 0; i < CATEGORY_NAMES.length; i++) {
            if (activity.getString(CATEGORY_NAMES[i]).equals(name)) return prefix + CATEGORY_KEYS[i];
        }
        return "";
    }

    /** Category code of any kind ("vd_music", "ch_music", ...) to its name; not_selected when unknown. */
    public static String CodeCategory(Context context, String code) {
        if (code == null) code = "";
        // Codes carry a two-letter kind before "_"; a name passed in is returned as it is.
        String key = code.length() > 3 && code.charAt(2) == '_' ? code.substring(3) : code;
        for (int i = 0; i < CATEGORY_KEYS.length; i++) {
            String name = context.getString(CATEGORY_NAMES[i]);
            if (CATEGORY_KEYS[i].equals(key) || name.equals(code)) return name;
        }
        return context.getString(R.string.not_selected);
    }

    /** Gender code as the server takes it: 1 female, 2 male, others other. */
    public static String GenderSend(int gender) {
        return gender == 1 ? "women" : gender == 2 ? "man" : "unknown";
    }

    /** Month "01".."12" to its English name. */
    public static String MonthToWord(String month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[Integer.parseInt(month) - 1];
    }

    /** True for grades that have channel managers (every grade but 0). */
    public static boolean CheckManager(int grade) {
        return grade != 0;
    }

    /** Language code ("en") to its English name. */
    public static String LanguageAbbreviation(String code) {
        return new Locale(code).getDisplayLanguage(Locale.ENGLISH);
    }

    /** Language code ("en") to its Korean name. */
    public static String LanguageAbbreviationKr(String code) {
        return new Locale(code).getDisplayLanguage(Locale.KOREAN);
    }

    /** English language name (any case) back to its code; a code is returned as it is. */
    public static String AbbreviationLanguage(String name) {
        return LanguageCode(name, Locale.ENGLISH);
    }

    /** Korean language name back to its code; a code is returned as it is. */
    public static String AbbreviationKrLanguage(String name) {
        return LanguageCode(name, Locale.KOREAN);
    }

    private static String LanguageCode(String name, Locale in) {
        for (String code : Locale.getISOLanguages()) {
            if (new Locale(code).getDisplayLanguage(in).equalsIgnoreCase(name)) return code;
        }
        return name;
    }

    /** Country code ("kr") to its name in the app's language. */
    public static String AbbreviationCountry(String code) {
        return new Locale("", code.toUpperCase(Locale.ROOT)).getDisplayCountry(CM.get().lang.equals("ko") ? Locale.KOREAN : Locale.ENGLISH);
    }

    /** Country name (Korean or English) back to its lower-case code; a code is returned as it is. */
    public static String CountryAbbreviation(String name) {
        for (String code : Locale.getISOCountries()) {
            Locale country = new Locale("", code);
            if (country.getDisplayCountry(Locale.KOREAN).equalsIgnoreCase(name) || country.getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(name))
                return code.toLowerCase(Locale.ROOT);
        }
        return name;
    }

    // ------------------------------------------------------------------ shared

    /** Signed out: opens sign-in and returns false. */
    private static boolean SignedIn(Context context) {
        if (!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) return true;
        context.startActivity(new Intent(context, SignActivity.class));
        return false;
    }

    private interface JsonResult {
        void done(JSONObject object) throws JSONException;
    }

    /** Callback for a plain JSON reply: done on result_code "1", otherwise the server's message. */
    private static RetrofitCallBack<ResponseBody> Result(Context context, JsonResult result) {
        return new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    if (object.optString("result_code").equals("1")) result.done(object);
                    else CommonUtil.CustomToast(context, object.optString("error_message"), Toast.LENGTH_SHORT);
                } catch (IOException | JSONException e) {
                    Log.e(TAG, "reply " + e);
                }
            }
        };
    }
}

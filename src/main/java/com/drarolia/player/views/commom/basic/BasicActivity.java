/*
 * Abstract base for the app's activities that caches common handles in onCreate and offers shared
 * navigation helpers. Subclasses must call super.onCreate before using the helpers, because many
 * of them read the fields it fills: the window, the input method manager, the fragment manager and
 * the singleton utilities. The helpers cover showing and hiding the keyboard, sign-in redirects,
 * starts through result launchers, the KYC rejection dialog, the gift sheet, the comment screen, a
 * shorts-info request and sharing through a Firebase short dynamic link. Subclasses implement
 * close() and, as View.OnClickListener, onClick.
 */
package com.drarolia.player.views.commom.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.comment.CommentMainActivity;
import com.drarolia.player.views.dialog.KycRejectedDialog;
import com.drarolia.player.views.gift.GiftMainFragment;
import com.drarolia.player.views.gift.GiftUserByContent;
import com.drarolia.player.views.shorts.models.ShortsInfoModel;
import com.drarolia.player.views.utils.AccountUtils;
import com.drarolia.player.views.utils.GeneralUtils;
import com.drarolia.player.views.utils.PhoneUtils;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import retrofit2.Call;

public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    protected String TAG;

    protected Window mWindow;
    /**
     * The same object as this, kept so that lambdas and subclasses can refer to the activity as
     * mActivity.
     */
    protected Activity mActivity;
    protected Context mContext;
    protected Point mScreenSize;

    private InputMethodManager imm;
    protected FragmentManager mFragmentManager;

    protected AccountUtils account;
    protected PhoneUtils phoneUtils;
    protected GeneralUtils utils;
    protected BroadCaster broadCaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TAG = this.getClass().getSimpleName();
        mWindow = getWindow();
        mActivity = this;
        // mContext is the application context, not the activity, so it carries no activity theme;
        // use mActivity for dialogs and themed inflation.
        mContext = getApplicationContext();
        mScreenSize = CommonUtil.ScreenSize(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mFragmentManager = this.getSupportFragmentManager();
        account = AccountUtils.getInstance();
        phoneUtils = PhoneUtils.getInstance();
        utils = GeneralUtils.getInstance();
        broadCaster = BroadCaster.getInstance();

        // Every activity starts with a white status bar, and subclasses change it through
        // setStatusBar after super.onCreate.
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
    }

    protected abstract void close();

    protected void setStatusBar(CommonEnum.StatusBar type){
        CommonUtil.StatusBarColor(this, type);
    }

    protected void hideKeyboardAll() {
        // Without a focused view there is no window token to hide the keyboard from, so the call
        // is skipped.
        View view = this.getCurrentFocus();
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showKeyboard(View view) {
        // Flag 0 asks for an explicit show, and the view normally needs focus for the request to
        // take effect.
        imm.showSoftInput(view, 0);
    }

    protected void startLoginActivity() {
        // Does nothing when the user is already signed in, so callers can call it unconditionally
        // before guarded actions.
        if (account.isLogin()) return;

        Intent lIntent = new Intent(this, SignActivity.class);
        startActivity(lIntent);
    }

    /**
     * The result goes to the launcher's callback rather than onActivityResult. Under the Activity
     * Result API, the launcher has to be registered before the activity reaches STARTED.
     */
    public void startActivity(Intent intent, ActivityResultLauncher<Intent> callback) {
        callback.launch(intent);
    }

    protected void doShowRejectedKYCDialog(){
        KycRejectedDialog dialog = new KycRejectedDialog();
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    protected String getSuccessMessage() {
        return getString(R.string.cm_success_message);
    }

    protected void doShared(String title, String imageUrl, String contentId){
        doShared(title, imageUrl, contentId, "normal");
    }

    /**
     * Two links are built from the same path: url on mainNet becomes the dynamic link's target,
     * and fbUrl on mobileNet becomes the Android fallback. For example, contentId "42" with the
     * default contentType "normal" gives mainNet followed by
     * video?contentId=42&contentType=normal.
     */
    protected void doShared(String title, String imageUrl, String contentId, String contentType){

        String url = String.format("%s%s%s%s%s", CM.get().mainNet, "video?contentId=", contentId, "&contentType=", contentType);
        String fbUrl = String.format("%s%s%s%s%s", CM.get().mobileNet, "video?contentId=", contentId, "&contentType=", contentType);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setAction(Intent.ACTION_SEND);

        DynamicLink.SocialMetaTagParameters socialParameter = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(title)
                .setImageUrl(Uri.parse(imageUrl))
                .build();

        // The short link is built asynchronously. The listener is tied to mActivity, so it is
        // removed when the activity stops, and a share started just before leaving may never open.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(url))
                .setDomainUriPrefix(CM.get().linkUrl)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().setFallbackUrl(Uri.parse(fbUrl)).build())
                .setSocialMetaTagParameters(socialParameter)
                .buildShortDynamicLink()
                .addOnCompleteListener(mActivity, task -> {
                    // If the build fails or no short link comes back, the method ends silently
                    // with no chooser and no message to the user.
                    if (!task.isSuccessful()) return;

                    final Uri shortLink = task.getResult().getShortLink();
                    if (shortLink == null) return;

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                    // The chooser result arrives in onActivityResult with REQUEST_SHARE.
                    mActivity.startActivityForResult(Intent.createChooser(shareIntent, mActivity.getString(R.string.share)), CM.get().REQUEST_SHARE);

                });
    }

    protected void doShowGiftFragment(String recipientName, String contentId, GiftMainFragment.Listener listener){

        if (!account.isLogin()) {
            // Goes straight to SignActivity instead of calling startLoginActivity; the login check
            // above makes the two equivalent.
            startActivity(new Intent(mActivity, SignActivity.class));
            return;
        }

        GiftUserByContent recipient = new GiftUserByContent(recipientName, contentId);
        GiftMainFragment gift = new GiftMainFragment(recipient, listener);
        gift.show(mFragmentManager, gift.getTag());

    }

    protected void doShowCommentFragment(String contentId) {

        Intent intent = new Intent(this, CommentMainActivity.class);
        // The content id travels under the "content_id" extra key.
        intent.putExtra("content_id", contentId);
        startActivity(intent);
    }

    protected void getShortsInfo(String contentId, RetrofitCallBack<ShortsInfoModel> callBack){
        // Returns at once, and the ShortsInfoModel arrives through callBack.
        Call<ShortsInfoModel> call = RetrofitSender.getClient().api_shorts_info(contentId);
        call.enqueue(callBack);
    }


}

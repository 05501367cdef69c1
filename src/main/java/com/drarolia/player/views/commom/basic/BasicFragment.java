/*
 * Abstract base for the app's fragments that caches the host activity, its window, the screen
 * size, the input method manager, the parent fragment manager and the singleton utilities in
 * onAttach. Its helpers run keyboard, sign-in, activity-start and result calls on the host
 * activity, so their effects land there rather than on the fragment. Subclasses implement close()
 * and onClick.
 */
package com.drarolia.player.views.commom.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.utils.AccountUtils;
import com.drarolia.player.views.utils.GeneralUtils;
import com.drarolia.player.views.utils.PhoneUtils;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;

public abstract class BasicFragment extends Fragment implements
        View.OnClickListener {

    protected String TAG;

    protected Window mWindow;
    protected Activity mActivity;
    protected Context mContext;
    protected Point mScreenSize;
    protected FragmentManager mFragmentManager;
    private InputMethodManager imm;
    protected GeneralUtils utils;
    protected PhoneUtils phoneUtils;
    protected AccountUtils account;
    protected BroadCaster broadCaster;

    @Override
    public View onCreateView(LayoutInflater lInflater, ViewGroup container,
            Bundle savedInstanceState) {

        // When no layout id was given to the Fragment constructor, super returns null, so
        // subclasses override this to supply their view.
        return super.onCreateView(lInflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A normally hosted fragment receives its Activity here, and the rest of onAttach reads
        // mActivity.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }

        TAG = this.getClass().getSimpleName();
        mWindow = mActivity.getWindow();
        mContext = getContext();

        mScreenSize = CommonUtil.ScreenSize(mActivity);
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is the manager the fragment itself sits in, so transactions on it affect siblings,
        // not children.
        mFragmentManager = getParentFragmentManager();
        account = AccountUtils.getInstance();
        phoneUtils = PhoneUtils.getInstance();
        utils = GeneralUtils.getInstance();
        broadCaster = BroadCaster.getInstance();
    }

    protected abstract void close();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard helpers must not run after this point, because imm is null.
        imm = null;
    }

    protected void hideKeyboardAll() {
        View view = mActivity.getCurrentFocus();
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void finish() {
        mActivity.finish();
    }

    protected int getCurrentTimeStamp() {
        // Returns whole seconds since the epoch, truncated: 1,700,000,000,999 ms gives
        // 1,700,000,000.
        return (int) (System.currentTimeMillis() / 1000);
    }

    protected void startLoginActivity() {
        if (account.isLogin()) return;

        Intent lIntent = new Intent(mActivity, SignActivity.class);
        mActivity.startActivity(lIntent);
    }

    @Override
    public void startActivity(Intent intent) {
        // Runs through the host activity, so activity results go to the host rather than to this
        // fragment.
        mActivity.startActivity(intent);
    }

    public void setResult(int resultCode) {
        mActivity.setResult(resultCode);
    }

    public void setResult(int resultCode, Intent data) {
        mActivity.setResult(resultCode, data);
    }

    /**
     * Only calls callback.launch, so the intent goes to whatever launcher the caller registered.
     */
    public void startActivity(Intent intent, ActivityResultLauncher<Intent> callback) {
        callback.launch(intent);
    }
}

/*
 * Abstract base for bottom-sheet dialogs that caches the host activity, its window, the screen
 * size, the input method manager and the host's fragment manager in onAttach. Its helpers send
 * activity starts and results through the host activity, show or hide the keyboard, and redirect
 * to sign-in. The sign-in check reads the stored ACCOUNT_ID preference directly rather than going
 * through AccountUtils.
 */
package com.drarolia.player.views.commom.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BasicBottomSheetFragment extends BottomSheetDialogFragment implements
    View.OnClickListener {
  protected String TAG;

  protected Window mWindow;
  protected Activity mActivity;
  protected Context mContext;
  protected Point screenSize;

  private InputMethodManager imm;
  protected FragmentManager mFragmentManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    TAG = this.getClass().getSimpleName();

    // getActivity() is non-null once the fragment is attached, so the fields derived from the host
    // are set here rather than in onCreate.
    mActivity = getActivity();
    mContext = getContext();
    mWindow = mActivity.getWindow();

    screenSize = CommonUtil.ScreenSize(mActivity);
    imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // This is the host activity's fragment manager, not this fragment's child manager.
    mFragmentManager = getActivity().getSupportFragmentManager();
  }

  protected abstract void close();

  @Override
  public void onDestroy() {
    super.onDestroy();
    // imm is cleared here, so the keyboard helpers must not run after onDestroy.
    imm = null;
  }

  protected void hideKeyboardAll() {
    View view = mActivity.getCurrentFocus();
    if (view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  protected void showKeyboard(View view) {
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  protected boolean isLogin() {
    // The user counts as signed in only when ACCOUNT_ID holds a non-empty value, and a missing key
    // counts as signed out.
    return !CM.get().pref.getString("ACCOUNT_ID", "").equals("");
  }

  protected void startLoginActivity() {
    if (isLogin()) {
      return;
    }

    Intent lIntent = new Intent(mActivity, SignActivity.class);
    mActivity.startActivity(lIntent);
  }

  @Override
  public void startActivity(Intent intent) {
    mActivity.startActivity(intent);
  }

  /**
   * Sets the host activity's result, not a fragment result.
   */
  public void setResult(int resultCode) {
    mActivity.setResult(resultCode);
  }

  public void setResult(int resultCode, Intent data) {
    mActivity.setResult(resultCode, data);
  }

  public void startActivity(Intent intent, ActivityResultLauncher<Intent> callback) {
    callback.launch(intent);
  }

}

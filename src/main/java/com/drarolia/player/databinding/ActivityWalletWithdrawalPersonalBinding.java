/*
 * Holds typed references to the views of the activity_wallet_withdrawal_personal layout and
 * provides static factories that create or attach them. The non-deprecated inflate overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with the fixed layout id. The bind pair wraps an already
 * inflated view through the inherited static bind. The protected constructor only copies the views
 * it receives into final fields, so a subclass must locate them and pass them in the exact
 * parameter order before callers read them.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Abstract, so an instance comes only from a subclass obtained through the factories, never from a
 * direct constructor call.
 */
public abstract class ActivityWalletWithdrawalPersonalBinding extends ViewDataBinding {
  /**
   * The only field whose name does not start with withdrawal; it is still set from the same
   * constructor as every other view.
   */
  @NonNull
  public final ImageView tokenConfirmQuestionOne;

  /**
   * One of two EditText fields; the binding attaches no listeners, so reading its input is left to
   * the caller.
   */
  @NonNull
  public final EditText withdrawalAmountEdit;

  @NonNull
  public final TextView withdrawalBottomWithdrawalText;

  /**
   * The field name withdrawalLayout also appears in ActivityWalletWithdrawalBinding, but the two
   * fields belong to different classes and hold views from different layouts.
   */
  @NonNull
  public final RelativeLayout withdrawalLayout;

  @NonNull
  public final LinearLayout withdrawalPersonalBottomLayout;

  @NonNull
  public final TextView withdrawalPersonalBottomNoticeOne;

  @NonNull
  public final TextView withdrawalPersonalBottomNoticeTitle;

  @NonNull
  public final LinearLayout withdrawalPersonalBottomNoticeZeroLayout;

  @NonNull
  public final TextView withdrawalPersonalBottomNoticeZeroText;

  @NonNull
  public final ImageView withdrawalPersonalCategoryArrowImage;

  @NonNull
  public final ImageView withdrawalPersonalCategoryImage;

  @NonNull
  public final RelativeLayout withdrawalPersonalCategoryLayout;

  @NonNull
  public final TextView withdrawalPersonalCategoryText;

  @NonNull
  public final TextView withdrawalPersonalCategoryTitle;

  @NonNull
  public final ImageView withdrawalPersonalCloseImage;

  @NonNull
  public final ImageView withdrawalPersonalFeeImage;

  @NonNull
  public final RelativeLayout withdrawalPersonalFeeLayout;

  @NonNull
  public final TextView withdrawalPersonalFeeText;

  @NonNull
  public final LinearLayout withdrawalPersonalFeeTextLayout;

  @NonNull
  public final TextView withdrawalPersonalHoldingCoinText;

  @NonNull
  public final TextView withdrawalPersonalHoldingFeeText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View withdrawalPersonalLine;

  @NonNull
  public final ImageView withdrawalPersonalQuestionClose;

  @NonNull
  public final LinearLayout withdrawalPersonalQuestionLayout;

  @NonNull
  public final RelativeLayout withdrawalPersonalReceiveLayout;

  @NonNull
  public final TextView withdrawalPersonalReceiveText;

  @NonNull
  public final TextView withdrawalPersonalReceiveTextDetail;

  /**
   * Shares its type with withdrawalAmountEdit, so only the argument position keeps the two edits
   * apart.
   */
  @NonNull
  public final EditText withdrawalPersonalReceivingEdit;

  @NonNull
  public final ImageView withdrawalPersonalScanningImage;

  @NonNull
  public final TextView withdrawalPersonalSendText;

  @NonNull
  public final TextView withdrawalPersonalTitle;

  @NonNull
  public final TextView withdrawalPersonalTitleDetail;

  /**
   * Carries 32 views, many of the same type (ImageView, TextView, LinearLayout), so passing
   * arguments in the wrong order compiles but misassigns fields; keep any subclass call in this
   * exact order.
   */
  protected ActivityWalletWithdrawalPersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tokenConfirmQuestionOne, EditText withdrawalAmountEdit,
      TextView withdrawalBottomWithdrawalText, RelativeLayout withdrawalLayout,
      LinearLayout withdrawalPersonalBottomLayout, TextView withdrawalPersonalBottomNoticeOne,
      TextView withdrawalPersonalBottomNoticeTitle,
      LinearLayout withdrawalPersonalBottomNoticeZeroLayout,
      TextView withdrawalPersonalBottomNoticeZeroText,
      ImageView withdrawalPersonalCategoryArrowImage, ImageView withdrawalPersonalCategoryImage,
      RelativeLayout withdrawalPersonalCategoryLayout,
      TextView withdrawalPersonalCategoryText, TextView withdrawalPersonalCategoryTitle,
      ImageView withdrawalPersonalCloseImage, ImageView withdrawalPersonalFeeImage,
      RelativeLayout withdrawalPersonalFeeLayout, TextView withdrawalPersonalFeeText,
      LinearLayout withdrawalPersonalFeeTextLayout,
      TextView withdrawalPersonalHoldingCoinText,
      TextView withdrawalPersonalHoldingFeeText, View withdrawalPersonalLine,
      ImageView withdrawalPersonalQuestionClose, LinearLayout withdrawalPersonalQuestionLayout,
      RelativeLayout withdrawalPersonalReceiveLayout,
      TextView withdrawalPersonalReceiveText, TextView withdrawalPersonalReceiveTextDetail,
      EditText withdrawalPersonalReceivingEdit, ImageView withdrawalPersonalScanningImage,
      TextView withdrawalPersonalSendText, TextView withdrawalPersonalTitle,
      TextView withdrawalPersonalTitleDetail) {
    // The base class records the component and root and sizes its observable-field tracking from
    // _localFieldCount before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tokenConfirmQuestionOne = tokenConfirmQuestionOne;
    this.withdrawalAmountEdit = withdrawalAmountEdit;
    this.withdrawalBottomWithdrawalText = withdrawalBottomWithdrawalText;
    this.withdrawalLayout = withdrawalLayout;
    this.withdrawalPersonalBottomLayout = withdrawalPersonalBottomLayout;
    this.withdrawalPersonalBottomNoticeOne = withdrawalPersonalBottomNoticeOne;
    this.withdrawalPersonalBottomNoticeTitle = withdrawalPersonalBottomNoticeTitle;
    this.withdrawalPersonalBottomNoticeZeroLayout = withdrawalPersonalBottomNoticeZeroLayout;
    this.withdrawalPersonalBottomNoticeZeroText = withdrawalPersonalBottomNoticeZeroText;
    this.withdrawalPersonalCategoryArrowImage = withdrawalPersonalCategoryArrowImage;
    this.withdrawalPersonalCategoryImage = withdrawalPersonalCategoryImage;
    this.withdrawalPersonalCategoryLayout = withdrawalPersonalCategoryLayout;
    this.withdrawalPersonalCategoryText = withdrawalPersonalCategoryText;
    this.withdrawalPersonalCategoryTitle = withdrawalPersonalCategoryTitle;
    this.withdrawalPersonalCloseImage = withdrawalPersonalCloseImage;
    this.withdrawalPersonalFeeImage = withdrawalPersonalFeeImage;
    this.withdrawalPersonalFeeLayout = withdrawalPersonalFeeLayout;
    this.withdrawalPersonalFeeText = withdrawalPersonalFeeText;
    this.withdrawalPersonalFeeTextLayout = withdrawalPersonalFeeTextLayout;
    this.withdrawalPersonalHoldingCoinText = withdrawalPersonalHoldingCoinText;
    this.withdrawalPersonalHoldingFeeText = withdrawalPersonalHoldingFeeText;
    this.withdrawalPersonalLine = withdrawalPersonalLine;
    this.withdrawalPersonalQuestionClose = withdrawalPersonalQuestionClose;
    this.withdrawalPersonalQuestionLayout = withdrawalPersonalQuestionLayout;
    this.withdrawalPersonalReceiveLayout = withdrawalPersonalReceiveLayout;
    this.withdrawalPersonalReceiveText = withdrawalPersonalReceiveText;
    this.withdrawalPersonalReceiveTextDetail = withdrawalPersonalReceiveTextDetail;
    this.withdrawalPersonalReceivingEdit = withdrawalPersonalReceivingEdit;
    this.withdrawalPersonalScanningImage = withdrawalPersonalScanningImage;
    this.withdrawalPersonalSendText = withdrawalPersonalSendText;
    this.withdrawalPersonalTitle = withdrawalPersonalTitle;
    this.withdrawalPersonalTitleDetail = withdrawalPersonalTitleDetail;
  }

  @NonNull
  public static ActivityWalletWithdrawalPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawalPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout into root, attaching only when attachToRoot is true, and returns
    // the binding mapped to that layout id; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityWalletWithdrawalPersonalBinding>inflateInternal(inflater, R.layout.activity_wallet_withdrawal_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletWithdrawalPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding as the three-argument form, without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawalPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the caller must attach the returned root
    // itself, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityWalletWithdrawalPersonalBinding>inflateInternal(inflater, R.layout.activity_wallet_withdrawal_personal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityWalletWithdrawalPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletWithdrawalPersonalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns the base ViewDataBinding type, so the cast narrows the
    // result to this class.
    return (ActivityWalletWithdrawalPersonalBinding)bind(component, view, R.layout.activity_wallet_withdrawal_personal);
  }
}

/*
 * Holds typed references to the views of the activity_wallet_withdrawal layout and provides static
 * factories that create or attach them. Each non-deprecated inflate overload forwards to its
 * component-taking overload with DataBindingUtil's default component, and that overload calls
 * ViewDataBinding.inflateInternal with the fixed layout id, so every inflate call ends on the same
 * path. The two bind overloads do the same for a view that is already inflated. The protected
 * constructor only copies the views it receives into final fields, so a subclass must locate the
 * views and pass them in the exact parameter order. Callers read the fields directly once a
 * factory returns.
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
 * Abstract, so instances exist only through a subclass; the factories obtain one from
 * ViewDataBinding by layout id rather than calling a constructor.
 */
public abstract class ActivityWalletWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final TextView walletWithdrawalAmountCfxText;

  /**
   * The first of two EditText fields; nothing in the binding attaches listeners, so reading or
   * watching its text is left to the caller.
   */
  @NonNull
  public final EditText walletWithdrawalAmountEdit;

  @NonNull
  public final TextView walletWithdrawalAmountText;

  @NonNull
  public final LinearLayout walletWithdrawalBottomLayout;

  @NonNull
  public final TextView walletWithdrawalBottomWithdrawalText;

  @NonNull
  public final ImageView walletWithdrawalCloseImage;

  @NonNull
  public final RelativeLayout walletWithdrawalFeeLayout;

  @NonNull
  public final ImageView walletWithdrawalFeeQuestionClose;

  @NonNull
  public final LinearLayout walletWithdrawalFeeQuestionLayout;

  @NonNull
  public final TextView walletWithdrawalFeeQuestionText;

  @NonNull
  public final TextView walletWithdrawalFeeText;

  @NonNull
  public final TextView walletWithdrawalHoldingCoinText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View walletWithdrawalLine;

  @NonNull
  public final TextView walletWithdrawalReceiveAmountTitle;

  /**
   * The second EditText; it has the same type as walletWithdrawalAmountEdit, so only the
   * constructor's argument position keeps the two apart.
   */
  @NonNull
  public final EditText walletWithdrawalReceivingEdit;

  @NonNull
  public final RelativeLayout walletWithdrawalSendAddressLayout;

  @NonNull
  public final TextView walletWithdrawalSendAddressTitle;

  @NonNull
  public final TextView walletWithdrawalSendAddressTitleDetail;

  @NonNull
  public final TextView walletWithdrawalTitle;

  @NonNull
  public final TextView walletWithdrawalTitleDetail;

  @NonNull
  public final RelativeLayout walletWithdrawalTotalLayout;

  @NonNull
  public final ImageView walletWithdrawalTotalQuestionClose;

  @NonNull
  public final LinearLayout walletWithdrawalTotalQuestionLayout;

  @NonNull
  public final TextView walletWithdrawalTotalText;

  @NonNull
  public final LinearLayout walletWithdrawalTotalTextLayout;

  @NonNull
  public final TextView walletWithdrawalTransferCfxText;

  @NonNull
  public final LinearLayout walletWithdrawalTransferLayout;

  @NonNull
  public final TextView walletWithdrawalTransferText;

  /**
   * Filled from binding slot 0, the view whose tag the subclass clears before it calls setRootTag
   * on the root.
   */
  @NonNull
  public final RelativeLayout withdrawalLayout;

  /**
   * Many parameters share a type (for example 15 TextViews), so passing two of them in the wrong
   * order still compiles but binds the wrong view to a field; keep this order in step with the
   * subclass's call.
   */
  protected ActivityWalletWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView walletWithdrawalAmountCfxText,
      EditText walletWithdrawalAmountEdit, TextView walletWithdrawalAmountText,
      LinearLayout walletWithdrawalBottomLayout, TextView walletWithdrawalBottomWithdrawalText,
      ImageView walletWithdrawalCloseImage, RelativeLayout walletWithdrawalFeeLayout,
      ImageView walletWithdrawalFeeQuestionClose, LinearLayout walletWithdrawalFeeQuestionLayout,
      TextView walletWithdrawalFeeQuestionText, TextView walletWithdrawalFeeText,
      TextView walletWithdrawalHoldingCoinText, View walletWithdrawalLine,
      TextView walletWithdrawalReceiveAmountTitle, EditText walletWithdrawalReceivingEdit,
      RelativeLayout walletWithdrawalSendAddressLayout,
      TextView walletWithdrawalSendAddressTitle, TextView walletWithdrawalSendAddressTitleDetail,
      TextView walletWithdrawalTitle, TextView walletWithdrawalTitleDetail,
      RelativeLayout walletWithdrawalTotalLayout, ImageView walletWithdrawalTotalQuestionClose,
      LinearLayout walletWithdrawalTotalQuestionLayout, TextView walletWithdrawalTotalText,
      LinearLayout walletWithdrawalTotalTextLayout, TextView walletWithdrawalTransferCfxText,
      LinearLayout walletWithdrawalTransferLayout, TextView walletWithdrawalTransferText,
      RelativeLayout withdrawalLayout) {
    // The base class stores the component and root and sizes its observable-field tracking from
    // _localFieldCount; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletWithdrawalAmountCfxText = walletWithdrawalAmountCfxText;
    this.walletWithdrawalAmountEdit = walletWithdrawalAmountEdit;
    this.walletWithdrawalAmountText = walletWithdrawalAmountText;
    this.walletWithdrawalBottomLayout = walletWithdrawalBottomLayout;
    this.walletWithdrawalBottomWithdrawalText = walletWithdrawalBottomWithdrawalText;
    this.walletWithdrawalCloseImage = walletWithdrawalCloseImage;
    this.walletWithdrawalFeeLayout = walletWithdrawalFeeLayout;
    this.walletWithdrawalFeeQuestionClose = walletWithdrawalFeeQuestionClose;
    this.walletWithdrawalFeeQuestionLayout = walletWithdrawalFeeQuestionLayout;
    this.walletWithdrawalFeeQuestionText = walletWithdrawalFeeQuestionText;
    this.walletWithdrawalFeeText = walletWithdrawalFeeText;
    this.walletWithdrawalHoldingCoinText = walletWithdrawalHoldingCoinText;
    this.walletWithdrawalLine = walletWithdrawalLine;
    this.walletWithdrawalReceiveAmountTitle = walletWithdrawalReceiveAmountTitle;
    this.walletWithdrawalReceivingEdit = walletWithdrawalReceivingEdit;
    this.walletWithdrawalSendAddressLayout = walletWithdrawalSendAddressLayout;
    this.walletWithdrawalSendAddressTitle = walletWithdrawalSendAddressTitle;
    this.walletWithdrawalSendAddressTitleDetail = walletWithdrawalSendAddressTitleDetail;
    this.walletWithdrawalTitle = walletWithdrawalTitle;
    this.walletWithdrawalTitleDetail = walletWithdrawalTitleDetail;
    this.walletWithdrawalTotalLayout = walletWithdrawalTotalLayout;
    this.walletWithdrawalTotalQuestionClose = walletWithdrawalTotalQuestionClose;
    this.walletWithdrawalTotalQuestionLayout = walletWithdrawalTotalQuestionLayout;
    this.walletWithdrawalTotalText = walletWithdrawalTotalText;
    this.walletWithdrawalTotalTextLayout = walletWithdrawalTotalTextLayout;
    this.walletWithdrawalTransferCfxText = walletWithdrawalTransferCfxText;
    this.walletWithdrawalTransferLayout = walletWithdrawalTransferLayout;
    this.walletWithdrawalTransferText = walletWithdrawalTransferText;
    this.withdrawalLayout = withdrawalLayout;
  }

  /**
   * Convenience form for inflating into a parent, for example a fragment container.
   */
  @NonNull
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout into root, attaching only when attachToRoot is true, and returns
    // the binding that ViewDataBinding maps to that layout id; the type argument only fixes the
    // return type.
    return ViewDataBinding.<ActivityWalletWithdrawalBinding>inflateInternal(inflater, R.layout.activity_wallet_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding as the three-argument form, but there is no parent here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root has no parent and the
    // caller must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityWalletWithdrawalBinding>inflateInternal(inflater, R.layout.activity_wallet_withdrawal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityWalletWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns the base ViewDataBinding type, so the cast narrows the
    // result to this class.
    return (ActivityWalletWithdrawalBinding)bind(component, view, R.layout.activity_wallet_withdrawal);
  }
}

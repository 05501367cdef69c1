/*
 * Abstract binding for the bottom_sheet_buy_live_item layout. It holds 14 final view references,
 * including a FlexboxLayout from the flexbox library and a plain View named loading. The
 * constructor stores each reference once in the order a subclass passes them. The static inflate
 * overloads inflate R.layout.bottom_sheet_buy_live_item through inflateInternal, while bind wraps
 * a view that is already inflated. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class BottomSheetBuyLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView exceptFeeTitle;

  @NonNull
  public final FlexboxLayout flexBuyLayout;

  @NonNull
  public final TextView klayFeeText;

  @NonNull
  public final TextView klayMyAmount;

  @NonNull
  public final TextView liveItemRefill;

  @NonNull
  public final TextView liveLimitTodayLimitAmount;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView myCfxtAmountText;

  @NonNull
  public final TextView myLiveItemAmountText;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentAmountTitle;

  @NonNull
  public final ImageView questionImage;

  /**
   * The subclass must pass views in exactly this parameter order; fields of the same type, such as
   * the many TextViews, would accept a wrong slot silently.
   */
  protected BottomSheetBuyLiveItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, TextView errorMessage, TextView exceptFeeTitle,
      FlexboxLayout flexBuyLayout, TextView klayFeeText, TextView klayMyAmount,
      TextView liveItemRefill, TextView liveLimitTodayLimitAmount, View loading,
      TextView myCfxtAmountText, TextView myLiveItemAmountText, TextView paymentAmount,
      TextView paymentAmountTitle, ImageView questionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.errorMessage = errorMessage;
    this.exceptFeeTitle = exceptFeeTitle;
    this.flexBuyLayout = flexBuyLayout;
    this.klayFeeText = klayFeeText;
    this.klayMyAmount = klayMyAmount;
    this.liveItemRefill = liveItemRefill;
    this.liveLimitTodayLimitAmount = liveLimitTodayLimitAmount;
    this.loading = loading;
    this.myCfxtAmountText = myCfxtAmountText;
    this.myLiveItemAmountText = myLiveItemAmountText;
    this.paymentAmount = paymentAmount;
    this.paymentAmountTitle = paymentAmountTitle;
    this.questionImage = questionImage;
  }

  /**
   * Root gives layout parameters; attachToRoot decides whether the inflated view is also added to
   * it.
   */
  @NonNull
  public static BottomSheetBuyLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that the non-deprecated overloads delegate to, fixing the layout id so the
   * right binding is produced.
   */
  @Deprecated
  @NonNull
  public static BottomSheetBuyLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBuyLiveItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_live_item, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned view is detached.
   */
  @NonNull
  public static BottomSheetBuyLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBuyLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBuyLiveItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_live_item, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one.
   */
  public static BottomSheetBuyLiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBuyLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from bottom_sheet_buy_live_item.
    return (BottomSheetBuyLiveItemBinding)bind(component, view, R.layout.bottom_sheet_buy_live_item);
  }
}

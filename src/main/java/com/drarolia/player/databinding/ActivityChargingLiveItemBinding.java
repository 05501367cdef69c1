/*
 * Holds typed references to the fifteen named views of the live item charging layout and offers
 * the static factories that inflate or bind R.layout.activity_charging_live_item. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The subclass locates the
 * views and passes them to the protected constructor, which only stores them. The layout's root is
 * not among these fields, so callers reach it through getRoot.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivityChargingLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView exceptFeeTitle;

  /**
   * Typed as FlexboxLayout from the Google flexbox library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final FlexboxLayout flexBuyLayout;

  @NonNull
  public final TextView klayFeeText;

  @NonNull
  public final TextView klayMyAmount;

  @NonNull
  public final TextView liveItemRefill;

  /**
   * Declared as plain View, so any widget can sit under this id, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView myCfxtAmountText;

  @NonNull
  public final TextView myLiveItemAmountText;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentAmountTitle;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView todayPossibleAmount;

  /**
   * Stores the views by position. Ten of them are TextViews, so a reordered argument list compiles
   * but binds the wrong labels.
   */
  protected ActivityChargingLiveItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, TextView errorMessage, TextView exceptFeeTitle,
      FlexboxLayout flexBuyLayout, TextView klayFeeText, TextView klayMyAmount,
      TextView liveItemRefill, View loading, TextView myCfxtAmountText,
      TextView myLiveItemAmountText, LinearLayout noticeLayout, TextView paymentAmount,
      TextView paymentAmountTitle, ImageView questionImage, TextView todayPossibleAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.errorMessage = errorMessage;
    this.exceptFeeTitle = exceptFeeTitle;
    this.flexBuyLayout = flexBuyLayout;
    this.klayFeeText = klayFeeText;
    this.klayMyAmount = klayMyAmount;
    this.liveItemRefill = liveItemRefill;
    this.loading = loading;
    this.myCfxtAmountText = myCfxtAmountText;
    this.myLiveItemAmountText = myLiveItemAmountText;
    this.noticeLayout = noticeLayout;
    this.paymentAmount = paymentAmount;
    this.paymentAmountTitle = paymentAmountTitle;
    this.questionImage = questionImage;
    this.todayPossibleAmount = todayPossibleAmount;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new tree is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityChargingLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives the charging layout id to inflateInternal and returns the resulting binding as this
   * type.
   */
  @Deprecated
  @NonNull
  public static ActivityChargingLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargingLiveItemBinding>inflateInternal(inflater, R.layout.activity_charging_live_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, leaving the caller to add the root to a container.
   */
  @NonNull
  public static ActivityChargingLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityChargingLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargingLiveItemBinding>inflateInternal(inflater, R.layout.activity_charging_live_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityChargingLiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for this layout id. A binding of another type makes the cast throw
   * ClassCastException.
   */
  @Deprecated
  @NonNull
  public static ActivityChargingLiveItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChargingLiveItemBinding)bind(component, view, R.layout.activity_charging_live_item);
  }
}

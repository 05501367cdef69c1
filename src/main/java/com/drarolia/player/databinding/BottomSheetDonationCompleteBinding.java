/*
 * Declares the base binding for the bottom_sheet_donation_complete layout. It exposes two
 * ImageViews and five TextViews as final fields and provides static inflate and bind factories.
 * Each factory resolves to ViewDataBinding's inflateInternal or bind with this layout id. The
 * non-deprecated overloads fill in DataBindingUtil's default component. The protected constructor
 * stores the views that a subclass has found, taking them in alphabetical field order.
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

public abstract class BottomSheetDonationCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView cheeringTitle;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final TextView doDonation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView resultMessage;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView title;

  /**
   * The arguments must arrive in this order: cheeringTitle, closeX, doDonation, image,
   * resultMessage, resultText, title. Five of them are TextViews, so putting them in the wrong
   * order would compile without error.
   */
  protected BottomSheetDonationCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cheeringTitle, ImageView closeX, TextView doDonation,
      ImageView image, TextView resultMessage, TextView resultText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cheeringTitle = cheeringTitle;
    this.closeX = closeX;
    this.doDonation = doDonation;
    this.image = image;
    this.resultMessage = resultMessage;
    this.resultText = resultText;
    this.title = title;
  }

  @NonNull
  public static BottomSheetDonationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root is only given layout params from parent and is not
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDonationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDonationCompleteBinding>inflateInternal(inflater, R.layout.bottom_sheet_donation_complete, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetDonationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDonationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToParent false, so the caller decides where the returned
    // root goes.
    return ViewDataBinding.<BottomSheetDonationCompleteBinding>inflateInternal(inflater, R.layout.bottom_sheet_donation_complete, null, false, component);
  }

  @NonNull
  public static BottomSheetDonationCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDonationCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding built for this layout id being a subclass of this type.
    return (BottomSheetDonationCompleteBinding)bind(component, view, R.layout.bottom_sheet_donation_complete);
  }
}

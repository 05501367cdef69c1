/*
 * Declares the base binding for the bottom_sheet_otp layout, holding the close icon, the confirm
 * and title texts, the edit field and a line view as final fields. Static inflate and bind
 * overloads all lead to ViewDataBinding's inflateInternal or bind with this layout id. The
 * overloads without a component use DataBindingUtil's default component. A subclass supplies the
 * views through the protected constructor in alphabetical field order.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class BottomSheetOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView otpConfirm;

  @NonNull
  public final EditText otpEdit;

  @NonNull
  public final TextView otpTitle;

  @NonNull
  public final View topLine;

  /**
   * The expected order is close, otpConfirm, otpEdit, otpTitle, topLine. otpConfirm and otpTitle
   * are both TextViews, so swapping them would still compile.
   */
  protected BottomSheetOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView otpConfirm, EditText otpEdit, TextView otpTitle, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.otpConfirm = otpConfirm;
    this.otpEdit = otpEdit;
    this.otpTitle = otpTitle;
    this.topLine = topLine;
  }

  @NonNull
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false returns a root that is not yet in the parent's hierarchy.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_otp, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: this goes through the component overload below to inflateInternal with a null
    // parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_otp, null, false, component);
  }

  @NonNull
  public static BottomSheetOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bottom_sheet_otp for the binding returned for it to be castable to
    // this type.
    return (BottomSheetOtpBinding)bind(component, view, R.layout.bottom_sheet_otp);
  }
}

/*
 * Declares the base binding for the bottom_sheet_pin layout, exposing nine views as final fields.
 * These include a Material TextInputEditText and the TextInputLayout that holds it. The static
 * inflate and bind overloads all reach ViewDataBinding's inflateInternal or bind with this layout
 * id, using DataBindingUtil's default component when none is given. A subclass looks up the views
 * and passes them to the protected constructor in alphabetical field order.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BottomSheetPinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView pinConfirm;

  @NonNull
  public final TextInputEditText pinEdit;

  @NonNull
  public final TextInputLayout pinEditLayout;

  @NonNull
  public final ConstraintLayout pinForgotLayout;

  @NonNull
  public final TextView pinForgotText;

  @NonNull
  public final TextView pinQuestion;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final View topLine;

  /**
   * Arguments must follow the field names alphabetically: close, pinConfirm, pinEdit,
   * pinEditLayout, pinForgotLayout, pinForgotText, pinQuestion, pinTitle, topLine. Four of them
   * are TextViews, so swapping any of those would still compile.
   */
  protected BottomSheetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView pinConfirm, TextInputEditText pinEdit,
      TextInputLayout pinEditLayout, ConstraintLayout pinForgotLayout, TextView pinForgotText,
      TextView pinQuestion, TextView pinTitle, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.pinConfirm = pinConfirm;
    this.pinEdit = pinEdit;
    this.pinEditLayout = pinEditLayout;
    this.pinForgotLayout = pinForgotLayout;
    this.pinForgotText = pinForgotText;
    this.pinQuestion = pinQuestion;
    this.pinTitle = pinTitle;
    this.topLine = topLine;
  }

  @NonNull
  public static BottomSheetPinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only provides layout params, and the caller adds the root
    // where needed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects which concrete binding ViewDataBinding constructs for the inflated
    // root.
    return ViewDataBinding.<BottomSheetPinBinding>inflateInternal(inflater, R.layout.bottom_sheet_pin, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a root that has no parent and no
    // parent-derived layout params.
    return ViewDataBinding.<BottomSheetPinBinding>inflateInternal(inflater, R.layout.bottom_sheet_pin, null, false, component);
  }

  @NonNull
  public static BottomSheetPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from bottom_sheet_pin, which is why the result can be cast to
    // this type.
    return (BottomSheetPinBinding)bind(component, view, R.layout.bottom_sheet_pin);
  }
}

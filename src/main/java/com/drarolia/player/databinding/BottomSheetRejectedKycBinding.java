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

/**
 * Holds one final reference to each view with an id in bottom_sheet_rejected_kyc that
 * KycRejectedDialog reads, so the screen never looks views up by id.
 */
public abstract class BottomSheetRejectedKycBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView desc;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected BottomSheetRejectedKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView confirm, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.desc = desc;
  }

  @NonNull
  public static BottomSheetRejectedKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRejectedKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while bottom_sheet_rejected_kyc is bound to this class.
    return (BottomSheetRejectedKycBinding)ViewDataBinding.<BottomSheetRejectedKycBinding>inflateInternal(inflater, R.layout.bottom_sheet_rejected_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRejectedKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRejectedKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (BottomSheetRejectedKycBinding)ViewDataBinding.<BottomSheetRejectedKycBinding>inflateInternal(inflater, R.layout.bottom_sheet_rejected_kyc, null, false, component);
  }

  public static BottomSheetRejectedKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRejectedKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bottom_sheet_rejected_kyc layout.
    return (BottomSheetRejectedKycBinding)bind(component, view, R.layout.bottom_sheet_rejected_kyc);
  }
}

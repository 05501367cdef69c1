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
 * Holds one final reference to each view with an id in bottom_sheet_refill that
 * DialogBottomSheetRefill reads, so the screen never looks views up by id.
 */
public abstract class BottomSheetRefillBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final TextView doDonation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView refillResultText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected BottomSheetRefillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, ImageView closeX, TextView doDonation, ImageView image,
      TextView refillResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeX = closeX;
    this.doDonation = doDonation;
    this.image = image;
    this.refillResultText = refillResultText;
  }

  @NonNull
  public static BottomSheetRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while bottom_sheet_refill is bound to this class.
    return (BottomSheetRefillBinding)ViewDataBinding.<BottomSheetRefillBinding>inflateInternal(inflater, R.layout.bottom_sheet_refill, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (BottomSheetRefillBinding)ViewDataBinding.<BottomSheetRefillBinding>inflateInternal(inflater, R.layout.bottom_sheet_refill, null, false, component);
  }

  public static BottomSheetRefillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRefillBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bottom_sheet_refill layout.
    return (BottomSheetRefillBinding)bind(component, view, R.layout.bottom_sheet_refill);
  }
}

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
 * Holds one final reference to each view with an id in activity_transfer_live_item04 that
 * TransferLiveItem04Activity reads, so the screen never looks views up by id.
 */
public abstract class ActivityTransferLiveItem04Binding extends ViewDataBinding {
  @NonNull
  public final TextView applyText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView resultText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityTransferLiveItem04Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyText, ImageView close, TextView complete, TextView feeText,
      TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyText = applyText;
    this.close = close;
    this.complete = complete;
    this.feeText = feeText;
    this.resultText = resultText;
  }

  @NonNull
  public static ActivityTransferLiveItem04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_transfer_live_item04 is bound to this class.
    return (ActivityTransferLiveItem04Binding)ViewDataBinding.<ActivityTransferLiveItem04Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item04, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferLiveItem04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityTransferLiveItem04Binding)ViewDataBinding.<ActivityTransferLiveItem04Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item04, null, false, component);
  }

  public static ActivityTransferLiveItem04Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferLiveItem04Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_transfer_live_item04 layout.
    return (ActivityTransferLiveItem04Binding)bind(component, view, R.layout.activity_transfer_live_item04);
  }
}

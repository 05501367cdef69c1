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
 * Holds one final reference to each view with an id in activity_transfer_live_item03 that
 * TransferLiveItem03Activity reads, so the screen never looks views up by id.
 */
public abstract class ActivityTransferLiveItem03Binding extends ViewDataBinding {
  @NonNull
  public final TextView applyText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView doTransfer;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityTransferLiveItem03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyText, ImageView back, TextView cancel, TextView doTransfer, TextView feeText,
      TextView resultText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyText = applyText;
    this.back = back;
    this.cancel = cancel;
    this.doTransfer = doTransfer;
    this.feeText = feeText;
    this.resultText = resultText;
    this.title = title;
  }

  @NonNull
  public static ActivityTransferLiveItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_transfer_live_item03 is bound to this class.
    return (ActivityTransferLiveItem03Binding)ViewDataBinding.<ActivityTransferLiveItem03Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item03, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferLiveItem03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityTransferLiveItem03Binding)ViewDataBinding.<ActivityTransferLiveItem03Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item03, null, false, component);
  }

  public static ActivityTransferLiveItem03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferLiveItem03Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_transfer_live_item03 layout.
    return (ActivityTransferLiveItem03Binding)bind(component, view, R.layout.activity_transfer_live_item03);
  }
}

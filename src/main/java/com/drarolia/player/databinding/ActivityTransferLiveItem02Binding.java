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

/**
 * Holds one final reference to each view with an id in activity_transfer_live_item02 that
 * TransferLiveItem02Activity reads, so the screen never looks views up by id.
 */
public abstract class ActivityTransferLiveItem02Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView doTransfer;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView possibleCount;

  @NonNull
  public final TextView resultAmount;

  @NonNull
  public final TextView transferAmountAll;

  @NonNull
  public final EditText transferAmountEdit;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityTransferLiveItem02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView doTransfer, TextView fee, TextView possibleCount,
      TextView resultAmount, TextView transferAmountAll, EditText transferAmountEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.doTransfer = doTransfer;
    this.fee = fee;
    this.possibleCount = possibleCount;
    this.resultAmount = resultAmount;
    this.transferAmountAll = transferAmountAll;
    this.transferAmountEdit = transferAmountEdit;
  }

  @NonNull
  public static ActivityTransferLiveItem02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_transfer_live_item02 is bound to this class.
    return (ActivityTransferLiveItem02Binding)ViewDataBinding.<ActivityTransferLiveItem02Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item02, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferLiveItem02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityTransferLiveItem02Binding)ViewDataBinding.<ActivityTransferLiveItem02Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item02, null, false, component);
  }

  public static ActivityTransferLiveItem02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferLiveItem02Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_transfer_live_item02 layout.
    return (ActivityTransferLiveItem02Binding)bind(component, view, R.layout.activity_transfer_live_item02);
  }
}

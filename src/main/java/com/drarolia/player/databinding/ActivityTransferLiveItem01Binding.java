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
 * Holds one final reference to each view with an id in activity_transfer_live_item01 that
 * TransferLiveItem01Activity reads, so the screen never looks views up by id.
 */
public abstract class ActivityTransferLiveItem01Binding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView liveItemTransferPolicy;

  @NonNull
  public final TextView transferPossibleText;

  @NonNull
  public final TextView transferStart;

  @NonNull
  public final TextView transferSubTitle;

  @NonNull
  public final TextView transferTokenNoticeOne;

  @NonNull
  public final TextView transferTokenNoticeThree;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityTransferLiveItem01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView liveItemTransferPolicy, TextView transferPossibleText,
      TextView transferStart, TextView transferSubTitle, TextView transferTokenNoticeOne,
      TextView transferTokenNoticeThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.liveItemTransferPolicy = liveItemTransferPolicy;
    this.transferPossibleText = transferPossibleText;
    this.transferStart = transferStart;
    this.transferSubTitle = transferSubTitle;
    this.transferTokenNoticeOne = transferTokenNoticeOne;
    this.transferTokenNoticeThree = transferTokenNoticeThree;
  }

  @NonNull
  public static ActivityTransferLiveItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_transfer_live_item01 is bound to this class.
    return (ActivityTransferLiveItem01Binding)ViewDataBinding.<ActivityTransferLiveItem01Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item01, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferLiveItem01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferLiveItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityTransferLiveItem01Binding)ViewDataBinding.<ActivityTransferLiveItem01Binding>inflateInternal(inflater, R.layout.activity_transfer_live_item01, null, false, component);
  }

  public static ActivityTransferLiveItem01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferLiveItem01Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_transfer_live_item01 layout.
    return (ActivityTransferLiveItem01Binding)bind(component, view, R.layout.activity_transfer_live_item01);
  }
}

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
 * Holds one final reference to each view with an id in activity_complete_wallet that
 * CompleteWalletActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityCompleteWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView completeWalletCloseImage;

  @NonNull
  public final TextView completeWalletConfirmButton;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityCompleteWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView completeWalletCloseImage, TextView completeWalletConfirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeWalletCloseImage = completeWalletCloseImage;
    this.completeWalletConfirmButton = completeWalletConfirmButton;
  }

  @NonNull
  public static ActivityCompleteWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_complete_wallet is bound to this class.
    return (ActivityCompleteWalletBinding)ViewDataBinding.<ActivityCompleteWalletBinding>inflateInternal(inflater, R.layout.activity_complete_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityCompleteWalletBinding)ViewDataBinding.<ActivityCompleteWalletBinding>inflateInternal(inflater, R.layout.activity_complete_wallet, null, false, component);
  }

  public static ActivityCompleteWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_complete_wallet layout.
    return (ActivityCompleteWalletBinding)bind(component, view, R.layout.activity_complete_wallet);
  }
}

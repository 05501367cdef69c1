package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_wallet_load, so callers never look
 * views up by id.
 */
public abstract class ActivityWalletLoadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar walletLoadProgress;

  @NonNull
  public final TextView walletLoadText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityWalletLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar walletLoadProgress, TextView walletLoadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletLoadProgress = walletLoadProgress;
    this.walletLoadText = walletLoadText;
  }

  @NonNull
  public static ActivityWalletLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_wallet_load is bound to this class.
    return (ActivityWalletLoadBinding)ViewDataBinding.<ActivityWalletLoadBinding>inflateInternal(inflater, R.layout.activity_wallet_load, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityWalletLoadBinding)ViewDataBinding.<ActivityWalletLoadBinding>inflateInternal(inflater, R.layout.activity_wallet_load, null, false, component);
  }

  public static ActivityWalletLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_wallet_load layout.
    return (ActivityWalletLoadBinding)bind(component, view, R.layout.activity_wallet_load);
  }
}

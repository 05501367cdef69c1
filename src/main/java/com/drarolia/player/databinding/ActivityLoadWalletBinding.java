/*
 * Holds typed references to the three id-bearing views of the activity_load_wallet layout and
 * provides the static factories that inflate or bind it. Overloads without a component supply the
 * default one and delegate; the others pass R.layout.activity_load_wallet to ViewDataBinding. The
 * constructor stores its three views in final fields in parameter order.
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

public abstract class ActivityLoadWalletBinding extends ViewDataBinding {

  public final ImageView loadWalletCloseImage;


  public final TextView loadWalletConfirmButton;


  /**
   * Filled from slot 2 in ActivityLoadWalletBindingImpl, even though it is the third constructor
   * parameter.
   */
  public final EditText loadWalletPrivateKeyEdit;

  /**
   * The parameter order here, not the slot numbers, decides which view lands in which field.
   * ActivityLoadWalletBindingImpl passes slots 1, 3 and 2 in that order.
   */
  protected ActivityLoadWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loadWalletCloseImage,
        TextView loadWalletConfirmButton,
        EditText loadWalletPrivateKeyEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadWalletCloseImage = loadWalletCloseImage;
    this.loadWalletConfirmButton = loadWalletConfirmButton;
    this.loadWalletPrivateKeyEdit = loadWalletPrivateKeyEdit;
  }

  @NonNull
  public static ActivityLoadWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadWalletBinding>inflateInternal(inflater, R.layout.activity_load_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view has no parent and no layout parameters.
    return ViewDataBinding.<ActivityLoadWalletBinding>inflateInternal(inflater, R.layout.activity_load_wallet, null, false, component);
  }

  public static ActivityLoadWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view. The cast assumes the view is the root
    // of activity_load_wallet.
    return (ActivityLoadWalletBinding)bind(component, view, R.layout.activity_load_wallet);
  }
}

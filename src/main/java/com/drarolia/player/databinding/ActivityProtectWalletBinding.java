/*
 * Holds typed references to the six views of the protect-wallet layout and offers static factories
 * that inflate or bind that layout. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands
 * R.layout.activity_protect_wallet to the ViewDataBinding base, which builds the concrete binding;
 * the subclass then supplies the views through the protected constructor.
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

public abstract class ActivityProtectWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout protectWalletAboutLayout;

  @NonNull
  public final ImageView protectWalletClose;

  @NonNull
  public final TextView protectWalletConfirm;

  @NonNull
  public final ImageView protectWalletQuestion;

  @NonNull
  public final TextView protectWalletSubTitle;

  @NonNull
  public final TextView protectWalletTitle;

  /**
   * Parameters are sorted by field name, not by layout position, and the subclass must pass views
   * in exactly this order. Since the fields are final, they are fixed once the constructor
   * returns. _localFieldCount tells the base how many observable fields it must track.
   */
  protected ActivityProtectWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout protectWalletAboutLayout, ImageView protectWalletClose,
      TextView protectWalletConfirm, ImageView protectWalletQuestion,
      TextView protectWalletSubTitle, TextView protectWalletTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protectWalletAboutLayout = protectWalletAboutLayout;
    this.protectWalletClose = protectWalletClose;
    this.protectWalletConfirm = protectWalletConfirm;
    this.protectWalletQuestion = protectWalletQuestion;
    this.protectWalletSubTitle = protectWalletSubTitle;
    this.protectWalletTitle = protectWalletTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the new view. When it is
   * true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityProtectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path in this class ends here or in the two-argument deprecated overload, so the
   * layout id is named in just those places.
   */
  @NonNull
  @Deprecated
  public static ActivityProtectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtectWalletBinding>inflateInternal(inflater, R.layout.activity_protect_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is a detached view whose root layout parameters
   * are not resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static ActivityProtectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProtectWalletBinding>inflateInternal(inflater, R.layout.activity_protect_wallet, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_protect_wallet instead of inflating a new one. The
   * cast assumes the base returns a binding for that layout id.
   */
  public static ActivityProtectWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtectWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProtectWalletBinding)bind(component, view, R.layout.activity_protect_wallet);
  }
}

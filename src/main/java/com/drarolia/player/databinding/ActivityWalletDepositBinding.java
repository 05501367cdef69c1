/*
 * Gives typed access to the twelve views with ids in activity_wallet_deposit. The static inflate
 * and bind methods fill in the default binding component when the caller leaves it out, hand the
 * layout id to ViewDataBinding and cast the result to this type. ActivityWalletDepositBindingImpl
 * maps each view to a slot in a bindings array and passes those slots to the protected
 * constructor, which stores each one once in a final field.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_wallet_deposit that
 * WalletDepositActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityWalletDepositBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters are in alphabetical order, not layout order, so this first
   * field comes from slot 3 of the subclass's bindings array.
   */
  @NonNull
  public final TextView walletDepositAccountText;

  @NonNull
  public final RelativeLayout walletDepositAddressRelative;

  @NonNull
  public final TextView walletDepositAddressText;

  @NonNull
  public final LinearLayout walletDepositCfxAddressLayout;

  @NonNull
  public final TextView walletDepositCfxAddressText;

  /**
   * The close image takes slot 1, the first entry in the subclass's id table, even though it is
   * the sixth constructor argument.
   */
  @NonNull
  public final ImageView walletDepositCloseImage;

  @NonNull
  public final ImageView walletDepositQr;

  @NonNull
  public final TextView walletDepositTitle;

  @NonNull
  public final TextView walletDetailText;

  @NonNull
  public final TextView walletWarnOne;

  @NonNull
  public final LinearLayout walletWarnThreeLayout;

  @NonNull
  public final TextView walletWarnTwo;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityWalletDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView walletDepositAccountText, RelativeLayout walletDepositAddressRelative,
      TextView walletDepositAddressText, LinearLayout walletDepositCfxAddressLayout,
      TextView walletDepositCfxAddressText, ImageView walletDepositCloseImage,
      ImageView walletDepositQr, TextView walletDepositTitle, TextView walletDetailText,
      TextView walletWarnOne, LinearLayout walletWarnThreeLayout, TextView walletWarnTwo) {
    // Java requires the superclass constructor to run first. The subclass passes 0 for
    // _localFieldCount, so ViewDataBinding keeps no observers for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletDepositAccountText = walletDepositAccountText;
    this.walletDepositAddressRelative = walletDepositAddressRelative;
    this.walletDepositAddressText = walletDepositAddressText;
    this.walletDepositCfxAddressLayout = walletDepositCfxAddressLayout;
    this.walletDepositCfxAddressText = walletDepositCfxAddressText;
    this.walletDepositCloseImage = walletDepositCloseImage;
    this.walletDepositQr = walletDepositQr;
    this.walletDepositTitle = walletDepositTitle;
    this.walletDetailText = walletDetailText;
    this.walletWarnOne = walletWarnOne;
    this.walletWarnThreeLayout = walletWarnThreeLayout;
    this.walletWarnTwo = walletWarnTwo;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns whatever was set through
   * DataBindingUtil.setDefaultComponent, or null if nothing was set. With attachToRoot true, the
   * inflated root is added to root.
   */
  @NonNull
  public static ActivityWalletDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_wallet_deposit is bound to this class.
    return (ActivityWalletDepositBinding)ViewDataBinding.<ActivityWalletDepositBinding>inflateInternal(inflater, R.layout.activity_wallet_deposit, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_width and
   * layout_height of the XML root are ignored.
   */
  @NonNull
  public static ActivityWalletDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityWalletDepositBinding)ViewDataBinding.<ActivityWalletDepositBinding>inflateInternal(inflater, R.layout.activity_wallet_deposit, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one. The default
   * component is filled in the same way as in inflate.
   */
  public static ActivityWalletDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_wallet_deposit layout.
    return (ActivityWalletDepositBinding)bind(component, view, R.layout.activity_wallet_deposit);
  }
}

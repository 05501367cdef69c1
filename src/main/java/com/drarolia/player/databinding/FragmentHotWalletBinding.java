/*
 * Declares typed, final handles to nineteen views of fragment_hot_wallet and the static ways to
 * obtain them. The inflate overloads build the layout, and the bind overloads wrap a root that is
 * already inflated. Both paths hand the layout id to ViewDataBinding, which returns the binding
 * instance whose constructor fills these fields. The shorter inflate forms and the one-argument
 * bind add DataBindingUtil's default component and then delegate to the deprecated overloads.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in fragment_hot_wallet that HotWalletFragment
 * reads, so the screen never looks views up by id.
 */
public abstract class FragmentHotWalletBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the bindings array, so it is not the first view in the id table, even
   * though it is the first field here.
   */
  @NonNull
  public final RelativeLayout hotWalletAssetLayout;

  /**
   * The front and back amount views are separate TextViews: the front one comes from slot 4 and
   * the back one from slot 5 in the cfx pair.
   */
  @NonNull
  public final TextView hotWalletCfxAssetAmountBack;

  @NonNull
  public final TextView hotWalletCfxAssetAmountFront;

  /**
   * For the cfxt pair, the back view comes from slot 7 and the front view from slot 6.
   */
  @NonNull
  public final TextView hotWalletCfxtAssetAmountBack;

  @NonNull
  public final TextView hotWalletCfxtAssetAmountFront;

  /**
   * Takes the last slot, 19.
   */
  @NonNull
  public final ProgressBar hotWalletLoading;

  @NonNull
  public final TextView hotWalletMenuText;

  @NonNull
  public final RelativeLayout hotWalletPlatformList;

  @NonNull
  public final LinearLayout hotWalletQuestion;

  @NonNull
  public final LinearLayout hotWalletReceiveCfx;

  @NonNull
  public final RelativeLayout hotWalletRefresh;

  @NonNull
  public final LinearLayout hotWalletSendCfx;

  @NonNull
  public final ImageView hotWalletTooltipClose;

  @NonNull
  public final LinearLayout hotWalletTooltipLayout;

  @NonNull
  public final TextView hotWalletTooltipText;

  @NonNull
  public final LinearLayout hotWalletTransferCfx;

  @NonNull
  public final TextView hotWalletWaitAmount;

  @NonNull
  public final LinearLayout hotWalletWaitAmountLayout;

  @NonNull
  public final LinearLayout hotWalletWithdrawCfxt;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected FragmentHotWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout hotWalletAssetLayout, TextView hotWalletCfxAssetAmountBack,
      TextView hotWalletCfxAssetAmountFront, TextView hotWalletCfxtAssetAmountBack,
      TextView hotWalletCfxtAssetAmountFront, ProgressBar hotWalletLoading,
      TextView hotWalletMenuText, RelativeLayout hotWalletPlatformList,
      LinearLayout hotWalletQuestion, LinearLayout hotWalletReceiveCfx,
      RelativeLayout hotWalletRefresh, LinearLayout hotWalletSendCfx,
      ImageView hotWalletTooltipClose, LinearLayout hotWalletTooltipLayout,
      TextView hotWalletTooltipText, LinearLayout hotWalletTransferCfx,
      TextView hotWalletWaitAmount, LinearLayout hotWalletWaitAmountLayout,
      LinearLayout hotWalletWithdrawCfxt) {
    // The Impl passes 0 here because the layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given. The casts in the Impl's private constructor decide which
    // view lands in which field, so any change to the parameter order here must match the order of
    // those casts.
    this.hotWalletAssetLayout = hotWalletAssetLayout;
    this.hotWalletCfxAssetAmountBack = hotWalletCfxAssetAmountBack;
    this.hotWalletCfxAssetAmountFront = hotWalletCfxAssetAmountFront;
    this.hotWalletCfxtAssetAmountBack = hotWalletCfxtAssetAmountBack;
    this.hotWalletCfxtAssetAmountFront = hotWalletCfxtAssetAmountFront;
    this.hotWalletLoading = hotWalletLoading;
    this.hotWalletMenuText = hotWalletMenuText;
    this.hotWalletPlatformList = hotWalletPlatformList;
    this.hotWalletQuestion = hotWalletQuestion;
    this.hotWalletReceiveCfx = hotWalletReceiveCfx;
    this.hotWalletRefresh = hotWalletRefresh;
    this.hotWalletSendCfx = hotWalletSendCfx;
    this.hotWalletTooltipClose = hotWalletTooltipClose;
    this.hotWalletTooltipLayout = hotWalletTooltipLayout;
    this.hotWalletTooltipText = hotWalletTooltipText;
    this.hotWalletTransferCfx = hotWalletTransferCfx;
    this.hotWalletWaitAmount = hotWalletWaitAmount;
    this.hotWalletWaitAmountLayout = hotWalletWaitAmountLayout;
    this.hotWalletWithdrawCfxt = hotWalletWithdrawCfxt;
  }

  /**
   * With attachToRoot false, LayoutInflater uses root only for the layout params and does not add
   * the view to it.
   */
  @NonNull
  public static FragmentHotWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_hot_wallet is bound to this class.
    return (FragmentHotWalletBinding)ViewDataBinding.<FragmentHotWalletBinding>inflateInternal(inflater, R.layout.fragment_hot_wallet, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static FragmentHotWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (FragmentHotWalletBinding)ViewDataBinding.<FragmentHotWalletBinding>inflateInternal(inflater, R.layout.fragment_hot_wallet, null, false, component);
  }

  /**
   * Uses the default component. The deprecated overload below states what the view has to be.
   */
  public static FragmentHotWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_hot_wallet layout.
    return (FragmentHotWalletBinding)bind(component, view, R.layout.fragment_hot_wallet);
  }
}

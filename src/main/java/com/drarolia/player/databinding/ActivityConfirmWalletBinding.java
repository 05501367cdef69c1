package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_confirm_wallet that
 * ConfirmWalletActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityConfirmWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView confirmWalletCloseImage;

  @NonNull
  public final TextView confirmWalletConfirmButton;

  @NonNull
  public final TextView confirmWalletMainText;

  @NonNull
  public final TextView confirmWalletMainTextDetail;

  @NonNull
  public final ImageView confirmWalletMainTextImage;

  @NonNull
  public final LinearLayout selectWalletNotice;

  @NonNull
  public final TextView selectWalletNoticeText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityConfirmWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView confirmWalletCloseImage, TextView confirmWalletConfirmButton,
      TextView confirmWalletMainText, TextView confirmWalletMainTextDetail,
      ImageView confirmWalletMainTextImage, LinearLayout selectWalletNotice,
      TextView selectWalletNoticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmWalletCloseImage = confirmWalletCloseImage;
    this.confirmWalletConfirmButton = confirmWalletConfirmButton;
    this.confirmWalletMainText = confirmWalletMainText;
    this.confirmWalletMainTextDetail = confirmWalletMainTextDetail;
    this.confirmWalletMainTextImage = confirmWalletMainTextImage;
    this.selectWalletNotice = selectWalletNotice;
    this.selectWalletNoticeText = selectWalletNoticeText;
  }

  @NonNull
  public static ActivityConfirmWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_confirm_wallet is bound to this class.
    return (ActivityConfirmWalletBinding)ViewDataBinding.<ActivityConfirmWalletBinding>inflateInternal(inflater, R.layout.activity_confirm_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityConfirmWalletBinding)ViewDataBinding.<ActivityConfirmWalletBinding>inflateInternal(inflater, R.layout.activity_confirm_wallet, null, false, component);
  }

  public static ActivityConfirmWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_confirm_wallet layout.
    return (ActivityConfirmWalletBinding)bind(component, view, R.layout.activity_confirm_wallet);
  }
}

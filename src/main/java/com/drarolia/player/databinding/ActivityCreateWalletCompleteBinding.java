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
 * Holds one final reference to each view with an id in activity_create_wallet_complete that
 * CreateWalletCompleteActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityCreateWalletCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView createCompleteBottomText;

  @NonNull
  public final ImageView createCompleteCloseImage;

  @NonNull
  public final TextView createCompleteConfirm;

  @NonNull
  public final TextView createCompleteTitle;

  @NonNull
  public final TextView createCompleteWalletAddress;

  @NonNull
  public final LinearLayout createCompleteWalletCopyLayout;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityCreateWalletCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createCompleteBottomText, ImageView createCompleteCloseImage,
      TextView createCompleteConfirm, TextView createCompleteTitle,
      TextView createCompleteWalletAddress, LinearLayout createCompleteWalletCopyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createCompleteBottomText = createCompleteBottomText;
    this.createCompleteCloseImage = createCompleteCloseImage;
    this.createCompleteConfirm = createCompleteConfirm;
    this.createCompleteTitle = createCompleteTitle;
    this.createCompleteWalletAddress = createCompleteWalletAddress;
    this.createCompleteWalletCopyLayout = createCompleteWalletCopyLayout;
  }

  @NonNull
  public static ActivityCreateWalletCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWalletCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_create_wallet_complete is bound to this class.
    return (ActivityCreateWalletCompleteBinding)ViewDataBinding.<ActivityCreateWalletCompleteBinding>inflateInternal(inflater, R.layout.activity_create_wallet_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateWalletCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWalletCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityCreateWalletCompleteBinding)ViewDataBinding.<ActivityCreateWalletCompleteBinding>inflateInternal(inflater, R.layout.activity_create_wallet_complete, null, false, component);
  }

  public static ActivityCreateWalletCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateWalletCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_create_wallet_complete layout.
    return (ActivityCreateWalletCompleteBinding)bind(component, view, R.layout.activity_create_wallet_complete);
  }
}

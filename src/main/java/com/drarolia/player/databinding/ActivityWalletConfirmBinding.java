/*
 * Gives typed access to the views of activity_wallet_confirm. A caller gets an instance from
 * inflate or bind; the overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand the layout resource to the ViewDataBinding runtime and cast
 * what it returns. A subclass calls the protected constructor once with the views it found. After
 * that the eleven public final fields are read directly, with no lookup.
 */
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
 * Holds one final reference to each view with an id in activity_wallet_confirm that
 * WalletConfirmActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityWalletConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView walletConfirmAddress;

  @NonNull
  public final TextView walletConfirmButton;

  @NonNull
  public final ImageView walletConfirmClose;

  @NonNull
  public final TextView walletConfirmFee;

  /**
   * This is one of two fields typed as LinearLayout rather than TextView or ImageView, so the
   * caller gets the container itself.
   */
  @NonNull
  public final LinearLayout walletConfirmFeeTitleLayout;

  @NonNull
  public final TextView walletConfirmFirstBack;

  @NonNull
  public final TextView walletConfirmFirstFront;

  @NonNull
  public final LinearLayout walletConfirmQuestionLayout;

  @NonNull
  public final ImageView walletConfirmQuestionLayoutClose;

  @NonNull
  public final TextView walletConfirmQuestionText;

  @NonNull
  public final TextView walletConfirmTotal;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityWalletConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView walletConfirmAddress, TextView walletConfirmButton, ImageView walletConfirmClose,
      TextView walletConfirmFee, LinearLayout walletConfirmFeeTitleLayout,
      TextView walletConfirmFirstBack, TextView walletConfirmFirstFront,
      LinearLayout walletConfirmQuestionLayout, ImageView walletConfirmQuestionLayoutClose,
      TextView walletConfirmQuestionText, TextView walletConfirmTotal) {
    // The component and local field count go to ViewDataBinding unchanged; this class reads
    // neither of them afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given with no null check, so the NonNull marks on the fields hold
    // only if the caller passes real views.
    this.walletConfirmAddress = walletConfirmAddress;
    this.walletConfirmButton = walletConfirmButton;
    this.walletConfirmClose = walletConfirmClose;
    this.walletConfirmFee = walletConfirmFee;
    this.walletConfirmFeeTitleLayout = walletConfirmFeeTitleLayout;
    this.walletConfirmFirstBack = walletConfirmFirstBack;
    this.walletConfirmFirstFront = walletConfirmFirstFront;
    this.walletConfirmQuestionLayout = walletConfirmQuestionLayout;
    this.walletConfirmQuestionLayoutClose = walletConfirmQuestionLayoutClose;
    this.walletConfirmQuestionText = walletConfirmQuestionText;
    this.walletConfirmTotal = walletConfirmTotal;
  }

  /**
   * The root is attached to only when attachToRoot is true. With a non-null root and false, the
   * root still supplies the layout parameters of the inflated view.
   */
  @NonNull
  public static ActivityWalletConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_wallet_confirm is bound to this class.
    return (ActivityWalletConfirmBinding)ViewDataBinding.<ActivityWalletConfirmBinding>inflateInternal(inflater, R.layout.activity_wallet_confirm, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters declared on the layout's root view are not applied until the
   * caller adds the root to a parent.
   */
  @NonNull
  public static ActivityWalletConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityWalletConfirmBinding)ViewDataBinding.<ActivityWalletConfirmBinding>inflateInternal(inflater, R.layout.activity_wallet_confirm, null, false, component);
  }

  /**
   * Wraps views that are already inflated, such as a layout set as the content view, rather than
   * creating new ones. Unlike the inflate overloads, it carries no NonNull mark.
   */
  public static ActivityWalletConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_wallet_confirm layout.
    return (ActivityWalletConfirmBinding)bind(component, view, R.layout.activity_wallet_confirm);
  }
}

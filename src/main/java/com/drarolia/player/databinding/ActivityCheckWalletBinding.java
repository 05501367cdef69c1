/*
 * Holds typed references to the nine views of the wallet check layout and offers the static
 * factories that inflate or bind R.layout.activity_check_wallet. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind, both keyed
 * by that layout id. The protected constructor only stores the views a subclass passes in, so the
 * fields are fixed once built.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityCheckWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkWalletBottomLayout;

  @NonNull
  public final ImageView checkWalletCloseImage;

  @NonNull
  public final TextView checkWalletConfirmButton;

  @NonNull
  public final TextView checkWalletContent;

  /**
   * Declared as plain View, so any widget can sit under this id.
   */
  @NonNull
  public final View checkWalletLoading;

  @NonNull
  public final ImageView checkWalletMainImage;

  @NonNull
  public final LinearLayout checkWalletNoticeLayout;

  /**
   * Typed as ScrollView, so the layout must use a ScrollView or a subclass of it under this id.
   */
  @NonNull
  public final ScrollView checkWalletScroll;

  @NonNull
  public final TextView checkWalletTitle;

  /**
   * Stores the views by position. Three TextViews and two each of LinearLayout and ImageView share
   * types, so swapped arguments compile but wire the wrong widgets.
   */
  protected ActivityCheckWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkWalletBottomLayout, ImageView checkWalletCloseImage,
      TextView checkWalletConfirmButton, TextView checkWalletContent, View checkWalletLoading,
      ImageView checkWalletMainImage, LinearLayout checkWalletNoticeLayout,
      ScrollView checkWalletScroll, TextView checkWalletTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkWalletBottomLayout = checkWalletBottomLayout;
    this.checkWalletCloseImage = checkWalletCloseImage;
    this.checkWalletConfirmButton = checkWalletConfirmButton;
    this.checkWalletContent = checkWalletContent;
    this.checkWalletLoading = checkWalletLoading;
    this.checkWalletMainImage = checkWalletMainImage;
    this.checkWalletNoticeLayout = checkWalletNoticeLayout;
    this.checkWalletScroll = checkWalletScroll;
    this.checkWalletTitle = checkWalletTitle;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the tree joins root or only
   * borrows its layout parameters.
   */
  @NonNull
  public static ActivityCheckWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the wallet check layout id to inflateInternal and returns the binding it creates.
   */
  @Deprecated
  @NonNull
  public static ActivityCheckWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckWalletBinding>inflateInternal(inflater, R.layout.activity_check_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent; the caller adds the root to a container.
   */
  @NonNull
  public static ActivityCheckWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityCheckWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckWalletBinding>inflateInternal(inflater, R.layout.activity_check_wallet, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityCheckWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for this layout id; a binding of another type makes the cast throw
   * ClassCastException.
   */
  @Deprecated
  @NonNull
  public static ActivityCheckWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckWalletBinding)bind(component, view, R.layout.activity_check_wallet);
  }
}

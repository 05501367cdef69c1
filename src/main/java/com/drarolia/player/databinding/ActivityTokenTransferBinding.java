/*
 * Declares the typed view holder for the activity_token_transfer layout and the static factories
 * that create it. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id, and each bind overload ends in ViewDataBinding.bind; the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityTokenTransferBindingImpl calls the protected
 * constructor, which hands the component, root and local field count to ViewDataBinding and stores
 * the eleven views as final fields. Every field is set once during construction, so it never
 * points at a different view later.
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
 * Holds one final reference to each view with an id in activity_token_transfer that
 * TokenTransferActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityTokenTransferBinding extends ViewDataBinding {
  /**
   * Filled from slot 11 of the Impl's bindings array, the last id in its table, yet it is the
   * first field here, because fields and constructor parameters run in alphabetical name order,
   * not slot order.
   */
  @NonNull
  public final TextView transferTokenButton;

  @NonNull
  public final ImageView transferTokenCloseImage;

  @NonNull
  public final TextView transferTokenContentTitle;

  @NonNull
  public final ImageView transferTokenImage;

  @NonNull
  public final TextView transferTokenImpossibleTitle;

  /**
   * A LinearLayout from slot 7, unlike the TextViews from slots 8 and 9 that share its name
   * prefix.
   */
  @NonNull
  public final LinearLayout transferTokenNotice;

  @NonNull
  public final TextView transferTokenNoticeOne;

  /**
   * Also a LinearLayout (slot 10), not a TextView like the notice one and two fields; the Impl's
   * cast for this argument must agree with this type.
   */
  @NonNull
  public final LinearLayout transferTokenNoticeThreeLayout;

  @NonNull
  public final TextView transferTokenNoticeTwo;

  @NonNull
  public final TextView transferTokenSmallTitle;

  @NonNull
  public final TextView transferTokenTitle;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityTokenTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView transferTokenButton, ImageView transferTokenCloseImage,
      TextView transferTokenContentTitle, ImageView transferTokenImage,
      TextView transferTokenImpossibleTitle, LinearLayout transferTokenNotice,
      TextView transferTokenNoticeOne, LinearLayout transferTokenNoticeThreeLayout,
      TextView transferTokenNoticeTwo, TextView transferTokenSmallTitle,
      TextView transferTokenTitle) {
    // The Impl passes 0 for _localFieldCount because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.transferTokenButton = transferTokenButton;
    this.transferTokenCloseImage = transferTokenCloseImage;
    this.transferTokenContentTitle = transferTokenContentTitle;
    this.transferTokenImage = transferTokenImage;
    this.transferTokenImpossibleTitle = transferTokenImpossibleTitle;
    this.transferTokenNotice = transferTokenNotice;
    this.transferTokenNoticeOne = transferTokenNoticeOne;
    this.transferTokenNoticeThreeLayout = transferTokenNoticeThreeLayout;
    this.transferTokenNoticeTwo = transferTokenNoticeTwo;
    this.transferTokenSmallTitle = transferTokenSmallTitle;
    this.transferTokenTitle = transferTokenTitle;
  }

  @NonNull
  public static ActivityTokenTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload, so both non-deprecated inflate forms end at
    // inflateInternal with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTokenTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_token_transfer is bound to this class.
    return (ActivityTokenTransferBinding)ViewDataBinding.<ActivityTokenTransferBinding>inflateInternal(inflater, R.layout.activity_token_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTokenTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTokenTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityTokenTransferBinding)ViewDataBinding.<ActivityTokenTransferBinding>inflateInternal(inflater, R.layout.activity_token_transfer, null, false, component);
  }

  /**
   * Unlike inflate, this creates no views: it wraps a root that was already inflated.
   */
  public static ActivityTokenTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTokenTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_token_transfer layout.
    return (ActivityTokenTransferBinding)bind(component, view, R.layout.activity_token_transfer);
  }
}

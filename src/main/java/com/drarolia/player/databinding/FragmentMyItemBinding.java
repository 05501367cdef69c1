/*
 * Exposes typed references to the twenty id-bearing views of fragment_my_item, plus static
 * factories for creating the binding. The views are five ConstraintLayouts with their text and
 * image views and one plain View. The inflate overloads without a component pass DataBindingUtil's
 * default component to their partners. Those partners give the layout id to ViewDataBinding, which
 * inflates the tree and builds the concrete binding, and bind does the same for a tree inflated
 * elsewhere. The constructor is the only writer of the final fields.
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

public abstract class FragmentMyItemBinding extends ViewDataBinding {
  public final ImageView bannerImage;

  public final ConstraintLayout bannerLayout;

  public final TextView bannerMainText;

  public final TextView bannerSubText;

  public final TextView helpText;

  public final TextView itemTitle;

  public final TextView liveItemAmountText;

  public final ImageView liveItemCoinImage;

  public final TextView liveItemItemInfoTitle;

  public final ImageView liveItemListImage;

  public final ConstraintLayout liveItemListLayout;

  public final TextView liveItemRefillText;

  public final ConstraintLayout liveItemStatusLayout;

  public final TextView liveItemTitle;

  public final TextView liveItemUnit;

  /**
   * It is typed only as View, so methods specific to its real class need a cast.
   */
  public final View middleLine;

  public final ConstraintLayout sendItemListLayout;

  public final ImageView sendListImage;

  public final ImageView translateCfxtImage;

  public final ConstraintLayout translateCfxtLayout;

  /**
   * Stores the views handed over by the subclass in alphabetical field order; no lookup or check
   * happens here.
   */
  protected FragmentMyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, ConstraintLayout bannerLayout, TextView bannerMainText,
      TextView bannerSubText, TextView helpText, TextView itemTitle,
      TextView liveItemAmountText, ImageView liveItemCoinImage,
      TextView liveItemItemInfoTitle, ImageView liveItemListImage,
      ConstraintLayout liveItemListLayout, TextView liveItemRefillText,
      ConstraintLayout liveItemStatusLayout, TextView liveItemTitle, TextView liveItemUnit,
      View middleLine, ConstraintLayout sendItemListLayout, ImageView sendListImage,
      ImageView translateCfxtImage, ConstraintLayout translateCfxtLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.bannerMainText = bannerMainText;
    this.bannerSubText = bannerSubText;
    this.helpText = helpText;
    this.itemTitle = itemTitle;
    this.liveItemAmountText = liveItemAmountText;
    this.liveItemCoinImage = liveItemCoinImage;
    this.liveItemItemInfoTitle = liveItemItemInfoTitle;
    this.liveItemListImage = liveItemListImage;
    this.liveItemListLayout = liveItemListLayout;
    this.liveItemRefillText = liveItemRefillText;
    this.liveItemStatusLayout = liveItemStatusLayout;
    this.liveItemTitle = liveItemTitle;
    this.liveItemUnit = liveItemUnit;
    this.middleLine = middleLine;
    this.sendItemListLayout = sendItemListLayout;
    this.sendListImage = sendListImage;
    this.translateCfxtImage = translateCfxtImage;
    this.translateCfxtLayout = translateCfxtLayout;
  }

  @NonNull
  public static FragmentMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets both overloads share one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_item under root, attaching the result only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentMyItemBinding>inflateInternal(inflater, R.layout.fragment_my_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; without a parent, the root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentMyItemBinding>inflateInternal(inflater, R.layout.fragment_my_item, null, false, component);
  }

  public static FragmentMyItemBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_item.
    return (FragmentMyItemBinding)bind(component, view, R.layout.fragment_my_item);
  }
}

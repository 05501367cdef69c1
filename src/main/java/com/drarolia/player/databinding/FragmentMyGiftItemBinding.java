/*
 * Exposes typed references to the sixteen id-bearing views of the fragment_my_gift_item layout,
 * including three ConstraintLayouts and two plain Views, plus static factories that create or
 * attach the binding. The inflate overloads that take no component delegate to the ones that do,
 * passing DataBindingUtil's default component. Those overloads pass the layout id to
 * ViewDataBinding, which inflates the tree and constructs the concrete binding. bind follows the
 * same path for a tree that already exists. Every field is final and is assigned only in the
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class FragmentMyGiftItemBinding extends ViewDataBinding {
  public final TextView itemListTitle;

  /**
   * It is declared as a plain View, so anything beyond View methods needs a cast.
   */
  public final View middleLine;

  public final View noticeLine;

  public final LinearLayout noticeLiveItemPolicy;

  public final TextView noticeRateText;

  public final ImageView questionImage;

  public final TextView questionText;

  public final ImageView sendListImage;

  public final TextView subTitleText;

  public final ConstraintLayout takeItemListLayout;

  public final TextView titleText;

  public final ConstraintLayout totalAmountLayout;

  public final TextView totalAmountText;

  public final TextView totalAmountTitle;

  public final ImageView transferCfxtImage;

  public final ConstraintLayout transferCfxtListLayout;

  /**
   * Parameters arrive in alphabetical field order rather than layout order, and the subclass
   * supplies each one from its matching binding slot.
   */
  protected FragmentMyGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemListTitle, View middleLine, View noticeLine, LinearLayout noticeLiveItemPolicy,
      TextView noticeRateText, ImageView questionImage, TextView questionText,
      ImageView sendListImage, TextView subTitleText, ConstraintLayout takeItemListLayout,
      TextView titleText, ConstraintLayout totalAmountLayout, TextView totalAmountText,
      TextView totalAmountTitle, ImageView transferCfxtImage,
      ConstraintLayout transferCfxtListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListTitle = itemListTitle;
    this.middleLine = middleLine;
    this.noticeLine = noticeLine;
    this.noticeLiveItemPolicy = noticeLiveItemPolicy;
    this.noticeRateText = noticeRateText;
    this.questionImage = questionImage;
    this.questionText = questionText;
    this.sendListImage = sendListImage;
    this.subTitleText = subTitleText;
    this.takeItemListLayout = takeItemListLayout;
    this.titleText = titleText;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountText = totalAmountText;
    this.totalAmountTitle = totalAmountTitle;
    this.transferCfxtImage = transferCfxtImage;
    this.transferCfxtListLayout = transferCfxtListLayout;
  }

  @NonNull
  public static FragmentMyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps a single inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_gift_item under root, attaching the result only when attachToRoot is
    // true, and returns the binding built for it.
    return ViewDataBinding.<FragmentMyGiftItemBinding>inflateInternal(inflater, R.layout.fragment_my_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are dropped until the view is added to one.
    return ViewDataBinding.<FragmentMyGiftItemBinding>inflateInternal(inflater, R.layout.fragment_my_gift_item, null, false, component);
  }

  public static FragmentMyGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_my_gift_item.
    return (FragmentMyGiftItemBinding)bind(component, view, R.layout.fragment_my_gift_item);
  }
}

/*
 * Declares the base binding for the bottom_sheet_donation layout, with one final reference for
 * each view that has an id. Its static factories either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * this layout id. The overloads without a component argument supply DataBindingUtil's default
 * component. A subclass finds the views and hands them to the protected constructor in a fixed
 * order.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class BottomSheetDonationBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final TextView liveItemAmountAll;

  @NonNull
  public final ConstraintLayout liveItemEditLayout;

  @NonNull
  public final ConstraintLayout liveItemRefillLayout;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView minimumAmountLiveItem;

  @NonNull
  public final TextView myAmountText;

  @NonNull
  public final TextView refill;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText sendAmountEdit;

  @NonNull
  public final EditText sendMessageEdit;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout totalView;

  /**
   * The view parameters are in alphabetical order of the field names, from cancel to totalView,
   * and a subclass must pass each view in exactly that order. Several neighbours share a type,
   * such as the TextViews or the two EditTexts. Swapping two of them would still compile and would
   * point the fields at the wrong views.
   */
  protected BottomSheetDonationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, RelativeLayout inputLayout, TextView liveItemAmountAll,
      ConstraintLayout liveItemEditLayout, ConstraintLayout liveItemRefillLayout,
      TextView messageCount, ConstraintLayout messageLayout, View middleLine,
      TextView minimumAmountLiveItem, TextView myAmountText, TextView refill, TextView send,
      EditText sendAmountEdit, EditText sendMessageEdit, TextView subtitle, TextView title,
      RelativeLayout totalView) {
    // The local field count is the number of observable fields the subclass tracks.
    // BottomSheetDonationBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.inputLayout = inputLayout;
    this.liveItemAmountAll = liveItemAmountAll;
    this.liveItemEditLayout = liveItemEditLayout;
    this.liveItemRefillLayout = liveItemRefillLayout;
    this.messageCount = messageCount;
    this.messageLayout = messageLayout;
    this.middleLine = middleLine;
    this.minimumAmountLiveItem = minimumAmountLiveItem;
    this.myAmountText = myAmountText;
    this.refill = refill;
    this.send = send;
    this.sendAmountEdit = sendAmountEdit;
    this.sendMessageEdit = sendMessageEdit;
    this.subtitle = subtitle;
    this.title = title;
    this.totalView = totalView;
  }

  @NonNull
  public static BottomSheetDonationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params, and the caller must add the
    // returned root to a container itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDonationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the inflated root.
    return ViewDataBinding.<BottomSheetDonationBinding>inflateInternal(inflater, R.layout.bottom_sheet_donation, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) calls the overload below with the default component. That
    // overload calls inflateInternal with a null parent and attachToParent false, so the root gets
    // no layout params from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDonationBinding>inflateInternal(inflater, R.layout.bottom_sheet_donation, null, false, component);
  }

  @NonNull
  public static BottomSheetDonationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDonationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to have been inflated from bottom_sheet_donation, so that the binding
    // built for it can be cast to this type.
    return (BottomSheetDonationBinding)bind(component, view, R.layout.bottom_sheet_donation);
  }
}

/*
 * Holds typed references to the twelve views of the charging completion layout and offers the
 * static factories that inflate or bind R.layout.activity_charging_live_item_complete. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The subclass finds
 * the views and passes them to the protected constructor, which only assigns them. The root view
 * is not among the fields and is reached through getRoot.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityChargingLiveItemCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView feeKlayText;

  @NonNull
  public final TextView feeKlayTitle;

  @NonNull
  public final TextView helpText;

  /**
   * A plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView payCfxtText;

  @NonNull
  public final TextView payCfxtTitle;

  @NonNull
  public final TextView refillLiveItemText;

  @NonNull
  public final TextView refillLiveItemTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the views by position. Nine are TextViews and two are ImageViews, so swapped arguments
   * of the same type compile but point fields at the wrong widgets.
   */
  protected ActivityChargingLiveItemCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageView completeImage, TextView confirm,
      TextView feeKlayText, TextView feeKlayTitle, TextView helpText, View line,
      TextView payCfxtText, TextView payCfxtTitle, TextView refillLiveItemText,
      TextView refillLiveItemTitle, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.completeImage = completeImage;
    this.confirm = confirm;
    this.feeKlayText = feeKlayText;
    this.feeKlayTitle = feeKlayTitle;
    this.helpText = helpText;
    this.line = line;
    this.payCfxtText = payCfxtText;
    this.payCfxtTitle = payCfxtTitle;
    this.refillLiveItemText = refillLiveItemText;
    this.refillLiveItemTitle = refillLiveItemTitle;
    this.titleText = titleText;
  }

  /**
   * Inflates with the default component. attachToRoot chooses between adding the tree to root and
   * only borrowing root's layout parameters.
   */
  @NonNull
  public static ActivityChargingLiveItemCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the completion layout id to inflateInternal and returns the binding it builds.
   */
  @Deprecated
  @NonNull
  public static ActivityChargingLiveItemCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargingLiveItemCompleteBinding>inflateInternal(inflater, R.layout.activity_charging_live_item_complete, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller places the returned root.
   */
  @NonNull
  public static ActivityChargingLiveItemCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Matches the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityChargingLiveItemCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargingLiveItemCompleteBinding>inflateInternal(inflater, R.layout.activity_charging_live_item_complete, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityChargingLiveItemCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for this layout id; a binding of another type makes the cast throw.
   */
  @Deprecated
  @NonNull
  public static ActivityChargingLiveItemCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChargingLiveItemCompleteBinding)bind(component, view, R.layout.activity_charging_live_item_complete);
  }
}

/*
 * Holds typed references to the close icon and three text views of the reservation-complete
 * layout, with static factories to inflate or bind it. Overloads without a component fetch
 * DataBindingUtil's default one and forward to deprecated overloads. Those overloads pass
 * R.layout.activity_reservation_complete to the ViewDataBinding base, and the subclass fills the
 * fields through the protected constructor.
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

public abstract class ActivityReservationCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView title;

  /**
   * The three TextViews arrive in name order (confirm, detail, title), so a subclass that swaps
   * them compiles and binds the wrong text.
   */
  protected ActivityReservationCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView confirm, TextView detail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.detail = detail;
    this.title = title;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityReservationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReservationCompleteBinding>inflateInternal(inflater, R.layout.activity_reservation_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReservationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false give a detached view whose root layout parameters are not resolved
   * against a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityReservationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReservationCompleteBinding>inflateInternal(inflater, R.layout.activity_reservation_complete, null, false, component);
  }

  /**
   * Wraps an existing view, expected to come from activity_reservation_complete, using the default
   * component.
   */
  public static ActivityReservationCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base returning a binding for this layout id.
   */
  @Deprecated
  public static ActivityReservationCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReservationCompleteBinding)bind(component, view, R.layout.activity_reservation_complete);
  }
}

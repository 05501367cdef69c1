/*
 * Gives typed, final access to the thirteen views with ids in activity_reservation_live, and
 * offers static entry points that either inflate that layout or attach a binding to a root that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts hand
 * R.layout.activity_reservation_live to ViewDataBinding and cast the result.
 * ActivityReservationLiveBindingImpl builds the instance by reading each view from its slot in the
 * mapped bindings array and passing the views to the constructor in field order.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_reservation_live that
 * ReservationLiveActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityReservationLiveBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, not layout order, so the subclass reads scattered slots.
   * categoryLayout comes from slot 6, while close, the first entry in the id table, comes from
   * slot 1.
   */
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contentCountText;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView next;

  /**
   * setTimeLayout (slot 10) and timeLayout (slot 8) are both LinearLayouts, so a mix-up between
   * them would still compile.
   */
  @NonNull
  public final LinearLayout setTimeLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageView timeRemoveImage;

  @NonNull
  public final TextView timeSelectText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleCountText;

  @NonNull
  public final EditText titleEdit;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityReservationLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryLayout, TextView categoryText, ImageView close,
      TextView contentCountText, EditText contentEdit, TextView next, LinearLayout setTimeLayout,
      LinearLayout timeLayout, ImageView timeRemoveImage, TextView timeSelectText,
      TextView timeText, TextView titleCountText, EditText titleEdit) {
    // _localFieldCount is the number of observable fields to track, and the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Several adjacent parameters share a type: three LinearLayouts, several TextViews and two
    // EditTexts. Swapping two of them in the subclass call would compile and attach the wrong
    // view, so this list, the field list and the subclass's argument list must change together.
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.close = close;
    this.contentCountText = contentCountText;
    this.contentEdit = contentEdit;
    this.next = next;
    this.setTimeLayout = setTimeLayout;
    this.timeLayout = timeLayout;
    this.timeRemoveImage = timeRemoveImage;
    this.timeSelectText = timeSelectText;
    this.timeText = timeText;
    this.titleCountText = titleCountText;
    this.titleEdit = titleEdit;
  }

  @NonNull
  public static ActivityReservationLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component, so any component set through
    // DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_reservation_live is bound to this class.
    return (ActivityReservationLiveBinding)ViewDataBinding.<ActivityReservationLiveBinding>inflateInternal(inflater, R.layout.activity_reservation_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReservationLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityReservationLiveBinding)ViewDataBinding.<ActivityReservationLiveBinding>inflateInternal(inflater, R.layout.activity_reservation_live, null, false, component);
  }

  /**
   * Forwards with the default component to the deprecated overload below.
   */
  public static ActivityReservationLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReservationLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_reservation_live layout.
    return (ActivityReservationLiveBinding)bind(component, view, R.layout.activity_reservation_live);
  }
}

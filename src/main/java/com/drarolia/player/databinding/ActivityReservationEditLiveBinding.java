/*
 * Exposes the views of activity_reservation_edit_live as fourteen typed final fields, set once in
 * the constructor and never reassigned. Outside subclasses, an instance comes only from the static
 * inflate and bind methods, which name this layout and delegate to ViewDataBinding. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to a deprecated overload that
 * takes one.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_reservation_edit_live that
 * ReservationEditLiveActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityReservationEditLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView broadcastTimeText;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView confirm;

  /**
   * contentCountText and titleCountText are plain TextViews. Nothing in this class links them to
   * contentEdit or titleEdit, so any text they show is set by the code that uses the binding.
   */
  @NonNull
  public final TextView contentCountText;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView stop;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleCountText;

  /**
   * Last in field order, so it is the last constructor argument. Adding a view with an id changes
   * this parameter list and the subclass call that fills it.
   */
  @NonNull
  public final EditText titleEdit;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityReservationEditLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView broadcastTimeText, ImageView camera,
      LinearLayout categoryLayout, TextView categoryText, TextView confirm,
      TextView contentCountText, EditText contentEdit, TextView stop, ImageView thumbnail,
      RelativeLayout thumbnailLayout, LinearLayout timeLayout, TextView titleCountText,
      EditText titleEdit) {
    // _localFieldCount sizes the table of observed fields that ViewDataBinding keeps for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given with no null check, so the @NonNull fields hold only if the
    // subclass passes every view.
    this.backImage = backImage;
    this.broadcastTimeText = broadcastTimeText;
    this.camera = camera;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.confirm = confirm;
    this.contentCountText = contentCountText;
    this.contentEdit = contentEdit;
    this.stop = stop;
    this.thumbnail = thumbnail;
    this.thumbnailLayout = thumbnailLayout;
    this.timeLayout = timeLayout;
    this.titleCountText = titleCountText;
    this.titleEdit = titleEdit;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters, and
   * the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityReservationEditLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationEditLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_reservation_edit_live is bound to this class.
    return (ActivityReservationEditLiveBinding)ViewDataBinding.<ActivityReservationEditLiveBinding>inflateInternal(inflater, R.layout.activity_reservation_edit_live, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout parameters declared on the XML root are not applied until the view
   * is attached somewhere.
   */
  @NonNull
  public static ActivityReservationEditLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationEditLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityReservationEditLiveBinding)ViewDataBinding.<ActivityReservationEditLiveBinding>inflateInternal(inflater, R.layout.activity_reservation_edit_live, null, false, component);
  }

  /**
   * For a view already inflated from activity_reservation_edit_live. It forwards to the deprecated
   * overload with the default component.
   */
  public static ActivityReservationEditLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReservationEditLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_reservation_edit_live layout.
    return (ActivityReservationEditLiveBinding)bind(component, view, R.layout.activity_reservation_edit_live);
  }
}

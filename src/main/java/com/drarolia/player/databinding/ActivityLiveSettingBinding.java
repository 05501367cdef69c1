/*
 * Exposes the views of activity_live_setting as thirteen typed final fields, each set once by the
 * constructor. The static inflate and bind methods name that layout and hand the work to
 * ViewDataBinding, which returns the implementing subclass. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() on to the deprecated overload that takes one.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_live_setting that
 * LiveSettingActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityLiveSettingBinding extends ViewDataBinding {
  /**
   * Slot 11 in ActivityLiveSettingBindingImpl's id table, yet the constructor takes it first,
   * because parameters follow field order rather than slot order.
   */
  @NonNull
  public final RadioGroup ageGroup;

  @NonNull
  public final LinearLayout broadcastTimeLayout;

  @NonNull
  public final TextView broadcastTimeText;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  /**
   * Slot 12, passed seventh. ageGroup and chatGroup are both RadioGroup, so swapping their slots
   * would still compile and cast without error.
   */
  @NonNull
  public final RadioGroup chatGroup;

  @NonNull
  public final TextView confirm;

  /**
   * contentEdit, peopleCountEdit and titleEdit are all EditText, so only the argument order keeps
   * each field on its own view (slots 5, 6 and 4).
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText peopleCountEdit;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final EditText titleEdit;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityLiveSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup ageGroup, LinearLayout broadcastTimeLayout, TextView broadcastTimeText,
      ImageView camera, LinearLayout categoryLayout, TextView categoryText, RadioGroup chatGroup,
      TextView confirm, EditText contentEdit, EditText peopleCountEdit, ImageView thumbnail,
      RelativeLayout thumbnailLayout, EditText titleEdit) {
    // ActivityLiveSettingBindingImpl passes 0 for _localFieldCount, because the layout observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGroup = ageGroup;
    this.broadcastTimeLayout = broadcastTimeLayout;
    this.broadcastTimeText = broadcastTimeText;
    this.camera = camera;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.chatGroup = chatGroup;
    this.confirm = confirm;
    this.contentEdit = contentEdit;
    this.peopleCountEdit = peopleCountEdit;
    this.thumbnail = thumbnail;
    this.thumbnailLayout = thumbnailLayout;
    this.titleEdit = titleEdit;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_live_setting is bound to this class.
    return (ActivityLiveSettingBinding)ViewDataBinding.<ActivityLiveSettingBinding>inflateInternal(inflater, R.layout.activity_live_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityLiveSettingBinding)ViewDataBinding.<ActivityLiveSettingBinding>inflateInternal(inflater, R.layout.activity_live_setting, null, false, component);
  }

  /**
   * Takes a view already inflated from activity_live_setting, such as one set through
   * setContentView, and binds it with the default component through the deprecated overload.
   */
  public static ActivityLiveSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_live_setting layout.
    return (ActivityLiveSettingBinding)bind(component, view, R.layout.activity_live_setting);
  }
}

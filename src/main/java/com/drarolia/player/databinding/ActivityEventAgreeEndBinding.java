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

/**
 * Holds one final reference to each view with an id in activity_event_agree_end that
 * EventAgreeEndActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityEventAgreeEndBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventAgreeEndClose;

  @NonNull
  public final TextView eventAgreeEndConfirm;

  @NonNull
  public final TextView eventAgreeEndTime;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityEventAgreeEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventAgreeEndClose, TextView eventAgreeEndConfirm, TextView eventAgreeEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventAgreeEndClose = eventAgreeEndClose;
    this.eventAgreeEndConfirm = eventAgreeEndConfirm;
    this.eventAgreeEndTime = eventAgreeEndTime;
  }

  @NonNull
  public static ActivityEventAgreeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAgreeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_event_agree_end is bound to this class.
    return (ActivityEventAgreeEndBinding)ViewDataBinding.<ActivityEventAgreeEndBinding>inflateInternal(inflater, R.layout.activity_event_agree_end, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventAgreeEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAgreeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityEventAgreeEndBinding)ViewDataBinding.<ActivityEventAgreeEndBinding>inflateInternal(inflater, R.layout.activity_event_agree_end, null, false, component);
  }

  public static ActivityEventAgreeEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventAgreeEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_event_agree_end layout.
    return (ActivityEventAgreeEndBinding)bind(component, view, R.layout.activity_event_agree_end);
  }
}

/*
 * Declares the typed binding for the gift selection layout, exposing its container and text views.
 * Its static factories inflate R.layout.gift_select_view or bind an existing view. The versions
 * without a component forward to the deprecated versions with
 * DataBindingUtil.getDefaultComponent(), and those obtain the concrete binding from
 * ViewDataBinding and cast it to this type.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class GiftSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textView;

  /**
   * Stores the views that GiftSelectViewBindingImpl located, in this parameter order: container,
   * then textView.
   */
  protected GiftSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
  }

  @NonNull
  public static GiftSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the inflated tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates gift_select_view and returns the binding registered for that layout
    // id.
    return ViewDataBinding.<GiftSelectViewBinding>inflateInternal(inflater, R.layout.gift_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static GiftSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.<GiftSelectViewBinding>inflateInternal(inflater, R.layout.gift_select_view, null, false, component);
  }

  @NonNull
  public static GiftSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from gift_select_view for the cast to this type to hold.
    return (GiftSelectViewBinding)bind(component, view, R.layout.gift_select_view);
  }
}

package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_select_manager that
 * SelectManagerActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivitySelectManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectManagerClose;

  @NonNull
  public final TextView selectManagerComplete;

  @NonNull
  public final LinearLayout selectManagerEmpty;

  @NonNull
  public final ProgressBar selectManagerLoading;

  @NonNull
  public final RecyclerView selectManagerRecycler;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivitySelectManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectManagerClose, TextView selectManagerComplete, LinearLayout selectManagerEmpty,
      ProgressBar selectManagerLoading, RecyclerView selectManagerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectManagerClose = selectManagerClose;
    this.selectManagerComplete = selectManagerComplete;
    this.selectManagerEmpty = selectManagerEmpty;
    this.selectManagerLoading = selectManagerLoading;
    this.selectManagerRecycler = selectManagerRecycler;
  }

  @NonNull
  public static ActivitySelectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_select_manager is bound to this class.
    return (ActivitySelectManagerBinding)ViewDataBinding.<ActivitySelectManagerBinding>inflateInternal(inflater, R.layout.activity_select_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivitySelectManagerBinding)ViewDataBinding.<ActivitySelectManagerBinding>inflateInternal(inflater, R.layout.activity_select_manager, null, false, component);
  }

  public static ActivitySelectManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_select_manager layout.
    return (ActivitySelectManagerBinding)bind(component, view, R.layout.activity_select_manager);
  }
}

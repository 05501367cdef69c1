/*
 * Exposes the views of the activity_manger_video layout as typed final fields, and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding: either inflateInternal or bind, each with
 * R.layout.activity_manger_video. The library then builds the concrete subclass, whose constructor
 * fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave like their deprecated counterparts.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

/**
 * The subclass supplies each view reference through the constructor. Because the fields are final
 * and marked NonNull, every listed view must be present in the layout when the binding is built.
 */
public abstract class ActivityMangerVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView managerVideoCloseImage;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility unless they cast.
   */
  @NonNull
  public final View managerVideoEmptyLinear;

  @NonNull
  public final View managerVideoLoading;

  @NonNull
  public final RecyclerView managerVideoRecycler;

  @NonNull
  public final EditText managerVideoSearchEdit;

  @NonNull
  public final RelativeLayout managerVideoSearchRelative;

  @NonNull
  public final SwipeRefreshLayout managerVideoSwipeRefresh;

  @NonNull
  public final ImageView managerVideoXImage;

  protected ActivityMangerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView managerVideoCloseImage, View managerVideoEmptyLinear, View managerVideoLoading,
      RecyclerView managerVideoRecycler, EditText managerVideoSearchEdit,
      RelativeLayout managerVideoSearchRelative, SwipeRefreshLayout managerVideoSwipeRefresh,
      ImageView managerVideoXImage) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityMangerVideoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.managerVideoCloseImage = managerVideoCloseImage;
    this.managerVideoEmptyLinear = managerVideoEmptyLinear;
    this.managerVideoLoading = managerVideoLoading;
    this.managerVideoRecycler = managerVideoRecycler;
    this.managerVideoSearchEdit = managerVideoSearchEdit;
    this.managerVideoSearchRelative = managerVideoSearchRelative;
    this.managerVideoSwipeRefresh = managerVideoSwipeRefresh;
    this.managerVideoXImage = managerVideoXImage;
  }

  @NonNull
  public static ActivityMangerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_manger_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMangerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMangerVideoBinding>inflateInternal(inflater, R.layout.activity_manger_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMangerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_manger_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMangerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMangerVideoBinding>inflateInternal(inflater, R.layout.activity_manger_video, null, false, component);
  }

  public static ActivityMangerVideoBinding bind(@NonNull View view) {
    // Use this when the view already came from activity_manger_video; the binding is resolved for
    // that layout id using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMangerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMangerVideoBinding)bind(component, view, R.layout.activity_manger_video);
  }
}

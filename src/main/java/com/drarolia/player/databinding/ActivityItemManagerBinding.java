package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one final reference to each view with an id in activity_item_manager, so callers never
 * look views up by id.
 */
public abstract class ActivityItemManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemManagerCloseImage;

  @NonNull
  public final TabLayout itemManagerTabLayout;

  @NonNull
  public final ViewPager itemManagerViewPager;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityItemManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemManagerCloseImage, TabLayout itemManagerTabLayout,
      ViewPager itemManagerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemManagerCloseImage = itemManagerCloseImage;
    this.itemManagerTabLayout = itemManagerTabLayout;
    this.itemManagerViewPager = itemManagerViewPager;
  }

  @NonNull
  public static ActivityItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_item_manager is bound to this class.
    return (ActivityItemManagerBinding)ViewDataBinding.<ActivityItemManagerBinding>inflateInternal(inflater, R.layout.activity_item_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityItemManagerBinding)ViewDataBinding.<ActivityItemManagerBinding>inflateInternal(inflater, R.layout.activity_item_manager, null, false, component);
  }

  public static ActivityItemManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_item_manager layout.
    return (ActivityItemManagerBinding)bind(component, view, R.layout.activity_item_manager);
  }
}

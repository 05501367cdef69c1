package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_shorts_player that
 * ShortsPlayerActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityShortsPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityShortsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityShortsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_shorts_player is bound to this class.
    return (ActivityShortsPlayerBinding)ViewDataBinding.<ActivityShortsPlayerBinding>inflateInternal(inflater, R.layout.activity_shorts_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShortsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityShortsPlayerBinding)ViewDataBinding.<ActivityShortsPlayerBinding>inflateInternal(inflater, R.layout.activity_shorts_player, null, false, component);
  }

  public static ActivityShortsPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortsPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_shorts_player layout.
    return (ActivityShortsPlayerBinding)bind(component, view, R.layout.activity_shorts_player);
  }
}

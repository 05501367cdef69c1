/*
 * Holds typed references to the six views of the replies layout and offers static factories that
 * either inflate that layout or bind an existing view to it. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. The concrete
 * subclass supplies the views through the protected constructor.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

public abstract class FragmentRepliesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView repliesCloseImage;

  @NonNull
  public final LinearLayout repliesLinear;

  @NonNull
  public final View repliesLoading;

  @NonNull
  public final RecyclerView repliesRecycler;

  @NonNull
  public final SwipeRefreshLayout repliesSwipeRefresh;

  @NonNull
  public final ImageView repliesTotalCloseImage;

  /**
   * Stores each view as given, by position. Callers must keep this order, since two parameters
   * share the ImageView type and swapping them would still compile.
   */
  protected FragmentRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView repliesCloseImage, LinearLayout repliesLinear, View repliesLoading,
      RecyclerView repliesRecycler, SwipeRefreshLayout repliesSwipeRefresh,
      ImageView repliesTotalCloseImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.repliesCloseImage = repliesCloseImage;
    this.repliesLinear = repliesLinear;
    this.repliesLoading = repliesLoading;
    this.repliesRecycler = repliesRecycler;
    this.repliesSwipeRefresh = repliesSwipeRefresh;
    this.repliesTotalCloseImage = repliesTotalCloseImage;
  }

  /**
   * Inflates into root. When attachToRoot is true the new tree is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRepliesBinding>inflateInternal(inflater, R.layout.fragment_replies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentRepliesBinding>inflateInternal(inflater, R.layout.fragment_replies, null, false, component);
  }

  @NonNull
  public static FragmentRepliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_replies layout. The binding built for
    // that layout id is returned cast to this type.
    return (FragmentRepliesBinding)bind(component, view, R.layout.fragment_replies);
  }
}

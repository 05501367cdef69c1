/*
 * Gives typed, non-null access to the two views of fragment_channel_videos, a RecyclerView and a
 * SwipeRefreshLayout. Instances are created only through the static inflate and bind methods,
 * which pass that layout id to ViewDataBinding so the library can build the concrete binding. Both
 * fields are final and set once in the protected constructor.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

public abstract class FragmentChannelVideosBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelVideosRecycler;

  @NonNull
  public final SwipeRefreshLayout channelVideosSwipeRefresh;

  /**
   * The recycler is stored before the refresh container, matching parameter order, and the two
   * have different types, so a swapped pair would not compile.
   */
  protected FragmentChannelVideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView channelVideosRecycler,
      SwipeRefreshLayout channelVideosSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelVideosRecycler = channelVideosRecycler;
    this.channelVideosSwipeRefresh = channelVideosSwipeRefresh;
  }

  /**
   * Follows LayoutInflater rules: parent supplies layout parameters, and attachment happens only
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentChannelVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the component, which may be null, to ViewDataBinding.inflateInternal,
   * which inflates and returns the binding.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelVideosBinding>inflateInternal(inflater, R.layout.fragment_channel_videos, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentChannelVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelVideosBinding>inflateInternal(inflater, R.layout.fragment_channel_videos, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static FragmentChannelVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_channel_videos, or the cast of the library's result
   * fails.
   */
  @Deprecated
  public static FragmentChannelVideosBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelVideosBinding)bind(component, view, R.layout.fragment_channel_videos);
  }
}

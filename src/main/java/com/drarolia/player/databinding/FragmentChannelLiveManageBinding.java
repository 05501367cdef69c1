package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in fragment_channel_live_manage that
 * ChannelLiveManageFragment reads, so the screen never looks views up by id.
 */
public abstract class FragmentChannelLiveManageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar recyclerLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected FragmentChannelLiveManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar recyclerLoading, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLoading = recyclerLoading;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentChannelLiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelLiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_channel_live_manage is bound to this class.
    return (FragmentChannelLiveManageBinding)ViewDataBinding.<FragmentChannelLiveManageBinding>inflateInternal(inflater, R.layout.fragment_channel_live_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelLiveManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelLiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (FragmentChannelLiveManageBinding)ViewDataBinding.<FragmentChannelLiveManageBinding>inflateInternal(inflater, R.layout.fragment_channel_live_manage, null, false, component);
  }

  public static FragmentChannelLiveManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelLiveManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_channel_live_manage layout.
    return (FragmentChannelLiveManageBinding)bind(component, view, R.layout.fragment_channel_live_manage);
  }
}

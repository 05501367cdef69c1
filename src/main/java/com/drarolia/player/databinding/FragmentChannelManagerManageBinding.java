package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in fragment_channel_manager_manage that
 * ChannelManagerManageFragment reads, so the screen never looks views up by id.
 */
public abstract class FragmentChannelManagerManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView managerManageAddManager;

  @NonNull
  public final LinearLayout managerManageEmptyLinear;

  @NonNull
  public final ProgressBar managerManageLoading;

  @NonNull
  public final RecyclerView managerManageRecycler;

  @NonNull
  public final SwipeRefreshLayout managerManageSwipeRefresh;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected FragmentChannelManagerManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView managerManageAddManager, LinearLayout managerManageEmptyLinear,
      ProgressBar managerManageLoading, RecyclerView managerManageRecycler,
      SwipeRefreshLayout managerManageSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerManageAddManager = managerManageAddManager;
    this.managerManageEmptyLinear = managerManageEmptyLinear;
    this.managerManageLoading = managerManageLoading;
    this.managerManageRecycler = managerManageRecycler;
    this.managerManageSwipeRefresh = managerManageSwipeRefresh;
  }

  @NonNull
  public static FragmentChannelManagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelManagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_channel_manager_manage is bound to this class.
    return (FragmentChannelManagerManageBinding)ViewDataBinding.<FragmentChannelManagerManageBinding>inflateInternal(inflater, R.layout.fragment_channel_manager_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelManagerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelManagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (FragmentChannelManagerManageBinding)ViewDataBinding.<FragmentChannelManagerManageBinding>inflateInternal(inflater, R.layout.fragment_channel_manager_manage, null, false, component);
  }

  public static FragmentChannelManagerManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelManagerManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_channel_manager_manage layout.
    return (FragmentChannelManagerManageBinding)bind(component, view, R.layout.fragment_channel_manager_manage);
  }
}

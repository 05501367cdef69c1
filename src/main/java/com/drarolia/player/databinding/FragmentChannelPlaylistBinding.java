package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in fragment_channel_playlist that
 * ChannelPlaylistFragment reads, so the screen never looks views up by id.
 */
public abstract class FragmentChannelPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelPlaylistRecycler;

  @NonNull
  public final SwipeRefreshLayout channelPlaylistSwipeRefresh;

  @NonNull
  public final TextView channelPlaylistZeroCountDetailText;

  @NonNull
  public final LinearLayout channelPlaylistZeroCountLayout;

  @NonNull
  public final TextView channelPlaylistZeroCountText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected FragmentChannelPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView channelPlaylistRecycler, SwipeRefreshLayout channelPlaylistSwipeRefresh,
      TextView channelPlaylistZeroCountDetailText, LinearLayout channelPlaylistZeroCountLayout,
      TextView channelPlaylistZeroCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelPlaylistRecycler = channelPlaylistRecycler;
    this.channelPlaylistSwipeRefresh = channelPlaylistSwipeRefresh;
    this.channelPlaylistZeroCountDetailText = channelPlaylistZeroCountDetailText;
    this.channelPlaylistZeroCountLayout = channelPlaylistZeroCountLayout;
    this.channelPlaylistZeroCountText = channelPlaylistZeroCountText;
  }

  @NonNull
  public static FragmentChannelPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_channel_playlist is bound to this class.
    return (FragmentChannelPlaylistBinding)ViewDataBinding.<FragmentChannelPlaylistBinding>inflateInternal(inflater, R.layout.fragment_channel_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (FragmentChannelPlaylistBinding)ViewDataBinding.<FragmentChannelPlaylistBinding>inflateInternal(inflater, R.layout.fragment_channel_playlist, null, false, component);
  }

  public static FragmentChannelPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_channel_playlist layout.
    return (FragmentChannelPlaylistBinding)bind(component, view, R.layout.fragment_channel_playlist);
  }
}

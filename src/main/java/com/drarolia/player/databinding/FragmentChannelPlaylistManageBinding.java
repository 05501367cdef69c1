/*
 * Holds typed, non-null references to the views of the fragment_channel_playlist_manage layout: a
 * list, its pull-to-refresh container, search controls, title and count texts, and an empty-count
 * block. Instances come only from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. The library then builds the concrete subclass, and that subclass fills every
 * field through the protected constructor. Each field is final and set exactly once, so a
 * reference stays fixed for the life of the binding and always points at views from that one
 * inflation. The deprecated overloads take an explicit binding component, while the others supply
 * DataBindingUtil's default one.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

public abstract class FragmentChannelPlaylistManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelPlaylistManageCountText;

  @NonNull
  public final ImageView channelPlaylistManageCreateFolder;

  /**
   * Typed only as View, so callers get just the methods of View, and anything more specific needs
   * a cast.
   */
  @NonNull
  public final View channelPlaylistManageLoading;

  @NonNull
  public final RecyclerView channelPlaylistManageRecycler;

  @NonNull
  public final SwipeRefreshLayout channelPlaylistManageRefresh;

  @NonNull
  public final EditText channelPlaylistManageSearchEdit;

  @NonNull
  public final RelativeLayout channelPlaylistManageSearchRelative;

  @NonNull
  public final ImageView channelPlaylistManageSearchVideo;

  @NonNull
  public final ImageView channelPlaylistManageSortVideoImage;

  @NonNull
  public final TextView channelPlaylistManageTitleText;

  @NonNull
  public final LinearLayout channelPlaylistManageTopLayout;

  @NonNull
  public final ImageView channelPlaylistManageXImage;

  @NonNull
  public final LinearLayout channelPlaylistManageZeroCountLayout;

  @NonNull
  public final TextView channelPlaylistManageZeroCountText;

  /**
   * The base class receives the binding component, the root and the count of observed local
   * fields, and the rest are stored in parameter order. Several parameters share a type: four
   * ImageViews, three TextViews and two LinearLayouts. Swapping two of the same type would still
   * compile but would wire a field to the wrong view, so callers must keep this exact order.
   */
  protected FragmentChannelPlaylistManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelPlaylistManageCountText,
      ImageView channelPlaylistManageCreateFolder, View channelPlaylistManageLoading,
      RecyclerView channelPlaylistManageRecycler,
      SwipeRefreshLayout channelPlaylistManageRefresh, EditText channelPlaylistManageSearchEdit,
      RelativeLayout channelPlaylistManageSearchRelative, ImageView channelPlaylistManageSearchVideo,
      ImageView channelPlaylistManageSortVideoImage, TextView channelPlaylistManageTitleText,
      LinearLayout channelPlaylistManageTopLayout, ImageView channelPlaylistManageXImage,
      LinearLayout channelPlaylistManageZeroCountLayout, TextView channelPlaylistManageZeroCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelPlaylistManageCountText = channelPlaylistManageCountText;
    this.channelPlaylistManageCreateFolder = channelPlaylistManageCreateFolder;
    this.channelPlaylistManageLoading = channelPlaylistManageLoading;
    this.channelPlaylistManageRecycler = channelPlaylistManageRecycler;
    this.channelPlaylistManageRefresh = channelPlaylistManageRefresh;
    this.channelPlaylistManageSearchEdit = channelPlaylistManageSearchEdit;
    this.channelPlaylistManageSearchRelative = channelPlaylistManageSearchRelative;
    this.channelPlaylistManageSearchVideo = channelPlaylistManageSearchVideo;
    this.channelPlaylistManageSortVideoImage = channelPlaylistManageSortVideoImage;
    this.channelPlaylistManageTitleText = channelPlaylistManageTitleText;
    this.channelPlaylistManageTopLayout = channelPlaylistManageTopLayout;
    this.channelPlaylistManageXImage = channelPlaylistManageXImage;
    this.channelPlaylistManageZeroCountLayout = channelPlaylistManageZeroCountLayout;
    this.channelPlaylistManageZeroCountText = channelPlaylistManageZeroCountText;
  }

  /**
   * Follows LayoutInflater rules. With attachToParent false, the parent only supplies layout
   * parameters for the root and the caller adds the root itself. With true, the root is added to
   * parent at once.
   */
  @NonNull
  public static FragmentChannelPlaylistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.inflateInternal, which inflates the layout and returns
   * the binding built for it. The component argument may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelPlaylistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelPlaylistManageBinding>inflateInternal(inflater, R.layout.fragment_channel_playlist_manage, parent, attachToParent, component);
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentChannelPlaylistManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form called with a null parent and attachToParent false.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelPlaylistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelPlaylistManageBinding>inflateInternal(inflater, R.layout.fragment_channel_playlist_manage, null, false, component);
  }

  /**
   * For a view that already exists, it binds using the default component instead of inflating
   * anything new.
   */
  public static FragmentChannelPlaylistManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's bind with this layout id and casts the result. The view must be
   * the root of fragment_channel_playlist_manage for the library to produce a binding of this
   * type, or the cast fails.
   */
  @Deprecated
  public static FragmentChannelPlaylistManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChannelPlaylistManageBinding)bind(component, view, R.layout.fragment_channel_playlist_manage);
  }
}

/*
 * Exposes typed, non-null references to the views of fragment_channel_video_manage: a loading
 * view, a list inside a pull-to-refresh container, title and count texts, sort and search images,
 * a search field with a clear image, and an empty-count block. The static inflate and bind methods
 * pass that layout id to ViewDataBinding. The library's concrete subclass then fills every final
 * field through the protected constructor. The deprecated overloads accept an explicit binding
 * component, and the others use DataBindingUtil's default.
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

public abstract class FragmentChannelVideoManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelVideoManageCountText;

  /**
   * Typed only as View, so callers get just the methods of View without a cast.
   */
  @NonNull
  public final View channelVideoManageLoading;

  @NonNull
  public final RecyclerView channelVideoManageRecycler;

  @NonNull
  public final EditText channelVideoManageSearchEdit;

  @NonNull
  public final RelativeLayout channelVideoManageSearchRelative;

  @NonNull
  public final ImageView channelVideoManageSearchVideo;

  @NonNull
  public final ImageView channelVideoManageSortVideoImage;

  @NonNull
  public final TextView channelVideoManageTitleText;

  @NonNull
  public final LinearLayout channelVideoManageTopLayout;

  @NonNull
  public final ImageView channelVideoManageXImage;

  @NonNull
  public final TextView channelVideoManageZeroCountText;

  /**
   * Named without the Manage part used by most fields here; code must use the name exactly as
   * declared.
   */
  @NonNull
  public final LinearLayout channelVideoZeroLayout;

  /**
   * Its name starts with channelVideos rather than channelVideo, so look-ups by prefix will miss
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout channelVideosManageRefresh;

  /**
   * Parameters follow field-name order, so ZeroCountText comes before ZeroLayout. There are three
   * TextViews, three ImageViews and two LinearLayouts, and swapping two of the same type would
   * still compile but attach the wrong views.
   */
  protected FragmentChannelVideoManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelVideoManageCountText,
      View channelVideoManageLoading, RecyclerView channelVideoManageRecycler,
      EditText channelVideoManageSearchEdit, RelativeLayout channelVideoManageSearchRelative,
      ImageView channelVideoManageSearchVideo, ImageView channelVideoManageSortVideoImage,
      TextView channelVideoManageTitleText, LinearLayout channelVideoManageTopLayout,
      ImageView channelVideoManageXImage, TextView channelVideoManageZeroCountText,
      LinearLayout channelVideoZeroLayout, SwipeRefreshLayout channelVideosManageRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelVideoManageCountText = channelVideoManageCountText;
    this.channelVideoManageLoading = channelVideoManageLoading;
    this.channelVideoManageRecycler = channelVideoManageRecycler;
    this.channelVideoManageSearchEdit = channelVideoManageSearchEdit;
    this.channelVideoManageSearchRelative = channelVideoManageSearchRelative;
    this.channelVideoManageSearchVideo = channelVideoManageSearchVideo;
    this.channelVideoManageSortVideoImage = channelVideoManageSortVideoImage;
    this.channelVideoManageTitleText = channelVideoManageTitleText;
    this.channelVideoManageTopLayout = channelVideoManageTopLayout;
    this.channelVideoManageXImage = channelVideoManageXImage;
    this.channelVideoManageZeroCountText = channelVideoManageZeroCountText;
    this.channelVideoZeroLayout = channelVideoZeroLayout;
    this.channelVideosManageRefresh = channelVideosManageRefresh;
  }

  /**
   * Follows LayoutInflater rules: parent gives the root its layout parameters, and the root is
   * added to parent only if attachToParent is true.
   */
  @NonNull
  public static FragmentChannelVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id and the component, which may be null, to ViewDataBinding.inflateInternal
   * to inflate the layout and build its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelVideoManageBinding>inflateInternal(inflater, R.layout.fragment_channel_video_manage, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentChannelVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelVideoManageBinding>inflateInternal(inflater, R.layout.fragment_channel_video_manage, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  public static FragmentChannelVideoManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's bind with this layout id and casts the result. The view must be
   * the root of fragment_channel_video_manage for the cast to hold.
   */
  @Deprecated
  public static FragmentChannelVideoManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChannelVideoManageBinding)bind(component, view, R.layout.fragment_channel_video_manage);
  }
}

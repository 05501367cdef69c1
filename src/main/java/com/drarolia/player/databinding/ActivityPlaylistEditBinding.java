/*
 * Exposes the twenty views with ids in activity_playlist_edit as final typed fields, with static
 * factories that either inflate the layout or bind to a view already inflated from it. Each
 * factory reaches ViewDataBinding through inflateInternal or bind with
 * R.layout.activity_playlist_edit, and the library returns a concrete subclass whose constructor
 * fills every field. Methods without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and otherwise match their deprecated overloads, so callers
 * need only the inflater and, optionally, a parent.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

/**
 * The fields are public and final: callers read views directly as binding.playlistEditTitleText
 * and so on, and cannot replace them after construction.
 */
public abstract class ActivityPlaylistEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout playlistEditAddLayout;

  @NonNull
  public final TextView playlistEditAddVideo;

  @NonNull
  public final ImageView playlistEditArrow;

  @NonNull
  public final TextView playlistEditChannelNameText;

  @NonNull
  public final ImageView playlistEditCloseImage;

  @NonNull
  public final LinearLayout playlistEditContentLayout;

  @NonNull
  public final TextView playlistEditContentText;

  @NonNull
  public final TextView playlistEditCountText;

  @NonNull
  public final LinearLayout playlistEditEmptyLinear;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View playlistEditLoading;

  @NonNull
  public final ImageView playlistEditMore;

  @NonNull
  public final ImageView playlistEditPencil;

  @NonNull
  public final ImageView playlistEditThumbImage;

  @NonNull
  public final ImageView playlistEditThumbnail;

  @NonNull
  public final RelativeLayout playlistEditTitleLayout;

  @NonNull
  public final TextView playlistEditTitleText;

  @NonNull
  public final RelativeLayout playlistEditTopRelative;

  @NonNull
  public final LinearLayout playlistEditVideoLayout;

  @NonNull
  public final RecyclerView playlistEditVideoRecycler;

  @NonNull
  public final TextView playlistEditVideoText;

  /**
   * Parameter order is alphabetical by field name. A subclass must pass views in exactly this
   * order: many share ImageView, TextView or LinearLayout types, so a swapped pair would compile
   * and silently bind the wrong view.
   */
  protected ActivityPlaylistEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout playlistEditAddLayout, TextView playlistEditAddVideo,
      ImageView playlistEditArrow, TextView playlistEditChannelNameText,
      ImageView playlistEditCloseImage, LinearLayout playlistEditContentLayout,
      TextView playlistEditContentText, TextView playlistEditCountText,
      LinearLayout playlistEditEmptyLinear, View playlistEditLoading, ImageView playlistEditMore,
      ImageView playlistEditPencil, ImageView playlistEditThumbImage, ImageView playlistEditThumbnail,
      RelativeLayout playlistEditTitleLayout, TextView playlistEditTitleText,
      RelativeLayout playlistEditTopRelative, LinearLayout playlistEditVideoLayout,
      RecyclerView playlistEditVideoRecycler, TextView playlistEditVideoText) {
    // _localFieldCount is the number of observable fields the base class sets up listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment happens once here, so every field is set before any factory returns the
    // binding.
    this.playlistEditAddLayout = playlistEditAddLayout;
    this.playlistEditAddVideo = playlistEditAddVideo;
    this.playlistEditArrow = playlistEditArrow;
    this.playlistEditChannelNameText = playlistEditChannelNameText;
    this.playlistEditCloseImage = playlistEditCloseImage;
    this.playlistEditContentLayout = playlistEditContentLayout;
    this.playlistEditContentText = playlistEditContentText;
    this.playlistEditCountText = playlistEditCountText;
    this.playlistEditEmptyLinear = playlistEditEmptyLinear;
    this.playlistEditLoading = playlistEditLoading;
    this.playlistEditMore = playlistEditMore;
    this.playlistEditPencil = playlistEditPencil;
    this.playlistEditThumbImage = playlistEditThumbImage;
    this.playlistEditThumbnail = playlistEditThumbnail;
    this.playlistEditTitleLayout = playlistEditTitleLayout;
    this.playlistEditTitleText = playlistEditTitleText;
    this.playlistEditTopRelative = playlistEditTopRelative;
    this.playlistEditVideoLayout = playlistEditVideoLayout;
    this.playlistEditVideoRecycler = playlistEditVideoRecycler;
    this.playlistEditVideoText = playlistEditVideoText;
  }

  @NonNull
  public static ActivityPlaylistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, and adds the view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_playlist_edit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPlaylistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaylistEditBinding>inflateInternal(inflater, R.layout.activity_playlist_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaylistEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; suited to setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_playlist_edit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPlaylistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaylistEditBinding>inflateInternal(inflater, R.layout.activity_playlist_edit, null, false, component);
  }

  public static ActivityPlaylistEditBinding bind(@NonNull View view) {
    // Binds with the default component; the view must come from activity_playlist_edit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPlaylistEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.bind and casts the result to this type.
    return (ActivityPlaylistEditBinding)bind(component, view, R.layout.activity_playlist_edit);
  }
}

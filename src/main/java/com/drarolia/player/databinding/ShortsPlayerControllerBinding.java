/*
 * Exposes the fourteen views of the shorts_player_controller layout as typed public fields:
 * thirteen buttons, labels, images and a progress bar, plus the root RelativeLayout. The static
 * inflate and bind methods leave the inflating and view lookup to ViewDataBinding. A concrete
 * subclass such as ShortsPlayerControllerBindingImpl finds each view and passes it up through the
 * protected constructor. The fields are final, so each one refers to the same view for the life of
 * the binding.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ShortsPlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnComment;

  @NonNull
  public final ImageButton btnGift;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnShared;

  @NonNull
  public final ImageButton btnUnlike;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView channelProfile;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its lookup array.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unlikeCount;

  /**
   * Only stores the views it receives and neither looks them up nor checks them. Several
   * parameters share a type, such as the seven ImageButtons, so a swapped argument still compiles;
   * the subclass must keep this exact order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ShortsPlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, ImageButton btnComment, ImageButton btnGift, ImageButton btnLike,
      ImageButton btnPlay, ImageButton btnShared, ImageButton btnUnlike, TextView channelName,
      ImageView channelProfile, RelativeLayout container, TextView likeCount, ProgressBar loading,
      TextView title, TextView unlikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnComment = btnComment;
    this.btnGift = btnGift;
    this.btnLike = btnLike;
    this.btnPlay = btnPlay;
    this.btnShared = btnShared;
    this.btnUnlike = btnUnlike;
    this.channelName = channelName;
    this.channelProfile = channelProfile;
    this.container = container;
    this.likeCount = likeCount;
    this.loading = loading;
    this.title = title;
    this.unlikeCount = unlikeCount;
  }

  /**
   * Uses the library's default component. If attachToRoot is true, the inflated view is added to
   * root. Otherwise a non-null root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ShortsPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortsPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.shorts_player_controller and builds its binding in one
    // call, handing the component on to it.
    return ViewDataBinding.<ShortsPlayerControllerBinding>inflateInternal(inflater, R.layout.shorts_player_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ShortsPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortsPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ShortsPlayerControllerBinding>inflateInternal(inflater, R.layout.shorts_player_controller, null, false, component);
  }

  public static ShortsPlayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortsPlayerControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a shorts_player_controller layout; the library's result is then
    // cast to this type.
    return (ShortsPlayerControllerBinding)bind(component, view, R.layout.shorts_player_controller);
  }
}

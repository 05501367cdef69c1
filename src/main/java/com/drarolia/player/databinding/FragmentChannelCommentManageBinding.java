/*
 * Gives typed access to the views of the channel comment management layout. These are layout
 * containers, an EditText, a RecyclerView, a SwipeRefreshLayout, image and text views, and several
 * plain View fields. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated. Each
 * form without a component passes DataBindingUtil.getDefaultComponent() on. A subclass resolves
 * the views and passes them to the protected constructor, which stores each in a final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

/**
 * Abstract, so each instance is of a subclass that supplies the views.
 */
public abstract class FragmentChannelCommentManageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelCommentMainLayout;

  /**
   * Typed only as View, so callers get the base View methods without a cast.
   */
  @NonNull
  public final View channelCommentManageBlack;

  @NonNull
  public final TextView channelCommentManageCommunityButton;

  @NonNull
  public final EditText channelCommentManageEdit;

  @NonNull
  public final ImageView channelCommentManageFilterImage;

  @NonNull
  public final View channelCommentManageFirstView;

  @NonNull
  public final LinearLayout channelCommentManageLinear;

  @NonNull
  public final RecyclerView channelCommentManageRecycler;

  @NonNull
  public final SwipeRefreshLayout channelCommentManageRefresh;

  @NonNull
  public final ImageView channelCommentManageRoundImage;

  @NonNull
  public final View channelCommentManageSecondView;

  @NonNull
  public final LinearLayout channelCommentManageSelectLayout;

  @NonNull
  public final ImageView channelCommentManageSendImage;

  @NonNull
  public final TextView channelCommentManageTitleText;

  @NonNull
  public final RelativeLayout channelCommentManageTopLayout;

  @NonNull
  public final TextView channelCommentManageVideoButton;

  @NonNull
  public final View channelCommentManageView;

  @NonNull
  public final LinearLayout channelCommentZeroLayout;

  @NonNull
  public final View channelManageLoading;

  @NonNull
  public final TextView channelPlaylistManageZeroCountText;

  /**
   * Stores the views by position in the fields of the same name. Four parameters are plain View,
   * and several others share TextView, ImageView or LinearLayout, so swapped arguments of one type
   * compile but bind the wrong view.
   */
  protected FragmentChannelCommentManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout channelCommentMainLayout, View channelCommentManageBlack,
      TextView channelCommentManageCommunityButton, EditText channelCommentManageEdit,
      ImageView channelCommentManageFilterImage, View channelCommentManageFirstView,
      LinearLayout channelCommentManageLinear, RecyclerView channelCommentManageRecycler,
      SwipeRefreshLayout channelCommentManageRefresh, ImageView channelCommentManageRoundImage,
      View channelCommentManageSecondView, LinearLayout channelCommentManageSelectLayout,
      ImageView channelCommentManageSendImage, TextView channelCommentManageTitleText,
      RelativeLayout channelCommentManageTopLayout, TextView channelCommentManageVideoButton,
      View channelCommentManageView, LinearLayout channelCommentZeroLayout, View channelManageLoading,
      TextView channelPlaylistManageZeroCountText) {
    // ViewDataBinding records root and component first; _localFieldCount tells it how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelCommentMainLayout = channelCommentMainLayout;
    this.channelCommentManageBlack = channelCommentManageBlack;
    this.channelCommentManageCommunityButton = channelCommentManageCommunityButton;
    this.channelCommentManageEdit = channelCommentManageEdit;
    this.channelCommentManageFilterImage = channelCommentManageFilterImage;
    this.channelCommentManageFirstView = channelCommentManageFirstView;
    this.channelCommentManageLinear = channelCommentManageLinear;
    this.channelCommentManageRecycler = channelCommentManageRecycler;
    this.channelCommentManageRefresh = channelCommentManageRefresh;
    this.channelCommentManageRoundImage = channelCommentManageRoundImage;
    this.channelCommentManageSecondView = channelCommentManageSecondView;
    this.channelCommentManageSelectLayout = channelCommentManageSelectLayout;
    this.channelCommentManageSendImage = channelCommentManageSendImage;
    this.channelCommentManageTitleText = channelCommentManageTitleText;
    this.channelCommentManageTopLayout = channelCommentManageTopLayout;
    this.channelCommentManageVideoButton = channelCommentManageVideoButton;
    this.channelCommentManageView = channelCommentManageView;
    this.channelCommentZeroLayout = channelCommentZeroLayout;
    this.channelManageLoading = channelManageLoading;
    this.channelPlaylistManageZeroCountText = channelPlaylistManageZeroCountText;
  }

  /**
   * Uses the default component. attachToRoot true with a non-null root adds the layout to root;
   * false only takes layout parameters from root.
   */
  @NonNull
  public static FragmentChannelCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and component to inflateInternal and returns the binding it builds,
    // typed as this class.
    return ViewDataBinding.<FragmentChannelCommentManageBinding>inflateInternal(inflater, R.layout.fragment_channel_comment_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelCommentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and delegates to the form that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached layout that has no parent layout parameters.
    return ViewDataBinding.<FragmentChannelCommentManageBinding>inflateInternal(inflater, R.layout.fragment_channel_comment_manage, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component instead of inflating
   * again.
   */
  public static FragmentChannelCommentManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelCommentManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout id.
    return (FragmentChannelCommentManageBinding)bind(component, view, R.layout.fragment_channel_comment_manage);
  }
}

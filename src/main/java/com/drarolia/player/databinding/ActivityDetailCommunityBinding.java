/*
 * Gives DetailCommunityActivity typed access to the eighteen views with ids in
 * activity_detail_community. Every static inflate and bind factory here goes through
 * ViewDataBinding with that layout id. ActivityDetailCommunityBindingImpl supplies the concrete
 * instance: its id table gives each view a slot, and its private constructor casts those slots
 * into this class's constructor in field order. The fields are in alphabetical order, not layout
 * order, so a field's slot has to be read from the Impl's table and can't be inferred from its
 * position here. The three-argument and one-argument factories fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_detail_community that
 * DetailCommunityActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityDetailCommunityBinding extends ViewDataBinding {
  /**
   * Filled from slot 15 of the bindings array, so if the layout stops making this view a
   * ConstraintLayout, the cast fails in the Impl's constructor, not here.
   */
  @NonNull
  public final ConstraintLayout detailCommunityAddInputTotalLayout;

  @NonNull
  public final TextView detailCommunityChannelText;

  @NonNull
  public final ImageView detailCommunityCloseImage;

  @NonNull
  public final TextView detailCommunityContentText;

  @NonNull
  public final TextView detailCommunityDateText;

  @NonNull
  public final TextView detailCommunityDislikeCountText;

  @NonNull
  public final ImageView detailCommunityDislikeImage;

  /**
   * Filled from slot 17. It is typed EditText, while the other text views are plain TextViews.
   */
  @NonNull
  public final EditText detailCommunityEdit;

  @NonNull
  public final TextView detailCommunityImagePageText;

  /**
   * Filled from slot 8, which the Impl casts to the androidx ViewPager2.
   */
  @NonNull
  public final ViewPager2 detailCommunityImageViewpager;

  @NonNull
  public final TextView detailCommunityLikeCountText;

  @NonNull
  public final ImageView detailCommunityLikeImage;

  @NonNull
  public final ImageView detailCommunityMoreImage;

  /**
   * Filled from slot 14. Like every field here, it is marked NonNull because the Impl casts it
   * from a slot tied to an id in the layout.
   */
  @NonNull
  public final RecyclerView detailCommunityRecycler;

  @NonNull
  public final ImageView detailCommunitySendImage;

  @NonNull
  public final TextView detailCommunityStatusText;

  @NonNull
  public final ImageView detailCommunityThumbnailImage;

  @NonNull
  public final ImageView detailCommunityUserRoundImage;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityDetailCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailCommunityAddInputTotalLayout, TextView detailCommunityChannelText,
      ImageView detailCommunityCloseImage, TextView detailCommunityContentText,
      TextView detailCommunityDateText, TextView detailCommunityDislikeCountText,
      ImageView detailCommunityDislikeImage, EditText detailCommunityEdit,
      TextView detailCommunityImagePageText, ViewPager2 detailCommunityImageViewpager,
      TextView detailCommunityLikeCountText, ImageView detailCommunityLikeImage,
      ImageView detailCommunityMoreImage, RecyclerView detailCommunityRecycler,
      ImageView detailCommunitySendImage, TextView detailCommunityStatusText,
      ImageView detailCommunityThumbnailImage, ImageView detailCommunityUserRoundImage) {
    // _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0
    // because the layout declares no variables.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignment order is free, but every field is final, so each one must be assigned exactly
    // once in this constructor or the class won't compile.
    this.detailCommunityAddInputTotalLayout = detailCommunityAddInputTotalLayout;
    this.detailCommunityChannelText = detailCommunityChannelText;
    this.detailCommunityCloseImage = detailCommunityCloseImage;
    this.detailCommunityContentText = detailCommunityContentText;
    this.detailCommunityDateText = detailCommunityDateText;
    this.detailCommunityDislikeCountText = detailCommunityDislikeCountText;
    this.detailCommunityDislikeImage = detailCommunityDislikeImage;
    this.detailCommunityEdit = detailCommunityEdit;
    this.detailCommunityImagePageText = detailCommunityImagePageText;
    this.detailCommunityImageViewpager = detailCommunityImageViewpager;
    this.detailCommunityLikeCountText = detailCommunityLikeCountText;
    this.detailCommunityLikeImage = detailCommunityLikeImage;
    this.detailCommunityMoreImage = detailCommunityMoreImage;
    this.detailCommunityRecycler = detailCommunityRecycler;
    this.detailCommunitySendImage = detailCommunitySendImage;
    this.detailCommunityStatusText = detailCommunityStatusText;
    this.detailCommunityThumbnailImage = detailCommunityThumbnailImage;
    this.detailCommunityUserRoundImage = detailCommunityUserRoundImage;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses the parent only for layout
   * params and leaves the returned root detached.
   */
  @NonNull
  public static ActivityDetailCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_detail_community is bound to this class.
    return (ActivityDetailCommunityBinding)ViewDataBinding.<ActivityDetailCommunityBinding>inflateInternal(inflater, R.layout.activity_detail_community, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityDetailCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityDetailCommunityBinding)ViewDataBinding.<ActivityDetailCommunityBinding>inflateInternal(inflater, R.layout.activity_detail_community, null, false, component);
  }

  /**
   * Passes the default component to the deprecated overload, which casts the binding that
   * ViewDataBinding.bind returns for this layout id.
   */
  public static ActivityDetailCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_detail_community layout.
    return (ActivityDetailCommunityBinding)bind(component, view, R.layout.activity_detail_community);
  }
}

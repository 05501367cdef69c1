/*
 * Exposes typed view references for the activity_channel_manage layout: a top bar, a tab strip
 * over a pager, a loading view and a comment input area. The static inflate overloads pass
 * R.layout.activity_channel_manage to ViewDataBinding.inflateInternal. The bind overloads pass the
 * same id to ViewDataBinding.bind, using DataBindingUtil's default component unless one is
 * supplied. ActivityChannelManageBindingImpl calls the protected constructor with views it has
 * extracted from the inflated tree.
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
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityChannelManageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelManageAddInputTotalLayout;

  /**
   * Typed only as View, so code using it can reach View methods without a cast but nothing more
   * specific.
   */
  @NonNull
  public final View channelManageCommentAddBlack;

  @NonNull
  public final LinearLayout channelManageCommentAddInputLayout;

  @NonNull
  public final EditText channelManageCommentEdit;

  @NonNull
  public final ImageView channelManageCommentSendImage;

  @NonNull
  public final ImageView channelManageCommentUserRoundImage;

  /**
   * Also a plain View; showing or hiding it is done through View visibility calls.
   */
  @NonNull
  public final View channelManageLoading;

  @NonNull
  public final ImageView channelSettingCloseImage;

  /**
   * TabLayout from the Material Components library; callers can attach it to
   * channelSettingViewPager so that tabs and pages stay in step.
   */
  @NonNull
  public final TabLayout channelSettingTabLayout;

  @NonNull
  public final TextView channelSettingTopNicknameText;

  @NonNull
  public final RelativeLayout channelSettingTopRelative;

  @NonNull
  public final ImageView channelSettingVideoUpload;

  /**
   * androidx ViewPager, the older pager that takes a PagerAdapter rather than a RecyclerView
   * adapter.
   */
  @NonNull
  public final ViewPager channelSettingViewPager;

  /**
   * Each view parameter is assigned to the field of the same name, so callers must pass them in
   * this exact order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityChannelManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout channelManageAddInputTotalLayout, View channelManageCommentAddBlack,
      LinearLayout channelManageCommentAddInputLayout, EditText channelManageCommentEdit,
      ImageView channelManageCommentSendImage, ImageView channelManageCommentUserRoundImage,
      View channelManageLoading, ImageView channelSettingCloseImage, TabLayout channelSettingTabLayout,
      TextView channelSettingTopNicknameText, RelativeLayout channelSettingTopRelative,
      ImageView channelSettingVideoUpload, ViewPager channelSettingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelManageAddInputTotalLayout = channelManageAddInputTotalLayout;
    this.channelManageCommentAddBlack = channelManageCommentAddBlack;
    this.channelManageCommentAddInputLayout = channelManageCommentAddInputLayout;
    this.channelManageCommentEdit = channelManageCommentEdit;
    this.channelManageCommentSendImage = channelManageCommentSendImage;
    this.channelManageCommentUserRoundImage = channelManageCommentUserRoundImage;
    this.channelManageLoading = channelManageLoading;
    this.channelSettingCloseImage = channelSettingCloseImage;
    this.channelSettingTabLayout = channelSettingTabLayout;
    this.channelSettingTopNicknameText = channelSettingTopNicknameText;
    this.channelSettingTopRelative = channelSettingTopRelative;
    this.channelSettingVideoUpload = channelSettingVideoUpload;
    this.channelSettingViewPager = channelSettingViewPager;
  }

  /**
   * Fills in the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows inflateInternal's generic result to this binding type.
    return (ActivityChannelManageBinding)ViewDataBinding.<ActivityChannelManageBinding>inflateInternal(inflater, R.layout.activity_channel_manage, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false attach mean no container layout params are applied during inflation.
    return (ActivityChannelManageBinding)ViewDataBinding.<ActivityChannelManageBinding>inflateInternal(inflater, R.layout.activity_channel_manage, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from activity_channel_manage instead of creating a new
   * one.
   */
  public static ActivityChannelManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to this layout's binding.
    return (ActivityChannelManageBinding)bind(component, view, R.layout.activity_channel_manage);
  }
}

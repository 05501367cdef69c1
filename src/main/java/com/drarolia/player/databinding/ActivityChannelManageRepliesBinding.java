/*
 * Holds typed view references for the activity_channel_manage_replies layout: a top bar with a
 * close image, a RecyclerView for the list, and a comment input row with an avatar image, text
 * field and send image. The static inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.activity_channel_manage_replies. The bind overloads go through
 * ViewDataBinding.bind with the same id. ActivityChannelManageRepliesBindingImpl supplies the
 * views to the protected constructor.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public abstract class ActivityChannelManageRepliesBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View channelCommentManageBlack;

  @NonNull
  public final EditText channelManageCommentEdit;

  @NonNull
  public final ImageView channelManageCommentSendImage;

  @NonNull
  public final LinearLayout channelManageLinear;

  @NonNull
  public final ImageView channelManageRepliesCloseImage;

  /**
   * androidx RecyclerView; it shows no rows until the caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView channelManageRepliesRecycler;

  @NonNull
  public final ImageView channelManageRoundImage;

  @NonNull
  public final RelativeLayout channelManageTopLayout;

  /**
   * Each view argument fills the field of the same name; the order must match what the subclass
   * passes.
   */
  protected ActivityChannelManageRepliesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View channelCommentManageBlack, EditText channelManageCommentEdit,
      ImageView channelManageCommentSendImage, LinearLayout channelManageLinear,
      ImageView channelManageRepliesCloseImage, RecyclerView channelManageRepliesRecycler,
      ImageView channelManageRoundImage, RelativeLayout channelManageTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelCommentManageBlack = channelCommentManageBlack;
    this.channelManageCommentEdit = channelManageCommentEdit;
    this.channelManageCommentSendImage = channelManageCommentSendImage;
    this.channelManageLinear = channelManageLinear;
    this.channelManageRepliesCloseImage = channelManageRepliesCloseImage;
    this.channelManageRepliesRecycler = channelManageRepliesRecycler;
    this.channelManageRoundImage = channelManageRoundImage;
    this.channelManageTopLayout = channelManageTopLayout;
  }

  /**
   * Uses the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityChannelManageRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelManageRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by R.layout.activity_channel_manage_replies; the cast narrows the generic
    // result.
    return (ActivityChannelManageRepliesBinding)ViewDataBinding.<ActivityChannelManageRepliesBinding>inflateInternal(inflater, R.layout.activity_channel_manage_replies, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent; the caller adds the root where needed.
   */
  @NonNull
  public static ActivityChannelManageRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelManageRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChannelManageRepliesBinding)ViewDataBinding.<ActivityChannelManageRepliesBinding>inflateInternal(inflater, R.layout.activity_channel_manage_replies, null, false, component);
  }

  /**
   * Creates a binding over a view already inflated from this layout.
   */
  public static ActivityChannelManageRepliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelManageRepliesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChannelManageRepliesBinding)bind(component, view, R.layout.activity_channel_manage_replies);
  }
}

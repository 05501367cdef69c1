/*
 * Gives typed access to the views of the activity_community_comment layout. A caller gets an
 * instance from an inflate overload, which builds the layout and returns it as this type, or from
 * bind, which attaches to a view tree that was already inflated. The overloads without a component
 * pass DataBindingUtil's default component on to the ones that take it.
 * ActivityCommunityCommentBindingImpl fills every field once through the protected constructor, so
 * the references stay fixed for the life of the binding.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Holds one final reference to each view with an id in activity_community_comment that
 * CommunityCommentActivity and CommunityReplyActivity read, so the screen never looks views up by
 * id.
 */
public abstract class ActivityCommunityCommentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so a caller must cast to reach any subclass methods.
   */
  @NonNull
  public final View communityCommentAddBlack;

  @NonNull
  public final ConstraintLayout communityCommentAddInputTotalLayout;

  @NonNull
  public final TextView communityCommentChannelName;

  @NonNull
  public final ImageView communityCommentCloseImage;

  @NonNull
  public final TextView communityCommentCountText;

  @NonNull
  public final EditText communityCommentEdit;

  @NonNull
  public final LinearLayout communityCommentFilterLayout;

  @NonNull
  public final ProgressBar communityCommentLoading;

  /**
   * The binding sets no adapter or layout manager, so the caller must set both before any row
   * shows.
   */
  @NonNull
  public final RecyclerView communityCommentRecycler;

  @NonNull
  public final ImageView communityCommentSendImage;

  /**
   * The binding attaches no refresh listener; any pull-to-refresh action must be wired by the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout communityCommentSwipeRefresh;

  @NonNull
  public final ImageView communityCommentUserRoundImage;

  /**
   * Also a plain View, which the Impl reads from slot 5 of the bindings array.
   */
  @NonNull
  public final View view5;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityCommunityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View communityCommentAddBlack, ConstraintLayout communityCommentAddInputTotalLayout,
      TextView communityCommentChannelName, ImageView communityCommentCloseImage,
      TextView communityCommentCountText, EditText communityCommentEdit,
      LinearLayout communityCommentFilterLayout, ProgressBar communityCommentLoading,
      RecyclerView communityCommentRecycler, ImageView communityCommentSendImage,
      SwipeRefreshLayout communityCommentSwipeRefresh, ImageView communityCommentUserRoundImage,
      View view5) {
    // The super call has to run first, so ViewDataBinding holds the component, root and field
    // count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.communityCommentAddBlack = communityCommentAddBlack;
    this.communityCommentAddInputTotalLayout = communityCommentAddInputTotalLayout;
    this.communityCommentChannelName = communityCommentChannelName;
    // Close, send and user-round images are all ImageViews, from slots 1, 12 and 10. A swap of two
    // of those slots in the Impl would still compile and would point these fields at the wrong
    // icons.
    this.communityCommentCloseImage = communityCommentCloseImage;
    this.communityCommentCountText = communityCommentCountText;
    this.communityCommentEdit = communityCommentEdit;
    this.communityCommentFilterLayout = communityCommentFilterLayout;
    this.communityCommentLoading = communityCommentLoading;
    this.communityCommentRecycler = communityCommentRecycler;
    this.communityCommentSendImage = communityCommentSendImage;
    this.communityCommentSwipeRefresh = communityCommentSwipeRefresh;
    this.communityCommentUserRoundImage = communityCommentUserRoundImage;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate paths end in the same inflateInternal call, so they behave the same apart from
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * params, as LayoutInflater does.
   */
  @NonNull
  @Deprecated
  public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_community_comment is bound to this class.
    return (ActivityCommunityCommentBinding)ViewDataBinding.<ActivityCommunityCommentBinding>inflateInternal(inflater, R.layout.activity_community_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the four-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityCommunityCommentBinding)ViewDataBinding.<ActivityCommunityCommentBinding>inflateInternal(inflater, R.layout.activity_community_comment, null, false, component);
  }

  public static ActivityCommunityCommentBinding bind(@NonNull View view) {
    // Use for a tree inflated elsewhere; the default component is passed just as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_community_comment layout.
    return (ActivityCommunityCommentBinding)bind(component, view, R.layout.activity_community_comment);
  }
}

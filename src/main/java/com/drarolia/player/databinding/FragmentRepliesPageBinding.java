/*
 * Typed holder for the nine views of the replies page layout, with static factories that inflate
 * the layout or bind an existing root. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. The deprecated overloads call the
 * shared ViewDataBinding helpers with R.layout.fragment_replies_page.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FragmentRepliesPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView repliesPageCloseImage;

  @NonNull
  public final FrameLayout repliesPageDetailFrame;

  /**
   * Declared as a RelativeLayout; in the subclass it is the layout's root view, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout repliesPageLinear;

  @NonNull
  public final View repliesPageLoading;

  @NonNull
  public final LinearLayout repliesPageMainLayout;

  @NonNull
  public final RecyclerView repliesPageRecycler;

  @NonNull
  public final TextView repliesPageRepliesCount;

  @NonNull
  public final SwipeRefreshLayout repliesPageSwipeRefresh;

  @NonNull
  public final TextView repliesPageTitle;

  /**
   * Assigns each view as passed, by position. Several parameters share a type, so a swapped
   * argument would compile but store the wrong view.
   */
  protected FragmentRepliesPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView repliesPageCloseImage, FrameLayout repliesPageDetailFrame,
      RelativeLayout repliesPageLinear, View repliesPageLoading, LinearLayout repliesPageMainLayout,
      RecyclerView repliesPageRecycler, TextView repliesPageRepliesCount,
      SwipeRefreshLayout repliesPageSwipeRefresh, TextView repliesPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.repliesPageCloseImage = repliesPageCloseImage;
    this.repliesPageDetailFrame = repliesPageDetailFrame;
    this.repliesPageLinear = repliesPageLinear;
    this.repliesPageLoading = repliesPageLoading;
    this.repliesPageMainLayout = repliesPageMainLayout;
    this.repliesPageRecycler = repliesPageRecycler;
    this.repliesPageRepliesCount = repliesPageRepliesCount;
    this.repliesPageSwipeRefresh = repliesPageSwipeRefresh;
    this.repliesPageTitle = repliesPageTitle;
  }

  /**
   * Inflates into root. When attachToRoot is false the tree stays detached and root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentRepliesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRepliesPageBinding>inflateInternal(inflater, R.layout.fragment_replies_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRepliesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepliesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached: the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentRepliesPageBinding>inflateInternal(inflater, R.layout.fragment_replies_page, null, false, component);
  }

  @NonNull
  public static FragmentRepliesPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed should be the root of an inflated fragment_replies_page layout; the result of
   * the generic bind for that layout id is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentRepliesPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRepliesPageBinding)bind(component, view, R.layout.fragment_replies_page);
  }
}

/*
 * Exposes typed references to the ten views of the recommend layout and static factories to
 * inflate or bind it. The factories without a component parameter fetch DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads hand R.layout.activity_recommend
 * to the ViewDataBinding base. A concrete subclass supplies the views through the protected
 * constructor, after which the final fields never change.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

public abstract class ActivityRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView recommendAccountName;

  @NonNull
  public final RelativeLayout recommendCategoryDetailLayout;

  @NonNull
  public final RelativeLayout recommendCategoryLayout;

  /**
   * Typed only as View, like recommendEmpty and recommendLoading, so callers get no
   * widget-specific methods from these three fields without a cast.
   */
  @NonNull
  public final View recommendCategoryLine;

  @NonNull
  public final ImageView recommendCloseImage;

  @NonNull
  public final View recommendEmpty;

  @NonNull
  public final TextView recommendKycCompleteCount;

  @NonNull
  public final View recommendLoading;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final SwipeRefreshLayout recommendRefresh;

  /**
   * Views arrive sorted by field name, not by layout position, and the subclass must match this
   * order. Same-typed neighbours can be swapped without any cast error and would then bind the
   * wrong view silently. Examples are the two RelativeLayouts and the three plain Views.
   */
  protected ActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recommendAccountName, RelativeLayout recommendCategoryDetailLayout,
      RelativeLayout recommendCategoryLayout, View recommendCategoryLine,
      ImageView recommendCloseImage, View recommendEmpty, TextView recommendKycCompleteCount,
      View recommendLoading, RecyclerView recommendRecycler,
      SwipeRefreshLayout recommendRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendAccountName = recommendAccountName;
    this.recommendCategoryDetailLayout = recommendCategoryDetailLayout;
    this.recommendCategoryLayout = recommendCategoryLayout;
    this.recommendCategoryLine = recommendCategoryLine;
    this.recommendCloseImage = recommendCloseImage;
    this.recommendEmpty = recommendEmpty;
    this.recommendKycCompleteCount = recommendKycCompleteCount;
    this.recommendLoading = recommendLoading;
    this.recommendRecycler = recommendRecycler;
    this.recommendRefresh = recommendRefresh;
  }

  /**
   * Uses the default component; if attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads for a parent with attach and for no parent both reach inflateInternal with
    // this layout id, so changing the layout means changing just those two calls.
    return ViewDataBinding.<ActivityRecommendBinding>inflateInternal(inflater, R.layout.activity_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view whose XML layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityRecommendBinding>inflateInternal(inflater, R.layout.activity_recommend, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one. The view is expected to come from
   * activity_recommend, since that id is passed to the base.
   */
  public static ActivityRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecommendBinding)bind(component, view, R.layout.activity_recommend);
  }
}

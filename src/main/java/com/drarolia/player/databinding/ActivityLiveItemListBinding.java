package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_live_item_list that
 * LiveItemListActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityLiveItemListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView filterDataText;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityLiveItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout emptyLayout, TextView filterDataText, ImageView filterImage,
      ProgressBar loading, RecyclerView recyclerView, ImageView refreshImage, ImageView resetImage,
      SwipeRefreshLayout swipeRefresh, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.emptyLayout = emptyLayout;
    this.filterDataText = filterDataText;
    this.filterImage = filterImage;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshImage = refreshImage;
    this.resetImage = resetImage;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityLiveItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_live_item_list is bound to this class.
    return (ActivityLiveItemListBinding)ViewDataBinding.<ActivityLiveItemListBinding>inflateInternal(inflater, R.layout.activity_live_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityLiveItemListBinding)ViewDataBinding.<ActivityLiveItemListBinding>inflateInternal(inflater, R.layout.activity_live_item_list, null, false, component);
  }

  public static ActivityLiveItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_live_item_list layout.
    return (ActivityLiveItemListBinding)bind(component, view, R.layout.activity_live_item_list);
  }
}

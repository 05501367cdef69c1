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
 * Holds one final reference to each view with an id in activity_donation_detail that
 * DonationDetailActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityDonationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeRankingTitle;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView totalLiveItemText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityDonationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout emptyLayout, ProgressBar loading, RecyclerView recyclerView,
      TextView seeRankingTitle, LinearLayout sortLayout, SwipeRefreshLayout swipeRefresh,
      TextView totalLiveItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.emptyLayout = emptyLayout;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.seeRankingTitle = seeRankingTitle;
    this.sortLayout = sortLayout;
    this.swipeRefresh = swipeRefresh;
    this.totalLiveItemText = totalLiveItemText;
  }

  @NonNull
  public static ActivityDonationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDonationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_donation_detail is bound to this class.
    return (ActivityDonationDetailBinding)ViewDataBinding.<ActivityDonationDetailBinding>inflateInternal(inflater, R.layout.activity_donation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDonationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDonationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityDonationDetailBinding)ViewDataBinding.<ActivityDonationDetailBinding>inflateInternal(inflater, R.layout.activity_donation_detail, null, false, component);
  }

  public static ActivityDonationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDonationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_donation_detail layout.
    return (ActivityDonationDetailBinding)bind(component, view, R.layout.activity_donation_detail);
  }
}

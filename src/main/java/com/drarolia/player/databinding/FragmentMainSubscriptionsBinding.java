/*
 * Exposes typed references to the five id-bearing views of the fragment_main_subscriptions layout,
 * plus static factories that create the binding. Each inflate overload without a component passes
 * DataBindingUtil's default component to its partner. That partner hands the layout id to
 * ViewDataBinding, which inflates the views and builds the concrete binding whose constructor
 * fills the final fields. bind follows the same path for a view tree that already exists. The
 * fields are set once and point at views owned by the inflated hierarchy.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;
import com.drarolia.player.views.components.ListEmptyView;

public abstract class FragmentMainSubscriptionsBinding extends ViewDataBinding {
  public final ListEmptyView listEmptyView;

  public final RecyclerView mainSubscriptionsContentRecycler;

  public final TextView mainSubscriptionsNonmemberIn;

  public final LinearLayout mainSubscriptionsNonmemberLinear;

  public final SwipeRefreshLayout mainSubscriptionsSwipeRefresh;

  /**
   * Only stores the views the subclass has already located, and passes the local field count to
   * ViewDataBinding unchanged.
   */
  protected FragmentMainSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyView listEmptyView, RecyclerView mainSubscriptionsContentRecycler,
      TextView mainSubscriptionsNonmemberIn, LinearLayout mainSubscriptionsNonmemberLinear,
      SwipeRefreshLayout mainSubscriptionsSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmptyView = listEmptyView;
    this.mainSubscriptionsContentRecycler = mainSubscriptionsContentRecycler;
    this.mainSubscriptionsNonmemberIn = mainSubscriptionsNonmemberIn;
    this.mainSubscriptionsNonmemberLinear = mainSubscriptionsNonmemberLinear;
    this.mainSubscriptionsSwipeRefresh = mainSubscriptionsSwipeRefresh;
  }

  @NonNull
  public static FragmentMainSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplying the default component lets this overload share the single inflate path below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_main_subscriptions under root, attaching the result only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentMainSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_main_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and with no parent its layout_ attributes are not applied
    // until it is added to one.
    return ViewDataBinding.<FragmentMainSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_main_subscriptions, null, false, component);
  }

  public static FragmentMainSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from fragment_main_subscriptions.
    return (FragmentMainSubscriptionsBinding)bind(component, view, R.layout.fragment_main_subscriptions);
  }
}

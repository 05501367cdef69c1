/*
 * Gives typed access to the three views with ids in activity_market_load: a notice LinearLayout, a
 * ProgressBar and a title TextView. Static methods return a binding for that layout. Inflating
 * goes through ViewDataBinding.inflateInternal with R.layout.activity_market_load, while bind
 * reuses a view that was already inflated from it. In both cases the library creates the concrete
 * subclass, which assigns the fields.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityMarketLoadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout marketLoadNotice;

  @NonNull
  public final ProgressBar marketLoadProgress;

  @NonNull
  public final TextView marketLoadTitle;

  protected ActivityMarketLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout marketLoadNotice, ProgressBar marketLoadProgress, TextView marketLoadTitle) {
    // The constructor only stores references and inflates nothing, so each field holds whatever
    // view the subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.marketLoadNotice = marketLoadNotice;
    this.marketLoadProgress = marketLoadProgress;
    this.marketLoadTitle = marketLoadTitle;
  }

  @NonNull
  public static ActivityMarketLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_market_load, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMarketLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketLoadBinding>inflateInternal(inflater, R.layout.activity_market_load, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for activity content: the layout has no parent and is not attached, so the caller
    // attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_market_load, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMarketLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketLoadBinding>inflateInternal(inflater, R.layout.activity_market_load, null, false, component);
  }

  public static ActivityMarketLoadBinding bind(@NonNull View view) {
    // Pass a view inflated from activity_market_load; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMarketLoadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMarketLoadBinding)bind(component, view, R.layout.activity_market_load);
  }
}

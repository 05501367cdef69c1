/*
 * Holds direct references to the views of the fragment_search layout and gives the static entry
 * points that inflate that layout or attach to a view already inflated from it. Every inflate and
 * bind variant ends in a ViewDataBinding helper called with R.layout.fragment_search. That helper
 * builds the concrete subclass and passes the looked-up views into the protected constructor,
 * which stores each one in a final field. The variants without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(), so a component set there once reaches every binding
 * made this way.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it refers to the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final View emptyRecyclerLoading;

  @NonNull
  public final ImageView searchCloseImage;

  @NonNull
  public final ImageView searchEditClearImage;

  @NonNull
  public final ImageView searchEditSearchImage;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchHistoryRecycler;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * A TabLayout does not follow the pager by itself; its tabs stay independent until they are
   * linked, for example with setupWithViewPager.
   */
  @NonNull
  public final TabLayout searchTabLayout;

  /**
   * This is the original androidx.viewpager pager, which takes a PagerAdapter, not the
   * RecyclerView-based ViewPager2.
   */
  @NonNull
  public final ViewPager searchViewPager;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view arguments arrive in name order, not layout order, so a subclass must match each
   * looked-up view to the right parameter.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyRecyclerLoading, ImageView searchCloseImage, ImageView searchEditClearImage,
      ImageView searchEditSearchImage, EditText searchEditText, RecyclerView searchHistoryRecycler,
      LinearLayout searchLayout, RecyclerView searchRecycler, TabLayout searchTabLayout,
      ViewPager searchViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRecyclerLoading = emptyRecyclerLoading;
    this.searchCloseImage = searchCloseImage;
    this.searchEditClearImage = searchEditClearImage;
    this.searchEditSearchImage = searchEditSearchImage;
    this.searchEditText = searchEditText;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null root and attachToRoot false, the root's layout_ attributes are not resolved
    // against a parent, and the caller must add getRoot() to a container.
    return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated root view; attachToRoot true also adds that
    // view to root, while false only uses root for those params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating; that view must be the root view of an
    // inflated fragment_search layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, Object component) {
    // The layout id tells the data binding runtime which binding class to build for this view.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}

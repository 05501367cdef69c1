/*
 * Exposes the two text views of the view_holder_empty layout, title and subTitle, as typed public
 * fields. Its inflate and bind methods leave the inflating and lookup to ViewDataBinding, and a
 * subclass such as ViewHolderEmptyBindingImpl supplies the views through the protected
 * constructor. The root view has no public field here.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ViewHolderEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the two views it is given. Both are TextViews, so the subclass must pass subTitle first
   * and title second, or the two are silently swapped.
   */
  protected ViewHolderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root
    // or, with a non-null root, only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderEmptyBinding>inflateInternal(inflater, R.layout.view_holder_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ViewHolderEmptyBinding>inflateInternal(inflater, R.layout.view_holder_empty, null, false, component);
  }

  public static ViewHolderEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_holder_empty layout; the library's result is cast to
    // this type.
    return (ViewHolderEmptyBinding)bind(component, view, R.layout.view_holder_empty);
  }
}

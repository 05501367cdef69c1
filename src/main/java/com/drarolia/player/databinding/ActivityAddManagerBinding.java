/*
 * Holds typed references to the views of the activity_add_manager layout, so callers can reach
 * each view without looking it up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_add_manager. Every bind overload ends in
 * ViewDataBinding.bind with the same layout id. Unless a component is passed in, both paths use
 * DataBindingUtil's default component. The protected constructor is called by
 * ActivityAddManagerBindingImpl, which pulls each view out of the inflated tree and passes them in
 * parameter order.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivityAddManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView addManagerApply;

  @NonNull
  public final ImageView addManagerCloseImage;

  @NonNull
  public final TextView addManagerDetailText;

  @NonNull
  public final EditText addManagerEmailEdit;

  @NonNull
  public final TextView addManagerEmailTitle;

  @NonNull
  public final TextView addManagerInfoMore;

  @NonNull
  public final TextView addManagerLang;

  @NonNull
  public final RelativeLayout addManagerLangLayout;

  @NonNull
  public final TextView addManagerLangTitle;

  @NonNull
  public final LinearLayout addManagerLangTotalLayout;

  @NonNull
  public final TextView addManagerMaximumCount;

  @NonNull
  public final EditText addManagerNickNameEdit;

  @NonNull
  public final TextView addManagerNickNameTitle;

  @NonNull
  public final TextView addManagerSort;

  @NonNull
  public final TextView addManagerSortDetailText;

  @NonNull
  public final RelativeLayout addManagerSortLayout;

  @NonNull
  public final TextView addManagerSortTitle;

  /**
   * FlexboxLayout comes from the Google flexbox library rather than the platform, so its children
   * wrap onto new lines as the width fills.
   */
  @NonNull
  public final FlexboxLayout addManagerTagFlexLayout;

  @NonNull
  public final TextView addManagerTitle;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the subclass passes 0 as the count
   * of observed local fields. The remaining arguments must arrive in the same order as the fields
   * they fill, because each parameter is assigned to the field of the same name.
   */
  protected ActivityAddManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addManagerApply, ImageView addManagerCloseImage, TextView addManagerDetailText,
      EditText addManagerEmailEdit, TextView addManagerEmailTitle, TextView addManagerInfoMore,
      TextView addManagerLang, RelativeLayout addManagerLangLayout, TextView addManagerLangTitle,
      LinearLayout addManagerLangTotalLayout, TextView addManagerMaximumCount,
      EditText addManagerNickNameEdit, TextView addManagerNickNameTitle, TextView addManagerSort,
      TextView addManagerSortDetailText, RelativeLayout addManagerSortLayout,
      TextView addManagerSortTitle, FlexboxLayout addManagerTagFlexLayout, TextView addManagerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addManagerApply = addManagerApply;
    this.addManagerCloseImage = addManagerCloseImage;
    this.addManagerDetailText = addManagerDetailText;
    this.addManagerEmailEdit = addManagerEmailEdit;
    this.addManagerEmailTitle = addManagerEmailTitle;
    this.addManagerInfoMore = addManagerInfoMore;
    this.addManagerLang = addManagerLang;
    this.addManagerLangLayout = addManagerLangLayout;
    this.addManagerLangTitle = addManagerLangTitle;
    this.addManagerLangTotalLayout = addManagerLangTotalLayout;
    this.addManagerMaximumCount = addManagerMaximumCount;
    this.addManagerNickNameEdit = addManagerNickNameEdit;
    this.addManagerNickNameTitle = addManagerNickNameTitle;
    this.addManagerSort = addManagerSort;
    this.addManagerSortDetailText = addManagerSortDetailText;
    this.addManagerSortLayout = addManagerSortLayout;
    this.addManagerSortTitle = addManagerSortTitle;
    this.addManagerTagFlexLayout = addManagerTagFlexLayout;
    this.addManagerTitle = addManagerTitle;
  }

  /**
   * Uses the app's default binding component. attachToRoot has the LayoutInflater meaning: when
   * true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAddManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_add_manager with an explicit component; the other inflate overloads
   * reach this method or its two-argument twin.
   */
  @NonNull
  @Deprecated
  public static ActivityAddManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddManagerBinding)ViewDataBinding.<ActivityAddManagerBinding>inflateInternal(inflater, R.layout.activity_add_manager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ActivityAddManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root element's layout params are not resolved against any
    // container.
    return (ActivityAddManagerBinding)ViewDataBinding.<ActivityAddManagerBinding>inflateInternal(inflater, R.layout.activity_add_manager, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityAddManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id, so it can check the view against
    // R.layout.activity_add_manager before returning a binding.
    return (ActivityAddManagerBinding)bind(component, view, R.layout.activity_add_manager);
  }
}

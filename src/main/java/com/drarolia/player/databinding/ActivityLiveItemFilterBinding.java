/*
 * Provides typed fields for the views of the activity_live_item_filter layout, each set once by a
 * subclass constructor and never reassigned. The static inflate overloads create the view tree
 * from that layout id and return the binding, and the bind overloads attach a binding to an
 * already inflated tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one, so every path reaches
 * ViewDataBinding with the same layout id.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityLiveItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RelativeLayout selectDateLayout;

  @NonNull
  public final TextView selectDateTitle;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeArrowImage;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final TextView typeText;

  /**
   * Typed as TextView, so the view with the wallet_date_line id must be a TextView or a subclass
   * of it, or the cast made when binding fails.
   */
  @NonNull
  public final TextView walletDateLine;

  /**
   * Stores arguments in declaration order; most are TextView, so passing two of them in swapped
   * order compiles but binds the wrong views.
   */
  protected ActivityLiveItemFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonLayout, ImageView close, TextView dateText,
      TextView endDate, TextView resetButton, TextView searchButton, RelativeLayout selectDateLayout,
      TextView selectDateTitle, TextView startDate, TextView titleText, ImageView typeArrowImage,
      RelativeLayout typeLayout, TextView typeText, TextView walletDateLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.close = close;
    this.dateText = dateText;
    this.endDate = endDate;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.selectDateLayout = selectDateLayout;
    this.selectDateTitle = selectDateTitle;
    this.startDate = startDate;
    this.titleText = titleText;
    this.typeArrowImage = typeArrowImage;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
    this.walletDateLine = walletDateLine;
  }

  @NonNull
  public static ActivityLiveItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; when attachToRoot is true the tree is added to root, otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityLiveItemFilterBinding>inflateInternal(inflater, R.layout.activity_live_item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree that the caller must add to a window or
    // parent.
    return ViewDataBinding.<ActivityLiveItemFilterBinding>inflateInternal(inflater, R.layout.activity_live_item_filter, null, false, component);
  }

  public static ActivityLiveItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveItemFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts the result to this type.
    return (ActivityLiveItemFilterBinding)bind(component, view, R.layout.activity_live_item_filter);
  }
}

/*
 * Gives typed access to the views of the activity_kyc_picture_guide layout through public final
 * fields, one for each view with an id, which a concrete subclass fills in its constructor. The
 * static inflate overloads build a new view tree from that layout and return its binding, while
 * the bind overloads wrap a tree that already exists. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one, so every
 * path reaches ViewDataBinding with the same layout id.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityKycPictureGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout exampleOneLayout;

  @NonNull
  public final ImageView failOne;

  @NonNull
  public final ImageView failTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout noticeTitleLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView warningText;

  /**
   * Each field is assigned once here and never reassigned, so a caller can keep a reference for
   * the binding's lifetime; _localFieldCount tells ViewDataBinding how many observable slots to
   * reserve.
   */
  protected ActivityKycPictureGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, TextView confirm, LinearLayout exampleOneLayout,
      ImageView failOne, ImageView failTwo, ImageView imageView, View line,
      LinearLayout noticeTitleLayout, TextView subTitleText, TextView titleText,
      TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirm = confirm;
    this.exampleOneLayout = exampleOneLayout;
    this.failOne = failOne;
    this.failTwo = failTwo;
    this.imageView = imageView;
    this.line = line;
    this.noticeTitleLayout = noticeTitleLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.warningText = warningText;
  }

  @NonNull
  public static ActivityKycPictureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycPictureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_kyc_picture_guide; with attachToRoot true the new tree is added
    // to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityKycPictureGuideBinding>inflateInternal(inflater, R.layout.activity_kyc_picture_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycPictureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycPictureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated tree stays detached, so the caller must place
    // binding.getRoot() in a window or parent itself.
    return ViewDataBinding.<ActivityKycPictureGuideBinding>inflateInternal(inflater, R.layout.activity_kyc_picture_guide, null, false, component);
  }

  public static ActivityKycPictureGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycPictureGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which is cast down to this type.
    return (ActivityKycPictureGuideBinding)bind(component, view, R.layout.activity_kyc_picture_guide);
  }
}

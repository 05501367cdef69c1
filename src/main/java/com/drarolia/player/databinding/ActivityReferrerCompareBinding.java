/*
 * Gives typed access to the seven views of the referrer-compare layout and static ways to inflate
 * or bind it. Non-deprecated overloads look up DataBindingUtil's default component and pass it to
 * deprecated overloads, which give R.layout.activity_referrer_compare to the ViewDataBinding base.
 * The subclass then supplies the views through the protected constructor, and the final fields
 * stay fixed afterwards.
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

public abstract class ActivityReferrerCompareBinding extends ViewDataBinding {
  @NonNull
  public final TextView referrerRecommendAccountText;

  @NonNull
  public final ImageView referrerRecommendCloseImage;

  @NonNull
  public final TextView referrerRecommendLinkCopy;

  @NonNull
  public final TextView referrerRecommendMainText;

  @NonNull
  public final LinearLayout referrerRecommendNoteLayout;

  @NonNull
  public final ImageView referrerRecommendQr;

  @NonNull
  public final TextView referrerRecommendSubText;

  /**
   * Parameters are sorted by field name. Four TextViews and two ImageViews sit among them, so
   * passing same-typed views in the wrong order would compile and run but bind the wrong widget.
   */
  protected ActivityReferrerCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView referrerRecommendAccountText,
      ImageView referrerRecommendCloseImage, TextView referrerRecommendLinkCopy,
      TextView referrerRecommendMainText, LinearLayout referrerRecommendNoteLayout,
      ImageView referrerRecommendQr, TextView referrerRecommendSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referrerRecommendAccountText = referrerRecommendAccountText;
    this.referrerRecommendCloseImage = referrerRecommendCloseImage;
    this.referrerRecommendLinkCopy = referrerRecommendLinkCopy;
    this.referrerRecommendMainText = referrerRecommendMainText;
    this.referrerRecommendNoteLayout = referrerRecommendNoteLayout;
    this.referrerRecommendQr = referrerRecommendQr;
    this.referrerRecommendSubText = referrerRecommendSubText;
  }

  /**
   * Root supplies layout parameters; the new view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityReferrerCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferrerCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of two places that name this layout id; every inflate path reaches one of them.
    return ViewDataBinding.<ActivityReferrerCompareBinding>inflateInternal(inflater, R.layout.activity_referrer_compare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferrerCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false leave the inflated tree detached and its root layout parameters
   * unresolved.
   */
  @NonNull
  @Deprecated
  public static ActivityReferrerCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReferrerCompareBinding>inflateInternal(inflater, R.layout.activity_referrer_compare, null, false, component);
  }

  /**
   * For a view already inflated from activity_referrer_compare, wraps it in a binding using the
   * default component.
   */
  public static ActivityReferrerCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferrerCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base returns a binding of this class for this layout id.
    return (ActivityReferrerCompareBinding)bind(component, view, R.layout.activity_referrer_compare);
  }
}

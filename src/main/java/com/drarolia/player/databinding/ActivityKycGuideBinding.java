package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_kyc_guide, so callers never look
 * views up by id.
 */
public abstract class ActivityKycGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView kycGuideCloseImage;

  @NonNull
  public final TextView kycGuideConfirm;

  @NonNull
  public final WebView kycGuideWebView;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityKycGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView kycGuideCloseImage, TextView kycGuideConfirm, WebView kycGuideWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kycGuideCloseImage = kycGuideCloseImage;
    this.kycGuideConfirm = kycGuideConfirm;
    this.kycGuideWebView = kycGuideWebView;
  }

  @NonNull
  public static ActivityKycGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_kyc_guide is bound to this class.
    return (ActivityKycGuideBinding)ViewDataBinding.<ActivityKycGuideBinding>inflateInternal(inflater, R.layout.activity_kyc_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityKycGuideBinding)ViewDataBinding.<ActivityKycGuideBinding>inflateInternal(inflater, R.layout.activity_kyc_guide, null, false, component);
  }

  public static ActivityKycGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_kyc_guide layout.
    return (ActivityKycGuideBinding)bind(component, view, R.layout.activity_kyc_guide);
  }
}

package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_kyc_picture_face_guide that
 * KycPictureFaceGuideActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityKycPictureFaceGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView failFour;

  @NonNull
  public final ImageView failOne;

  @NonNull
  public final ImageView failThree;

  @NonNull
  public final ImageView failTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView oneText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityKycPictureFaceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView confirm, ImageView failFour, ImageView failOne,
      ImageView failThree, ImageView failTwo, ImageView imageView, TextView oneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirm = confirm;
    this.failFour = failFour;
    this.failOne = failOne;
    this.failThree = failThree;
    this.failTwo = failTwo;
    this.imageView = imageView;
    this.oneText = oneText;
  }

  @NonNull
  public static ActivityKycPictureFaceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycPictureFaceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_kyc_picture_face_guide is bound to this class.
    return (ActivityKycPictureFaceGuideBinding)ViewDataBinding.<ActivityKycPictureFaceGuideBinding>inflateInternal(inflater, R.layout.activity_kyc_picture_face_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycPictureFaceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycPictureFaceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityKycPictureFaceGuideBinding)ViewDataBinding.<ActivityKycPictureFaceGuideBinding>inflateInternal(inflater, R.layout.activity_kyc_picture_face_guide, null, false, component);
  }

  public static ActivityKycPictureFaceGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycPictureFaceGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_kyc_picture_face_guide layout.
    return (ActivityKycPictureFaceGuideBinding)bind(component, view, R.layout.activity_kyc_picture_face_guide);
  }
}

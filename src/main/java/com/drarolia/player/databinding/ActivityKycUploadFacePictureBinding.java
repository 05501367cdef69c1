/*
 * Exposes the views of the activity_kyc_upload_face_picture layout as public final fields of their
 * concrete widget types, filled once by a subclass constructor. The inflate overloads create the
 * view tree from that layout id and return the binding, and the bind overloads wrap a tree that
 * was already inflated. Each short overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes a component, so all creation runs through ViewDataBinding
 * with the same layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityKycUploadFacePictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cautionImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ImageView image;

  /**
   * Typed as RelativeLayout, so callers can use its layout methods without a cast.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final View line;

  /**
   * Held as a ConstraintLayout rather than a plain View, matching the cast made when the views are
   * mapped.
   */
  @NonNull
  public final ConstraintLayout seeGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView uploadImageView;

  /**
   * The parameter order is what a subclass must follow when it passes mapped views; two views of
   * the same type, such as cancel and confirm, would compile if swapped but land in the wrong
   * fields.
   */
  protected ActivityKycUploadFacePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addLayout, ImageView backImage, TextView cancel,
      ImageView cautionImage, TextView confirm, TextView contentText, TextView exampleText,
      ImageView image, RelativeLayout imageLayout, View line, ConstraintLayout seeGuide,
      TextView titleText, ImageView uploadImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.backImage = backImage;
    this.cancel = cancel;
    this.cautionImage = cautionImage;
    this.confirm = confirm;
    this.contentText = contentText;
    this.exampleText = exampleText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.line = line;
    this.seeGuide = seeGuide;
    this.titleText = titleText;
    this.uploadImageView = uploadImageView;
  }

  @NonNull
  public static ActivityKycUploadFacePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycUploadFacePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; attachToRoot decides whether the tree is added to root or
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityKycUploadFacePictureBinding>inflateInternal(inflater, R.layout.activity_kyc_upload_face_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycUploadFacePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycUploadFacePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree unattached; the caller must add binding.getRoot()
    // somewhere.
    return ViewDataBinding.<ActivityKycUploadFacePictureBinding>inflateInternal(inflater, R.layout.activity_kyc_upload_face_picture, null, false, component);
  }

  public static ActivityKycUploadFacePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycUploadFacePictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up this layout id for the given view and the result is cast to this
    // type.
    return (ActivityKycUploadFacePictureBinding)bind(component, view, R.layout.activity_kyc_upload_face_picture);
  }
}

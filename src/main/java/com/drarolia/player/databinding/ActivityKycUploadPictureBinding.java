/*
 * Maps the views of the activity_kyc_upload_picture layout to public final fields, filled once by
 * a subclass constructor. The field set matches the face-picture upload binding with one addition,
 * buttonLayout. The inflate overloads build a view tree from this layout id and return the
 * binding, the bind overloads wrap a tree that already exists, and every short overload adds
 * DataBindingUtil.getDefaultComponent() before forwarding, so all paths reach ViewDataBinding with
 * the same layout id.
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

public abstract class ActivityKycUploadPictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView backImage;

  /**
   * The one field this binding has beyond the face-picture upload binding; the subclass must
   * supply it in the third constructor position.
   */
  @NonNull
  public final LinearLayout buttonLayout;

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

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout seeGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView uploadImageView;

  /**
   * Arguments are stored in the order given, so a subclass must pass views in exactly this order;
   * cancel, confirm, contentText and exampleText are all TextView, and a swap among them compiles
   * but binds the wrong view.
   */
  protected ActivityKycUploadPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addLayout, ImageView backImage, LinearLayout buttonLayout,
      TextView cancel, ImageView cautionImage, TextView confirm, TextView contentText,
      TextView exampleText, ImageView image, RelativeLayout imageLayout, View line,
      ConstraintLayout seeGuide, TextView titleText, ImageView uploadImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.backImage = backImage;
    this.buttonLayout = buttonLayout;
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
  public static ActivityKycUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; attachToRoot decides whether the tree is added to root or
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityKycUploadPictureBinding>inflateInternal(inflater, R.layout.activity_kyc_upload_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycUploadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is returned detached and must be added by the caller.
    return ViewDataBinding.<ActivityKycUploadPictureBinding>inflateInternal(inflater, R.layout.activity_kyc_upload_picture, null, false, component);
  }

  public static ActivityKycUploadPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycUploadPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by this layout id and casts the returned ViewDataBinding to this type.
    return (ActivityKycUploadPictureBinding)bind(component, view, R.layout.activity_kyc_upload_picture);
  }
}

/*
 * Holds typed references to the twelve views with ids in activity_permission. These form camera
 * and microphone groups, each with a container, icon, label and check image, plus close, title,
 * subtitle and startLive views. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to an existing view of the same
 * layout. Both paths yield the concrete subclass, which fills every field once in its constructor.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraCheckImage;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final RelativeLayout cameraPermissionLayout;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView micCheckImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final RelativeLayout micPermissionLayout;

  @NonNull
  public final TextView micText;

  @NonNull
  public final TextView startLive;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraCheckImage, ImageView cameraImage, RelativeLayout cameraPermissionLayout,
      TextView cameraText, ImageView close, ImageView micCheckImage, ImageView micImage,
      RelativeLayout micPermissionLayout, TextView micText, TextView startLive, TextView subTitle,
      TextView title) {
    // Parameters arrive in alphabetical field order, not layout order. The subclass must pass
    // views in exactly this sequence, and because several share a type, a swap would still
    // compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCheckImage = cameraCheckImage;
    this.cameraImage = cameraImage;
    this.cameraPermissionLayout = cameraPermissionLayout;
    this.cameraText = cameraText;
    this.close = close;
    this.micCheckImage = micCheckImage;
    this.micImage = micImage;
    this.micPermissionLayout = micPermissionLayout;
    this.micText = micText;
    this.startLive = startLive;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; pass a parent when it should supply layout parameters or receive
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_permission, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so attach the returned root yourself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_permission, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_permission.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}

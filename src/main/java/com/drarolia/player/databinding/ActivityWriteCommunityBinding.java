/*
 * Abstract binding for the activity_write_community layout that holds 14 final view references and
 * the static factories that create it. The constructor sets each reference once, and a subclass
 * supplies them from the inflated tree in the parameter order shown. The inflate overloads inflate
 * R.layout.activity_write_community through inflateInternal, and bind wraps a view that is already
 * inflated. Overloads without a component argument forward DataBindingUtil.getDefaultComponent()
 * to the deprecated variants that do the work.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class ActivityWriteCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout writeCommunityButtonLayout;

  @NonNull
  public final ImageView writeCommunityCheckImage;

  @NonNull
  public final ImageView writeCommunityCloseImage;

  @NonNull
  public final TextView writeCommunityCountText;

  @NonNull
  public final EditText writeCommunityEdit;

  @NonNull
  public final ConstraintLayout writeCommunityImageLayout;

  @NonNull
  public final TextView writeCommunityNormalButton;

  @NonNull
  public final TextView writeCommunityNoticeButton;

  @NonNull
  public final TextView writeCommunityStaffButton;

  @NonNull
  public final ImageView writeCommunityUploadFileImage;

  @NonNull
  public final LinearLayout writeCommunityUploadImageLayoutBottom;

  @NonNull
  public final LinearLayout writeCommunityUploadImageLayoutTop;

  @NonNull
  public final LinearLayout writeCommunityUploadLayout;

  /**
   * The parameter order is the contract with the subclass, which passes bindings slots in exactly
   * this order. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityWriteCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView2, LinearLayout writeCommunityButtonLayout, ImageView writeCommunityCheckImage,
      ImageView writeCommunityCloseImage, TextView writeCommunityCountText, EditText writeCommunityEdit,
      ConstraintLayout writeCommunityImageLayout, TextView writeCommunityNormalButton,
      TextView writeCommunityNoticeButton, TextView writeCommunityStaffButton,
      ImageView writeCommunityUploadFileImage, LinearLayout writeCommunityUploadImageLayoutBottom,
      LinearLayout writeCommunityUploadImageLayoutTop, LinearLayout writeCommunityUploadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView2 = textView2;
    this.writeCommunityButtonLayout = writeCommunityButtonLayout;
    this.writeCommunityCheckImage = writeCommunityCheckImage;
    this.writeCommunityCloseImage = writeCommunityCloseImage;
    this.writeCommunityCountText = writeCommunityCountText;
    this.writeCommunityEdit = writeCommunityEdit;
    this.writeCommunityImageLayout = writeCommunityImageLayout;
    this.writeCommunityNormalButton = writeCommunityNormalButton;
    this.writeCommunityNoticeButton = writeCommunityNoticeButton;
    this.writeCommunityStaffButton = writeCommunityStaffButton;
    this.writeCommunityUploadFileImage = writeCommunityUploadFileImage;
    this.writeCommunityUploadImageLayoutBottom = writeCommunityUploadImageLayoutBottom;
    this.writeCommunityUploadImageLayoutTop = writeCommunityUploadImageLayoutTop;
    this.writeCommunityUploadLayout = writeCommunityUploadLayout;
  }

  /**
   * Root supplies layout parameters for the inflated view. With attachToRoot true, the view is
   * also added to root.
   */
  @NonNull
  public static ActivityWriteCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All four inflate overloads end in one of the two deprecated variants, which pass the layout id
   * so inflateInternal can build the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityWriteCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteCommunityBinding>inflateInternal(inflater, R.layout.activity_write_community, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned root view is detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityWriteCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot as false. The caller must add binding's root view to a
    // container itself.
    return ViewDataBinding.<ActivityWriteCommunityBinding>inflateInternal(inflater, R.layout.activity_write_community, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, for example one inflated elsewhere, instead of
   * inflating it again.
   */
  public static ActivityWriteCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_write_community, since the layout id passed
    // decides which binding class is built.
    return (ActivityWriteCommunityBinding)bind(component, view, R.layout.activity_write_community);
  }
}

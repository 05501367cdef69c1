/*
 * Abstract binding for the bottom_sheet_chat_user layout that holds six final view references: a
 * back and close image, a divider View, a RecyclerView, a title and a top ConstraintLayout. The
 * constructor assigns each reference once in the order a subclass supplies them. The static
 * inflate overloads inflate R.layout.bottom_sheet_chat_user through inflateInternal, and bind
 * wraps an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public abstract class BottomSheetChatUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * A subclass must pass the views in this order. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected BottomSheetChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView close, View line, RecyclerView recycler, TextView title,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.close = close;
    this.line = line;
    this.recycler = recycler;
    this.title = title;
    this.topLayout = topLayout;
  }

  /**
   * attachToRoot true adds the inflated view to root, and false uses root only for layout
   * parameters.
   */
  @NonNull
  public static BottomSheetChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChatUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_chat_user, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root view.
   */
  @NonNull
  public static BottomSheetChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChatUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_chat_user, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static BottomSheetChatUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChatUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from bottom_sheet_chat_user, because the layout id
    // selects the binding class.
    return (BottomSheetChatUserBinding)bind(component, view, R.layout.bottom_sheet_chat_user);
  }
}

package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in dialog_default that DialogDefault reads, so
 * the screen never looks views up by id.
 */
public abstract class DialogDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogDefaultCancel;

  @NonNull
  public final TextView dialogDefaultConfirm;

  @NonNull
  public final TextView dialogDefaultFirstText;

  @NonNull
  public final TextView dialogDefaultSecondText;

  @NonNull
  public final TextView dialogDefaultThirdText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected DialogDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogDefaultCancel, TextView dialogDefaultConfirm, TextView dialogDefaultFirstText,
      TextView dialogDefaultSecondText, TextView dialogDefaultThirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDefaultCancel = dialogDefaultCancel;
    this.dialogDefaultConfirm = dialogDefaultConfirm;
    this.dialogDefaultFirstText = dialogDefaultFirstText;
    this.dialogDefaultSecondText = dialogDefaultSecondText;
    this.dialogDefaultThirdText = dialogDefaultThirdText;
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while dialog_default is bound to this class.
    return (DialogDefaultBinding)ViewDataBinding.<DialogDefaultBinding>inflateInternal(inflater, R.layout.dialog_default, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (DialogDefaultBinding)ViewDataBinding.<DialogDefaultBinding>inflateInternal(inflater, R.layout.dialog_default, null, false, component);
  }

  public static DialogDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_default layout.
    return (DialogDefaultBinding)bind(component, view, R.layout.dialog_default);
  }
}

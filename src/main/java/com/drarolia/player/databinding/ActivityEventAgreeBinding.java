/*
 * Gives EventAgreeActivity typed access to the twelve views with ids in activity_event_agree,
 * through the same inflate and bind factory pattern as the other screen bindings.
 * ActivityEventAgreeBindingImpl maps each view id to a slot and casts those slots into this
 * constructor in alphabetical field order, so a view's slot number and its parameter position
 * usually differ. The non-deprecated factories only add DataBindingUtil's default component before
 * they delegate.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_event_agree that
 * EventAgreeActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityEventAgreeBinding extends ViewDataBinding {
  /**
   * Filled from slot 5. It is a LinearLayout, like eventAgreeNoticeTwoLayout (slot 8) and
   * eventAgreePolicyLayout (slot 9).
   */
  @NonNull
  public final LinearLayout eventAgreeAddressLayout;

  @NonNull
  public final TextView eventAgreeCancel;

  /**
   * Filled from slot 10. It is an ImageView, not a CheckBox, so it has no checked state of its
   * own.
   */
  @NonNull
  public final ImageView eventAgreeCheckBox;

  @NonNull
  public final ImageView eventAgreeClose;

  @NonNull
  public final TextView eventAgreeConfirm;

  /**
   * Filled from slot 6, which the Impl casts to EditText.
   */
  @NonNull
  public final EditText eventAgreeEditText;

  @NonNull
  public final ImageView eventAgreeMainImage;

  @NonNull
  public final TextView eventAgreeMainText;

  @NonNull
  public final TextView eventAgreeNoticeOne;

  @NonNull
  public final LinearLayout eventAgreeNoticeTwoLayout;

  @NonNull
  public final LinearLayout eventAgreePolicyLayout;

  /**
   * Filled from slot 4. It is the last constructor parameter even though its slot is early in the
   * id table.
   */
  @NonNull
  public final TextView eventAgreeSubText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityEventAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout eventAgreeAddressLayout, TextView eventAgreeCancel, ImageView eventAgreeCheckBox,
      ImageView eventAgreeClose, TextView eventAgreeConfirm, EditText eventAgreeEditText,
      ImageView eventAgreeMainImage, TextView eventAgreeMainText, TextView eventAgreeNoticeOne,
      LinearLayout eventAgreeNoticeTwoLayout, LinearLayout eventAgreePolicyLayout,
      TextView eventAgreeSubText) {
    // The Impl passes 0 local fields, so nothing is observed and its onFieldChange always returns
    // false.
    super(_bindingComponent, _root, _localFieldCount);
    // Example: the Impl passes bindings[5] as the first view argument, because the id table puts
    // event_agree_address_layout at slot 5.
    this.eventAgreeAddressLayout = eventAgreeAddressLayout;
    this.eventAgreeCancel = eventAgreeCancel;
    this.eventAgreeCheckBox = eventAgreeCheckBox;
    this.eventAgreeClose = eventAgreeClose;
    this.eventAgreeConfirm = eventAgreeConfirm;
    this.eventAgreeEditText = eventAgreeEditText;
    this.eventAgreeMainImage = eventAgreeMainImage;
    this.eventAgreeMainText = eventAgreeMainText;
    this.eventAgreeNoticeOne = eventAgreeNoticeOne;
    this.eventAgreeNoticeTwoLayout = eventAgreeNoticeTwoLayout;
    this.eventAgreePolicyLayout = eventAgreePolicyLayout;
    this.eventAgreeSubText = eventAgreeSubText;
  }

  /**
   * Delegates with the default component. With attachToRoot true, the inflated views are added to
   * root.
   */
  @NonNull
  public static ActivityEventAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_event_agree is bound to this class.
    return (ActivityEventAgreeBinding)ViewDataBinding.<ActivityEventAgreeBinding>inflateInternal(inflater, R.layout.activity_event_agree, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument overload, which inflates with no parent.
   */
  @NonNull
  public static ActivityEventAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityEventAgreeBinding)ViewDataBinding.<ActivityEventAgreeBinding>inflateInternal(inflater, R.layout.activity_event_agree, null, false, component);
  }

  /**
   * The view must already hold this layout's inflated views. The deprecated overload passes
   * R.layout.activity_event_agree to ViewDataBinding.bind and casts the result.
   */
  public static ActivityEventAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_event_agree layout.
    return (ActivityEventAgreeBinding)bind(component, view, R.layout.activity_event_agree);
  }
}

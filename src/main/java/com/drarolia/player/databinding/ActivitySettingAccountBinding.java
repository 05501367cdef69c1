/*
 * Gives typed, final access to the twenty-eight views with ids in activity_setting_account, and
 * offers static entry points that either inflate that layout or attach a binding to a root that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand
 * R.layout.activity_setting_account to ViewDataBinding and cast the result.
 * ActivitySettingAccountBindingImpl builds the instance by reading each view from its slot in the
 * mapped bindings array and passing the views to the constructor in field order.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_setting_account that
 * SettingAccountActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivitySettingAccountBinding extends ViewDataBinding {
  /**
   * Field order is alphabetical and unrelated to layout order. settingAccountBirthRelative comes
   * from slot 14, while the close image, slot 1 in the id table, is only the third field.
   */
  @NonNull
  public final RelativeLayout settingAccountBirthRelative;

  @NonNull
  public final TextView settingAccountBirthText;

  @NonNull
  public final ImageView settingAccountCloseImage;

  @NonNull
  public final TextView settingAccountEmailText;

  @NonNull
  public final RelativeLayout settingAccountGenderRelative;

  @NonNull
  public final TextView settingAccountGenderText;

  @NonNull
  public final TextView settingAccountKycButton;

  /**
   * This is the only ProgressBar field, and it is filled from the last slot, 28.
   */
  @NonNull
  public final ProgressBar settingAccountLoading;

  @NonNull
  public final RelativeLayout settingAccountNicknameRelative;

  @NonNull
  public final TextView settingAccountNicknameText;

  @NonNull
  public final RelativeLayout settingAccountPasswordRelative;

  @NonNull
  public final TextView settingAccountPasswordStatusText;

  @NonNull
  public final TextView settingAccountPhoneAuthenticate;

  @NonNull
  public final RelativeLayout settingAccountPhoneRelative;

  @NonNull
  public final TextView settingAccountPhoneText;

  @NonNull
  public final TextView settingAccountProfileEmailText;

  @NonNull
  public final TextView settingAccountProfileEmailVerify;

  /**
   * settingAccountProfileImage (slot 2) and settingAccountCloseImage (slot 1) are the only two
   * ImageView fields. Because they share a type, the compiler cannot catch them being passed in
   * swapped positions.
   */
  @NonNull
  public final ImageView settingAccountProfileImage;

  @NonNull
  public final TextView settingAccountReferrer;

  @NonNull
  public final TextView settingAccountReferrerComplete;

  @NonNull
  public final TextView settingAccountReferrerName;

  @NonNull
  public final RelativeLayout settingAccountReferrerRelative;

  @NonNull
  public final TextView settingAccountSignOutButton;

  @NonNull
  public final RelativeLayout settingAccountSnsRelative;

  @NonNull
  public final TextView settingAccountTermination;

  @NonNull
  public final TextView settingAccountVerifyText;

  /**
   * The last two names start with "setting" followed directly by Recommend and Referrer, so they
   * sort after every settingAccount field. settingRecommendListLayout comes from slot 25 and
   * settingReferrerCodeRelative from slot 24.
   */
  @NonNull
  public final RelativeLayout settingRecommendListLayout;

  @NonNull
  public final RelativeLayout settingReferrerCodeRelative;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivitySettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout settingAccountBirthRelative, TextView settingAccountBirthText,
      ImageView settingAccountCloseImage, TextView settingAccountEmailText,
      RelativeLayout settingAccountGenderRelative, TextView settingAccountGenderText,
      TextView settingAccountKycButton, ProgressBar settingAccountLoading,
      RelativeLayout settingAccountNicknameRelative, TextView settingAccountNicknameText,
      RelativeLayout settingAccountPasswordRelative, TextView settingAccountPasswordStatusText,
      TextView settingAccountPhoneAuthenticate, RelativeLayout settingAccountPhoneRelative,
      TextView settingAccountPhoneText, TextView settingAccountProfileEmailText,
      TextView settingAccountProfileEmailVerify, ImageView settingAccountProfileImage,
      TextView settingAccountReferrer, TextView settingAccountReferrerComplete,
      TextView settingAccountReferrerName, RelativeLayout settingAccountReferrerRelative,
      TextView settingAccountSignOutButton, RelativeLayout settingAccountSnsRelative,
      TextView settingAccountTermination, TextView settingAccountVerifyText,
      RelativeLayout settingRecommendListLayout, RelativeLayout settingReferrerCodeRelative) {
    // _localFieldCount is the number of observable fields to track, and the subclass passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // There are 28 positional parameters but only four types among them: RelativeLayout, TextView,
    // ImageView and ProgressBar. Any reordering of arguments in the subclass call still compiles,
    // so the parameter list, these assignments and the subclass's argument list must be edited
    // together.
    this.settingAccountBirthRelative = settingAccountBirthRelative;
    this.settingAccountBirthText = settingAccountBirthText;
    this.settingAccountCloseImage = settingAccountCloseImage;
    this.settingAccountEmailText = settingAccountEmailText;
    this.settingAccountGenderRelative = settingAccountGenderRelative;
    this.settingAccountGenderText = settingAccountGenderText;
    this.settingAccountKycButton = settingAccountKycButton;
    this.settingAccountLoading = settingAccountLoading;
    this.settingAccountNicknameRelative = settingAccountNicknameRelative;
    this.settingAccountNicknameText = settingAccountNicknameText;
    this.settingAccountPasswordRelative = settingAccountPasswordRelative;
    this.settingAccountPasswordStatusText = settingAccountPasswordStatusText;
    this.settingAccountPhoneAuthenticate = settingAccountPhoneAuthenticate;
    this.settingAccountPhoneRelative = settingAccountPhoneRelative;
    this.settingAccountPhoneText = settingAccountPhoneText;
    this.settingAccountProfileEmailText = settingAccountProfileEmailText;
    this.settingAccountProfileEmailVerify = settingAccountProfileEmailVerify;
    this.settingAccountProfileImage = settingAccountProfileImage;
    this.settingAccountReferrer = settingAccountReferrer;
    this.settingAccountReferrerComplete = settingAccountReferrerComplete;
    this.settingAccountReferrerName = settingAccountReferrerName;
    this.settingAccountReferrerRelative = settingAccountReferrerRelative;
    this.settingAccountSignOutButton = settingAccountSignOutButton;
    this.settingAccountSnsRelative = settingAccountSnsRelative;
    this.settingAccountTermination = settingAccountTermination;
    this.settingAccountVerifyText = settingAccountVerifyText;
    this.settingRecommendListLayout = settingRecommendListLayout;
    // Every field is final and set only here, so each one keeps the view instance captured when
    // the binding was built.
    this.settingReferrerCodeRelative = settingReferrerCodeRelative;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With a null root, LayoutInflater inflates the layout
    // without parent layout params and ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_setting_account is bound to this class.
    return (ActivitySettingAccountBinding)ViewDataBinding.<ActivitySettingAccountBinding>inflateInternal(inflater, R.layout.activity_setting_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivitySettingAccountBinding)ViewDataBinding.<ActivitySettingAccountBinding>inflateInternal(inflater, R.layout.activity_setting_account, null, false, component);
  }

  public static ActivitySettingAccountBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_setting_account layout.
    return (ActivitySettingAccountBinding)bind(component, view, R.layout.activity_setting_account);
  }
}

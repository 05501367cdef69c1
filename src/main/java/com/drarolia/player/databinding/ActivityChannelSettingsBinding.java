/*
 * Holds typed references to the twelve views of the channel settings layout and offers the static
 * factories that inflate R.layout.activity_channel_settings or attach to a view already built from
 * it. Each factory ends in ViewDataBinding, either inflateInternal for a new view tree or bind for
 * an existing one, and both are keyed by that layout id. The subclass finds the views in the tree
 * and passes them to the protected constructor, which only stores them, so the public fields are
 * fixed once the binding exists.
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

public abstract class ActivityChannelSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout channelSettingLayout;

  @NonNull
  public final TextView channelSettingsCategoryText;

  @NonNull
  public final TextView channelSettingsCategoryTitleText;

  @NonNull
  public final TextView channelSettingsChannelName;

  @NonNull
  public final ImageView channelSettingsCloseImage;

  @NonNull
  public final ImageView channelSettingsConfirmImage;

  @NonNull
  public final TextView channelSettingsDescriptionCountText;

  @NonNull
  public final EditText channelSettingsDescriptionEdit;

  @NonNull
  public final TextView channelSettingsErrorText;

  @NonNull
  public final TextView channelSettingsNameCountText;

  @NonNull
  public final EditText channelSettingsNameEdit;

  @NonNull
  public final TextView channelSettingsNotifyDays;

  /**
   * Passes the component, root and observed-field count up to ViewDataBinding, then assigns each
   * view by position. Eight parameters are TextViews, so a reordered argument list still compiles
   * but wires the wrong text fields.
   */
  protected ActivityChannelSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout channelSettingLayout, TextView channelSettingsCategoryText,
      TextView channelSettingsCategoryTitleText, TextView channelSettingsChannelName,
      ImageView channelSettingsCloseImage, ImageView channelSettingsConfirmImage,
      TextView channelSettingsDescriptionCountText, EditText channelSettingsDescriptionEdit,
      TextView channelSettingsErrorText, TextView channelSettingsNameCountText,
      EditText channelSettingsNameEdit, TextView channelSettingsNotifyDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelSettingLayout = channelSettingLayout;
    this.channelSettingsCategoryText = channelSettingsCategoryText;
    this.channelSettingsCategoryTitleText = channelSettingsCategoryTitleText;
    this.channelSettingsChannelName = channelSettingsChannelName;
    this.channelSettingsCloseImage = channelSettingsCloseImage;
    this.channelSettingsConfirmImage = channelSettingsConfirmImage;
    this.channelSettingsDescriptionCountText = channelSettingsDescriptionCountText;
    this.channelSettingsDescriptionEdit = channelSettingsDescriptionEdit;
    this.channelSettingsErrorText = channelSettingsErrorText;
    this.channelSettingsNameCountText = channelSettingsNameCountText;
    this.channelSettingsNameEdit = channelSettingsNameEdit;
    this.channelSettingsNotifyDays = channelSettingsNotifyDays;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root; with
   * false, root only supplies layout parameters and the caller adds the binding root itself.
   */
  @NonNull
  public static ActivityChannelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives the layout id to inflateInternal, which inflates the layout and returns its binding cast
   * to this type. The three-argument overload reaches inflateInternal through this method.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelSettingsBinding>inflateInternal(inflater, R.layout.activity_channel_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static ActivityChannelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelSettingsBinding>inflateInternal(inflater, R.layout.activity_channel_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityChannelSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for the view under this layout id and casts it. If a binding of another type
   * comes back, the cast throws ClassCastException.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChannelSettingsBinding)bind(component, view, R.layout.activity_channel_settings);
  }
}

/*
 * Gives typed, non-null access to the six views of fragment_channel_settings: a background image,
 * name, category and explain texts, an edit control, and the enclosing LinearLayout. Callers
 * obtain an instance only through the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. The concrete subclass supplies the views through the protected constructor.
 * Every field is final and assigned once, so each reference stays tied to the views of a single
 * inflation.
 */
package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public abstract class FragmentChannelSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelSettingChannelBackground;

  @NonNull
  public final TextView channelSettingChannelCategoryText;

  /**
   * Typed as a TextView, so without a cast only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView channelSettingChannelEditButton;

  @NonNull
  public final TextView channelSettingChannelExplainText;

  @NonNull
  public final TextView channelSettingChannelNameText;

  /**
   * Also the layout root: the concrete subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout channelSettingLayout;

  /**
   * Four of the parameters are TextViews, in the order category, edit button, explain, name.
   * Passing two of them in swapped order would still compile but would attach the wrong views.
   */
  protected FragmentChannelSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView channelSettingChannelBackground,
      TextView channelSettingChannelCategoryText, TextView channelSettingChannelEditButton,
      TextView channelSettingChannelExplainText, TextView channelSettingChannelNameText,
      LinearLayout channelSettingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelSettingChannelBackground = channelSettingChannelBackground;
    this.channelSettingChannelCategoryText = channelSettingChannelCategoryText;
    this.channelSettingChannelEditButton = channelSettingChannelEditButton;
    this.channelSettingChannelExplainText = channelSettingChannelExplainText;
    this.channelSettingChannelNameText = channelSettingChannelNameText;
    this.channelSettingLayout = channelSettingLayout;
  }

  /**
   * Follows LayoutInflater rules: parent supplies layout parameters, and the root is added to it
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentChannelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the component, which may be null, to ViewDataBinding.inflateInternal,
   * which inflates and returns the binding.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSettingsBinding>inflateInternal(inflater, R.layout.fragment_channel_settings, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentChannelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSettingsBinding>inflateInternal(inflater, R.layout.fragment_channel_settings, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  public static FragmentChannelSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_channel_settings, or the library returns a binding of
   * another type and the cast fails.
   */
  @Deprecated
  public static FragmentChannelSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelSettingsBinding)bind(component, view, R.layout.fragment_channel_settings);
  }
}

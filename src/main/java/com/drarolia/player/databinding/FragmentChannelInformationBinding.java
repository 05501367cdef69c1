/*
 * Gives typed access to seven TextViews in the fragment_channel_information layout. The short
 * inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads that take a component. Those overloads give
 * R.layout.fragment_channel_information to ViewDataBinding.inflateInternal or bind, then cast the
 * result to this type. The concrete subclass casts each view out of the mapped bindings array and
 * hands it to the protected constructor.
 */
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
 * Holds one final reference to each view with an id in fragment_channel_information that
 * ChannelInformationFragment reads, so the screen never looks views up by id.
 */
public abstract class FragmentChannelInformationBinding extends ViewDataBinding {
  /**
   * The subclass fills each field from a fixed array slot; this one comes from slot 2, the
   * channel_information_category_text view.
   */
  @NonNull
  public final TextView channelInformationCategoryText;

  @NonNull
  public final TextView channelInformationContentText;

  @NonNull
  public final TextView channelInformationCreationText;

  /**
   * This one comes from slot 1, which is the first id in the subclass table even though the field
   * is fourth here.
   */
  @NonNull
  public final TextView channelInformationIntroductionText;

  @NonNull
  public final TextView channelInformationPlaylistCount;

  @NonNull
  public final TextView channelInformationSubscribersText;

  @NonNull
  public final TextView channelInformationViewsText;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected FragmentChannelInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelInformationCategoryText, TextView channelInformationContentText,
      TextView channelInformationCreationText, TextView channelInformationIntroductionText,
      TextView channelInformationPlaylistCount, TextView channelInformationSubscribersText,
      TextView channelInformationViewsText) {
    // The base class gets the root and the observed-field count; the subclass passes 0 because the
    // layout has no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelInformationCategoryText = channelInformationCategoryText;
    this.channelInformationContentText = channelInformationContentText;
    this.channelInformationCreationText = channelInformationCreationText;
    this.channelInformationIntroductionText = channelInformationIntroductionText;
    this.channelInformationPlaylistCount = channelInformationPlaylistCount;
    this.channelInformationSubscribersText = channelInformationSubscribersText;
    this.channelInformationViewsText = channelInformationViewsText;
  }

  @NonNull
  public static FragmentChannelInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added under root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_channel_information is bound to this class.
    return (FragmentChannelInformationBinding)ViewDataBinding.<FragmentChannelInformationBinding>inflateInternal(inflater, R.layout.fragment_channel_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (FragmentChannelInformationBinding)ViewDataBinding.<FragmentChannelInformationBinding>inflateInternal(inflater, R.layout.fragment_channel_information, null, false, component);
  }

  public static FragmentChannelInformationBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so views bound this way and inflated views share
    // component setup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_channel_information layout.
    return (FragmentChannelInformationBinding)bind(component, view, R.layout.fragment_channel_information);
  }
}

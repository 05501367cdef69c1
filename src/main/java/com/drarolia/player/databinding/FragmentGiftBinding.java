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
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in fragment_gift that GiftMainFragment reads,
 * so the screen never looks views up by id.
 */
public abstract class FragmentGiftBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView btnCfx;

  @NonNull
  public final TextView btnCfxt;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected FragmentGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView btnCfx, TextView btnCfxt, ImageView btnClose,
      LinearLayout container, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnCfx = btnCfx;
    this.btnCfxt = btnCfxt;
    this.btnClose = btnClose;
    this.container = container;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_gift is bound to this class.
    return (FragmentGiftBinding)ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (FragmentGiftBinding)ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, null, false, component);
  }

  public static FragmentGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_gift layout.
    return (FragmentGiftBinding)bind(component, view, R.layout.fragment_gift);
  }
}

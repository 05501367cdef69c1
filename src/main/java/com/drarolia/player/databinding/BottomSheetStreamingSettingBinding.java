package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in bottom_sheet_streaming_setting that
 * DialogBottomSheetStreamingSetting reads, so the screen never looks views up by id.
 */
public abstract class BottomSheetStreamingSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected BottomSheetStreamingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static BottomSheetStreamingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStreamingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while bottom_sheet_streaming_setting is bound to this class.
    return (BottomSheetStreamingSettingBinding)ViewDataBinding.<BottomSheetStreamingSettingBinding>inflateInternal(inflater, R.layout.bottom_sheet_streaming_setting, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStreamingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStreamingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (BottomSheetStreamingSettingBinding)ViewDataBinding.<BottomSheetStreamingSettingBinding>inflateInternal(inflater, R.layout.bottom_sheet_streaming_setting, null, false, component);
  }

  public static BottomSheetStreamingSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStreamingSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bottom_sheet_streaming_setting layout.
    return (BottomSheetStreamingSettingBinding)bind(component, view, R.layout.bottom_sheet_streaming_setting);
  }
}

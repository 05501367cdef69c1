package com.drarolia.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds one final reference to each view with an id in activity_comment_main that
 * CommentMainActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityCommentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityCommentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityCommentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_comment_main is bound to this class.
    return (ActivityCommentMainBinding)ViewDataBinding.<ActivityCommentMainBinding>inflateInternal(inflater, R.layout.activity_comment_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityCommentMainBinding)ViewDataBinding.<ActivityCommentMainBinding>inflateInternal(inflater, R.layout.activity_comment_main, null, false, component);
  }

  public static ActivityCommentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_comment_main layout.
    return (ActivityCommentMainBinding)bind(component, view, R.layout.activity_comment_main);
  }
}

/*
 * Gives typed access to the views of the activity_create_new_playlist layout, which holds two text
 * inputs, each with its own counter text. Callers get an instance through inflate, which builds a
 * new tree, or through bind, which wraps a tree that already exists. The single-component
 * overloads all route through DataBindingUtil's default component.
 * ActivityCreateNewPlaylistBindingImpl passes each view into the protected constructor from a slot
 * of its bindings array, and the final fields then never change.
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
 * Holds one final reference to each view with an id in activity_create_new_playlist that
 * CreateNewPlaylistActivity reads, so the screen never looks views up by id.
 */
public abstract class ActivityCreateNewPlaylistBinding extends ViewDataBinding {
  /**
   * Field order does not follow slot order. The first constructor parameter, this layout, comes
   * from slot 10, while the fourth, the close image, comes from slot 1.
   */
  @NonNull
  public final LinearLayout createNewPlaylistBottomLayout;

  @NonNull
  public final TextView createNewPlaylistBottomText;

  /**
   * A TextView used as the button, so clicks need a listener set on it by the caller.
   */
  @NonNull
  public final TextView createNewPlaylistButton;

  @NonNull
  public final ImageView createNewPlaylistCloseImage;

  /**
   * Nothing in the binding links this counter to createNewPlaylistEdit; the caller must update it
   * as the text changes.
   */
  @NonNull
  public final TextView createNewPlaylistCountText;

  /**
   * Likewise separate from createNewPlaylistDescriptionEdit; keeping the two in step is the
   * caller's job.
   */
  @NonNull
  public final TextView createNewPlaylistDescriptionCountText;

  @NonNull
  public final EditText createNewPlaylistDescriptionEdit;

  @NonNull
  public final EditText createNewPlaylistEdit;

  @NonNull
  public final ImageView createNewPlaylistEditImage;

  @NonNull
  public final TextView createNewPlaylistSecondText;

  @NonNull
  public final TextView createNewPlaylistTitle;

  /**
   * Parameters follow the field order. The subclass passes each view from its slot in the bindings
   * array.
   */
  protected ActivityCreateNewPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createNewPlaylistBottomLayout, TextView createNewPlaylistBottomText,
      TextView createNewPlaylistButton, ImageView createNewPlaylistCloseImage,
      TextView createNewPlaylistCountText, TextView createNewPlaylistDescriptionCountText,
      EditText createNewPlaylistDescriptionEdit, EditText createNewPlaylistEdit,
      ImageView createNewPlaylistEditImage, TextView createNewPlaylistSecondText,
      TextView createNewPlaylistTitle) {
    // Must run before the assignments, so the base class has the root and component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.createNewPlaylistBottomLayout = createNewPlaylistBottomLayout;
    this.createNewPlaylistBottomText = createNewPlaylistBottomText;
    this.createNewPlaylistButton = createNewPlaylistButton;
    this.createNewPlaylistCloseImage = createNewPlaylistCloseImage;
    this.createNewPlaylistCountText = createNewPlaylistCountText;
    this.createNewPlaylistDescriptionCountText = createNewPlaylistDescriptionCountText;
    this.createNewPlaylistDescriptionEdit = createNewPlaylistDescriptionEdit;
    // The two EditTexts come from slots 5 and 7. Both have the same type, so a swapped slot would
    // compile and silently exchange the title and description inputs.
    this.createNewPlaylistEdit = createNewPlaylistEdit;
    this.createNewPlaylistEditImage = createNewPlaylistEditImage;
    this.createNewPlaylistSecondText = createNewPlaylistSecondText;
    this.createNewPlaylistTitle = createNewPlaylistTitle;
  }

  @NonNull
  public static ActivityCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the result is not added to root, which still provides layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_create_new_playlist is bound to this class.
    return (ActivityCreateNewPlaylistBinding)ViewDataBinding.<ActivityCreateNewPlaylistBinding>inflateInternal(inflater, R.layout.activity_create_new_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false to the longer overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root itself.
    return (ActivityCreateNewPlaylistBinding)ViewDataBinding.<ActivityCreateNewPlaylistBinding>inflateInternal(inflater, R.layout.activity_create_new_playlist, null, false, component);
  }

  public static ActivityCreateNewPlaylistBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component falls back to whatever bind in ViewDataBinding does with it; the default one
   * is passed by the single-argument form.
   */
  @Deprecated
  public static ActivityCreateNewPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_create_new_playlist layout.
    return (ActivityCreateNewPlaylistBinding)bind(component, view, R.layout.activity_create_new_playlist);
  }
}

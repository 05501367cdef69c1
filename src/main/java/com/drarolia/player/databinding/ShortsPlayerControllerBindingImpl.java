/*
 * Builds the concrete binding for shorts_player_controller: it finds every view once, at
 * construction, and hands them to ShortsPlayerControllerBinding. It binds no variables or
 * expressions, so its dirty-flag cycle only records that a rebind was asked for. invalidateAll
 * sets flag 0, requestRebind schedules executeBindings, and executeBindings clears the flag
 * without touching any view.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ShortsPlayerControllerBindingImpl extends ShortsPlayerControllerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root, so btn_close lands in bindings[1] and becomes btnClose.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.btn_close, 1);
      sViewsWithIds.put(R.id.btn_like, 2);
      sViewsWithIds.put(R.id.like_count, 3);
      sViewsWithIds.put(R.id.btn_unlike, 4);
      sViewsWithIds.put(R.id.unlike_count, 5);
      sViewsWithIds.put(R.id.btn_shared, 6);
      sViewsWithIds.put(R.id.btn_comment, 7);
      sViewsWithIds.put(R.id.btn_gift, 8);
      sViewsWithIds.put(R.id.title, 9);
      sViewsWithIds.put(R.id.channel_profile, 10);
      sViewsWithIds.put(R.id.channel_name, 11);
      sViewsWithIds.put(R.id.btn_play, 12);
      sViewsWithIds.put(R.id.loading, 13);
  }

  public ShortsPlayerControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 14 covers the root plus the thirteen IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ShortsPlayerControllerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells ViewDataBinding that no observable fields are watched, which is why
    // onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
      , (android.widget.ImageButton) bindings[1]
      , (android.widget.ImageButton) bindings[7]
      , (android.widget.ImageButton) bindings[8]
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.ImageButton) bindings[12]
      , (android.widget.ImageButton) bindings[6]
      , (android.widget.ImageButton) bindings[4]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ProgressBar) bindings[13]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[5]
      );
    // Clears the root's tag once the lookup has used it; setRootTag then links the root back to
    // this binding.
    this.container.setTag(null);
    setRootTag(root);
    // The all-ones field initializer has already run by this point, so this narrows mDirtyFlags to
    // flag 0 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing for any ID and reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

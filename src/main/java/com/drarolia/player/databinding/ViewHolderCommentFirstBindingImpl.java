/*
 * Builds the concrete binding for view_holder_comment_first. One mapBindings pass over the
 * inflated tree fills an array of twenty-four views. The private constructor casts each slot and
 * passes it to ViewHolderCommentFirstBinding in that class's parameter order. No variables or
 * expressions are bound, so mDirtyFlags goes from flag 0, set by invalidateAll, to zero in
 * executeBindings without any view being updated.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ViewHolderCommentFirstBindingImpl extends ViewHolderCommentFirstBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its array slot; slot 0 is reserved for the root. For example, R.id.gift
   * maps to 10, so bindings[10] becomes the gift field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.comment_image, 1);
      sViewsWithIds.put(R.id.comment_replies_image, 2);
      sViewsWithIds.put(R.id.comment_nickname_layout, 3);
      sViewsWithIds.put(R.id.comment_nickname_front_layout, 4);
      sViewsWithIds.put(R.id.comment_manager_image, 5);
      sViewsWithIds.put(R.id.comment_manager_text, 6);
      sViewsWithIds.put(R.id.comment_owner_text, 7);
      sViewsWithIds.put(R.id.comment_nickname, 8);
      sViewsWithIds.put(R.id.comment_content_layout, 9);
      sViewsWithIds.put(R.id.gift, 10);
      sViewsWithIds.put(R.id.comment, 11);
      sViewsWithIds.put(R.id.read_more, 12);
      sViewsWithIds.put(R.id.comment_icon_linear, 13);
      sViewsWithIds.put(R.id.like, 14);
      sViewsWithIds.put(R.id.comment_thumb_up_image, 15);
      sViewsWithIds.put(R.id.comment_thumb_up_text, 16);
      sViewsWithIds.put(R.id.unlike, 17);
      sViewsWithIds.put(R.id.comment_thumb_down_image, 18);
      sViewsWithIds.put(R.id.comment_thumb_down_text, 19);
      sViewsWithIds.put(R.id.reply, 20);
      sViewsWithIds.put(R.id.reply_count, 21);
      sViewsWithIds.put(R.id.option, 22);
      sViewsWithIds.put(R.id.comment_bottom_repliers_text, 23);
  }

  public ViewHolderCommentFirstBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 24 covers the root in slot 0 plus the twenty-three IDs listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ViewHolderCommentFirstBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in field order, not slot order. The first argument, the comment TextView,
    // comes from bindings[11] because R.id.comment was mapped to 11. The 0 means no observable
    // fields are watched.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[23]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[8]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.RelativeLayout) bindings[0]
      , (com.drarolia.player.views.gift.GiftMessageTextView) bindings[10]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.TextView) bindings[12]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.LinearLayout) bindings[17]
      );
    // Clears the root's tag after the lookup has used it; setRootTag then ties the root to this
    // binding.
    this.container.setTag(null);
    setRootTag(root);
    // Runs after the all-ones field initializer, so mDirtyFlags drops to 0x1 and a first rebind is
    // scheduled.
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
    // Keeps nothing for any ID and always answers true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero watched fields there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is this binding's only work; no view receives a value.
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

/*
 * Concrete binding for activity_image_slide. A static id-to-slot table drives mapBindings over 18
 * slots, and the private constructor casts each slot to its field type for the parent. There are
 * no variables or observers, so dirtyFlags only records whether a rebind is pending, and
 * executeBindings only clears it.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityImageSlideBindingImpl extends ActivityImageSlideBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is reserved for the root layout, so view ids take slots 1 to 17. That gives the size
     * of 18 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so the instance counts as having pending bindings until executeBindings
     * first clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image_slide_viewpager, 1);
        sViewsWithIds.put(R.id.image_slide_top_layout, 2);
        sViewsWithIds.put(R.id.image_slide_close_image, 3);
        sViewsWithIds.put(R.id.image_slide_text, 4);
        sViewsWithIds.put(R.id.image_slide_bottom_layout, 5);
        sViewsWithIds.put(R.id.image_slide_like_image, 6);
        sViewsWithIds.put(R.id.image_slide_like_count_text, 7);
        sViewsWithIds.put(R.id.image_slide_dislike_image, 8);
        sViewsWithIds.put(R.id.image_slide_dislike_count_text, 9);
        sViewsWithIds.put(R.id.image_slide_comment_image, 10);
        sViewsWithIds.put(R.id.image_slide_comment_count_text, 11);
        sViewsWithIds.put(R.id.image_slide_add_input_total_layout, 12);
        sViewsWithIds.put(R.id.image_slide_add_black, 13);
        sViewsWithIds.put(R.id.image_slide_add_input_layout, 14);
        sViewsWithIds.put(R.id.image_slide_user_round_image, 15);
        sViewsWithIds.put(R.id.image_slide_edit, 16);
        sViewsWithIds.put(R.id.image_slide_send_image, 17);
    }

    public ActivityImageSlideBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityImageSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's argument order, not slot order. For example, the first
        // argument imageSlideAddBlack reads slot 13, and imageSlideEdit reads slot 16 as an
        // EditText. A mismatch with the static table throws ClassCastException or misassigns a
        // view.
        super(bindingComponent, root, 0, (android.view.View) bindings[13], (android.widget.LinearLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[8], (android.widget.EditText) bindings[16], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[2], (android.widget.ImageView) bindings[15], (androidx.viewpager2.widget.ViewPager2) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so the library can find it again for
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so the flag read is current across threads.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored. Any id is ignored and reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate. Resetting the flag to 0 is all a pass does, after
     * which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

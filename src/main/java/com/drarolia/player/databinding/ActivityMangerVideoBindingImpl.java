/*
 * Concrete binding for activity_manger_video: it locates the layout's views once, hands them to
 * the abstract parent and tracks whether a rebind is pending. The constructor runs mapBindings
 * over the root into a ten-slot array, using sViewsWithIds to place each view with an id at a
 * fixed index, and then casts those slots into the parent's fields. The layout declares no
 * variables or observed fields, so the dirty flag only records that invalidateAll has run, and
 * executeBindings just clears it.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityMangerVideoBindingImpl extends ActivityMangerVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slots 0 and 1 hold the root and the
        // inner tagged RelativeLayout, so ids start at 2. For example, R.id.manager_video_recycler
        // goes to 9, and bindings[9] reaches the parent as managerVideoRecycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manager_video_loading, 2);
        sViewsWithIds.put(R.id.manager_video_empty_linear, 3);
        sViewsWithIds.put(R.id.manager_video_close_image, 4);
        sViewsWithIds.put(R.id.manager_video_search_relative, 5);
        sViewsWithIds.put(R.id.manager_video_search_edit, 6);
        sViewsWithIds.put(R.id.manager_video_x_image, 7);
        sViewsWithIds.put(R.id.manager_video_swipe_refresh, 8);
        sViewsWithIds.put(R.id.manager_video_recycler, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Together with mboundView0, this holds a view that has no id but was tagged for binding; both
     * are kept here and have their binding tags cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMangerVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size; it must exceed the largest index in sViewsWithIds, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMangerVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tag the layout placed on the view, now that the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root so the binding can later be retrieved from the view, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules executeBindings.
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
            // Returns true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so running the bindings only resets the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the replies binding from an inflated tree. Five ids map to slots 1 to 5, slot 0 holds the
 * root LinearLayout, and mapBindings gets a size of 6. A single dirty flag is set by invalidateAll
 * and cleared by executeBindings, which has nothing else to evaluate; setVariable and
 * onFieldChange change no state.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentRepliesBindingImpl extends FragmentRepliesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replies_loading, 1);
        sViewsWithIds.put(R.id.replies_close_image, 2);
        sViewsWithIds.put(R.id.replies_total_close_image, 3);
        sViewsWithIds.put(R.id.replies_swipe_refresh, 4);
        sViewsWithIds.put(R.id.replies_recycler, 5);
    }
    private long mDirtyFlags = -1L;

    public FragmentRepliesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRepliesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: close image 2, root 0, loading 1,
        // recycler 5, swipe refresh 4, total close image 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag the inflated layout left on the root LinearLayout before setRootTag
        // attaches this binding to it.
        this.repliesLinear.setTag(null);
        setRootTag(root);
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

    /**
     * Returns true for any id without keeping variable.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

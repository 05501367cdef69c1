/*
 * Builds the replies page binding from an inflated tree. Seven ids map to slots 2 through 8, slot
 * 0 is the root RelativeLayout and slot 1 the main LinearLayout, so mapBindings gets 9 slots. One
 * dirty flag, set by invalidateAll and cleared by executeBindings, is the only state. setVariable
 * and onFieldChange change nothing.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentRepliesPageBindingImpl extends FragmentRepliesPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 hold views that have no entry here.
        sViewsWithIds.put(R.id.replies_page_loading, 2);
        sViewsWithIds.put(R.id.replies_page_title, 3);
        sViewsWithIds.put(R.id.replies_page_replies_count, 4);
        sViewsWithIds.put(R.id.replies_page_close_image, 5);
        sViewsWithIds.put(R.id.replies_page_swipe_refresh, 6);
        sViewsWithIds.put(R.id.replies_page_recycler, 7);
        sViewsWithIds.put(R.id.replies_page_detail_frame, 8);
    }
    private long mDirtyFlags = -1L;

    public FragmentRepliesPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRepliesPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.repliesPageLinear.setTag(null);
        // Slot 1 has no id entry, so mapBindings located it through the tag on the inflated view.
        // That tag is cleared here, like the root's.
        this.repliesPageMainLayout.setTag(null);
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

/*
 * Concrete binding for the video-manage layout. The public constructor collects views with
 * mapBindings into a 15-slot array indexed by the static id table. The private constructor then
 * casts each slot into its base-class field and keeps the two tag-located containers privately. No
 * variables or observed fields exist, so the methods below only track one pending binding pass.
 * invalidateAll sets the dirty flag and requests a rebind, and executeBindings clears it, both
 * under the instance lock.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentChannelVideoManageBindingImpl extends FragmentChannelVideoManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 through 14. Slots 0 and 1 have no entry here and are filled from the
        // views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_video_manage_loading, 2);
        sViewsWithIds.put(R.id.channel_video_manage_top_layout, 3);
        sViewsWithIds.put(R.id.channel_video_manage_title_text, 4);
        sViewsWithIds.put(R.id.channel_video_manage_count_text, 5);
        sViewsWithIds.put(R.id.channel_video_manage_sort_video_image, 6);
        sViewsWithIds.put(R.id.channel_video_manage_search_video, 7);
        sViewsWithIds.put(R.id.channel_video_manage_search_relative, 8);
        sViewsWithIds.put(R.id.channel_video_manage_search_edit, 9);
        sViewsWithIds.put(R.id.channel_video_manage_x_image, 10);
        sViewsWithIds.put(R.id.channel_video_zero_layout, 11);
        sViewsWithIds.put(R.id.channel_video_manage_zero_count_text, 12);
        sViewsWithIds.put(R.id.channel_videos_manage_refresh, 13);
        sViewsWithIds.put(R.id.channel_video_manage_recycler, 14);
    }
    /**
     * The root ConstraintLayout at slot 0 and a RelativeLayout at slot 1 are kept only so their
     * tags can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1. Any non-zero
     * value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentChannelVideoManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 counts the two tagged slots plus thirteen id slots, so the highest index used is
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChannelVideoManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. For example, bindings[13] holds the view with id
        // channel_videos_manage_refresh and must be a SwipeRefreshLayout, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags once mapBindings has used them to place these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Placed last, so the first pass is scheduled only after all fields are assigned.
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock before requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs.
     */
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
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so it returns false and never requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, leaving hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

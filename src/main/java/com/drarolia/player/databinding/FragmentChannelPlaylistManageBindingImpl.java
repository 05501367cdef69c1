/*
 * Concrete binding for the playlist-manage layout. The public constructor walks the inflated view
 * tree once with mapBindings, collecting views into a 16-slot array ordered by the id table in the
 * static block. The private constructor then casts each slot into the matching base-class field.
 * No variables or observable fields exist, so the remaining methods only track whether one
 * scheduled binding pass is still pending: invalidateAll sets a flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. Every access to the flag happens
 * under the instance lock.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentChannelPlaylistManageBindingImpl extends FragmentChannelPlaylistManageBinding {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with ids filling slots 2 through
        // 15. Slots 0 and 1 have no entry, so mapBindings fills them from the views' binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_playlist_manage_loading, 2);
        sViewsWithIds.put(R.id.channel_playlist_manage_top_layout, 3);
        sViewsWithIds.put(R.id.channel_playlist_manage_title_text, 4);
        sViewsWithIds.put(R.id.channel_playlist_manage_count_text, 5);
        sViewsWithIds.put(R.id.channel_playlist_manage_sort_video_image, 6);
        sViewsWithIds.put(R.id.channel_playlist_manage_create_folder, 7);
        sViewsWithIds.put(R.id.channel_playlist_manage_search_video, 8);
        sViewsWithIds.put(R.id.channel_playlist_manage_search_relative, 9);
        sViewsWithIds.put(R.id.channel_playlist_manage_search_edit, 10);
        sViewsWithIds.put(R.id.channel_playlist_manage_x_image, 11);
        sViewsWithIds.put(R.id.channel_playlist_manage_zero_count_layout, 12);
        sViewsWithIds.put(R.id.channel_playlist_manage_zero_count_text, 13);
        sViewsWithIds.put(R.id.channel_playlist_manage_refresh, 14);
        sViewsWithIds.put(R.id.channel_playlist_manage_recycler, 15);
    }
    /**
     * The root ConstraintLayout (slot 0) and a RelativeLayout (slot 1) are kept privately, mainly
     * so their tags can be cleared. They are not exposed as base-class fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 1. Any
     * non-zero value means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentChannelPlaylistManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size: two tagged slots at 0 and 1 plus fourteen id slots at 2
        // through 15. A smaller size would leave no room for index 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChannelPlaylistManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which is why onFieldChange has nothing to react to. Each
        // cast throws ClassCastException if the view at that slot has another type. For example,
        // bindings[5] holds the view with id channel_playlist_manage_count_text and becomes
        // channelPlaylistManageCountText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags were needed only for the lookup in mapBindings, so they are cleared
        // once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so that DataBindingUtil.getBinding on that view can
        // find this instance.
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field has been assigned.
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock before requestRebind, so the scheduled executePendingBindings
     * sees a pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, and there are no child
     * bindings to consult.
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
     * With zero local fields nothing is observed, and returning false means no change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so a pass only clears the flag. Afterwards
     * hasPendingBindings returns false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

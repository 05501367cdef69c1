/*
 * Builds the concrete binding for activity_select_video. A static table gives each view id a slot
 * number, and mapBindings walks the inflated tree into a 14-slot array. The private constructor
 * then casts each slot into the matching base-class field. The layout has no variables or
 * observable fields, so the binding logic reduces to one dirty-flag word: invalidateAll sets it
 * and executeBindings clears it, both under the object's lock.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.R;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root. For example, select_video_close_image
        // gets 2, so the constructor reads bindings[2] and passes it as selectVideoCloseImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_video_loading, 1);
        sViewsWithIds.put(R.id.select_video_close_image, 2);
        sViewsWithIds.put(R.id.select_video_top_text, 3);
        sViewsWithIds.put(R.id.select_video_search_relative, 4);
        sViewsWithIds.put(R.id.select_video_search_edit, 5);
        sViewsWithIds.put(R.id.select_video_x_image, 6);
        sViewsWithIds.put(R.id.select_video_middle_relative, 7);
        sViewsWithIds.put(R.id.select_video_count_text, 8);
        sViewsWithIds.put(R.id.select_video_swipe_refresh, 9);
        sViewsWithIds.put(R.id.select_video_recycler, 10);
        sViewsWithIds.put(R.id.select_video_empty_linear, 11);
        sViewsWithIds.put(R.id.select_video_completed_linear, 12);
        sViewsWithIds.put(R.id.select_video_completed_button, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers the root slot plus the 13 ids registered above. A slot number at or
        // above 14 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Each cast throws
        // ClassCastException if the layout holds a different view type at that id. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[11]
            , (View) bindings[1]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[10]
            , (EditText) bindings[5]
            , (RelativeLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[9]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            );
        // Slot 0 is the layout root. Its tag is cleared once mapping is done, and setRootTag
        // stores this binding on root so the binding can later be looked up from the view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Under the lock, replaces whatever flags are present with the single bit 0x1, then asks the
     * base class to schedule executeBindings.
     */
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
}

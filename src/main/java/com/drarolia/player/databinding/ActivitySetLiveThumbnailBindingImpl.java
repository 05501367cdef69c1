/*
 * Produces the activity_set_live_thumbnail binding. A static table maps eight view ids to slots 1
 * through 8, mapBindings fills a 9-slot array from the inflated tree, and the private constructor
 * hands the cast slots to the base class. No variables or observable fields exist, so afterwards
 * only the lock-guarded dirty flags change.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivitySetLiveThumbnailBindingImpl extends ActivitySetLiveThumbnailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root. For example, camera gets 5, so bindings[5] is cast to
        // ImageView and passed as camera, the second argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.main_text, 2);
        sViewsWithIds.put(R.id.thumbnail_layout, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.upload_content_layout, 6);
        sViewsWithIds.put(R.id.center_text, 7);
        sViewsWithIds.put(R.id.reservation, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySetLiveThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetLiveThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the layout declares another view type at an id.
        // Passing 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[6]
            );
        // The root is a ConstraintLayout in slot 0. Its tag is cleared, and setRootTag then
        // records this binding on root for later lookup.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to 0x1 under the lock, then requests a binding pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any flag bit is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is discarded and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags completes the pass, since no expressions exist.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

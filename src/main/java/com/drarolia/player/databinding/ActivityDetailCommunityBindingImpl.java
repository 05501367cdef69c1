/*
 * Builds a typed view holder for activity_detail_community. The public constructor has mapBindings
 * fill a 19-slot array from the inflated tree using the id table, and the private constructor
 * casts each slot into the parent's matching field, then links the binding to the root and
 * schedules a first pass. The only state that changes after construction is mDirtyFlags, read and
 * written under the instance lock. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

/**
 * Builds the views of activity_detail_community from a flat bindings array. Index 0 is the root
 * RelativeLayout, and indices 1 to 18 come from the id table below. The layout has no variables,
 * so a binding pass only clears the dirty flag.
 */
public class ActivityDetailCommunityBindingImpl extends ActivityDetailCommunityBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot this view takes in the bindings array. The casts in the private
        // constructor read the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must be unique and no greater than 18. A new id needs a slot here, a larger
        // count in the public constructor and a cast in the private one.
        sViewsWithIds.put(R.id.detail_community_close_image, 1);
        sViewsWithIds.put(R.id.detail_community_more_image, 2);
        sViewsWithIds.put(R.id.detail_community_thumbnail_image, 3);
        sViewsWithIds.put(R.id.detail_community_channel_text, 4);
        sViewsWithIds.put(R.id.detail_community_date_text, 5);
        sViewsWithIds.put(R.id.detail_community_status_text, 6);
        sViewsWithIds.put(R.id.detail_community_content_text, 7);
        sViewsWithIds.put(R.id.detail_community_image_viewpager, 8);
        sViewsWithIds.put(R.id.detail_community_image_page_text, 9);
        sViewsWithIds.put(R.id.detail_community_like_image, 10);
        sViewsWithIds.put(R.id.detail_community_like_count_text, 11);
        sViewsWithIds.put(R.id.detail_community_dislike_image, 12);
        sViewsWithIds.put(R.id.detail_community_dislike_count_text, 13);
        sViewsWithIds.put(R.id.detail_community_recycler, 14);
        sViewsWithIds.put(R.id.detail_community_add_input_total_layout, 15);
        sViewsWithIds.put(R.id.detail_community_user_round_image, 16);
        sViewsWithIds.put(R.id.detail_community_edit, 17);
        sViewsWithIds.put(R.id.detail_community_send_image, 18);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityDetailCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 15, the add-input layout, is passed first as a ConstraintLayout. A cast that does
        // not match the view's real type throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.EditText) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (androidx.viewpager2.widget.ViewPager2) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[16]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links this binding to the root view so a
        // later bind call on it can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so that the pass it schedules sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, so any nonzero value means a pass is pending. This replaces the
            // all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        // The pass is only requested here. executeBindings runs later and is what clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted and its value discarded, so the result is true for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

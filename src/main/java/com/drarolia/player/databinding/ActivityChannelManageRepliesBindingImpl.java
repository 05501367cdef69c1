/*
 * Builds the concrete binding for activity_channel_manage_replies. It maps 8 id-bearing views into
 * slots, and mapBindings fills a 9-slot array with the root RelativeLayout in slot 0. The private
 * constructor casts the slots into the superclass's fields. With no bound variables, the binding
 * keeps only a lock-guarded dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityChannelManageRepliesBindingImpl extends ActivityChannelManageRepliesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the array indexes the private constructor reads; slot 0 belongs to
        // the root.
        sViewsWithIds.put(R.id.channel_manage_top_layout, 1);
        sViewsWithIds.put(R.id.channel_manage_replies_close_image, 2);
        sViewsWithIds.put(R.id.channel_manage_replies_recycler, 3);
        sViewsWithIds.put(R.id.channel_comment_manage_black, 4);
        sViewsWithIds.put(R.id.channel_manage_linear, 5);
        sViewsWithIds.put(R.id.channel_manage_round_image, 6);
        sViewsWithIds.put(R.id.channel_manage_comment_edit, 7);
        sViewsWithIds.put(R.id.channel_manage_comment_send_image, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChannelManageRepliesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the 8 mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChannelManageRepliesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, channelCommentManageBlack comes from slot 4 and channelManageTopLayout from
        // slot 1; a mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Flags the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is modified.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

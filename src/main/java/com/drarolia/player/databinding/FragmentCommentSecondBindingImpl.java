/*
 * Turns an inflated comment screen into a binding object. The public constructor lets mapBindings
 * walk the view tree into a 29-entry array, using the id table to place each view. The private
 * constructor hands each slot, cast to its widget type, to the base class and then marks the
 * binding dirty. The dirty flag is the only state shared between methods: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each under
 * the object's lock.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

/**
 * Builds the views of fragment_comment_second from a flat bindings array. Index 0 is the root
 * ConstraintLayout, and indices 1 to 28 come from the id table below. The layout has no variables,
 * so a binding pass only clears the dirty flag.
 */
public class FragmentCommentSecondBindingImpl extends FragmentCommentSecondBinding {

    /**
     * With no included layouts, mapBindings reserves no slots for include tags, so the id table
     * alone fills slots 1 to 28.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot this view takes in the bindings array. The casts in the private
        // constructor read the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Every value must be distinct and between 1 and 28, because the array holds 29 entries.
        // For example, comment_write maps to 25, so bindings[25] is cast to RelativeLayout and
        // passed as the eighth base-class argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.comment_container, 5);
        sViewsWithIds.put(R.id.writer_profile, 6);
        sViewsWithIds.put(R.id.comment_nickname_layout, 7);
        sViewsWithIds.put(R.id.writer_nickname, 8);
        sViewsWithIds.put(R.id.comment_content_layout, 9);
        sViewsWithIds.put(R.id.gift, 10);
        sViewsWithIds.put(R.id.comment, 11);
        sViewsWithIds.put(R.id.read_more, 12);
        sViewsWithIds.put(R.id.comment_icon_linear, 13);
        sViewsWithIds.put(R.id.like, 14);
        sViewsWithIds.put(R.id.like_icon, 15);
        sViewsWithIds.put(R.id.like_count, 16);
        sViewsWithIds.put(R.id.unlike, 17);
        sViewsWithIds.put(R.id.unlike_icon, 18);
        sViewsWithIds.put(R.id.unlike_count, 19);
        sViewsWithIds.put(R.id.reply, 20);
        sViewsWithIds.put(R.id.reply_count, 21);
        sViewsWithIds.put(R.id.option, 22);
        sViewsWithIds.put(R.id.refresh, 23);
        sViewsWithIds.put(R.id.recycler, 24);
        sViewsWithIds.put(R.id.comment_write, 25);
        sViewsWithIds.put(R.id.profile, 26);
        sViewsWithIds.put(R.id.empty_view, 27);
        sViewsWithIds.put(R.id.loading, 28);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Runs when the layout is inflated or bound through the base class's inflate or bind helpers.
     */
    public FragmentCommentSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0 plus the 28 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentCommentSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[2]
        // (btn_back) comes first and bindings[1] (toolbar) comes near the end. A view whose type
        // differs from its cast throws ClassCastException here. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[25]
                , (com.drarolia.player.views.components.ListEmptyView) bindings[27]
                , (com.drarolia.player.views.gift.GiftMessageTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[12]
                , (com.drarolia.player.views.commom.basic.BasicRecyclerView) bindings[24]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then stores this
        // binding on the root so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind sees every final field already assigned.
        invalidateAll();
    }

    /**
     * 0x1 is the only bit in use, because there are no variables; requestRebind schedules
     * executeBindings rather than running it at once.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a read of the flag
        // never sees a half-finished write.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until the next executeBindings clears the
     * flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id and any value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Tracks no fields, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

/*
 * Concrete binding for activity_gift_receipt. A static table maps each view id to a slot,
 * mapBindings walks the inflated tree into a 15-slot array, and the private constructor hands
 * those slots to the parent as typed fields. No variables or observed fields exist, so dirtyFlags
 * only records whether a rebind was requested, and executeBindings just clears it.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityGiftReceiptBindingImpl extends ActivityGiftReceiptBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view id to array slot. Slot 0 is the root, so ids start at 1. The highest slot, 14, is
     * why mapBindings is asked for 15 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so the instance reports pending bindings even before the
     * constructor's invalidateAll sets it to a single bit.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.question_text, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.kind, 7);
        sViewsWithIds.put(R.id.receiver, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.button_layout, 10);
        sViewsWithIds.put(R.id.note, 11);
        sViewsWithIds.put(R.id.cancel, 12);
        sViewsWithIds.put(R.id.confirm, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }

    public ActivityGiftReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityGiftReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view id. For example, amount is R.id.amount
        // at slot 4 and close is slot 1. If the table and these indices disagree, the cast throws
        // or a field points at the wrong view.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[12], (androidx.constraintlayout.utils.widget.ImageFilterButton) bindings[1], (android.widget.TextView) bindings[13], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.RelativeLayout) bindings[14], (android.widget.TextView) bindings[9], (android.widget.LinearLayout) bindings[11], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.widget.ScrollView) bindings[2], (android.widget.LinearLayout) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so the library can find it again for
        // that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first binding pass is scheduled
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // check from another thread sees the latest write.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored. Any variableId is ignored and reported as set.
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

    /**
     * No expression is bound. Clearing the flag under the lock makes hasPendingBindings return
     * false after the pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

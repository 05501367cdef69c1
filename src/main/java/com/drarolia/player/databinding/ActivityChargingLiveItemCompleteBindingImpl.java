/*
 * Locates the twelve named views of the completion layout plus its ConstraintLayout root, and
 * tracks whether a rebind is pending. mapBindings fills a 13-slot array using sViewsWithIds. The
 * private constructor casts the slots into the superclass parameter order and keeps slot 0 as
 * mboundView0. The dirty flag, guarded by the instance lock, is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityChargingLiveItemCompleteBindingImpl extends ActivityChargingLiveItemCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is the slot the private constructor reads; for example, title_text is
        // put at 2, and bindings[2] is passed last as titleText.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.complete_image, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.help_text, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.pay_cfxt_text, 7);
        sViewsWithIds.put(R.id.pay_cfxt_title, 8);
        sViewsWithIds.put(R.id.fee_klay_text, 9);
        sViewsWithIds.put(R.id.fee_klay_title, 10);
        sViewsWithIds.put(R.id.refill_live_item_text, 11);
        sViewsWithIds.put(R.id.refill_live_item_title, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChargingLiveItemCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the 12 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChargingLiveItemCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: close reads slot 1,
        // completeImage reads slot 3, and confirm reads slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept here as a ConstraintLayout because the superclass has no field for it.
        // A root of another type would make the cast throw.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a rebind is pending until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit is enough because hasPendingBindings only checks for nonzero.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no view updates to run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the buy-live-item bottom sheet. A static table maps 14 view ids to slots 2
 * to 15 of a 16-slot array. Slots 0 and 1 hold two RelativeLayouts that the table does not list,
 * and this class keeps them privately. The private constructor casts the listed slots for the
 * superclass. The dirty flag has one bit that invalidateAll sets and executeBindings clears, since
 * no variables or fields are bound.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class BottomSheetBuyLiveItemBindingImpl extends BottomSheetBuyLiveItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 2 because slots 0 and 1 are taken by the root and the content
        // layout. Each slot must stay below the 16 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.close_image, 3);
        sViewsWithIds.put(R.id.my_live_item_amount_text, 4);
        sViewsWithIds.put(R.id.flex_buy_layout, 5);
        sViewsWithIds.put(R.id.error_message, 6);
        sViewsWithIds.put(R.id.live_limit_today_limit_amount, 7);
        sViewsWithIds.put(R.id.except_fee_title, 8);
        sViewsWithIds.put(R.id.question_image, 9);
        sViewsWithIds.put(R.id.klay_fee_text, 10);
        sViewsWithIds.put(R.id.klay_my_amount, 11);
        sViewsWithIds.put(R.id.payment_amount_title, 12);
        sViewsWithIds.put(R.id.payment_amount, 13);
        sViewsWithIds.put(R.id.my_cfxt_amount_text, 14);
        sViewsWithIds.put(R.id.live_item_refill, 15);
    }
    /**
     * Root layout from slot 0, which the superclass does not expose.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * RelativeLayout from slot 1. It has no id entry, but mapBindings still places it in this
     * slot.
     */
    @NonNull
    private final android.widget.RelativeLayout contentLayout;

    public BottomSheetBuyLiveItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are two unlisted layouts plus 14 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetBuyLiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters, and each cast must match the layout's
        // widget type. Slot 2 is passed as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Both private layouts have their tags cleared after mapping, and then root is linked to
        // this binding.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starts with one pending pass so the binding settles once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty bit under the lock, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for the all-ones initial value and after invalidateAll, and false after
            // executeBindings.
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

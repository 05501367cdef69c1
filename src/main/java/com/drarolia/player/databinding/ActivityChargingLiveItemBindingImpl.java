/*
 * Locates the fifteen named views of the charging layout plus its RelativeLayout root, and tracks
 * whether a rebind is pending. mapBindings fills a 16-slot array using sViewsWithIds. The private
 * constructor casts the slots into the superclass parameter order, keeps slot 0 as mboundView0,
 * then tags the root and marks the binding dirty. mDirtyFlags, guarded by the instance lock, is
 * the only mutable state: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityChargingLiveItemBindingImpl extends ActivityChargingLiveItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indices the private constructor reads; for example, loading is
        // put at 1, and bindings[1] becomes the loading View.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.close_image, 2);
        sViewsWithIds.put(R.id.my_live_item_amount_text, 3);
        sViewsWithIds.put(R.id.flex_buy_layout, 4);
        sViewsWithIds.put(R.id.error_message, 5);
        sViewsWithIds.put(R.id.today_possible_amount, 6);
        sViewsWithIds.put(R.id.except_fee_title, 7);
        sViewsWithIds.put(R.id.question_image, 8);
        sViewsWithIds.put(R.id.klay_fee_text, 9);
        sViewsWithIds.put(R.id.klay_my_amount, 10);
        sViewsWithIds.put(R.id.payment_amount_title, 11);
        sViewsWithIds.put(R.id.payment_amount, 12);
        sViewsWithIds.put(R.id.my_cfxt_amount_text, 13);
        sViewsWithIds.put(R.id.notice_layout, 14);
        sViewsWithIds.put(R.id.live_item_refill, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChargingLiveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the 15 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityChargingLiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, not the slot order: closeImage comes
        // first but reads slot 2, and todayPossibleAmount comes last and reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The root is cast to RelativeLayout and kept only here, because the superclass has no
        // field for it. A different root widget type would make this cast throw.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value counts as pending. requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings use to write the
            // flags.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

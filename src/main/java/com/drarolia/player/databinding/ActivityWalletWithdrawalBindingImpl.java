/*
 * Concrete binding for activity_wallet_withdrawal. It locates the layout's views once with
 * mapBindings, passes them to the abstract parent's constructor, and keeps a dirty-flag word for
 * rebinding. A static table maps each view id to a slot in the bindings array, and the root takes
 * slot 0. No variables or observable fields are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the instance lock.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityWalletWithdrawalBindingImpl extends ActivityWalletWithdrawalBinding  {

    /**
     * Null because nothing is included, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads; each slot number here must match the index the private
        // constructor reads, for example id wallet_withdrawal_amount_edit goes to slot 10 and is
        // cast to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallet_withdrawal_close_image, 1);
        sViewsWithIds.put(R.id.wallet_withdrawal_title, 2);
        sViewsWithIds.put(R.id.wallet_withdrawal_title_detail, 3);
        sViewsWithIds.put(R.id.wallet_withdrawal_send_address_title, 4);
        sViewsWithIds.put(R.id.wallet_withdrawal_send_address_layout, 5);
        sViewsWithIds.put(R.id.wallet_withdrawal_receiving_edit, 6);
        sViewsWithIds.put(R.id.wallet_withdrawal_send_address_title_detail, 7);
        sViewsWithIds.put(R.id.wallet_withdrawal_line, 8);
        sViewsWithIds.put(R.id.wallet_withdrawal_receive_amount_title, 9);
        sViewsWithIds.put(R.id.wallet_withdrawal_amount_edit, 10);
        sViewsWithIds.put(R.id.wallet_withdrawal_holding_coin_text, 11);
        sViewsWithIds.put(R.id.wallet_withdrawal_fee_layout, 12);
        sViewsWithIds.put(R.id.wallet_withdrawal_transfer_layout, 13);
        sViewsWithIds.put(R.id.wallet_withdrawal_transfer_text, 14);
        sViewsWithIds.put(R.id.wallet_withdrawal_fee_text, 15);
        sViewsWithIds.put(R.id.wallet_withdrawal_transfer_cfx_text, 16);
        sViewsWithIds.put(R.id.wallet_withdrawal_total_layout, 17);
        sViewsWithIds.put(R.id.wallet_withdrawal_total_text_layout, 18);
        sViewsWithIds.put(R.id.wallet_withdrawal_total_text, 19);
        sViewsWithIds.put(R.id.wallet_withdrawal_amount_text, 20);
        sViewsWithIds.put(R.id.wallet_withdrawal_amount_cfx_text, 21);
        sViewsWithIds.put(R.id.wallet_withdrawal_bottom_layout, 22);
        sViewsWithIds.put(R.id.wallet_withdrawal_fee_question_layout, 23);
        sViewsWithIds.put(R.id.wallet_withdrawal_fee_question_close, 24);
        sViewsWithIds.put(R.id.wallet_withdrawal_fee_question_text, 25);
        sViewsWithIds.put(R.id.wallet_withdrawal_total_question_layout, 26);
        sViewsWithIds.put(R.id.wallet_withdrawal_total_question_close, 27);
        sViewsWithIds.put(R.id.wallet_withdrawal_bottom_withdrawal_text, 28);
    }

    public ActivityWalletWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 29 entries indexed by slot; 29
        // covers slot 0 for the root plus slots 1 to 28, so raising the highest slot requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityWalletWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; each bindings[i] is cast in the parent's parameter
        // order, for example bindings[21] becomes walletWithdrawalAmountCfxText and bindings[0]
        // becomes withdrawalLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag mapBindings used to identify the root; setRootTag then stores this
        // binding on root so a later bind on that view can find it.
        this.withdrawalLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so the value read here is never
        // half-updated.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this does; the binding computes no view values, so views
            // keep whatever the caller set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds a binding object for the hot wallet screen. mapBindings fills a 20-entry array from the
 * id table, and the private constructor passes each slot, cast to its widget type, into the base
 * class. A single dirty flag then links the methods: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

/**
 * Builds the views of fragment_hot_wallet from a flat bindings array. Index 0 is the root
 * RelativeLayout, and indices 1 to 19 come from the id table below. The layout has no variables,
 * so a binding pass only clears the dirty flag.
 */
public class FragmentHotWalletBindingImpl extends FragmentHotWalletBinding {

    /**
     * Without included layouts, only the id table decides which slots are filled.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot this view takes in the bindings array. The casts in the private
        // constructor read the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Values must stay unique and within 1 to 19, because the array has 20 entries. For
        // example, hot_wallet_loading maps to 19, and bindings[19] is cast to ProgressBar.
        sViewsWithIds.put(R.id.hot_wallet_menu_text, 1);
        sViewsWithIds.put(R.id.hot_wallet_question, 2);
        sViewsWithIds.put(R.id.hot_wallet_asset_layout, 3);
        sViewsWithIds.put(R.id.hot_wallet_cfx_asset_amount_front, 4);
        sViewsWithIds.put(R.id.hot_wallet_cfx_asset_amount_back, 5);
        sViewsWithIds.put(R.id.hot_wallet_cfxt_asset_amount_front, 6);
        sViewsWithIds.put(R.id.hot_wallet_cfxt_asset_amount_back, 7);
        sViewsWithIds.put(R.id.hot_wallet_wait_amount_layout, 8);
        sViewsWithIds.put(R.id.hot_wallet_wait_amount, 9);
        sViewsWithIds.put(R.id.hot_wallet_refresh, 10);
        sViewsWithIds.put(R.id.hot_wallet_platform_list, 11);
        sViewsWithIds.put(R.id.hot_wallet_receive_cfx, 12);
        sViewsWithIds.put(R.id.hot_wallet_send_cfx, 13);
        sViewsWithIds.put(R.id.hot_wallet_transfer_cfx, 14);
        sViewsWithIds.put(R.id.hot_wallet_withdraw_cfxt, 15);
        sViewsWithIds.put(R.id.hot_wallet_tooltip_layout, 16);
        sViewsWithIds.put(R.id.hot_wallet_tooltip_close, 17);
        sViewsWithIds.put(R.id.hot_wallet_tooltip_text, 18);
        sViewsWithIds.put(R.id.hot_wallet_loading, 19);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHotWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the 19 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentHotWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor, not the slots. bindings[3] (asset layout) comes
        // first, and bindings[5] (cfx amount back) is passed before bindings[4] (front). A
        // mismatched widget type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[15]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled pass sees the complete binding.
        invalidateAll();
    }

    /**
     * Sets the single used bit and asks for a pass; the layout has no variables to mark
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs after construction or after invalidateAll.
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
     * Ignores the id and value and returns true every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs under the same lock that invalidateAll and hasPendingBindings use for the flag.
     */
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

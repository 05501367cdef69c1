/*
 * Builds the cold-wallet binding from an inflated view tree. The static table gives each view with
 * an id a slot from 2 to 26, and mapBindings walks the root to fill a 27-slot array. The private
 * constructor casts each slot to its view type and passes them to the superclass in that class's
 * parameter order. The root LinearLayout sits in slot 0 and the main layout in slot 1; neither is
 * listed in the table. With no variables or observable fields, the dirty-flag methods only track
 * whether a rebind was requested.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class FragmentColdWalletBindingImpl extends FragmentColdWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cold_wallet_loading, 2);
        sViewsWithIds.put(R.id.cold_wallet_question, 3);
        sViewsWithIds.put(R.id.cold_wallet_main_empty_layout, 4);
        sViewsWithIds.put(R.id.cold_wallet_make_wallet, 5);
        sViewsWithIds.put(R.id.cold_wallet_make_wallet_fail, 6);
        sViewsWithIds.put(R.id.cold_wallet_fail_refresh, 7);
        sViewsWithIds.put(R.id.cold_wallet_asset_layout, 8);
        sViewsWithIds.put(R.id.hot_wallet_cfxt_card_top_text, 9);
        sViewsWithIds.put(R.id.cold_wallet_cfx_asset_text, 10);
        sViewsWithIds.put(R.id.cold_wallet_cfx_asset_amount_layout, 11);
        sViewsWithIds.put(R.id.cold_wallet_cfx_asset_amount_front, 12);
        sViewsWithIds.put(R.id.cold_wallet_cfx_asset_amount_back, 13);
        sViewsWithIds.put(R.id.hot_wallet_eth_asset_text, 14);
        sViewsWithIds.put(R.id.cold_wallet_eth_asset_amount_layout, 15);
        sViewsWithIds.put(R.id.cold_wallet_eth_asset_amount_front, 16);
        sViewsWithIds.put(R.id.cold_wallet_eth_asset_amount_back, 17);
        sViewsWithIds.put(R.id.cold_wallet_more, 18);
        sViewsWithIds.put(R.id.cold_wallet_refresh, 19);
        sViewsWithIds.put(R.id.cold_wallet_personal_list, 20);
        sViewsWithIds.put(R.id.cold_wallet_list_layout, 21);
        sViewsWithIds.put(R.id.cold_wallet_menu_text, 22);
        sViewsWithIds.put(R.id.cold_wallet_receive_cfxt_eth, 23);
        sViewsWithIds.put(R.id.cold_wallet_send_coin, 24);
        sViewsWithIds.put(R.id.cold_wallet_send_storage, 25);
        sViewsWithIds.put(R.id.cold_wallet_withdraw_market, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentColdWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the largest slot, 26, so every listed view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentColdWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by superclass parameter, not by slot. For example,
        // coldWalletAssetLayout comes first but is read from slot 8, and the cfx amount TextViews
        // take slot 13 then slot 12 because Back sorts before Front.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // The slot-1 layout and the root were reached without the id table. Their tags are cleared
        // here once the views are held in fields.
        this.coldWalletMainLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind request happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock used by invalidateAll. There are no binding
        // expressions, so no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

}

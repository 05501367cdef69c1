/*
 * Concrete binding for the withdrawal layout: a static table maps 31 view ids to slots 1 to 31 of
 * a 32-slot array, mapBindings fills that array from the inflated tree, and the private
 * constructor passes each slot, cast to its widget type, to the superclass in the superclass's
 * parameter order, with the root view in slot 0. No variables or observable fields are bound, so
 * the dirty flag only records whether a rebind is pending. invalidateAll sets it to 1,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityWalletWithdrawalPersonalBindingImpl extends ActivityWalletWithdrawalPersonalBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. Slots must stay unique
        // and below the 32 passed to mapBindings, and each must match the cast and superclass
        // parameter that reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.withdrawal_personal_close_image, 1);
        sViewsWithIds.put(R.id.withdrawal_personal_title, 2);
        sViewsWithIds.put(R.id.withdrawal_personal_title_detail, 3);
        sViewsWithIds.put(R.id.withdrawal_personal_category_title, 4);
        sViewsWithIds.put(R.id.withdrawal_personal_category_layout, 5);
        sViewsWithIds.put(R.id.withdrawal_personal_category_image, 6);
        sViewsWithIds.put(R.id.withdrawal_personal_category_text, 7);
        sViewsWithIds.put(R.id.withdrawal_personal_category_arrow_image, 8);
        sViewsWithIds.put(R.id.withdrawal_personal_receive_text, 9);
        sViewsWithIds.put(R.id.withdrawal_personal_receive_layout, 10);
        sViewsWithIds.put(R.id.withdrawal_personal_receiving_edit, 11);
        sViewsWithIds.put(R.id.withdrawal_personal_scanning_image, 12);
        sViewsWithIds.put(R.id.withdrawal_personal_receive_text_detail, 13);
        sViewsWithIds.put(R.id.withdrawal_personal_send_text, 14);
        sViewsWithIds.put(R.id.withdrawal_amount_edit, 15);
        sViewsWithIds.put(R.id.withdrawal_personal_holding_coin_text, 16);
        sViewsWithIds.put(R.id.withdrawal_personal_line, 17);
        sViewsWithIds.put(R.id.withdrawal_personal_fee_text_layout, 18);
        sViewsWithIds.put(R.id.token_confirm_question_one, 19);
        sViewsWithIds.put(R.id.withdrawal_personal_fee_layout, 20);
        sViewsWithIds.put(R.id.withdrawal_personal_fee_text, 21);
        sViewsWithIds.put(R.id.withdrawal_personal_fee_image, 22);
        sViewsWithIds.put(R.id.withdrawal_personal_holding_fee_text, 23);
        sViewsWithIds.put(R.id.withdrawal_personal_bottom_layout, 24);
        sViewsWithIds.put(R.id.withdrawal_personal_bottom_notice_title, 25);
        sViewsWithIds.put(R.id.withdrawal_personal_bottom_notice_zero_layout, 26);
        sViewsWithIds.put(R.id.withdrawal_personal_bottom_notice_zero_text, 27);
        sViewsWithIds.put(R.id.withdrawal_personal_bottom_notice_one, 28);
        sViewsWithIds.put(R.id.withdrawal_personal_question_layout, 29);
        sViewsWithIds.put(R.id.withdrawal_personal_question_close, 30);
        sViewsWithIds.put(R.id.withdrawal_bottom_withdrawal_text, 31);
    }

    /**
     * mapBindings walks root and returns a 32-element array: index 0 holds the root and indices 1
     * to 31 hold the views listed in sViewsWithIds.
     */
    public ActivityWalletWithdrawalPersonalBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order below is fixed by the superclass constructor; swapping two slots of the
     * same widget type would compile but attach the wrong views. The 0 is the local field count,
     * which matches onFieldChange never observing anything.
     */
    private ActivityWalletWithdrawalPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root layout that mapBindings read, then setRootTag links this
        // binding to root so the root view can later resolve to it.
        this.withdrawalLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass so the binding starts in a settled
        // state.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

/*
 * Builds the typed view holder for activity_token_transfer_confirm from a single mapBindings walk
 * of the inflated tree. The public constructor sizes and fills the bindings array, and the private
 * one casts each slot into the superclass constructor, then clears the root tag, stores the
 * binding on the root and calls invalidateAll. invalidateAll raises the dirty flag and requests a
 * rebind, executeBindings lowers it, and hasPendingBindings reports it, each under the instance
 * lock. onFieldChange always returns false, so only invalidateAll raises the flag again.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

/**
 * Builds the views of activity_token_transfer_confirm from a flat bindings array. Index 0 is the
 * root RelativeLayout, and indices 1 to 35 come from the id table below. The layout has no
 * variables, so a binding pass only clears the dirty flag.
 */
public class ActivityTokenTransferConfirmBindingImpl extends ActivityTokenTransferConfirmBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings resolves no include
     * entries.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; a view whose id is missing from this table gets no field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot this view takes in the bindings array. The casts in the private
        // constructor read the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.token_confirm_close_image, 1);
        sViewsWithIds.put(R.id.token_confirm_coin_top_title, 2);
        sViewsWithIds.put(R.id.token_confirm_coin_top_detail, 3);
        sViewsWithIds.put(R.id.token_confirm_coin, 4);
        sViewsWithIds.put(R.id.token_confirm_amount_layout, 5);
        sViewsWithIds.put(R.id.token_confirm_title_one, 6);
        sViewsWithIds.put(R.id.token_confirm_question_one, 7);
        sViewsWithIds.put(R.id.token_confirm_minus_coin, 8);
        sViewsWithIds.put(R.id.token_confirm_minus_coin_back, 9);
        sViewsWithIds.put(R.id.token_confirm_amount_title_layout, 10);
        sViewsWithIds.put(R.id.token_confirm_title_two, 11);
        sViewsWithIds.put(R.id.token_confirm_question_two, 12);
        sViewsWithIds.put(R.id.token_confirm_fee_layout, 13);
        sViewsWithIds.put(R.id.token_confirm_fee, 14);
        sViewsWithIds.put(R.id.token_confirm_fee_back, 15);
        sViewsWithIds.put(R.id.token_confirm_fee_title_layout, 16);
        sViewsWithIds.put(R.id.token_confirm_title_three_layout, 17);
        sViewsWithIds.put(R.id.token_confirm_title_three, 18);
        sViewsWithIds.put(R.id.token_confirm_question_three, 19);
        sViewsWithIds.put(R.id.token_confirm_maybe_layout, 20);
        sViewsWithIds.put(R.id.token_confirm_maybe, 21);
        sViewsWithIds.put(R.id.token_confirm_maybe_back, 22);
        sViewsWithIds.put(R.id.token_confirm_warning_layout, 23);
        sViewsWithIds.put(R.id.token_confirm_button_layout, 24);
        sViewsWithIds.put(R.id.token_confirm_cancel, 25);
        sViewsWithIds.put(R.id.token_confirm_button, 26);
        // Slots 27 to 35 hold three question panels (amount, fee and cfxt), each a LinearLayout
        // container with an ImageView close button, plus dialog texts in slots 29, 34 and 35.
        sViewsWithIds.put(R.id.token_confirm_amount_question, 27);
        sViewsWithIds.put(R.id.token_confirm_amount_question_close, 28);
        sViewsWithIds.put(R.id.token_confirm_amount_dialog_text, 29);
        sViewsWithIds.put(R.id.token_confirm_fee_question, 30);
        sViewsWithIds.put(R.id.token_confirm_fee_question_close, 31);
        sViewsWithIds.put(R.id.token_confirm_cfxt_fee_question, 32);
        sViewsWithIds.put(R.id.token_confirm_cfxt_fee_question_close, 33);
        sViewsWithIds.put(R.id.token_confirm_cfxt_dialog_title_text, 34);
        sViewsWithIds.put(R.id.token_confirm_cfxt_dialog_text, 35);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The array size must be one more than the highest slot in sViewsWithIds; adding an id means
     * raising 36 and adding a matching cast.
     */
    public ActivityTokenTransferConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the root at 0 plus the 35 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ActivityTokenTransferConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: bindings[29], the amount dialog text, comes first and
        // bindings[1], the close image, is thirteenth, so each cast must match the superclass
        // parameter at the same position, not the slot number.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[29]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[23]
        );
        // Slot 0 is always the root, so this cast holds only while the layout's root element is a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding on that view returns this
        // instance.
        setRootTag(root);
        // Marks the first pass as pending; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method that touches the flag takes this same lock, so the writes here, in
        // executeBindings and the read in hasPendingBindings see one another.
        synchronized (this) {
            // With no variables, the single bit 0x1 is enough to mark the one pending pass.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks for a binding pass rather than running
        // executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so the all-ones initial value and the 0x1 set by
            // invalidateAll both report pending work.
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
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after construction the flag is 0x1; once this pass sets it to 0,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

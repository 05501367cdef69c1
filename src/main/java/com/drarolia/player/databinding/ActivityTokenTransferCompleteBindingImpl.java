/*
 * Concrete binding that fills the abstract parent's view fields from an inflated
 * activity_token_transfer_complete tree. A static table assigns each view id a slot number;
 * mapBindings walks the tree once and puts each found view in an array at its slot, with slot 0
 * holding the root RelativeLayout. The private constructor then casts each slot and passes it to
 * the parent constructor in that constructor's parameter order. The layout binds no variables or
 * expressions, so the rebind cycle only moves a dirty flag between set and cleared under the
 * instance lock.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityTokenTransferCompleteBindingImpl extends ActivityTokenTransferCompleteBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; an id missing from this table is not
     * collected, so its parent field would receive null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is kept for the root view, which is found by its
        // own tag rather than through this table.
        sViewsWithIds.put(R.id.transfer_token_layout, 1);
        sViewsWithIds.put(R.id.transfer_token_close_image, 2);
        sViewsWithIds.put(R.id.transfer_token_title, 3);
        sViewsWithIds.put(R.id.transfer_token_title_detail, 4);
        sViewsWithIds.put(R.id.trnasfer_token_main_layout, 5);
        sViewsWithIds.put(R.id.transfer_token_list, 6);
        sViewsWithIds.put(R.id.transfer_token_line, 7);
        sViewsWithIds.put(R.id.transfer_token_title_zero, 8);
        sViewsWithIds.put(R.id.transfer_token_title_zero_text, 9);
        sViewsWithIds.put(R.id.transfer_token_title_one, 10);
        sViewsWithIds.put(R.id.transfer_token_title_one_layout, 11);
        sViewsWithIds.put(R.id.transfer_input_token, 12);
        sViewsWithIds.put(R.id.transfer_input_token_back, 13);
        sViewsWithIds.put(R.id.transfer_complete_fee_layout, 14);
        sViewsWithIds.put(R.id.transfer_complete_fee_text, 15);
        sViewsWithIds.put(R.id.transfer_token_fee_layout, 16);
        sViewsWithIds.put(R.id.transfer_token_fee, 17);
        sViewsWithIds.put(R.id.transfer_token_fee_back, 18);
        sViewsWithIds.put(R.id.transfer_token_decrease_title, 19);
        sViewsWithIds.put(R.id.transfer_token_decrease_title_layout, 20);
        sViewsWithIds.put(R.id.transfer_token_decrease, 21);
        sViewsWithIds.put(R.id.transfer_token_decrease_back, 22);
        sViewsWithIds.put(R.id.transfer_token_total_title, 23);
        sViewsWithIds.put(R.id.transfer_token_total_layout, 24);
        sViewsWithIds.put(R.id.transfer_token_total, 25);
        sViewsWithIds.put(R.id.transfer_token_total_back, 26);
        sViewsWithIds.put(R.id.transfer_token_bottom_text, 27);
        sViewsWithIds.put(R.id.transfer_token_fee_question_layout, 28);
        sViewsWithIds.put(R.id.transfer_token_fee_question_title, 29);
        sViewsWithIds.put(R.id.transfer_token_fee_question_close, 30);
        sViewsWithIds.put(R.id.transfer_token_fee_question_text, 31);
        sViewsWithIds.put(R.id.transfer_token_send_fee_question_layout, 32);
        sViewsWithIds.put(R.id.transfer_token_send_fee_question_title, 33);
        sViewsWithIds.put(R.id.transfer_token_send_fee_question_close, 34);
        sViewsWithIds.put(R.id.transfer_token_send_fee_question_text, 35);
        sViewsWithIds.put(R.id.transfer_token_bottom_layout, 36);
        sViewsWithIds.put(R.id.transfer_token_bottom_title, 37);
        sViewsWithIds.put(R.id.transfer_token_bottom_coin_layout, 38);
        sViewsWithIds.put(R.id.transfer_total_token, 39);
        sViewsWithIds.put(R.id.transfer_token_button, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTokenTransferCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 41 covers the root in slot 0 plus the 40 id slots put in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot the table gave that id. Example: R.id.transfer_complete_fee_layout
     * was put at 14, so bindings[14] is cast to RelativeLayout and becomes the first view
     * argument, transferCompleteFeeLayout. The second argument, bindings[15], is the fee text view
     * at 15.
     */
    private ActivityTokenTransferCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable field count is 0, so the base class allocates no listeners for field
        // changes.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it, so the tag is
        // free once the view is bound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on the same view can
        // return it.
        setRootTag(root);
        // Runs after the view fields are set so the scheduled rebind finds a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole binding stale; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one taken in invalidateAll and executeBindings, so the flag read
        // here is not torn by a concurrent write of the long.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since the layout declares no variables to
        // hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can make a rebind necessary.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write into the views; clearing the flag is the whole effect, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

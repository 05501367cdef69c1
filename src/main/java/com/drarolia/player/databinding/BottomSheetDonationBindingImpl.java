/*
 * Connects the seventeen id-bearing views of the bottom_sheet_donation layout to the abstract
 * binding's fields and keeps a dirty flag for rebinds. A static table gives each view id a slot.
 * The public constructor has mapBindings collect the views into an 18-entry array, and the private
 * constructor casts each entry and passes it up. Because no variables or observable fields are
 * bound, setting the flag and clearing it are the only work the rebind cycle does.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class BottomSheetDonationBindingImpl extends BottomSheetDonationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the seventeen ids use slots 1 to 17. This is why
        // mapBindings is given a count of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_view, 1);
        sViewsWithIds.put(R.id.live_item_refill_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.refill, 5);
        sViewsWithIds.put(R.id.middle_line, 6);
        sViewsWithIds.put(R.id.live_item_edit_layout, 7);
        sViewsWithIds.put(R.id.my_amount_text, 8);
        sViewsWithIds.put(R.id.input_layout, 9);
        sViewsWithIds.put(R.id.send_amount_edit, 10);
        sViewsWithIds.put(R.id.live_item_amount_all, 11);
        sViewsWithIds.put(R.id.minimum_amount_live_item, 12);
        sViewsWithIds.put(R.id.message_layout, 13);
        sViewsWithIds.put(R.id.message_count, 14);
        sViewsWithIds.put(R.id.send_message_edit, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.send, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BottomSheetDonationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetDonationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up in the base constructor's alphabetical order, so the slots jump around:
        // cancel comes first from bindings[16], and totalView comes last from bindings[1]. Adding
        // a view means a new slot in the table, a count one larger, and a new argument in its
        // alphabetical place.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The layout's root must be a RelativeLayout, or this cast throws a ClassCastException
        // during construction.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, but no field receives the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so no change ever
        // asks for a rebind.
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

/*
 * Connects the nine id-bearing views of the bottom_sheet_pin layout to its abstract binding and
 * tracks pending rebinds with one flag. A static table gives each id a slot from 1 to 9.
 * mapBindings then walks the root into a ten-entry array, and the private constructor casts each
 * entry to its view type and passes it up. No variables are bound, so executeBindings only clears
 * the flag.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class BottomSheetPinBindingImpl extends BottomSheetPinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.pin_title, 3);
        // The pin_edit_layout and pin_edit ids get separate slots, 4 and 5. The inner edit field
        // is reached directly, without going through its layout.
        sViewsWithIds.put(R.id.pin_edit_layout, 4);
        sViewsWithIds.put(R.id.pin_edit, 5);
        sViewsWithIds.put(R.id.pin_forgot_layout, 6);
        sViewsWithIds.put(R.id.pin_forgot_text, 7);
        sViewsWithIds.put(R.id.pin_question, 8);
        sViewsWithIds.put(R.id.pin_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BottomSheetPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine ids plus the root at slot 0 make the 10 entries requested here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical order, so the slot sequence is 1, 9, 5,
        // 4, 6, 7, 8, 3, 2. The two Material text input views must be cast to their own classes,
        // or the constructor throws a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and requests the first rebind, after the field initializer has
        // set every bit.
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
                // This is true whenever a rebind has been requested and executeBindings has not
                // yet cleared the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variable fields to fill, every id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so false is returned and no rebind is requested.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values reach any view, so the whole rebind is resetting the flag to 0 under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

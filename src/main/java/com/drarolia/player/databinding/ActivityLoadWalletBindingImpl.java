/*
 * Builds the load-wallet binding from an inflated view tree. Three ids map to slots 1 to 3,
 * mapBindings returns a 4-slot array with the root in slot 0, and the private constructor passes
 * the slots to the superclass in its parameter order. The root, a RelativeLayout, is kept in a
 * private field because the superclass has no field for it. Construction sets one dirty bit and
 * requests a rebind; executeBindings only clears that bit, since there are no variables or
 * observed fields.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityLoadWalletBindingImpl extends ActivityLoadWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include entries, so mapBindings builds no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.load_wallet_close_image, 1);
        sViewsWithIds.put(R.id.load_wallet_private_key_edit, 2);
        // The confirm button takes slot 3 while the edit field takes slot 2, which is why the
        // constructor reads bindings[3] before bindings[2].
        sViewsWithIds.put(R.id.load_wallet_confirm_button, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoadWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root in slot 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoadWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // The root must be a RelativeLayout, or this cast throws ClassCastException during
        // construction.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has set all bits by this point. invalidateAll narrows the
        // value to 0x1 and schedules the first binding pass.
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
        // The value is dropped and true is returned for every variableId, since this binding holds
        // no variables.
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
            // Clearing the flags is the whole binding pass, because no view values are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

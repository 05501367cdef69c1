/*
 * Creates the activity_select_wallet binding from an inflated tree. mapBindings uses the static
 * id-to-slot table to fill an 8-slot array, and the private constructor passes the typed slots up
 * to the base class. Because the layout has no variables, the dirty-flag word, guarded by the
 * object's lock, is the only state that changes after construction.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivitySelectWalletBindingImpl extends ActivitySelectWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root. For example, select_wallet_load_image gets 5, and
        // bindings[5] becomes selectWalletLoadImage, the second constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_wallet_close_image, 1);
        sViewsWithIds.put(R.id.select_wallet_new_layout, 2);
        sViewsWithIds.put(R.id.select_wallet_new_image, 3);
        sViewsWithIds.put(R.id.select_wallet_load_layout, 4);
        sViewsWithIds.put(R.id.select_wallet_load_image, 5);
        sViewsWithIds.put(R.id.select_wallet_notice, 6);
        sViewsWithIds.put(R.id.select_wallet_notice_more, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySelectWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or it throws ClassCastException. The 0
        // says no observable fields exist.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            );
        // The root LinearLayout sits in slot 0. Clearing its tag and then calling setRootTag
        // leaves this binding findable from root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x1 under the lock before requestRebind, so a concurrent executeBindings sees a
        // consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a binding pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, the pass consists only of clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

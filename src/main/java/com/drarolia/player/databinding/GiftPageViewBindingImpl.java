/*
 * Locates the ten views of the gift page layout and hands them to GiftPageViewBinding. mapBindings
 * fills a 10-slot array: the ScrollView root takes slot 0 and the nine id-bearing views take the
 * slots listed in sViewsWithIds. The constructor casts those slots into the base fields, clears
 * the root's tag, attaches itself to the root and marks itself dirty. The layout has no variables
 * or observed fields, so a binding pass only clears mDirtyFlags.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class GiftPageViewBindingImpl extends GiftPageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slot numbers 1 to 9 to the views with ids; slot 0 is the root, which mapBindings finds
     * by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with R.id.container lands in bindings[1], which the constructor
        // casts to BasicRelativeLayout for the container field.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.selection_view, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.warp, 4);
        sViewsWithIds.put(R.id.have_coin, 5);
        sViewsWithIds.put(R.id.coin_type, 6);
        sViewsWithIds.put(R.id.sent_amount, 7);
        sViewsWithIds.put(R.id.editor_box, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
    }

    public GiftPageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 through 9 and must stay above the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftPageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: btnSend comes
        // first but reads bindings[9].
        super(bindingComponent, root, 0
            , (com.drarolia.player.views.commom.basic.BasicButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.drarolia.player.views.commom.basic.BasicRelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (com.drarolia.player.views.gift.GiftSelectView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the binding tag on the root ScrollView after mapBindings has used it, so
        // application code can use setTag on it.
        this.scrollView.setTag(null);
        // Attaches this binding to the root so later lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that hasPendingBindings and executeBindings use, then
        // schedules the rebind outside it.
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
        // No variables exist, so nothing is stored and any id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work in a pass is resetting the flag, after which hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

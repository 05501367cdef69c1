/*
 * Maps the twenty-one views of fragment_my_item in a single traversal when constructed and passes
 * the children to the parent's final fields. These are a ScrollView root and twenty id-bearing
 * children. The static id table picks each view's array slot, and the private constructor casts
 * each slot to its declared type. Because nothing is bound from variables or observed objects, the
 * remaining overrides only manage one dirty flag guarded by the object's monitor.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentMyItemBindingImpl extends FragmentMyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 follow this table. For example, banner_image maps to 4, so bindings[4]
        // becomes bannerImage, the first view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_layout, 1);
        sViewsWithIds.put(R.id.banner_main_text, 2);
        sViewsWithIds.put(R.id.banner_sub_text, 3);
        sViewsWithIds.put(R.id.banner_image, 4);
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.live_item_status_layout, 6);
        sViewsWithIds.put(R.id.live_item_coin_image, 7);
        sViewsWithIds.put(R.id.live_item_title, 8);
        sViewsWithIds.put(R.id.live_item_refill_text, 9);
        sViewsWithIds.put(R.id.live_item_amount_text, 10);
        sViewsWithIds.put(R.id.live_item_unit, 11);
        sViewsWithIds.put(R.id.help_text, 12);
        sViewsWithIds.put(R.id.middle_line, 13);
        sViewsWithIds.put(R.id.live_item_item_info_title, 14);
        sViewsWithIds.put(R.id.live_item_list_layout, 15);
        sViewsWithIds.put(R.id.live_item_list_image, 16);
        sViewsWithIds.put(R.id.send_item_list_layout, 17);
        sViewsWithIds.put(R.id.send_list_image, 18);
        sViewsWithIds.put(R.id.translate_cfxt_layout, 19);
        sViewsWithIds.put(R.id.translate_cfxt_image, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots cover the root at index 0 plus the twenty table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * This runs after mapBindings has filled the array, so each cast reads a view that has already
     * been located.
     */
    private FragmentMyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Replaces the root's layout tag with this binding, so DataBindingUtil can later return
        // the binding for the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single set bit marks the binding dirty, so hasPendingBindings reports true until
        // executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

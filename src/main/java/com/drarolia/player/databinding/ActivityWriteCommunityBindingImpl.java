/*
 * Concrete binding for the write-community layout. A static table maps 14 view ids to slots 1 to
 * 14 of a 15-slot array, and the root ConstraintLayout sits in slot 0. The private constructor
 * casts each slot for the superclass and keeps the root itself. With no variables or observed
 * fields, the dirty flag only tracks whether a pass is pending: invalidateAll sets it, and
 * executeBindings clears it.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityWriteCommunityBindingImpl extends ActivityWriteCommunityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indices the private constructor reads and stay below
        // the 15 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.write_community_close_image, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.write_community_check_image, 3);
        sViewsWithIds.put(R.id.write_community_button_layout, 4);
        sViewsWithIds.put(R.id.write_community_notice_button, 5);
        sViewsWithIds.put(R.id.write_community_staff_button, 6);
        sViewsWithIds.put(R.id.write_community_normal_button, 7);
        sViewsWithIds.put(R.id.write_community_edit, 8);
        sViewsWithIds.put(R.id.write_community_upload_layout, 9);
        sViewsWithIds.put(R.id.write_community_upload_image_layout_top, 10);
        sViewsWithIds.put(R.id.write_community_upload_image_layout_bottom, 11);
        sViewsWithIds.put(R.id.write_community_image_layout, 12);
        sViewsWithIds.put(R.id.write_community_upload_file_image, 13);
        sViewsWithIds.put(R.id.write_community_count_text, 14);
    }
    /**
     * The superclass has no field for the root, so the root ConstraintLayout from slot 0 is kept
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityWriteCommunityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the 14 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityWriteCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, and each position must match the
        // superclass parameter order. 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping and links root to this binding through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces an initial pass so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock and then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value, including the all-ones initial value, counts as pending.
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

/*
 * Builds the concrete binding for activity_add_manager. A static table gives each id-bearing view
 * a slot number. mapBindings fills an array of those slots from the inflated tree, and the private
 * constructor casts each slot into the superclass's typed fields. The layout binds no variables,
 * so the only state is a dirty-flag word guarded by the object's lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityAddManagerBindingImpl extends ActivityAddManagerBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes read in the private constructor. Slot 0 is
        // reserved for the root ScrollView, which has no entry in this table.
        sViewsWithIds.put(R.id.add_manager_close_image, 1);
        sViewsWithIds.put(R.id.add_manager_title, 2);
        sViewsWithIds.put(R.id.add_manager_detail_text, 3);
        sViewsWithIds.put(R.id.add_manager_nick_name_title, 4);
        sViewsWithIds.put(R.id.add_manager_nick_name_edit, 5);
        sViewsWithIds.put(R.id.add_manager_email_title, 6);
        sViewsWithIds.put(R.id.add_manager_email_edit, 7);
        sViewsWithIds.put(R.id.add_manager_sort_title, 8);
        sViewsWithIds.put(R.id.add_manager_sort_layout, 9);
        sViewsWithIds.put(R.id.add_manager_sort, 10);
        sViewsWithIds.put(R.id.add_manager_sort_detail_text, 11);
        sViewsWithIds.put(R.id.add_manager_info_more, 12);
        sViewsWithIds.put(R.id.add_manager_lang_total_layout, 13);
        sViewsWithIds.put(R.id.add_manager_lang_title, 14);
        sViewsWithIds.put(R.id.add_manager_lang_layout, 15);
        sViewsWithIds.put(R.id.add_manager_lang, 16);
        sViewsWithIds.put(R.id.add_manager_tag_flex_layout, 17);
        sViewsWithIds.put(R.id.add_manager_maximum_count, 18);
        sViewsWithIds.put(R.id.add_manager_apply, 19);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityAddManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: 19 id-bearing views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityAddManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the superclass's parameter order; for example, addManagerApply comes
        // from slot 19 and addManagerCloseImage from slot 1. A cast that does not match the view's
        // real type would throw ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.flexbox.FlexboxLayout) bindings[17]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping has located it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // same object.
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set. Any non-zero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // a read cannot interleave with their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Executing bindings only clears the dirty flags; no view content is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the channel settings views inside an inflated tree, hands them to the abstract binding,
 * and tracks whether a rebind is pending. The public constructor has mapBindings fill a 12-slot
 * array, with slot 0 for the root and slots 1 to 11 for the ids in sViewsWithIds. The private
 * constructor then casts each slot into the superclass parameter order. The only mutable state is
 * mDirtyFlags, read and written under the instance lock: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityChannelSettingsBindingImpl extends ActivityChannelSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channel_settings_close_image, 1);
        sViewsWithIds.put(R.id.channel_settings_confirm_image, 2);
        sViewsWithIds.put(R.id.channel_settings_channel_name, 3);
        sViewsWithIds.put(R.id.channel_settings_name_count_text, 4);
        sViewsWithIds.put(R.id.channel_settings_name_edit, 5);
        sViewsWithIds.put(R.id.channel_settings_notify_days, 6);
        sViewsWithIds.put(R.id.channel_settings_error_text, 7);
        sViewsWithIds.put(R.id.channel_settings_category_title_text, 8);
        sViewsWithIds.put(R.id.channel_settings_category_text, 9);
        sViewsWithIds.put(R.id.channel_settings_description_count_text, 10);
        sViewsWithIds.put(R.id.channel_settings_description_edit, 11);
    }

    public ActivityChannelSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the 11 ids mapped above. Adding an id
        // means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChannelSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because onFieldChange observes nothing. Each cast turns an
        // Object slot into the expected widget type and throws if the layout puts a different
        // widget under that id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the plain tag on the root layout before setRootTag associates this binding with
        // the root view.
        this.channelSettingLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting a single bit is enough because hasPendingBindings only tests for nonzero.
        // requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, since the field starts as all ones, until executeBindings resets
        // it to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

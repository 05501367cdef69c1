/*
 * Concrete binding for the channel settings layout. mapBindings walks the view tree into a 6-slot
 * array, and the private constructor casts each slot into a base-class field, using the root
 * LinearLayout directly as channelSettingLayout. With no variables or observed fields, the dirty
 * flag only records whether the single scheduled binding pass has run. invalidateAll sets the
 * flag, executeBindings clears it, and both touch it under the instance lock.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentChannelSettingsBindingImpl extends FragmentChannelSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 through 5. Slot 0 has no entry and is filled from the root view's
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_setting_channel_background, 1);
        sViewsWithIds.put(R.id.channel_setting_channel_name_text, 2);
        sViewsWithIds.put(R.id.channel_setting_channel_category_text, 3);
        sViewsWithIds.put(R.id.channel_setting_channel_explain_text, 4);
        sViewsWithIds.put(R.id.channel_setting_channel_edit_button, 5);
    }

    /**
     * Starts with every bit set, then drops to 1 when invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentChannelSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root at slot 0 plus five id slots at 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChannelSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Each cast throws ClassCastException if the layout's view
        // at that slot has a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is already a public field, so its mapping tag is cleared through that field and
        // no private root reference is needed.
        this.channelSettingLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the first pass is scheduled with the binding
        // complete.
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has cleared the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no observed fields, so the result is always false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because there is nothing to apply to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Creates the concrete binding for activity_channel_manage. A static table assigns slots to the 13
 * id-bearing views, and mapBindings fills a 14-slot array from the inflated tree. The private
 * constructor then casts those slots into the superclass's fields. No variables are bound, so the
 * binding keeps only a dirty-flag word guarded by its own lock: it is set on invalidation and
 * cleared when bindings execute.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

public class ActivityChannelManageBindingImpl extends ActivityChannelManageBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes must agree with the indexes read in the private constructor; the root
        // RelativeLayout takes slot 0 and has no id entry here.
        sViewsWithIds.put(R.id.channel_manage_loading, 1);
        sViewsWithIds.put(R.id.channel_setting_top_relative, 2);
        sViewsWithIds.put(R.id.channel_setting_close_image, 3);
        sViewsWithIds.put(R.id.channel_setting_top_nickname_text, 4);
        sViewsWithIds.put(R.id.channel_setting_video_upload, 5);
        sViewsWithIds.put(R.id.channel_setting_tab_layout, 6);
        sViewsWithIds.put(R.id.channel_setting_view_pager, 7);
        sViewsWithIds.put(R.id.channel_manage_add_input_total_layout, 8);
        sViewsWithIds.put(R.id.channel_manage_comment_add_black, 9);
        sViewsWithIds.put(R.id.channel_manage_comment_add_input_layout, 10);
        sViewsWithIds.put(R.id.channel_manage_comment_user_round_image, 11);
        sViewsWithIds.put(R.id.channel_manage_comment_edit, 12);
        sViewsWithIds.put(R.id.channel_manage_comment_send_image, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChannelManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 13 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityChannelManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass's parameter order; for example,
        // channelManageLoading comes from slot 1 and channelSettingViewPager from slot 7.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's tag now that mapBindings has found the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from it return this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules an initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks "needs rebind"; no other bits are used after construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock that guards every write to it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, since no expressions are bound to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

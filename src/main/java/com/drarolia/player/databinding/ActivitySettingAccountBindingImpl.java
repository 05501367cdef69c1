/*
 * Turns an inflated activity_setting_account view tree into a binding whose fields point at its 28
 * views with ids. The public constructor has mapBindings walk the tree and place each view in the
 * slot the id table gives it. The private constructor then casts each slot to its view type and
 * passes the views to the superclass. The dirty flag is the only mutable state: invalidateAll sets
 * it and schedules a pass, and executeBindings clears it, both under this object's lock.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.R;

/**
 * Builds the views of activity_setting_account from a flat bindings array. Index 0 is the root
 * RelativeLayout, and indices 1 to 28 come from the id table below. The layout has no variables,
 * so a binding pass only clears the dirty flag.
 */
public class ActivitySettingAccountBindingImpl extends ActivitySettingAccountBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot this view takes in the bindings array. The casts in the private
        // constructor read the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number above 28 would fall outside the 29-element array passed in the public
        // constructor.
        sViewsWithIds.put(R.id.setting_account_close_image, 1);
        sViewsWithIds.put(R.id.setting_account_profile_image, 2);
        sViewsWithIds.put(R.id.setting_account_nickname_relative, 3);
        sViewsWithIds.put(R.id.setting_account_nickname_text, 4);
        sViewsWithIds.put(R.id.setting_account_profile_email_text, 5);
        sViewsWithIds.put(R.id.setting_account_profile_email_verify, 6);
        sViewsWithIds.put(R.id.setting_account_email_text, 7);
        sViewsWithIds.put(R.id.setting_account_verify_text, 8);
        sViewsWithIds.put(R.id.setting_account_password_relative, 9);
        sViewsWithIds.put(R.id.setting_account_password_status_text, 10);
        sViewsWithIds.put(R.id.setting_account_phone_relative, 11);
        sViewsWithIds.put(R.id.setting_account_phone_text, 12);
        sViewsWithIds.put(R.id.setting_account_phone_authenticate, 13);
        sViewsWithIds.put(R.id.setting_account_birth_relative, 14);
        sViewsWithIds.put(R.id.setting_account_birth_text, 15);
        sViewsWithIds.put(R.id.setting_account_gender_relative, 16);
        sViewsWithIds.put(R.id.setting_account_gender_text, 17);
        sViewsWithIds.put(R.id.setting_account_kyc_button, 18);
        sViewsWithIds.put(R.id.setting_account_sns_relative, 19);
        sViewsWithIds.put(R.id.setting_account_referrer_relative, 20);
        sViewsWithIds.put(R.id.setting_account_referrer, 21);
        sViewsWithIds.put(R.id.setting_account_referrer_name, 22);
        sViewsWithIds.put(R.id.setting_account_referrer_complete, 23);
        sViewsWithIds.put(R.id.setting_referrer_code_relative, 24);
        sViewsWithIds.put(R.id.setting_recommend_list_layout, 25);
        sViewsWithIds.put(R.id.setting_account_sign_out_button, 26);
        sViewsWithIds.put(R.id.setting_account_termination, 27);
        sViewsWithIds.put(R.id.setting_account_loading, 28);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySettingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0 plus the 28 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivitySettingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, the
        // first parameter takes bindings[14], which the table fills with
        // setting_account_birth_relative, cast to RelativeLayout. A cast that disagrees with the
        // view's real class fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ProgressBar) bindings[28]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.TextView) bindings[26]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[24]
        );
        // Slot 0 holds the root view itself, which mapBindings fills apart from the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then stores this binding on the
        // root, so a later bind call on that root finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled once the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write apart from the reads in hasPendingBindings and the write in
        // executeBindings.
        synchronized (this) {
            // Bit 0 is the only flag this layout uses, and it means that a pass is due.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it now; executeBindings runs later and clears the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings, and false after that.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored, and the call returns true
        // whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

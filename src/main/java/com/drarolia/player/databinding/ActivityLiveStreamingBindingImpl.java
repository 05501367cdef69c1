/*
 * Fills the abstract live-streaming binding from an inflated view tree and keeps the dirty-flag
 * state the data-binding runtime reads. A static table maps 70 view ids to slots 1 through 70. The
 * public constructor passes that table to mapBindings, which returns a 71-slot array with the root
 * in slot 0, and the private constructor casts each slot into the superclass fields. Construction
 * then sets the root tag and calls invalidateAll, which sets one dirty bit and requests a rebind.
 * This binding has no variables or observed fields, so executeBindings only clears that bit.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityLiveStreamingBindingImpl extends ActivityLiveStreamingBinding {

    /**
     * Null means the layout has no include entries, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are slots in the array returned by mapBindings. Each slot
     * must be unique, greater than 0 (slot 0 is the root) and below the 71 passed at construction.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 reaches the surfaceView field through bindings[1] in the private constructor.
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.timer_layout, 4);
        sViewsWithIds.put(R.id.live_dot_image, 5);
        sViewsWithIds.put(R.id.live_title, 6);
        sViewsWithIds.put(R.id.live_timer, 7);
        sViewsWithIds.put(R.id.live_status_layout, 8);
        sViewsWithIds.put(R.id.status_dot_image, 9);
        sViewsWithIds.put(R.id.status_title_text, 10);
        sViewsWithIds.put(R.id.status_face_image, 11);
        sViewsWithIds.put(R.id.status_view_count_text, 12);
        sViewsWithIds.put(R.id.status_thumb_image, 13);
        sViewsWithIds.put(R.id.live_stop, 14);
        sViewsWithIds.put(R.id.live_full_setting_layout, 15);
        sViewsWithIds.put(R.id.full_live_stop, 16);
        sViewsWithIds.put(R.id.full_detail_setting, 17);
        sViewsWithIds.put(R.id.full_switch_camera, 18);
        sViewsWithIds.put(R.id.full_mic_mute, 19);
        sViewsWithIds.put(R.id.full_chat_layout, 20);
        sViewsWithIds.put(R.id.full_chat_top_layout, 21);
        sViewsWithIds.put(R.id.full_chat_close, 22);
        sViewsWithIds.put(R.id.full_line, 23);
        sViewsWithIds.put(R.id.full_chat_recycler, 24);
        sViewsWithIds.put(R.id.full_donation_rank_list_layout, 25);
        sViewsWithIds.put(R.id.full_donation_back_image, 26);
        sViewsWithIds.put(R.id.full_donation_rank_recycler, 27);
        sViewsWithIds.put(R.id.full_chat_image, 28);
        sViewsWithIds.put(R.id.full_donation_layout, 29);
        sViewsWithIds.put(R.id.full_donation_recycler, 30);
        sViewsWithIds.put(R.id.full_donation_view_all, 31);
        sViewsWithIds.put(R.id.full_chat_input_layout, 32);
        sViewsWithIds.put(R.id.full_share, 33);
        sViewsWithIds.put(R.id.full_chat_manage, 34);
        sViewsWithIds.put(R.id.full_chat_edit, 35);
        sViewsWithIds.put(R.id.live_setting_layout, 36);
        sViewsWithIds.put(R.id.live_title_text, 37);
        sViewsWithIds.put(R.id.live_pencil_image, 38);
        sViewsWithIds.put(R.id.live_detail_text, 39);
        sViewsWithIds.put(R.id.live_start, 40);
        sViewsWithIds.put(R.id.filter, 41);
        sViewsWithIds.put(R.id.setting_layout, 42);
        sViewsWithIds.put(R.id.detail_setting, 43);
        sViewsWithIds.put(R.id.switch_camera, 44);
        sViewsWithIds.put(R.id.mic_mute, 45);
        sViewsWithIds.put(R.id.live_schedule, 46);
        sViewsWithIds.put(R.id.screen_rotate, 47);
        sViewsWithIds.put(R.id.chat_layout, 48);
        sViewsWithIds.put(R.id.chat_top_layout, 49);
        // Example: R.id.chat_close maps to 50, and chatClose, the first view argument of the
        // superclass constructor, is read from bindings[50]. Changing a slot here without changing
        // that index would hand the field a different view.
        sViewsWithIds.put(R.id.chat_close, 50);
        sViewsWithIds.put(R.id.line, 51);
        sViewsWithIds.put(R.id.chat_recycler, 52);
        sViewsWithIds.put(R.id.donation_rank_list_layout, 53);
        sViewsWithIds.put(R.id.donation_back_image, 54);
        sViewsWithIds.put(R.id.donation_rank_recycler, 55);
        sViewsWithIds.put(R.id.chat_image, 56);
        sViewsWithIds.put(R.id.donation_layout, 57);
        sViewsWithIds.put(R.id.donation_recycler, 58);
        sViewsWithIds.put(R.id.donation_view_all, 59);
        sViewsWithIds.put(R.id.chat_input_layout, 60);
        sViewsWithIds.put(R.id.share, 61);
        sViewsWithIds.put(R.id.chat_manage, 62);
        sViewsWithIds.put(R.id.chat_edit, 63);
        sViewsWithIds.put(R.id.close_confirm_layout, 64);
        sViewsWithIds.put(R.id.close_confirm, 65);
        sViewsWithIds.put(R.id.close_cancel, 66);
        sViewsWithIds.put(R.id.live_timer_layout, 67);
        sViewsWithIds.put(R.id.live_progress, 68);
        sViewsWithIds.put(R.id.live_ready_timer_text, 69);
        // The last slot is 70, which is why the array size is 71.
        sViewsWithIds.put(R.id.live_ready_cancel, 70);
    }

    /**
     * Entry point the data-binding runtime uses once the layout is inflated. It turns the view
     * tree into a slot array and delegates to the private constructor.
     */
    public ActivityLiveStreamingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the array size: slot 0 for the root plus the 70 ids in the table. Adding an id
        // needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The casts follow the superclass parameter order, not slot
     * order, so they jump around the array.
     */
    private ActivityLiveStreamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange observing nothing. If a slot holds a view of
        // another type, its cast throws ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[50]
            , (android.widget.EditText) bindings[63]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.RelativeLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ImageView) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[35]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[51]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ProgressBar) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.opengl.GLSurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // totalView is the root view from slot 0. Its tag is cleared before setRootTag stores this
        // binding on the same view.
        this.totalView.setTag(null);
        // Attaches this binding to the root view, so later lookups of a binding for that view find
        // this instance.
        setRootTag(root);
        // The mDirtyFlags initializer has already set all bits by this point. invalidateAll
        // narrows the value to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists in this binding. It is written under the instance lock so
                // hasPendingBindings on another thread sees a consistent value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use for
        // writing. The result is true from construction until the first executeBindings call.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding keeps no variables: the value is dropped and true is returned for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (local field count 0), so no change ever leads to a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view values. It only resets the flags, after which hasPendingBindings returns
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for the player control layout that finds each view once and passes it to the
 * superclass constructor. A static table maps each view id to a slot index. The public constructor
 * has mapBindings walk the view tree and fill an array of 45 slots, and the private constructor
 * casts each slot into the matching superclass parameter. Slot 0 is the root RelativeLayout; it
 * has no entry in the table and is kept in a private field. There are no variables or observed
 * fields, so the dirty flag only marks that a rebind is pending, and executeBindings simply clears
 * it.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ExoPlayerControlViewBindingImpl extends ExoPlayerControlViewBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is the slot in the bindings array where mapBindings
        // puts that view. For example, R.id.control_view_seeker maps to 17, so bindings[17]
        // becomes the controlViewSeeker field.
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is reserved for the root view; every index must be
        // unique and below the count passed to mapBindings.
        sViewsWithIds.put(R.id.exo_info, 1);
        sViewsWithIds.put(R.id.exo_up_info, 2);
        sViewsWithIds.put(R.id.exo_down_info, 3);
        sViewsWithIds.put(R.id.exo_storage_info, 4);
        sViewsWithIds.put(R.id.control_view_relative, 5);
        sViewsWithIds.put(R.id.control_view_down_image, 6);
        sViewsWithIds.put(R.id.control_view_subtitle_image, 7);
        sViewsWithIds.put(R.id.control_view_more_image, 8);
        sViewsWithIds.put(R.id.control_view_previous_image, 9);
        sViewsWithIds.put(R.id.control_view_play_pause_image, 10);
        sViewsWithIds.put(R.id.control_view_next_image, 11);
        sViewsWithIds.put(R.id.control_view_bottom_restart_image, 12);
        sViewsWithIds.put(R.id.control_view_only_over_text, 13);
        sViewsWithIds.put(R.id.control_view_fullscreen, 14);
        sViewsWithIds.put(R.id.control_view_delay_relative, 15);
        sViewsWithIds.put(R.id.circularProgressBar, 16);
        sViewsWithIds.put(R.id.control_view_seeker, 17);
        sViewsWithIds.put(R.id.control_view_title_text, 18);
        sViewsWithIds.put(R.id.control_view_nickname_text, 19);
        sViewsWithIds.put(R.id.control_view_cancel_text, 20);
        sViewsWithIds.put(R.id.control_view_now_time_text, 21);
        sViewsWithIds.put(R.id.control_view_max_time_text, 22);
        sViewsWithIds.put(R.id.control_view_ad_more, 23);
        sViewsWithIds.put(R.id.control_view_ad_skip_layout, 24);
        sViewsWithIds.put(R.id.control_view_ad_skip_count, 25);
        sViewsWithIds.put(R.id.control_view_live_layout, 26);
        sViewsWithIds.put(R.id.live_play_pause_image, 27);
        sViewsWithIds.put(R.id.control_live_view_down_image, 28);
        sViewsWithIds.put(R.id.control_live_view_more_image, 29);
        sViewsWithIds.put(R.id.control_live_view_fullscreen, 30);
        sViewsWithIds.put(R.id.control_live_view_chat, 31);
        sViewsWithIds.put(R.id.live_title, 32);
        sViewsWithIds.put(R.id.live_channel_name, 33);
        sViewsWithIds.put(R.id.live_round_face, 34);
        sViewsWithIds.put(R.id.live_viewer_count, 35);
        sViewsWithIds.put(R.id.now_streaming_layout, 36);
        sViewsWithIds.put(R.id.streaming_count_layout, 37);
        sViewsWithIds.put(R.id.now_streaming, 38);
        sViewsWithIds.put(R.id.live_face_image, 39);
        sViewsWithIds.put(R.id.live_viewer_count_bottom, 40);
        sViewsWithIds.put(R.id.control_view_double_relative, 41);
        sViewsWithIds.put(R.id.control_view_double_text, 42);
        sViewsWithIds.put(R.id.live_wait_screen_layout, 43);
        sViewsWithIds.put(R.id.live_wait_text, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The 45 passed to mapBindings is the array size: the highest table index, 44, plus one for
     * the root slot. A view with a new index needs this count raised.
     */
    public ExoPlayerControlViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the superclass parameter at that position. A wrong index
     * that points to a view of another class throws ClassCastException here, while one of the same
     * class silently binds the wrong view.
     */
    private ExoPlayerControlViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            );
        // The root slot has no public field, so it is kept here, and its tag is cleared once
        // mapping is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how bind later finds an existing binding
        // for that view.
        setRootTag(root);
        // Field initializers run after super() returns, so mDirtyFlags starts with all bits set;
        // this call narrows it to 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the object lock, which is shared with hasPendingBindings and
     * executeBindings, then asks for executeBindings to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flags.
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
     * Stores nothing and returns true for every variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind, since no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to apply, so it only clears the pending flag, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the video screen layout to typed view references by locating each view once and passing
 * the views to the FragmentVideoBinding base constructor. The public constructor calls
 * mapBindings, which walks the view tree once and fills a 67-slot array. Views with an id are
 * placed in the slot that sViewsWithIds gives them. The root and the recycler layout are found by
 * their binding tags instead. The private constructor casts each slot into the base fields, clears
 * those two tags, attaches this binding to the root and marks it dirty. Because the layout has no
 * variables or observable fields, each binding pass only clears mDirtyFlags.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * Holds no variables and observes nothing, so its binding state is just whether mDirtyFlags is
 * zero.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings follows no include
     * subtrees.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 2 to 66 are filled through this
     * table; slots 0 and 1 are filled from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, mapBindings finds the view whose id is R.id.video_loading and stores it at
        // bindings[2]. The private constructor then passes that slot to the base as a plain View.
        sViewsWithIds.put(R.id.video_loading, 2);
        sViewsWithIds.put(R.id.video_frame, 3);
        sViewsWithIds.put(R.id.video_area_relative, 4);
        sViewsWithIds.put(R.id.video_network_retry_again, 5);
        sViewsWithIds.put(R.id.video_retry_button, 6);
        sViewsWithIds.put(R.id.exo_player_relative, 7);
        sViewsWithIds.put(R.id.exo_player_view, 8);
        sViewsWithIds.put(R.id.player_controller, 9);
        sViewsWithIds.put(R.id.video_full_chat_layout, 10);
        sViewsWithIds.put(R.id.live_full_chat_title_layout, 11);
        sViewsWithIds.put(R.id.live_full_chat_title, 12);
        sViewsWithIds.put(R.id.live_full_chat_title_icon, 13);
        sViewsWithIds.put(R.id.live_full_chat_title_count, 14);
        sViewsWithIds.put(R.id.live_full_chat_close_button, 15);
        sViewsWithIds.put(R.id.live_full_chat_more_image, 16);
        sViewsWithIds.put(R.id.live_full_chat_recycler, 17);
        sViewsWithIds.put(R.id.live_donation_full_recycler, 18);
        sViewsWithIds.put(R.id.need_login_full_text, 19);
        sViewsWithIds.put(R.id.live_full_chat_input_layout, 20);
        sViewsWithIds.put(R.id.live_full_edit, 21);
        sViewsWithIds.put(R.id.live_full_donation_image, 22);
        sViewsWithIds.put(R.id.video_area_linear, 23);
        sViewsWithIds.put(R.id.video_area_title_text, 24);
        sViewsWithIds.put(R.id.video_area_name_text, 25);
        sViewsWithIds.put(R.id.video_area_play_pause_image, 26);
        sViewsWithIds.put(R.id.video_area_play_auto_layout, 27);
        sViewsWithIds.put(R.id.play_auto_image, 28);
        sViewsWithIds.put(R.id.video_area_close_image, 29);
        sViewsWithIds.put(R.id.video_play_line_layout, 30);
        sViewsWithIds.put(R.id.video_play_line, 31);
        sViewsWithIds.put(R.id.video_network_WiFi, 32);
        sViewsWithIds.put(R.id.video_network_retry, 33);
        sViewsWithIds.put(R.id.video_recycler, 34);
        sViewsWithIds.put(R.id.video_playlist_linear, 35);
        sViewsWithIds.put(R.id.video_playlist_auto_play_linear, 36);
        sViewsWithIds.put(R.id.video_playlist_auto_play_image, 37);
        sViewsWithIds.put(R.id.video_playlist_auto_play_text, 38);
        sViewsWithIds.put(R.id.video_playlist_add_image, 39);
        sViewsWithIds.put(R.id.video_playlist_recycler, 40);
        sViewsWithIds.put(R.id.video_top_playlist_relative, 41);
        sViewsWithIds.put(R.id.video_top_playlist_title_text, 42);
        sViewsWithIds.put(R.id.video_top_playlist_name_text, 43);
        sViewsWithIds.put(R.id.video_top_playlist_arrow_image, 44);
        sViewsWithIds.put(R.id.video_chat_layout, 45);
        sViewsWithIds.put(R.id.live_chat_title_layout, 46);
        sViewsWithIds.put(R.id.live_chat_title, 47);
        sViewsWithIds.put(R.id.live_chat_title_icon, 48);
        sViewsWithIds.put(R.id.live_chat_title_count, 49);
        sViewsWithIds.put(R.id.live_chat_close_button, 50);
        sViewsWithIds.put(R.id.live_chat_more_image, 51);
        sViewsWithIds.put(R.id.live_donation_recycler, 52);
        sViewsWithIds.put(R.id.live_chat_recycler, 53);
        sViewsWithIds.put(R.id.need_login_text, 54);
        sViewsWithIds.put(R.id.live_chat_input_layout, 55);
        sViewsWithIds.put(R.id.live_round_image, 56);
        sViewsWithIds.put(R.id.live_edit, 57);
        sViewsWithIds.put(R.id.live_donation, 58);
        sViewsWithIds.put(R.id.video_replies_frame, 59);
        sViewsWithIds.put(R.id.video_black, 60);
        sViewsWithIds.put(R.id.video_comment_linear, 61);
        sViewsWithIds.put(R.id.video_comment_round_image, 62);
        sViewsWithIds.put(R.id.video_comment_at_text, 63);
        sViewsWithIds.put(R.id.video_comment_edit, 64);
        sViewsWithIds.put(R.id.video_comment_send_image, 65);
        sViewsWithIds.put(R.id.live_event_box, 66);
    }

    /**
     * The count 67 sizes the array for slots 0 through 66, so it must stay one above the largest
     * index in sViewsWithIds. A smaller count would leave no room for the higher slots.
     */
    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects at that position. A wrong index
     * fails with ClassCastException when the layout is inflated, or silently binds the wrong view
     * if the types match. The 0 is the number of observable local fields, which is consistent with
     * onFieldChange never reacting.
     */
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[8]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.ImageView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.ImageView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (com.drarolia.player.common.CustomEditText) bindings[57]
            , (com.airbnb.lottie.LottieAnimationView) bindings[66]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (com.drarolia.player.common.CustomEditText) bindings[21]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[54]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[28]
            , (com.drarolia.player.views.video.VideoController) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[60]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[63]
            , (com.drarolia.player.common.CustomEditText) bindings[64]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[65]
            , (com.drarolia.player.common.CustomVideoLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            );
        // mapBindings located these two views through their binding tags. Clearing the tags leaves
        // setTag free for application code; the views found by id keep whatever tags they had.
        this.videoLayout.setTag(null);
        this.videoRecyclerLayout.setTag(null);
        // Stores this binding on the root, so that DataBindingUtil.getBinding and later bind calls
        // on the same root return this instance instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this) blocks here, in
        // hasPendingBindings and in executeBindings. A flag set here therefore cannot be lost to a
        // concurrent clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules a pass that ends in executeBindings
        // rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Directly after construction the flag is 0x1, so this returns true; it returns false only
        // after executeBindings has reset the flag to 0.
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

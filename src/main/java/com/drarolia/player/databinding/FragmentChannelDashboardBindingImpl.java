/*
 * Builds the dashboard binding from an inflated tree. A static table assigns each of the 45 view
 * ids a slot from 1 to 45, mapBindings fills a 46-slot array from the tree, and the constructor
 * casts each slot to the type the abstract constructor expects. Slot 0 holds the root
 * ConstraintLayout, which is kept privately. There are no variables or observed fields, so the
 * rebind cycle started by invalidateAll ends with executeBindings only clearing the dirty state.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentChannelDashboardBindingImpl extends FragmentChannelDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no nested bindings are created.
        sIncludes = null;
        // Keys are view ids and values are slot indices. Slot 0 is not listed because the root is
        // found by its tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_dashboard_top_background, 1);
        sViewsWithIds.put(R.id.channel_dashboard_camera_image, 2);
        sViewsWithIds.put(R.id.channel_dashboard_middle_background, 3);
        sViewsWithIds.put(R.id.channel_dashboard_account_profile_image, 4);
        sViewsWithIds.put(R.id.channel_dashboard_profile_image, 5);
        sViewsWithIds.put(R.id.channel_dashboard_channel_name, 6);
        sViewsWithIds.put(R.id.channel_dashboard_name_edit, 7);
        sViewsWithIds.put(R.id.channel_dashboard_name_text, 8);
        sViewsWithIds.put(R.id.channel_dashboard_bottom_background, 9);
        sViewsWithIds.put(R.id.channel_dashboard_subscriber_layout, 10);
        sViewsWithIds.put(R.id.channel_dashboard_subscriber_count, 11);
        sViewsWithIds.put(R.id.channel_dashboard_video_layout, 12);
        sViewsWithIds.put(R.id.channel_dashboard_video_count, 13);
        sViewsWithIds.put(R.id.channel_dashboard_playlist_layout, 14);
        sViewsWithIds.put(R.id.channel_dashboard_playlist_count, 15);
        sViewsWithIds.put(R.id.channel_dashboard_view_layout, 16);
        sViewsWithIds.put(R.id.channel_dashboard_view_count, 17);
        sViewsWithIds.put(R.id.view2, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.channel_dashboard_featured_text, 21);
        sViewsWithIds.put(R.id.channel_dashboard_more_image, 22);
        sViewsWithIds.put(R.id.channel_dashboard_big_thumbnail, 23);
        sViewsWithIds.put(R.id.channel_dashboard_no_video, 24);
        sViewsWithIds.put(R.id.channel_dashboard_time, 25);
        sViewsWithIds.put(R.id.channel_dashboard_title, 26);
        sViewsWithIds.put(R.id.channel_dashboard_count_layout, 27);
        sViewsWithIds.put(R.id.channel_dashboard_count_text, 28);
        sViewsWithIds.put(R.id.channel_manage_video_zero_layout, 29);
        sViewsWithIds.put(R.id.channel_video_manage_zero_count_text, 30);
        sViewsWithIds.put(R.id.channel_dashboard_video_recycler, 31);
        sViewsWithIds.put(R.id.channel_dashboard_video_view_all, 32);
        sViewsWithIds.put(R.id.channel_dashboard_comment_title, 33);
        sViewsWithIds.put(R.id.channel_dashboard_sort_layout, 34);
        sViewsWithIds.put(R.id.channel_dashboard_sort_text, 35);
        sViewsWithIds.put(R.id.channel_dashboard_sort_arrow, 36);
        sViewsWithIds.put(R.id.channel_manage_comment_zero_layout, 37);
        sViewsWithIds.put(R.id.channel_video_comment_zero_count_text, 38);
        sViewsWithIds.put(R.id.channel_dashboard_comment_recycler, 39);
        sViewsWithIds.put(R.id.channel_dashboard_comment_view_all, 40);
        sViewsWithIds.put(R.id.channel_dashboard_comment_manage_black, 41);
        sViewsWithIds.put(R.id.channel_dashboard_comment_manage_linear, 42);
        sViewsWithIds.put(R.id.channel_dashboard_comment_manage_round_image, 43);
        sViewsWithIds.put(R.id.channel_dashboard_comment_manage_edit, 44);
        sViewsWithIds.put(R.id.channel_dashboard_comment_manage_send_image, 45);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChannelDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 covers slots 0 through 45. A view mapped to slot 46 or higher would not fit in the
        // array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentChannelDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's parameter order, not slot order. For
        // example, the first argument, channelDashboardAccountProfileImage, is bindings[4] because
        // its id maps to 4, and the last three, view, view2 and view3, come from slots 19, 18 and
        // 20. A cast to the wrong type fails with ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[41]
            , (android.widget.EditText) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared now that the root is held in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so the binding can be found again from the root view.
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which ran after super returned.
        // This call narrows it to 1 and starts the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 1 is the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind arranges for executeBindings to run later instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled. Any id and value are accepted, not stored, and reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty state; no view property is assigned here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

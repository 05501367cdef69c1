/*
 * Concrete binding for the comment management layout that finds its views once and passes them to
 * the superclass. mapBindings fills 21 slots from the id table. Slot 0 is the root
 * ConstraintLayout, passed on as channelCommentMainLayout, and slot 1 is a RelativeLayout with no
 * table entry that is kept privately. There are no variables or observed fields, so the dirty flag
 * only marks a pending rebind, which executeBindings clears.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentChannelCommentManageBindingImpl extends FragmentChannelCommentManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 2 because slots 0 and 1 hold the root and the private RelativeLayout.
        // For example, R.id.channel_comment_manage_recycler maps to 14, so bindings[14] becomes
        // channelCommentManageRecycler.
        sViewsWithIds.put(R.id.channel_manage_loading, 2);
        sViewsWithIds.put(R.id.channel_comment_manage_first_view, 3);
        sViewsWithIds.put(R.id.channel_comment_manage_select_layout, 4);
        sViewsWithIds.put(R.id.channel_comment_manage_video_button, 5);
        sViewsWithIds.put(R.id.channel_comment_manage_community_button, 6);
        sViewsWithIds.put(R.id.channel_comment_manage_top_layout, 7);
        sViewsWithIds.put(R.id.channel_comment_manage_title_text, 8);
        sViewsWithIds.put(R.id.channel_comment_manage_filter_image, 9);
        sViewsWithIds.put(R.id.channel_comment_manage_second_view, 10);
        sViewsWithIds.put(R.id.channel_comment_zero_layout, 11);
        sViewsWithIds.put(R.id.channel_playlist_manage_zero_count_text, 12);
        sViewsWithIds.put(R.id.channel_comment_manage_refresh, 13);
        sViewsWithIds.put(R.id.channel_comment_manage_recycler, 14);
        sViewsWithIds.put(R.id.channel_comment_manage_view, 15);
        sViewsWithIds.put(R.id.channel_comment_manage_black, 16);
        sViewsWithIds.put(R.id.channel_comment_manage_linear, 17);
        sViewsWithIds.put(R.id.channel_comment_manage_round_image, 18);
        sViewsWithIds.put(R.id.channel_comment_manage_edit, 19);
        sViewsWithIds.put(R.id.channel_comment_manage_send_image, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentChannelCommentManageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest index, 20, plus one; a view with a new index needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the superclass parameter type at the same position. A mismatched class
     * throws ClassCastException, and a matching but wrong slot binds the wrong view.
     */
    private FragmentChannelCommentManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // The tags of the root and slot 1 are cleared after mapping; setRootTag then stores this
        // binding on the root so bind can find it.
        this.channelCommentMainLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set from its initializer; this sets it to 1 and
        // schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock shared with hasPendingBindings and executeBindings,
     * then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings runs.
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
     * Keeps nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, so no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate; clearing the flag ends the pending state.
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

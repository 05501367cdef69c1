/*
 * Builds the community binding from an inflated tree. A static table gives each view id a slot,
 * mapBindings fills a nine-slot array from the tree, and the constructor hands those slots to the
 * abstract class's fields. The binding has no variables or observed fields, so setVariable stores
 * nothing, onFieldChange never reacts, and executeBindings only clears the dirty state that
 * invalidateAll set.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentChannelCommunityBindingImpl extends FragmentChannelCommunityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are found by view id. Slots 0 and 1 are not listed here, so mapBindings
        // locates those two views by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_community_loading, 2);
        sViewsWithIds.put(R.id.channel_community_empty, 3);
        sViewsWithIds.put(R.id.channel_community_top_line, 4);
        sViewsWithIds.put(R.id.channel_community_write_layout, 5);
        sViewsWithIds.put(R.id.channel_community_write_button, 6);
        sViewsWithIds.put(R.id.channel_community_swipe_refresh, 7);
        sViewsWithIds.put(R.id.channel_community_recycler, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentChannelCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count, covering indices 0 through 8. It must exceed the highest index
        // in sViewsWithIds, or that view would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChannelCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed. Each slot goes to the
        // parameter whose id maps to it; for example, channelCommunityEmpty takes bindings[3]
        // because channel_community_empty maps to 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find these unnamed views are cleared once each view sits in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can be traced back from the root.
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which runs after super returns.
        // This call narrows it to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Accepts any id and value without storing either, and reports success.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll. No view
            // is written here because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the playlist-edit screen's views to typed fields. A static table maps view ids to slots,
 * mapBindings fills a 22-slot array from the inflated tree, and the private constructor casts each
 * slot into the superclass fields and two private root views. The layout declares no variables and
 * no observable fields, so the only mutable state is mDirtyFlags. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it, which means a rebind only marks the
 * binding clean.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityPlaylistEditBindingImpl extends ActivityPlaylistEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 21 are keyed by view id. Slots 0 and 1 have no entry, yet the constructor
        // reads them as the root LinearLayout and a RelativeLayout, so mapBindings fills them
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playlist_edit_loading, 2);
        sViewsWithIds.put(R.id.playlist_edit_top_relative, 3);
        sViewsWithIds.put(R.id.playlist_edit_close_image, 4);
        sViewsWithIds.put(R.id.playlist_edit_more, 5);
        sViewsWithIds.put(R.id.playlist_edit_thumbnail, 6);
        sViewsWithIds.put(R.id.playlist_edit_thumb_image, 7);
        sViewsWithIds.put(R.id.playlist_edit_title_layout, 8);
        sViewsWithIds.put(R.id.playlist_edit_title_text, 9);
        sViewsWithIds.put(R.id.playlist_edit_channel_name_text, 10);
        sViewsWithIds.put(R.id.playlist_edit_pencil, 11);
        sViewsWithIds.put(R.id.playlist_edit_arrow, 12);
        sViewsWithIds.put(R.id.playlist_edit_content_layout, 13);
        sViewsWithIds.put(R.id.playlist_edit_content_text, 14);
        sViewsWithIds.put(R.id.playlist_edit_video_layout, 15);
        sViewsWithIds.put(R.id.playlist_edit_add_layout, 16);
        sViewsWithIds.put(R.id.playlist_edit_video_text, 17);
        sViewsWithIds.put(R.id.playlist_edit_count_text, 18);
        sViewsWithIds.put(R.id.playlist_edit_add_video, 19);
        sViewsWithIds.put(R.id.playlist_edit_empty_linear, 20);
        sViewsWithIds.put(R.id.playlist_edit_video_recycler, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityPlaylistEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is one more than the highest slot, 21, so every index the private
        // constructor reads exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPlaylistEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order, so the first
        // argument is slot 16 and the loading view from slot 2 arrives as a plain View. Each cast
        // must match the real widget type, or construction throws ClassCastException. The 0 means
        // no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        // mboundView0 and mboundView1 are kept privately because the superclass has no field for
        // them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it later
        // from that view.
        setRootTag(root);
        // The field initializer has already run at this point, so mDirtyFlags goes from all ones
        // to 1 and a first rebind is requested before the constructor returns.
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

    /**
     * Accepts any variable id and value, stores nothing, and reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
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

/*
 * RecyclerView that can show an empty view in its place when the adapter is missing or has no
 * items. One data observer watches the current adapter. Visibility is checked again on full
 * changes, insertions and removals, and whenever the adapter or the empty view is set.
 */
package com.drarolia.player.views.commom.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BasicRecyclerView extends RecyclerView {

    protected String TAG;
    private View mEmptyView;
    private Adapter mObservedAdapter;

    public BasicRecyclerView(@NonNull Context context) {
        super(context);

        init();
    }

    public BasicRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BasicRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }

    private void init() {
        TAG = this.getClass().getSimpleName();
    }

    private void initEmptyView() {
        // Does nothing without an empty view; otherwise exactly one of the two views is visible.
        // For example, 0 items or no adapter makes the empty view VISIBLE and the list GONE, and 3
        // items gives the reverse.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? VISIBLE: GONE);
            this.setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Range changes and moves are not overridden, since neither changes the item count.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            initEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            initEmptyView();
        }
    };

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering the old adapter stops it from toggling this view after being replaced. It
        // also avoids registering the same observer twice when the same adapter is set again,
        // which would throw.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(observer);
            mObservedAdapter = null;
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            mObservedAdapter = adapter;
        }
        initEmptyView();
    }

    public void setEmptyView(View mEmptyView){
        // Applies the visibility rule right away, so this can be called before or after
        // setAdapter.
        this.mEmptyView = mEmptyView;

        initEmptyView();
    }
}

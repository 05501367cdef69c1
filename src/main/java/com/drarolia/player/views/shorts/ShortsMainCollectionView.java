/*
 * Holds, as one row of an outer list, a horizontally scrolling strip of shorts and turns a tap on
 * a card into a callback that carries that card's model. The constructor sets up the horizontal
 * layout, a fixed left gap and an adapter whose position callback is resolved against the
 * adapter's current list. reload() then hands each new list to that adapter for diffing. The items
 * field acts only as a guard: until reload() has stored a non-empty list, taps are ignored.
 */
package com.drarolia.player.views.shorts;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.views.shorts.models.ShortsContentModel;

import java.util.ArrayList;
import java.util.List;

public class ShortsMainCollectionView extends RecyclerView.ViewHolder {
    private String TAG = getClass().getSimpleName();
    private final RecyclerView collectionView;
    private ShortsMainCollectionViewListener listener;
    private List<ShortsContentModel> items;
    public ShortsMainCollectionView(@NonNull View itemView, Activity mActivity, ShortsMainCollectionViewListener listener) {
        super(itemView);
        this.listener = listener;
        collectionView = itemView.findViewById(R.id.shorts_collection_view);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on adapter
        // contents, so inserts do not force a relayout of the row.
        collectionView.setHasFixedSize(true);
        collectionView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets 40 px of space on its left, and no right
                // offset is set.
                outRect.left = 40;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        collectionView.setLayoutManager(layoutManager);
        // The adapter reports only a position, so the model is looked up in the list that the
        // adapter shows, which can still be the old one right after reload().
        collectionView.setAdapter(new ShortsMainCollectionViewAdapter(mActivity, (int position) -> {
            if( listener==null || items==null || items.isEmpty() ) return;
            List<ShortsContentModel> shown = ((ShortsMainCollectionViewAdapter) collectionView.getAdapter()).getCurrentList();
            // The position comes from getAbsoluteAdapterPosition, which can be -1 or past the end
            // while a diff is being applied, so out-of-range values are dropped.
            if( position<0 || position>=shown.size() ) return;
            listener.onClick(shown.get(position));
        }));
    }

    public void reload(ArrayList<ShortsContentModel> items) {
        ShortsMainCollectionViewAdapter mAdapter = (ShortsMainCollectionViewAdapter) collectionView.getAdapter();
        // With no adapter the list is not stored either, so items keeps its previous value.
        if(mAdapter==null) return;
        this.items = items;
        mAdapter.submitList(items);
    }

    public interface ShortsMainCollectionViewListener {
        void onClick(ShortsContentModel model);
    }
}

/*
 * Pager adapter that creates one ShortsPlayerView per page and forwards each view's controller
 * actions to the activity. It reads items and the count from the list given to its constructor,
 * the same list the activity appends to, rather than from the list kept by the ListAdapter base.
 * The owner must therefore announce changes with notify calls.
 */
package com.drarolia.player.views.shorts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.R;
import com.drarolia.player.views.shorts.models.ShortsContentModel;

import java.util.List;

public class ShortsPlayerAdapter extends ListAdapter<ShortsContentModel, ShortsPlayerView> implements ShortsPlayerView.Listener {
    private String TAG = getClass().getSimpleName();
    public static final DiffUtil.ItemCallback<ShortsContentModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<ShortsContentModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShortsContentModel oldItem, @NonNull ShortsContentModel newItem) {
            // The old item's content_id must be non-null, since equals is called on it.
            return oldItem.content_id.equals(newItem.content_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShortsContentModel oldItem, @NonNull ShortsContentModel newItem) {
            // Always false, so any item present both before and after a diff would be rebound.
            return false;
        }
    };

    private final List<ShortsContentModel> contents;
    private final ShortsPlayerAdapterListener listener;
    public ShortsPlayerAdapter(List<ShortsContentModel> contents, ShortsPlayerAdapterListener listener) {
        super(ShortsPlayerAdapter.DIFF_CALLBACK);
        this.contents = contents;
        this.listener = listener;
    }

    @NonNull @Override
    public ShortsPlayerView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_shorts_player, viewGroup, false);
        // Passing this adapter as the view's listener routes every controller action through
        // onClick below.
        return new ShortsPlayerView(rootView, context, this);
    }

    @Override public void onBindViewHolder(@NonNull ShortsPlayerView viewItem, int position) {
        viewItem.onBind(contents.get(position));
    }

    @Override public int getItemCount() {
        // A null list counts as empty.
        if(contents==null) return 0;
        return contents.size();
    }

    @Override
    public void onClick(ShortsPlayerController.ViewId viewId, ShortsContentModel content) {
        if(listener==null) return;
        listener.onSelected(viewId, content);
    }

    public interface ShortsPlayerAdapterListener {
        void onSelected(ShortsPlayerController.ViewId viewId, ShortsContentModel content);
    }
}

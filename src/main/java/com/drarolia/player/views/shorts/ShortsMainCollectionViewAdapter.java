/*
 * Adapter for that horizontal strip. It inflates one card per short and sizes every card to a 9:16
 * portrait box based on the strip's height. It loads the thumbnail at that size and fills in the
 * title and a formatted view count. Items are diffed by content_id, and a tap on a thumbnail
 * reports only the adapter position to the listener, leaving the model lookup to the caller.
 */
package com.drarolia.player.views.shorts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.commom.basic.BasicListAdapter;
import com.drarolia.player.views.shorts.models.ShortsContentModel;

import java.util.Objects;

public class ShortsMainCollectionViewAdapter extends BasicListAdapter<ShortsContentModel, ShortsMainCollectionViewAdapter.ShortsMainCollectionViewItem> {
    private String TAG = getClass().getSimpleName();
    public static final DiffUtil.ItemCallback<ShortsContentModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<ShortsContentModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShortsContentModel oldItem, @NonNull ShortsContentModel newItem) {
            // Items match by content_id through Objects.equals, so two null ids also count as the
            // same item.
            return Objects.equals(oldItem.content_id, newItem.content_id);
        }
        @Override
        public boolean areContentsTheSame(@NonNull ShortsContentModel oldItem, @NonNull ShortsContentModel newItem) {
            // Always false, so every item kept across a submitList is rebound and reloads its
            // thumbnail, title and count.
            return false ;
        }
    };
    private static class Size { // 중첩 static 클래스 ( view전용 속성 )
        public int width = 0;
        public int height = 0;
    }
    /**
     * Shared by all view holders: it is rewritten on each onCreateViewHolder and read by
     * onBindViewHolder as the Glide target size.
     */
    private final Size size = new Size();
    public ShortsMainCollectionViewAdapterListener listener;
    public ShortsMainCollectionViewAdapter(Activity activity, ShortsMainCollectionViewAdapterListener listener) {
        super(DIFF_CALLBACK, activity);
        this.listener = listener;

    }

    @NonNull
    @Override
    public ShortsMainCollectionViewAdapter.ShortsMainCollectionViewItem onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View rootView = inflater.inflate(R.layout.recycler_main_collection_view_shorts_item, viewGroup, false);
        this.size.height = viewGroup.getHeight();
        // Width follows a 9:16 ratio of the parent's current height. For example, a 640 px row
        // gives 640*9/16 = 360 px, and integer division drops any fraction. A row not yet laid out
        // gives 0 for both sizes.
        this.size.width = size.height * 9 / 16;
        rootView.setLayoutParams(new ViewGroup.LayoutParams(size.width, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ShortsMainCollectionViewAdapter.ShortsMainCollectionViewItem(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShortsMainCollectionViewAdapter.ShortsMainCollectionViewItem viewItem, int position) {
        ShortsContentModel model = getItem(position);
        Glide.with(mActivity)
                .load(model.getThumbnailURL())
                .override(size.width, size.height)
                .into(viewItem.thumbnail);
        viewItem.thumbnail.setOnClickListener(view -> {
            if (listener == null) return;
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after items move. It may be -1 when the holder is no longer bound.
            listener.onClick(viewItem.getAbsoluteAdapterPosition());
        });
        viewItem.title.setText(model.title);
        // view_count must be non-null here, and its string form is turned into display text by
        // CommonUtil.viewCountConvert.
        String view_count = model.view_count.toString();
        view_count = CommonUtil.viewCountConvert(view_count);
        viewItem.viewCount.setText(view_count);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    public static class ShortsMainCollectionViewItem extends RecyclerView.ViewHolder {
        private String TAG = getClass().getSimpleName();
        public ImageView thumbnail;
        public TextView title;
        public TextView viewCount;
        public ShortsMainCollectionViewItem(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            viewCount = itemView.findViewById(R.id.view_count);

        }
    }

    public interface ShortsMainCollectionViewAdapterListener {
        void onClick(int position);
    }
}

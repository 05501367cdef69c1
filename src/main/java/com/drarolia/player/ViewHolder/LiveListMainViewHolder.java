/*
 * Caches the views of one row that holds two containers: an empty-state layout and a main live
 * layout. The main layout carries a thumbnail, status and view-count texts, a more icon, title,
 * subtitle, detail and info texts. A separate endLiveTitle text sits alongside them. Every view is
 * found once by id in the constructor, which leaves the choice of visible container to the binding
 * code.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class LiveListMainViewHolder extends RecyclerView.ViewHolder {

    /**
     * emptyLayout and mainLiveLayout are separate containers in the same row. A recycled row keeps
     * whatever visibility the previous position left, so binding code should set the visibility of
     * both for every position.
     */
    public ConstraintLayout emptyLayout;
    public ConstraintLayout mainLiveLayout;
    public ImageView mainLiveThumbnail;
    public TextView liveStatusText;
    public TextView liveViewCountText;
    public ImageView mainLiveMoreImage;
    public TextView mainLiveTitleText;
    public TextView mainLiveSubTitleText;
    public TextView mainLiveDetailText;
    public TextView mainLiveInfoText;

    public TextView endLiveTitle;

    public LiveListMainViewHolder(View itemView) {
        super(itemView);

        emptyLayout = itemView.findViewById(R.id.empty_layout);
        mainLiveLayout = itemView.findViewById(R.id.main_live_layout);
        mainLiveThumbnail = itemView.findViewById(R.id.main_live_thumbnail);
        liveStatusText = itemView.findViewById(R.id.live_status_text);
        liveViewCountText = itemView.findViewById(R.id.live_view_count_text);
        mainLiveMoreImage = itemView.findViewById(R.id.main_live_more_image);
        mainLiveTitleText = itemView.findViewById(R.id.main_live_title_text);
        mainLiveSubTitleText = itemView.findViewById(R.id.main_live_sub_title_text);
        mainLiveDetailText = itemView.findViewById(R.id.main_live_detail_text);
        mainLiveInfoText = itemView.findViewById(R.id.main_live_info_text);
        endLiveTitle = itemView.findViewById(R.id.end_live_title);

    }
}

/*
 * Caches the views of a shared list header: title, count and right-side texts, a sort control with
 * a separate sort image, a search image, and an empty-state block with two text lines. Fields are
 * set once at creation; any id missing from the inflated layout leaves its field null.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class CommonTopViewHolder extends RecyclerView.ViewHolder {

    public TextView topViewTitleText;
    public TextView topViewCountText;
    public TextView topViewRightText;
    public ImageView topViewSortVideo;
    /**
     * The empty-state container and its two text lines, held as separate fields so the container
     * and each line can be set on their own.
     */
    public LinearLayout topViewEmptyLinear;
    public TextView topViewEmptyTextOne;
    public TextView topViewEmptyTextTwo;
    public ImageView topViewSortVideoImage;
    public ImageView topViewSearchVideo;

    public CommonTopViewHolder(@NonNull View itemView) {
        super(itemView);

        topViewTitleText = itemView.findViewById(R.id.top_view_title_text);
        topViewCountText = itemView.findViewById(R.id.top_view_count_text);
        topViewRightText = itemView.findViewById(R.id.top_view_right_text);
        topViewSortVideo = itemView.findViewById(R.id.top_view_sort_video);
        topViewEmptyLinear = itemView.findViewById(R.id.top_view_empty_linear);
        topViewEmptyTextOne = itemView.findViewById(R.id.top_view_empty_text_one);
        topViewEmptyTextTwo = itemView.findViewById(R.id.top_view_empty_text_two);
        topViewSortVideoImage = itemView.findViewById(R.id.top_view_sort_video_image);
        topViewSearchVideo = itemView.findViewById(R.id.top_view_search_video);
    }
}

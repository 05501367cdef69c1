/*
 * Caches the views of one community post row in a RecyclerView list. These are the channel
 * thumbnail, name and date, a more button and a status text, and content text with view-more,
 * view-fold and close controls. The row also has an image pager with its own page text, like,
 * dislike and comment icons with counts, top and bottom line layouts and a top view. All
 * twenty-three lookups happen once in the constructor, so each bind of a recycled row only changes
 * properties on these fields.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;

public class CommunityViewHolder extends RecyclerView.ViewHolder {

    /**
     * The total, content and info fields are typed ConstraintLayout. Each of those ids must be a
     * ConstraintLayout in the item layout, or the cast on assignment throws ClassCastException.
     */
    public ConstraintLayout recyclerCommunityTotalLayout;
    public ImageView recyclerCommunityThumbnailImage;
    public TextView recyclerCommunityChannelText;
    public TextView recyclerCommunityDateText;
    public ImageView recyclerCommunityMoreImage;
    public TextView recyclerCommunityStatusText;
    public TextView recyclerCommunityContentText;
    /**
     * A ViewPager2 shows no pages until binding code gives it an adapter.
     * recyclerCommunityImagePageText is a separate TextView, looked up on its own.
     */
    public ViewPager2 recyclerCommunityImageViewpager;
    public ImageView recyclerCommunityLikeImage;
    public TextView recyclerCommunityLikeCountText;
    public ImageView recyclerCommunityDislikeImage;
    public TextView recyclerCommunityDislikeCountText;
    public ImageView recyclerCommunityCommentImage;
    public TextView recyclerCommunityCommentCountText;
    public TextView recyclerCommunityImagePageText;
    public ConstraintLayout recyclerCommunityContentLayout;
    public TextView recyclerCommunityViewMore;
    public ImageView recyclerCommunityCloseImage;
    public LinearLayout recyclerCommunityTopLineLayout;
    public LinearLayout recyclerCommunityBottomLineLayout;
    public View recyclerCommunityTopFirstView;
    public ConstraintLayout recyclerCommunityInfoLayout;
    public TextView recyclerCommunityViewFold;

    /**
     * Fields are assigned in declaration order; a lookup returns null where the item layout has no
     * view with that id.
     */
    public CommunityViewHolder(@NonNull View itemView) {
        super(itemView);

        recyclerCommunityTotalLayout = itemView.findViewById(R.id.recycler_community_total_layout);
        recyclerCommunityThumbnailImage = itemView.findViewById(R.id.recycler_community_thumbnail_image);
        recyclerCommunityChannelText = itemView.findViewById(R.id.recycler_community_channel_text);
        recyclerCommunityDateText = itemView.findViewById(R.id.recycler_community_date_text);
        recyclerCommunityMoreImage = itemView.findViewById(R.id.recycler_community_more_image);
        recyclerCommunityStatusText = itemView.findViewById(R.id.recycler_community_status_text);
        recyclerCommunityContentText = itemView.findViewById(R.id.recycler_community_content_text);
        recyclerCommunityImageViewpager = itemView.findViewById(R.id.recycler_community_image_viewpager);
        recyclerCommunityLikeImage = itemView.findViewById(R.id.recycler_community_like_image);
        recyclerCommunityLikeCountText = itemView.findViewById(R.id.recycler_community_like_count_text);
        recyclerCommunityDislikeImage = itemView.findViewById(R.id.recycler_community_dislike_image);
        recyclerCommunityDislikeCountText = itemView.findViewById(R.id.recycler_community_dislike_count_text);
        recyclerCommunityCommentImage = itemView.findViewById(R.id.recycler_community_comment_image);
        recyclerCommunityCommentCountText = itemView.findViewById(R.id.recycler_community_comment_count_text);
        recyclerCommunityImagePageText = itemView.findViewById(R.id.recycler_community_image_page_text);
        recyclerCommunityContentLayout = itemView.findViewById(R.id.recycler_community_content_layout);
        recyclerCommunityViewMore = itemView.findViewById(R.id.recycler_community_view_more);
        recyclerCommunityCloseImage = itemView.findViewById(R.id.recycler_community_close_image);
        recyclerCommunityTopLineLayout = itemView.findViewById(R.id.recycler_community_top_line_layout);
        recyclerCommunityBottomLineLayout = itemView.findViewById(R.id.recycler_community_bottom_line_layout);
        recyclerCommunityTopFirstView = itemView.findViewById(R.id.recycler_community_top_first_view);
        recyclerCommunityInfoLayout = itemView.findViewById(R.id.recycler_community_info_layout);
        recyclerCommunityViewFold = itemView.findViewById(R.id.recycler_community_view_fold);
    }
}

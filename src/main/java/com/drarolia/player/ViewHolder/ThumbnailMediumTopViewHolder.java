/*
 * Caches the widgets of one medium video card with its thumbnail on top: thumbnail, time and title
 * texts, a more image, nickname and information texts, a relative layout, a partner image and a
 * detail layout. The constructor looks up all nine once by resource ID so rebinding a recycled
 * card needs no further searches.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class ThumbnailMediumTopViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailMediumTopImageThumbnail;
    public TextView thumbnailMediumTopTime, thumbnailMediumTopTitle;
    public ImageView thumbnailMediumTopMore;
    public TextView thumbnailMediumTopNickname, thumbnailMediumTopInformation;
    public RelativeLayout thumbnailMediumRelativeLayout;
    /**
     * This field is an ImageView, found by the video_channel_partner_nickname ID, so binding code
     * sets an image on it rather than text.
     */
    public ImageView videoChannelPartnerNickname;
    public RelativeLayout thumbnailMediumDetailLayout;

    public ThumbnailMediumTopViewHolder(View itemView) {
        super(itemView);
        thumbnailMediumTopImageThumbnail = itemView.findViewById(R.id.thumbnail_medium_top_image_thumbnail);
        thumbnailMediumTopTime = itemView.findViewById(R.id.thumbnail_medium_top_time);
        thumbnailMediumTopTitle = itemView.findViewById(R.id.thumbnail_medium_top_title);
        thumbnailMediumTopMore = itemView.findViewById(R.id.thumbnail_medium_top_more);
        thumbnailMediumTopNickname = itemView.findViewById(R.id.thumbnail_medium_top_nickname);
        thumbnailMediumTopInformation = itemView.findViewById(R.id.thumbnail_medium_top_information);
        thumbnailMediumRelativeLayout = itemView.findViewById(R.id.thumbnail_medium_relative_layout);
        videoChannelPartnerNickname = itemView.findViewById(R.id.video_channel_partner_nickname);
        thumbnailMediumDetailLayout = itemView.findViewById(R.id.thumbnail_medium_detail_layout);
    }
}

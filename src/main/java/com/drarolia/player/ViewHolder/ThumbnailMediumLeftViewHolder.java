/*
 * Caches the widgets of one medium-sized video row with the thumbnail on the left: an outer
 * layout, thumbnail, time and title texts, a more image, nickname and information texts, an
 * encoding text, a partner icon, and nickname and detail layouts. The constructor looks up all
 * eleven once by resource ID and keeps them in public fields for binding code to fill on each
 * reuse.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class ThumbnailMediumLeftViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout recyclerThumbnailMediumLeftRelative;
    public ImageView recyclerThumbnailMediumLeftImageThumbnail;
    public TextView recyclerThumbnailMediumLeftTime, recyclerThumbnailMediumLeftTitle;
    public ImageView recyclerThumbnailMediumLeftMore;
    public TextView recyclerThumbnailMediumLeftNickname, recyclerThumbnailMediumLeftInformation;
    /**
     * This field and the next use IDs outside the recycler_thumbnail_medium_left_ pattern,
     * recycler_video_encoding_text and channel_home_partner_name_icon, so the row layout must
     * declare those exact IDs or these fields stay null.
     */
    public TextView recyclerVideoEncodingText;
    public ImageView channelHomePartnerNameIcon;
    public RelativeLayout recyclerThumbnailMediumLeftNicknameLayout;
    public RelativeLayout recyclerThumbnailMediumLeftDetailLayout;

    public ThumbnailMediumLeftViewHolder(View itemView) {
        super(itemView);
        recyclerThumbnailMediumLeftRelative = itemView.findViewById(R.id.recycler_thumbnail_medium_left_relative);
        recyclerThumbnailMediumLeftImageThumbnail = itemView.findViewById(R.id.recycler_thumbnail_medium_left_image_thumbnail);
        recyclerThumbnailMediumLeftTime = itemView.findViewById(R.id.recycler_thumbnail_medium_left_time);
        recyclerThumbnailMediumLeftTitle = itemView.findViewById(R.id.recycler_thumbnail_medium_left_title);
        recyclerThumbnailMediumLeftMore = itemView.findViewById(R.id.recycler_thumbnail_medium_left_more);
        recyclerThumbnailMediumLeftNickname = itemView.findViewById(R.id.recycler_thumbnail_medium_left_nickname);
        recyclerThumbnailMediumLeftInformation = itemView.findViewById(R.id.recycler_thumbnail_medium_left_information);
        recyclerVideoEncodingText = itemView.findViewById(R.id.recycler_video_encoding_text);
        channelHomePartnerNameIcon = itemView.findViewById(R.id.channel_home_partner_name_icon);
        recyclerThumbnailMediumLeftNicknameLayout = itemView.findViewById(R.id.recycler_thumbnail_medium_left_nickname_layout);
        recyclerThumbnailMediumLeftDetailLayout = itemView.findViewById(R.id.recycler_thumbnail_medium_left_detail_layout);
    }
}

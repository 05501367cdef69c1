/*
 * Caches the widgets of one large video thumbnail card and sizes its thumbnail image when the
 * holder is created. The constructor first looks up the thumbnail image and overwrites its layout
 * height with the value the caller passes in, then looks up the other twelve widgets by resource
 * ID. The height is fixed once per holder, so every item later bound to it shares that thumbnail
 * height.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.common.CustomTextView;

public class ThumbnailBigViewHolder extends RecyclerView.ViewHolder {
    public ImageView recyclerThumbnailBigImageThumbnail;
    public TextView recyclerThumbnailBigTime;
    public ImageView recyclerThumbnailBigImageCircle;
    public RelativeLayout recyclerThumbnailBigTitleRelative;
    public TextView recyclerThumbnailBigTitle;
    public ImageView recyclerThumbnailBigMore;
    public TextView recyclerThumbnailBigNickname;
    public TextView recyclerThumbnailBigInformation;
    public CustomTextView recyclerThumbnailBigRevenueText;// 구매 금액
    public TextView recyclerThumbnailBigWatchingText;
    public ImageView recyclerThumbnailPartnerNameIcon;
    public RelativeLayout recyclerThumbnailBigRelative;
    public CustomTextView recyclerThumbnailBigEncodingText;

    /**
     * thumbnailHeight is in pixels, as LayoutParams heights are; for example 540 makes the
     * thumbnail 540 px tall while its width stays as the layout set it, and -1 or -2 would mean
     * MATCH_PARENT or WRAP_CONTENT.
     */
    public ThumbnailBigViewHolder(View itemView, int thumbnailHeight) {
        super(itemView);
        recyclerThumbnailBigImageThumbnail = itemView.findViewById(R.id.recycler_thumbnail_big_image_thumbnail);
        // Requires the thumbnail ID to exist in the inflated layout and the view to carry layout
        // params from its parent, otherwise this line throws a NullPointerException.
        ViewGroup.LayoutParams layoutParams = recyclerThumbnailBigImageThumbnail.getLayoutParams();
        layoutParams.height = thumbnailHeight;
        // Setting the params back requests a new layout so the changed height takes effect.
        recyclerThumbnailBigImageThumbnail.setLayoutParams(layoutParams);

        recyclerThumbnailBigTime = itemView.findViewById(R.id.recycler_thumbnail_big_time);
        recyclerThumbnailBigImageCircle = itemView.findViewById(R.id.recycler_thumbnail_big_image_circle);
        recyclerThumbnailBigTitleRelative = itemView.findViewById(R.id.recycler_thumbnail_big_title_relative);
        recyclerThumbnailBigTitle = itemView.findViewById(R.id.recycler_thumbnail_big_title);
        recyclerThumbnailBigMore = itemView.findViewById(R.id.recycler_thumbnail_big_more);
        recyclerThumbnailBigNickname = itemView.findViewById(R.id.recycler_thumbnail_big_nickname);
        recyclerThumbnailBigInformation = itemView.findViewById(R.id.recycler_thumbnail_big_information);
        recyclerThumbnailBigRevenueText = itemView.findViewById(R.id.recycler_thumbnail_big_revenue_text);
        recyclerThumbnailBigWatchingText = itemView.findViewById(R.id.recycler_thumbnail_big_watching_text);
        recyclerThumbnailPartnerNameIcon = itemView.findViewById(R.id.recycler_thumbnail_partner_name_icon);
        recyclerThumbnailBigRelative = itemView.findViewById(R.id.recycler_thumbnail_big_relative);
        recyclerThumbnailBigEncodingText = itemView.findViewById(R.id.recycler_thumbnail_big_encoding_text);
    }
}

/*
 * Caches the widgets of one playlist row in the medium left-thumbnail style: a linear layout,
 * count and title texts, a thumbnail image, an information text and a more image. The constructor
 * finds all six once by resource ID, each under the thumbnail_medium_playlist_left_ prefix, so
 * binding code reads them from public fields instead of searching the view tree.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class ThumbnailMediumPlayListLeftViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout thumbnailMediumPlaylistLeftLinear;
    public TextView thumbnailMediumPlaylistLeftCount, thumbnailMediumPlaylistLeftTitle;
    public ImageView thumbnailMediumPlaylistLeftImageThumbnail;
    public TextView thumbnailMediumPlaylistLeftInformation;
    public ImageView thumbnailMediumPlaylistLeftMore;

    /**
     * Any of the six IDs missing from the inflated row leaves its field null; nothing here checks
     * for that.
     */
    public ThumbnailMediumPlayListLeftViewHolder(View itemView) {
        super(itemView);
        thumbnailMediumPlaylistLeftLinear = itemView.findViewById(R.id.thumbnail_medium_playlist_left_linear);
        thumbnailMediumPlaylistLeftCount = itemView.findViewById(R.id.thumbnail_medium_playlist_left_count);
        thumbnailMediumPlaylistLeftTitle = itemView.findViewById(R.id.thumbnail_medium_playlist_left_title);
        thumbnailMediumPlaylistLeftImageThumbnail = itemView.findViewById(R.id.thumbnail_medium_playlist_left_image_thumbnail);
        thumbnailMediumPlaylistLeftInformation = itemView.findViewById(R.id.thumbnail_medium_playlist_left_information);
        thumbnailMediumPlaylistLeftMore = itemView.findViewById(R.id.thumbnail_medium_playlist_left_more);
    }
}

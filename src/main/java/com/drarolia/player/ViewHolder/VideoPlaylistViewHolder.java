/*
 * Holds the child views of one playlist row so a RecyclerView adapter can bind data through the
 * public fields without repeated lookups. Each field is found once by id in the constructor, so
 * the row layout must contain all six ids, or the matching field stays null.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class VideoPlaylistViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout playlistViewLinear;
    public ImageView playlistViewPlayImage;
    public ImageView playlistViewThumbnailImage;
    public TextView playlistViewTime;
    public TextView playlistViewTitle;
    public ImageView playlistViewMore;

    public VideoPlaylistViewHolder(View itemView) {
        super(itemView);

        playlistViewPlayImage = itemView.findViewById(R.id.playlist_view_play_image);
        playlistViewThumbnailImage = itemView.findViewById(R.id.playlist_view_thumbnail_image);
        playlistViewTime = itemView.findViewById(R.id.playlist_view_time);
        playlistViewTitle = itemView.findViewById(R.id.playlist_view_title);
        playlistViewMore = itemView.findViewById(R.id.playlist_view_more);
        playlistViewLinear = itemView.findViewById(R.id.playlist_view_linear);

    }
}

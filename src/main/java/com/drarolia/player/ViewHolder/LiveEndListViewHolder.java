/*
 * Caches the six views of one row in a list of live items: thumbnail, time, title, content, date
 * and a more icon. The constructor looks each up once by id. Binding a recycled row then only sets
 * values and never searches the view tree again.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class LiveEndListViewHolder extends RecyclerView.ViewHolder {

    public ImageView liveThumbnailImage;
    public TextView liveTimeText;
    public TextView liveTitleText;
    public TextView liveContentText;
    public TextView liveDateText;
    public ImageView liveMoreImage;


    public LiveEndListViewHolder(View itemView) {
        super(itemView);

        liveThumbnailImage = itemView.findViewById(R.id.live_thumbnail_image);
        liveTimeText = itemView.findViewById(R.id.live_time_text);
        liveTitleText = itemView.findViewById(R.id.live_title_text);
        liveContentText = itemView.findViewById(R.id.live_content_text);
        liveDateText = itemView.findViewById(R.id.live_date_text);
        liveMoreImage = itemView.findViewById(R.id.live_more_image);

    }
}

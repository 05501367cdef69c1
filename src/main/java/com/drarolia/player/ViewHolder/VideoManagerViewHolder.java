/*
 * Holds the profile image and info text of one video manager row, both found once by resource ID
 * in the constructor so binding code can update them as RecyclerView reuses the row.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class VideoManagerViewHolder extends RecyclerView.ViewHolder {
    public ImageView recyclerVideoManagerProfileImage;
    public TextView recyclerVideoManagerInfo;

    public VideoManagerViewHolder(View itemView) {
        super(itemView);
        recyclerVideoManagerProfileImage = itemView.findViewById(R.id.recycler_video_manager_profile_image);
        recyclerVideoManagerInfo = itemView.findViewById(R.id.recycler_video_manager_info);
    }
}

/*
 * Caches the container, image and text views of an add-community-comment list item when the holder
 * is created, so a RecyclerView adapter can bind recycled items without looking the views up
 * again. A field is null when the inflated layout has no view with the matching id.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class AddCommentCircleViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout addCommunityCommentRelative;
    public ImageView addCommunityCommentImage;
    public TextView addCommunityCommentText;

    public AddCommentCircleViewHolder(@NonNull View itemView) {
        super(itemView);
        addCommunityCommentRelative = itemView.findViewById(R.id.add_community_comment_relative);
        addCommunityCommentImage = itemView.findViewById(R.id.add_community_comment_image);
        addCommunityCommentText = itemView.findViewById(R.id.add_community_comment_text);
    }
}

/*
 * Looks up the container, image and text views of an add-comment list item once, when the holder
 * is created. Later binds of the recycled item reuse these fields; a field whose id is absent from
 * the layout stays null.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class AddCommentViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout addCommentRelative;
    public ImageView addCommentImage;
    public TextView addCommentText;

    public AddCommentViewHolder(@NonNull View itemView) {
        super(itemView);

        addCommentRelative = itemView.findViewById(R.id.add_comment_relative);
        addCommentImage = itemView.findViewById(R.id.add_comment_image);
        addCommentText = itemView.findViewById(R.id.add_comment_text);
    }
}

/*
 * Compares CommentModel entries for DiffUtil when a comment list is replaced with a new one.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.CommentModel;

public class DiffCallbackCommentModel extends DiffUtil.ItemCallback<CommentModel> {
    @Override
    public boolean areItemsTheSame(@NonNull CommentModel commentModel, @NonNull CommentModel t1) {
        return commentModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull CommentModel commentModel, @NonNull CommentModel t1) {
        // Since both checks use ==, this returns true only when areItemsTheSame already did.
        return commentModel == t1;
    }
}

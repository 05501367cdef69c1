/*
 * Supplies the DiffUtil identity and content checks for CommunityCommentModel items shown in a
 * list.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.CommunityCommentModel;

public class DiffCallbackCommunityCommentModel extends DiffUtil.ItemCallback<CommunityCommentModel> {
    @Override
    public boolean areItemsTheSame(@NonNull CommunityCommentModel communityCommentModel, @NonNull CommunityCommentModel t1) {
        // Two entries match only when they are one object; a new list built from fresh instances
        // makes every row look new.
        return communityCommentModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull CommunityCommentModel communityCommentModel, @NonNull CommunityCommentModel t1) {
        return communityCommentModel == t1;
    }
}

/*
 * Compares RecommendListModel items for DiffUtil when a recommendation list is resubmitted.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.RecommendListModel;

public class DiffCallbackRecommends extends DiffUtil.ItemCallback<RecommendListModel> {
    @Override
    public boolean areItemsTheSame(@NonNull RecommendListModel recommendListModel, @NonNull RecommendListModel t1) {
        return recommendListModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecommendListModel recommendListModel, @NonNull RecommendListModel t1) {
        // Returns true only for one shared instance, so content is never seen as changed for a
        // matched item.
        return recommendListModel == t1;
    }
}

/*
 * Tells DiffUtil when two LiveListModel.LiveList entries are the same row and whether its content
 * changed.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.LiveListModel;

public class DiffCallbackLiveModel extends DiffUtil.ItemCallback<LiveListModel.LiveList> {
    @Override
    public boolean areItemsTheSame(@NonNull LiveListModel.LiveList liveList, @NonNull LiveListModel.LiveList t1) {
        // Both answers rely on ==, so new objects never match old ones even with equal data.
        return liveList == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull LiveListModel.LiveList liveList, @NonNull LiveListModel.LiveList t1) {
        return liveList == t1;
    }
}

/*
 * DiffUtil item callback for NotifyListModel.Notifications, comparing entries by reference for
 * both the item and content checks.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.NotifyListModel;

public class DiffCallbackNotifications extends DiffUtil.ItemCallback<NotifyListModel.Notifications> {
    @Override
    public boolean areItemsTheSame(@NonNull NotifyListModel.Notifications notifications, @NonNull NotifyListModel.Notifications t1) {
        return notifications == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull NotifyListModel.Notifications notifications, @NonNull NotifyListModel.Notifications t1) {
        // Because this mirrors areItemsTheSame, a kept row is never reported as changed; DiffUtil
        // only moves, removes or inserts.
        return notifications == t1;
    }
}

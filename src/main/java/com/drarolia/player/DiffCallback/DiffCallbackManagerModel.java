/*
 * DiffUtil item callback for ManagerListModel.Body entries in a list.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.ManagerListModel;

public class DiffCallbackManagerModel extends DiffUtil.ItemCallback<ManagerListModel.Body> {
    @Override
    public boolean areItemsTheSame(@NonNull ManagerListModel.Body body, @NonNull ManagerListModel.Body t1) {
        // Identity check only: two Body objects with the same data still count as different items,
        // giving a remove plus an insert.
        return body == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ManagerListModel.Body body, @NonNull ManagerListModel.Body t1) {
        return body == t1;
    }
}

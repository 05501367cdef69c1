/*
 * Tells DiffUtil how to match AlarmListModel.Alarms entries when an old alarm list is compared
 * with a new one.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.AlarmListModel;

public class DiffCallbackAlarm extends DiffUtil.ItemCallback<AlarmListModel.Alarms> {
    @Override
    public boolean areItemsTheSame(@NonNull AlarmListModel.Alarms alarms, @NonNull AlarmListModel.Alarms t1) {
        // Matches by reference, so only the same object counts as the same item.
        return alarms == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull AlarmListModel.Alarms alarms, @NonNull AlarmListModel.Alarms t1) {
        return alarms == t1;
    }
}

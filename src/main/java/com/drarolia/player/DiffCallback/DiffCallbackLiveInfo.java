/*
 * DiffUtil item callback for LiveInfo entries.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.LiveInfo;

public class DiffCallbackLiveInfo extends DiffUtil.ItemCallback<LiveInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull LiveInfo liveInfo, @NonNull LiveInfo t1) {
        // Matches by reference, so a new LiveInfo object with equal fields is treated as a
        // different item.
        return liveInfo == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull LiveInfo liveInfo, @NonNull LiveInfo t1) {
        return liveInfo == t1;
    }
}

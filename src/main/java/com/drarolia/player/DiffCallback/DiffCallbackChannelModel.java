/*
 * Item callback that lets DiffUtil compare ChannelModel rows between two versions of a list.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.ChannelModel;

public class DiffCallbackChannelModel extends DiffUtil.ItemCallback<ChannelModel> {
    @Override
    public boolean areItemsTheSame(@NonNull ChannelModel channelModel, @NonNull ChannelModel t1) {
        return channelModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ChannelModel channelModel, @NonNull ChannelModel t1) {
        // Contents count as unchanged only for the identical instance, so an equal-valued copy is
        // redrawn.
        return channelModel == t1;
    }
}

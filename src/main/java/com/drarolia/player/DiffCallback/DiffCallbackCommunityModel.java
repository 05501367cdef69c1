/*
 * DiffUtil item callback for CommunityModel posts, used to work out list changes between
 * submissions.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.CommunityModel;

public class DiffCallbackCommunityModel extends DiffUtil.ItemCallback<CommunityModel> {
    @Override
    public boolean areItemsTheSame(@NonNull CommunityModel communityModel, @NonNull CommunityModel t1) {
        return communityModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull CommunityModel communityModel, @NonNull CommunityModel t1) {
        // Same test as areItemsTheSame, so a matched item is never reported as changed in place.
        return communityModel == t1;
    }
}

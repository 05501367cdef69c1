/*
 * DiffUtil item callback for PlaylistModel entries.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.PlaylistModel;

public class DiffCallbackPlaylistModel extends DiffUtil.ItemCallback<PlaylistModel> {
    @Override
    public boolean areItemsTheSame(@NonNull PlaylistModel playlistModel, @NonNull PlaylistModel t1) {
        // Reference equality: reusing the same PlaylistModel objects in a new list is what keeps
        // their rows in place.
        return playlistModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull PlaylistModel playlistModel, @NonNull PlaylistModel t1) {
        return playlistModel == t1;
    }
}

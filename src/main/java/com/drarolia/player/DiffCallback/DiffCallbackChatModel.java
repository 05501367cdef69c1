/*
 * DiffUtil item callback for Chatting messages, deciding which rows moved, stayed or changed.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.Chatting;

public class DiffCallbackChatModel extends DiffUtil.ItemCallback<Chatting> {
    @Override
    public boolean areItemsTheSame(@NonNull Chatting chatting, @NonNull Chatting t1) {
        // Reference equality: a rebuilt message object with equal fields is reported as removed
        // and inserted.
        return chatting == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull Chatting chatting, @NonNull Chatting t1) {
        return chatting == t1;
    }
}

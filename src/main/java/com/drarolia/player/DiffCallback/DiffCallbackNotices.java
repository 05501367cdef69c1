/*
 * Lets DiffUtil diff NoticeListModel.Notices entries when the notice list is replaced.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.NoticeListModel;

public class DiffCallbackNotices extends DiffUtil.ItemCallback<NoticeListModel.Notices> {
    @Override
    public boolean areItemsTheSame(@NonNull NoticeListModel.Notices notices, @NonNull NoticeListModel.Notices t1) {
        // A notice matches only itself; an equal copy is treated as a new row.
        return notices == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull NoticeListModel.Notices notices, @NonNull NoticeListModel.Notices t1) {
        return notices == t1;
    }
}

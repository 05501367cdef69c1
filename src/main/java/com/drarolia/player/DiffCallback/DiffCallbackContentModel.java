/*
 * Lets DiffUtil match ContentModel items across an old and a new list.
 */
package com.drarolia.player.DiffCallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.drarolia.player.Model.ContentModel;

public class DiffCallbackContentModel extends DiffUtil.ItemCallback<ContentModel> {
    @Override
    public boolean areItemsTheSame(@NonNull ContentModel contentModel, @NonNull ContentModel t1) {
        // Uses object identity rather than any field, so only reused instances keep their row.
        return contentModel == t1;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ContentModel contentModel, @NonNull ContentModel t1) {
        return contentModel == t1;
    }
}

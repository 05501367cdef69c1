/*
 * Caches the widgets of one selectable manager row: the checkbox and profile images, three text
 * views, and a FlexboxLayout from the Google Flexbox library. The constructor finds each once by
 * resource ID after passing the row to RecyclerView.ViewHolder, so binding code only reads the
 * public fields.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.google.android.flexbox.FlexboxLayout;

public class SelectManagerViewHolder extends RecyclerView.ViewHolder {
    public ImageView recyclerSelectManagerCheckbox, recyclerSelectManagerProfileImage;
    public TextView recyclerSelectManagerNickName, recyclerSelectManagerSortText, recyclerSelectManagerPrivateText;
    /**
     * Being a FlexboxLayout, this container wraps its children onto further lines when a line runs
     * out of width.
     */
    public FlexboxLayout recyclerSelectManagerLangLayout;

    public SelectManagerViewHolder(View itemView) {
        super(itemView);
        recyclerSelectManagerCheckbox = itemView.findViewById(R.id.recycler_select_manager_checkbox);
        recyclerSelectManagerProfileImage = itemView.findViewById(R.id.recycler_select_manager_profile_image);
        recyclerSelectManagerNickName = itemView.findViewById(R.id.recycler_select_manager_nick_name);
        recyclerSelectManagerSortText = itemView.findViewById(R.id.recycler_select_manager_sort_text);
        recyclerSelectManagerPrivateText = itemView.findViewById(R.id.recycler_select_manager_private_text);
        recyclerSelectManagerLangLayout= itemView.findViewById(R.id.recycler_select_manager_lang_layout);
    }
}

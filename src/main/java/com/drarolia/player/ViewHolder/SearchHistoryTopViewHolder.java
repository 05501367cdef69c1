/*
 * Wraps a header row whose only cached child is the text view used as its delete button, looked up
 * once by ID when the holder is created.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class SearchHistoryTopViewHolder extends RecyclerView.ViewHolder {
    public TextView searchHistoryTopDeleteButton;

    public SearchHistoryTopViewHolder(View itemView) {
        super(itemView);
        searchHistoryTopDeleteButton = itemView.findViewById(R.id.search_history_top_delete_button);
    }
}

/*
 * Caches the keyword text, date text and delete image of one search-history row, each found once
 * by resource ID in the constructor so the row can be rebound cheaply whenever RecyclerView reuses
 * it.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView searchHistoryKeyword, searchHistoryDate;
    public ImageView searchHistoryDelete;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
        searchHistoryKeyword = itemView.findViewById(R.id.search_history_keyword);
        searchHistoryDate = itemView.findViewById(R.id.search_history_date);
        searchHistoryDelete = itemView.findViewById(R.id.search_history_delete);
    }
}

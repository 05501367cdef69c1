/*
 * Caches the container, title, date and amount views of one history row. Each is found once by id
 * in the constructor, so a recycled row is rebound without new lookups. A missing id leaves its
 * field null.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class LiveItemHistoryViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout historyLayout;
    public TextView historyTitle;
    public TextView historyDate;
    public TextView amount;


    public LiveItemHistoryViewHolder(View itemView) {
        super(itemView);

        historyLayout = itemView.findViewById(R.id.history_layout);
        historyTitle = itemView.findViewById(R.id.history_title);
        historyDate = itemView.findViewById(R.id.history_date);
        amount = itemView.findViewById(R.id.amount);

    }
}

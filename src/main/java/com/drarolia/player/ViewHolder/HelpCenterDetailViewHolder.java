/*
 * Caches the text view and container layout of one help-center detail row. Each is looked up once
 * by id in the constructor, so binding reuses them when RecyclerView recycles the row.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class HelpCenterDetailViewHolder extends RecyclerView.ViewHolder {

    public TextView recyclerDefaultTextView;
    public RelativeLayout recyclerDefaultLayout;

    public HelpCenterDetailViewHolder(View itemView) {
        super(itemView);

        recyclerDefaultTextView = itemView.findViewById(R.id.recycler_default_text_view);
        recyclerDefaultLayout = itemView.findViewById(R.id.recycler_default_layout);
    }
}

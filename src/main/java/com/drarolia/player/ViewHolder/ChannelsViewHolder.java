/*
 * Caches a channels section row: its container, a title text, a nested RecyclerView and a top and
 * a bottom line view. The nested RecyclerView needs its own adapter and layout manager, set by
 * whatever code binds this holder, before it shows any items.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class ChannelsViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout mainChannelsRelative;
    public TextView mainChannelsTitleText;
    public RecyclerView mainChannelsRecycler;
    public View mainChannelsTopLine;
    public View mainChannelsBottomLine;

    public ChannelsViewHolder(@NonNull View itemView) {
        super(itemView);

        mainChannelsRelative = itemView.findViewById(R.id.main_channels_relative);
        mainChannelsTitleText = itemView.findViewById(R.id.main_channels_title_text);
        mainChannelsRecycler = itemView.findViewById(R.id.main_channels_recycler);
        mainChannelsTopLine = itemView.findViewById(R.id.main_channels_top_line);
        mainChannelsBottomLine = itemView.findViewById(R.id.main_channels_bottom_line);
    }
}

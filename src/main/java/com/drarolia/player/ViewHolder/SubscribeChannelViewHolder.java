/*
 * Caches the widgets of one subscribed-channel item: a dot image, a linear layout, a channel image
 * and a background image, a text view and a grade image. Each is found once by resource ID in the
 * constructor and kept in a public field, so rebinding a recycled item costs no view-tree search.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class SubscribeChannelViewHolder extends RecyclerView.ViewHolder {
    public ImageView  recyclerSubscribeChannelDot;
    /**
     * Every ID in this holder starts with recycler_subscribe_channel_, even where the field name
     * drops the recycler prefix.
     */
    public LinearLayout subscribeChannelLinear;
    public ImageView subscribeChannelImage, subscribeChannelBackground;
    public TextView subscribeChannelText;
    public ImageView recyclerSubscribeChannelGrade;

    public SubscribeChannelViewHolder(View itemView) {
        super(itemView);
        recyclerSubscribeChannelDot = itemView.findViewById(R.id.recycler_subscribe_channel_dot);
        subscribeChannelLinear = itemView.findViewById(R.id.recycler_subscribe_channel_linear);
        subscribeChannelImage = itemView.findViewById(R.id.recycler_subscribe_channel_image);
        subscribeChannelBackground = itemView.findViewById(R.id.recycler_subscribe_channel_background);
        subscribeChannelText = itemView.findViewById(R.id.recycler_subscribe_channel_text);
        recyclerSubscribeChannelGrade = itemView.findViewById(R.id.recycler_subscribe_channel_grade);
    }
}

/*
 * Caches the child views of one notification row so a RecyclerView adapter can fill them on each
 * bind without searching the view tree again. The constructor receives the inflated row, hands it
 * to RecyclerView.ViewHolder, then looks up each widget once by resource ID and stores it in a
 * public field that callers read and change directly.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class NotificationsViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout recyclerNotificationLinear;
    public ImageView recyclerNotificationsRoundImage, recyclerNotificationsThumbnail, recyclerNotificationsSocialDot;
    public TextView recyclerNotificationsType, recyclerNotificationsTitle, recyclerNotificationsTime, recyclerNotificationsContent, recyclerNotificationsContentNotice;
    public ImageView recyclerNotificationsMore;
    public RelativeLayout recyclerNotificationsLayout;

    /**
     * Any of the eleven IDs that is absent from the inflated layout leaves its field null, so
     * binding code must either null-check it or use only row layouts that declare every one of
     * these IDs.
     */
    public NotificationsViewHolder(View itemView) {
        super(itemView);
        recyclerNotificationLinear = itemView.findViewById(R.id.recycler_notifications_linear);

        recyclerNotificationsRoundImage = itemView.findViewById(R.id.recycler_notifications_round_image);
        recyclerNotificationsType = itemView.findViewById(R.id.recycler_notifications_type);
        recyclerNotificationsTitle = itemView.findViewById(R.id.recycler_notifications_title);
        recyclerNotificationsMore = itemView.findViewById(R.id.recycler_notifications_more);
        recyclerNotificationsTime = itemView.findViewById(R.id.recycler_notifications_time);
        recyclerNotificationsThumbnail = itemView.findViewById(R.id.recycler_notifications_thumbnail);
        recyclerNotificationsContent = itemView.findViewById(R.id.recycler_notifications_content);
        recyclerNotificationsSocialDot = itemView.findViewById(R.id.recycler_notifications_social_dot);
        recyclerNotificationsLayout = itemView.findViewById(R.id.recycler_notifications_layout);
        recyclerNotificationsContentNotice = itemView.findViewById(R.id.recycler_notifications_content_notice);
    }
}

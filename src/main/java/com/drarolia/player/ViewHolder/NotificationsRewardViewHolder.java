/*
 * Caches the nine views of one reward-notification row: container, round image, type, title, more
 * icon, time, thumbnail, content and a dot. Each is found once by id in the constructor, so
 * binding a recycled row only sets values.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

public class NotificationsRewardViewHolder extends RecyclerView.ViewHolder {


    /**
     * The field name says Notification while its id says notifications. Search the layout for
     * recycler_notifications_reward_linear.
     */
    public LinearLayout recyclerNotificationRewardLinear;
    public ImageView recyclerNotificationsRewardRoundImage;
    public TextView recyclerNotificationsRewardType;
    public TextView recyclerNotificationsRewardTitle;
    public ImageView recyclerNotificationsRewardMore;
    public TextView recyclerNotificationsRewardTime;
    public ImageView recyclerNotificationsRewardThumbnail;
    public TextView recyclerNotificationsRewardContent;
    /**
     * The dot and the other indicator views keep their last visibility when a row is recycled.
     * Binding should therefore set them for every position, not only when they are shown.
     */
    public ImageView recyclerNotificationsRewardDot;

    public NotificationsRewardViewHolder(View itemView) {
        super(itemView);

        recyclerNotificationRewardLinear = itemView.findViewById(R.id.recycler_notifications_reward_linear);
        recyclerNotificationsRewardRoundImage = itemView.findViewById(R.id.recycler_notifications_reward_round_image);
        recyclerNotificationsRewardType = itemView.findViewById(R.id.recycler_notifications_reward_type);
        recyclerNotificationsRewardTitle = itemView.findViewById(R.id.recycler_notifications_reward_title);
        recyclerNotificationsRewardMore = itemView.findViewById(R.id.recycler_notifications_reward_more);
        recyclerNotificationsRewardTime = itemView.findViewById(R.id.recycler_notifications_reward_time);
        recyclerNotificationsRewardThumbnail = itemView.findViewById(R.id.recycler_notifications_reward_thumbnail);
        recyclerNotificationsRewardContent = itemView.findViewById(R.id.recycler_notifications_reward_content);
        recyclerNotificationsRewardDot = itemView.findViewById(R.id.recycler_notifications_reward_dot);

    }
}

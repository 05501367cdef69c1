/*
 * Caches the views of a channel home header row for a RecyclerView adapter. These include the
 * large and round thumbnails, the nickname, the subscriber count, the subscribe image, text and
 * layout, and an entry with image, time, title, more button, count and new text. There is also an
 * empty-state block and a warning text. Every lookup runs once in the constructor, so binding a
 * recycled row only touches these fields.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.common.CustomTextView;

public class ChannelHomeTopViewHolder extends RecyclerView.ViewHolder {

    public ImageView channelHomeBigThumbnail;
    public ImageView channelHomeRoundThumbnail;
    public TextView channelHomeNicknameText;
    public TextView channelHomeSubscribersCount;
    public ImageView channelHomeSettingImage;
    public ImageView channelHomeRoundNotifyImage;
    public ImageView channelHomeSubscribesImage;
    public TextView channelHomeSubscribesText;
    public LinearLayout channelHomeSubscribesLinear;
    public RelativeLayout channelHomeTopMainRelative;
    public ImageView channelHomeTopImage;
    public TextView channelHomeTopTime;
    public TextView channelHomeTopTitleText;
    public ImageView channelHomeTopMoreImage;
    public TextView channelHomeTopCountText;
    /**
     * This field is typed CustomTextView, so findViewById's generic result is cast on assignment.
     * The view under argue_count_text must be a CustomTextView, or the constructor throws
     * ClassCastException.
     */
    public CustomTextView argueCountText;
    public ImageView channelHomePartnerIcon;
    public TextView channelHomeTopNewText;

    /**
     * The empty-state container and its two text lines, followed by the warning text, the count
     * layout and the partner images.
     */
    public LinearLayout channelHomeTopEmptyLinear;
    public TextView channelHomeEmptyTextOne;
    public TextView channelHomeEmptyTextTwo;
    public CustomTextView channelHomeTopWarningText;
    public RelativeLayout channelHomeTopCountLayout;
    public ImageView channelHomePartnerBadge;
    public ImageView channelHomeTopPartnerIcon;

    /**
     * Each lookup returns null when the inflated layout has no view with that id, so a layout
     * without one of these ids leaves that field null.
     */
    public ChannelHomeTopViewHolder(@NonNull View itemView) {
        super(itemView);

        channelHomeBigThumbnail = itemView.findViewById(R.id.channel_home_big_thumbnail);
        channelHomeRoundThumbnail = itemView.findViewById(R.id.channel_home_round_thumbnail);
        channelHomeNicknameText = itemView.findViewById(R.id.channel_home_nickname_text);
        channelHomeSubscribersCount = itemView.findViewById(R.id.channel_home_subscribers_count);
        channelHomeSettingImage = itemView.findViewById(R.id.channel_home_setting_image);
        channelHomeRoundNotifyImage = itemView.findViewById(R.id.channel_home_round_notify_image);
        channelHomeSubscribesImage = itemView.findViewById(R.id.channel_home_subscribes_image);
        channelHomeSubscribesText = itemView.findViewById(R.id.channel_home_subscribes_text);
        channelHomeSubscribesLinear = itemView.findViewById(R.id.channel_home_subscribes_linear);
        channelHomeTopMainRelative = itemView.findViewById(R.id.channel_home_top_main_relative);
        channelHomeTopImage = itemView.findViewById(R.id.channel_home_top_image);
        channelHomeTopTime = itemView.findViewById(R.id.channel_home_top_time);
        channelHomeTopTitleText = itemView.findViewById(R.id.channel_home_top_title_text);
        channelHomeTopMoreImage = itemView.findViewById(R.id.channel_home_top_more_image);
        channelHomeTopCountText = itemView.findViewById(R.id.channel_home_top_count_text);
        channelHomePartnerIcon = itemView.findViewById(R.id.channel_home_partner_icon);
        channelHomeTopNewText = itemView.findViewById(R.id.channel_home_top_new_text);

        channelHomeTopEmptyLinear = itemView.findViewById(R.id.channel_home_top_empty_linear);
        channelHomeEmptyTextOne = itemView.findViewById(R.id.channel_home_empty_text_one);
        channelHomeEmptyTextTwo = itemView.findViewById(R.id.channel_home_empty_text_two);
        // The same cast rule as argueCountText applies: channel_home_top_warning_text must resolve
        // to a CustomTextView.
        channelHomeTopWarningText = itemView.findViewById(R.id.channel_home_top_warning_text);
        argueCountText       = itemView.findViewById(R.id.argue_count_text);
        channelHomeTopCountLayout = itemView.findViewById(R.id.channel_home_top_count_layout);
    }
}

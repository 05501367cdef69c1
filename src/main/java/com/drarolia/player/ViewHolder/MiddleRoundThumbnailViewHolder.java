/*
 * Caches the views of one medium round-thumbnail row: the image, a middle column with a notify
 * icon, and nickname, information and category texts. It also holds a subscribe control made of a
 * layout, image and text, an outer layout and a partner icon. The constructor looks each up once
 * by id, so binding a recycled row only sets values.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.common.CustomTextView;

public class MiddleRoundThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView middleRoundThumbnailImage;
    public LinearLayout middleRoundThumbnailMiddleLinear;
    public ImageView middleRoundThumbnailNotifyImage;
    public TextView middleRoundThumbnailNickname;
    public TextView middleRoundThumbnailInformation;
    /**
     * Typed as the app's CustomTextView, so findViewById casts to that class on assignment. A
     * plain TextView at middle_round_thumbnail_category_text would throw ClassCastException.
     */
    public CustomTextView middleRoundThumbnailCategoryText;
    /**
     * The subscribe control is split into a container, an icon and a label. A recycled row keeps
     * the previous position's icon and label until binding sets both again.
     */
    public LinearLayout middleRoundThumbnailSubscribesLinear;
    public ImageView middleRoundThumbnailSubscribesImage ;
    public TextView middleRoundThumbnailSubscribesText;
    public LinearLayout middleRoundThumbnailLayout;

    /**
     * Found by the id partner_nickname_icon, which lacks the middle_round_thumbnail prefix that
     * the other ids in this row share.
     */
    public ImageView partnerNicknameIcon;

    public MiddleRoundThumbnailViewHolder(View itemView) {
        super(itemView);

        middleRoundThumbnailImage = itemView.findViewById(R.id.middle_round_thumbnail_image);
        middleRoundThumbnailMiddleLinear = itemView.findViewById(R.id.middle_round_thumbnail_middle_linear);
        middleRoundThumbnailNotifyImage = itemView.findViewById(R.id.middle_round_thumbnail_notify_image);
        middleRoundThumbnailNickname = itemView.findViewById(R.id.middle_round_thumbnail_nickname);
        middleRoundThumbnailInformation = itemView.findViewById(R.id.middle_round_thumbnail_information);
        middleRoundThumbnailCategoryText = itemView.findViewById(R.id.middle_round_thumbnail_category_text);
        middleRoundThumbnailSubscribesLinear = itemView.findViewById(R.id.middle_round_thumbnail_subscribes_linear);
        middleRoundThumbnailSubscribesImage = itemView.findViewById(R.id.middle_round_thumbnail_subscribes_image);
        middleRoundThumbnailSubscribesText = itemView.findViewById(R.id.middle_round_thumbnail_subscribes_text);
        middleRoundThumbnailLayout = itemView.findViewById(R.id.middle_round_thumbnail_layout);

        partnerNicknameIcon = itemView.findViewById(R.id.partner_nickname_icon);

    }
}

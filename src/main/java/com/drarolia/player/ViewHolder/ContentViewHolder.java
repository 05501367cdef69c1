/*
 * Caches references to the views of one video-detail row so a RecyclerView adapter can fill them
 * and attach listeners without searching the view tree on every bind. The constructor is the only
 * place the fields are assigned: it resolves each one by resource id against the inflated item
 * view, then sets up the ticker view to roll through digits. Because RecyclerView reuses holders,
 * these lookups run once per created row rather than once per bound position. The fields are
 * public and non-final, so any code holding the holder can read or replace them.
 */
package com.drarolia.player.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import me.gujun.android.taggroup.TagGroup;

/**
 * Every field starts null and gets its view in the constructor. findViewById returns null when an
 * id is missing, so a field whose id is absent from the inflated layout stays null. Code that
 * binds a layout lacking some of these ids must check for null before use.
 */
public class ContentViewHolder extends RecyclerView.ViewHolder {


    public LinearLayout giftLinear;

    public RelativeLayout videoDetailRelative;
    public LinearLayout videoCompanionAdSlot;

    public LinearLayout videoRewardQuestionLayout;
    public ImageView videoRewardQuestionClose;


    /**
     * 동영상 상세
     */
    public TextView videoTitleText;
    public ImageView videoTitleArrowImage;
    public RelativeLayout videoTitleRelative;
    public TextView videoViewCountText;
    public LinearLayout videoTotalBalance;
    /**
     * A TickerView from the Robinhood ticker library, bound to the id not_send_reward. Unlike most
     * fields here, its name does not match its id, so a search of the layout for
     * not_send_reward_text finds nothing.
     */
    public TickerView notSendRewardText;
    public TextView videoWatchingCountText;
    public TextView videoDescriptionText;
    public TagGroup videoTagGroup;
    public TextView videoCreatedText;
    public TextView videoCategoryText;
    public LinearLayout videoExplanationLinear;
    public LinearLayout videoSignInRewardLayout;
    public ImageView videoSignInCoin;
    public LinearLayout videoWatchRewardLayout;
    public TextView videoWatchRewardText;
    public ImageView videoTotalCoin;
    public ImageView videoThumbUpImage;
    public TextView videoThumbUpText;
    public LinearLayout videoThumbUpLinear;
    public ImageView videoThumbDownImage;
    public TextView videoThumbDownText;
    public LinearLayout videoThumbDownLinear;
    public ImageView videoFirstCommentImage;
    public TextView videoFirstCommentCountText;
    public LinearLayout videoFirstCommentLinear;
    public ImageView videoWatchLaterImage;
    public LinearLayout videoWatchLaterLinear;
    public ImageView videoShareImage;
    public LinearLayout videoShareLinear;
    public LinearLayout videoThumbLinear;

    /**
     * 동영상 채널 정보
     */
    public ImageView videoChannelThumbnail;
    public TextView videoChannelNickname;
    public TextView videoChannelSubscribesText;
    public RelativeLayout videoChannelInfoRelative;
    public ImageView videoSubscribesNotifyImage;
    public ImageView videoSubscribesImageButton;
    public TextView videoSubscribesTextButton;
    public LinearLayout videoSubscribesLinearButton;
    public ImageView videoEditImage;
    public LinearLayout videoEditLinearButton;

    public TextView videoAutoPlayText;
    public ImageView videoAutoPlayImage;
    public LinearLayout videoAutoPlayLinear;

    /**
     * A RecyclerView nested inside this row. It shows nothing until it has its own adapter and
     * layout manager, and the constructor sets neither; the same holds for videoManagerRecycler
     * below.
     */
    public RecyclerView videoHorizontalRecycler;

    public TextView videoCommentText;
    public TextView videoCommentCountText;
    public RelativeLayout videoCommentRelative;
    public ImageView videoAddCommentImage;
    public LinearLayout videoAddCommentLinear;

    public TextView videoCommentNotCommentText;

    public TextView videoCommentTextView;
    public LinearLayout videoBottomLinear;

    /**
     * Declared as ImageView although its name reads like a text field. The view with id
     * video_channel_partner_nickname is cast to ImageView on assignment, so the layout must put an
     * ImageView-compatible view there or construction throws ClassCastException.
     */
    public ImageView videoChannelPartnerNickname;

    public RecyclerView videoManagerRecycler;
    public LinearLayout videoManagerLayout;


    /**
     * itemView must be the inflated row layout, since every lookup below searches itemView and its
     * descendants. The RecyclerView.ViewHolder constructor throws when itemView is null.
     */
    public ContentViewHolder(View itemView) {
        super(itemView);

        // Each assignment is independent of the others, so their order can change freely. The only
        // dependency is the ticker setup at the end, which needs notSendRewardText to be assigned
        // first.
        videoTitleText = itemView.findViewById(R.id.video_title_text);
        videoTitleArrowImage = itemView.findViewById(R.id.video_title_arrow_image);
        videoTitleRelative = itemView.findViewById(R.id.video_title_relative);
        videoViewCountText = itemView.findViewById(R.id.video_view_count_text);
        videoTotalBalance = itemView.findViewById(R.id.video_total_balance);
        notSendRewardText = itemView.findViewById(R.id.not_send_reward);
        videoWatchingCountText = itemView.findViewById(R.id.video_watching_count_text);
        videoDescriptionText = itemView.findViewById(R.id.video_description_text);
        videoTagGroup = itemView.findViewById(R.id.video_tag_group);
        videoCreatedText = itemView.findViewById(R.id.video_created_text);
        videoCategoryText = itemView.findViewById(R.id.video_category_text);
        videoExplanationLinear = itemView.findViewById(R.id.video_explanation_linear);
        videoSignInRewardLayout = itemView.findViewById(R.id.video_sign_in_reward_layout);
        videoSignInCoin = itemView.findViewById(R.id.video_sign_in_coin);
        videoWatchRewardLayout = itemView.findViewById(R.id.video_watch_reward_layout);
        videoWatchRewardText = itemView.findViewById(R.id.video_watch_reward_text);
        videoTotalCoin = itemView.findViewById(R.id.video_total_coin);
        videoThumbUpImage = itemView.findViewById(R.id.video_thumb_up_image);
        videoThumbUpText = itemView.findViewById(R.id.video_thumb_up_text);
        videoThumbUpLinear = itemView.findViewById(R.id.video_thumb_up_linear);
        videoThumbDownImage = itemView.findViewById(R.id.video_thumb_down_image);
        videoThumbDownText = itemView.findViewById(R.id.video_thumb_down_text);
        videoThumbDownLinear = itemView.findViewById(R.id.video_thumb_down_linear);
        videoFirstCommentImage = itemView.findViewById(R.id.video_first_comment_image);
        videoFirstCommentCountText = itemView.findViewById(R.id.video_first_comment_count_text);
        videoFirstCommentLinear = itemView.findViewById(R.id.video_first_comment_linear);
        videoWatchLaterImage = itemView.findViewById(R.id.video_watch_later_image);
        videoWatchLaterLinear = itemView.findViewById(R.id.video_watch_later_linear);
        videoShareImage = itemView.findViewById(R.id.video_share_image);
        videoShareLinear = itemView.findViewById(R.id.video_share_linear);
        videoThumbLinear = itemView.findViewById(R.id.video_thumb_linear);

        videoChannelThumbnail = itemView.findViewById(R.id.video_channel_thumbnail);
        videoChannelNickname = itemView.findViewById(R.id.video_channel_nickname);
        videoChannelSubscribesText = itemView.findViewById(R.id.video_channel_subscribes_text);
        videoChannelInfoRelative = itemView.findViewById(R.id.video_channel_info_relative);
        videoSubscribesNotifyImage = itemView.findViewById(R.id.video_subscribes_notify_image);
        videoSubscribesImageButton = itemView.findViewById(R.id.video_subscribes_image_button);
        videoSubscribesTextButton = itemView.findViewById(R.id.video_subscribes_text_button);
        videoSubscribesLinearButton = itemView.findViewById(R.id.video_subscribes_linear_button);
        videoEditImage = itemView.findViewById(R.id.video_edit_image);
        videoEditLinearButton = itemView.findViewById(R.id.video_edit_linear_button);

        videoAutoPlayText = itemView.findViewById(R.id.video_auto_play_text);
        videoAutoPlayImage = itemView.findViewById(R.id.video_auto_play_image);
        videoAutoPlayLinear = itemView.findViewById(R.id.video_auto_play_linear);

        videoHorizontalRecycler = itemView.findViewById(R.id.video_horizontal_recycler);

        videoCommentText = itemView.findViewById(R.id.video_comment_text);
        videoCommentCountText = itemView.findViewById(R.id.video_comment_count_text);
        videoCommentRelative = itemView.findViewById(R.id.video_comment_relative);
        videoAddCommentImage = itemView.findViewById(R.id.video_add_comment_image);
        videoAddCommentLinear = itemView.findViewById(R.id.video_add_comment_linear);

        videoCommentNotCommentText = itemView.findViewById(R.id.video_comment_not_comment_text);
        videoCommentTextView = itemView.findViewById(R.id.video_comment_text_view);

        videoBottomLinear = itemView.findViewById(R.id.video_bottom_linear);

        videoChannelPartnerNickname = itemView.findViewById(R.id.video_channel_partner_nickname);

        videoDetailRelative = itemView.findViewById(R.id.video_detail_relative);
        videoCompanionAdSlot = itemView.findViewById(R.id.video_companion_ad_slot);

        videoRewardQuestionLayout = itemView.findViewById(R.id.video_reward_question_layout);
        videoRewardQuestionClose = itemView.findViewById(R.id.video_reward_question_close);

        videoManagerRecycler = itemView.findViewById(R.id.video_manager_recycler);
        videoManagerLayout = itemView.findViewById(R.id.video_manager_layout);

        giftLinear = itemView.findViewById(R.id.gift_linear);


        // Registers the digit character list so the ticker animates a change of value, for example
        // from 120 to 135, by rolling each digit column through 0 to 9. This must stay after the
        // notSendRewardText assignment. It throws NullPointerException if the layout has no
        // not_send_reward view.
        notSendRewardText.setCharacterLists(TickerUtils.provideNumberList());
    }
}

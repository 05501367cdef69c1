/*
 * Caches every view of a comment-management detail row so a RecyclerView adapter can bind recycled
 * rows without repeating lookups. The row has a date text, a video layout with image and title,
 * and a top view. It also has the comment itself: author image, replies image, nickname and body
 * text, plus like, dislike and reply icons with count texts. Layouts for those three groups, a
 * more button, a hide text, an icon row, a comment layout and a fold text complete the row.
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

public class CommentDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * The recyclerCommentManageDetail* fields and the commentDetail* fields are all looked up in
     * the same item view passed to the constructor.
     */
    public TextView recyclerCommentManageDetailDateText;
    public LinearLayout recyclerCommentManageDetailVideoLayout;
    public ImageView recyclerCommentManageDetailVideo;
    public TextView recyclerCommentManageDetailTitle;
    public ImageView commentDetailImage;
    public ImageView commentDetailRepliesImage;
    public TextView commentDetailNickname;
    public TextView commentDetailComment;
    /**
     * Each reaction pairs an ImageView icon with a TextView count: thumb up, thumb down, then the
     * reply count.
     */
    public ImageView commentDetailThumbUpImage;
    public TextView commentDetailThumbUpText;
    public ImageView commentDetailThumbDownImage;
    public TextView commentDetailThumbDownText;
    public ImageView commentDetailCountImage;
    public TextView commentDetailCountText;
    public TextView commentDetailBottomRepliersText;
    public View recyclerCommentManageDetailTopView;

    /**
     * These LinearLayouts hold the like, dislike and reply groups as single views. They are
     * separate fields from the icons and counts above, so the group and its parts can each be
     * addressed.
     */
    public LinearLayout commentDetailThumbLikeLayout;
    public LinearLayout commentDetailThumbDislikeLayout;
    public LinearLayout commentDetailThumbReplyLayout;
    public ImageView commentDetailMore;
    public RelativeLayout commentManageDetailLayout;
    public TextView commentDetailHide;
    public LinearLayout commentDetailIconLinear;
    public LinearLayout commentDetailCommentLayout;
    public TextView commentDetailMoreFoldText;

    /**
     * All twenty-five fields are filled here, sixteen in the first group and nine in the second. A
     * lookup yields null where the item layout lacks that id, and the field then stays null for
     * the holder's lifetime.
     */
    public CommentDetailViewHolder(@NonNull View itemView) {
        super(itemView);

        recyclerCommentManageDetailDateText = itemView.findViewById(R.id.recycler_comment_manage_detail_date_text);
        recyclerCommentManageDetailVideoLayout = itemView.findViewById(R.id.recycler_comment_manage_detail_video_layout);
        recyclerCommentManageDetailVideo = itemView.findViewById(R.id.recycler_comment_manage_detail_video);
        recyclerCommentManageDetailTitle = itemView.findViewById(R.id.recycler_comment_manage_detail_title);
        commentDetailImage = itemView.findViewById(R.id.comment_detail_image);
        commentDetailRepliesImage = itemView.findViewById(R.id.comment_detail_replies_image);
        commentDetailNickname = itemView.findViewById(R.id.comment_detail_nickname);
        commentDetailComment = itemView.findViewById(R.id.comment_detail_comment);
        commentDetailThumbUpImage = itemView.findViewById(R.id.comment_detail_thumb_up_image);
        commentDetailThumbUpText = itemView.findViewById(R.id.comment_detail_thumb_up_text);
        commentDetailThumbDownImage = itemView.findViewById(R.id.comment_detail_thumb_down_image);
        commentDetailThumbDownText = itemView.findViewById(R.id.comment_detail_thumb_down_text);
        commentDetailCountImage = itemView.findViewById(R.id.comment_detail_count_image);
        commentDetailCountText = itemView.findViewById(R.id.comment_detail_count_text);
        commentDetailBottomRepliersText = itemView.findViewById(R.id.comment_detail_bottom_repliers_text);
        recyclerCommentManageDetailTopView = itemView.findViewById(R.id.recycler_comment_manage_detail_top_view);

        commentDetailThumbLikeLayout = itemView.findViewById(R.id.comment_detail_thumb_like_layout);
        commentDetailThumbDislikeLayout = itemView.findViewById(R.id.comment_detail_thumb_dislike_layout);
        commentDetailThumbReplyLayout = itemView.findViewById(R.id.comment_detail_thumb_reply_layout);
        commentDetailMore = itemView.findViewById(R.id.comment_detail_more);
        commentManageDetailLayout = itemView.findViewById(R.id.comment_manage_detail_layout);
        commentDetailHide = itemView.findViewById(R.id.comment_detail_hide);
        commentDetailIconLinear = itemView.findViewById(R.id.comment_detail_icon_linear);
        commentDetailCommentLayout = itemView.findViewById(R.id.comment_detail_comment_layout);
        commentDetailMoreFoldText = itemView.findViewById(R.id.comment_detail_more_fold_text);
    }
}

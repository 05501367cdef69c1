/*
 * Caches the views of one comment row in a RecyclerView list. These are the author image and
 * replies image, the nickname and comment text, and the like, dislike and reply icons with counts
 * and their layouts. The row also has a more button, a bottom replies text, a bottom line, an icon
 * row, a hide text, a content layout and a fold text. A tag, manager image and text, an owner text
 * and a gift message view complete it. The constructor resolves all twenty-six views once, so each
 * bind of a recycled row reuses them.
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
import com.drarolia.player.views.gift.GiftMessageTextView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout commentRelative;
    public ImageView commentImage;
    public ImageView commentRepliesImage;
    public TextView commentNickname;
    public TextView commentComment;
    public ImageView commentThumbUpImage;
    public TextView commentThumbUpText;
    public ImageView commentThumbDownImage;
    public TextView commentThumbDownText;
    public ImageView commentCountImage;
    public TextView commentCountText;
    public ImageView commentMore;
    public TextView commentBottomRepliersText;
    public View  commentBottomLine;

    /**
     * The like, dislike and reply groups as whole layouts, kept apart from their icon and count
     * views above.
     */
    public LinearLayout commentThumbLikeLayout;
    public LinearLayout commentThumbDislikeLayout;
    public LinearLayout commentThumbReplyLayout;
    public LinearLayout commentIconLinear;
    public TextView commentHide;
    
    public LinearLayout commentContentLayout;
    public TextView commentMoreFoldText;
    public TextView commentTag;
    public ImageView commentManagerImage;
    public TextView commentManagerText;
    public TextView commentOwnerText;
    /**
     * This field is typed GiftMessageTextView, so the view with id gift must be that type, or the
     * implicit cast in the constructor throws ClassCastException.
     */
    public GiftMessageTextView gift ;

    /**
     * Every field is assigned here in declaration order. A lookup returns null where the inflated
     * layout has no view with that id.
     */
    public CommentViewHolder(@NonNull View itemView) {
        super(itemView);

        commentRelative = itemView.findViewById(R.id.comment_relative);
        commentImage = itemView.findViewById(R.id.comment_image);
        commentRepliesImage = itemView.findViewById(R.id.comment_replies_image);
        commentNickname = itemView.findViewById(R.id.comment_nickname);
        commentComment = itemView.findViewById(R.id.comment_comment);
        commentThumbUpImage = itemView.findViewById(R.id.comment_thumb_up_image);
        commentThumbUpText = itemView.findViewById(R.id.comment_thumb_up_text);
        commentThumbDownImage = itemView.findViewById(R.id.comment_thumb_down_image);
        commentThumbDownText = itemView.findViewById(R.id.comment_thumb_down_text);
        commentCountImage = itemView.findViewById(R.id.comment_count_image);
        commentCountText = itemView.findViewById(R.id.comment_count_text);
        commentMore = itemView.findViewById(R.id.comment_more);
        commentBottomRepliersText = itemView.findViewById(R.id.comment_bottom_repliers_text);
        commentBottomLine = itemView.findViewById(R.id.comment_bottom_line);

        commentThumbLikeLayout = itemView.findViewById(R.id.comment_thumb_like_layout);
        commentThumbDislikeLayout = itemView.findViewById(R.id.comment_thumb_dislike_layout);
        commentThumbReplyLayout = itemView.findViewById(R.id.comment_thumb_reply_layout);
        commentIconLinear = itemView.findViewById(R.id.comment_icon_linear);
        commentHide = itemView.findViewById(R.id.comment_hide);

        commentContentLayout = itemView.findViewById(R.id.comment_content_layout);
        commentMoreFoldText = itemView.findViewById(R.id.comment_more_fold_text);
        commentTag = itemView.findViewById(R.id.comment_tag);
        commentManagerImage = itemView.findViewById(R.id.comment_manager_image);
        commentManagerText = itemView.findViewById(R.id.comment_manager_text);
        commentOwnerText = itemView.findViewById(R.id.comment_owner_text);
        gift = itemView.findViewById(R.id.gift);
    }
}

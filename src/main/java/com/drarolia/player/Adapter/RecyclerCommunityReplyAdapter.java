/*
 * Renders a reply thread in a RecyclerView: position 1 is an add-reply row and every other
 * position is a comment row, with position 0 treated as the thread's top comment, whose changes
 * are also reported to a host screen. Binding fills each comment row from a CommunityCommentModel
 * and wires like and dislike, an overflow menu and a read-more toggle. Like, hide and delete
 * actions call the server through RetrofitSender. After a successful reply, they report the change
 * through static listeners: className picks which host listener hears about position-0 changes,
 * and CommunityReplyActivity's listener is told whenever it is set.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.CommunityCommentActivity;
import com.drarolia.player.Activity.CommunityReplyActivity;
import com.drarolia.player.Activity.DetailCommunityActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelCommunityFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Model.CommunityCommentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.AddCommentCircleViewHolder;
import com.drarolia.player.ViewHolder.CommentViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerCommunityReplyAdapter extends ListAdapter<CommunityCommentModel, RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * Compared with each writer's account id. A match moves the writer's name into the owner
     * label, and a match with the stored ACCOUNT_ID shows the overflow menu. When it matches the
     * writer, the hide option is left out.
     */
    String accountId;
    /**
     * Passed to host listeners as the parent's index when the row at position 0 is liked or
     * hidden.
     */
    int parentPosition;
    /**
     * mainPosition and mainListPosition are only forwarded to MainActivity's listener, when the
     * row at position 0 is deleted and className is "MainActivity".
     */
    int mainPosition;
    int mainListPosition;
    /**
     * Matched by string value to choose which host screen's static listener gets position-0
     * updates. A name that matches no branch means only CommunityReplyActivity's listener is told.
     */
    String className;

    /**
     * The item callback drives ListAdapter's diffing when a list is submitted; the remaining
     * arguments are stored as given and used only for display checks and listener routing.
     */
    public RecyclerCommunityReplyAdapter(DiffUtil.ItemCallback<CommunityCommentModel> itemCallback, Activity activity, int parentPosition, int mainPosition, int mainListPosition, String accountId, String className) {
        super(itemCallback);
        this.activity = activity;
        this.parentPosition = parentPosition;
        this.mainPosition = mainPosition;
        this.mainListPosition = mainListPosition;
        this.accountId = accountId;
        this.className = className;
    }

    /**
     * viewType equals the adapter position (see getItemViewType), so 1 selects the add-reply
     * layout and every other value selects the comment layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_comment_circle, parent, false);
            return new AddCommentCircleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment, parent, false);
            return new CommentViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 1 is the add-reply row and its list item is never read; comment rows call
        // getItem with their own position, so index 1 of the submitted list is skipped.
        if (position == 1) {
            AddCommentCircleViewHolder addCommentCircleViewHolder = (AddCommentCircleViewHolder) holder;
            //로그인 할 경우 변경
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                // With no stored ACCOUNT_ID the row shows a sign-in prompt and hides the avatar;
                // otherwise the avatar is drawn from the THUMBNAIL_URL and THUMBNAIL preferences.
                addCommentCircleViewHolder.addCommunityCommentText.setText(R.string.login_add_comment);
                addCommentCircleViewHolder.addCommunityCommentImage.setVisibility(View.GONE);

            } else {
                CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", "") , CM.get().pref.getString("THUMBNAIL", "") , addCommentCircleViewHolder.addCommunityCommentImage);
                addCommentCircleViewHolder.addCommunityCommentText.setText(activity.getString(R.string.add_reply_comment));
                addCommentCircleViewHolder.addCommunityCommentImage.setVisibility(View.VISIBLE);
            }

            addCommentCircleViewHolder.addCommunityCommentRelative.setOnClickListener(v -> {
                // Sign-in is checked again at tap time, so a user without a stored ACCOUNT_ID goes
                // to SignActivity; a signed-in tap sends code 2 to CommunityReplyActivity's
                // listener.
                if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID",""))) {
                    Intent signIntent = new Intent(activity, SignActivity.class);
                    activity.startActivity(signIntent);
                    return;
                }
                CommunityReplyActivity.communityReplyListener.ListenerCommunityReply(2, 0, 0, "", 0, 0);
            });
        } else {
            // Every other position, including the top comment at 0, reads the item at that same
            // index.
            final CommunityCommentModel communityCommentModel = getItem(position);
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Per-bind flag shared by the post() layout check and the fold-text listener; it is
            // true only while the text is cut at 4 lines, and only then does the toggle act.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // The reply-count and reply-thumbnail views are set to GONE on each bind and nothing
            // here shows them again.
            commentViewHolder.commentBottomRepliersText.setVisibility(View.GONE);
            commentViewHolder.commentThumbReplyLayout.setVisibility(View.GONE);
            CommonStatic.ThumbnailCircleSettingAddress(activity, communityCommentModel.writer_info.thumb_bucket_url, communityCommentModel.writer_info.thumb_img, commentViewHolder.commentImage);
            String name = communityCommentModel.writer_info.name;

            // Default heading joins name and relative time with a middle dot, giving "name ·
            // time".
            String writerText = name + " \u00b7 " + CommonUtil.TimeChange(activity, communityCommentModel.created);

            // When accountId matches the writer, the name moves into the owner label and the
            // heading keeps only the time; for other writers the manager label shows only when
            // manager_id is nonzero.
            if (accountId.equals(communityCommentModel.writer_info.account_id)) {
                writerText = CommonUtil.TimeChange(activity, communityCommentModel.created);
                commentViewHolder.commentManagerText.setVisibility(View.GONE);
                commentViewHolder.commentOwnerText.setVisibility(View.VISIBLE);
                commentViewHolder.commentOwnerText.setText(name);
            } else {
                commentViewHolder.commentOwnerText.setVisibility(View.GONE);
                if (communityCommentModel.manager_id == 0) {
                    commentViewHolder.commentManagerText.setVisibility(View.GONE);
                } else {
                    commentViewHolder.commentManagerText.setVisibility(View.VISIBLE);
                }

            }
            commentViewHolder.commentNickname.setText(writerText);
            commentViewHolder.commentComment.setText(communityCommentModel.comment);
            // Each bind resets the row to the collapsed 4-line state with read-more text, so a
            // reused holder does not keep an expanded comment.
            commentViewHolder.commentComment.setMaxLines(4);
            commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            // Counts are shown as they arrive in the model; a like tap does not change these views
            // here.
            commentViewHolder.commentThumbUpText.setText(String.valueOf(communityCommentModel.like_count));
            commentViewHolder.commentThumbDownText.setText(String.valueOf(communityCommentModel.unlike_count));
            commentViewHolder.commentCountText.setText(String.valueOf(communityCommentModel.reply_count));
            // Runs after layout so getLayout() reflects the 4-line limit: an ellipsis count above
            // 0 on the last shown line means the text was cut, and read-more appears. If the
            // layout is not ready, the NullPointerException is caught and the row is treated as
            // not cut.
            commentViewHolder.commentComment.post(() -> {
                try {
                    if (commentViewHolder.commentComment.getLayout().getEllipsisCount(commentViewHolder.commentComment.getLineCount() - 1) > 0) {
                        atomicBoolean.set(true);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.VISIBLE);
                    } else {
                        atomicBoolean.set(false);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                    }
                } catch (NullPointerException ex) {
                    atomicBoolean.set(false);
                    commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                }
            });

            // Hide permission comes from the managed-channel entry for this comment's channel and
            // is true only when permission_comment_hide is "Y". A null managedList leaves it
            // false.
            boolean hidePermission = false;
            //매니저 권한 확인
            if (CommonUtil.MyManagedChannel(String.valueOf(communityCommentModel.channel_id))) {
                int index = CommonUtil.MyManagedIndex(String.valueOf(communityCommentModel.channel_id));
                if (CM.get().managedList != null) {
                    if (CM.get().managedList.get(index).permission_comment_hide.equals("Y")) {
                        hidePermission = true;
                    } else {
                        hidePermission = false;
                    }
                }
            }
            // With no signed-in account, the menu shows only with hide permission. When signed in,
            // it shows if accountId or the writer is that account, or with hide permission.
            if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                commentViewHolder.commentMore.setVisibility(View.GONE);
                if (hidePermission) {
                    commentViewHolder.commentMore.setVisibility(View.VISIBLE);
                }
            } else {
                if (accountId.equals(CM.get().pref.getString("ACCOUNT_ID", "")) || communityCommentModel.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                    commentViewHolder.commentMore.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.commentMore.setVisibility(View.GONE);
                    if (hidePermission) {
                        commentViewHolder.commentMore.setVisibility(View.VISIBLE);
                    }
                }
            }


            // like_me picks the thumb icons; hided 0 means the comment is visible, so it maps to
            // SetCommentHide(true).
            SetLikeDisLike(commentViewHolder, communityCommentModel.like_me);
            SetCommentHide(commentViewHolder, communityCommentModel.hided == 0 ? true : false);

            // Both thumb listeners pass like_me and counts from the model captured at bind, plus
            // the position at tap time; requestLikeMe 1 means like and 2 means dislike.
            commentViewHolder.commentThumbLikeLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int requestLikeMe=1;
                    ChangeLikeMe(commentViewHolder.getBindingAdapterPosition(), communityCommentModel.comment_id, communityCommentModel.like_me, requestLikeMe, communityCommentModel.like_count, communityCommentModel.unlike_count);
                }
            });
            commentViewHolder.commentThumbDislikeLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int requestLikeMe=2;
                    ChangeLikeMe(commentViewHolder.getBindingAdapterPosition(), communityCommentModel.comment_id, communityCommentModel.like_me, requestLikeMe, communityCommentModel.like_count, communityCommentModel.unlike_count);
                }
            });

            commentViewHolder.commentMore.setOnClickListener(v -> {
                ArrayList<String> options = new ArrayList<>();
                // A visible comment by the signed-in user offers delete and modify. Anyone else's
                // offers report, plus hide when accountId is not the writer. A hidden comment
                // offers only restore.
                if (communityCommentModel.hided == 0) {
                    if (communityCommentModel.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                        options.add(activity.getString(R.string.delete));
                        options.add(activity.getString(R.string.modify));
                    } else {
                        options.add(activity.getString(R.string.report));
                        if (!accountId.equals(communityCommentModel.writer_info.account_id)) {
                            options.add(activity.getString(R.string.comment_do_hide));
                        }
                    }
                } else {
                    options.add(activity.getString(R.string.comment_do_rollback));
                }

                DialogBottomSheetDefault dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, options, "", str -> {
                    // The chosen label is matched by its text against the same string resources
                    // used to build the options.
                    if (str.equals(activity.getString(R.string.delete))) {
                        DialogDefault dialogDefault = new DialogDefault(activity);
                        TextView dialogDefaultFirst = dialogDefault.findViewById(R.id.dialog_default_first_text);
                        TextView dialogDefaultSecond = dialogDefault.findViewById(R.id.dialog_default_second_text);
                        TextView dialogDefaultConfirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);

                        dialogDefaultFirst.setText(activity.getString(R.string.like_to_delete));
                        dialogDefaultSecond.setVisibility(View.GONE);
                        dialogDefaultConfirmText.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                RetrofitSender.getClient().delete_comment_community(communityCommentModel.comment_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                                    @Override
                                    protected void onSuccess(Response<ResponseBody> response) {
                                        try {
                                            if (response.body() == null) return;
                                            String json = response.body().string();
                                            JSONObject jsonObject = new JSONObject(json);
                                            // Success requires result_code to equal the string
                                            // "1"; otherwise the server's error_message is shown
                                            // as a long toast. A null body ends with no feedback.
                                            if (jsonObject.get("result_code").equals("1")) {
                                                String notificationAction = "";
                                                int isDelete = 1;
                                                // The position is read when the response arrives.
                                                // Deleting the row at position 0 removes the top
                                                // comment: the action becomes "delete", the reply
                                                // listener gets code 5 instead of 1, and the
                                                // matching host list is told first.
                                                if (commentViewHolder.getBindingAdapterPosition() == 0) {
                                                    notificationAction = "delete";
                                                    isDelete = 5;
                                                    if(className.equals("CommunityCommentActivity")){
                                                        ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(0, 0, 0, 0, 0);
                                                    }else if(className.equals("DetailCommunityActivity")){
                                                        ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                                                    }else if(className.equals("MainActivity")){
                                                        MainActivity.mainVideoListener.ListenerMainVideo(3, mainPosition, mainListPosition, 0, 0, 0);
                                                    }
                                                }

                                                // The host named by className is then told to
                                                // refresh; a "MainActivity" host is routed to
                                                // CommunityCommentActivity's listener.
                                                if(className.equals("CommunityCommentActivity")){
                                                    CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(1, 0, 0, notificationAction, 0, 0);
                                                }else if(className.equals("DetailCommunityActivity")){
                                                    DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(1, 0, 0, 0, 0, "");
                                                }else if(className.equals("RecyclerCommunityCommentDetailAdapter")){
                                                    ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                                                }else if(className.equals("MainActivity")){
                                                    CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(1, 0, 0, notificationAction, 0, 0);
                                                }else if(className.equals("RecyclerCommunityCommentManagerAdapter")){
                                                    ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                                                }

                                                // Sent only when the static reply listener is set.
                                                if (CommunityReplyActivity.communityReplyListener != null)
                                                    CommunityReplyActivity.communityReplyListener.ListenerCommunityReply(isDelete, 0, 0, "", 0, 0);
                                            } else {
                                                CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                            }
                                        } catch (IOException | JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                                // The dialog closes right after the request is queued, before any
                                // response arrives.
                                dialogDefault.cancel();
                            }
                        });
                        dialogDefault.show();
                    } else if (str.equals(activity.getString(R.string.modify))) {
                        // Modify makes no request here; it hands the bound position, comment id
                        // and current text to the reply listener with code 0.
                        CommunityReplyActivity.communityReplyListener.ListenerCommunityReply(0, position, communityCommentModel.comment_id, communityCommentModel.comment, 0, 0);
                    } else if (str.equals(activity.getString(R.string.comment_do_hide))) {
                        // Hide sends isHide 1 and restore sends 0, both with the position captured
                        // at bind.
                        CommentSetHide(commentViewHolder, position, communityCommentModel.comment_id, 1);
                    } else if (str.equals(activity.getString(R.string.comment_do_rollback))) {
                        CommentSetHide(commentViewHolder, position, communityCommentModel.comment_id, 0);
                    }
                });
                dialogBottomSheetDefault.show();
            });
            commentViewHolder.commentMoreFoldText.setOnClickListener(v -> {
                // Does nothing unless the last layout check found the text cut.
                if (!atomicBoolean.get()) return;
                // The collapsed state is exactly 4 lines and any other limit counts as expanded.
                // Bind resets the limit to 4, so the first tap on a truncated row expands it.
                if (commentViewHolder.commentComment.getMaxLines() == 4) {
                    commentViewHolder.commentComment.setMaxLines(Integer.MAX_VALUE);
                    commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.show_less));
                } else {
                    commentViewHolder.commentComment.setMaxLines(4);
                    commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
                }
            });

        }
    }


    /**
     * Returning the position gives each position its own view type, so onCreateViewHolder sees 1
     * only for the add-reply row, and a recycled holder is reused only at the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * state 0 shows both thumbs plain, 1 highlights the up thumb, and any other value highlights
     * the down thumb. Each ImageView's tag records the drawable id it shows.
     */
    void SetLikeDisLike(CommentViewHolder holder, int state) {
        if (state == 0) {
            holder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            holder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            holder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            holder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        } else if (state == 1) {
            holder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
            holder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
            holder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            holder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        } else {
            holder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            holder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            holder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
            holder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
        }
    }

    /**
     * Sends the hide flag. On success the row updates at once, a row at position 0 also notifies
     * the host named by className with parentPosition, and the reply listener gets code 4 with
     * position and flag.
     */
    void CommentSetHide(CommentViewHolder commentViewHolder, int position, int commentId, int isHide) {
        RetrofitSender.getClient().hide_community_comment(commentId, isHide).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.get("result_code").equals("1")) {
                        // isHide 0 is a restore, so it maps to the visible state.
                        SetCommentHide(commentViewHolder, isHide == 0 ? true : false);

                        //0 번째 포지션은 메인 리스트이므로 리스너 변경 해야함
                        if (position == 0) {
                            if(className.equals("CommunityCommentActivity")){
                                CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(3, parentPosition, isHide, "", 0, 0);
                            }else if(className.equals("DetailCommunityActivity")){
                                DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(4, parentPosition, isHide, 0, 0, "");
                                // A DetailCommunityActivity host also refreshes the comment-manage
                                // fragment.
                                ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                            }else if(className.equals("RecyclerCommunityCommentDetailAdapter")){
                                ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                            }else if(className.equals("RecyclerCommunityCommentManagerAdapter")){
                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                            }
                        }

                        if (CommunityReplyActivity.communityReplyListener != null)
                            CommunityReplyActivity.communityReplyListener.ListenerCommunityReply(4, position, isHide, "", 0, 0);
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * true shows the text and icon row and hides the notice. false hides the text, makes the icons
     * INVISIBLE so they keep their space, and shows the hidden notice.
     */
    void SetCommentHide(CommentViewHolder holder, boolean state) {
        if (state) {
            holder.commentContentLayout.setVisibility(View.VISIBLE);
            holder.commentIconLinear.setVisibility(View.VISIBLE);
            holder.commentHide.setVisibility(View.GONE);
        } else {
            holder.commentContentLayout.setVisibility(View.GONE);
            holder.commentIconLinear.setVisibility(View.INVISIBLE);
            holder.commentHide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the state that ChangeLikeMe computed; the adjusted counts are only passed on to the
     * listeners. Here result_code is parsed as an integer, so a numeric 1 and the string "1" both
     * count as success.
     */
    void ChangeCommentLikeDisLike(int position, int commentId, int likeState, int likeCount, int unlikeCount) {
        RetrofitSender.getClient().set_like_comment_community(commentId, likeState).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if (Integer.parseInt(jsonObject.get("result_code").toString()) == 1) {
                        // Only the top comment at position 0 is mirrored to a host.
                        // DetailCommunityActivity receives the counts before the state, while
                        // CommunityCommentActivity receives the comment id and the state as text.
                        if (position == 0) {
                            if(className.equals("CommunityCommentActivity")){
                                CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(4, parentPosition, commentId, String.valueOf(likeState), likeCount, unlikeCount);
                            }else if(className.equals("DetailCommunityActivity")){
                                DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(0, parentPosition, likeCount, unlikeCount, likeState, "");
                            }else if(className.equals("RecyclerCommunityCommentDetailAdapter")){
                                ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                            }
                            else if(className.equals("RecyclerCommunityCommentManagerAdapter")){
                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                            }
                        }
                        if (CommunityReplyActivity.communityReplyListener != null)
                            CommunityReplyActivity.communityReplyListener.ListenerCommunityReply(3, position, commentId, String.valueOf(likeState), likeCount, unlikeCount);
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Derives the new like state from the current one and the tapped button, adjusts the counts to
     * match, then sends it. Without a stored ACCOUNT_ID it opens SignActivity and sends nothing.
     */
    void ChangeLikeMe(int position, int commentId, int likeMe, int requestLikeMe, int likeCount, int unlikeCount) {

        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            Intent signIntent = new Intent(activity, SignActivity.class);
            activity.startActivity(signIntent);
            return;
        }

        // Tapping the active button clears it to 0, and tapping the other one switches over.
        // Example: like_me 1 with 5 likes and 2 dislikes gives state 2 with 4 and 3 on dislike, or
        // state 0 with 4 and 2 on like.
        int state = 0;

        // A like_me outside 0 to 2 matches no case, leaving state 0 and the counts unchanged.
        switch (likeMe) {
            case 0://무반응 상태
                if (requestLikeMe == 1) {
                    likeCount++;
                    state = 1;
                } else if (requestLikeMe == 2) {
                    unlikeCount++;
                    state = 2;
                }
                break;
            case 1://좋아요 상태
                if (requestLikeMe == 2) {
                    likeCount--;
                    unlikeCount++;
                    state = 2;
                } else {
                    likeCount--;
                    state = 0;
                }
                break;
            case 2://싫어요 상태
                if (requestLikeMe == 1) {
                    likeCount++;
                    unlikeCount--;
                    state = 1;
                } else {
                    unlikeCount--;
                    state = 0;
                }
                break;
        }

        // The request is the only effect; the row's icons and counts are not touched here after
        // success either.
        ChangeCommentLikeDisLike(position, commentId, state, likeCount, unlikeCount);

    }


}

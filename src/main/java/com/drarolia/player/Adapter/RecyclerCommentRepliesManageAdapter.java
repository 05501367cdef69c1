/*
 * Shows one comment thread as a RecyclerView list backed by commentListModel.comments. Position 0
 * shows a comment with its reply count, position 1 is the add-reply row, and positions above 1 are
 * replies that a delete counts against index 0. Binding fills each row from the model and the
 * users map, and wires like and dislike, a more menu, and a read-more fold. Menu actions call the
 * server through RetrofitSender; on success they edit commentListModel.comments and submit a copy,
 * so list indexes keep matching adapter positions. Other screens are told of changes through
 * static listeners on ChannelManageRepliesActivity, RecyclerCommentManageAdapter and
 * ChannelDashboardFragment.
 */
package com.drarolia.player.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.ChannelManageRepliesActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetReport;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.AddCommentViewHolder;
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

public class RecyclerCommentRepliesManageAdapter extends ListAdapter<CommentModel, RecyclerView.ViewHolder> {
    /**
     * These are compared with CommentModel.user_like and passed as the vote type to
     * CommonStatic.setThumb; NONE is sent when the thumb that is already active is tapped again.
     */
    String LIKE = "like";
    String UNLIKE = "unlike";
    String NONE = "none";

    Activity activity;
    String contentId;
    /**
     * Passed unchanged to CommonStatic.setThumb and to RecyclerCommentManageAdapter's listener
     * after a reply is deleted; no row position in this adapter is taken from it.
     */
    int index;
    /**
     * Holds the most recently opened more menu so that its selection callback can close it; one
     * field serves every row.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * Shared with the caller: comments is both the source of each submitList call and the list
     * edited after delete and hide, and users maps an account_id to the author's name and
     * thumbnail.
     */
    CommentListModel commentListModel;
    /**
     * Name of the adapter that opened this thread; after a reply is deleted it picks which
     * listener hears of the lower count, and any other value notifies no one.
     */
    String className;
    Animation animTransUp;

    public RecyclerCommentRepliesManageAdapter(@NonNull DiffUtil.ItemCallback<CommentModel> diffCallback, Activity _activity, String _contentId, CommentListModel _commentListModel, int _index, String _className) {
        super(diffCallback);
        this.activity = _activity;
        this.contentId = _contentId;
        this.commentListModel = _commentListModel;
        this.index = _index;
        this.className = _className;

        // setFillAfter(true) makes a view keep the animation's final transform once the animation
        // ends.
        animTransUp = AnimationUtils.loadAnimation(_activity, R.anim.anim_translate_up);
        animTransUp.setFillAfter(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns the position, so only position 1 produces view type 1; positions
        // 0 and 2 upward all get the comment layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_comment, parent, false);
            return new AddCommentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment, parent, false);
            return new CommentViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CommentModel commentModel = getItem(position);
        if (position==1) {
            AddCommentViewHolder addCommentViewHolder = (AddCommentViewHolder) holder;

            // The add-reply row shows the signed-in user's own thumbnail, read from preferences
            // rather than from the users map.
            CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), addCommentViewHolder.addCommentImage);

            // Mode 0 reports a tap on the add-reply row to the replies screen; the modify action
            // below sends mode 1 to the same listener.
            addCommentViewHolder.addCommentRelative.setOnClickListener(v -> ChannelManageRepliesActivity.channelManageRepliesListener.ListenerChannelManageReplies(0, true, position));
        } else {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            // True when hided is 0; it is passed to CommentHideShow as is_show, so a comment with
            // hided 1 is drawn as the hidden placeholder.
            boolean isHide = commentModel.hided == 0;

            // A final holder is needed because both the post() runnable that measures the text and
            // the fold click handler capture it; each bind creates a new one.
            AtomicBoolean isEllipsized = new AtomicBoolean(false);

            // Replies use the small reply avatar and hide the reply count; position 0 uses the
            // full avatar and shows the count.
            if (position > 1){
                commentViewHolder.commentImage.setVisibility(View.GONE);
                commentViewHolder.commentRepliesImage.setVisibility(View.VISIBLE);
                // users must hold an entry for every comment's account_id, otherwise get returns
                // null and this line throws.
                CommonStatic.ThumbnailCircleSettingAddress(activity, commentListModel.users.get(commentModel.account_id).thumb_bucket_url, commentListModel.users.get(commentModel.account_id).thumb_img, commentViewHolder.commentRepliesImage);
                commentViewHolder.commentCountImage.setVisibility(View.GONE);
                commentViewHolder.commentCountText.setVisibility(View.GONE);
            } else {
                commentViewHolder.commentImage.setVisibility(View.VISIBLE);
                commentViewHolder.commentRepliesImage.setVisibility(View.GONE);
                CommonStatic.ThumbnailCircleSettingAddress(activity, commentListModel.users.get(commentModel.account_id).thumb_bucket_url, commentListModel.users.get(commentModel.account_id).thumb_img, commentViewHolder.commentImage);
                // reply_count is a String, so this calls setText(CharSequence) rather than the
                // overload that reads an int as a resource id.
                commentViewHolder.commentCountText.setText(commentModel.reply_count);
            }

            //좋아요 싫어요 이미지 변경
            if (commentModel.user_like.equals(LIKE)) {
                commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
                // The drawable id is also stored as the view tag, because the click handlers read
                // the tag back to tell whether each thumb is active.
                commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
                commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
                commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
            } else if (commentModel.user_like.equals(UNLIKE)) {
                commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
                commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
                commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
            } else {
                commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
                commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
                commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
            }

            // With no stored ACCOUNT_ID the tap opens SignActivity. Otherwise an inactive thumb-up
            // sends LIKE and an active one sends NONE, which clears the vote. The position is read
            // at tap time, so it reflects any moves since binding.
            commentViewHolder.commentThumbLikeLayout.setOnClickListener(v -> {
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));
                } else {
                    LikeDislikeComment(commentViewHolder, (((Integer) commentViewHolder.commentThumbUpImage.getTag()).intValue() == R.drawable.round_thumb_up_svg ? LIKE : NONE), commentViewHolder.getBindingAdapterPosition());
                }
            });

            // Mirrors the like handler: an inactive thumb-down sends UNLIKE and an active one
            // sends NONE.
            commentViewHolder.commentThumbDislikeLayout.setOnClickListener(v -> {
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));
                } else {
                    LikeDislikeComment(commentViewHolder, (((Integer) commentViewHolder.commentThumbDownImage.getTag()).intValue() == R.drawable.round_thumb_down_svg ? UNLIKE : NONE), commentViewHolder.getBindingAdapterPosition());
                }
            });

            commentViewHolder.commentMore.setOnClickListener(v -> {
                final ArrayList<String> listItems = new ArrayList<>();

                // A visible comment offers delete and modify to its author or report to anyone
                // else, plus hide; a hidden comment offers only restore.
                if (commentModel.hided == 0) {
                    if (commentModel.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                        listItems.add(activity.getString(R.string.delete));
                        listItems.add(activity.getString(R.string.modify));
                    } else {
                        listItems.add(activity.getString(R.string.report));
                    }

                    listItems.add(activity.getString(R.string.comment_do_hide));
                } else {
                    listItems.add(activity.getString(R.string.comment_do_rollback));
                }

                // The selection comes back as its localized label, so each option is matched by
                // comparing strings, and the labels must be distinct.
                dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, listItems, "", selectedItem -> {
                    if (selectedItem.equals(activity.getString(R.string.delete))) {
                        DialogDefault deleteDialog = new DialogDefault(activity);
                        TextView deleteTitle = deleteDialog.findViewById(R.id.dialog_default_first_text);
                        TextView deleteText = deleteDialog.findViewById(R.id.dialog_default_second_text);
                        TextView deleteConfirm = deleteDialog.findViewById(R.id.dialog_default_confirm);

                        deleteTitle.setText(activity.getString(R.string.like_to_delete));
                        deleteText.setVisibility(View.GONE);

                        deleteConfirm.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                RetrofitSender.getClient().comment_delete(contentId, commentModel.comment_id).enqueue(new RetrofitCallBack<ResponseBody>(){
                                    @Override
                                    protected void onSuccess(Response<ResponseBody> response) {
                                        try {
                                            if (response.body()==null){
                                                return;
                                            }
                                            String tempBody = new String(response.body().string());
                                            JSONObject jsonObject = new JSONObject(tempBody);

                                            // result_code is compared with the String "1", so the
                                            // branch matches only when the JSON holds it as a
                                            // string; any other code shows the server's
                                            // error_message.
                                            if (jsonObject.get("result_code").equals("1")) {
                                                // Deleting the comment at index 0 only shows a
                                                // toast; the list and counts are left as they are.
                                                if (commentListModel.comments.get(0).comment_id.equals(commentModel.comment_id)) {
                                                    CommonUtil.CustomToast(activity, activity.getString(R.string.deleted_your_account), Toast.LENGTH_SHORT);
                                                } else {
                                                    int currentPosition = commentViewHolder.getBindingAdapterPosition();
                                                    // The row may have moved or gone while the request
                                                    // was pending, so it is removed only if the holder's
                                                    // current position still holds this comment id.
                                                    if (currentPosition != RecyclerView.NO_POSITION && commentListModel.comments.get(currentPosition).comment_id != null && commentListModel.comments.get(currentPosition).comment_id.equals(commentModel.comment_id)) {
                                                        commentListModel.comments.remove(currentPosition);

                                                        CommentModel commentTempModel;
                                                        commentTempModel = commentListModel.comments.get(0);

                                                        // Index 0 is replaced by a copy whose reply_count is
                                                        // one lower, e.g. "5" becomes "4"; parseInt throws
                                                        // NumberFormatException on a non-numeric count, and
                                                        // that exception is not caught here.
                                                        commentListModel.comments.set(0, new CommentModel(commentTempModel.comment_id, commentTempModel.account_id, commentTempModel.manager_id, commentTempModel.comment, String.valueOf(Integer.parseInt(commentTempModel.reply_count) - 1), commentTempModel.like_count,  commentTempModel.unlike_count, commentTempModel.created,  commentTempModel.user_like));

                                                        // ListAdapter ignores a list instance it already
                                                        // holds, so a fresh copy is submitted to make it
                                                        // diff against the edited data.
                                                        submitList(new ArrayList<>(commentListModel.comments));

                                                        // Only the two named callers are told the reply
                                                        // count dropped, each through its own static
                                                        // listener.
                                                        if (className.equals("RecyclerCommentManageAdapter")) {
                                                            RecyclerCommentManageAdapter.channelCommentManageAdapterListener.ListenerChannelCommentManageAdapter(1, "minus", "", "", index);
                                                        } else if (className.equals("RecyclerCommentAdapter")) {
                                                            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                                                        }
                                                    }
                                                }
                                            } else {
                                                CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                            }
                                        } catch (IOException | JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                                // The dialog closes as soon as the request is queued, before any
                                // response arrives.
                                deleteDialog.cancel();
                            }
                        });
                        deleteDialog.show();
                    } else if (selectedItem.equals(activity.getString(R.string.report))) {
                        // Reporting needs a signed-in account, the same check the thumb handlers
                        // make.
                        if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                            activity.startActivity(new Intent(activity, SignActivity.class));
                        } else {
                            DialogBottomSheetReport dialogBottomSheetReport = new DialogBottomSheetReport(activity, null, contentId, commentModel.comment_id, 1, false);
                            dialogBottomSheetReport.show();
                        }
                    } else if (selectedItem.equals(activity.getString(R.string.modify))) {
                        // Mode 1 with the row's current position hands the edit to the replies
                        // screen.
                        ChannelManageRepliesActivity.channelManageRepliesListener.ListenerChannelManageReplies(1, true, commentViewHolder.getBindingAdapterPosition());
                    } else if (selectedItem.equals(activity.getString(R.string.comment_do_hide))) {
                        // Hiding passes is_show false and restoring passes true; CommentSetHide
                        // turns that into the hided value.
                        CommentSetHide(commentViewHolder, commentViewHolder.getBindingAdapterPosition(), commentModel.comment_id, false);
                    } else if (selectedItem.equals(activity.getString(R.string.comment_do_rollback))) {
                        CommentSetHide(commentViewHolder, commentViewHolder.getBindingAdapterPosition(), commentModel.comment_id, true);
                    }
                    // Runs after every selection and closes the menu through the shared field.
                    dialogBottomSheetDefault.cancel();
                });
                dialogBottomSheetDefault.show();
            });
            // The signed-in user's own comments take the name from preferences; everyone else's
            // come from the users map.
            String name = commentModel.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", "")) ? CM.get().pref.getString("ACCOUNT_NAME", "") : commentListModel.users.get(commentModel.account_id).name;
            commentViewHolder.commentNickname.setText(name + " · " + CommonUtil.TimeChange(activity, commentModel.created));
            commentViewHolder.commentComment.setText(commentModel.comment);
            // Each bind starts collapsed at four lines with the read-more label, whatever state
            // the holder showed before.
            commentViewHolder.commentComment.setMaxLines(4);
            commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            commentViewHolder.commentThumbUpText.setText(commentModel.like_count);
            commentViewHolder.commentThumbDownText.setText(commentModel.unlike_count);

            commentViewHolder.commentBottomRepliersText.setVisibility(View.GONE);

            CommentHideShow(commentViewHolder, isHide);

            // Posted so it runs after layout, when getLayout() holds the wrapped text. A non-zero
            // ellipsis count on the last line means four lines cut the text. A null layout throws
            // NullPointerException, which is caught and treated as not truncated.
            commentViewHolder.commentComment.post(() -> {
                try {
                    if (commentViewHolder.commentComment.getLayout().getEllipsisCount(commentViewHolder.commentComment.getLineCount()-1)>0){
                        isEllipsized.set(true);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.VISIBLE);
                    } else {
                        isEllipsized.set(false);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    isEllipsized.set(false);
                    commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                }
            });

            // Taps do nothing unless the measurement found truncated text. Otherwise the text
            // toggles between four lines and unlimited lines, with a matching label.
            commentViewHolder.commentMoreFoldText.setOnClickListener(v -> {
                if (!isEllipsized.get())
                    return;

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
     * Delegates the server call and view update to CommonStatic.setThumb, which receives the live
     * comments list, the row position and this adapter's name.
     */
    void LikeDislikeComment(CommentViewHolder viewHolder, String type, int position) {
        CommonStatic.setThumb(contentId, viewHolder, type, commentListModel.comments, position, index, "RecyclerCommentRepliesManageAdapter");
    }

    /**
     * Sends the hide or restore request and, when it succeeds, updates both the row's views and
     * the stored comment's hided flag.
     */
    void CommentSetHide(CommentViewHolder viewHolder, int position, String comment_id, boolean is_show) {
        int isCommentHide = 0;
        // Maps the request to the stored flag: hiding (is_show false) records 1 and restoring
        // records 0, matching the hided == 0 check in onBindViewHolder.
        if (!is_show) {
            isCommentHide = 1;
        }

        int finalIsCommentHide = isCommentHide;
        // The server receives is_show as the text "true" or "false".
        RetrofitSender.getClient().comment_hide(comment_id, String.valueOf(is_show)).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // An empty body ends the callback without touching the views or the list.
                    if (response.body()==null){
                        return;
                    }
                    String tempBody = new String(response.body().string());
                    JSONObject jsonObject = new JSONObject(tempBody);

                    if (jsonObject.get("result_code").equals("1")) {
                        // The holder's views change at once, before the resubmitted list is
                        // diffed.
                        CommentHideShow(viewHolder, is_show);
                        // The comment is looked up by id, so the update targets it even if rows
                        // moved before the response arrived.
                        for (CommentModel listComment : commentListModel.comments) {
                            if (comment_id.equals(listComment.comment_id)) {
                                listComment.hided = finalIsCommentHide;
                                break;
                            }
                        }
                        // A new list instance again, so ListAdapter does not skip the submit.
                        submitList(new ArrayList<>(commentListModel.comments));
                    } else if (jsonObject.get("result_code").equals("-101") || jsonObject.get("result_code").equals("-103")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_comment_info), Toast.LENGTH_SHORT);
                    } else if (jsonObject.get("result_code").equals("-110")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.diasble_restricted_mode), Toast.LENGTH_SHORT);
                    } else if (jsonObject.get("result_code").equals("-305")){
                        CommonUtil.CustomToast(activity, activity.getString(R.string.only_my_channel_comment_possible), Toast.LENGTH_SHORT);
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
     * Switches between the comment body and the hidden placeholder. The icon row becomes INVISIBLE
     * rather than GONE, so it keeps its space while hidden.
     */
    void CommentHideShow(CommentViewHolder viewHolder, boolean is_show) {
        if (is_show) {
            viewHolder.commentContentLayout.setVisibility(View.VISIBLE);
            viewHolder.commentIconLinear.setVisibility(View.VISIBLE);
            viewHolder.commentHide.setVisibility(View.GONE);
        } else {
            viewHolder.commentContentLayout.setVisibility(View.GONE);
            viewHolder.commentIconLinear.setVisibility(View.INVISIBLE);
            viewHolder.commentHide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each position is its own view type, so type 1 marks only the add-reply row at position 1,
     * and holders are reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

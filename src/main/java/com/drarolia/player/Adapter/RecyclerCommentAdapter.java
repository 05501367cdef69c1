/*
 * Shows a channel's comments as rows of a RecyclerView and lets the viewer like, dislike, open
 * replies, fold long text, and delete, edit, hide or restore a comment. onBindViewHolder fills
 * each row from a CommentModel and attaches click handlers. Those handlers call server endpoints
 * through RetrofitSender; on success they edit commentListModel.comments and submit a fresh copy
 * of it to the ListAdapter. The constructor stores the adapter in a static listener so that other
 * screens can push like state back by position. Positions index commentListModel.comments
 * directly, so that list and the submitted list are expected to share one order.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.ChannelManageRepliesActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Listener.ChannelCommentAdapterListener;
import com.drarolia.player.Model.ChannelCommentGetModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.CommentViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerCommentAdapter extends ListAdapter<CommentModel, RecyclerView.ViewHolder> implements ChannelCommentAdapterListener{
    Activity activity;
    /**
     * Holds the comment list that every successful change edits and resubmits; its users map
     * supplies each row's author name and thumbnail.
     */
    ChannelCommentGetModel commentListModel;
    /**
     * Keeps the most recently opened bottom-sheet menu so its selection callback can close it;
     * each new menu replaces the reference.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * Keyed by content_id and by account_id; the users map here supplies the UserModel handed to
     * the replies screen, while row binding reads authors from commentListModel.users.
     */
    Map<String, ContentModel> contents;
    Map<String, UserModel> users;

    /**
     * Points at the most recently constructed adapter, so a newer adapter replaces an older one as
     * the target of ListenerChannelCommentAdapter calls.
     */
    public static ChannelCommentAdapterListener channelCommentAdapterListener;

    public RecyclerCommentAdapter(DiffUtil.ItemCallback<CommentModel> diffCallback, Activity activity, ChannelCommentGetModel commentListModel, Map<String, ContentModel> contents, Map<String, UserModel> users) {
        super(diffCallback);

        this.activity = activity;
        this.commentListModel = commentListModel;
        this.contents = contents;
        this.users = users;

        channelCommentAdapterListener = this;
    }


    /**
     * Passes the superclass value through unchanged; RecyclerView.Adapter returns NO_ID unless
     * stable ids are supplied elsewhere.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment,parent,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommentModel commentModel = getItem(position);
        final CommentViewHolder commentViewHolder = (CommentViewHolder)holder;
        // Either lookup yields null when the key is absent; userModel is only forwarded to the
        // replies screen.
        final UserModel userModel = users.get(commentModel.account_id);
        final ContentModel contentModel = contents.get(commentModel.content_id);

        // Written by the deferred measurement below and read by the fold toggle; an AtomicBoolean
        // serves as a mutable holder that both lambdas can capture.
        AtomicBoolean isFoldable = new AtomicBoolean(false);
        // Recycled holders may still be expanded from an earlier comment, so each bind resets to
        // four lines with the "read more" label.
        commentViewHolder.commentComment.setMaxLines(4);
        commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));

        commentViewHolder.commentTag.setVisibility(View.VISIBLE);
        commentViewHolder.commentTag.setText(activity.getString(R.string.content));

        // Every comment's account_id is expected to be a key of commentListModel.users; a missing
        // key makes this line throw a NullPointerException.
        CommonStatic.ThumbnailCircleSettingAddress(activity, commentListModel.users.get(commentModel.account_id).thumb_bucket_url, commentListModel.users.get(commentModel.account_id).thumb_img, commentViewHolder.commentImage);
        // Joins the author name and the output of CommonUtil.TimeChange with a middle dot, e.g. a
        // name followed by " · " and the formatted time.
        final String nickname = commentListModel.users.get(commentModel.account_id).name + " \u00b7 " + CommonUtil.TimeChange(activity, commentModel.created);
        commentViewHolder.commentNickname.setText(nickname);
        commentViewHolder.commentComment.setText(commentModel.comment);
        // The counts are Strings, so the CharSequence overload of setText is used rather than the
        // resource-id overload.
        commentViewHolder.commentThumbUpText.setText(commentModel.like_count);
        commentViewHolder.commentThumbDownText.setText(commentModel.unlike_count);
        commentViewHolder.commentCountText.setText(commentModel.reply_count);

        // The tags record which drawable each thumb shows, so the click handlers can read the
        // current vote from the view instead of from the model.
        if(commentModel.user_like.equals("like")){
            commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
            commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
            commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        }else if(commentModel.user_like.equals("unlike")){
            commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
            commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
        }else{
            commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        }
        // reply_count is text: "0" hides the link, "1" uses the singular string and any other
        // value the plural, e.g. "5" fills view_replies with 5; the result is parsed as HTML.
        switch (commentModel.reply_count) {
            case "0":
                commentViewHolder.commentBottomRepliersText.setVisibility(View.GONE);
                break;
            case "1":
                commentViewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);
                commentViewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_reply, String.valueOf(commentModel.reply_count))));
                break;
            default:
                commentViewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);
                commentViewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_replies, String.valueOf(commentModel.reply_count))));
                break;
        }

        // Show the "read more" toggle only when the comment text is ellipsized after layout
        commentViewHolder.commentComment.post(() -> {
            try{
                // getLayout() is null until the view has been laid out, and the catch below treats
                // that case as not foldable; otherwise an ellipsis on the last visible line means
                // four lines cut the text short.
                if (commentViewHolder.commentComment.getLayout().getEllipsisCount(commentViewHolder.commentComment.getLineCount() - 1) > 0) {
                    isFoldable.set(true);
                    commentViewHolder.commentMoreFoldText.setVisibility(View.VISIBLE);
                } else {
                    isFoldable.set(false);
                    commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                }
            }catch (NullPointerException e){
                isFoldable.set(false);
                commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
            }
        });

        // A hided value of 0 keeps the comment visible; any other value collapses the row into the
        // hidden placeholder.
        boolean hide = commentModel.hided == 0;
        SetCommentHide(commentViewHolder, hide);

        commentViewHolder.commentThumbLikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // If the up thumb is currently inactive the request is "like"; if it is already
                // active it becomes "none", which clears the vote. The current binding position is
                // passed rather than the bound position, which may be stale.
                String userLike = "none";
                if ((int)commentViewHolder.commentThumbUpImage.getTag() == R.drawable.round_thumb_up_svg){
                    userLike = "like";
                }
                CommonStatic.setThumb(commentModel.content_id, commentViewHolder, userLike, commentListModel.comments, commentViewHolder.getBindingAdapterPosition(), 0,"RecyclerCommentAdapter");
            }
        });

        commentViewHolder.commentThumbDislikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Mirrors the like handler: an inactive down thumb requests "unlike" and an active
                // one requests "none".
                String userLike = "none";
                if ((int)commentViewHolder.commentThumbDownImage.getTag() == R.drawable.round_thumb_down_svg){
                    userLike = "unlike";
                }
                CommonStatic.setThumb(commentModel.content_id, commentViewHolder, userLike, commentListModel.comments, commentViewHolder.getBindingAdapterPosition(), 0,"RecyclerCommentAdapter");
            }
        });

        commentViewHolder.commentThumbReplyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the holder's current binding position, which can be NO_POSITION if the row
                // is no longer bound.
                MoveReply(holder.getBindingAdapterPosition(), commentModel, userModel);
            }
        });

        commentViewHolder.commentBottomRepliersText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveReply(holder.getBindingAdapterPosition(), commentModel, userModel);
            }
        });

        commentViewHolder.commentMore.setOnClickListener(view -> {
            // Visible comments give their owner (account_id equal to the stored ACCOUNT_ID
            // preference) delete and modify, and anyone else report; all visible comments add
            // hide. A hidden comment offers only restore.
            ArrayList<String> list = new ArrayList<>();

            if(commentModel.hided == 0){
                if (commentModel.account_id.equals(CM.get().pref.getString("ACCOUNT_ID",""))) {
                    list.add(activity.getString(R.string.delete));
                    list.add(activity.getString(R.string.modify));
                } else {
                    list.add(activity.getString(R.string.report));
                }

                list.add(activity.getString(R.string.comment_do_hide));
            }else{
                list.add(activity.getString(R.string.comment_do_rollback));
            }

            // The callback matches the chosen item by its display text, so the menu labels must be
            // distinct strings.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, list, "", selectedItem -> {
                if (selectedItem.equals(activity.getString(R.string.delete))) {
                    DialogDefault dialog_delete = new DialogDefault(activity);
                    TextView first_text = dialog_delete.findViewById(R.id.dialog_default_first_text);
                    TextView second_text = dialog_delete.findViewById(R.id.dialog_default_second_text);
                    TextView txt_confirm = dialog_delete.findViewById(R.id.dialog_default_confirm);
                    first_text.setText(activity.getString(R.string.like_to_delete));
                    second_text.setVisibility(View.GONE);
                    txt_confirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The confirmation is cancelled right after enqueueing, so the list
                            // only changes later, when the response arrives.
                            RetrofitSender.getClient().comment_delete(commentModel.content_id, commentModel.comment_id).enqueue(new RetrofitCallBack< ResponseBody>(){
                                @Override
                                protected void onSuccess(Response<ResponseBody> response) {
                                    try {
                                        // An empty body ends the callback without any message or
                                        // list change.
                                        if(response.body() == null){
                                            return;
                                        }
                                        String responseBody = response.body().string();
                                        JSONObject object_result = new JSONObject(responseBody);
                                        // JSONObject.get returns the stored value as is, so only a
                                        // string "1" matches; a JSON number 1 would not equal it.
                                        if (object_result.get("result_code").equals("1")) {
                                            // The bound comment object itself is removed. The
                                            // list is then resubmitted as a new copy, because
                                            // ListAdapter ignores a resubmission of the same list
                                            // instance.
                                            commentListModel.comments.remove(commentModel);
                                            submitList(new ArrayList<>(commentListModel.comments));
                                            // Both screens are told that a comment was removed;
                                            // their static listeners must already be set, or these
                                            // calls throw.
                                            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1,0, 0, "", false);
                                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(1, "", "", "", 0, false);
                                        } else {
                                            CommonUtil.CustomToast(activity, object_result.get("error_message").toString(), Toast.LENGTH_LONG);
                                        }
                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            dialog_delete.cancel();
                        }
                    });
                    dialog_delete.show();
                } else if (selectedItem.equals(activity.getString(R.string.modify))) {
                    // Editing is handed to the dashboard with flag 3; both ids must parse as
                    // integers, otherwise parseInt throws NumberFormatException.
                    ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(3, Integer.parseInt(commentModel.content_id), Integer.parseInt(commentModel.comment_id), commentModel.comment, true);
                } else if (selectedItem.equals(activity.getString(R.string.comment_do_hide))) {
                    // The hide option passes false and restore passes true; CommentSetHide maps
                    // false to hided 1 and true to hided 0.
                    CommentSetHide(commentViewHolder, position, commentModel.comment_id, commentModel.comment, false);
                } else if (selectedItem.equals(activity.getString(R.string.comment_do_rollback))) {
                    CommentSetHide(commentViewHolder, position, commentModel.comment_id, commentModel.comment, true);
                }
                // Every selection closes the menu, including choices that match none of the
                // branches above.
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });

        commentViewHolder.commentMoreFoldText.setOnClickListener(view -> {
            // Clicks are ignored until the deferred measurement finds the text ellipsized.
            if(!isFoldable.get()){
                return;
            }

            // The current line limit tells the state: exactly four means folded, so the text
            // expands to unlimited lines; anything else folds back to four.
            if(commentViewHolder.commentComment.getMaxLines() == 4){
                commentViewHolder.commentComment.setMaxLines(Integer.MAX_VALUE);
                commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.show_less));
            }else{
                commentViewHolder.commentComment.setMaxLines(4);
                commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            }
        });

    }

    /**
     * isHide true means restore and false means hide: e.g. hiding sends "false" to comment_hide
     * and, on success, stores hided 1 in the matching comment.
     */
    void CommentSetHide(CommentViewHolder commentViewHolder, int position, String commentId, String comment, boolean isHide){
        int set_hide;
        if(isHide){
            set_hide = 0;
        }else{
            set_hide = 1;
        }
        final int commentHide = set_hide;

        RetrofitSender.getClient().comment_hide(commentId, String.valueOf(isHide)).enqueue(new RetrofitCallBack<ResponseBody>(){
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if(response.body() == null){
                        return;
                    }
                    String responseBody = response.body().string();
                    JSONObject object_result = new JSONObject(responseBody);
                    if (object_result.get("result_code").equals("1")) {
                        // The bound row is updated at once, then the model entry is changed and a
                        // copy of the list is submitted so later binds show the same state.
                        SetCommentHide(commentViewHolder, isHide);
                        // The comment is found by its id, not by the position captured when the
                        // row was bound.
                        for (CommentModel item : commentListModel.comments) {
                            if (commentId.equals(item.comment_id)) {
                                item.hided = commentHide;
                                break;
                            }
                        }
                        submitList(new ArrayList<>(commentListModel.comments));
                        ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(1, "", "", "", 0, false);
                    }else if (object_result.get("result_code").equals("-101") || object_result.get("result_code").equals("-103")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_comment_info), Toast.LENGTH_SHORT);
                    } else if (object_result.get("result_code").equals("-110")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.diasble_restricted_mode), Toast.LENGTH_SHORT);
                    }else if (object_result.get("result_code").equals("-305")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.only_my_channel_comment_possible), Toast.LENGTH_SHORT);
                    } else {
                        CommonUtil.CustomToast(activity, object_result.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * true shows the text and icon row and hides the placeholder; false removes the text, makes
     * the icon row INVISIBLE so it still takes up space, and shows the placeholder.
     */
    void SetCommentHide(CommentViewHolder commentViewHolder, boolean isHide){
        if(isHide){
            commentViewHolder.commentContentLayout.setVisibility(View.VISIBLE);
            commentViewHolder.commentIconLinear.setVisibility(View.VISIBLE);
            commentViewHolder.commentHide.setVisibility(View.GONE);
        }else{
            commentViewHolder.commentContentLayout.setVisibility(View.GONE);
            commentViewHolder.commentIconLinear.setVisibility(View.INVISIBLE);
            commentViewHolder.commentHide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the replies screen with the comment, its author, the vote, the hidden flag and the row
     * index; className tells that screen which adapter sent it, and userModel may be null.
     */
    void MoveReply(int position, CommentModel commentModel, UserModel userModel){
        Intent intent = new Intent(activity, ChannelManageRepliesActivity.class);
        intent.putExtra("contentId", commentModel.content_id);
        intent.putExtra("commentModel", commentModel);
        intent.putExtra("userModel", userModel);
        intent.putExtra("userLike", commentModel.user_like);
        intent.putExtra("index", position);
        intent.putExtra("hide", commentModel.hided);
        intent.putExtra("className","RecyclerCommentAdapter");
        activity.startActivity(intent);
    }

    /**
     * Copies the new vote and counts into the comment at position; flag is not read. A position
     * outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public void ListenerChannelCommentAdapter(int flag, String userLike, String likeCount, String unlikeCount, int position) {
        commentListModel.comments.get(position).user_like = userLike;
        commentListModel.comments.get(position).like_count = likeCount;
        commentListModel.comments.get(position).unlike_count = unlikeCount;

        // Old and new lists hold the same mutated objects, so the diff may report no change;
        // notifyItemChanged forces that row to rebind.
        submitList(new ArrayList<>(commentListModel.comments));
        notifyItemChanged(position);
    }
}

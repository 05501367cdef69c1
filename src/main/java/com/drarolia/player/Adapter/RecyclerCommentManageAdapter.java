/*
 * A RecyclerView adapter for a channel owner's comment list: it renders each comment with a date
 * header, video thumbnail, author, vote state, reply count and hidden state, and it sends like,
 * delete and hide requests to the server. onBindViewHolder fills a CommentDetailViewHolder and
 * attaches click handlers; the handlers call setLikeDisLike, CommentSetHide or MoveChannelReply,
 * or open dialogs. Server replies mutate the CommentModel objects held in
 * commentListModel.comments and then resubmit a copy of that list. Other screens reach the most
 * recently built adapter through the static channelCommentManageAdapterListener and patch a row by
 * position through ListenerChannelCommentManageAdapter.
 */
package com.drarolia.player.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.drarolia.player.Activity.ChannelManageRepliesActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetReport;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Listener.ChannelCommentManageAdapterListener;
import com.drarolia.player.Model.ChannelCommentGetModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.CommentDetailViewHolder;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing ChannelCommentManageAdapterListener lets the reply screen and other views push
 * vote, reply-count and text changes back into this list without holding the adapter directly.
 */
public class RecyclerCommentManageAdapter extends ListAdapter<CommentModel, RecyclerView.ViewHolder> implements ChannelCommentManageAdapterListener {
    /**
     * Used for inflating strings, building dialogs, Glide requests and starting activities.
     */
    Activity activity;
    /**
     * Shared model whose comments list is mutated in place and copied into submitList; binding and
     * the listener index into it by adapter position, so it must stay in the same order as the
     * submitted list.
     */
    ChannelCommentGetModel commentListModel;
    /**
     * Lookup of content by content_id; a missing entry is tolerated and yields an empty thumbnail
     * URL and title.
     */
    Map<String, ContentModel> contents;
    /**
     * Lookup of authors by account_id; binding dereferences the result without a null check, so
     * every comment's account_id needs an entry.
     */
    Map<String, UserModel> users;

    /**
     * Overwritten each time a row's more menu opens; the menu's own callback cancels it through
     * this field.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;

    /**
     * Static, so each new adapter replaces the previous one and only the last-constructed instance
     * receives listener calls.
     */
    public static ChannelCommentManageAdapterListener channelCommentManageAdapterListener;

    public RecyclerCommentManageAdapter(@NonNull DiffUtil.ItemCallback<CommentModel> diffCallback, Activity activity, ChannelCommentGetModel commentListModel, Map<String, ContentModel> contents, Map<String, UserModel> users) {
        super(diffCallback);
        this.activity = activity;
        this.commentListModel = commentListModel;
        this.contents = contents;
        this.users = users;
        // Registered before any items are submitted, so a caller may invoke the listener only once
        // the list holds the referenced position.
        channelCommentManageAdapterListener = this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment_manage_detail, parent, false);
        return new CommentDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The comment at this position is resolved against the two maps, which hold the related
        // video and author.
        CommentModel commentModel = getItem(position);

        UserModel userModel = users.get(commentModel.account_id);
        ContentModel contentModel = contents.get(commentModel.content_id);

        CommentDetailViewHolder commentDetailViewHolder = (CommentDetailViewHolder) holder;

        // True when hided is 0; in that case ChangeHideView shows the comment body and the more
        // menu offers delete, modify, report and hide, otherwise only rollback.
        boolean hide = commentModel.hided == 0;
        // Created per bind and captured by the lambdas below; it becomes true only after the
        // posted layout check finds the text cut off.
        AtomicBoolean more_hide = new AtomicBoolean(false);

        // A day-level string; rows whose date equals the previous row's share one header, e.g. two
        // comments made on the same day show the date only above the first.
        String render_date = CommonUtil.TimeMillisToDate(commentModel.created, 0);

        if(position > 0) {
            // The previous item is read from commentListModel.comments rather than from getItem,
            // which holds only while both lists share the same order.
            CommentModel preModel = commentListModel.comments.get(position - 1);
            String pre_date = CommonUtil.TimeMillisToDate(preModel.created, 0);

            if(pre_date.equals(render_date)) {
                commentDetailViewHolder.recyclerCommentManageDetailDateText.setVisibility(View.GONE);
                commentDetailViewHolder.recyclerCommentManageDetailTopView.setVisibility(View.GONE);
                commentDetailViewHolder.recyclerCommentManageDetailDateText.setVisibility(View.GONE);
            } else {
                commentDetailViewHolder.recyclerCommentManageDetailTopView.setVisibility(View.VISIBLE);
                commentDetailViewHolder.recyclerCommentManageDetailDateText.setVisibility(View.VISIBLE);
            }
        } else {
            // The first item always shows its date, even in a recycled holder
            commentDetailViewHolder.recyclerCommentManageDetailTopView.setVisibility(View.VISIBLE);
            commentDetailViewHolder.recyclerCommentManageDetailDateText.setVisibility(View.VISIBLE);
        }

        commentDetailViewHolder.recyclerCommentManageDetailDateText.setText(render_date);

        String content_thumb = "";

        // If contentModel is null the dereference throws and content_thumb stays empty, so Glide
        // receives an empty path.
        try {
            content_thumb = contentModel.thumb_bucket_url + "/thumbs/l/" + contentModel.thumb_img;
        } catch (NullPointerException ignored) { }

        // False only when restricted mode is on (default true when unset) and the content exists
        // and is marked adult; e.g. an adult video with the preference unset hides the thumbnail,
        // while turning the preference off shows it regardless.
        final boolean isVisible = CM.get().pref.getBoolean("RESTRICTED_MODE", true) && contentModel != null && contentModel.adult ? false : true;
        if(isVisible) {
            Glide.with(activity).load(content_thumb).transform(new CenterCrop(), new RoundedCorners(6)).into(commentDetailViewHolder.recyclerCommentManageDetailVideo);
            commentDetailViewHolder.recyclerCommentManageDetailTitle.setText(contentModel != null ? contentModel.title : "");
            commentDetailViewHolder.commentManageDetailLayout.setVisibility(View.VISIBLE);
        } else {
            commentDetailViewHolder.recyclerCommentManageDetailTitle.setText(activity.getString(R.string.adult_video_title));
            // Clearing cancels any earlier load into this recycled view, so a thumbnail from
            // another row cannot appear over the placeholder background.
            Glide.with(activity).clear(commentDetailViewHolder.recyclerCommentManageDetailVideo);
            commentDetailViewHolder.commentManageDetailLayout.setVisibility(View.GONE);
            commentDetailViewHolder.recyclerCommentManageDetailVideo.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_9c9ca3_radius6));
        }

        // Assumes userModel is non-null; a comment whose author is missing from users would throw
        // here.
        CommonStatic.ThumbnailCircleSettingAddress(activity, userModel.thumb_bucket_url, userModel.thumb_img, commentDetailViewHolder.commentDetailImage);

        String nickname_visit_text = userModel.name + " \u00b7 " + CommonUtil.TimeChange(activity, commentModel.created);
        commentDetailViewHolder.commentDetailNickname.setText(nickname_visit_text);
        commentDetailViewHolder.commentDetailComment.setText(commentModel.comment);
        // Resetting to four lines and the read-more label on every bind keeps a recycled holder
        // that was expanded for another comment from starting expanded.
        commentDetailViewHolder.commentDetailComment.setMaxLines(4);
        commentDetailViewHolder.commentDetailMoreFoldText.setText(activity.getString(R.string.read_more));

        commentDetailViewHolder.commentDetailThumbUpText.setText(commentModel.like_count);
        commentDetailViewHolder.commentDetailThumbDownText.setText(commentModel.unlike_count);
        commentDetailViewHolder.commentDetailCountText.setText(commentModel.reply_count);

        // The icon tags store the drawable id currently shown, so the click handlers can tell the
        // active state without re-reading the model.
        if(commentModel.user_like.equals("like")) {
            commentDetailViewHolder.commentDetailThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
            commentDetailViewHolder.commentDetailThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
            commentDetailViewHolder.commentDetailThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            commentDetailViewHolder.commentDetailThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        } else if(commentModel.user_like.equals("unlike")) {
            commentDetailViewHolder.commentDetailThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            commentDetailViewHolder.commentDetailThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            commentDetailViewHolder.commentDetailThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
            commentDetailViewHolder.commentDetailThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
        } else {
            commentDetailViewHolder.commentDetailThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            commentDetailViewHolder.commentDetailThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            commentDetailViewHolder.commentDetailThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            commentDetailViewHolder.commentDetailThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        }

        // Posted so it runs after the TextView has laid out; before that getLayout can be null,
        // which the catch treats as not truncated.
        commentDetailViewHolder.commentDetailComment.post(() -> {
            try {
                // An ellipsis count above zero on the last displayed line means the four-line
                // limit cut the text, so the read-more toggle is shown and enabled.
                int ellipsisCount = commentDetailViewHolder.commentDetailComment.getLayout().getEllipsisCount(commentDetailViewHolder.commentDetailComment.getLineCount() - 1);
                if(ellipsisCount > 0) {
                    more_hide.set(true);
                    commentDetailViewHolder.commentDetailMoreFoldText.setVisibility(View.VISIBLE);
                } else {
                    more_hide.set(false);
                    commentDetailViewHolder.commentDetailMoreFoldText.setVisibility(View.GONE);
                }
            } catch (NullPointerException e)  {
                more_hide.set(false);
                commentDetailViewHolder.commentDetailMoreFoldText.setVisibility(View.GONE);
            }
        });

        // reply_count is a numeric string; a non-numeric value would throw here. The value "1"
        // selects the singular string resource, any larger count the plural.
        if (Integer.parseInt(commentModel.reply_count) > 0) {
            if (commentModel.reply_count.equals("1"))
                commentDetailViewHolder.commentDetailBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_reply, commentModel.reply_count)));
            else
                commentDetailViewHolder.commentDetailBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_replies, commentModel.reply_count)));

            commentDetailViewHolder.commentDetailBottomRepliersText.setVisibility(View.VISIBLE);
            commentDetailViewHolder.commentDetailIconLinear.setVisibility(View.VISIBLE);
        } else commentDetailViewHolder.commentDetailBottomRepliersText.setVisibility(View.GONE);

        // Runs after the reply block, so for a hidden comment its INVISIBLE icon row overrides the
        // VISIBLE set just above.
        ChangeHideView(commentDetailViewHolder, hide);

        commentDetailViewHolder.recyclerCommentManageDetailVideoLayout.setOnClickListener(view -> {
            // Blocked videos open an explanatory dialog instead of navigating.
            if(!isVisible) {
                DialogDefaultOne dialog = new DialogDefaultOne(activity);
                TextView titleText = dialog.findViewById(R.id.dialog_default_one_text);
                TextView confirmText = dialog.findViewById(R.id.dialog_default_one_two);
                titleText.setText(activity.getString(R.string.adult_video));
                confirmText.setText(activity.getString(R.string.if_want_setting_mode));
                confirmText.setVisibility(View.VISIBLE);
                dialog.show();
                return;
            }

            // The user's grade preference (0 when unset) is passed as a string along with the
            // content id.
            CommonStatic.MoveVideoFragment(commentModel.content_id, null, String.valueOf(CM.get().pref.getInt("GRADE", 0)), "");
        });

        commentDetailViewHolder.commentDetailThumbLikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An inactive thumb-up sends "like"; an already active one sends "none", which
                // clears the vote.
                String clickData = (int)commentDetailViewHolder.commentDetailThumbUpImage.getTag() == R.drawable.round_thumb_up_svg ? "like" : "none";
                setLikeDisLike(commentDetailViewHolder, commentModel, commentModel.content_id, commentModel.comment_id, clickData, commentDetailViewHolder.getBindingAdapterPosition());
            }
        });

        commentDetailViewHolder.commentDetailThumbDislikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Mirrors the like handler: an inactive thumb-down sends "unlike", an active one
                // sends "none".
                String clickData = (int)commentDetailViewHolder.commentDetailThumbDownImage.getTag() == R.drawable.round_thumb_down_svg ? "unlike" : "none";
                setLikeDisLike(commentDetailViewHolder, commentModel, commentModel.content_id, commentModel.comment_id, clickData, commentDetailViewHolder.getBindingAdapterPosition());
            }
        });

        commentDetailViewHolder.commentDetailThumbReplyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveChannelReply(commentDetailViewHolder.getBindingAdapterPosition(), commentModel, userModel);
            }
        });

        commentDetailViewHolder.commentDetailBottomRepliersText.setOnClickListener(view -> MoveChannelReply(commentDetailViewHolder.getBindingAdapterPosition(), commentModel, userModel));

        commentDetailViewHolder.commentDetailMore.setOnClickListener(view -> {
            ArrayList<String> strings = new ArrayList<>();
            if(hide){
                // Own comments are detected by comparing with the stored ACCOUNT_ID; with no one
                // signed in that value is empty, so only report is offered.
                if(commentModel.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                    strings.add(activity.getString(R.string.delete));
                    strings.add(activity.getString(R.string.modify));
                } else strings.add(activity.getString(R.string.report));
                strings.add(activity.getString(R.string.comment_do_hide));
            }else
                strings.add(activity.getString(R.string.comment_do_rollback));

            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, strings, "", item -> {
                // Menu choices are matched by their localized label text, so the labels in strings
                // and in these comparisons must come from the same resources.
                if (item.equals(activity.getString(R.string.delete))) {
                    DialogDefault dialogDefault = new DialogDefault(activity);
                    TextView titleText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView contentText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);

                    titleText.setText(activity.getString(R.string.like_to_delete));
                    contentText.setVisibility(View.GONE);

                    confirmText.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The delete request is enqueued and the confirm dialog closes at
                            // once, without waiting for the server's answer.
                            Call<ResponseBody> call = RetrofitSender.getClient().comment_delete(commentModel.content_id, commentModel.comment_id);
                            call.enqueue(new RetrofitCallBack<ResponseBody>() {
                                @Override
                                protected void onSuccess(Response<ResponseBody> response) {
                                    try {
                                        if(response.body() == null) return;
                                        String jsonString = response.body().string();

                                        JSONObject object = new JSONObject(jsonString);
                                        if(object.get("result_code").equals("1")) {
                                            // The comment itself is removed from the list at the
                                            // time the response arrives. A copy is then submitted
                                            // because ListAdapter skips diffing when it is given
                                            // the same list instance.
                                            commentListModel.comments.remove(commentModel);
                                            submitList(new ArrayList<>(commentListModel.comments));

                                            // Mode 1 signals the management fragment after a
                                            // successful delete; the empty arguments are not used
                                            // for this mode by anything shown here.
                                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(1, "", "", "", 0, false);
                                        } else CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            dialogDefault.cancel();
                        }
                    });

                    dialogDefault.show();
                } else if(item.equals(activity.getString(R.string.report))) {
                    // Reporting requires a signed-in account; otherwise the sign-in screen opens
                    // instead.
                    if(CM.get().pref.getString("ACCOUNT_ID", "").equals("")) activity.startActivity(new Intent(activity, SignActivity.class));
                    else new DialogBottomSheetReport(activity, null, commentModel.content_id,commentModel.comment_id, 1, false).show();
                } else if(item.equals(activity.getString(R.string.modify))) {
                    // Mode 0 hands the ids, current text and row position to the fragment, which
                    // performs the edit; changed text can come back through listener mode 2.
                    ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(0, commentModel.content_id, commentModel.comment_id, commentModel.comment, commentDetailViewHolder.getBindingAdapterPosition(), true);
                } else if(item.equals(activity.getString(R.string.comment_do_hide))) {
                    // Passing false sets hided to 1 on success and collapses the row; rollback
                    // below passes true to restore it.
                    CommentSetHide(commentDetailViewHolder, commentDetailViewHolder.getBindingAdapterPosition(), commentModel, false);
                } else if(item.equals(activity.getString(R.string.comment_do_rollback))) {
                    CommentSetHide(commentDetailViewHolder, commentDetailViewHolder.getBindingAdapterPosition(), commentModel, true);
                }

                // Runs for every choice, so the sheet closes even while a follow-up dialog is
                // still open.
                dialogBottomSheetDefault.cancel();
            });

            dialogBottomSheetDefault.show();
        });

        commentDetailViewHolder.commentDetailMoreFoldText.setOnClickListener(view -> {
            // Ignored unless the posted layout check found the text truncated.
            if(!more_hide.get()) return;

            // Four lines marks the folded state; any other limit is treated as expanded, and a
            // click toggles between the two.
            if(commentDetailViewHolder.commentDetailComment.getMaxLines() == 4) {
                commentDetailViewHolder.commentDetailComment.setMaxLines(Integer.MAX_VALUE);
                commentDetailViewHolder.commentDetailMoreFoldText.setText(activity.getString(R.string.show_less));
            } else {
                commentDetailViewHolder.commentDetailComment.setMaxLines(4);
                commentDetailViewHolder.commentDetailMoreFoldText.setText(activity.getString(R.string.read_more));
            }
        });
    }

    /**
     * click is "like", "unlike" or "none"; position is the holder's position at click time and may
     * be RecyclerView.NO_POSITION if the row was unbound.
     */
    void setLikeDisLike(CommentDetailViewHolder commentDetailViewHolder, CommentModel commentModel, String content_id, String comment_id, String click, int position) {
        Call<ResponseBody> call = RetrofitSender.getClient().comment_like(content_id, comment_id, click);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if(response.body() == null) return;
                    String jsonString = response.body().string();

                    JSONObject object = new JSONObject(jsonString);
                    if(object.get("result_code").equals("1")) {
                        if (commentModel.user_like.equals("like")) {
                            commentDetailViewHolder.commentDetailThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
                            commentDetailViewHolder.commentDetailThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
                            commentDetailViewHolder.commentDetailThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
                            commentDetailViewHolder.commentDetailThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
                        } else if (commentModel.user_like.equals("unlike")) {
                            commentDetailViewHolder.commentDetailThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
                            commentDetailViewHolder.commentDetailThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                            commentDetailViewHolder.commentDetailThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
                            commentDetailViewHolder.commentDetailThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
                        } else {
                            commentDetailViewHolder.commentDetailThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
                            commentDetailViewHolder.commentDetailThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                            commentDetailViewHolder.commentDetailThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
                            commentDetailViewHolder.commentDetailThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
                        }

                        // On success the model takes the requested state and the server's counts
                        // as strings, and notifyDataSetChanged then rebinds every visible row from
                        // the updated model.
                        commentModel.user_like = click;
                        commentModel.like_count = object.get("like_count").toString();
                        commentModel.unlike_count = object.get("unlike_count").toString();

                        notifyDataSetChanged();

                        // Only positions 0 through 5 are forwarded to RecyclerCommentAdapter,
                        // whose listener is null-checked because that adapter may not exist.
                        if(position > 5) return;

                        if(RecyclerCommentAdapter.channelCommentAdapterListener != null) {
                            RecyclerCommentAdapter.channelCommentAdapterListener.ListenerChannelCommentAdapter(0, commentModel.user_like, commentModel.like_count, commentModel.unlike_count, position);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * hide true restores a comment and maps to hided 0; false hides it and maps to hided 1,
     * matching the hided == 0 test used when binding.
     */
    void CommentSetHide(CommentDetailViewHolder commentDetailViewHolder, int position, CommentModel commentModel, boolean hide) {
        int hideToInt = hide ? 0 : 1;

        // The server receives the boolean as the string "true" or "false".
        Call<ResponseBody> call = RetrofitSender.getClient().comment_hide(commentModel.comment_id, String.valueOf(hide));
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if(response.body() == null) return;
                    String jsonString = response.body().string();

                    JSONObject object = new JSONObject(jsonString);
                    if(object.get("result_code").equals("1")) {
                        // The view is changed only while the holder still shows this comment.
                        int current = commentDetailViewHolder.getBindingAdapterPosition();
                        if(current != RecyclerView.NO_POSITION && getItem(current) == commentModel) ChangeHideView(commentDetailViewHolder, hide);
                        // The model itself is updated, so list shifts since the choice do not matter.
                        commentModel.hided = hideToInt;

                        // A copy is submitted because ListAdapter ignores the same list instance;
                        // the dashboard and management fragment are then each signalled with mode
                        // 1.
                        submitList(new ArrayList<>(commentListModel.comments));
                        ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", false);
                        ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(1, "", "", "", 0, false);
                    } else if(object.get("result_code").equals("-101") || object.get("result_code").equals("-103")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_comment_info), Toast.LENGTH_SHORT);
                    } else if(object.get("result_code").equals("-110")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.diasble_restricted_mode), Toast.LENGTH_SHORT);
                    } else if (object.get("result_code").equals("-305")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.only_my_channel_comment_possible), Toast.LENGTH_SHORT);
                    } else CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_SHORT);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * true shows the comment body and action icons and hides the hidden-state label; false does
     * the reverse.
     */
    void ChangeHideView(CommentDetailViewHolder commentDetailViewHolder, boolean hide) {
        if(hide) {
            commentDetailViewHolder.commentDetailCommentLayout.setVisibility(View.VISIBLE);
            commentDetailViewHolder.commentDetailIconLinear.setVisibility(View.VISIBLE);
            commentDetailViewHolder.commentDetailHide.setVisibility(View.GONE);
        } else {
            commentDetailViewHolder.commentDetailCommentLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the icon row's space, so the row height stays the
            // same.
            commentDetailViewHolder.commentDetailIconLinear.setVisibility(View.INVISIBLE);
            commentDetailViewHolder.commentDetailHide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the reply screen with the comment, its author and its state; position may be
     * RecyclerView.NO_POSITION if the holder was unbound when clicked.
     */
    void MoveChannelReply(int position, CommentModel commentModel, UserModel userModel) {
        Intent intent = new Intent(activity, ChannelManageRepliesActivity.class);
        intent.putExtra("contentId", commentModel.content_id);
        intent.putExtra("commentModel", commentModel);
        intent.putExtra("userModel", userModel);
        intent.putExtra("userLike", commentModel.user_like);
        intent.putExtra("index", position);
        intent.putExtra("hide", commentModel.hided);
        // Tells the reply screen which adapter opened it.
        intent.putExtra("className", "RecyclerCommentManageAdapter");
        activity.startActivity(intent);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to RecyclerView's default, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public void ListenerChannelCommentManageAdapter(int mode, String data1, String data2, String data3, int position) {
        switch (mode) {
            case 0: {
                commentListModel.comments.get(position).user_like = data1;
                commentListModel.comments.get(position).like_count = data2;
                commentListModel.comments.get(position).unlike_count = data3;
                submitList(new ArrayList<>(commentListModel.comments));
            }break;

            case 1: {
                // "plus" adds one and any other value subtracts one, e.g. reply_count "3" becomes
                // "4" or "2".
                int change_count = data1.equals("plus") ?  Integer.parseInt(commentListModel.comments.get(position).reply_count) + 1 :  Integer.parseInt(commentListModel.comments.get(position).reply_count) - 1;
                commentListModel.comments.get(position).reply_count = String.valueOf(change_count);
                submitList(new ArrayList<>(commentListModel.comments));
            }break;

            case 2: {
                commentListModel.comments.get(position).comment = data1;
                submitList(new ArrayList<>(commentListModel.comments));
            }break;
        }

        // Runs for every mode, including unknown ones, and rebinds this row whatever the list diff
        // reports.
        notifyItemChanged(position);
    }
}

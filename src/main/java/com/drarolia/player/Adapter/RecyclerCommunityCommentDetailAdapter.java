/*
 * Binds community comments into rows that show the writer, relative time, text, like and dislike
 * counts and reply entry points, and turns taps into server requests. onBindViewHolder fills a
 * CommentViewHolder from the model and attaches listeners. Those listeners call ChangeLikeMe,
 * CommentSetHide, MoveReplyPage or the delete and modify branches. Like and hide requests change
 * the model only after the server returns result_code 1, then call notifyItemChanged so the row is
 * bound again from the updated model. Delete and modify do not touch the list; they hand off to
 * static listeners on the dashboard, comment-manage and channel-manage fragments.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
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

import com.drarolia.player.Activity.CommunityReplyActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Adapter.ChannelManageFragment;
import com.drarolia.player.Model.CommunityCommentModel;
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
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerCommunityCommentDetailAdapter extends ListAdapter<CommunityCommentModel, RecyclerView.ViewHolder> {
    /**
     * Supplies strings, the dialog and toast context, and the context for starting the reply
     * screen.
     */
    Activity activity;
    int position;
    /**
     * Account id given by the caller; the more menu leaves out the hide option for comments whose
     * writer has this id.
     */
    String accountId;

    public RecyclerCommunityCommentDetailAdapter(@NonNull DiffUtil.ItemCallback<CommunityCommentModel> diffCallback, Activity activity, int position, String accountId) {
        super(diffCallback);
        this.activity = activity;
        this.position = position;
        this.accountId = accountId;
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position;
     * onCreateViewHolder ignores the type and inflates the same layout for every one.
     */
    public int getItemViewType(int position) {
        return position;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position parameter shadows the field of the same name throughout this method and its
        // lambdas.
        CommunityCommentModel communityCommentModel = getItem(position);

        CommentViewHolder commentViewHolder = ((CommentViewHolder) holder);

        boolean isHideAllowed = false; // 채널 매니저 허용 이용시 댓글 숨김 및 삭제 가능
        // Atomic so the post callback below can set the flag and the fold-text click listener can
        // read it, since lambdas cannot reassign a plain local.
        AtomicBoolean isEllipsized = new AtomicBoolean(false);

        CommonStatic.ThumbnailCircleSettingAddress(activity,
                communityCommentModel.writer_info.thumb_bucket_url,
                communityCommentModel.writer_info.thumb_img,
                commentViewHolder.commentImage);

        // For example a writer named Kim gives "Kim · " followed by whatever CommonUtil.TimeChange
        // returns for the created value.
        String nickname_date = communityCommentModel.writer_info.name + " · " + CommonUtil.TimeChange(activity, communityCommentModel.created);
        commentViewHolder.commentNickname.setText(nickname_date);                                               // 이름 + 날짜
        commentViewHolder.commentComment.setText(communityCommentModel.comment);                                 // 내용
        commentViewHolder.commentComment.setMaxLines(4);
        commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
        commentViewHolder.commentThumbUpText.setText(String.valueOf(communityCommentModel.like_count));          // 좋아요 수
        commentViewHolder.commentThumbDownText.setText(String.valueOf(communityCommentModel.unlike_count));      // 싫어요 수
        commentViewHolder.commentCountText.setText(String.valueOf(communityCommentModel.reply_count));           // 답글 수

        // A count of 0 hides the link, exactly 1 uses the singular view_reply string, and any
        // other value uses view_replies; both strings are passed through Html.fromHtml, so they
        // may carry markup.
        if (communityCommentModel.reply_count == 0) {
            commentViewHolder.commentBottomRepliersText.setVisibility(View.GONE);                       // 답글 보기
        } else if (communityCommentModel.reply_count == 1) {
            commentViewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);                   // 답글 보기
            commentViewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_reply, String.valueOf(communityCommentModel.reply_count))));
        } else {
            commentViewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);                   // 답글 보기
            commentViewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_replies, String.valueOf(communityCommentModel.reply_count))));
        }

        // 댓글 더보기
        commentViewHolder.commentComment.post(() -> {
            try {
                if (commentViewHolder.commentComment.getLayout().getEllipsisCount(commentViewHolder.commentComment.getLineCount() - 1) > 0) {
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

        // Checks the hide permission only for channels this user manages; if managedList is null,
        // isHideAllowed stays false.
        if (CommonUtil.MyManagedChannel(String.valueOf(communityCommentModel.channel_id))) {
            int index = CommonUtil.MyManagedIndex(String.valueOf(communityCommentModel.channel_id));
            if (CM.get().managedList != null) {
                isHideAllowed = CM.get().managedList.get(index).permission_comment_hide.equals("Y");
            }
        }

        // Shows the more button to the comment's own writer, provided a logged-in ACCOUNT_ID
        // exists. Other users see it only when they hold the hide permission.
        if (!TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))
                && communityCommentModel.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            commentViewHolder.commentMore.setVisibility(View.VISIBLE);
        } else {
            commentViewHolder.commentMore.setVisibility(View.GONE);
            if (isHideAllowed) {
                commentViewHolder.commentMore.setVisibility(View.VISIBLE);
            }
        }

        SetLikeDisLike(commentViewHolder, communityCommentModel.like_me);
        // A hided value of 0 means visible; any other value collapses the row into its hidden
        // placeholder.
        SetCommentHide(commentViewHolder, communityCommentModel.hided == 0);

        commentViewHolder.commentThumbLikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The position is read at click time, not bind time, so it stays correct if rows
                // moved after binding; kind 1 means a like.
                ChangeLikeMe(commentViewHolder.getBindingAdapterPosition(), 1, communityCommentModel);
            }
        });

        commentViewHolder.commentThumbDislikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Kind 2 means a dislike.
                ChangeLikeMe(commentViewHolder.getBindingAdapterPosition(), 2, communityCommentModel);
            }
        });

        commentViewHolder.commentThumbReplyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveReplyPage(communityCommentModel, commentViewHolder.getBindingAdapterPosition());
            }
        });

        commentViewHolder.commentBottomRepliersText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveReplyPage(communityCommentModel, commentViewHolder.getBindingAdapterPosition());
            }
        });

        commentViewHolder.commentMore.setOnClickListener(view1 -> {
            // Menu entries depend on state. A visible comment of your own gets delete and modify,
            // and a visible comment by someone else gets report, plus hide unless its writer
            // matches accountId. A hidden comment offers only restore.
            ArrayList<String> items = new ArrayList<>();

            if (communityCommentModel.hided == 0) {
                if (communityCommentModel.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                    items.add(activity.getString(R.string.delete));
                    items.add(activity.getString(R.string.modify));
                } else {
                    items.add(activity.getString(R.string.report));
                    if (!accountId.equals(communityCommentModel.writer_info.account_id)) {
                        items.add(activity.getString(R.string.comment_do_hide));
                    }
                }
            } else {
                items.add(activity.getString(R.string.comment_do_rollback));
            }
            DialogBottomSheetDefault dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, items, "",
                    item -> {
                        // The chosen entry is matched by its displayed string, so each branch must
                        // compare against the same resource used when the item was added.
                        if (item.equals(activity.getString(R.string.delete))) {
                            DialogDefault dialogDefault = new DialogDefault(activity);
                            TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                            TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                            TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);
                            firstText.setText(activity.getString(R.string.like_to_delete));
                            secondText.setVisibility(View.GONE);

                            confirmText.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    // Sends the delete only after the confirm button in the
                                    // default dialog is tapped.
                                    RetrofitSender.getClient().delete_comment_community(communityCommentModel.comment_id).
                                            enqueue(new RetrofitCallBack<ResponseBody>() {
                                                @Override
                                                protected void onSuccess(Response<ResponseBody> response) {
                                                    try {
                                                        if (response.body() == null) return;

                                                        String json = response.body().string();
                                                        JSONObject jsonObject = new JSONObject(json);

                                                        // Success is detected by comparing the raw
                                                        // result_code value with the string "1". The list
                                                        // itself is not changed here; the fragment listeners
                                                        // are told to refresh.
                                                        if (jsonObject.get("result_code").equals("1")) {
                                                            if (ChannelDashboardFragment.channelDashboardListener != null) {
                                                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                                                            }
                                                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                                                        } else {
                                                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                                        }
                                                    } catch (IOException | JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                    // The dialog closes as soon as the request is queued, without
                                    // waiting for the response.
                                    dialogDefault.cancel();
                                }
                            });
                            dialogDefault.show();
                        } else if (item.equals(activity.getString(R.string.modify))) {
                            if (ChannelDashboardFragment.channelDashboardListener != null) {
                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                            }
                            // Passes the comment id and current text to the channel-manage
                            // listener with code 3, so editing happens outside this adapter.
                            ChannelManageFragment.channelSettingListener.ListenerChannelManage(3, communityCommentModel.comment_id, communityCommentModel.comment);
                        } else if (item.equals(activity.getString(R.string.comment_do_hide))) {
                            // Uses the position captured when this row was bound, not a fresh
                            // binding-adapter position; type 1 requests hiding.
                            CommentSetHide(position, communityCommentModel, 1);
                        } else if (item.equals(activity.getString(R.string.comment_do_rollback))) {
                            // Type 0 asks the server to restore a hidden comment.
                            CommentSetHide(position, communityCommentModel, 0);
                        }
                    });
            dialogBottomSheetDefault.show();
        });

        commentViewHolder.commentMoreFoldText.setOnClickListener(view -> {
            // Does nothing unless the post callback found the text truncated.
            if (!isEllipsized.get()) return;

            // A max-lines value of 4 means the text is collapsed. Expanding sets the limit to
            // Integer.MAX_VALUE, and collapsing restores 4 and the "read more" label.
            if (commentViewHolder.commentComment.getMaxLines() == 4) {
                commentViewHolder.commentComment.setMaxLines(Integer.MAX_VALUE);
                commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.show_less));
            } else {
                commentViewHolder.commentComment.setMaxLines(4);
                commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            }
        });
    }

    /**
     * A like_me of 0 shows both thumbs inactive and 1 activates thumbs up. Any other value
     * activates thumbs down. Each image's tag is set to the drawable id it shows.
     */
    void SetLikeDisLike(CommentViewHolder viewHolder, int like_me) {
        if (like_me == 0) {
            viewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            viewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);

            viewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            viewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        } else if (like_me == 1) {
            viewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
            viewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);

            viewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            viewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        } else {
            viewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            viewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);

            viewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
            viewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
        }
    }

    /**
     * Asks the server to set the hidden state to type. Only on result_code "1" does it copy type
     * into the model and rebind that row, and it also refreshes the dashboard when its listener is
     * set. Other codes show the server's error_message as a toast.
     */
    void CommentSetHide(int position, CommunityCommentModel communityCommentModel, int type) {
        RetrofitSender.getClient().hide_community_comment(communityCommentModel.comment_id, type)
                .enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            // An empty body ends the callback with no change and no message.
                            if (response.body() == null) {
                                return;
                            }

                            String body = response.body().string();
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.get("result_code").equals("1")) {
                                communityCommentModel.hided = type;
                                notifyItemChanged(position);
                                if (ChannelDashboardFragment.channelDashboardListener != null) {
                                    ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                                }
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
     * When hidden, the content is GONE but the icon row is INVISIBLE, so the icon row keeps its
     * space while the placeholder is shown.
     */
    void SetCommentHide(CommentViewHolder viewHolder, boolean isVisible) {
        if (isVisible) {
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
     * Receives counts that ChangeLikeMe has already computed and writes them into the model only
     * if the server accepts the new state; the row is then rebound, which redraws the counts and
     * the icons through SetLikeDisLike.
     */
    void ChangeCommentLikeDisLike(int position, int comment_id, int comment_like_me, int like_count, int unlike_count, CommunityCommentModel communityCommentModel) {
        RetrofitSender.getClient().set_like_comment_community(comment_id, comment_like_me).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);

                    // result_code is read through toString and parsed, so both a numeric and a
                    // string 1 count as success; a non-numeric value throws NumberFormatException,
                    // which this catch does not handle.
                    int result_code = Integer.parseInt(jsonObject.get("result_code").toString());

                    if (result_code == 1) {
                        communityCommentModel.like_count = like_count;
                        communityCommentModel.unlike_count = unlike_count;
                        communityCommentModel.like_me = comment_like_me;

                        notifyItemChanged(position);
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Counts and like_me on the model are updated only after the server confirms
    void ChangeLikeMe(int position, int kind, CommunityCommentModel model) {
        int comment_like_me = 0;
        int like_count = model.like_count;
        int unlike_count = model.unlike_count;

        // Works out the new state and counts from the current like_me. For example, like_me 1 with
        // 5 likes and 2 dislikes, tapped with kind 2, becomes like_me 2 with 4 likes and 3
        // dislikes. Tapping the active choice again clears it: like_me 1 with kind 1 gives like_me
        // 0 and 4 likes.
        switch (model.like_me) {
            case 0:
                // From the neutral state, a kind other than 1 or 2 leaves like_me at 0 with
                // unchanged counts, but the request is still sent.
                if (kind == 1) {
                    comment_like_me = 1;
                    like_count++;
                } else if (kind == 2) {
                    comment_like_me = 2;
                    unlike_count++;
                }
                break;

            case 1:
                if (kind == 2) {
                    comment_like_me = 2;
                    like_count--;
                    unlike_count++;
                } else {
                    comment_like_me = 0;
                    like_count--;
                }
                break;

            case 2:
                if (kind == 1) {
                    comment_like_me = 1;
                    like_count++;
                    unlike_count--;
                } else {
                    comment_like_me = 0;
                    unlike_count--;
                }
                break;
        }

        // The model is passed through so the callback can update it in place once the server
        // confirms.
        ChangeCommentLikeDisLike(position, model.comment_id, comment_like_me, like_count, unlike_count, model);
    }

    void MoveReplyPage(CommunityCommentModel communityCommentModel, int position) {
        Intent intent = new Intent(activity, CommunityReplyActivity.class);
        // The extras carry the writer's account id, the position, the comment model and the name
        // of this adapter, so the reply screen can identify where it was opened from.
        intent.putExtra("accountId", communityCommentModel.writer_info.account_id);
        intent.putExtra("parentPosition", position);
        intent.putExtra("communityCommentModel", communityCommentModel);
        intent.putExtra("className", "RecyclerCommunityCommentDetailAdapter");
        activity.startActivity(intent);
        // Must follow startActivity to apply the slide-in transition to this launch.
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }
}

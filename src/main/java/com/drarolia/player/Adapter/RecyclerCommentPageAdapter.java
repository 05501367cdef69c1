/*
 * Drives a comment list in which position 0 is an add-comment row and every later position is one
 * comment with its author thumbnail, like/dislike state, reply summary, overflow menu and
 * expandable text. Author names, thumbnails and comment data come from the shared CommentListModel
 * passed in at construction. Row taps open a RepliesFragment in the detail frame through
 * UpReplies. Menu choices either call the delete, hide and block APIs directly or go through
 * CommonStatic.setThumb, dialogs and static listeners on VideoFragment, RecyclerVideoAdapter and
 * CommentPageFragment. After a successful hide the model's hided flag is updated and a copied list
 * is resubmitted so DiffUtil rebinds the rows.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetReport;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.CommentPageFragment;
import com.drarolia.player.Fragment.RepliesFragment;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.AddCommentViewHolder;
import com.drarolia.player.ViewHolder.CommentViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.gift.GiftInfoModel;
import com.drarolia.player.views.video.VideoFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerCommentPageAdapter extends ListAdapter<CommentModel, RecyclerView.ViewHolder> {
    /**
     * Holds the most recently opened overflow sheet so that its own selection callback can cancel
     * it. Each menu tap replaces it.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    Activity activity;
    Animation animation;
    /**
     * Shared source of row data. The users entry is read by each comment's account_id for the name
     * and thumbnail, and the comments entry is walked and copied when the hidden state changes.
     */
    CommentListModel commentListModel;
    /**
     * Container that UpReplies makes visible and animates whenever a RepliesFragment is added.
     */
    FrameLayout repliesPageDetailFrame;
    /**
     * accountId is compared with each comment's author to choose the owner badge, and it keeps
     * manager hide options off that account's comments. contentId and channelId are passed through
     * to API calls, permission lookups and the replies page.
     */
    String contentId, accountId, channelId;
    /**
     * True when the viewer owns the video. It allows hide and restore on any other user's comment
     * and keeps the more button untouched when a comment is hidden.
     */
    boolean myVideo;

    /**
     * Stores the context values for later binds and clicks. The slide animation is loaded once
     * here so every replies page opening reuses the same instance.
     */
    public RecyclerCommentPageAdapter(DiffUtil.ItemCallback<CommentModel> diffCallback, Activity activity, CommentListModel model, String contentIdStr, String accountIdStr, String channelIdStr, boolean ownerCheck, FrameLayout detailFrame) {
        super(diffCallback);
        this.activity = activity;
        commentListModel = model;
        contentId = contentIdStr;
        accountId = accountIdStr;
        channelId = channelIdStr;
        myVideo = ownerCheck;
        repliesPageDetailFrame = detailFrame;
        animation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_to_left_enter);
        // fillAfter keeps the frame at the animation's end state instead of snapping back once the
        // slide finishes.
        animation.setFillAfter(true);
    }

    /**
     * Each position is its own view type, so position 0 maps to the add-comment layout and every
     * other value to a comment layout. Holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        //포지션이 0이면 추가뷰홀더, 1 이상이면 일반 뷰홀더
        return position;
    }

    /**
     * View type 0 only ever comes from position 0, so exactly one AddCommentViewHolder exists, and
     * any non-zero type inflates recycler_comment.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_comment, parent, false);
            return new AddCommentViewHolder(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment, parent, false);
            return new CommentViewHolder(view);

        }
    }

    /**
     * Position 0 is cast to AddCommentViewHolder and any other position to CommentViewHolder. The
     * casts rely on onCreateViewHolder having chosen the layout from the same position-based view
     * type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        CommentModel model = getItem(position);
        if (position == 0) {
            AddCommentViewHolder holder = (AddCommentViewHolder) h;
            // An empty stored ACCOUNT_ID is treated as signed out. The row then shows a sign-in
            // prompt and hides the avatar; otherwise it loads the stored thumbnail.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                holder.addCommentText.setText(R.string.login_add_comment);
                holder.addCommentImage.setVisibility(View.GONE);
            } else {
                CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), holder.addCommentImage);
                holder.addCommentText.setText(activity.getString(R.string.add_public_comment));
                holder.addCommentImage.setVisibility(View.VISIBLE);
            }

            // Signed-out taps open SignActivity. Signed-in taps send code 4 with this adapter's
            // name to the video fragment listener.
            holder.addCommentRelative.setOnClickListener(view -> {
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));
                } else {
                    VideoFragment.videoFragmentListener.ListenerVideoFragment(4, "RecyclerCommentPageAdapter", "", "");
                }
            });

        } else {
            CommentViewHolder holder = (CommentViewHolder) h;

            // A mutable flag shared by the post runnable, which measures truncation, and the fold
            // click listener, which reads it. A plain boolean could not be reassigned inside the
            // lambdas.
            AtomicBoolean moreTextVisible = new AtomicBoolean(false);
            // Manager hide permission is taken from the managed-list entry at this channel's index
            // and is true only for the value "Y". It stays false when the channel is not managed
            // or when managedList is null.
            boolean MyManaged = CommonUtil.MyManagedChannel(channelId);

            //댓글비활성화에 대한 권한체크
            int index = 0;
            boolean managerPermission_commentHide = false;
            if (MyManaged) {
                index = CommonUtil.MyManagedIndex(channelId);
                if (CM.get().managedList != null) {
                    managerPermission_commentHide = CM.get().managedList.get(index).permission_comment_hide.equals("Y");
                }
            }

            // Copied into an effectively final local so the menu lambda and CommentSetHide calls
            // can capture it.
            boolean finalManagerPermission_commentHide = managerPermission_commentHide;
            holder.commentImage.setVisibility(View.VISIBLE);
            holder.commentRepliesImage.setVisibility(View.GONE);
            // The author's thumbnail comes from the users entry keyed by the comment's account_id,
            // so each comment needs a matching user record.
            CommonStatic.ThumbnailCircleSettingAddress(activity, commentListModel.users.get(model.account_id).thumb_bucket_url, commentListModel.users.get(model.account_id).thumb_img, holder.commentImage);

            holder.commentCountText.setText(model.reply_count);

            //댓글 활성/비활성 설정
            CommentHideView(holder, model.hided == 0, myVideo, finalManagerPermission_commentHide);

            //좋아요버튼 설정
            if ((model.user_like).equals("like")) {
                // The drawable id is also stored as the view tag, so the like and dislike click
                // handlers can read the current state back from the image. "like" activates thumb
                // up, "unlike" activates thumb down, and any other value leaves both inactive.
                holder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
                holder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
                holder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
                holder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);

            } else if ((model.user_like).equals("unlike")) {
                holder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
                holder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                holder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
                holder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);

            } else {
                holder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
                holder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                holder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
                holder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
            }

            // Other authors show as name, a middle dot, then relative time. When the author equals
            // accountId, the name moves into the owner badge and the nickname line shows only the
            // time.
            String name = commentListModel.users.get(model.account_id).name;
            String nickname = name + " · " + CommonUtil.TimeChange(activity, model.created);
            if (accountId.equals(model.account_id)) {
                //작성자 계정과 같을경우
                nickname = CommonUtil.TimeChange(activity, model.created);
                holder.commentManagerText.setVisibility(View.GONE);
                holder.commentOwnerText.setVisibility(View.VISIBLE);
                holder.commentOwnerText.setText(name);

            } else {
                //매니저 여부
                holder.commentOwnerText.setVisibility(View.GONE);
                // A manager_id of "0" means no manager badge. Any other value shows it.
                if (model.manager_id.equals("0")) {
                    holder.commentManagerText.setVisibility(View.GONE);
                } else {
                    holder.commentManagerText.setVisibility(View.VISIBLE);
                }
            }

            holder.commentNickname.setText(nickname);
            holder.commentComment.setText(model.comment);
            // Every bind resets the text to four lines with the read-more label, so an expanded
            // state from an earlier bind is not carried over.
            holder.commentComment.setMaxLines(4);
            holder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            holder.commentThumbUpText.setText(model.like_count);
            holder.commentThumbDownText.setText(model.unlike_count);

            //하단 리플있음 표시 설정
            holder.commentBottomRepliersText.setVisibility(View.GONE);
            // reply_count is a string. "0" hides the footer, "1" uses the singular view_reply
            // text, and any other value uses the plural text, all rendered through Html.fromHtml.
            switch (model.reply_count) {
                case "0":
                    holder.commentBottomRepliersText.setVisibility(View.GONE);

                    break;

                case "1":
                    holder.commentBottomRepliersText.setVisibility(View.VISIBLE);
                    holder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_reply, model.reply_count)));

                    break;

                default:
                    holder.commentBottomRepliersText.setVisibility(View.VISIBLE);
                    holder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_replies, model.reply_count)));
                    break;
            }

            // Deferred with post so the TextView has a Layout before the ellipsis count is read.
            // If the last displayed line is ellipsized, the text was cut at four lines and the
            // fold toggle is shown.
            holder.commentComment.post(() -> {
                try {
                    if (holder.commentComment.getLayout().getEllipsisCount(holder.commentComment.getLineCount() - 1) > 0) {
                        moreTextVisible.set(true);
                        holder.commentMoreFoldText.setVisibility(View.VISIBLE);

                    } else {
                        moreTextVisible.set(false);
                        holder.commentMoreFoldText.setVisibility(View.GONE);
                    }

                } catch (NullPointerException e) {
                    // getLayout can still be null if the view has not been laid out, so the toggle
                    // is hidden and expansion is disabled.
                    moreTextVisible.set(false);
                    holder.commentMoreFoldText.setVisibility(View.GONE);
                }
            });

            // The whole row, the footer text and the reply icon all open the replies page. Only
            // the reply icon passes replyPage true.
            holder.commentRelative.setOnClickListener(view -> {
                //대댓글 상세 페이지
                UpReplies(commentListModel.users.get(model.account_id), model, model.reply_count, model.hided == 0, false, holder.getBindingAdapterPosition());
            });

            holder.commentThumbLikeLayout.setOnClickListener(view -> {
                //댓글 좋아요
                String rvAdapter = "";
                // Position 1 passes "RecyclerCommentRepliesAdapter" to setThumb and later
                // positions pass an empty name.
                if (holder.getBindingAdapterPosition() > 1) {
                    rvAdapter = "";
                } else {
                    rvAdapter = "RecyclerCommentRepliesAdapter";
                }
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));
                } else {
                    // The tag decides the toggle. An inactive thumb sends "like" and an active one
                    // sends "none"; for example, tapping an already liked comment clears the like.
                    // setThumb receives the holder, the comments list and the bound position.
                    if ((int) holder.commentThumbUpImage.getTag() == R.drawable.round_thumb_up_svg) {
                        CommonStatic.setThumb(contentId, holder, "like", commentListModel.comments, holder.getBindingAdapterPosition(), 0 , rvAdapter);
                    } else {
                        CommonStatic.setThumb(contentId, holder, "none", commentListModel.comments, holder.getBindingAdapterPosition(), 0 , rvAdapter);
                    }
                }
            });

            holder.commentThumbDislikeLayout.setOnClickListener(view -> {
                //댓글 싫어요
                String rvAdapter = "";
                if (holder.getBindingAdapterPosition() > 1) {
                    rvAdapter = "";
                } else {
                    rvAdapter = "RecyclerCommentRepliesAdapter";
                }
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));
                } else {
                    // Same toggle as the like button: an inactive thumb sends "unlike" and an
                    // active one sends "none".
                    if ((int) holder.commentThumbDownImage.getTag() == R.drawable.round_thumb_down_svg) {
                        CommonStatic.setThumb(contentId, holder, "unlike", commentListModel.comments, holder.getBindingAdapterPosition(), 0, rvAdapter);
                    } else {
                        CommonStatic.setThumb(contentId, holder, "none", commentListModel.comments, holder.getBindingAdapterPosition(), 0 , rvAdapter);
                    }
                }
            });

            // The reply icon opens the replies page and then, 200 ms later inside UpReplies, sends
            // the listener call with the replies adapter name.
            holder.commentThumbReplyLayout.setOnClickListener(view -> {
                //대댓글 상세 페이지
                UpReplies(commentListModel.users.get(model.account_id), model, model.reply_count, model.hided == 0, true, holder.getBindingAdapterPosition());
            });

            holder.commentBottomRepliersText.setOnClickListener(view -> {
                //대댓글 상세 페이지
                UpReplies(commentListModel.users.get(model.account_id), model, model.reply_count, model.hided == 0, false, holder.getBindingAdapterPosition());
            });

            // Menu items are built per tap from the current model and sign-in state. For example,
            // a non-owner viewer opening another user's visible comment at position 3 gets Report
            // then Block.
            holder.commentMore.setOnClickListener(v -> {
                ArrayList<String> list = new ArrayList<>();

                // From position 2 on, the author sees Delete and Modify and others see Report. At
                // position 1 these items appear only while the comment is not hidden.
                if (holder.getBindingAdapterPosition() > 1) {
                    //카테고리
                    if (model.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                        list.add(activity.getString(R.string.delete));
                        list.add(activity.getString(R.string.modify));
                    } else {
                        list.add(activity.getString(R.string.report));
                    }

                } else {
                    //카테고리
                    if (model.hided == 0) {
                        // The comparison uses the stored ACCOUNT_ID. When signed out that value is
                        // empty, so a comment with a non-empty account_id gets Report and Block.
                        if (model.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                            list.add(activity.getString(R.string.delete));
                            list.add(activity.getString(R.string.modify));
                        } else {
                            list.add(activity.getString(R.string.report));
                        }
                    }

                }

                //글쓴이가 아니면 차단, 신고 권한이 있으면 비활성/활성 설정
                if (!model.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                    // The hide or restore label follows hided: 0 offers hide and any other value
                    // offers restore.
                    if (myVideo) {
                        //영상 소유자이므로 비활성/활성 무조건 가능
                        if (model.hided == 0) {
                            list.add(activity.getString(R.string.comment_do_hide));
                        } else {
                            list.add(activity.getString(R.string.comment_do_rollback));
                        }
                    } else {
                        //영상 소유자는 아니므로 비활성/활성 채널 매니저 권한이 있을때만 가능
                        if (MyManaged) {
                            // A non-owner needs both a managed channel and the "Y" permission, and
                            // it still cannot hide comments written by accountId.
                            if (finalManagerPermission_commentHide) {
                                if (!model.account_id.equals(accountId)) {
                                    if (model.hided == 0) {
                                        list.add(activity.getString(R.string.comment_do_hide));
                                    } else {
                                        list.add(activity.getString(R.string.comment_do_rollback));
                                    }
                                }
                            }
                        }
                    }
                    // Block is added for every comment not written by the current stored account.
                    list.add(activity.getString(R.string.block));
                }

                //카테고리 선택 다이얼로그
                VideoFragment.videoFragmentListener.ListenerVideoFragment(7, "", "", "");
                // Code 7 is sent to the video fragment listener just before the sheet is built.
                // The callback matches the chosen label against the same string resources used to
                // build the list, so the labels must stay distinct.
                dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, list, "", selectCategory -> {

                    //카테고리 설정에 따른 화면 설정
                    if (selectCategory.equals(activity.getString(R.string.delete))) {//댓글삭제
                        // A signed-out delete opens sign-in and returns from the callback. This
                        // return skips the sheet cancel at the end.
                        if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                            activity.startActivity(new Intent(activity, SignActivity.class));
                            return;
                        } else {
                            DialogDefault dialogDelete = new DialogDefault(activity);
                            TextView firstText = dialogDelete.findViewById(R.id.dialog_default_first_text);
                            TextView secondText = dialogDelete.findViewById(R.id.dialog_default_second_text);
                            TextView confirmText = dialogDelete.findViewById(R.id.dialog_default_confirm);

                            firstText.setText(activity.getString(R.string.like_to_delete));
                            secondText.setVisibility(View.GONE);

                            confirmText.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    // Deletion runs only from the confirm button. On a "1" result
                                    // both the video adapter listener and the comment page
                                    // listener are notified; otherwise the server's error_message
                                    // is shown.
                                    RetrofitSender.getClient().comment_delete(contentId, model.comment_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                                        @Override
                                        protected void onSuccess(Response<ResponseBody> response) {
                                            if (response.body() == null) {
                                                return;
                                            }

                                            try {
                                                String string = response.body().string();

                                                JSONObject json = new JSONObject(string);
                                                if (json.get("result_code").equals("1")) {
                                                    RecyclerVideoAdapter.commentAdapterListener.ListenerCommentAdapter(0, "", "", "", -1);
                                                    CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);

                                                } else {
                                                    CommonUtil.CustomToast(activity, String.valueOf(json.get("error_message")), Toast.LENGTH_LONG);
                                                }

                                            } catch (IOException | JSONException e) {
                                                Log.e("DraroliaLog", "Comment Delete Json Exception " + e.toString());
                                            }
                                        }
                                    });

                                    // The confirm dialog closes right after the request is queued,
                                    // without waiting for the response.
                                    dialogDelete.cancel();
                                }
                            });

                            dialogDelete.show();
                        }

                    } else if (selectCategory.equals(activity.getString(R.string.report))) {//신고
                        if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                            activity.startActivity(new Intent(activity, SignActivity.class));
                        } else {
                            new DialogBottomSheetReport(activity, null, contentId, model.comment_id, 1, false).show();
                        }

                    } else if (selectCategory.equals(activity.getString(R.string.modify))) {//수정
                        // Waits 200 ms, then sends code 6 with the first list entry's comment_id,
                        // this comment's id and its text.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            VideoFragment.videoFragmentListener.ListenerVideoFragment(6, commentListModel.comments.get(0).comment_id, model.comment_id, model.comment);

                        }, 200);

                    } else if (selectCategory.equals(activity.getString(R.string.comment_do_hide))) {//댓글비활성화
                        // Hide passes show false and restore passes show true. The holder and
                        // permission flags are kept so the view can be redrawn when the response
                        // arrives.
                        CommentSetHide(holder, model.comment_id, false, myVideo, finalManagerPermission_commentHide);

                    } else if (selectCategory.equals(activity.getString(R.string.comment_do_rollback))) {//댓글활성화
                        CommentSetHide(holder, model.comment_id, true, myVideo, finalManagerPermission_commentHide);

                    } else if (selectCategory.equals(activity.getString(R.string.block))) {//댓글차단
                        DialogDefault dialogREportBlock = new DialogDefault(activity);
                        TextView firstText = dialogREportBlock.findViewById(R.id.dialog_default_first_text);
                        TextView secondText = dialogREportBlock.findViewById(R.id.dialog_default_second_text);
                        TextView confirmText = dialogREportBlock.findViewById(R.id.dialog_default_confirm);

                        firstText.setText(activity.getString(R.string.block));
                        secondText.setText(activity.getString(R.string.comment_block));

                        confirmText.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                // Blocking needs a second confirmation. The block request and the
                                // dialog close happen together on confirm.
                                CommentBlock(model.comment_id);
                                dialogREportBlock.cancel();
                            }
                        });

                        dialogREportBlock.show();
                    }

                    // Runs after any matched or unmatched choice except the signed-out delete
                    // path, which returns earlier.
                    dialogBottomSheetDefault.cancel();
                });
                dialogBottomSheetDefault.show();
            });

            holder.commentMoreFoldText.setOnClickListener(view -> {
                // Taps do nothing unless the post runnable found the text truncated.
                if (moreTextVisible.get() == false) {
                    return;
                }

                // Switches between four lines with read more and unlimited lines with show less.
                // The max line count itself serves as the state.
                if (holder.commentComment.getMaxLines() == 4) {
                    holder.commentComment.setMaxLines(Integer.MAX_VALUE);
                    holder.commentMoreFoldText.setText(activity.getString(R.string.show_less));

                } else {
                    holder.commentComment.setMaxLines(4);
                    holder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
                }
            });

            // The gift view is shown only when gift_info exists. Its quantity is converted through
            // CommonStatic.WeyToEther before drawing.
            holder.gift.setVisibility(model.gift_info != null ? View.VISIBLE : View.GONE);
            if (model.gift_info != null) {
                GiftInfoModel gift_info = model.gift_info;
                holder.gift.drawText(gift_info.id, CommonStatic.WeyToEther(gift_info.quantity, 0));
            }
        }
    }

    //댓글 비활성화/활성화 화면 설정
    void CommentHideView(CommentViewHolder holder, boolean enable, boolean myVideo, boolean managerPermission_commentHide) {
        // An enabled comment shows content, icons and the more button, and hides the hidden
        // notice. A disabled one removes the content, keeps the icon row's space as INVISIBLE and
        // shows the notice.
        if (enable) {
            holder.commentContentLayout.setVisibility(View.VISIBLE);
            holder.commentIconLinear.setVisibility(View.VISIBLE);
            holder.commentMore.setVisibility(View.VISIBLE);
            holder.commentHide.setVisibility(View.GONE);

        } else {
            holder.commentContentLayout.setVisibility(View.GONE);
            holder.commentIconLinear.setVisibility(View.INVISIBLE);
            // For a video owner the more button is not touched when disabling, so it keeps
            // whatever visibility it already had. Others keep it only with manager hide
            // permission.
            if (!myVideo) {
                if (managerPermission_commentHide) {
                    holder.commentMore.setVisibility(View.VISIBLE);
                } else {
                    holder.commentMore.setVisibility(View.GONE);
                }
            }
            holder.commentHide.setVisibility(View.VISIBLE);
        }

    }

    //댓글 비활성/활성화 API
    void CommentSetHide(CommentViewHolder holderHide, String commentId, boolean show, boolean myVideo, boolean managerPermission_commentHide) {
        // The flag is inverted because show is true when restoring. For example, restore passes
        // true, so hide becomes 0, the API receives "true" and the row is shown again. Hiding
        // passes false, which gives hide 1 and the API string "false".
        int hide = show ? 0 : 1;
        // show is sent as the text "true" or "false". The local model and view change only after a
        // result_code of 1.
        RetrofitSender.getClient().comment_hide(commentId, String.valueOf(show)).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }

                    String string = response.body().string();
                    JSONObject json = new JSONObject(string);
                    // result_code is parsed through toString, so either a JSON number or a numeric
                    // string is accepted.
                    switch (Integer.parseInt(json.get("result_code").toString())) {
                        case 1:
                            // show doubles as the enable argument, so true shows the content and
                            // false collapses it.
                            CommentHideView(holderHide, show, myVideo, managerPermission_commentHide);
                            for (CommentModel c : commentListModel.comments) {
                                if (commentId.equals(c.comment_id)) {
                                    c.hided = hide;
                                }
                            }
                            // ListAdapter ignores a submit of the same list instance, so a fresh
                            // copy is passed to make DiffUtil compare and rebind. The entry whose
                            // comment_id matches gets the new hided value.
                            RecyclerCommentPageAdapter.this.submitList(new ArrayList<>(commentListModel.comments));
                            // After the local update the comment page listener is notified with 0
                            // and false, the same call the delete and block paths make.
                            CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);

                            break;


                        case -101:
                        case -103://커맨트 정보 없음
                            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_comment_info), Toast.LENGTH_SHORT);
                            break;

                        case -110://제한 모드인 경우
                            CommonUtil.CustomToast(activity, activity.getString(R.string.diasble_restricted_mode), Toast.LENGTH_SHORT);
                            break;

                        case -305: //채널 아이디 불일치
                            CommonUtil.CustomToast(activity, activity.getString(R.string.only_my_channel_comment_possible), Toast.LENGTH_SHORT);
                            break;

                        default:
                            CommonUtil.CustomToast(activity, String.valueOf(json.get("error_message")), Toast.LENGTH_SHORT);
                            break;
                    }

                } catch (IOException | JSONException e) {
                    // IO and JSON failures are only printed, and the view and model stay
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    //댓글 차단
    void CommentBlock(String commentId) {
        // Sends only the comment id. A result of 1 shows a confirmation toast; any other result
        // shows the server's error_message.
        RetrofitSender.getClient().comment_block(commentId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }

                    String string = response.body().string();
                    JSONObject json = new JSONObject(string);

                    if (Integer.parseInt(json.get("result_code").toString()) == 1) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.complete_comment_block), Toast.LENGTH_SHORT);
                        // The copied list has the same contents as before, because this method
                        // does not remove the blocked comment itself. The comment page listener is
                        // notified afterwards.
                        RecyclerCommentPageAdapter.this.submitList(new ArrayList<>(commentListModel.comments));
                        CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);

                    } else {
                        CommonUtil.CustomToast(activity, String.valueOf(json.get("error_message")), Toast.LENGTH_SHORT);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //대댓글 페이지 열기
    void UpReplies(UserModel usersInfo, CommentModel model, String replyCount, boolean enable, boolean replyPage, int position) {
        // Adds the replies page on top through the shared MainActivity fragment manager and puts
        // it on the back stack, so back removes it. The reply count is parsed and increased by
        // one, so "3" becomes 4; a non-numeric count would throw here.
        MainActivity.fragmentManager.beginTransaction()
                .add(R.id.replies_page_detail_frame, new RepliesFragment(contentId, accountId, channelId, repliesPageDetailFrame, usersInfo, model, Integer.parseInt(replyCount) + 1, enable, myVideo))
                .addToBackStack(RepliesFragment.class.getName())
                .commit();

        // The detail frame is made visible before the shared slide animation starts.
        repliesPageDetailFrame.setVisibility(View.VISIBLE);
        repliesPageDetailFrame.startAnimation(animation);

        // Only the reply icon continues. The row and footer taps stop here after opening the page.
        if (!replyPage) {
            return;
        }

        // After 200 ms it sends code 4, the same code the add-comment row uses, but with the
        // replies adapter name as the source.
        new Handler().postDelayed(() -> {
            VideoFragment.videoFragmentListener.ListenerVideoFragment(4, "RecyclerCommentRepliesAdapter", "", "");
        }, 200);

    }
}

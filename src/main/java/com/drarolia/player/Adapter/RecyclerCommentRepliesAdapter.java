/*
 * Shows one comment thread in a RecyclerView: position 0 is the parent comment, position 1 is an
 * add-reply row, and each later position is a reply. getItemViewType returns the position itself,
 * so onCreateViewHolder builds the add-reply holder for type 1 and a comment holder otherwise.
 * onBindViewHolder styles the parent and the replies differently and wires like and unlike
 * toggles, a read-more fold, and a More menu whose entries depend on authorship, content ownership
 * and channel-manager hide permission. Menu actions call the server through RetrofitSender, then
 * update commentListModel.comments, resubmit a copy of it, and notify the video, comment page and
 * replies screens through their static listeners.
 */
package com.drarolia.player.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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

import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetReport;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.CommentPageFragment;
import com.drarolia.player.Fragment.RepliesFragment;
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
import com.drarolia.player.views.video.VideoFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * ListAdapter diffs each submitted list with the given callback. The submitList calls in this
 * class pass a new copy of commentListModel.comments, because ListAdapter ignores a submit of the
 * list instance it already holds; this also keeps adapter positions equal to indexes in that list.
 */
public class RecyclerCommentRepliesAdapter extends ListAdapter<CommentModel, RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Id of the content the comments belong to; it is sent with delete, like and report requests.
     */
    String contentId;
    /**
     * Compared with each comment's author id: a match marks the comment as the content author's,
     * shows the owner badge and keeps channel managers from hiding it.
     */
    String accountId;
    /**
     * Used to check whether the signed-in user manages this channel and, if so, to read that
     * channel's comment-hide permission.
     */
    String channelId;
    /**
     * Supplies users keyed by account id, for names and thumbnails, and the comments list that
     * adapter positions index into; the hide and block handlers change this list before
     * resubmitting it.
     */
    CommentListModel commentListModel;
    Animation animTransUp;
    /**
     * True when the content belongs to the signed-in user; it unlocks hide and restore on other
     * users' comments and leaves the More button as it is when a comment is hidden.
     */
    boolean myVideo;

    public RecyclerCommentRepliesAdapter(@NonNull DiffUtil.ItemCallback<CommentModel> diffCallback,
                                         Activity activity, String contentId, String accountId, String channelId, CommentListModel commentListModel, boolean myVideo) {
        super(diffCallback);
        this.activity = activity;
        this.contentId = contentId;
        this.accountId = accountId;
        this.channelId = channelId;
        this.commentListModel = commentListModel;
        this.myVideo = myVideo;
        // The animation is loaded once per adapter; fillAfter keeps a view at the animation's end
        // state when it finishes.
        animTransUp = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_up);
        animTransUp.setFillAfter(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // type is the row's position (see getItemViewType), so only position 1 gets the add-reply
        // layout, while position 0 and every reply get the comment layout.
        if (type == 1) {
            //  댓글 추가
            return new AddCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_comment, parent, false));
        } else {
            //  댓글 / 댓글 리플리스트를 보여주는 리사이클러뷰
            return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentModel commentModel = getItem(position);

        // Position 1 is the add-reply row; the cast holds because onCreateViewHolder built an
        // AddCommentViewHolder for type 1. The item fetched above is not read in this branch.
        if (position == 1) {
            //  댓글 추가
            AddCommentViewHolder addCommentViewHolder = (AddCommentViewHolder) holder;

            // An empty ACCOUNT_ID preference means the user is signed out, so the row shows a
            // sign-in prompt and hides the avatar.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                addCommentViewHolder.addCommentText.setText(R.string.login_add_comment);
                addCommentViewHolder.addCommentImage.setVisibility(View.GONE);
            } else {
                // For a signed-in user the avatar comes from the thumbnail URL and name stored in
                // preferences.
                CommonStatic.ThumbnailCircleSettingAddress(activity,
                        CM.get().pref.getString("THUMBNAIL_URL", ""),
                        CM.get().pref.getString("THUMBNAIL", ""),
                        addCommentViewHolder.addCommentImage);
                addCommentViewHolder.addCommentText.setText(activity.getString(R.string.add_reply_comment));
                addCommentViewHolder.addCommentImage.setVisibility(View.VISIBLE);
            }

            addCommentViewHolder.addCommentRelative.setOnClickListener(v -> {
                // Sign-in is checked again at tap time, because it can change after the row was
                // bound.
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));

                    return;
                }

                // A signed-in tap is handed to the video fragment with code 4, tagged with this
                // adapter's name.
                VideoFragment.videoFragmentListener.ListenerVideoFragment(4, "RecyclerCommentRepliesAdapter", "", "");
            });
        } else {
            //  댓글 뷰홀더
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Records whether the comment text was cut at four lines; the post below sets it and
            // the fold toggle reads it.
            AtomicBoolean flag = new AtomicBoolean(false);
            // managerPermission becomes true only when the user manages channelId and that managed
            // entry's permission_comment_hide is "Y"; it stays false when managedList is null.
            boolean myManagerChannel = CommonUtil.MyManagedChannel(channelId);
            boolean managerPermission = false;
            if (myManagerChannel) {
                int index = CommonUtil.MyManagedIndex(channelId);
                if (CM.get().managedList != null) {
                    managerPermission = CM.get().managedList.get(index).permission_comment_hide.equals("Y");
                }
            }

            // Replies use the smaller reply avatar and hide the reply count and the bottom line.
            if (position > 1) {
                // 댓글 / 답글의 답글 리스트를 보여주는 리사이클러뷰
                commentViewHolder.commentImage.setVisibility(View.GONE);
                commentViewHolder.commentRepliesImage.setVisibility(View.VISIBLE);

                CommonStatic.ThumbnailCircleSettingAddress(activity,
                        commentListModel.users.get(commentModel.account_id).thumb_bucket_url,
                        commentListModel.users.get(commentModel.account_id).thumb_img,
                        commentViewHolder.commentRepliesImage);

                commentViewHolder.commentCountImage.setVisibility(View.GONE);
                commentViewHolder.commentCountText.setVisibility(View.GONE);
                commentViewHolder.commentBottomLine.setVisibility(View.GONE);
            } else {
                // The parent comment shows the full avatar, its reply count, a tinted background,
                // a divider line and an elevation of 8.
                commentViewHolder.commentImage.setVisibility(View.VISIBLE);
                commentViewHolder.commentRepliesImage.setVisibility(View.GONE);

                CommonStatic.ThumbnailCircleSettingAddress(activity,
                        commentListModel.users.get(commentModel.account_id).thumb_bucket_url,
                        commentListModel.users.get(commentModel.account_id).thumb_img,
                        commentViewHolder.commentImage);

                //  댓글
                //  답글 갯수 / 아래부분 라인
                commentViewHolder.commentCountText.setText(commentModel.reply_count);
                commentViewHolder.commentRelative.setBackgroundColor(Color.parseColor("#f8f8f8"));
                commentViewHolder.commentBottomLine.setVisibility(View.VISIBLE);

                commentViewHolder.commentRelative.setElevation(8);
            }

            // hided 0 means visible, so true is passed to show the content; in CommentHideView a
            // true value for hide means shown.
            CommentHideView(commentViewHolder, (commentModel.hided == 0), myVideo, managerPermission);

            //  좋아요 / 안좋아요
            if (commentModel.user_like.equals("like")) {
                commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
                commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);

                commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
                commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
            } else if (commentModel.user_like.equals("unlike")) {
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

            // adapterName is set only for the parent comment and left empty for replies, and it is
            // passed on to setThumb.
            commentViewHolder.commentThumbLikeLayout.setOnClickListener(v -> {
                String adapterName = "";
                if (position > 1) {
                    adapterName = "";
                } else {
                    adapterName = "RecyclerCommentRepliesAdapter";
                }
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));

                    return;
                }

                // If the up thumb still shows the inactive icon the tap sends "like"; otherwise it
                // is active and "none" clears it. Example: user_like "like" sets the activate icon
                // as the tag, so a tap sends "none".
                if ((int) commentViewHolder.commentThumbUpImage.getTag() == R.drawable.round_thumb_up_svg) {
                    CommonStatic.setThumb(contentId, commentViewHolder, "like", commentListModel.comments, position, 0, adapterName);
                } else {
                    CommonStatic.setThumb(contentId, commentViewHolder, "none", commentListModel.comments, position, 0, adapterName);
                }
            });

            // Mirrors the like handler: the dislike tap sends "unlike" when the down thumb is
            // inactive and "none" when it is already active.
            commentViewHolder.commentThumbDislikeLayout.setOnClickListener(v -> {
                String adapterName = "";
                if (position > 1) {
                    adapterName = "";
                } else {
                    adapterName = "RecyclerCommentRepliesAdapter";
                }
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    activity.startActivity(new Intent(activity, SignActivity.class));

                    return;
                }

                if ((int) commentViewHolder.commentThumbDownImage.getTag() == R.drawable.round_thumb_down_svg) {
                    CommonStatic.setThumb(contentId, commentViewHolder, "unlike", commentListModel.comments, position, 0, adapterName);
                } else {
                    CommonStatic.setThumb(contentId, commentViewHolder, "none", commentListModel.comments, position, 0, adapterName);
                }
            });

            //  더보기
            boolean finalManagerPermission = managerPermission;
            // Replies: their own author gets delete and modify, anyone else gets report. The
            // parent comment follows the same rule, but only while hided is 0, so a hidden parent
            // gets none of these three entries.
            commentViewHolder.commentMore.setOnClickListener(v -> {
                ArrayList<String> menuList = new ArrayList<>();
                if (position > 1) {
                    if (commentModel.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                        menuList.add(activity.getString(R.string.delete));
                        menuList.add(activity.getString(R.string.modify));
                    } else
                        menuList.add(activity.getString(R.string.report));
                } else {
                    if (commentModel.hided == 0) {
                        if (commentModel.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                            menuList.add(activity.getString(R.string.delete));
                            menuList.add(activity.getString(R.string.modify));
                        } else
                            menuList.add(activity.getString(R.string.report));
                    }
                }

                // On others' comments hide or restore is offered to the content owner, or to a
                // channel manager with hide permission unless the comment's author is the content
                // author; block is added in every one of these cases. Example: a permitted manager
                // viewing the content author's reply sees report and block only.
                if (!commentModel.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                    //  자신의 콘텐츠에 들어오면 해당 콘텐츠에 모든 댓글을 숨길 수 있고, 아니면 해당 채널의 관리자라면 해당 채널에만 열린 댓글들을 숨길 수 있다.
                    if (myVideo) {
                        //  이 콘텐츠는 내 콘텐츠다.
                        if (commentModel.hided == 0) {
                            menuList.add(activity.getString(R.string.comment_do_hide));
                        } else
                            menuList.add(activity.getString(R.string.comment_do_rollback));
                    } else {
                        //  내가 관리자로 있는 채널 댓글일때만 유효한 메뉴
                        if (myManagerChannel && finalManagerPermission) {
                            //  이것은 관리자에게 권한이 있음
                            //  해당 콘텐츠의 원저자는 관리할 수 없음
                            if (!commentModel.account_id.equals(accountId)) {
                                if (commentModel.hided == 0) {
                                    menuList.add(activity.getString(R.string.comment_do_hide));
                                } else
                                    menuList.add(activity.getString(R.string.comment_do_rollback));
                            }
                        }
                    }
                    menuList.add(activity.getString(R.string.block));
                }

                //  팝업 호출
                VideoFragment.videoFragmentListener.ListenerVideoFragment(7, "", "", "");
                // The sheet is stored in the field so the selection callback can cancel it; the
                // callback picks the action by comparing the chosen label with the string
                // resources used to build the menu.
                dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, menuList, "",
                        name -> {
                            if (name.equals(activity.getString(R.string.delete))) {
                                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                                    activity.startActivity(new Intent(activity, SignActivity.class));
                                } else {
                                    //  삭제
                                    DialogDefault dialogDefault = new DialogDefault(activity);

                                    TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                                    TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                                    TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);

                                    firstText.setText(activity.getString(R.string.like_to_delete));
                                    secondText.setVisibility(View.GONE);

                                    confirmText.setOnClickListener(new OnSingleClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            // The confirm tap sends the delete request with the
                                            // content id and this comment's id.
                                            RetrofitSender.getClient().comment_delete(contentId, commentModel.comment_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                                                @Override
                                                protected void onSuccess(Response<ResponseBody> response) {
                                                    // With no response body nothing happens and no
                                                    // message is shown.
                                                    if (response.body() == null) return;

                                                    String resultValue;

                                                    try {
                                                        resultValue = response.body().string();
                                                        JSONObject jsonObject = new JSONObject(resultValue);

                                                        // Any other result_code shows the server's
                                                        // error_message as a toast.
                                                        if (jsonObject.get("result_code").equals("1")) {
                                                            int deleteType = 0;     //  Delete 후 해야할 작업의 타입    //  1 이면 첫 댓글 삭제
                                                            // Index 0 of comments is the parent comment:
                                                            // deleting it notifies the video adapter with code 0
                                                            // and sets deleteType to 1 for the replies fragment,
                                                            // while deleting a reply sends 0.
                                                            if (commentListModel.comments.get(0).comment_id.equals(commentModel.comment_id)) {
                                                                RecyclerVideoAdapter.commentAdapterListener.ListenerCommentAdapter(0, "",
                                                                        "", "", -1);

                                                                deleteType = 1;
                                                            }

                                                            //  댓글 삭제 성공
                                                            CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                                                            // The replies fragment listener is null-checked,
                                                            // unlike the comment page listener called just
                                                            // before it.
                                                            if (RepliesFragment.repliesFragmentListener != null)
                                                                RepliesFragment.repliesFragmentListener.ListenerRepliesFragment(deleteType, null, "", "");
                                                        } else {
                                                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                                        }
                                                    } catch (IOException | JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                            // The dialog closes right after the request is queued,
                                            // without waiting for the response.
                                            dialogDefault.cancel();
                                        }
                                    });

                                    dialogDefault.show();
                                }

                            } else if (name.equals(activity.getString(R.string.report))) {
                                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                                    activity.startActivity(new Intent(activity, SignActivity.class));
                                } else {
                                    // Report opens the report sheet for this comment id together
                                    // with the content id.
                                    DialogBottomSheetReport dialogBottomSheetReport = new DialogBottomSheetReport(activity, null, contentId, commentModel.comment_id, 1, false);
                                    dialogBottomSheetReport.show();
                                }
                            } else if (name.equals(activity.getString(R.string.modify))) {
                                // The modify action runs 200 ms later, after this callback has
                                // cancelled the sheet, and sends code 6 to the video fragment with
                                // the parent comment id, this comment id and the current text.
                                new Handler().postDelayed(() -> {
                                    VideoFragment.videoFragmentListener.ListenerVideoFragment(6, commentListModel.comments.get(0).comment_id,
                                            commentModel.comment_id, commentModel.comment);
                                }, 200);
                            } else if (name.equals(activity.getString(R.string.comment_do_hide))) {
                                // Hide passes false and restore passes true, because in
                                // CommentRepliesSetHide true means make public; the comment page
                                // refresh here runs without waiting for the server.
                                CommentRepliesSetHide(commentViewHolder, position, commentModel.comment_id, false, myVideo, finalManagerPermission);
                                CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                            } else if (name.equals(activity.getString(R.string.comment_do_rollback))) {
                                CommentRepliesSetHide(commentViewHolder, position, commentModel.comment_id, true, myVideo, finalManagerPermission);
                                CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                            } else if (name.equals(activity.getString(R.string.block))) {
                                DialogDefault dialogDefault = new DialogDefault(activity);

                                TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                                TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                                TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);

                                firstText.setText(activity.getString(R.string.block));
                                secondText.setText(activity.getString(R.string.comment_block));

                                confirmText.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        // Blocking uses this row's bind-time position, which
                                        // CommentBlock uses to decide between removing a reply and
                                        // refreshing the whole thread.
                                        CommentBlock(commentModel.comment_id, position);

                                        dialogDefault.cancel();
                                    }
                                });

                                dialogDefault.show();
                            }

                            // Every selection closes the sheet, including those that open a dialog
                            // of their own.
                            dialogBottomSheetDefault.cancel();
                        });
                dialogBottomSheetDefault.show();
            });

            // The nickname line is "name · relative time"; for the content author only the time
            // stays here and the name moves into the owner badge.
            String name = " · ", accountName = commentListModel.users.get(commentModel.account_id).name;
            name = accountName + name + CommonUtil.TimeChange(activity, commentModel.created);

            //  콘텐츠 원작자의 댓글일 경우
            if (accountId.equals(commentModel.account_id)) {
                //      이 컨텐츠 원작자의 계정임을 표시
                name = CommonUtil.TimeChange(activity, commentModel.created);
                commentViewHolder.commentManagerText.setVisibility(View.GONE);
                commentViewHolder.commentOwnerText.setVisibility(View.VISIBLE);
                commentViewHolder.commentOwnerText.setText(accountName);
            } else {
                // Comments by others hide the owner badge; a manager_id other than "0" shows the
                // manager badge.
                commentViewHolder.commentOwnerText.setVisibility(View.GONE);

                //  관리자가 작성한 댓글일 경우
                if (commentModel.manager_id.equals("0"))
                    commentViewHolder.commentManagerText.setVisibility(View.GONE);
                else commentViewHolder.commentManagerText.setVisibility(View.VISIBLE);
            }
            commentViewHolder.commentNickname.setText(name);

            commentViewHolder.commentComment.setText(commentModel.comment);
            // Each bind resets the text to its folded four-line state with the read-more label.
            commentViewHolder.commentComment.setMaxLines(4);
            commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            commentViewHolder.commentThumbUpText.setText(commentModel.like_count);
            commentViewHolder.commentThumbDownText.setText(commentModel.unlike_count);
            commentViewHolder.commentBottomRepliersText.setVisibility(View.GONE);

            // Posting waits until the text has been laid out; an ellipsis count above 0 on the
            // last visible line means the text was cut. If the layout is still null, the caught
            // NullPointerException hides the fold link.
            commentViewHolder.commentComment.post(() -> {
                try {
                    if (commentViewHolder.commentComment.getLayout().getEllipsisCount(commentViewHolder.commentComment.getLineCount() - 1) > 0) {
                        flag.set(true);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.VISIBLE);
                    } else {
                        flag.set(false);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    flag.set(false);
                    commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                }
            });

            // The toggle acts only when the text was cut, switching between 4 lines and
            // Integer.MAX_VALUE lines and swapping the label.
            commentViewHolder.commentMoreFoldText.setOnClickListener(v -> {
                if (!flag.get())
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
     * Because the view type is the position, every position has its own type, and RecyclerView
     * never reuses a holder from one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        //  위치 자체를 뷰 타입으로 사용
        return position;
    }

    /**
     * Holds the most recently opened More sheet; each More tap replaces it, and the selection
     * callback cancels it.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;

    /**
     * When hide is true the content, icons and More button show and the hidden-comment notice is
     * gone. When false the content is removed, the icons turn INVISIBLE and keep their space, and
     * the notice shows. The More button changes only when myVideo is false, where it follows
     * managerPermission.
     */
    void CommentHideView(CommentViewHolder commentViewHolder, boolean hide, boolean myVideo, boolean managerPermission) {
        //  hide 가 true 이면 댓글을 보여준다
        if (hide) {
            commentViewHolder.commentContentLayout.setVisibility(View.VISIBLE);
            commentViewHolder.commentIconLinear.setVisibility(View.VISIBLE);
            commentViewHolder.commentMore.setVisibility(View.VISIBLE);
            commentViewHolder.commentHide.setVisibility(View.GONE);
        } else {
            commentViewHolder.commentContentLayout.setVisibility(View.GONE);
            commentViewHolder.commentIconLinear.setVisibility(View.INVISIBLE);

            //  콘텐츠가 내것이라면 즉, 해당 콘텐츠의 업로더라면 More 버튼이 필요
            if (!myVideo) {
                //  관리자에게 Hide 권한이 있을 경우에만 활성화
                if (managerPermission)
                    commentViewHolder.commentMore.setVisibility(View.VISIBLE);
                else commentViewHolder.commentMore.setVisibility(View.GONE);
            }

            commentViewHolder.commentHide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * value inverts hide: a restore (true) stores hided 0 and a hide (false) stores 1, matching
     * bind, where hided 0 means visible. The flag goes to the server as "true" or "false".
     */
    void CommentRepliesSetHide(CommentViewHolder commentViewHolder, final int commentListPosition, String commentId, boolean hide, boolean myVideo, boolean managerPermission) {
        //  hide 가 true 이면 공개로 변경
        final int value = hide ? 0 : 1;

        RetrofitSender.getClient().comment_hide(commentId, String.valueOf(hide)).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    String resultValue = response.body().string();
                    JSONObject jsonObject = new JSONObject(resultValue);

                    // Codes -305, -110, -103 and -101 show fixed messages; code 1 applies the
                    // change; any other code shows the server's error_message.
                    switch (Integer.parseInt(jsonObject.get("result_code").toString())) {
                        case -305:
                            //  콘텐츠의 권한 정보를 참조할 수 없습니다. 콘텐츠의 소유자만이 가능합니다.
                            CommonUtil.CustomToast(activity, activity.getString(R.string.only_my_channel_comment_possible), Toast.LENGTH_SHORT);
                            break;
                        case -110:
                            //  제한된 모드(성인용)을 비활성화 시킨 후 사용이 가능합니다
                            CommonUtil.CustomToast(activity, activity.getString(R.string.diasble_restricted_mode), Toast.LENGTH_SHORT);
                            break;
                        case -103:
                        case -101:
                            //  댓글을 찾을 수 없음
                            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_find_comment_info), Toast.LENGTH_SHORT);
                            break;
                        case 1:
                            // On success the bound holder is updated at once, hided is written
                            // into comments at the bind-time position, and a copy is resubmitted;
                            // for the parent at position 0 the comment page is refreshed as well.
                            CommentHideView(commentViewHolder, hide, myVideo, managerPermission);

                            commentListModel.comments.get(commentListPosition).hided = value;
                            submitList(new ArrayList<>(commentListModel.comments));
                            if (commentListPosition == 0) {
                                CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                            }
                            break;
                        default:
                            //  알수 없는 오류가 발생하였습니다.
                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                            break;
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the block request and, on result 1, shows a confirmation toast and updates the thread;
     * any other result shows the server's error_message.
     */
    void CommentBlock(String commentId, final int commentListPosition) {
        RetrofitSender.getClient().comment_block(commentId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    String resultValue = response.body().string();
                    JSONObject jsonObject = new JSONObject(resultValue);

                    if (Integer.parseInt(jsonObject.get("result_code").toString()) == 1) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.complete_comment_block), Toast.LENGTH_SHORT);

                        // Only replies are removed from the list; index 0 holds the parent and
                        // index 1 the add-reply row, and removing either would shift the later
                        // rows into those slots.
                        if (commentListPosition > 1) {
                            commentListModel.comments.remove(commentListPosition);
                        }
                        // A copy is submitted even when nothing was removed, so ListAdapter diffs
                        // it against the current list.
                        submitList(new ArrayList<>(commentListModel.comments));

                        //  댓글 자체를 차단
                        if (commentListPosition == 0) {
                            // Blocking the parent sends code 3 to the replies fragment, if one is
                            // registered, and refreshes the comment page.
                            if (RepliesFragment.repliesFragmentListener != null)
                                RepliesFragment.repliesFragmentListener.ListenerRepliesFragment(3, null, "", "");
                            CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                        }
                    } else {
                        //  에러 메시지 출력
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Feeds a RecyclerView of community comments through a ListAdapter. Row 0 is a header that invites
 * the viewer to add a comment. Every later row binds one CommunityCommentModel with its writer,
 * text, reaction counts, reply link and a more menu. Taps never edit the list directly: they open
 * SignActivity or CommunityReplyActivity, or call a server endpoint through RetrofitSender and, on
 * success, report the change to static listeners on other screens. Which listeners are called
 * depends on comparing className with activity names, so the host must pass one of those names for
 * any callback to fire.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Extends ListAdapter, so rows come from submitList and getItem, and the supplied DiffUtil
 * callback decides which rows change. View types are tied to positions by getItemViewType.
 */
public class RecyclerCommunityCommentAdapter extends ListAdapter<CommunityCommentModel, RecyclerView.ViewHolder> {

    /**
     * Host activity used to read strings, start activities and show dialogs and toasts; it is held
     * for the adapter's whole life.
     */
    Activity activity;
    /**
     * accountId is compared with writer ids to mark owner comments and to choose menu options.
     * className picks which static listeners are notified and is also forwarded to the reply
     * screen.
     */
    String accountId, className;
    /**
     * Only forwarded: to MainActivity's listener after a delete and to CommunityReplyActivity.
     * onBindViewHolder's own position parameter shadows this field, which is why callbacks reach
     * it through RecyclerCommunityCommentAdapter.this.
     */
    int position, listPosition;

    /**
     * Stores the arguments as given. accountId and className must not be null, because both are
     * dereferenced with equals during binding and in click handlers.
     */
    public RecyclerCommunityCommentAdapter(
            DiffUtil.ItemCallback<CommunityCommentModel> diffCallback, Activity activity, String accountId, String className, int position, int listPosition
    ) {
        super(diffCallback);

        this.activity = activity;
        this.accountId = accountId;
        this.className = className;
        this.position = position;
        this.listPosition = listPosition;
    }

    /**
     * Because getItemViewType returns the position, only position 0 gets type 0 and the header
     * layout; every other position inflates the comment row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_comment_circle, parent, false);
            return new AddCommentCircleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment, parent, false);
            return new CommentViewHolder(view);
        }
    }

    /**
     * Binds by position rather than by view type. Position 0 is cast to the header holder and
     * never reads getItem(0), so the list's first element is a placeholder this method ignores.
     * Other positions read their model and set every view and listener again, because a holder can
     * be bound more than once.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            AddCommentCircleViewHolder addCommentCircleViewHolder = (AddCommentCircleViewHolder) holder;

            // An empty ACCOUNT_ID preference means signed out: the header shows a sign-in prompt
            // and hides the avatar. A signed-in viewer sees the avatar stored in the THUMBNAIL_URL
            // and THUMBNAIL preferences.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                addCommentCircleViewHolder.addCommunityCommentText.setText(R.string.login_add_comment);
                addCommentCircleViewHolder.addCommunityCommentImage.setVisibility(View.GONE);
            } else {
                CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), addCommentCircleViewHolder.addCommunityCommentImage);
                addCommentCircleViewHolder.addCommunityCommentText.setText(activity.getString(R.string.add_reply_comment));
                addCommentCircleViewHolder.addCommunityCommentImage.setVisibility(View.VISIBLE);
            }

            // Sign-in is checked again at tap time instead of reusing the result from binding. A
            // viewer who signs in later without a rebind therefore still gets the right action.
            addCommentCircleViewHolder.addCommunityCommentRelative.setOnClickListener(view -> {
                if(TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))){
                    Intent intent = new Intent(activity, SignActivity.class);
                    activity.startActivity(intent);
                }
                else {
                    //애드 커뮤니티 코멘트 액티비티로 이동
                    if (className.equals("CommunityCommentActivity") || className.equals("MainActivity")) {
                        // MainActivity hosts are routed to CommunityCommentActivity's listener as
                        // well. Any className not handled here makes the tap do nothing.
                        CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(2, 0, 0, "", 0, 0);
                    } else if (className.equals("DetailCommunityActivity")) {
                        // For DetailCommunityActivity the request goes as action code 3 with zeros
                        // and an empty comment. This is the same form the modify option fills with
                        // a real position, id and text.
                        DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(3, 0, 0, 0, 0, "");
                    }
                }
            });
        } else {
            // getItem indexes the submitted list directly, so the list must hold one entry per
            // row, including the unused element at index 0.
            CommunityCommentModel communityCommentModel = getItem(position);

            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            // Per-bind flag shared by the post runnable that measures truncation and by the fold
            // click handler. It starts false, so taps before measurement do nothing.
            AtomicBoolean more = new AtomicBoolean(false);

            CommonStatic.ThumbnailCircleSettingAddress(activity, communityCommentModel.writer_info.thumb_bucket_url, communityCommentModel.writer_info.thumb_img, commentViewHolder.commentImage);

            // Default label is the writer's name, a middle dot, then the relative time from
            // TimeChange.
            String nickname = communityCommentModel.writer_info.name + " · " + CommonUtil.TimeChange(activity, communityCommentModel.created);

            // When the writer is the adapter's accountId, the name moves to the owner badge and
            // the label keeps only the time. The manager badge is hidden in that case whatever
            // manager_id holds.
            if (accountId.equals(communityCommentModel.writer_info.account_id)) {
                nickname = CommonUtil.TimeChange(activity, communityCommentModel.created);
                commentViewHolder.commentManagerText.setVisibility(View.GONE);
                commentViewHolder.commentOwnerText.setVisibility(View.VISIBLE);

                commentViewHolder.commentOwnerText.setText(communityCommentModel.writer_info.name);
            } else {
                commentViewHolder.commentOwnerText.setVisibility(View.GONE);

                // A manager_id of 0 hides the manager badge; any other value shows it.
                if (communityCommentModel.manager_id == 0) {
                    commentViewHolder.commentManagerText.setVisibility(View.GONE);
                } else {
                    commentViewHolder.commentManagerText.setVisibility(View.VISIBLE);
                }
            }

            commentViewHolder.commentNickname.setText(nickname);
            commentViewHolder.commentComment.setText(communityCommentModel.comment);
            // Each bind resets the text to four lines and the read-more label, so an expanded
            // state never carries over when a holder is rebound.
            commentViewHolder.commentComment.setMaxLines(4);
            commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            commentViewHolder.commentThumbUpText.setText(String.valueOf(communityCommentModel.like_count));
            commentViewHolder.commentThumbDownText.setText(String.valueOf(communityCommentModel.unlike_count));
            commentViewHolder.commentCountText.setText(String.valueOf(communityCommentModel.reply_count));

            // Deferred with post because the TextView has no Layout until it is measured. If
            // getLayout still returns null, the catch hides the fold button and leaves expansion
            // off.
            commentViewHolder.commentComment.post(()->{
                try {
                    Layout layout = commentViewHolder.commentComment.getLayout();
                    // Only the last visible line is checked. A non-zero ellipsis count there means
                    // the text was cut at four lines and can be expanded.
                    int ellipsisCount = layout.getEllipsisCount(commentViewHolder.commentComment.getLineCount()-1);
                    if (ellipsisCount > 0){
                        more.set(true);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.VISIBLE);
                    } else{
                        more.set(false);
                        commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                    }
                }catch (NullPointerException e){
                    more.set(false);
                    commentViewHolder.commentMoreFoldText.setVisibility(View.GONE);
                }
            });

            // A count of 1 uses the singular view_reply string, and any other non-zero count,
            // negative included, uses the plural. The result is parsed as HTML, so markup in those
            // resources is rendered.
            if (communityCommentModel.reply_count != 0) {
                switch (communityCommentModel.reply_count) {
                    case 1:
                        commentViewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);
                        commentViewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_reply, String.valueOf(communityCommentModel.reply_count))));
                        break;
                    default:
                        commentViewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);
                        commentViewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_replies, String.valueOf(communityCommentModel.reply_count))));
                        break;
                }
            } else {
                commentViewHolder.commentBottomRepliersText.setVisibility(View.GONE);
            }

            // 채널 매니저 설정이고, 권한에서 "댓글 숨김/삭제 Y" 일 떄
            boolean managerRole = false;
            // Manager rights come from the cached managed-channel list. The channel must be one
            // the user manages, and its entry must have permission_comment_hide set to "Y". If
            // managedList is null, the role stays false.
            if (CommonUtil.MyManagedChannel(String.valueOf(communityCommentModel.channel_id))) {
                int index = CommonUtil.MyManagedIndex(String.valueOf(communityCommentModel.channel_id));
                if (CM.get().managedList != null) {
                    managerRole = CM.get().managedList.get(index).permission_comment_hide.equals("Y");
                }
            }

            // The more button shows for the signed-in user whose id equals accountId or the
            // writer's. Anyone else, including a signed-out user, sees it only with managerRole.
            if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", "")) || (!accountId.equals(CM.get().pref.getString("ACCOUNT_ID", "")) && !communityCommentModel.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", "")))) {
                commentViewHolder.commentMore.setVisibility(View.GONE);
                if(managerRole){
                    commentViewHolder.commentMore.setVisibility(View.VISIBLE);
                }
            } else {
                commentViewHolder.commentMore.setVisibility(View.VISIBLE);
            }

            // Shows the stored like_me state. SetCommentHide then shows the content when hided is
            // 0 and the hidden notice for any other value.
            SetLikeDisLike(commentViewHolder, communityCommentModel.like_me);

            SetCommentHide(commentViewHolder, (communityCommentModel.hided == 0));

            // Like and dislike taps pass the model's like_me and counts as read at tap time, with
            // 1 marking a like tap and 2 a dislike tap. ChangeLikeMe works out the resulting
            // state.
            commentViewHolder.commentThumbLikeLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ChangeLikeMe(commentViewHolder.getBindingAdapterPosition(),
                            communityCommentModel.comment_id, communityCommentModel.like_me, 1,
                            communityCommentModel.like_count, communityCommentModel.unlike_count
                    );
                }
            });

            commentViewHolder.commentThumbDislikeLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ChangeLikeMe(commentViewHolder.getBindingAdapterPosition(),
                            communityCommentModel.comment_id, communityCommentModel.like_me, 2,
                            communityCommentModel.like_count, communityCommentModel.unlike_count
                    );
                }
            });

            // The reply icon and the replies link both open the same reply screen with the row's
            // current adapter position.
            commentViewHolder.commentThumbReplyLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    MoveReplyPage(communityCommentModel, commentViewHolder.getBindingAdapterPosition(), accountId);
                }
            });


            //답글 확인하기 (리스트로 감)
            commentViewHolder.commentBottomRepliersText.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    MoveReplyPage(communityCommentModel, commentViewHolder.getBindingAdapterPosition(), accountId);
                }
            });

            // Options depend on the state at tap time. A visible comment by the signed-in user
            // offers delete and modify. A visible comment by anyone else offers report, plus hide
            // unless the writer is accountId. A hidden comment offers only restore.
            commentViewHolder.commentMore.setOnClickListener(view -> {
                ArrayList<String> stringArrayList = new ArrayList<>();

                if (communityCommentModel.hided == 0) {
                    if(communityCommentModel.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))){
                        stringArrayList.add(activity.getString(R.string.delete));
                        stringArrayList.add(activity.getString(R.string.modify));
                    }
                    else {
                        stringArrayList.add(activity.getString(R.string.report));
                        if (!accountId.equals(communityCommentModel.writer_info.account_id)) {
                            stringArrayList.add(activity.getString(R.string.comment_do_hide));
                        }
                    }
                } else {
                        stringArrayList.add(activity.getString(R.string.comment_do_rollback));
                }

                // The chosen item is matched against the same localized strings used to build the
                // list. Two options whose text resolved to the same string could not be told
                // apart.
                DialogBottomSheetDefault dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, stringArrayList, "", selectedItem -> {
                    if (selectedItem.equals(activity.getString(R.string.delete))) {
                        // Delete asks for confirmation first; the request is sent only from the
                        // confirm button.
                        DialogDefault dialogDefault = new DialogDefault(activity);

                        TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                        TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                        TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);

                        firstText.setText(activity.getString(R.string.like_to_delete));
                        secondText.setVisibility(View.GONE);

                        confirmText.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                // Deletes by comment_id on the server. The local list is not
                                // changed here; refreshing is left to the notified listeners.
                                retrofit2.Call<ResponseBody> call = RetrofitSender.getClient().delete_comment_community(communityCommentModel.comment_id);
                                call.enqueue(new RetrofitCallBack<ResponseBody>() {
                                    @Override
                                    protected void onSuccess(Response<ResponseBody> response) {
                                        try {
                                            if (response.body() == null) {
                                                return;
                                            }
                                            String res = response.body().string();
                                            JSONObject jsonObject = new JSONObject(res);

                                            // Success is a result_code equal to the string "1".
                                            // Any other value shows the server's error_message as
                                            // a long toast.
                                            if (jsonObject.get("result_code").equals("1")) {
                                                // Who is told depends on className.
                                                // CommunityCommentActivity notifies the comment
                                                // screen and the channel community list.
                                                // DetailCommunityActivity notifies the dashboard,
                                                // comment manager and detail screen. MainActivity
                                                // notifies the comment screen and MainActivity,
                                                // passing the forwarded position and listPosition.
                                                if(className.equals("CommunityCommentActivity")){
                                                    CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(1, 0,0, "delete", 0, 0);
                                                    ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(0, 0, 0, 0, 0);
                                                }
                                                else if(className.equals("DetailCommunityActivity")){
                                                    // The dashboard listener is null-checked here, but
                                                    // the other static listeners are called directly and
                                                    // must already be set.
                                                    if (ChannelDashboardFragment.channelDashboardListener != null) {
                                                        ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                                                    }
                                                    ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                                                    DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(1, 0, 0, 0, 0, "");
                                                }
                                                else if(className.equals("MainActivity")) {
                                                    CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(1, 0, 0, "delete", 0, 0);
                                                    MainActivity.mainVideoListener.ListenerMainVideo(3, RecyclerCommunityCommentAdapter.this.position, RecyclerCommunityCommentAdapter.this.listPosition, 0, 0, 0);
                                                }
                                            } else {
                                                CommonUtil.CustomToast(RecyclerCommunityCommentAdapter.this.activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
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
                    }
                    else if (selectedItem.equals(activity.getString(R.string.modify))) {
                        if (className.equals("CommunityCommentActivity") || className.equals("MainActivity")) {
                            // Here position is read from the holder when the option is chosen,
                            // so it follows later list changes.
                            CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(0, commentViewHolder.getBindingAdapterPosition(), communityCommentModel.comment_id, communityCommentModel.comment, 0, 0);
                        } else if (className.equals("DetailCommunityActivity")) {
                            if (ChannelDashboardFragment.channelDashboardListener != null) {
                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                            }

                            // The detail screen receives action code 3 with a 1 in the fifth slot,
                            // unlike the empty add request made from the header.
                            DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(3, commentViewHolder.getBindingAdapterPosition(), communityCommentModel.comment_id, 0, 1, communityCommentModel.comment);
                        }
                    }else if (selectedItem.equals(activity.getString(R.string.comment_do_hide))) {
                        // Hide sends action 1 and restore sends action 0, each with the position
                        // read when the option is chosen.
                        CommentSetHide(commentViewHolder, commentViewHolder.getBindingAdapterPosition(), communityCommentModel.comment_id, 1);
                    } else if (selectedItem.equals(activity.getString(R.string.comment_do_rollback))) {
                        CommentSetHide(commentViewHolder, commentViewHolder.getBindingAdapterPosition(), communityCommentModel.comment_id, 0);
                    }
                });

                dialogBottomSheetDefault.show();
            });

            commentViewHolder.commentMoreFoldText.setOnClickListener(view ->{
                if(!more.get()){
                    return;
                }
                // A max-lines value of 4 means collapsed, so the tap expands to Integer.MAX_VALUE.
                // Any other value collapses back to 4.
                if(commentViewHolder.commentComment.getMaxLines() == 4) {
                    commentViewHolder.commentComment.setMaxLines(Integer.MAX_VALUE);
                    commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.show_less));
                } else{
                    commentViewHolder.commentComment.setMaxLines(4);
                    commentViewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
                }
            });
        }
    }

    /**
     * Returns the position itself, so each row has its own view type. RecyclerView pools holders
     * per type, so a holder is never moved to another position, and position 0 alone maps to the
     * header.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Maps like_me to icons: 0 leaves both inactive, 1 activates thumbs-up, and any other value
     * activates thumbs-down. Each image's tag is set to the drawable id it shows, so the current
     * state can be read back from the view.
     */
    void SetLikeDisLike(CommentViewHolder commentViewHolder, int likeMe) {
        if (likeMe == 0) {
            commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        } else if (likeMe == 1) {
            commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
            commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
            commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
        } else {
            commentViewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
            commentViewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
            commentViewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
        }
    }

    /**
     * Sends a hide (action 1) or restore (action 0) for commentId. On success, the holder captured
     * at tap time switches its views at once. The listeners chosen by className then receive the
     * position and action.
     */
    void CommentSetHide(CommentViewHolder commentViewHolder, int position, int commentId, int action) {
        retrofit2.Call<ResponseBody> call = RetrofitSender.getClient().hide_community_comment(commentId, action);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }

                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.get("result_code").equals("1")) {
                        // Action 0 means restore, so the content is shown; action 1 hides it.
                        boolean isShow = action == 0;

                        SetCommentHide(commentViewHolder, isShow);

                        if (className.equals("CommunityCommentActivity") || className.equals("MainActivity")) {
                            CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(3, position, action, "", 0, 0);
                        } else if(className.equals("DetailCommunityActivity")) {
                            if (ChannelDashboardFragment.channelDashboardListener != null) {
                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                            }

                            DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(1, position, action, 0, 0, "");

                            // Only positions 0 to 2 also notify the comment manager fragment;
                            // later rows skip that call.
                            if (position < 3) {
                                ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                            }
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
     * Hiding removes the content with GONE but makes the icon row INVISIBLE, so its space stays
     * reserved while the hidden notice shows.
     */
    void SetCommentHide(CommentViewHolder commentViewHolder, boolean isShow) {
        if (isShow) { //보여줌
            commentViewHolder.commentContentLayout.setVisibility(View.VISIBLE);
            commentViewHolder.commentIconLinear.setVisibility(View.VISIBLE);
            commentViewHolder.commentHide.setVisibility(View.GONE);
        } else { //숨김
            commentViewHolder.commentContentLayout.setVisibility(View.GONE);
            commentViewHolder.commentIconLinear.setVisibility(View.INVISIBLE);
            commentViewHolder.commentHide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the new like state and forwards counts the caller computed locally, not values from
     * the server response. Views are not updated here; the notified listener does that.
     */
    void ChangeCommentLikeDisLike(int position, int commentId, int likeMe, int likeCount, int disLikeCount) {
        retrofit2.Call<ResponseBody> call = RetrofitSender.getClient().set_like_comment_community(commentId, likeMe);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }

                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    // result_code is converted through toString and parseInt, so both a numeric 1
                    // and the string "1" count as success.
                    int code = Integer.parseInt(jsonObject.get("result_code").toString());
                    if (code == 1) {

                        if (className.equals("CommunityCommentActivity") || className.equals("MainActivity")) {
                            // The comment screen gets action code 4 with the like state as a
                            // string, the comment id and the counts. The detail screen gets action
                            // code 0 with the counts before the state.
                            CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(4, position, commentId, String.valueOf(likeMe), likeCount, disLikeCount);
                        } else if (className.equals("DetailCommunityActivity")) {
                            DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(0, position, likeCount, disLikeCount, likeMe, "");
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
     * Works out the next like state and counts from the current state myLikeMe and the tapped
     * button likeMe (1 like, 2 dislike). Tapping the active button clears it, and tapping the
     * other button switches over. Example: myLikeMe 1 with counts 5 and 2, then a dislike tap,
     * gives 4 likes, 3 dislikes and state 2. Signed-out users are sent to SignActivity and no
     * request is made.
     */
    void ChangeLikeMe(int position, int commentId, int myLikeMe, int likeMe, int likeCount, int dislikeCount) {
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            Intent intent = new Intent(activity, SignActivity.class);
            activity.startActivity(intent);
        }
        else {
            // If myLikeMe is outside 0 to 2, no branch runs, so the request sends state 0 with the
            // counts unchanged.
            int changeLikeMe = 0;
            int resultLikeCount = likeCount;
            int resultDislikeCount = dislikeCount;

            if (myLikeMe == 1) {
                if (likeMe == 2) {
                    resultLikeCount -= 1;
                    resultDislikeCount += 1;
                    changeLikeMe = 2;
                } else {
                    resultLikeCount -= 1;
                    changeLikeMe = 0;
                }
            } else if (myLikeMe == 2) {
                if (likeMe == 1) {
                    resultLikeCount += 1;
                    resultDislikeCount -= 1;
                    changeLikeMe = 1;
                } else {
                    // Any tap other than like while disliked withdraws the dislike: dislikes drop
                    // by one and the state returns to 0.
                    resultDislikeCount -= 1;
                    changeLikeMe = 0;
                }
            } else if (myLikeMe == 0) {
                if (likeMe == 1) {
                    resultLikeCount += 1;
                    changeLikeMe = 1;
                } else if (likeMe == 2) {
                    resultDislikeCount += 1;
                    changeLikeMe = 2;
                } else {
                    // From no reaction, a likeMe other than 1 or 2 changes nothing and sends state
                    // 0.
                    changeLikeMe = 0;
                }
            }

            ChangeCommentLikeDisLike(position, commentId, changeLikeMe, resultLikeCount, resultDislikeCount);
        }
    }

    /**
     * Opens CommunityReplyActivity with the row position as parentPosition, the model itself, the
     * given accountId and className, and the adapter's position and listPosition. The model goes
     * through putExtra, so its type must be one an Intent can carry. A slide animation is applied
     * to the transition.
     */
    void MoveReplyPage(CommunityCommentModel communityCommentModel, int position, String accountId) {
        Intent intent = new Intent(activity, CommunityReplyActivity.class);
        intent.putExtra("parentPosition", position);
        intent.putExtra("communityCommentModel", communityCommentModel);
        intent.putExtra("accountId", accountId);
        intent.putExtra("className", className);
        intent.putExtra("position", this.position);
        intent.putExtra("listPosition", this.listPosition);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }
}

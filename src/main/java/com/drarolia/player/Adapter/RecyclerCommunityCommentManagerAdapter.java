/*
 * Binds community comments to comment rows and lets the viewer vote on, hide or restore, delete,
 * edit, or open the replies of each one. onBindViewHolder fills a row from its
 * CommunityCommentModel, then wires listeners that call ChangeLikeMe, CommentSetHide,
 * MoveReplyPage or the delete request. Vote and hide results are applied by changing fields on the
 * same model object held in the list and calling notifyItemChanged, so the row binds again from
 * the updated fields. After a successful delete, and for modify, the adapter calls
 * ChannelDashboardFragment's static listener with codes 1 and 5 instead of changing the list
 * itself. The activity passed in supplies every string, dialog, toast and screen launch.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.CommunityReplyActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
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

public class RecyclerCommunityCommentManagerAdapter  extends ListAdapter<CommunityCommentModel, RecyclerView.ViewHolder>{

    Activity activity;
    /**
     * Holds the bottom sheet built by the latest tap on the more button, so that the sheet's
     * selection callback can cancel it; each tap replaces it.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;

    /**
     * The diff callback decides which items ListAdapter treats as the same or changed when a new
     * list is submitted.
     */
    public RecyclerCommunityCommentManagerAdapter(@NonNull DiffUtil.ItemCallback<CommunityCommentModel> diffCallback, Activity activity)
    {
        super(diffCallback);

        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_comment, parent, false);

        // Every row is a CommentViewHolder, so onBindViewHolder can cast the holder without
        // checking viewType.
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CommunityCommentModel item = getItem(position);
        CommentViewHolder viewHolder = (CommentViewHolder) holder;

        // Flag created for each bind and shared by the post() callback and the fold text listener;
        // it starts false, so taps on the toggle do nothing until the layout has been measured.
        AtomicBoolean commentCanFoldOrUnfold = new AtomicBoolean(false);

        viewHolder.commentBottomRepliersText.setVisibility(View.GONE);

        viewHolder.commentTag.setVisibility(View.VISIBLE);
        viewHolder.commentTag.setText(activity.getString(R.string.board_content));

        CommonStatic.ThumbnailCircleSettingAddress(activity, item.writer_info.thumb_bucket_url, item.writer_info.thumb_img, viewHolder.commentImage);

        // Joins the writer name and the time text from CommonUtil.TimeChange with a middle dot, so
        // a writer named A shows as "A · " followed by that time.
        String nickname = item.writer_info.name + " · " + CommonUtil.TimeChange(activity, item.created);

        viewHolder.commentNickname.setText(nickname);
        viewHolder.commentComment.setText(item.comment);
        // Each bind collapses the text to 4 lines and resets the toggle label, so a row recycled
        // while expanded starts folded again; the fold listener checks for this same 4.
        viewHolder.commentComment.setMaxLines(4);
        viewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));

        viewHolder.commentThumbUpText.setText(String.valueOf(item.like_count));
        viewHolder.commentThumbDownText.setText(String.valueOf(item.unlike_count));
        viewHolder.commentCountText.setText(String.valueOf(item.reply_count));

        // Zero replies hides the link. One reply uses the singular view_reply string, and 2 or
        // more use view_replies; both get the count as text and are parsed as HTML.
        if (item.reply_count == 0)
        {
            viewHolder.commentBottomRepliersText.setVisibility(View.GONE);
        }
        else if (item.reply_count == 1)
        {
            viewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);
            viewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_reply, String.valueOf(item.reply_count))));
        }
        else
        {
            viewHolder.commentBottomRepliersText.setVisibility(View.VISIBLE);
            viewHolder.commentBottomRepliersText.setText(Html.fromHtml(activity.getString(R.string.view_replies, String.valueOf(item.reply_count))));
        }

        // like_me 0 means no vote and 1 means liked; any other value is drawn as disliked.
        SetLikeDisLike(viewHolder, item.like_me);
        // hided 0 shows the comment, and any nonzero value swaps in the hidden placeholder.
        SetCommentHide(viewHolder, item.hided == 0);

        // Show the fold toggle only once the laid-out text turns out to be ellipsized
        viewHolder.commentComment.post(() -> {

            try
            {
                // A positive ellipsis count on the last visible line means the text was cut off
                // there.
                int ellipoedCount = viewHolder.commentComment.getLayout().getEllipsisCount(viewHolder.commentComment.getLineCount() - 1);

                if(ellipoedCount > 0)
                {
                    commentCanFoldOrUnfold.set(true);
                    viewHolder.commentMoreFoldText.setVisibility(View.VISIBLE);
                }
                else
                {
                    commentCanFoldOrUnfold.set(false);
                    viewHolder.commentMoreFoldText.setVisibility(View.GONE);
                }
            }
            catch (NullPointerException e)
            {
                // getLayout() returns null when the view has not been laid out yet; the resulting
                // NullPointerException is treated as not foldable.
                commentCanFoldOrUnfold.set(false);
                viewHolder.commentMoreFoldText.setVisibility(View.GONE);
            }
        });

        viewHolder.commentThumbLikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The position is read at tap time instead of bind time, so the vote updates the
                // row's current slot; 1 means like and 2 means dislike.
                ChangeLikeMe(viewHolder.getBindingAdapterPosition(), 1, item);
            }
        });

        viewHolder.commentThumbDislikeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                ChangeLikeMe(viewHolder.getBindingAdapterPosition(), 2, item);
            }
        });

        viewHolder.commentThumbReplyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The reply icon and the reply link both open the reply screen with the row's
                // current position.
                MoveReplyPage(item, viewHolder.getBindingAdapterPosition());
            }
        });

        viewHolder.commentBottomRepliersText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveReplyPage(item, viewHolder.getBindingAdapterPosition());
            }
        });

        viewHolder.commentThumbReplyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveReplyPage(item, viewHolder.getBindingAdapterPosition());
            }
        });

        viewHolder.commentBottomRepliersText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveReplyPage(item, viewHolder.getBindingAdapterPosition());
            }
        });

        // Builds the menu from the item state. A visible comment by the logged-in account offers
        // delete and modify. Another user's visible comment offers report and hide. A hidden
        // comment offers only restore.
        viewHolder.commentMore.setOnClickListener(view -> {

            //팝업 메세지
            ArrayList<String> arrayList = new ArrayList<>();

            if (item.hided == 0)
            {
                // Authorship is checked against ACCOUNT_ID in shared preferences, which falls back
                // to an empty string when nothing is stored.
                if (item.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", "")))
                {
                    arrayList.add(activity.getString(R.string.delete));
                    arrayList.add(activity.getString(R.string.modify));
                }
                else
                {
                    arrayList.add(activity.getString(R.string.report));

                    if (!CM.get().pref.getString("ACCOUNT_ID", "").equals(item.writer_info.account_id))
                        arrayList.add(activity.getString(R.string.comment_do_hide));
                }
            }
            else
            {
                arrayList.add(activity.getString(R.string.comment_do_rollback));
            }

            // A choice is matched by comparing its label with the same string resources used to
            // build the menu list.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, arrayList, "", (value) -> {

                if (value.equals(activity.getString(R.string.delete)))
                {
                    // Delete asks for confirmation first; the request is sent only from the
                    // confirm button.
                    DialogDefault dialogDefault = new DialogDefault(activity);
                    TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

                    firstText.setText(activity.getString(R.string.like_to_delete));
                    secondText.setVisibility(View.GONE);

                    confirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {

                            RetrofitSender.getClient().delete_comment_community(item.comment_id).enqueue(new RetrofitCallBack<ResponseBody>() {
                                @Override
                                protected void onSuccess(Response<ResponseBody> response) {

                                    try
                                    {
                                        // A missing body ends the callback with no message, and
                                        // the list stays unchanged.
                                        if(response.body() == null)
                                        {
                                            return;
                                        }

                                        String Result = response.body().string();

                                        JSONObject jsonObject = new JSONObject( Result );

                                        // Success requires result_code to be the string "1",
                                        // because JSONObject.get returns the raw value and equals
                                        // compares types too.
                                        if(jsonObject.get("result_code").equals("1"))
                                        {
                                            // On success the row is not removed here; the
                                            // dashboard's static listener is signalled with code
                                            // 1, and changes to the list are left to it.
                                            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                                        }
                                        else
                                        {
                                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                        }
                                    }
                                    catch (IOException | JSONException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            // The dialog closes as soon as the request is queued, without waiting
                            // for the response.
                            dialogDefault.cancel();
                        }
                    });

                    dialogDefault.show();
                }
                else if (value.equals(activity.getString(R.string.modify)))
                {
                    // Editing is handed to the dashboard with code 5, along with the comment id
                    // and its current text.
                    ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(5, 0, item.comment_id, item.comment, true);
                }
                else if (value.equals(activity.getString(R.string.comment_do_hide)))
                {
                    // Hide sends 1 and restore sends 0, the same values the hided field uses.
                    CommentSetHide(position, item, 1);
                }
                else if (value.equals(activity.getString(R.string.comment_do_rollback)))
                {
                    CommentSetHide(position, item, 0);
                }

                // The sheet is cancelled after any choice; for delete, the confirmation dialog
                // opened above stays on screen.
                dialogBottomSheetDefault.cancel();
            });

            dialogBottomSheetDefault.show();
        });

        viewHolder.commentMoreFoldText.setOnClickListener(view -> {

            // Taps are ignored unless the post() check found the text cut off.
            if (!commentCanFoldOrUnfold.get())
                return;

            // Expanding lifts the limit to Integer.MAX_VALUE and collapsing restores 4, so the
            // toggle switches between just these two states.
            if (viewHolder.commentComment.getMaxLines() == 4)
            {
                viewHolder.commentComment.setMaxLines(Integer.MAX_VALUE);
                viewHolder.commentMoreFoldText.setText(activity.getString(R.string.show_less));
            }
            else
            {
                viewHolder.commentComment.setMaxLines(4);
                viewHolder.commentMoreFoldText.setText(activity.getString(R.string.read_more));
            }
        });
    }

    /**
     * Picks the active or plain thumb icons and stores each drawable id as the image's tag, so the
     * tag matches the icon shown. likeMe 1 activates the up icon, 0 activates neither, and any
     * other value activates the down icon.
     */
    void SetLikeDisLike(CommentViewHolder viewHolder, int likeMe)
    {
        Integer up = R.drawable.round_thumb_up_svg;
        Integer down = R.drawable.round_thumb_down_svg;

        if (likeMe == 0)
        {
            viewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            viewHolder.commentThumbUpImage.setTag(up);
            viewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            viewHolder.commentThumbDownImage.setTag(down);
        }
        else if (likeMe == 1)
        {
            viewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
            viewHolder.commentThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
            viewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
            viewHolder.commentThumbDownImage.setTag(down);
        }
        else
        {
            viewHolder.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            viewHolder.commentThumbUpImage.setTag(up);
            viewHolder.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
            viewHolder.commentThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
        }
    }



    /**
     * Sends the hide state to the server. Only on success does it write value into hided and bind
     * the row at position again, which then shows or hides the placeholder through SetCommentHide.
     * A failure shows the server's error_message as a short toast, and a null body or unreadable
     * JSON changes nothing.
     */
    void CommentSetHide(int position, CommunityCommentModel communityCommentModel, int value)
    {
        RetrofitSender.getClient().hide_community_comment(communityCommentModel.comment_id, value).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {

                try
                {
                    if(response.body() == null)
                    {
                        return;
                    }

                    String Result = response.body().string();

                    JSONObject jsonObject = new JSONObject( Result );

                    if(jsonObject.get("result_code").equals("1"))
                    {
                        communityCommentModel.hided = value;
                        notifyItemChanged(position);
                    }
                    else
                    {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }
                }
                catch (IOException | JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * The icon row becomes INVISIBLE while the content becomes GONE, so a hidden comment's icons
     * still take up their space.
     */
    void SetCommentHide(CommentViewHolder commentViewHolder, boolean show)
    {
        if (show)
        {
            commentViewHolder.commentContentLayout.setVisibility(View.VISIBLE);
            commentViewHolder.commentIconLinear.setVisibility(View.VISIBLE);
            commentViewHolder.commentHide.setVisibility(View.GONE);
        }
        else
        {
            commentViewHolder.commentContentLayout.setVisibility(View.GONE);
            commentViewHolder.commentIconLinear.setVisibility(View.INVISIBLE);
            commentViewHolder.commentHide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Computes the new vote from like_me and the tapped button, 1 for like and 2 for dislike.
     * Tapping the active choice clears it and tapping the other switches. Example: like_me 1 with
     * 5 likes and 2 dislikes, then a dislike tap, gives like_me 2 with 4 and 3. Counts are written
     * to the model only once the server accepts the vote. A like_me outside 0 to 2 leaves the
     * counts unchanged and sends 0.
     */
    void ChangeLikeMe(int position, int value, CommunityCommentModel communityCommentModel)
    {
        // Starts at 0, so a tap that matches no branch below also sends 0.
        int likeMe = 0;
        int likeCount = communityCommentModel.like_count;
        int dislikeCount = communityCommentModel.unlike_count;

        if (communityCommentModel.like_me == 0)
        {
            // 좋아요 안누름 상태
            if (value == 1)
            {
                // 현재 좋아요 누른 상태
                likeMe = 1;
                likeCount++;
            }
            else if (value == 2)
            {
                // 현재 싫어요 누른 상태
                likeMe = 2;
                dislikeCount++;
            }
        }
        else if (communityCommentModel.like_me == 1)
        {
            // 좋아요 누른 상태
            if (value != 2)
            {
                // 좋아요 누름 상태에서 좋아요를 한 번 더 눌렀을 때 좋아요 안누름으로 나오게 하기
                likeMe = 0;
                likeCount--;
            }
            else
            {
                // 싫어요를 누른 상태로 바꾸고 좋아요 카운트 하나 감산, 싫어요 카운트 하나 증산
                likeMe = 2;
                likeCount--;
                dislikeCount++;
            }
        }
        else if (communityCommentModel.like_me == 2)
        {
            // 싫어요 누른 상태
            if (value == 1)
            {
                // 좋아요를 누른 상태로 바꾸고 좋아요 카운트 하나 증산, 싫어요 카운트 하나 감산
                likeMe = 1;
                likeCount++;
                dislikeCount--;
            }
            else
            {
                // 좋아요 안누름 상태로 바꾸고 싫어요 카운트 하나 감산
                likeMe = 0;
                dislikeCount--;
            }
        }

        // The row keeps its old icons and counts until the response comes back.
        ChangeCommentLikeDisLike(position, communityCommentModel.comment_id, likeMe, likeCount, dislikeCount, communityCommentModel);
    }

    /**
     * Sends the vote and, on result_code 1, copies the counts and vote worked out by ChangeLikeMe
     * into the model and binds position again. result_code goes through Integer.parseInt, so both
     * the string "1" and the number 1 count as success. A failure shows the server's error_message
     * as a short toast.
     */
    void ChangeCommentLikeDisLike(int position, int comment_id, int value, int likeCount, int dislikeCount, CommunityCommentModel communityCommentModel)
    {
        RetrofitSender.getClient().set_like_comment_community(comment_id, value).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {

                try
                {
                    if(response.body() == null)
                    {
                        return;
                    }

                    String Result = response.body().string();

                    JSONObject jsonObject = new JSONObject( Result );

                    if(Integer.parseInt(jsonObject.get("result_code").toString()) == 1)
                    {
                        communityCommentModel.like_count = likeCount;
                        communityCommentModel.unlike_count = dislikeCount;
                        communityCommentModel.like_me = value;

                        notifyItemChanged(position);
                    }
                    else
                    {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_SHORT);
                    }
                }
                catch (IOException | JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes the writer's account id, the row position, the whole model and a className string
     * that names this adapter as extras. Putting the model in an Intent requires
     * CommunityCommentModel to be Serializable or Parcelable.
     */
    void MoveReplyPage(CommunityCommentModel communityCommentModel, int position)
    {
        Intent i = new Intent(activity, CommunityReplyActivity.class);
        i.putExtra("accountId", communityCommentModel.writer_info.account_id);
        i.putExtra("parentPosition", position);
        i.putExtra("communityCommentModel", communityCommentModel);
        i.putExtra("className", "RecyclerCommunityCommentManagerAdapter");

        activity.startActivity(i);
        // The slide animation is set right after startActivity, which is when
        // overridePendingTransition has to be called.
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    @Override
    public long getItemId(int position) {
        // Returns the RecyclerView default, NO_ID.
        return super.getItemId(position);
    }
}

/*
 * Shows one parent comment with its replies for channel comment management and lets the user write
 * or edit replies. onCreate reads the parent comment, its author, its row index, a like state, a
 * hidden flag and the caller's class name from the Intent. RepliesRecycler then fetches replies
 * and builds a list: row 0 is the parent, row 1 is an empty placeholder model, and replies follow.
 * The activity publishes itself through the static channelManageRepliesListener.
 * ListenerChannelManageReplies opens the input panel, the send button passes text to
 * Comment.sendComment or Comment.modifyComment, and ListenerComment updates the local list and
 * resubmits a copy to the adapter.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarolia.player.Adapter.RecyclerCommentManageAdapter;
import com.drarolia.player.Adapter.RecyclerCommentRepliesManageAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackCommentModel;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Listener.ChannelManageRepliesListener;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.CommentSendModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.Comment;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityChannelManageRepliesBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelManageRepliesActivity extends AppCompatActivity implements ChannelManageRepliesListener {

   /**
    * Static so other classes can reach the running instance without holding a reference. It is set
    * in onCreate and cleared in onDestroy.
    */
   public static ChannelManageRepliesListener channelManageRepliesListener;

    ActivityChannelManageRepliesBinding binding;

    Activity activity;

    String
            contentId,
            userLike,
            className;

    CommentModel commentModel;
    CommentListModel commentListModel;
    UserModel userModel;

    /**
     * index is the parent comment's row in the caller's list and is passed on to the adapter and
     * back to RecyclerCommentManageAdapter. editIndex is the row being edited. start and pageSize
     * are the offset and size sent to comment_list.
     */
    int
            index,
            editIndex,
            hide,
            start,
            pageSize = 20;

    RecyclerCommentRepliesManageAdapter repliesManageAdapter;

    /**
     * Chosen by ListenerChannelManageReplies. The send button reads it to decide between modifying
     * the row at editIndex and posting a new reply.
     */
    boolean editReply;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_manage_replies);

        if (savedInstanceState != null) {
            // 비정상적인 경우 intent를 통해 값을 받아 올 수 없기 때문에 로그인 페이지로 이동함.
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        channelManageRepliesListener = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ChannelManageRepliesActivity"));

        Intent intent      = getIntent();
        contentId           = intent.getStringExtra("contentId");
        // onCreate dereferences commentModel right away, so a launching Intent without this extra
        // cannot open the screen.
        commentModel = intent.getParcelableExtra("commentModel");
        userModel = (UserModel) intent.getSerializableExtra("userModel");
        index               = intent.getIntExtra("index", 0);
        userLike            = intent.getStringExtra("userLike");
        hide               = intent.getIntExtra("hide", 0);
        className           = intent.getStringExtra("className");

        // The parcelled model's user_like is used when it is non-empty, with the "userLike" extra
        // as a fallback. hided always comes from the "hide" extra, which defaults to 0.
        if (TextUtils.isEmpty(commentModel.user_like)) commentModel.user_like = userLike;
        commentModel.hided = hide;


        CommonStatic.ThumbnailCircleSettingAddress(
                activity,
                CM.get().pref.getString("THUMBNAIL_URL",""),
                CM.get().pref.getString("THUMBNAIL",""),
                binding.channelManageRoundImage
        );

        RepliesRecycler();

        Click();

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared only if it still points here, so a newer instance that already
        // registered itself keeps its registration.
        if (channelManageRepliesListener == this) channelManageRepliesListener = null;
    }

    void Click() {

        binding.channelManageRepliesCloseImage.setOnClickListener(view -> finish());

        binding.channelCommentManageBlack.setOnClickListener(view -> CommentVisible(false));

        binding.channelManageCommentSendImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                String CommentContent = binding.channelManageCommentEdit.getText().toString();

                // Empty input does nothing, and the panel stays open.
                if (TextUtils.isEmpty(CommentContent)) return;

                if (editReply) {

                    // Edits target the comment_id of the row that ListenerChannelManageReplies
                    // recorded in editIndex.
                    Comment.modifyComment(contentId, commentListModel.comments.get(editIndex).comment_id, CommentContent, CommonEnum.CommentModifyBase.ManageReply);

                } else {

                    // A new reply carries the parent's comment_id, which attaches it under that
                    // comment.
                    CommentSendModel model = new CommentSendModel(contentId, CommentContent, commentModel.comment_id);
                    Comment.sendComment(model, CommonEnum.CommentBase.ManageReply);
                }

            }
        });

    }

    void RepliesRecycler() {

        // The parent's comment_id selects its replies, and start and pageSize page through them.
        RetrofitSender.getClient().comment_list(contentId, commentModel.comment_id, start, pageSize).enqueue(new RetrofitCallBack<CommentListModel>() {
            @Override
            protected void onSuccess(Response<CommentListModel> response) {

                CommentListModel model = response.body();

                if (model == null) {

                    CommonUtil.CustomToast(activity, activity.getString(R.string.failed_receive_data), Toast.LENGTH_SHORT);
                    return;
                }

                if (model.result_code == 1) {

                    // When start is 0, the response replaces the whole list and a new adapter is
                    // created. Otherwise, the page's users and comments are appended to the
                    // existing list.
                    if (start == 0) {

                        commentListModel = model;

                        binding.channelManageRepliesRecycler.setHasFixedSize(true);
                        binding.channelManageRepliesRecycler.setLayoutManager(new LinearLayoutManager(activity));

                        commentListModel.comments.add(0, commentModel); // 리스트 맨 위에 댓글 추가

                        commentListModel.comments.add(1, new CommentModel(null, null, null, null, null, null, null, null, null)); // 타입을 구분지어줄 변수를 가지고갈 빈데이터 추가

                        // The parent's author is added to the users map from the "userModel"
                        // extra, so row 0 has user data even if the reply page does not include
                        // that account.
                        commentListModel.users.put(commentModel.account_id, userModel);

                        repliesManageAdapter = new RecyclerCommentRepliesManageAdapter(new DiffCallbackCommentModel(), activity, contentId, commentListModel, index, className);
                        binding.channelManageRepliesRecycler.setAdapter(repliesManageAdapter);

                    } else {

                        commentListModel.users.putAll(model.users);
                        commentListModel.comments.addAll(model.comments);
                    }

                    // A new ArrayList is submitted so the adapter receives a list instance
                    // different from the one it holds.
                    repliesManageAdapter.submitList(new ArrayList<>(commentListModel.comments));

                } else {

                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);
                }
            }
        });

    }

    void CommentVisible(boolean isVisible) {

        if (isVisible) {

            binding.channelCommentManageBlack.setVisibility(View.VISIBLE);
            binding.channelManageLinear.setVisibility(View.VISIBLE);

        } else {

            binding.channelCommentManageBlack.setVisibility(View.GONE);
            binding.channelManageLinear.setVisibility(View.GONE);

        }

        binding.channelManageCommentEdit.requestFocus();
        // Focus is requested first, and the keyboard is shown or hidden 100 ms later from a
        // Handler post.
        new Handler().postDelayed(() -> CommonUtil.KeyboardShowHide(activity, binding.channelManageCommentEdit, isVisible), 100);

    }


    // 댓글관리 (답글) 관련 인터페이스
    @Override
    public void ListenerChannelManageReplies(int action, boolean isVisible, int index) {
        // action 0 opens the input for a new reply, and 1 opens it for editing the row at index.
        switch (action) {

            case 0: // 답글 쓰기 (EditText 초기화)
                editReply = false;
                binding.channelManageCommentEdit.setText("");
                CommentVisible(isVisible);
                break;

            case 1: // 답글 수정 (EditText 에 기존 내용 가져옴)
                editReply = true;
                this.editIndex = index;
                // The row's existing text is loaded and the cursor is placed at its end, for
                // example at 12 for a 12-character reply.
                String comment = commentListModel.comments.get(index).comment;
                binding.channelManageCommentEdit.setText(comment);
                binding.channelManageCommentEdit.setSelection(comment.length());
                CommentVisible(isVisible);
                break;

        }
    }


    // 댓글(답글) 작성 또는 수정 인터페이스
    @Override
    public void ListenerComment(boolean isEditReply, String commentId, String comment) {
        binding.channelManageCommentEdit.setText("");
        CommentVisible(false);

        // finalIndex stays 0 for a new reply, so the set below replaces the parent row with the
        // updated reply count.
        int finalIndex = 0; // 다시 set 할 index
        CommentModel model; // 새로 생성된 또는 변경된 댓글에 대한 데이터

        if (!isEditReply) { // 새로 작성한경우

            // Builds the local reply with the current ACCOUNT_ID, zero counts, "none" as the like
            // state, and a created time in whole seconds. For example, 1700000000123 ms becomes
            // "1700000000".
            model = new CommentModel(commentId, CM.get().pref.getString("ACCOUNT_ID",""), "", comment, "0", "0", "0", String.valueOf(System.currentTimeMillis() / 1000), "none");
            // Index 2 is the first reply slot, after the parent at 0 and the placeholder at 1, so
            // the newest reply appears on top.
            commentListModel.comments.add(2, model);

            UserModel userModel = new UserModel();
            userModel.thumb_img = CM.get().pref.getString("THUMBNAIL","");
            commentListModel.users.put(CM.get().pref.getString("ACCOUNT_ID",""), userModel); // 새로 만들어진 사용자의 데이터를 넣어줘야 하기 때문에 실시간으로 Thumbnail 추가

            model = commentListModel.comments.get(0); // 깊은 복사가 아닌 위치만 복사함 그래서 원래 리스트안에 있는 데이터를 직접적으로 변경할 수 없기때문에 다시 만들어줘야함.

            // The className extra decides which screen is told about the new reply.
            // RecyclerCommentManageAdapter receives the parent's row index, and
            // RecyclerCommentAdapter notifies the dashboard instead. Any other value notifies
            // neither.
            if (className.equals("RecyclerCommentManageAdapter")) RecyclerCommentManageAdapter.channelCommentManageAdapterListener.ListenerChannelCommentManageAdapter(1, "plus", "", "", index);
            else if (className.equals("RecyclerCommentAdapter")) ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);

            // The replies are fetched again from the current start. With start at 0, this rebuilds
            // the list and adapter from the server and puts commentModel back at row 0.
            RepliesRecycler();

            // Copies the parent with reply_count increased by one, for example "3" to "4".
            // reply_count must parse as an int or this throws.
            model = new CommentModel(model.comment_id, model.account_id, model.manager_id, model.comment, String.valueOf(Integer.parseInt(model.reply_count) + 1), model.like_count, model.unlike_count, model.created, model.user_like);
            // hided is not a constructor argument, so it is copied separately from the current
            // parent.
            model.hided = commentModel.hided;
            commentModel = model;

        } else { // 기존 데이터 변경

            finalIndex = editIndex;

            // 깊은 복사가 아닌 위치만 복사함 그래서 원래 리스트안에 있는 데이터를 직접적으로 변경할 수 없기때문에 다시 만들어줘야함.
            model = commentListModel.comments.get(editIndex);
            // Keeps the row's id, counts, created time and like state, but takes the new text and
            // the current ACCOUNT_ID.
            model = new CommentModel(model.comment_id, CM.get().pref.getString("ACCOUNT_ID",""), model.manager_id, comment, model.reply_count, model.like_count, model.unlike_count, model.created, model.user_like);
        }

        // A new object goes into the row instead of changing the old one in place. This leaves the
        // adapter's previous list holding the old item, so the diff has two different items to
        // compare.
        commentListModel.comments.set(finalIndex, model); // 원래 list에 새로 만든 데이터 다시 set
        repliesManageAdapter.submitList(new ArrayList<>(commentListModel.comments));


    }



}

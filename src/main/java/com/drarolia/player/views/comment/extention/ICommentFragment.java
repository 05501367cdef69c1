/*
 * Base fragment for comment screens that wraps the comment REST calls and the shared comment UI
 * steps. Each do* method builds a Retrofit call from RetrofitSender's client and enqueues it, so
 * the method returns at once and results arrive only through the caller's Callback. Text entry
 * goes through showInputKeyboad, which requires a login and starts InputKeyboardActivity through a
 * launcher the caller registered. showDeleteDialog's confirm button runs the caller's listener. A
 * background HandlerThread lives from onResume to onStop so subclasses can post work onto it.
 */
package com.drarolia.player.views.comment.extention;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Model.CommentLikeModel;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentSendModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.views.commom.basic.BasicFragment;
import com.drarolia.player.views.components.InputKeyboardActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class ICommentFragment extends BasicFragment {

    protected int pageSize = 10;
    protected String mContentId;

    /**
     * Handler bound to mHandlerThread's looper, so work posted here runs off the main thread and
     * must not touch views directly.
     */
    protected Handler mHandler;
    protected HandlerThread mHandlerThread;

    @Override
    public void onResume() {
        super.onResume();

        // A thread is started on resume when none is running and stopped in onStop, so mHandler is
        // only non-null between onResume and onStop. Post work only in that window.
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("task");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // quitSafely lets messages that are already due finish but drops delayed ones still
        // queued, so delayed work may never run once the fragment stops. Clearing the field lets
        // the next onResume create a fresh thread, because a HandlerThread that has quit cannot be
        // restarted.
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        }

        // Clearing the handler lets callers test for null instead of posting to a looper that has
        // quit.
        if (mHandler != null) {
            mHandler = null;
        }
    }

    /**
     * Passing a null parentId requests top-level comments through the overload below.
     */
    public void doRequestList(String contentId, int page, int limit, Callback<CommentListModel> callback) {
        doRequestList(contentId, null, page, limit, callback);
    }

    /**
     * page and limit go straight to comment_list. On Android, Retrofit runs the callback on the
     * main thread by default.
     */
    public void doRequestList(String contentId, String parentId, int page, int limit, Callback<CommentListModel> callback) {
        Call<CommentListModel> call = RetrofitSender.getClient().comment_list(contentId, parentId, page, limit);
        call.enqueue(callback);
    }

    /**
     * Defaults parentId to the string "0", while the list overload defaults it to null, so the two
     * defaults are separate values.
     */
    public void doSend(String contentId, String content, Callback<ResponseBody> callback) {
        doSend(contentId, content, "0", callback);
    }

    public void doSend(String contentId, String content, String parentId, Callback<ResponseBody> callback) {
        // The body is a CommentSendModel sent through comment_put, and the raw ResponseBody comes
        // back unparsed.
        CommentSendModel mPostCommentModel = new CommentSendModel(contentId, content, parentId);
        Call<ResponseBody> call = RetrofitSender.getClient().comment_put(mPostCommentModel);
        call.enqueue(callback);
    }

    public void doEdit(String contentId, String commentId, String content, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = RetrofitSender.getClient().comment_modify(contentId, commentId, content);
        call.enqueue(callback);
    }

    public void doRemove(String contentId, String commentId, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = RetrofitSender.getClient().comment_delete(contentId, commentId);
        call.enqueue(callback);
    }

    public void showInputKeyboad(ActivityResultLauncher<Intent> callback) {
        // Uses the please_input_content string as the hint and an empty prefill.
        showInputKeyboad(getString(R.string.please_input_content), "", callback);
    }

    public void showInputKeyboad(String hint, ActivityResultLauncher<Intent> callback) {
        showInputKeyboad(hint, "", callback);
    }

    public void showInputKeyboad(String hint, String contentRe, ActivityResultLauncher<Intent> callback) {

        // Without a login the launcher is never started, so the caller's result callback does not
        // fire and the user is sent to sign-in instead.
        if (!account.isLogin()) {
            startLoginActivity();
            return;
        }

        Intent intent = new Intent(mContext, InputKeyboardActivity.class);
        // contentRe goes in as the "message" extra to prefill the input, and hint goes in as the
        // "hint" extra.
        intent.putExtra("message", contentRe);
        intent.putExtra("hint", hint);
        // BasicFragment.startActivity with a launcher only calls callback.launch, so the fragment
        // must have registered that launcher beforehand.
        startActivity(intent, callback);
    }

    /**
     * Holds the most recently built delete dialog, and each showDeleteDialog call replaces it with
     * a new instance.
     */
    protected DialogDefault mDialog;

    public void showDeleteDialog(View.OnClickListener listener) {
        mDialog = new DialogDefault(mContext);
        mDialog.binding.dialogDefaultFirstText.setText(getString(R.string.like_to_delete));
        // Only the first text line stays visible, since the second and third lines are hidden for
        // a single-question prompt.
        mDialog.binding.dialogDefaultSecondText.setVisibility(View.GONE);
        mDialog.binding.dialogDefaultThirdText.setVisibility(View.GONE);
        mDialog.binding.dialogDefaultConfirm.setOnClickListener(listener);
        mDialog.show();
    }

    public void doLike(String contentId, String commentId, Boolean like, Callback<CommentLikeModel> callback) {
        // true sends "like" and false sends "none". doUnlike uses the same endpoint, so passing
        // false to either method sends "none".
        String type = like ? "like" : "none";
        Call<CommentLikeModel> call = RetrofitSender.getClient().comment_like_result(contentId, commentId, type);
        call.enqueue(callback);
    }

    public void doUnlike(String contentId, String commentId, Boolean like, Callback<CommentLikeModel> callback) {
        // For example, doUnlike with like set to true sends type "unlike", and with false it sends
        // "none".
        String type = like ? "unlike" : "none";
        Call<CommentLikeModel> call = RetrofitSender.getClient().comment_like_result(contentId, commentId, type);
        call.enqueue(callback);
    }


}

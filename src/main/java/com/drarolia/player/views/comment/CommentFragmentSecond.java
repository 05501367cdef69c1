/*
 * Shows one top-level comment as a header (writer, text, like state, gift badge, reply count) with
 * a paged list of its replies below. Replies come from doRequest through the request helpers of
 * ICommentFragment, and the fields start, totalCount and mPageLoading coordinate paging triggered
 * by flings. A refresh or a newly sent reply resets start to 0 and reloads. Sending and editing go
 * through three activity-result launchers that open an input screen and then call the server.
 * Every change to the parent comment is reported through Listener so the first-level list can stay
 * in step.
 */
package com.drarolia.player.views.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Model.CommentLikeModel;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentCommentSecondBinding;
import com.drarolia.player.views.comment.extention.ICommentFragment;
import com.drarolia.player.views.gift.GiftInfoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CommentFragmentSecond extends ICommentFragment
        implements CommentFragmentAdapterV1.Listener, SwipeRefreshLayout.OnRefreshListener {

    private FragmentCommentSecondBinding binding;
    private final Listener listener;
    private final String mParentCommentId;
    private CommentFragmentAdapterV1 adapter;
    /**
     * Replies loaded so far, in server order. It stays null until the first page arrives, and the
     * scroll listener checks for that before paging.
     */
    private ArrayList<CommentModel> comments;
    /**
     * Writer lookup handed to the adapter: replaced on a fresh load, merged with putAll on later
     * pages.
     */
    private Map<String, UserModel> users;
    /**
     * Header comment, whose counts, like state and text are changed in place and then reported
     * through listener. Only the no-argument constructor leaves it null, which makes onCreateView
     * remove the fragment.
     */
    private CommentModel mParentComment;
    private final UserModel mParentWriter;
    /**
     * Reply total reported with each page; paging stops once comments holds this many.
     */
    private int totalCount = 0;
    /**
     * Offset for the next request: 0 for a fresh load, otherwise the current list size.
     */
    private int start = 0;
    /**
     * True while a page request is in flight, so a second fling does not start a parallel request.
     */
    private boolean mPageLoading = false;
    /**
     * Index into comments of the reply being edited, set by onModify and read by mEditorLauncher;
     * -1 when none.
     */
    private int mEditPosition = -1;

    /** For the system's restore only: without its parent comment, it leaves the back stack. */
    public CommentFragmentSecond() {
        this.mParentWriter = null;
        this.mParentCommentId = null;
        this.listener = null;
    }

    public CommentFragmentSecond(CommentModel parentComment, UserModel parentWriter, Listener listener) {
        this.mParentComment = parentComment;
        this.mParentWriter = parentWriter;
        // mContentId is the inherited field that the request helpers are called with, so it is
        // copied from the parent here.
        this.mContentId = parentComment.content_id;
        this.mParentCommentId = parentComment.comment_id;
        this.listener = listener;
    }

    public interface Listener {
        void itemDeleted(CommentModel object);
        void itemChanged(CommentModel object);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returning null gives no view while the fragment pops itself off the back stack.
        if (mParentComment == null) {
            mFragmentManager.popBackStack();
            return null;
        }

        binding = FragmentCommentSecondBinding.inflate(getLayoutInflater());
        initialization();

        return binding.getRoot();
    }

    // 초기화
    private void initialization() {
        final CommentModel parent = this.mParentComment;
        final UserModel parentWriter = this.mParentWriter;

        Glide.with(mContext)
                .load(mParentWriter.thumb_bucket_url + "/thumbs/l/" + mParentWriter.thumb_img)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.writerProfile);

        final String writerInfo = String.format("%s · %s", parentWriter.name, CommonUtil.TimeChange(mActivity, parent.created));

        // Makes the root consume taps so they are not passed to views behind it, such as a host
        // root that closes on click.
        binding.getRoot().setClickable(true);
        binding.writerNickname.setText(writerInfo);
        binding.comment.setText(parent.comment);
        // Posted so it runs after the TextView is laid out and getLayout() is available. The
        // read-more button is shown only if the last visible line is ellipsized, meaning the text
        // was cut.
        binding.comment.post(() -> {
            int visibility = binding.comment.getLayout().getEllipsisCount(binding.comment.getLineCount() - 1) > 0 ? View.VISIBLE : View.GONE;
            binding.readMore.setVisibility(visibility);
        });
        binding.readMore.setOnClickListener(this);
        // Edit and delete options appear only when the signed-in account wrote the parent.
        binding.option.setVisibility(account.getId().equals(parent.account_id) ? View.VISIBLE : View.GONE);
        binding.option.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.commentWrite.setOnClickListener(this);
        binding.gift.setVisibility(parent.gift_info != null ? View.VISIBLE : View.GONE);
        if (parent.gift_info != null) {
            GiftInfoModel giftInfo = parent.gift_info;
            binding.gift.drawText(giftInfo.id, CommonStatic.WeyToEther(giftInfo.quantity, 0));
        }

        Glide.with(mContext).load(account.getThumbnail())
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profile);

        binding.like.setOnClickListener(this);
        binding.unlike.setOnClickListener(this);

        // Header like state comes from the parent model; the same method redraws it after each
        // like or unlike response.
        setParentLike(parent.like_count, parent.unlike_count, parent.user_like);
        binding.replyCount.setText(parent.reply_count);

        // RecyclerView
        adapter = new CommentFragmentAdapterV1(mContext, this);
        // The adapter reports reply taps back through this fragment's
        // CommentFragmentAdapterV1.Listener methods.
        adapter.setReply(true);

        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.emptyView.setTitle(getString(R.string.cm_empty_reply));
        binding.recycler.setEmptyView(binding.emptyView);
        binding.refresh.setOnRefreshListener(this);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (binding.recycler.getLayoutManager() == null)
                    return;

                // The next page is requested only when a fling starts settling, not on every
                // scroll. With 20 replies loaded and totalCount 45, start becomes 20 and that page
                // is appended.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING)
                    return;

                if (comments == null)
                    return;

                if (comments.size() < totalCount && !mPageLoading) {
                    start = comments.size();
                    doRequest();
                }
            }
        });

        // First load, from offset 0.
        doRequest();
    }

    /**
     * userLike is "like", "unlike" or any other value for neither, and must not be null because
     * equals is called on it.
     */
    private void setParentLike(final String likeCount, final String unlikeCount, String userLike) {
        binding.likeCount.setText(likeCount);
        binding.unlikeCount.setText(unlikeCount);

        if (userLike.equals("like")) {
            binding.likeIcon.setImageResource(R.drawable.round_thumb_up_activate_svg);
            binding.unlikeIcon.setImageResource(R.drawable.round_thumb_down_svg);
        }
        else if (userLike.equals("unlike")) {
            binding.likeIcon.setImageResource(R.drawable.round_thumb_up_svg);
            binding.unlikeIcon.setImageResource(R.drawable.round_thumb_down_activate_svg);
        }
        else {
            binding.likeIcon.setImageResource(R.drawable.round_thumb_up_svg);
            binding.unlikeIcon.setImageResource(R.drawable.round_thumb_down_svg);
        }
    }

    /**
     * Fetches one page of replies from offset start using the inherited pageSize. The offset is
     * captured in requestStart so the callback can tell a fresh load (0) from a later page.
     */
    private void doRequest() {
        binding.loading.setVisibility(View.VISIBLE);
        final int requestStart = start;
        // Set before the call and cleared in both callbacks, so a failed request does not block
        // later paging.
        mPageLoading = true;
        doRequestList(mContentId, mParentCommentId, requestStart, pageSize, new RetrofitCallBack<CommentListModel>() {
            @Override
            public void onFailure(@NonNull Call<CommentListModel> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                mPageLoading = false;
            }

            @Override
            protected void onSuccess(Response<CommentListModel> response) {
                mPageLoading = false;
                binding.refresh.setRefreshing(false);
                binding.loading.setVisibility(View.GONE);

                // With no body, only the loading indicators are reset.
                if (response.body() == null)
                    return;

                final ArrayList<CommentModel> comments = response.body().comments;
                // totalCount is refreshed with every page, so the paging limit follows the
                // server's latest total.
                totalCount = response.body().total_count;

                binding.title.setText(getString(R.string.reply_count, totalCount));

                // A fresh load replaces both comments and users and scrolls to the top; later
                // pages are appended.
                if (requestStart == 0) {
                    CommentFragmentSecond.this.users = response.body().users;
                    CommentFragmentSecond.this.comments = comments;
                    adapter.setUsers(CommentFragmentSecond.this.users);
                    adapter.submitList(CommentFragmentSecond.this.comments);
                    binding.recycler.smoothScrollToPosition(0);
                    // Repeated after the current frame so the scroll also applies once the new
                    // list has been laid out.
                    binding.getRoot().post(() -> binding.recycler.smoothScrollToPosition(0));
                }
                else {
                    int currentSize = CommentFragmentSecond.this.comments.size();
                    // Drops a page that no longer fits. A page requested at offset 20 that arrives
                    // after a refresh left 10 replies is skipped rather than appended at the wrong
                    // place.
                    if (requestStart != currentSize)
                        return;
                    CommentFragmentSecond.this.users.putAll(response.body().users);
                    CommentFragmentSecond.this.comments.addAll(comments);
                    adapter.setUsers(users);
                    // Only the new range is announced: with currentSize 20 and 15 new replies,
                    // positions 20 to 34 are inserted.
                    adapter.notifyItemRangeInserted(currentSize, comments.size());
                }
            }
        });
    }

    @Override
    protected void close() {
        // The keyboard is hidden before finishing.
        hideKeyboardAll();
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from offset 0; the pull indicator is cleared when a success response
        // arrives.
        start = 0;
        doRequest();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back pops only this fragment, returning to the previous one; close ends the whole
        // screen.
        if (id == R.id.btn_back) {
            mFragmentManager.popBackStack();
        }
        else if (id == R.id.btn_close) {
            // 닫기 버튼 클릭
            close();
        }
        else if (id == R.id.comment_write) {
            // 댓글 등록 버튼 클릭
            doInsert();
        }
        else if (id == R.id.option) {
            // 옵션 버튼 클릭
            showOptionDialog();
        }
        else if (id == R.id.like) {
            mHandler.post(() -> {
                final CommentModel parent = mParentComment;
                // status true means "set like": any user_like other than "like" sends a like,
                // otherwise the like is cancelled. On success the counts are taken from the server
                // and user_like becomes "like" or "none".
                final boolean status = !parent.user_like.equals("like");
                doLike(mContentId, parent.comment_id, status, new RetrofitCallBack<CommentLikeModel>() {
                    @Override
                    protected void onSuccess(Response<CommentLikeModel> response) {
                        if (response.body() == null)
                            return;

                        if (! response.body().result_code.equals("1")) {
                            Log.e(TAG, response.body().error_message);
                            return;
                        }

                        parent.like_count = response.body().like_count;
                        parent.unlike_count = response.body().unlike_count;
                        parent.user_like = status ? "like" : "none";

                        setParentLike(parent.like_count, parent.unlike_count, parent.user_like);

                        // Keeps the parent's row in the first-level list in step with the header.
                        if (listener != null)
                            listener.itemChanged(parent);
                    }
                });
            });
        }
        else if (id == R.id.unlike) {
            mHandler.post(() -> {
                final CommentModel parent = mParentComment;
                // Same toggle for dislike; a success sets user_like to "unlike" or "none".
                final boolean status = !parent.user_like.equals("unlike");
                doUnlike(mContentId, parent.comment_id, status, new RetrofitCallBack<CommentLikeModel>() {
                    @Override
                    protected void onSuccess(Response<CommentLikeModel> response) {
                        if (response.body() == null)
                            return;

                        if (! response.body().result_code.equals("1")) {
                            Log.e(TAG, response.body().error_message);
                            return;
                        }

                        parent.like_count = response.body().like_count;
                        parent.unlike_count = response.body().unlike_count;
                        parent.user_like = status ? "unlike" : "none";

                        setParentLike(parent.like_count, parent.unlike_count, parent.user_like);

                        if (listener != null)
                            listener.itemChanged(parent);
                    }
                });
            });
        }
        else if (id == R.id.read_more) {
            int maxLines = binding.comment.getMaxLines();
            int nextLines, text;
            // Toggles between 4 lines with "read more" and unlimited lines with "show less". Any
            // max other than 4 is treated as expanded, so the next click collapses it to 4.
            if (maxLines == 4) {
                nextLines = Integer.MAX_VALUE;
                text = R.string.show_less;
            }
            else {
                nextLines = 4;
                text = R.string.read_more;
            }

            binding.comment.setMaxLines(nextLines);
            binding.readMore.setText(text);
        }
    }

    public void showOptionDialog() {
        final CommentModel item = mParentComment;
        // The chosen label is matched back by its localized text, so these two strings must
        // differ.
        final ArrayList<String> elements = new ArrayList<String>() {{
            add(getString(R.string.modify));
            add(getString(R.string.delete));
        }};

        new DialogBottomSheetDefault(mActivity, elements, "", s -> {
            // Without a listener, neither option does anything.
            if (listener == null)
                return;

            // Deletion is handed to the listener and this screen closes; no request is made here.
            if (s.equals(getString(R.string.delete))) {
                listener.itemDeleted(item);
                mFragmentManager.popBackStack();
            }
            else if (s.equals(getString(R.string.modify)))
                showInputKeyboad(getString(R.string.add_reply_comment), item.comment, mParentEditorLauncher);
        }).show();
    }

    // 대댓글 등록
    @Override
    public void doInsert() {
        // The typed reply comes back through mLauncher.
        showInputKeyboad(getString(R.string.add_reply_comment), mLauncher);
    }

    /**
     * Taps on a reply do nothing at this level.
     */
    @Override
    public void onSelected(CommentModel object) {}

    @Override
    public void onDelete(final CommentModel obj) {
        // The position is captured before the dialog so the success callback removes that index;
        // replies not found in the list are ignored.
        final int position = comments.indexOf(obj);
        if (position == -1)
            return;

        showDeleteDialog(view ->
                doRemove(obj.content_id, obj.comment_id, new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            if (response.body() == null)
                                return;

                            JSONObject json = new JSONObject(response.body().string());
                            // Only result_code 1 counts as success; otherwise the list and count
                            // stay as they are. Parse and read errors are caught and logged below.
                            if (Integer.parseInt(json.get("result_code").toString()) != 1)
                                return;

                            // The reply is removed locally instead of reloading, and the dialog is
                            // closed afterwards.
                            comments.remove(position);
                            adapter.submitList(comments);
                            adapter.notifyItemRemoved(position);
                            mDialog.cancel();

                            // reply_count is a string, so it is adjusted through utils.strMinus
                            // with "1" and then pushed to the header and the listener.
                            mParentComment.reply_count = utils.strMinus(mParentComment.reply_count, "1");
                            binding.replyCount.setText(mParentComment.reply_count);

                            if (listener != null)
                                listener.itemChanged(mParentComment);
                        }
                        catch (NumberFormatException | JSONException | IOException e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                })
        );
        // showDeleteDialog prepares mDialog with the confirm action; the dialog is shown here and
        // cancelled from the success callback.
        mDialog.show();
    }

    @Override
    public void onModify(final CommentModel obj) {
        final int position = comments.indexOf(obj);
        if (position == -1)
            return;

        // Remembers the index for mEditorLauncher and opens the input prefilled with the reply's
        // text.
        mEditPosition = position;
        showInputKeyboad(obj.comment, mEditorLauncher);
    }

    @Override
    public void like(final CommentModel obj) {
        // Signed-out users are sent to login and no request is made.
        if (! account.isLogin()) {
            startLoginActivity();
            return;
        }

        final int position = comments.indexOf(obj);
        if (position == -1)
            return;

        mHandler.post(() -> {
            // The target status is read when the posted runnable runs, whereas unLike reads it
            // before posting.
            final boolean status = !obj.user_like.equals("like");
            doLike(mContentId, obj.comment_id, status, new RetrofitCallBack<CommentLikeModel>() {
                @Override
                protected void onSuccess(Response<CommentLikeModel> response) {
                    if (response.body() == null)
                        return;

                    if (! response.body().result_code.equals("1")) {
                        Log.e(TAG, response.body().error_message);
                        return;
                    }

                    obj.like_count = response.body().like_count;
                    obj.unlike_count = response.body().unlike_count;
                    obj.user_like = status ? "like" : "none";

                    // Only that row is redrawn; the parent header is left unchanged.
                    adapter.notifyItemChanged(position);
                }
            });
        });
    }

    @Override
    public void unLike(final CommentModel obj) {
        if (! account.isLogin()) {
            startLoginActivity();
            return;
        }

        final int position = comments.indexOf(obj);
        if (position == -1)
            return;

        // true unless the reply is already disliked, in which case the request cancels the
        // dislike.
        final boolean status = !obj.user_like.equals("unlike");
        mHandler.post(() -> doUnlike(mContentId, obj.comment_id, status, new RetrofitCallBack<CommentLikeModel>() {
            @Override
            protected void onSuccess(Response<CommentLikeModel> response) {
                if (response.body() == null)
                    return;

                if (! response.body().result_code.equals("1")) {
                    Log.e(TAG, response.body().error_message);
                    return;
                }

                obj.like_count = response.body().like_count;
                obj.unlike_count = response.body().unlike_count;
                obj.user_like = status ? "unlike" : "none";

                adapter.notifyItemChanged(position);
            }
        }));
    }

    // 대댓글 등록
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent data = result.getData();

                // Only an OK result that carries data is sent. The text comes from the "message"
                // extra and is posted as a reply to the parent. These launchers are registered in
                // field initializers, which run during construction, before the fragment is
                // created, as the Activity Result API requires.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final String comment = data.getStringExtra("message");
                    doSend(mContentId, comment, mParentComment.comment_id, new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null)
                                    return;

                                String jsonString = response.body().string();
                                JSONObject json = new JSONObject(jsonString);
                                int result_code = Integer.parseInt(json.get("result_code").toString());

                                if (result_code != 1)
                                    return;

                                // A new reply is shown by reloading from offset 0, which also
                                // brings back its writer in users, rather than inserting it
                                // locally.
                                start = 0;
                                doRequest();

                                // 원본 댓글 업데이트
                                mParentComment.reply_count = utils.strPlus(mParentComment.reply_count, "1");
                                binding.replyCount.setText(mParentComment.reply_count);
                                if (listener != null)
                                    listener.itemChanged(mParentComment);
                            }
                            catch (NumberFormatException | JSONException | IOException e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            super.onFailure(call, t);
                        }
                    });
                }
            }
    );

    /**
     * Edits the parent's own text. On success the header text and, through listener, the
     * first-level row get the new message.
     */
    private final ActivityResultLauncher<Intent> mParentEditorLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent data = result.getData();

                if (resultCode == Activity.RESULT_OK && data != null) {

                    final String message = data.getStringExtra("message");
                    final CommentModel parent = mParentComment;
                    doEdit(parent.content_id, parent.comment_id, message, new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null)
                                    return;

                                String jsonString = response.body().string();
                                JSONObject json = new JSONObject(jsonString);
                                int result_code = Integer.parseInt(json.get("result_code").toString());

                                if (result_code != 1)
                                    return;

                                // 원본 댓글 업데이트
                                parent.comment = message;

                                binding.comment.setText(message);
                                if (listener != null)
                                    listener.itemChanged(parent);
                            }
                            catch (IOException | JSONException e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    });
                }
            }
    );

    /**
     * Edits the reply at mEditPosition set by onModify. The target model is fetched before the
     * request and updated in the callback; then its row is redrawn and mEditPosition goes back to
     * -1.
     */
    private final ActivityResultLauncher<Intent> mEditorLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent data = result.getData();

                if (resultCode == Activity.RESULT_OK && data != null) {

                    final String message = data.getStringExtra("message");
                    final CommentModel target = comments.get(mEditPosition);
                    doEdit(target.content_id, target.comment_id, message, new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null)
                                    return;

                                String jsonString = response.body().string();
                                JSONObject json = new JSONObject(jsonString);
                                int result_code = Integer.parseInt(json.get("result_code").toString());

                                if (result_code != 1)
                                    return;

                                target.comment = message;

                                adapter.notifyItemChanged(mEditPosition);
                                if (listener != null)
                                    listener.itemChanged(target);

                                mEditPosition = -1;
                            }
                            catch (IOException | JSONException e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    });
                }
            }
    );
}

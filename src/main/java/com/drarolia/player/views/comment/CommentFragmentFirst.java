/*
 * Shows the top-level comments for one content id, with paging, pull to refresh, posting, editing,
 * deleting, liking and opening reply threads. doRequest drives every load: with start at 0 it
 * replaces the comments list and the users map, and otherwise it appends a page. The adapter works
 * on the very list and map this fragment holds. Row actions return through
 * CommentFragmentAdapterV1.Listener, and the reply screen reports changes through
 * CommentFragmentSecond.Listener. Network calls, input screens and dialogs come from
 * ICommentFragment helpers such as doRequestList, doSend, showInputKeyboad and showDeleteDialog.
 */
package com.drarolia.player.views.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.Model.CommentLikeModel;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.databinding.FragmentCommentFirstBinding;
import com.drarolia.player.views.comment.extention.ICommentFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CommentFragmentFirst extends ICommentFragment
        implements CommentFragmentAdapterV1.Listener, CommentFragmentSecond.Listener, SwipeRefreshLayout.OnRefreshListener {

    private FragmentCommentFirstBinding binding;
    private ArrayList<CommentModel> comments;
    private Map<String, UserModel> users;
    private CommentFragmentAdapterV1 adapter;
    /**
     * total_count from the latest response. Paging stops once comments holds this many items.
     */
    private int totalCount = 0;
    /**
     * Offset for the next doRequest; 0 means reload from the top.
     */
    private int start = 0;
    /**
     * True while a list request is pending, so scrolling cannot start a second page request.
     */
    private boolean mPageLoading = false;
    /**
     * Index into comments of the comment being edited. onModify sets it, and it is read when the
     * editor returns and reset to -1 after a successful edit.
     */
    private int mEditPosition = -1;
    /**
     * Handles the result of the new-comment input screen. The "message" extra is posted, and on
     * success the list is reloaded from offset 0 so the new comment arrives with server data.
     */
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                if (resultCode == Activity.RESULT_OK && intent != null){
                    String message = intent.getStringExtra("message");
                    doSend(mContentId, message, new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            start = 0;
                            doRequest();
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                        }
                    });
                }
            });
    /**
     * Handles the result of the edit input screen. The local comment text is replaced and its row
     * redrawn only when the server's JSON reply has result_code 1; all other fields keep their
     * values.
     */
    private final ActivityResultLauncher<Intent> mEditorLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                if (resultCode == Activity.RESULT_OK && intent != null){
                    String message = intent.getStringExtra("message");
                    CommentModel target = comments.get(mEditPosition);
                    doEdit(target.content_id, target.comment_id, message, new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null){
                                    return;
                                }
                                String body = response.body().string();
                                JSONObject jsonObject = new JSONObject(body);
                                // Going through toString lets result_code parse whether the JSON
                                // holds it as a number or as a numeric string.
                                int resultCode = Integer.parseInt(jsonObject.get("result_code").toString());
                                if (resultCode != 1){
                                    return;
                                }
                                target.comment = message;
                                adapter.notifyItemChanged(mEditPosition);
                                mEditPosition = -1;
                            } catch (IOException | JSONException e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    });
                }
            });

    /** For the system's restore only: CommentMainActivity then adds a new one, so this one goes. */
    public CommentFragmentFirst() {
    }

    /**
     * The content whose comments this fragment lists and posts to.
     */
    public CommentFragmentFirst(String mContentId) {
        this.mContentId = mContentId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without a content id, the fragment removes itself in the same creation pass and inflates
        // no view.
        if (mContentId == null) {
            mFragmentManager.beginTransaction().remove(this).commit();
            return null;
        }
        binding = FragmentCommentFirstBinding.inflate(getLayoutInflater());
        initialization();
        return binding.getRoot();
    }

    private void initialization() {
        binding.btnClose.setOnClickListener(this);
        binding.commentWrite.setOnClickListener(this);
        Glide.with(mContext)
                .load(account.getThumbnail())
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profile);

        // The adapter must exist before the first doRequest, whose callback hands it the users and
        // the list.
        adapter = new CommentFragmentAdapterV1(mContext, this);
        binding.recycler.setAdapter(adapter);
        binding.emptyView.setTitle(getString(R.string.cm_empty_comment));
        binding.refresh.setOnRefreshListener(this);
        binding.recycler.setEmptyView(binding.emptyView);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (binding.recycler.getLayoutManager() == null) {
                    return;
                }
                // The next page is requested when a fling starts settling, but only if fewer
                // comments are loaded than the server total and no request is pending. For
                // example, with 20 of 45 loaded, start becomes 20.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (comments != null && comments.size() < totalCount && !mPageLoading) {
                        start = comments.size();
                        doRequest();
                    }
                }
            }
        });
        doRequest();
    }

    private void doRequest() {
        binding.loading.setVisibility(View.VISIBLE);
        // The offset is captured when the request is sent, so the callback can tell a reload from
        // a page even if start changes in the meantime.
        final int requestStart = start;
        mPageLoading = true;
        doRequestList(mContentId, requestStart, pageSize, new RetrofitCallBack<CommentListModel>() {
            @Override
            public void onFailure(@NonNull Call<CommentListModel> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                // Resetting mPageLoading lets a later scroll try the page again.
                mPageLoading = false;
            }

            @Override
            protected void onSuccess(Response<CommentListModel> response) {
                mPageLoading = false;
                binding.refresh.setRefreshing(false);
                binding.loading.setVisibility(View.GONE);
                if (response.body() == null){
                    return;
                }
                ArrayList<CommentModel> list = response.body().comments;
                totalCount = response.body().total_count;
                binding.title.setText(getString(R.string.comments_count, totalCount));
                // A reload replaces the list and the map, hands both to the adapter, then scrolls
                // to the top after the layout pass.
                if (requestStart == 0){
                    users = response.body().users;
                    comments = list;
                    adapter.setUsers(users);
                    adapter.submitList(comments);
                    binding.getRoot().post(() -> {
                        binding.recycler.smoothScrollToPosition(0);
                    });
                }else{
                    // A page is appended only if its offset still equals the current size. For
                    // example, a page for offset 20 that arrives after a reload left 10 items is
                    // dropped, which avoids gaps and duplicates.
                    int size = comments.size();
                    if (requestStart != size){
                        return;
                    }
                    // Authors are merged into the map the adapter already holds. Because the
                    // submitted list is changed in place, the new rows are announced with
                    // notifyItemRangeInserted instead of a new submitList.
                    users.putAll(response.body().users);
                    comments.addAll(list);
                    adapter.setUsers(users);
                    adapter.notifyItemRangeInserted(size, list.size());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull to refresh always reloads from the first page.
        start = 0;
        doRequest();
    }

    @Override
    protected void close() {
        hideKeyboardAll();
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_close){
            close();
        }else if(viewId == R.id.comment_write){
            doInsert();
        }
    }

    @Override
    public void onSelected(CommentModel model) {
        // The reply screen needs the author, so comments without a known author are not opened.
        UserModel user = users.get(model.account_id);
        if (user == null){
            return;
        }
        // The thread is added over this fragment with a back stack entry, so Back returns here.
        // This fragment also listens for the thread's changes.
        CommentFragmentSecond fragment = new CommentFragmentSecond(model, user, this);
        mFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_right_to_left_enter, R.anim.slide_left_to_right_exit,
                                    R.anim.slide_right_to_left_enter, R.anim.slide_left_to_right_exit)
                .add(R.id.container, fragment)
                .addToBackStack(CommentFragmentSecond.class.getName())
                .commit();
    }

    @Override
    public void doInsert() {
        showInputKeyboad(getString(R.string.add_public_comment), mLauncher);
    }

    @Override
    public void onDelete(CommentModel model) {
        // The position is taken before the confirm dialog, and the delete callback removes that
        // index. Nothing changes unless the server returns result_code 1.
        int position = comments.indexOf(model);
        if(position == -1){
            return;
        }
        showDeleteDialog(view -> {
            doRemove(model.content_id, model.comment_id, new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    try {
                        if (response.body() == null){
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (Integer.parseInt(jsonObject.get("result_code").toString()) != 1){
                            return;
                        }
                        // The item is removed from the shared list before the adapter is notified,
                        // and the dialog closes only on success.
                        comments.remove(position);
                        adapter.submitList(comments);
                        adapter.notifyItemRemoved(position);
                        mDialog.cancel();
                    } catch (IOException | JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });
        });
        mDialog.show();
    }

    @Override
    public void onModify(CommentModel model) {
        int position = comments.indexOf(model);
        if(position == -1){
            return;
        }
        mEditPosition = position;
        showInputKeyboad(getString(R.string.add_public_comment), model.comment, mEditorLauncher);
    }

    @Override
    public void like(CommentModel obj) {
        if (!account.isLogin()){
            startLoginActivity();
            return;
        }
        int position = comments.indexOf(obj);
        if (position == -1){
            return;
        }
        // The like is toggled. If the comment is already liked, status is false and the like is
        // cleared; otherwise status is true. For example, "unlike" becomes "like" on success. The
        // counts always come from the server response.
        boolean status = !obj.user_like.equals("like");
        mHandler.post(() -> {
            doLike(mContentId, obj.comment_id, status, new RetrofitCallBack<CommentLikeModel>() {
                @Override
                protected void onSuccess(Response<CommentLikeModel> response) {
                    if (response.body() == null) {
                        return;
                    }
                    if (!response.body().result_code.equals("1")) {
                        Log.e(TAG, response.body().error_message);
                        return;
                    }
                    obj.like_count = response.body().like_count;
                    obj.unlike_count = response.body().unlike_count;
                    obj.user_like = status ? "like" : "none";
                    // This uses the position found before the request, so it redraws the row that
                    // held obj at that time.
                    adapter.notifyItemChanged(position);
                }
            });
        });
    }

    @Override
    public void unLike(CommentModel obj) {
        if (!account.isLogin()){
            startLoginActivity();
            return;
        }
        int position = comments.indexOf(obj);
        if (position == -1) {
            return;
        }
        // Mirror of like: if the comment is already disliked, the dislike is cleared; otherwise it
        // is set to "unlike".
        boolean status = !obj.user_like.equals("unlike");
        mHandler.post(() -> {
            doUnlike(mContentId, obj.comment_id, status ,new RetrofitCallBack<CommentLikeModel>() {
                @Override
                protected void onSuccess(Response<CommentLikeModel> response) {
                    if (response.body() == null) {
                        return;
                    }
                    if (!response.body().result_code.equals("1")) {
                        Log.e(TAG, response.body().error_message);
                        return;
                    }
                    obj.like_count = response.body().like_count;
                    obj.unlike_count = response.body().unlike_count;
                    obj.user_like = status ? "unlike" : "none";
                    adapter.notifyItemChanged(position);
                }
            });
        });
    }

    /**
     * The reply screen changed a model this list also holds, so a redraw of its row is enough.
     */
    @Override
    public void itemChanged(CommentModel model) {
        int index = comments.indexOf(model);
        if (index == -1){
            return;
        }
        adapter.notifyItemChanged(index);
    }

    /**
     * A deletion from the reply screen goes through the same confirmation and server call as the
     * row menu.
     */
    @Override
    public void itemDeleted(CommentModel model) {
        onDelete(model);
    }
}

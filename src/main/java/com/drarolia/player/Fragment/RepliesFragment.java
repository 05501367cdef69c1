/*
 * Shows the replies to one comment in a panel over a caller-supplied frame: the original comment
 * is pinned at the top, followed by an empty placeholder item and then the paged replies.
 * RepliesRecycler requests pages by content id and comment id; offset zero replaces the model and
 * adapter, while later offsets merge users and append comments. The fields start, totalCount and
 * commentListModel hold the paging state used by the scroll listener, swipe refresh and listener
 * code 0. Each close path animates the frame and then, after 200 ms, pops the back-stack entry
 * named after this class. Static fields expose this fragment as a listener and hold the reply
 * comment id.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerCommentRepliesAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackCommentModel;
import com.drarolia.player.Listener.RepliesFragmentListener;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.databinding.FragmentRepliesBinding;
import com.drarolia.player.views.commom.basic.BasicFragment;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadcasterReceiver;

import java.util.ArrayList;

import retrofit2.Response;

public class RepliesFragment extends BasicFragment implements RepliesFragmentListener {

    Activity activity;
    FragmentRepliesBinding binding;

    /**
     * Passed to the list request and the adapter; the channel and account ids go only to the
     * adapter.
     */
    String contentId, accountId, channelId;
    /**
     * A frame owned by the caller; it is animated out on every close path.
     */
    FrameLayout videoPlayRepliesFrame;
    UserModel originalUser;
    CommentModel originalComment;
    int pageSize = 20;
    /**
     * totalCount starts from the constructor value and is replaced by the server's total_count
     * when the first page loads.
     */
    int start, totalCount;
    boolean commentVisible;
    boolean myVideo;

    RecyclerCommentRepliesAdapter recyclerCommentRepliesAdapter;
    /**
     * The accumulated model; its comments list holds two extra items ahead of the replies.
     */
    CommentListModel commentListModel;

    public static RepliesFragmentListener repliesFragmentListener;
    /**
     * Set from the original comment in the constructor; because it is static, the last constructed
     * instance's value is kept.
     */
    public static String replyCommentId;

    /**
     * Closes the panel when the EXIT action is broadcast; null actions are ignored.
     */
    private final BroadcasterReceiver mReceiver = new BroadcasterReceiver() {

        @Override
        public void onReceive(Context context, BroadCasterAction action) {

            if (action == null)
                return;

            if (action == BroadCasterAction.EXIT) {
                close();
            }
        }
    };

    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public RepliesFragment() {
    }

    /**
     * originalComment must not be null, because its id is read here and again for every request.
     */
    public RepliesFragment(String contentId, String accountId, String channelId, FrameLayout videoPlayRepliesFrame, UserModel originalUser, CommentModel originalComment, int totalCount, boolean commentVisible, boolean myVideo) {
        this.contentId = contentId;
        this.accountId = accountId;
        this.channelId = channelId;
        this.videoPlayRepliesFrame = videoPlayRepliesFrame;
        this.originalUser = originalUser;
        this.originalComment = originalComment;
        this.totalCount = totalCount;
        this.commentVisible = commentVisible;
        this.myVideo = myVideo;
        replyCommentId = originalComment.comment_id;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_replies, container, false);

        // Registered for EXIT only; it is unregistered in onDestroy.
        broadCaster.registerReceiver(mContext, mReceiver, BroadCasterAction.EXIT);

        repliesFragmentListener = this;

        binding.repliesRecycler.setHasFixedSize(true);
        binding.repliesRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.repliesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.repliesRecycler.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if (commentListModel != null) {
                    // Subtracting 2 leaves out the pinned comment and the placeholder. With 45
                    // replies, the first page gives 22 items, so 20 < 45 and paging starts once
                    // the first visible row passes 5. The third page gives 47 items, 45 is not
                    // less than 45, and paging stops.
                    if ((commentListModel.comments != null) && (commentListModel.comments.size() - 2 < totalCount)) {
                        if (firstVisibleItemPosition > start + 5) {
                            start += pageSize;
                            RepliesRecycler();
                        }
                    }
                }
            }
        });

        binding.repliesSwipeRefresh.setOnRefreshListener(() -> {
            // Resetting start sends the response down the first-page path. The list stays hidden
            // behind the loading view until the response arrives.
            start = 0;

            binding.repliesLoading.setVisibility(View.VISIBLE);
            binding.repliesRecycler.setVisibility(View.GONE);

            RepliesRecycler();
        });

        RepliesRecycler();
        Click();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        broadCaster.unregisterReceiver(mContext, mReceiver);

        if (repliesFragmentListener == this) {
            repliesFragmentListener = null;
        }
    }

    @Override
    protected void close() {
        // Slides the frame down; fillAfter keeps it in its end position until the fragment is
        // popped 200 ms later.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_down);
        animation.setFillAfter(true);
        videoPlayRepliesFrame.startAnimation(animation);

        new Handler().postDelayed(() -> MainActivity.fragmentManager.popBackStack(RepliesFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE), 200);
    }

    void Click() {

        binding.repliesCloseImage.setOnClickListener(v -> {
            repliesClose();
        });

        binding.repliesTotalCloseImage.setOnClickListener(v -> {
            // Closes the whole comment panel through CommentPageFragment's static listener with
            // code 1 and false.
            CommentPageFragment.repliesPageListener.ListenerCommentPage(1, false);
        });
    }

    void RepliesRecycler() {

        RetrofitSender.getClient().comment_list(contentId, originalComment.comment_id, start, pageSize).enqueue(new RetrofitCallBack<CommentListModel>() {
            @Override
            protected void onSuccess(Response<CommentListModel> response) {

                // The refresh spinner and loading view are reset before the body is checked, so
                // they also clear on an empty body.
                binding.repliesSwipeRefresh.setRefreshing(false);
                binding.repliesLoading.setVisibility(View.GONE);
                binding.repliesRecycler.setVisibility(View.VISIBLE);

                if (response.body() == null) return;

                CommentListModel responseModel = response.body();
                if (responseModel.result_code == 1) {

                    if (start == 0) {
                        // The response model itself becomes the shared model, and the pinned
                        // comment and placeholder are inserted into its list.
                        commentListModel = responseModel;

                        totalCount = responseModel.total_count;
                        // the original comment goes on top, followed by an empty placeholder item
                        commentListModel.comments.add(0, new CommentModel(null, null, null, null, null, null, null, null, null));
                        commentListModel.comments.add(0, originalComment);
                        // Adds the original author to the users map so the pinned comment can be
                        // shown with its user.
                        commentListModel.users.put(originalComment.account_id, originalUser);

                        recyclerCommentRepliesAdapter = new RecyclerCommentRepliesAdapter(new DiffCallbackCommentModel(), activity, contentId, accountId, channelId, commentListModel, myVideo);
                        binding.repliesRecycler.setAdapter(recyclerCommentRepliesAdapter);
                    } else {
                        // Later pages merge their users into the shared map and append their
                        // comments after the earlier replies.
                        commentListModel.users.putAll(responseModel.users);
                        commentListModel.comments.addAll(responseModel.comments);
                    }

                    // A copy is submitted on both paths, so the diff callback gets a separate list
                    // from the one submitted before.
                    recyclerCommentRepliesAdapter.submitList(new ArrayList<>(commentListModel.comments));
                }
            }
        });
    }

    void repliesClose() {
        // Slides the frame off to the right, unlike the downward slide used by close and listener
        // code 1.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_left_to_right_exit);
        animation.setFillAfter(true);
        videoPlayRepliesFrame.startAnimation(animation);

        new Handler().postDelayed(() -> MainActivity.fragmentManager.popBackStack(RepliesFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE), 200);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    /**
     * Dispatches by id: 0 reloads the first page, 1 slides the panel down and pops it, 2 sets the
     * pinned comment's text to value, and 3 slides it right and pops it. Other ids are ignored.
     */
    @Override
    public void ListenerRepliesFragment(int id, CommentModel commentModel, String show, String value) {

        switch (id) {
            case 0:
                // start is reset so the first page is fetched again and replaces the list.
                start = 0;
                RepliesRecycler();
                break;
            case 1:
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_down);
                animation.setFillAfter(true);
                videoPlayRepliesFrame.startAnimation(animation);

                new Handler().postDelayed(() ->MainActivity.fragmentManager.popBackStack(RepliesFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE), 200);
                break;
            case 2:
                // Index 0 is always the pinned original comment, so this rebinds that one row
                // without submitting a new list.
                commentListModel.comments.get(0).comment = value;

                recyclerCommentRepliesAdapter.notifyItemChanged(0);
                break;
            case 3:
                repliesClose();
                break;
        }
    }
}

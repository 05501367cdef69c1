/*
 * Shows a paged list of comments for one content item in a panel placed below the video, fetching
 * twenty at a time through RetrofitSender as the user scrolls. onCreateView wires the recycler,
 * pull-to-refresh and close button, then requests the first page. A response with start of zero
 * rebuilds the model and adapter, while later pages are merged into the kept CommentListModel
 * before a fresh copy is submitted. A static listener lets other code reload, close, show or hide
 * the panel, and an EXIT broadcast also closes it.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerCommentPageAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackCommentModel;
import com.drarolia.player.Listener.CommentPageListener;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.databinding.FragmentRepliesPageBinding;
import com.drarolia.player.views.commom.basic.BasicFragment;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadcasterReceiver;
import com.drarolia.player.views.video.VideoController;
import com.drarolia.player.views.video.VideoFragment;

import java.util.ArrayList;

import retrofit2.Response;

public class CommentPageFragment extends BasicFragment implements CommentPageListener {

    /**
     * Set to the most recent instance in onCreateView, so calls through it reach whichever panel
     * created its view last.
     */
    public static CommentPageListener repliesPageListener;
    private FragmentRepliesPageBinding binding;
    Animation animTransDown;

    Activity activity;

    RecyclerCommentPageAdapter recyclerRepliesAdapter;

    /**
     * start is the offset sent with the next request and grows by pageSize per page, while
     * totalCount comes only from the first page's response.
     */
    int totalCount, start = 0, pageSize = 20;
    String contentId, accountId, channelId;
    boolean myVideo;

    /**
     * Accumulated model whose comments list carries an empty header entry at index 0, so it holds
     * one more entry than the comments received.
     */
    CommentListModel commentListModel;

    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public CommentPageFragment() {
    }

    /**
     * Keeps the ids and owner flag that are later passed to the request and to the adapter.
     */
    public CommentPageFragment(String contentId, String accountId, String channelId, boolean myVideo) {
        this.contentId = contentId;
        this.accountId = accountId;
        this.channelId = channelId;
        this.myVideo = myVideo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_replies_page, container, false);

        // Paired with the unregister call in onDestroy, so EXIT broadcasts reach this panel while
        // it exists.
        broadCaster.registerReceiver(mContext, mReceiver, BroadCasterAction.EXIT);

        repliesPageListener = this;

        // activity is assigned in onAttach, which runs before onCreateView, so the animation and
        // layout manager get a non-null context.
        animTransDown = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_down);
        animTransDown.setFillAfter(true);

        binding.repliesPageRecycler.setHasFixedSize(true);
        binding.repliesPageRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // Posted so it runs after the first layout; with a 1920 px screen height, 1920 / 8 * 2 is
        // 480, and the smaller of that and the video height becomes the panel's top margin.
        binding.repliesPageLinear.post(() -> {
            int height = Math.min(
                    mScreenSize.y / 8 * 2,
                    VideoFragment.videoHeight
            );
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, height, 0, 0);
            binding.getRoot().setLayoutParams(params);
        });

        binding.repliesPageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (binding.repliesPageRecycler.getLayoutManager() == null)
                    return;
                int firstVisibleItemPosition = ((LinearLayoutManager) binding.repliesPageRecycler
                        .getLayoutManager()).findFirstVisibleItemPosition();

                // 첫 번째로 보이는 아이템 위치가 start + 5를 넘으면 다음 페이지를 불러오고 start를 더해줌
                if (commentListModel != null && commentListModel.comments != null) {
                    // With start at 0, a first visible position of 6 exceeds 5, so start becomes
                    // 20 and the next page is requested; the following page then needs a position
                    // above 25. Because of the header entry, the list holds totalCount + 1 items
                    // once every comment has arrived, which ends further requests.
                    if (commentListModel.comments.size() <= totalCount && (firstVisibleItemPosition > (start + 5))) {
                        start += pageSize;
                        RepliesRecycler();
                    }
                }
            }
        });

        binding.repliesPageSwipeRefresh.setOnRefreshListener(() -> {
            // Resetting to zero makes the response take the rebuild branch instead of appending.
            start = 0;

            binding.repliesPageLoading.setVisibility(View.VISIBLE);
            binding.repliesPageRecycler.setVisibility(View.GONE);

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
    }

    @Override
    public void onClick(View view) {

    }

    void Click() {
        binding.repliesPageCloseImage.setOnClickListener(view -> close());
    }

    void RepliesRecycler() {

        RetrofitCallBack<CommentListModel> callback = new RetrofitCallBack<CommentListModel>() {
            @Override
            protected void onSuccess(Response<CommentListModel> response) {

                // Runs before the null check so the spinner and loading view are cleared even when
                // the body is empty.
                binding.repliesPageSwipeRefresh.setRefreshing(false);

                binding.repliesPageLoading.setVisibility(View.GONE);
                binding.repliesPageRecycler.setVisibility(View.VISIBLE);

                if (response.body() == null) {
                    return;
                }

                CommentListModel model = response.body();

                // Only codes -110 and 1 are handled; -110 sends type 2 with false to the video
                // controller, and any other code leaves the list as it was.
                switch (model.result_code) {
                    case -110:
                        VideoController.exoControllerListener.ListenerExoController(2, false);
                        break;

                    case 1:

                        // The first page replaces the model, stores the total, inserts the blank
                        // header and builds a new adapter that is given the detail frame for
                        // showing a comment's details.
                        if (start == 0) {
                            totalCount = model.total_count;
                            commentListModel = model;

                            // 맨 앞에 빈 헤더 아이템 추가
                            commentListModel.comments.add(
                                    0, new CommentModel(null, null, null,
                                            null, null, null, null,
                                            null, null));
                            recyclerRepliesAdapter = new RecyclerCommentPageAdapter(
                                    new DiffCallbackCommentModel(),
                                    activity,
                                    model,
                                    contentId,
                                    accountId,
                                    channelId,
                                    myVideo,
                                    binding.repliesPageDetailFrame
                            );
                            binding.repliesPageRecycler.setAdapter(recyclerRepliesAdapter);
                        } else {
                            // Later pages merge the users map and append comments, relying on
                            // commentListModel from an earlier first page.
                            commentListModel.users.putAll(model.users);
                            commentListModel.comments.addAll(model.comments);
                        }

                        // A new ArrayList gives the diffing adapter a distinct list instance to
                        // compare against the one it already holds.
                        recyclerRepliesAdapter.submitList(new ArrayList<>(commentListModel.comments));

                        break;
                }
            }
        };

        // The request is enqueued asynchronously, so the callback updates the views later on the
        // main thread.
        RetrofitSender.getClient().comment_list(contentId, null, start, pageSize).enqueue(callback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Assumes the host context is an Activity; any other context would fail this cast.
        activity = (Activity) context;

    }

    @Override
    public void ListenerCommentPage(int type, boolean show) {

        // Type 0 reloads from the first page, 1 closes, 2 shows or hides with a fade; other values
        // do nothing.
        switch (type) {

            case 0:
                // This reloads from zero, so the response rebuilds the list.
                start = 0;
                RepliesRecycler();
                break;

            case 1:
                close();
                break;

            case 2:

                // Uses MainActivity's shared FragmentManager rather than this fragment's own
                // manager.
                FragmentTransaction transactionHides = MainActivity.fragmentManager.beginTransaction();
                transactionHides.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);

                if (show) {
                    transactionHides.show(this);
                } else {
                    transactionHides.hide(this);
                }

                transactionHides.commit();

                break;
        }
    }

    @Override
    protected void close() {
        // After 200 ms the back stack is popped up to and including the entry named after this
        // class; an IllegalStateException from the pop is only logged.
        new Handler().postDelayed(() ->
        {
            try {
                MainActivity.fragmentManager.popBackStack(CommentPageFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                Log.e(TAG, "CommentPageFragment FragmentManager popBackStack error");
            }
        }, 200);
    }

    /**
     * Closes the panel when the EXIT action arrives and ignores a null action.
     */
    private final BroadcasterReceiver mReceiver = new BroadcasterReceiver() {

        @Override
        public void onReceive(Context context, BroadCasterAction broadCasterAction) {

            if (broadCasterAction == null)
                return;

            if (broadCasterAction == BroadCasterAction.EXIT) {

                close();
            }
        }
    };

}

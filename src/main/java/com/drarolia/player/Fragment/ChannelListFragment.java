/*
 * Shows a paged list of channels, fetching 20 per request from channel_list and keeping the rows
 * in a list plus a user map for the adapter. onCreateView wires the scroll, swipe-refresh and
 * close handlers, then calls FeaturedRecycler for the first page. A response for offset 0 rebuilds
 * the layout manager, list, map and adapter, and later offsets append to the same list and map.
 * The start offset is shared between the listeners and the callback, which uses it to drop
 * responses for offsets beyond the current one. onAttach must store the context before
 * onCreateView runs, because view setup casts and uses it.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerMiddleRoundThumbnailAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackChannelModel;
import com.drarolia.player.Model.ChannelListModel;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

public class ChannelListFragment extends Fragment {
    Context context;
    ImageView channelListCloseImage;
    RecyclerView channelListRecycler;
    SwipeRefreshLayout channelListSwipeRefresh;
    int pageSize = 20;
    int start;
    int totalCount;
    ArrayList<ChannelModel> channelModels;
    Map<String, UserModel> userModelMap;
    RecyclerMiddleRoundThumbnailAdapter recyclerMiddleRoundThumbnailAdapter;
    public ChannelListFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_list, container, false);
        channelListCloseImage = view.findViewById(R.id.channel_list_close_image);
        channelListRecycler = view.findViewById(R.id.channel_list_recycler);
        channelListSwipeRefresh = view.findViewById(R.id.channel_list_swipe_refresh);

        // Casting to Activity relies on the context stored in onAttach.
        CommonUtil.StatusBarColor((Activity) context,CommonEnum.StatusBar.White);

        // Paging is driven by the first visible position. A page is requested only while the list
        // size differs from totalCount.
        channelListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) channelListRecycler.getLayoutManager();
                int pos = lm.findFirstVisibleItemPosition();
                if (channelModels.size() != totalCount) {
                    // The position must lie inside the current page's window. With start 0 and
                    // pageSize 20, positions 6 to 19 trigger a load and start becomes 20, so the
                    // next trigger needs 26 to 39.
                    if (pos > start + 5 && pos < start + pageSize) {
                        start += pageSize;
                        FeaturedRecycler();
                    }
                }
            }
        });


        // A refresh restarts from offset 0, which makes the callback rebuild the list and adapter.
        channelListSwipeRefresh.setOnRefreshListener(() -> {
            start = 0;
            FeaturedRecycler();
        });

        channelListCloseImage.setOnClickListener(v -> {

            // Closing pops the back stack of the fragment manager held statically by MainActivity.
            MainActivity.fragmentManager.popBackStack();
        });
        FeaturedRecycler();
        return view;
    }

    void FeaturedRecycler() {
        // The offset is captured at send time so the callback can compare it with start as it is
        // when the response arrives.
        final int requestStart = start;
        RetrofitSender.getClient().channel_list(null, null, true, requestStart, pageSize)
                .enqueue(new RetrofitCallBack<ChannelListModel>() {
                    @Override
                    protected void onSuccess(Response<ChannelListModel> response) {
                        // A response for a larger offset is dropped when start has since moved
                        // back. For example, if the request for 20 is pending and a refresh sets
                        // start to 0, that page is ignored.
                        if (requestStart > start) {
                            return;
                        }
                        channelListSwipeRefresh.setRefreshing(false);
                        ChannelListModel channelListModel = response.body();
                        if (channelListModel.result_code == 1) {
                            if (requestStart == 0) {
                                totalCount = channelListModel.channel_count;
                                // The layout manager is only installed with the first page, and
                                // the scroll listener casts it to LinearLayoutManager.
                                channelListRecycler.setHasFixedSize(true);
                                channelListRecycler.setLayoutManager(new LinearLayoutManager(context));
                                channelModels = channelListModel.channels;

                                // An empty ChannelModel is put in front of the server rows, so the
                                // list holds one more entry than the page returned.
                                channelModels.add(0, new ChannelModel());
                                userModelMap = channelListModel.users;

                                // The adapter gets the same list and map objects that later pages
                                // extend in place with addAll and putAll.
                                recyclerMiddleRoundThumbnailAdapter = new RecyclerMiddleRoundThumbnailAdapter(new DiffCallbackChannelModel(), context, channelModels, userModelMap, totalCount, "ChannelListFragment");
                                channelListRecycler.setAdapter(recyclerMiddleRoundThumbnailAdapter);
                            } else {
                                channelModels.addAll(channelListModel.channels);
                                userModelMap.putAll(channelListModel.users);
                            }
                            // A fresh copy is submitted each time, so the adapter's diff callback
                            // compares a new list instance against the previous one.
                            recyclerMiddleRoundThumbnailAdapter.submitList(new ArrayList<>(channelModels));
                        }
                    }
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}

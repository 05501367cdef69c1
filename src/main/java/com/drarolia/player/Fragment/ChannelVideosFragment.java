/*
 * Shows a channel's videos as a list loaded page by page, with the channel id taken from the
 * fragment arguments. ChannelVideosRecycler records the sort and asks content_list for pageSize
 * items from offset start. It then either builds a new adapter for the first page or appends later
 * pages to contentListModel. Scrolling advances start, while refresh and the static listener reset
 * it to 0 before loading. The loading indicator belongs to the main activity and is toggled
 * through its listener with code 10.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.ChannelVideosListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.databinding.FragmentChannelVideosBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelVideosFragment extends Fragment implements ChannelVideosListener {

    FragmentChannelVideosBinding binding;
    Context context;
    String videoSort;
    /**
     * Accumulated items for the current sort, with an empty ContentModel at index 0; the response
     * callback has a local of the same name, so it reaches this field through
     * ChannelVideosFragment.this.
     */
    ContentListModel contentListModel;
    /**
     * Offset of the latest request; 0 means the next response replaces the list instead of
     * appending.
     */
    int start;
    String channelId;
    /**
     * Set to the instance whose view exists so other screens can call ListenerChannelVideos;
     * cleared in onDestroyView.
     */
    public static ChannelVideosListener channelVideosListener;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;
    int pageSize = 20;

    /**
     * Stores the channel id in the arguments, which onCreateView reads back.
     */
    public static ChannelVideosFragment newInstance(String channelId) {
        ChannelVideosFragment fragment = new ChannelVideosFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_videos, container, false);
        channelVideosListener = this;

        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
        }

        binding.channelVideosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (binding.channelVideosRecycler.getLayoutManager() == null) {
                    return;
                }

                int firstVisibleItemPosition = ((LinearLayoutManager) binding.channelVideosRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                if (contentListModel != null) {
                    if (contentListModel.contents != null) {
                        // Same paging rule as the manage screen: past row start + 5, start
                        // advances by pageSize (20), and the next page is requested in the current
                        // sort order.
                        if (firstVisibleItemPosition > start + 5) {
                            start += pageSize;
                            ChannelVideosRecycler("popular".equals(videoSort) ? 1 : 0);
                        }
                    }
                }
            }
        });

        binding.channelVideosSwipeRefresh.setOnRefreshListener(() -> {
            // Refresh always reloads newest first from offset 0, whatever sort was showing.
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");
            binding.channelVideosRecycler.setVisibility(View.GONE);
            start = 0;
            ChannelVideosRecycler(0);
        });

        ChannelVideosRecycler(0);

        return binding.getRoot();
    }

    /**
     * Fetches one page at the current start without a search text. A sort other than 0 or 1 keeps
     * the previous videoSort.
     */
    void ChannelVideosRecycler(int sort) {
        if (sort == 0){
            videoSort = "created";
        }else if (sort == 1){
            videoSort = "popular";
        }
        RetrofitSender.getClient().content_list(null, videoSort, "all", channelId, null, null, start,pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {

                // The refresh spinner and the main loading indicator are cleared on every
                // successful response, even one without a body.
                binding.channelVideosSwipeRefresh.setRefreshing(false);

                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");
                binding.channelVideosRecycler.setVisibility(View.VISIBLE);

                ContentListModel contentListModel = response.body();

                if (contentListModel == null) {
                    return;
                }

                if (contentListModel.result_code == 1) {
                    // On a first page the model is replaced and an empty ContentModel goes to
                    // index 0; an empty first page still gets an adapter, holding only that one
                    // item.
                    if (start == 0) {
                        ChannelVideosFragment.this.contentListModel = contentListModel;
                        ChannelVideosFragment.this.contentListModel.contents.add(0, new ContentModel());

                        binding.channelVideosRecycler.setHasFixedSize(true);
                        binding.channelVideosRecycler.setLayoutManager(new LinearLayoutManager(context));
                        recyclerThumbnailMiddleAdapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel(), context, ChannelVideosFragment.this.contentListModel,"ChannelVideosFragment",null, videoSort);
                        binding.channelVideosRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                    } else {
                        // Later pages merge their channels and append their contents after the
                        // rows already shown.
                        ChannelVideosFragment.this.contentListModel.channels.putAll(contentListModel.channels);
                        ChannelVideosFragment.this.contentListModel.contents.addAll(contentListModel.contents);
                    }
                    // Both branches submit a fresh copy of the whole list; result codes other than
                    // 1 leave the list untouched.
                    recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(ChannelVideosFragment.this.contentListModel.contents));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only if it still refers to this instance, so a newer registration is kept.
        if (channelVideosListener == this) {
            channelVideosListener = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void ListenerChannelVideos(int code) {
        switch (code){
            case 0:
                start = 0;
                ChannelVideosRecycler(0);
                break;
            case 1:
                start = 0;
                ChannelVideosRecycler(1);
                break;
        }

    }
}

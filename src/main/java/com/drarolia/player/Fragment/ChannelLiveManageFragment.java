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

import com.drarolia.player.Adapter.RecyclerMyLiveListAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackLiveInfo;
import com.drarolia.player.Listener.RefreshListener;
import com.drarolia.player.Model.LiveInfo;
import com.drarolia.player.Model.LivePreInfoModel;
import com.drarolia.player.Model.PreLiveListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.databinding.FragmentChannelLiveManageBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelLiveManageFragment extends Fragment implements RefreshListener {
    /**
     * This handle is assigned each time a view is created, so it refers to the most recently
     * created instance.
     */
    public static RefreshListener refreshListener;
    Context context;
    /**
     * An empty argument bundle is attached; nothing is read from it in this fragment.
     */
    public static ChannelLiveManageFragment newInstance() {
        ChannelLiveManageFragment fragmentChannelLiveManage = new ChannelLiveManageFragment();
        Bundle args = new Bundle();
        fragmentChannelLiveManage.setArguments(args);
        return fragmentChannelLiveManage;
    }

    FragmentChannelLiveManageBinding binding;
    RecyclerMyLiveListAdapter adapter;
    ArrayList<LiveInfo> liveContents;
    int start;
    int pageSize = 10;
    /**
     * This holds the last open-live info received. It is reused when a later get_open_live
     * response has no body, and is null if none has arrived yet.
     */
    LiveInfo infoModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_live_manage, container, false);
        refreshListener = this;
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (binding.recyclerView.getLayoutManager() == null) return;

                LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();

                // Paging uses the last fully visible position. With start 0, once position 6 is
                // fully visible start becomes 10 and the page at 10 is requested. The next trigger
                // then needs a position above 15.
                int pos = lm.findLastCompletelyVisibleItemPosition();
                // liveContents stays null until the first page arrives, so no further pages are
                // requested before that.
                if (liveContents != null) {
                    if (pos > start+5) {
                        start += pageSize;
                        liveRecycler(infoModel);
                    }
                }
            }
        });
        // A pull-to-refresh shows the loading view and hides the list until the first page
        // callback restores them.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            start = 0;
            binding.swipeRefresh.setRefreshing(true);
            binding.recyclerLoading.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            getOpenLive();
        });
        getOpenLive();

        return binding.getRoot();
    }

    void getOpenLive() {
        RetrofitSender.getClient().get_open_live().enqueue(new RetrofitCallBack<LivePreInfoModel>() {
            @Override
            protected void onSuccess(Response<LivePreInfoModel> response) {
                // Without a body the list still loads, using whatever infoModel was kept from
                // before.
                if(response.body() == null){
                    liveRecycler(infoModel);
                }else{
                    LivePreInfoModel model = response.body();
                    infoModel = model.body.info;
                    liveRecycler(infoModel);
                }
            }
        });
    }

    void liveRecycler(LiveInfo liveInfo) {
        final int requestStart = start;
        RetrofitSender.getClient().get_pre_live_list(start, pageSize).enqueue(new RetrofitCallBack<PreLiveListModel>() {

            @Override
            protected void onSuccess(Response<PreLiveListModel> response) {
                // A response for an offset that is no longer current belongs to an earlier load.
                if (requestStart != start)
                    return;

                PreLiveListModel preLiveListModel = response.body();
                // The spinner and loading view are cleared on every current response, including
                // ones whose result code is not "1".
                binding.swipeRefresh.setRefreshing(false);

                binding.recyclerLoading.setVisibility(View.GONE);

                // result_code is a string here and is compared with "1".
                if (preLiveListModel != null && preLiveListModel.result_code.equals("1")) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    if (start == 0) {
                        liveContents = preLiveListModel.body.list;
                        // A null entry is put at index 0, ahead of the server rows.
                        liveContents.add(0, null);
                        adapter = new RecyclerMyLiveListAdapter(new DiffCallbackLiveInfo(), getActivity(), liveInfo, preLiveListModel.body.total_count);
                        binding.recyclerView.setAdapter(adapter);
                        // liveContents is the same object as body.list, so this copy already
                        // contains the null first entry.
                        adapter.submitList(new ArrayList<>(preLiveListModel.body.list));

                    } else {
                        liveContents.addAll(preLiveListModel.body.list);
                        // Later pages are appended to the shared list, and a new copy is submitted
                        // so the adapter sees a new list instance.
                        adapter.submitList(new ArrayList<>(liveContents));
                    }

                }
            }
        });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void refresh() {
        // After start is reset, any in-flight page response for an older offset no longer matches
        // start and is dropped.
        start = 0;
        getOpenLive();
    }
}

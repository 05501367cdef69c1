/*
 * Shows a channel's home page: a list of the channel's content, plus its featured content when the
 * channel names one. HomeRecycler fetches the content list and, if content_main is not "0", the
 * featured item's info. ChannelHomeRecycler then builds a fresh adapter from both results and the
 * stored channel model. The parent channel screen and other screens reach the live instance
 * through the static channelHomeListener to replace the model or flag a name change, and each such
 * call reloads the list.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerChannelHomeAdapter;
import com.drarolia.player.Listener.ChannelHomeListener;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.Model.ContentGetModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelHomeBinding;

import retrofit2.Response;

public class ChannelHomeFragment extends Fragment implements ChannelHomeListener {

    /**
     * Set to this instance in onCreateView.
     */
    public static ChannelHomeListener channelHomeListener;
    FragmentChannelHomeBinding binding;
    ChannelGetModel channelGetModel;
    String channelId;
    Context context;
    /**
     * Once action 1 sets it, every rebuild takes the channel name from the stored CHANNEL_NAME
     * preference, until action 0 clears it.
     */
    boolean channelNameChange;

    /**
     * The model and ID travel as arguments; channelGetModel must have its channel filled, since
     * HomeRecycler reads content_main from it.
     */
    public static ChannelHomeFragment newInstance(ChannelGetModel channelGetModel, String channelId) {
        ChannelHomeFragment fragment = new ChannelHomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("channelGetModel", channelGetModel);
        args.putString("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_home, container, false);

        channelHomeListener = this;

        if (getArguments() != null) {
            channelGetModel = getArguments().getParcelable("channelGetModel");
            channelId = getArguments().getString("channelId");
        }

        // Pull to refresh asks the parent channel screen to refetch the channel with mainContent
        // 1. That fetch calls ListenerHomeChannel(2, …), which reloads this list. The list is also
        // reloaded here, so the refresh ends even when that fetch does not call back.
        binding.channelHomeSwipeRefresh.setOnRefreshListener(() -> {

            // Same process call the parent uses, here with "VISIBLE"; ChannelHomeRecycler sends
            // "GONE" once the list is rebuilt.
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");

            binding.channelHomeRecycler.setVisibility(View.GONE);

            if (ChannelFragment.channelFragmentListener != null)
                ChannelFragment.channelFragmentListener.ListenerChannelFragment(1);

            HomeRecycler();

        });

        HomeRecycler();

        return binding.getRoot();
    }


    void HomeRecycler () {

        // The callback hides the refresh spinner and shows the list before it checks the body, so
        // the refresh ends even on an empty reply.
        RetrofitSender.getClient().content_list(null, "created", "all", channelId, null, null, 0, 8).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {

                binding.channelHomeSwipeRefresh.setRefreshing(false);
                binding.channelHomeRecycler.setVisibility(View.VISIBLE);

                if (response.body() == null)
                    return;

                ContentListModel contentListModel = response.body();
                if (contentListModel.result_code == 1) {

                    // 메인 콘텐츠가 지정된 경우 콘텐츠 정보도 함께 가져오기
                    if (!channelGetModel.channel.content_main.equals("0")) {
                        // The request for the featured item runs only after the list request
                        // succeeds; if it returns a failed result code, the list is still built,
                        // with no featured item.
                        RetrofitSender.getClient().content_info(channelGetModel.channel.content_main).enqueue(new RetrofitCallBack<ContentGetModel>() {
                            @Override
                            protected void onSuccess(Response<ContentGetModel> response) {

                                if (response.body() == null)
                                    return;

                                ContentGetModel contentInfoModel = response.body();

                                if (contentInfoModel.result_code.equals("1")) {
                                    ChannelHomeRecycler(contentListModel, contentInfoModel);
                                } else {
                                    ChannelHomeRecycler(contentListModel, null);
                                }
                            }
                        });
                    } else {
                        ChannelHomeRecycler(contentListModel, null);
                    }
                } else {
                    CommonUtil.CustomToast(context, contentListModel.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each call, replacing whatever the list showed,
     * then sends the "GONE" process call.
     */
    void ChannelHomeRecycler (ContentListModel contentListModel, ContentGetModel contentInfoModel) {

        // 채널 정보 상단 채널명 변경 시
        if (channelNameChange) {
            // This writes into the stored channelGetModel, so the changed name also stays on the
            // model this fragment keeps.
            channelGetModel.channel.channel_name = CM.get().pref.getString("CHANNEL_NAME", "");
        }

        binding.channelHomeRecycler.setHasFixedSize(true);
        binding.channelHomeRecycler.setLayoutManager(new LinearLayoutManager(context));
        RecyclerChannelHomeAdapter recyclerChannelHomeAdapter = new RecyclerChannelHomeAdapter(context, contentListModel, channelId, channelGetModel, contentInfoModel);
        binding.channelHomeRecycler.setAdapter(recyclerChannelHomeAdapter);

        MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");
    }

    @Override
    public void ListenerHomeChannel(int action, ChannelGetModel channelGetModel) {

        switch (action) {
            case 0:
                channelNameChange = false;
                break;

            case 1: // 채널명 변경됨
                channelNameChange = true;
                break;

            case 2: // 채널 정보 업데이트
                this.channelGetModel = channelGetModel;
                break;
        }

        HomeRecycler();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }
}

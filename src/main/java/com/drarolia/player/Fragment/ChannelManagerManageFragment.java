/*
 * Shows the managers of the channel whose id is stored in preferences under "CHANNEL_ID",
 * switching to an empty-state panel when there is nothing to list. Each load is a single
 * manager_list call without paging parameters. start only decides whether the callback builds a
 * new adapter or appends. Reloads come from a swipe refresh, from a RESULT_OK returned by
 * AddManagerActivity through the launcher, and from ListenerChannelManageManager with type 0 via
 * the static handle; type 1 opens the add screen instead. onDestroyView clears the static handle
 * only when it still points at this instance.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarolia.player.Activity.AddManagerActivity;
import com.drarolia.player.Adapter.RecyclerManagerAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackManagerModel;
import com.drarolia.player.Listener.ChannelManageManagerListener;
import com.drarolia.player.Model.ManagerListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.databinding.FragmentChannelManagerManageBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelManagerManageFragment extends Fragment implements ChannelManageManagerListener {
    FragmentChannelManagerManageBinding binding;
   /**
    * Static handle used to reach ListenerChannelManageManager. It points at the most recently
    * created view of this fragment while that view exists.
    */
   public static ChannelManageManagerListener channelManageManagerListener;
    RecyclerManagerAdapter recyclerManagerAdapter;
    Context context;
    ArrayList<ManagerListModel.Body> managerModelList = new ArrayList<>();
    int pageSize = 20;
    int start;

    /**
     * The launcher is registered as a field, so registration happens while the fragment is
     * constructed, before it is created, as AndroidX requires. A RESULT_OK reloads the list from
     * offset 0.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    start=0;
                    ManagerRecycler();
                }
            });

    public static ChannelManagerManageFragment newInstance() {
        ChannelManagerManageFragment fragmentChannelManagerManage = new ChannelManagerManageFragment();
        Bundle args = new Bundle();
        fragmentChannelManagerManage.setArguments(args);
        return fragmentChannelManagerManage;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_manager_manage,
                container, false);
        // The empty-state panel's text views are found inside the bound layout and given a fixed
        // message with no subtext.
        View emptyView = binding.managerManageEmptyLinear;
        TextView noResultTextView = emptyView.findViewById(R.id.no_result_main_text);
        TextView noResultSubTextView = emptyView.findViewById(R.id.no_result_text);

        channelManageManagerListener = this;
        // getString relies on the context stored in onAttach, which runs before onCreateView.
        noResultTextView.setText(context.getString(R.string.no_list_channel_manager));
        noResultSubTextView.setVisibility(View.GONE);

        binding.managerManageRecycler.setHasFixedSize(true);
        binding.managerManageRecycler.setLayoutManager(new LinearLayoutManager(context));
        // A refresh hides the list and shows the loading view until the callback hides it again.
        binding.managerManageSwipeRefresh.setOnRefreshListener(() -> {
            binding.managerManageSwipeRefresh.setRefreshing(true);
            binding.managerManageRecycler.setVisibility(View.GONE);
            binding.managerManageLoading.setVisibility(View.VISIBLE);
            start = 0;
            ManagerRecycler();
        });



        ManagerRecycler();
        Click();
        return binding.getRoot();
    }

    void Click() {
        binding.managerManageAddManager.setOnClickListener(v -> {
            MoveAddManger();
        });
    }

    //매니저 추가 요청 페이지로 이동
    void MoveAddManger() {
        Intent intent = new Intent(context, AddManagerActivity.class);
        // The add screen is opened with "edit" set to false. Its result returns through the
        // launcher registered above.
        intent.putExtra("edit", false);
        launcher.launch(intent);
    }

    //매니저 받아오기
    void ManagerRecycler() {

        // The channel id is read from preferences on every call, so a changed id takes effect on
        // the next reload.
        RetrofitSender.getClient().manager_list(CM.get().pref.getString("CHANNEL_ID", "")).enqueue(new RetrofitCallBack<ManagerListModel>() {
            @Override
            protected void onSuccess(Response<ManagerListModel> response) {
                // The spinner and loading view are cleared as soon as any successful callback
                // arrives, before the body is checked.
                binding.managerManageSwipeRefresh.setRefreshing(false);
                binding.managerManageLoading.setVisibility(View.GONE);
                if (response.body() == null) {
                    SetEmpty(true);
                } else {
                    ManagerListModel managerListModel = response.body();

                    // Integer.parseInt throws NumberFormatException if result_code is not numeric.
                    int resultCode = Integer.parseInt(managerListModel.result_code);
                    if (resultCode == 1) {
                        if (managerListModel.body == null) {
                            SetEmpty(true);
                        } else {
                            managerModelList = managerListModel.body;
                            if (start == 0) {
                                // An empty first page shows the empty state and returns before any
                                // list is submitted.
                                if (managerListModel.body.size() == 0) {
                                    SetEmpty(true);
                                    return;
                                } else {
                                    SetEmpty(false);
                                    // Each load at offset 0 builds a new adapter, discarding the
                                    // previous adapter's list.
                                    recyclerManagerAdapter = new RecyclerManagerAdapter(new DiffCallbackManagerModel(), (Activity) context);
                                    binding.managerManageRecycler.setAdapter(recyclerManagerAdapter);
                                }
                            } else {
                                managerModelList.addAll(managerListModel.body);
                            }
                            // A copy is submitted so the diff-based adapter receives a new list
                            // instance.
                            recyclerManagerAdapter.submitList(new ArrayList<>(managerModelList));
                        }
                    } else {
                        // Any result code other than 1 is passed, with the server's message, to
                        // the shared channel-manager error handler.
                        CommonStatic.ChannelManagerError((Activity) context,resultCode,managerListModel.error_message);
                    }
                }
            }
        });
    }

    /**
     * Exactly one of the empty panel and the recycler is visible after each call.
     */
    void SetEmpty(boolean empty) {
        if (empty) {
            binding.managerManageEmptyLinear.setVisibility(View.VISIBLE);
            binding.managerManageRecycler.setVisibility(View.GONE);
        } else {
            binding.managerManageEmptyLinear.setVisibility(View.GONE);
            binding.managerManageRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps an older instance's teardown from clearing a handle that a
        // newer view has already claimed.
        if (channelManageManagerListener == this) {
            channelManageManagerListener = null;
        }
    }

    @Override
    public void ListenerChannelManageManager(int type) {
        // Type values other than 0 and 1 are ignored.
        switch (type){
            case 0:
                start = 0;
                ManagerRecycler();
            break;
            case 1:
                MoveAddManger();
            break;
        }
    }
}

/*
 * Shows a channel's community posts as a paged list, and lets the channel owner, or a manager
 * whose entry allows it, open the post editor. onCreateView reads the arguments, decides whether
 * the write controls show, wires infinite scroll and pull-to-refresh, then loads the first page.
 * CommunityRecycler is the single loader and is keyed by the shared offset start: at offset 0 it
 * rebuilds the adapter, and for later pages it appends to communityListModel.list. Refresh and
 * listener action 0 reset start to 0 before loading. Other screens reach the live instance through
 * the static channelCommunityListener to reload, patch like counts or bump comment counts in
 * place.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.WriteCommunityActivity;
import com.drarolia.player.Adapter.RecyclerCommunityAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackCommunityModel;
import com.drarolia.player.Listener.ChannelCommunityListener;
import com.drarolia.player.Model.CommunityListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelCommunityBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelCommunityFragment extends Fragment implements ChannelCommunityListener {

    /**
     * Points at the instance whose view exists; it is set in onCreateView and cleared in
     * onDestroyView only while it still refers to this instance.
     */
    public static ChannelCommunityListener channelCommunityListener;
    FragmentChannelCommunityBinding binding;
    Context context;
    TextView emptyFirstText, emptySecondText;

    CommunityListModel communityListModel;

    RecyclerCommunityAdapter recyclerChannelCommunityAdapter;

    /**
     * Number of posts requested per page; it is also the step by which start moves forward and is
     * rolled back.
     */
    int pageSize = 20;
    /**
     * Offset of the most recently requested page; 0 means the first page, which replaces the list
     * instead of appending to it.
     */
    int start;

    String accountId, channelId, channelName;
    /**
     * Registered in a field initializer so that registration happens while the fragment is being
     * created, which the Activity Result API requires; a RESULT_OK from the editor reloads the
     * list from the first page.
     */
    ActivityResultLauncher<Intent> writeLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Refresh();
                }
            }
        });

    /**
     * onCreateView reads the arguments without a null check, so instances must be created through
     * this factory.
     */
    public static ChannelCommunityFragment newInstance(String accountId, String channelId, String channelName) {
        ChannelCommunityFragment fragment = new ChannelCommunityFragment();
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        args.putString("channelId", channelId);
        args.putString("channelName", channelName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_community, container, false);

        channelCommunityListener = this;
        accountId = getArguments().getString("accountId");
        channelId = getArguments().getString("channelId");
        channelName = getArguments().getString("channelName");

        emptyFirstText = binding.channelCommunityEmpty.findViewById(R.id.no_result_main_text);
        emptySecondText = binding.channelCommunityEmpty.findViewById(R.id.no_result_text);

        // 내 채널일 경우 글작성 버튼 보임
        if (!TextUtils.isEmpty(CM.get().pref.getString("CHANNEL_ID", ""))) {
            if (channelId.equals(CM.get().pref.getString("CHANNEL_ID", ""))) {
                binding.channelCommunityTopLine.setVisibility(View.VISIBLE);
                binding.channelCommunityWriteLayout.setVisibility(View.VISIBLE);
            } else {
                binding.channelCommunityTopLine.setVisibility(View.GONE);
                binding.channelCommunityWriteLayout.setVisibility(View.GONE);
            }
        } else {
            binding.channelCommunityTopLine.setVisibility(View.GONE);
            binding.channelCommunityWriteLayout.setVisibility(View.GONE);
        }

        // When this channel is in the user's managed list, its community insert permission decides
        // the write controls and overrides the own-channel result above; index -1 leaves that
        // result as it is.
        int index = CommonUtil.MyManagedIndex(channelId);
        if (index != -1) {
            if (CM.get().managedList.get(index).permission_community_insert.equals("Y")) {
                binding.channelCommunityTopLine.setVisibility(View.VISIBLE);
                binding.channelCommunityWriteLayout.setVisibility(View.VISIBLE);
            } else {
                binding.channelCommunityTopLine.setVisibility(View.GONE);
                binding.channelCommunityWriteLayout.setVisibility(View.GONE);
            }
        }

        // context is already set here because onAttach runs before onCreateView.
        emptyFirstText.setText(context.getString(R.string.do_not_have_community));
        emptySecondText.setVisibility(View.GONE);

        binding.channelCommunityRecycler.setHasFixedSize(true);
        binding.channelCommunityRecycler.setLayoutManager(new LinearLayoutManager(context));

        // 스크롤 시 마지막으로 보이는 위치를 확인해서 다음 페이지 가져오기
        binding.channelCommunityRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with start 0, a scroll that leaves item 6 fully visible passes 6 > 5,
                // so start becomes 20 and offset 20 is fetched; the next page then needs position
                // 26 or more. The check only runs once a list has loaded.
                int lastPosition = ((LinearLayoutManager) binding.channelCommunityRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                if (communityListModel != null && communityListModel.list != null && lastPosition > start + 5) {
                    start += pageSize;
                    CommunityRecycler();
                }
            }
        });

        binding.channelCommunitySwipeRefresh.setOnRefreshListener(this::Refresh);

        CommunityRecycler();

        Click();

        return binding.getRoot();
    }

    /**
     * Opens the editor in create mode for this channel; its result comes back through
     * writeLauncher.
     */
    void Click () {

        // 글쓰기 액추비티 이동
        binding.channelCommunityWriteButton.setOnClickListener(v -> {

            Intent intent = new Intent(context, WriteCommunityActivity.class);
            intent.putExtra("edit", false);
            intent.putExtra("className", "ChannelCommunityFragment");
            intent.putExtra("channelId", channelId);
            writeLauncher.launch(intent);
        });
    }


    // 채널 커뮤니티 목록 가져오기
    void CommunityRecycler () {

        // Captures the offset this request was sent for, so a reply that arrives after start has
        // moved on (to another page or a refresh) is dropped before it touches the views.
        final int requestStart = start;
        RetrofitSender.getClient().get_community_list(channelId, start, pageSize).enqueue(new RetrofitCallBack<CommunityListModel>() {
            @Override
            protected void onSuccess(Response<CommunityListModel> response) {

                if (requestStart != start) {
                    return;
                }

                // The refresh spinner and loading view are cleared on every successful callback
                // for the current offset, including one with no body.
                binding.channelCommunitySwipeRefresh.setRefreshing(false);
                binding.channelCommunityLoading.setVisibility(View.GONE);

                if (response.body() == null) {
                    // A failed page after the first gives back its offset, so the next scroll can
                    // request the same page again.
                    if (requestStart > 0) start -= pageSize;
                    binding.channelCommunityEmpty.setVisibility(View.VISIBLE);
                    return;
                }

                CommunityListModel model = response.body();

                if (model.result_code == 1) {
                    binding.channelCommunityRecycler.setVisibility(View.VISIBLE);

                    // An empty first page shows the empty view and returns before any adapter is
                    // created.
                    if (start == 0) {

                        if (model.list.size() == 0) {
                            binding.channelCommunityEmpty.setVisibility(View.VISIBLE);
                            binding.channelCommunityRecycler.setVisibility(View.GONE);

                            return;

                        } else {
                            binding.channelCommunityEmpty.setVisibility(View.GONE);
                        }

                        // The first page's model becomes the backing list, and a new adapter with
                        // animations off replaces any earlier one, so a refresh starts from a
                        // clean list.
                        communityListModel = model;
                        recyclerChannelCommunityAdapter = new RecyclerCommunityAdapter(new DiffCallbackCommunityModel(), (Activity) context, accountId, channelId, channelName, "ChannelCommunityFragment");
                        binding.channelCommunityRecycler.setAdapter(recyclerChannelCommunityAdapter);
                        binding.channelCommunityRecycler.setItemAnimator(null);

                    } else {
                        // Later pages are appended to the first page's list; that list is set only
                        // by a successful offset-0 reply, and the scroll check requires it before
                        // paging.
                        communityListModel.list.addAll(model.list);
                    }
                    // A new ArrayList copy is handed over, so the adapter gets a fresh list
                    // instance each time rather than the one appended to above.
                    recyclerChannelCommunityAdapter.submitList(new ArrayList<>(communityListModel.list));

                } else {
                    // Same rollback as for an empty body, and the server's error message is shown
                    // as a toast.
                    if (requestStart > 0) start -= pageSize;
                    binding.channelCommunityEmpty.setVisibility(View.VISIBLE);
                    CommonUtil.CustomToast(context, model.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Shows both loading indicators and hides the list until the first page returns; onSuccess
     * clears them and shows the list again on a result code of 1.
     */
    void Refresh () {

        binding.channelCommunitySwipeRefresh.setRefreshing(true);
        binding.channelCommunityLoading.setVisibility(View.VISIBLE);
        binding.channelCommunityRecycler.setVisibility(View.GONE);

        start = 0;

        CommunityRecycler();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps an older instance from unregistering a newer instance that has already
        // registered itself.
        if (channelCommunityListener == this) {
            channelCommunityListener = null;
        }
    }

    @Override
    public void ListenerChannelCommunity(int action, int position, int like_me, int like_count, int unlike_count) {

        switch (action) {
            case 0: // 처음부터 다시 불러오기
                start = 0;
                CommunityRecycler();
                break;

            case 1: // 좋아요 변경
                communityListModel.list.get(position).like_me = like_me;
                communityListModel.list.get(position).like_count = like_count;
                communityListModel.list.get(position).unlike_count = unlike_count;
                recyclerChannelCommunityAdapter.notifyItemChanged(position);
                break;

            case 2: // 댓글 수 증가
                communityListModel.list.get(position).comment_count++;
                recyclerChannelCommunityAdapter.notifyItemChanged(position);
                break;
        }
    }
}

/*
 * Shows the channel's own videos, taken from the preference CHANNEL_ID, as a paged list that can
 * be sorted by newest or most popular and filtered by a search text. Every load goes through
 * VideoManageRecycler, which records the sort and asks content_list for pageSize items from offset
 * start. On success it either builds a fresh adapter (start 0) or appends to videoListModel.
 * Scrolling, pull-to-refresh, the sort sheet, the search editor action and the static listener
 * each reset or advance start before calling it. While its view exists, the fragment registers
 * itself in channelVideoManageListener so other screens can trigger a reload or update the count.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.ChannelVideoManageListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelVideoManageBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelVideoManageFragment extends Fragment implements ChannelVideoManageListener {

    FragmentChannelVideoManageBinding binding;
    /**
     * Read from preferences in onCreateView; a missing key yields an empty string, which is then
     * sent as the channel filter.
     */
    String channelId;
    /**
     * Sort string sent with each request, either "created" or "popular"; the scroll listener maps
     * it back to code 0 or 1.
     */
    String videoSort;
    DialogBottomSheetDefault dialogBottomSheetDefault;
    Context context;
    /**
     * Holds every item loaded so far for the current sort and search, with an empty ContentModel
     * at index 0; later pages are merged into it.
     */
    ContentListModel videoListModel;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;
    /**
     * Offset of the most recently requested page; 0 marks a first-page load, which rebuilds the
     * adapter instead of appending.
     */
    int start;
    /**
     * Sort labels for the bottom sheet, in the order created then popular, matching sort codes 0
     * and 1.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * Points at the instance whose view is alive so other screens can call
     * ListenerChannelVideoManage; cleared in onDestroyView.
     */
    public static ChannelVideoManageListener channelVideoManageListener;
    /**
     * Sort code of the last request, reused by pull-to-refresh and the search action.
     */
    int nowSort;
    /**
     * Latest text in the search box, updated on each keystroke but only sent when a load runs.
     */
    String searchText;
    int pageSize = 20;

    /**
     * Passes an empty argument bundle; the channel comes from preferences instead.
     */
    public static ChannelVideoManageFragment newInstance() {
        ChannelVideoManageFragment fragment = new ChannelVideoManageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_video_manage, container, false);
        // Registered once binding is set, so ListenerChannelVideoManage can reach the views.
        channelVideoManageListener = this;

        channelId = CM.get().pref.getString("CHANNEL_ID","");

        stringArrayList.clear();
        // context was stored in onAttach, which the fragment lifecycle runs before onCreateView.
        stringArrayList.add(context.getString(R.string.sort_video_created));
        stringArrayList.add(context.getString(R.string.sort_video_popular));

        binding.channelVideoManageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (binding.channelVideoManageRecycler.getLayoutManager() == null) {
                    return;
                }

                // Casts to LinearLayoutManager, which the first successful load installs; until
                // then the null check above returns early.
                int firstVisibleItemPosition = ((LinearLayoutManager) binding.channelVideoManageRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                if (videoListModel != null) {
                    if (videoListModel.contents != null) {
                        // Paging trigger: with start 0, once the first visible row passes 5 (say
                        // row 6), start becomes 20 and the page at offset 20 is requested; the
                        // next request then needs a row past 25. It is checked only when the
                        // scroll state changes.
                        if (firstVisibleItemPosition > start + 5) {
                            start += pageSize;
                            int sort;
                            // Converts the stored sort string back to a code so the next page
                            // keeps the order of the list already shown.
                            if (videoSort.equals("created")) {
                                sort = 0;
                            } else {
                                sort = 1;
                            }
                            VideoManageRecycler(sort, searchText);
                        }
                    }
                }
            }
        });

        // Pull-to-refresh reloads from offset 0 with the current sort and search text.
        binding.channelVideosManageRefresh.setOnRefreshListener(() -> {
            binding.channelVideoManageLoading.setVisibility(View.VISIBLE);
            binding.channelVideoManageRecycler.setVisibility(View.GONE);
            binding.channelVideosManageRefresh.setRefreshing(true);
            start = 0;
            VideoManageRecycler(nowSort, searchText);
        });

        VideoManageRecycler(0, null);

        EditText();

        Click();

        return binding.getRoot();
    }

    void Click(){
        binding.channelVideoManageSortVideoImage.setOnClickListener(view -> {
            // The sheet gets the labels and the current videoSort; picking a label maps it to 0 or
            // 1 and reloads from the first page, keeping the search text.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(context, stringArrayList, videoSort, sort -> {
                // This local shadows the field; the field itself is updated inside
                // VideoManageRecycler.
                int nowSort;
                if (sort.equals(context.getString(R.string.sort_video_created))){
                    nowSort = 0;
                }else{
                    nowSort = 1;
                }
                start = 0;
                VideoManageRecycler(nowSort, searchText);
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });

        binding.channelVideoManageSearchVideo.setOnClickListener(view -> {
            // The button toggles the search bar and shows or hides the keyboard to match.
            if (binding.channelVideoManageSearchRelative.getVisibility() == View.VISIBLE){
                binding.channelVideoManageSearchRelative.setVisibility(View.GONE);
                binding.channelVideoManageSearchEdit.requestFocus();
                CommonUtil.KeyboardShowHide(context,binding.channelVideoManageSearchEdit,false);
            }else{
                binding.channelVideoManageSearchRelative.setVisibility(View.VISIBLE);
                binding.channelVideoManageSearchEdit.requestFocus();
                CommonUtil.KeyboardShowHide(context,binding.channelVideoManageSearchEdit,true);
            }

        });

        // Clearing the text fires onTextChanged, which hides this button and leaves searchText
        // empty rather than null; no reload runs until the next search action or refresh.
        binding.channelVideoManageXImage.setOnClickListener(view -> binding.channelVideoManageSearchEdit.setText(""));

    }

    void EditText(){
        binding.channelVideoManageSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    binding.channelVideoManageXImage.setVisibility(View.GONE);
                }else{
                    binding.channelVideoManageXImage.setVisibility(View.VISIBLE);
                }
                searchText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.channelVideoManageSearchEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            // This acts on an IME action delivered with a null event, or on the key-down of a
            // KeyEvent. Returning false leaves the action to the default handling.
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                binding.channelVideoManageLoading.setVisibility(View.VISIBLE);
                binding.channelVideoManageRecycler.setVisibility(View.GONE);
                start = 0;
                VideoManageRecycler(nowSort, searchText);
            }
            return false;
        });
    }

    /**
     * Loads one page for the given sort and search at the current start, so callers set start
     * first (0 for a new list). A sort other than 0 or 1 keeps the previous videoSort but is still
     * stored in nowSort.
     */
    void VideoManageRecycler(int sort, String searchText) {
        nowSort = sort;
        if (sort == 0){
            videoSort = "created";
        }else if (sort == 1){
            videoSort = "popular";
        }
        RetrofitSender.getClient().content_list(searchText, videoSort, "all", channelId, null, null, start, pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // Loading, list and refresh states are reset before the body is checked, so they
                // clear on every successful response.
                binding.channelVideoManageLoading.setVisibility(View.GONE);
                binding.channelVideoManageRecycler.setVisibility(View.VISIBLE);
                binding.channelVideosManageRefresh.setRefreshing(false);
                
                ContentListModel contentListModel = response.body();

                // A response without a body shows the zero-results layout.
                if (contentListModel == null) {
                    binding.channelVideoZeroLayout.setVisibility(View.VISIBLE);
                    binding.channelVideoManageRecycler.setVisibility(View.GONE);
                    return;
                }

                if (contentListModel.result_code == 1) {
                    // start is read when the response arrives, so it reflects the offset of the
                    // latest request.
                    if (start == 0) {
                        if (contentListModel.contents.size() == 0) {
                            binding.channelVideoZeroLayout.setVisibility(View.VISIBLE);
                            binding.channelVideoManageRecycler.setVisibility(View.GONE);
                        } else {
                            binding.channelVideoZeroLayout.setVisibility(View.GONE);
                            binding.channelVideoManageRecycler.setVisibility(View.VISIBLE);

                            videoListModel = contentListModel;
                            // An empty ContentModel is put at index 0, so real videos begin at
                            // index 1 of the list handed to the adapter.
                            videoListModel.contents.add(0, new ContentModel());

                            binding.channelVideoManageRecycler.setHasFixedSize(true);
                            binding.channelVideoManageRecycler.setLayoutManager(new LinearLayoutManager(context));
                            // The adapter is built anew on each first-page load and given the
                            // model and the current videoSort.
                            recyclerThumbnailMiddleAdapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel(), context, contentListModel, "ChannelVideoManageFragment",null,videoSort);
                            binding.channelVideoManageRecycler.setAdapter(recyclerThumbnailMiddleAdapter);

                            // A new ArrayList copy is submitted, so the adapter holds a list
                            // separate from the model's own list, which later pages keep growing.
                            recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                        }
                    } else {
                        // Later pages merge their channels map and append their contents after the
                        // items already shown, then a fresh copy of the whole list is submitted.
                        videoListModel.channels.putAll(contentListModel.channels);
                        videoListModel.contents.addAll(contentListModel.contents);
                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(videoListModel.contents));

                    }
                } else {
                    // Any other result code shows the server's error_message as a toast and leaves
                    // the list unchanged.
                    CommonUtil.CustomToast(context, contentListModel.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Resets to the first page and reloads without a search text. If the dashboard fragment has
     * registered a listener, it is then called with code 2.
     */
    void ReLoadRecycler(int sort) {
        binding.channelVideoManageLoading.setVisibility(View.VISIBLE);
        binding.channelVideoManageRecycler.setVisibility(View.GONE);
        start = 0;
        VideoManageRecycler(sort, null);
        if (ChannelDashboardFragment.channelDashboardListener != null) {
            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(2, 0, 0, "", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference only if it still points here, so a newer instance's
        // registration survives.
        if (channelVideoManageListener == this) {
            channelVideoManageListener = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void ListenerChannelVideoManage(int code, int sort) {
        switch (code){
            case 0:
                ReLoadRecycler(sort);
                break;
            case 1:
                binding.channelVideoManageCountText.setText(String.valueOf(sort));
                break;
        }
    }
}

/*
 * Lists the stored channel's own playlists for management, with sorting, text search, paging and a
 * button to create a playlist. Each request sends the CHANNEL_ID preference value with the current
 * searchText, playlistSort, start and pageSize. Sort choices, the search editor action,
 * pull-to-refresh, a successful create screen and the static listener callback all go through
 * refreshRecycler, which resets start to 0 so the response rebuilds the adapter. Scrolling raises
 * start, and the response appends that page. As on the channel playlist screen, a blank entry sits
 * at index 0 and every submit passes a copy of the list.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.CreateNewPlaylistActivity;
import com.drarolia.player.Adapter.RecyclerPlaylistAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.DiffCallback.DiffCallbackPlaylistModel;
import com.drarolia.player.Listener.ChannelPlaylistManageListener;
import com.drarolia.player.Model.PlaylistGetModel;
import com.drarolia.player.Model.PlaylistModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelPlaylistManageBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelPlaylistManageFragment extends Fragment implements ChannelPlaylistManageListener{
    FragmentChannelPlaylistManageBinding binding;
    PlaylistGetModel playlistGetModel;
    RecyclerPlaylistAdapter recyclerPlaylistAdapter;
    /**
     * Labels for the sort bottom sheet. Click maps the sort_video_created label to UPDATED and any
     * other label to OLD, so the texts here must match that check.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();
    DialogBottomSheetDefault dialogBottomSheetDefault;
    Context context;
    /**
     * Holds the editor text as typed. It is null until the first edit and becomes an empty string
     * when cleared, and it only takes effect on the next request.
     */
    String searchText;
    int start;
    int pageSize = 20;
    int totalCount;
    String playlistSort;
    /**
     * Sort values sent to the server; onCreateView starts playlistSort at UPDATED.
     */
    String UPDATED = "updated";
    String OLD = "old";
    String channelId;
    public static ChannelPlaylistManageListener channelPlaylistManageListener;

    public static ChannelPlaylistManageFragment newInstance() {
        ChannelPlaylistManageFragment fragment = new ChannelPlaylistManageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_playlist_manage, container, false);
        channelPlaylistManageListener = this;
        // Read at each view creation, so the list follows whichever channel is stored at that
        // moment.
        channelId = CM.get().pref.getString("CHANNEL_ID", "");

        // Cleared first so that recreating the view doesn't add the two labels again.
        stringArrayList.clear();
        stringArrayList.add(context.getString(R.string.sort_video_created));
        stringArrayList.add(context.getString(R.string.sort_playlist_old));

        binding.channelPlaylistManageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page is requested once the first visible row passes start + 5, and only while
                // size() - 1, which leaves out the blank first entry, is below totalCount.
                // Example: position 6 with start 0 loads offset 20.
                int firstPosition = ((LinearLayoutManager) binding.channelPlaylistManageRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (playlistGetModel != null && playlistGetModel.playlists != null && playlistGetModel.playlists.size() - 1 < totalCount) {
                    if (firstPosition > start + 5) {
                        start += pageSize;
                        PlayListManageRecycler();
                    }
                }
            }
        });

        binding.channelPlaylistManageRefresh.setOnRefreshListener(() -> {
            // The loading view stays up and the list stays hidden until the response resets both
            // and stops the spinner.
            binding.channelPlaylistManageLoading.setVisibility(View.VISIBLE);
            binding.channelPlaylistManageRecycler.setVisibility(View.GONE);
            binding.channelPlaylistManageRefresh.setRefreshing(true);
            refreshRecycler();
        });

        playlistSort = UPDATED;
        PlayListManageRecycler();
        EditText();
        Click();

        return binding.getRoot();
    }

    void Click(){
        binding.channelPlaylistManageSortVideoImage.setOnClickListener(view -> {
            // A new sheet is built on each tap and given the labels, the current sort and a
            // callback that receives the chosen label.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(context, stringArrayList, playlistSort, tag -> {
                if (tag.equals(context.getString(R.string.sort_video_created))) {
                    playlistSort = UPDATED;
                } else {
                    playlistSort = OLD;
                }
                // This reloads from offset 0, so the response rebuilds the adapter.
                refreshRecycler();
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });

        binding.channelPlaylistManageSearchVideo.setOnClickListener(view -> {
            // Toggles the search bar. Hiding it hides the keyboard and showing it brings the
            // keyboard up. Hiding does not clear searchText, so the last typed text still applies
            // to later requests.
            if(binding.channelPlaylistManageSearchRelative.getVisibility() == View.VISIBLE) {
                binding.channelPlaylistManageSearchRelative.setVisibility(View.GONE);
                binding.channelPlaylistManageSearchEdit.requestFocus();
                CommonUtil.KeyboardShowHide(context, binding.channelPlaylistManageSearchEdit, false);
            } else {
                binding.channelPlaylistManageSearchRelative.setVisibility(View.VISIBLE);
                binding.channelPlaylistManageSearchEdit.requestFocus();
                CommonUtil.KeyboardShowHide(context, binding.channelPlaylistManageSearchEdit, true);
            }
        });

        binding.channelPlaylistManageXImage.setOnClickListener(view -> {
            // This fires onTextChanged, which hides the clear button and sets searchText to an
            // empty string; the list reloads only on the next search action or refresh.
            binding.channelPlaylistManageSearchEdit.setText("");
        });

        binding.channelPlaylistManageCreateFolder.setOnClickListener(v->{
            // Opens the create screen with "create" set to true and this channel id; the launcher
            // reloads the list only on RESULT_OK.
            Intent intent = new Intent(context, CreateNewPlaylistActivity.class);
            intent.putExtra("create", true);
            intent.putExtra("channelId", channelId);
            createFolderLauncher.launch(intent);
        });

    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; registering inside the click handler would throw.
     */
    ActivityResultLauncher<Intent> createFolderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    refreshRecycler();
                }
            });

    void EditText(){
        binding.channelPlaylistManageSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the field has text.
                if(charSequence.length() == 0) {
                    binding.channelPlaylistManageXImage.setVisibility(View.GONE);
                } else {
                    binding.channelPlaylistManageXImage.setVisibility(View.VISIBLE);
                }
                searchText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.channelPlaylistManageSearchEdit.setOnEditorActionListener((textView, i, event) -> {
            // This acts on an IME action delivered with a null event, or on the key-down of a
            // KeyEvent. Returning false leaves default handling in place.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.channelPlaylistManageLoading.setVisibility(View.VISIBLE);
                binding.channelPlaylistManageRecycler.setVisibility(View.GONE);
                refreshRecycler();
            }
            return false;
        });
    }

    void PlayListManageRecycler() {
        // Passes true with the search text and the sort, where the channel playlist screen passes
        // false and nulls.
        RetrofitSender.getClient().playlist_list(channelId, true, searchText, playlistSort, start, pageSize).enqueue(new RetrofitCallBack<PlaylistGetModel>() {
            @Override
            protected void onSuccess(Response<PlaylistGetModel> data) {
                PlaylistGetModel playlistGetModel = data.body();
                // Loading, the list's visibility and the refresh spinner are reset before the body
                // is checked, so every reply, a null body included, ends the loading state.
                binding.channelPlaylistManageLoading.setVisibility(View.GONE);
                binding.channelPlaylistManageRecycler.setVisibility(View.VISIBLE);
                binding.channelPlaylistManageRefresh.setRefreshing(false);

                if (playlistGetModel != null) {
                    if (playlistGetModel.result_code == 1) {
                        if (start == 0) {
                            // A first page sets totalCount and the count label. A zero count shows
                            // the empty layout; otherwise the layout manager and adapter are
                            // rebuilt, and the list is submitted with a blank entry at index 0.
                            totalCount = playlistGetModel.playlist_count;
                            binding.channelPlaylistManageCountText.setText(String.valueOf(totalCount));
                            if (totalCount == 0) {
                                binding.channelPlaylistManageZeroCountLayout.setVisibility(View.VISIBLE);
                                binding.channelPlaylistManageRecycler.setVisibility(View.GONE);
                            } else {
                                binding.channelPlaylistManageZeroCountLayout.setVisibility(View.GONE);
                                binding.channelPlaylistManageRecycler.setVisibility(View.VISIBLE);
                                ChannelPlaylistManageFragment.this.playlistGetModel = playlistGetModel;
                                ChannelPlaylistManageFragment.this.playlistGetModel.playlists.add(0, new PlaylistModel());
                                binding.channelPlaylistManageRecycler.setHasFixedSize(true);
                                binding.channelPlaylistManageRecycler.setLayoutManager(new LinearLayoutManager(context));
                                recyclerPlaylistAdapter = new RecyclerPlaylistAdapter(new DiffCallbackPlaylistModel(), (Activity) context, totalCount, "ChannelPlaylistManageFragment", false, channelId);
                                binding.channelPlaylistManageRecycler.setAdapter(recyclerPlaylistAdapter);
                                recyclerPlaylistAdapter.submitList(new ArrayList<>(ChannelPlaylistManageFragment.this.playlistGetModel.playlists));
                            }
                        } else {
                            // Later pages are appended to the list held since the first page and
                            // resubmitted as a new copy.
                            ChannelPlaylistManageFragment.this.playlistGetModel.playlists.addAll(playlistGetModel.playlists);
                            recyclerPlaylistAdapter.submitList(new ArrayList<>(ChannelPlaylistManageFragment.this.playlistGetModel.playlists));
                        }
                    } else if (playlistGetModel.result_code == -103) {
                        // -103 shows the empty layout with no message. Other codes only toast
                        // error_message and leave the current list on screen.
                        binding.channelPlaylistManageZeroCountLayout.setVisibility(View.VISIBLE);
                        binding.channelPlaylistManageRecycler.setVisibility(View.GONE);
                    } else {
                        CommonUtil.CustomToast(context, playlistGetModel.error_message, Toast.LENGTH_LONG);
                    }
                } else {
                    // A null body shows the failed_receive_data toast instead.
                    CommonUtil.CustomToast(context, context.getString(R.string.failed_receive_data), Toast.LENGTH_LONG);
                }
            }
        });
    }

    void refreshRecycler() {
        // Every full reload passes through here; with start at 0 the response takes the first-page
        // branch.
        start = 0;
        PlayListManageRecycler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for strings, the dialog, toasts, and the Activity cast handed to the adapter.
        this.context = context;
    }

    @Override
    public void ListenerChannelPlaylistManage() {
        // External reload: shows loading and hides the list before refetching from offset 0.
        binding.channelPlaylistManageLoading.setVisibility(View.VISIBLE);
        binding.channelPlaylistManageRecycler.setVisibility(View.GONE);
        refreshRecycler();
    }
}

/*
 * Shows a channel's playlists in a paged RecyclerView, fetched 20 at a time from playlist_list.
 * onCreateView sets up a scroll listener and a pull-to-refresh handler, then requests the first
 * page. Each response either rebuilds the adapter (when start is 0) or appends to the held
 * PlaylistGetModel and resubmits it. Scrolling advances the shared start field, while refresh and
 * the static listener callback reset it to 0.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerPlaylistAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackPlaylistModel;
import com.drarolia.player.Listener.ChannelPlaylistListener;
import com.drarolia.player.Model.PlaylistGetModel;
import com.drarolia.player.Model.PlaylistModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelPlaylistBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelPlaylistFragment extends Fragment implements ChannelPlaylistListener {
    Activity activity;
    FragmentChannelPlaylistBinding binding;
    RecyclerPlaylistAdapter recyclerPlaylistAdapter;
    PlaylistGetModel playlistGetModel;
    /**
     * start is the offset of the last requested page and moves only in steps of pageSize;
     * totalCount is the playlist_count reported with a first page.
     */
    int start, pageSize = 20, totalCount;
    String channelId;
    /**
     * Static handle set when a view is created and cleared in onDestroyView, so callers reach the
     * instance whose view is live.
     */
    public static ChannelPlaylistListener channelPlaylistListener;

    public static ChannelPlaylistFragment newInstance(String id) {
        ChannelPlaylistFragment fragment = new ChannelPlaylistFragment();
        Bundle args = new Bundle();
        args.putString("channelId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_playlist, container, false);
        channelPlaylistListener = this;

        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
        }

        // When the shown channel is the one stored under CHANNEL_ID, the zero-count detail text is
        // hidden; for any other channel it is shown.
        if(channelId.equals(CM.get().pref.getString("CHANNEL_ID", "")))
        {
            binding.channelPlaylistZeroCountDetailText.setVisibility(View.GONE);
        }
        else{
            binding.channelPlaylistZeroCountDetailText.setVisibility(View.VISIBLE);
        }


        binding.channelPlaylistRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // size() - 1 leaves out the blank entry at index 0, so paging goes on while fewer
                // real playlists than totalCount are held. Example: with start 0, once the first
                // visible row passes position 5, start becomes 20 and the next page is requested;
                // the load after that needs a position past 25.
                int firstPosition = ((LinearLayoutManager) binding.channelPlaylistRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                if (playlistGetModel != null && playlistGetModel.playlists != null && playlistGetModel.playlists.size() - 1 < totalCount)
                    if (firstPosition > start + 5) {
                        start += pageSize;
                        ChannelPlayListRecycler();
                    }
            }
        });

        // Signals the main activity with code 10 and "VISIBLE" and hides the list; the response
        // sends "GONE" with the same code.
        binding.channelPlaylistSwipeRefresh.setOnRefreshListener(() -> {
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");
            binding.channelPlaylistRecycler.setVisibility(View.GONE);
            start = 0;
            ChannelPlayListRecycler();
        });

        ChannelPlayListRecycler();
        return binding.getRoot();
    }

    void ChannelPlayListRecycler() {
        RetrofitSender.getClient().playlist_list(channelId, false, null, null, start, pageSize).enqueue(new RetrofitCallBack<PlaylistGetModel>() {
            @Override
            protected void onSuccess(Response<PlaylistGetModel> data) {
                // The spinner and the main-activity signal are reset before the body is checked,
                // so an empty reply still ends loading.
                binding.channelPlaylistSwipeRefresh.setRefreshing(false);
                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");
                if(data.body() == null) return;
                PlaylistGetModel playlistGetModel = data.body();
                if (playlistGetModel.result_code == 1) {
                    // A first page replaces everything. A zero count shows the empty layout, with
                    // the no_saved_playlists text when the channel is not the stored one.
                    if (start == 0) {
                        totalCount = playlistGetModel.playlist_count;
                        if (totalCount == 0) {
                            if(channelId != null && !channelId.equals(CM.get().pref.getString("CHANNEL_ID", ""))) {
                                binding.channelPlaylistZeroCountText.setText(activity.getString(R.string.no_saved_playlists));
                            }
                            binding.channelPlaylistZeroCountLayout.setVisibility(View.VISIBLE);
                            binding.channelPlaylistRecycler.setVisibility(View.GONE);
                        } else {
                            binding.channelPlaylistZeroCountLayout.setVisibility(View.GONE);
                            binding.channelPlaylistRecycler.setVisibility(View.VISIBLE);
                            ChannelPlaylistFragment.this.playlistGetModel = playlistGetModel;
                            // A blank PlaylistModel goes at index 0; the scroll check subtracts it
                            // from the size.
                            ChannelPlaylistFragment.this.playlistGetModel.playlists.add(0, new PlaylistModel());
                            binding.channelPlaylistRecycler.setHasFixedSize(true);
                            binding.channelPlaylistRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            recyclerPlaylistAdapter = new RecyclerPlaylistAdapter(new DiffCallbackPlaylistModel(), activity, totalCount, "ChannelPlaylistFragment", false, channelId);
                            binding.channelPlaylistRecycler.setAdapter(recyclerPlaylistAdapter);
                            // The adapter gets a copy, so later addAll calls on the held list
                            // don't change the list it already has.
                            recyclerPlaylistAdapter.submitList(new ArrayList<>(ChannelPlaylistFragment.this.playlistGetModel.playlists));
                        }
                    } else {
                        ChannelPlaylistFragment.this.playlistGetModel.playlists.addAll(playlistGetModel.playlists);
                        recyclerPlaylistAdapter.submitList(new ArrayList<>(ChannelPlaylistFragment.this.playlistGetModel.playlists));
                    }

                } else if (playlistGetModel.result_code == -103) {
                    // Result -103 shows the empty layout without a message; any other code also
                    // shows it and toasts error_message.
                    binding.channelPlaylistZeroCountLayout.setVisibility(View.VISIBLE);
                    binding.channelPlaylistRecycler.setVisibility(View.GONE);
                } else {
                    binding.channelPlaylistZeroCountLayout.setVisibility(View.VISIBLE);
                    binding.channelPlaylistRecycler.setVisibility(View.GONE);
                    CommonUtil.CustomToast(activity, playlistGetModel.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for string lookups and for the adapter.
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only while it still points here, so a newer instance that has already registered
        // keeps its handle.
        if (channelPlaylistListener == this) {
            channelPlaylistListener = null;
        }
    }

    @Override
    public void ListenerChannelPlaylist() {
        // This reloads from the first page, so the adapter is rebuilt.
        start = 0;
        ChannelPlayListRecycler();
    }
}

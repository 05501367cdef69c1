/*
 * Loads playlists from the playlist_user endpoint in pages of 20 into a RecyclerView, and shows an
 * empty-state panel when the server reports zero playlists. Scroll paging and pull-to-refresh both
 * set the shared offset start and call libraryPlayListRecycler. The first page's callback records
 * the server's playlist_count in totalCount, and the scroll listener uses that to stop paging once
 * every playlist is loaded. A failed page steps start back so the same offset is requested on the
 * next qualifying scroll. activity is set in onAttach before onCreateView uses it.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerPlaylistAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackPlaylistModel;
import com.drarolia.player.Listener.LibraryPlaylistListener;
import com.drarolia.player.Model.PlaylistModel;
import com.drarolia.player.Model.PlaylistUserGetModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;

import retrofit2.Response;

public class LibraryPlayListFragment extends Fragment implements LibraryPlaylistListener {
    /**
     * Static handle that other code uses to make the current instance reload from offset 0; it is
     * assigned in onCreateView.
     */
    public static LibraryPlaylistListener libraryPlaylistListener;
    RecyclerPlaylistAdapter recyclerPlaylistAdapter;
    /**
     * First-page response kept as the model; later pages append to its playlists. It stays null
     * until a first page with a nonzero count arrives, which keeps the scroll listener from
     * paging.
     */
    PlaylistUserGetModel playlistUserGetModel;

    RecyclerView libraryPlayListRecycler;
    SwipeRefreshLayout libraryPlaySwipeRefresh;
    View libraryPlayListEmptyLinear;
    TextView noResultMainText, noResultText;

    Activity activity;
    /**
     * totalCount is the playlist_count from the latest first-page response and bounds paging;
     * start is the offset of the most recent request.
     */
    int start, pageSize = 20, totalCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_play_list, container, false);

        libraryPlayListRecycler = view.findViewById(R.id.library_play_list_recycler);
        libraryPlaySwipeRefresh = view.findViewById(R.id.library_play_swipe_refresh);
        libraryPlayListEmptyLinear = view.findViewById(R.id.library_play_list_empty_linear);
        noResultMainText = libraryPlayListEmptyLinear.findViewById(R.id.no_result_main_text);
        noResultText = libraryPlayListEmptyLinear.findViewById(R.id.no_result_text);

        libraryPlaylistListener = this;

        noResultMainText.setText(activity.getString(R.string.do_not_save_playlist));
        noResultText.setText(activity.getString(R.string.library_no_playlist));

        libraryPlayListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) libraryPlayListRecycler.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Load the next page while fewer playlists than the total are loaded
                if (playlistUserGetModel != null && playlistUserGetModel.playlists != null && playlistUserGetModel.playlists.size() - 1 < totalCount) {
                    // The size check above leaves the index-0 placeholder out before comparing
                    // with totalCount. Example with totalCount 45: 21 items give 20 < 45, so a
                    // scroll past position 5 requests offset 20. 41 items give 40 < 45, so a
                    // scroll past position 25 requests 40. 46 items give 45 < 45, which is false,
                    // so paging stops.
                    if (firstVisibleItem > start + 5) {
                        start += pageSize;
                        libraryPlayListRecycler();
                    }
                }
            }
        });

        // Hides both views, signals MainActivity's process listener with VISIBLE (undone by the
        // response's GONE call), and reloads from offset 0.
        libraryPlaySwipeRefresh.setOnRefreshListener(() -> {
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");

            libraryPlayListEmptyLinear.setVisibility(View.GONE);
            libraryPlayListRecycler.setVisibility(View.GONE);

            start = 0;

            libraryPlayListRecycler();
        });

        return view;
    }

    void libraryPlayListRecycler() {
        // The callback reads the current value of start, not the value the request was sent with,
        // to choose between first-page and append handling.
        RetrofitSender.getClient().playlist_user(null, start, pageSize).enqueue(new RetrofitCallBack<PlaylistUserGetModel>() {
            @Override
            protected void onSuccess(Response<PlaylistUserGetModel> response) {
                // The spinner and the process indicator stop for every response, including errors.
                libraryPlaySwipeRefresh.setRefreshing(false);

                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");

                PlaylistUserGetModel responseObj = response.body();

                if (responseObj.result_code == 1) {
                    if (start == 0) {
                        // totalCount is taken only from first-page responses, so it changes on a
                        // refresh but not while paging.
                        totalCount = responseObj.playlist_count;

                        if (totalCount == 0) {
                            libraryPlayListEmptyLinear.setVisibility(View.VISIBLE);
                            libraryPlayListRecycler.setVisibility(View.GONE);
                        } else {
                            libraryPlayListEmptyLinear.setVisibility(View.GONE);
                            libraryPlayListRecycler.setVisibility(View.VISIBLE);

                            // The response object becomes the model, so its playlists list holds
                            // the placeholder at index 0 plus the page, for example 21 items for
                            // 20 playlists.
                            playlistUserGetModel = responseObj;
                            // Placeholder item occupying the first position of the list
                            playlistUserGetModel.playlists.add(0, new PlaylistModel());

                            libraryPlayListRecycler.setHasFixedSize(true);
                            libraryPlayListRecycler.setLayoutManager(new LinearLayoutManager(activity));

                            // The adapter receives totalCount rather than the model, so a new
                            // count reaches it only when a first-page response rebuilds it here.
                            recyclerPlaylistAdapter = new RecyclerPlaylistAdapter(new DiffCallbackPlaylistModel()
                                    , activity
                                    , totalCount
                                    , "LibraryPlayListFragment"
                                    , false
                                    , "");
                            libraryPlayListRecycler.setAdapter(recyclerPlaylistAdapter);
                            // A copy is submitted, so appends to the model's list stay separate
                            // from the list already handed to the adapter.
                            recyclerPlaylistAdapter.submitList(new ArrayList<>(playlistUserGetModel.playlists));
                        }
                    } else {
                        // Appended to the model assigned on the first page. The scroll check
                        // leaves the placeholder at position 0 out of playlists.size().
                        playlistUserGetModel.playlists.addAll(responseObj.playlists);
                        recyclerPlaylistAdapter.submitList(new ArrayList<>(playlistUserGetModel.playlists));
                    }
                } else {
                    // On error the offset steps back one page so the next qualifying scroll
                    // requests the same page again; at offset 0 it stays 0. Example: a failed
                    // request at 40 sets start to 20, and a scroll past position 25 asks for 40
                    // again.
                    if (start > 0) start -= pageSize;
                    // Result code -200 suppresses the toast; any other failing code shows the
                    // server's error_message for a long duration.
                    if (responseObj.result_code != -200)
                        CommonUtil.CustomToast(activity, responseObj.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; the stored reference is used for
        // strings, the layout manager and the adapter.
        activity = (Activity) context;
    }

    @Override
    public void ListenerLibraryPlaylist() {
        // Resets to offset 0 and reloads without hiding the current views first.
        start = 0;
        libraryPlayListRecycler();
    }
}

/*
 * Shows the account's watched-content history as a paged RecyclerView, loaded from the
 * content_list endpoint in "watched" mode. onCreateView binds the views, stores itself in a static
 * listener so other code can ask for a reload, and starts the first load. Scrolling far enough
 * past the current offset requests the next page, while swipe-to-refresh and
 * ListenerLibraryWatched reset the offset to zero and reload. WatchedRecycler is the one loader:
 * at offset zero it replaces the model and adapter, and otherwise it appends to the shared
 * contentListModel. The context field is filled in onAttach, which runs before onCreateView reads
 * it.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.LibraryWatchedListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;

import java.util.ArrayList;

import retrofit2.Response;

// 시청기록
public class LibraryWatchedFragment extends Fragment implements LibraryWatchedListener {

    RecyclerView libraryWatchedRecycler;
    SwipeRefreshLayout libraryWatchedSwipeRefresh;
    View libraryWatchedEmptyLinear;
    TextView noResultMainText, noResultText;

    ContentListModel contentListModel;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;
    /**
     * start is the server offset of the page being requested; it grows by pageSize for each extra
     * page and returns to zero in RecyclerInitialization.
     */
    int start, pageSize = 20;

    /**
     * Set in onCreateView, so it points at the most recently created instance of this fragment.
     */
    public static LibraryWatchedListener libraryWatchedListener;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_watched, container, false);

        libraryWatchedRecycler = view.findViewById(R.id.library_watched_recycler);
        libraryWatchedSwipeRefresh = view.findViewById(R.id.library_watched_swipe_refresh);
        libraryWatchedEmptyLinear = view.findViewById(R.id.library_watched_empty_linear);
        noResultMainText = libraryWatchedEmptyLinear.findViewById(R.id.no_result_main_text);
        noResultText = libraryWatchedEmptyLinear.findViewById(R.id.no_result_text);

        libraryWatchedListener = this;

        noResultMainText.setText(context.getString(R.string.oh_uploaded_videos_yet));
        noResultText.setText(context.getString(R.string.no_recent_view_video));

        libraryWatchedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The layout manager is only set after the first page arrives, so scroll events
                // before that are ignored.
                if (libraryWatchedRecycler.getLayoutManager() == null) return;

                int firstPosition = ((LinearLayoutManager) libraryWatchedRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                if (contentListModel != null && contentListModel.contents != null) {

                    // Example: with start 0, a first visible position of 6 raises start to 20 and
                    // loads the second page; the next page needs a first visible position above
                    // 25. contentListModel stays null until a first page succeeds, so no paging
                    // happens before that.
                    if (firstPosition > start + 5) {
                        start += pageSize;
                        WatchedRecycler();
                    }
                }

            }
        });

        // Both views are hidden while reloading; the progress shown through code 10 is hidden
        // again in onSuccess.
        libraryWatchedSwipeRefresh.setOnRefreshListener(() -> {
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");
            libraryWatchedEmptyLinear.setVisibility(View.GONE);
            libraryWatchedRecycler.setVisibility(View.GONE);
            RecyclerInitialization();
        });

        // A fresh instance has start 0, so this loads the first page.
        WatchedRecycler();

        return view;
    }

    void WatchedRecycler() {
        // The offset is captured so the callback can compare it with start when the response
        // arrives.
        final int requestStart = start;
        RetrofitSender.getClient().content_list(null, "mode", "watched",null,null,null,start,pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // A response for an offset that is no longer current belongs to an earlier load.
                if (requestStart != start)
                    return;

                // Refreshing and progress stop for every response that passes the offset check,
                // whatever its content.
                libraryWatchedSwipeRefresh.setRefreshing(false);
                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");

                // A missing body shows the empty view and hides the list at any offset, including
                // during paging.
                if (response.body() == null) {
                    libraryWatchedEmptyLinear.setVisibility(View.VISIBLE);
                    libraryWatchedRecycler.setVisibility(View.GONE);
                    return;
                }

                ContentListModel body = response.body();

                if (body.result_code == 1) {
                    // Offset zero means a first load or a reload, so the model and adapter are
                    // rebuilt instead of appended to.
                    if (start == 0) {
                        if (body.contents.size() == 0) {
                            libraryWatchedEmptyLinear.setVisibility(View.VISIBLE);
                            libraryWatchedRecycler.setVisibility(View.GONE);
                            return;
                        }

                        libraryWatchedEmptyLinear.setVisibility(View.GONE);
                        libraryWatchedRecycler.setVisibility(View.VISIBLE);

                        contentListModel = body;

                        // 목록 맨 앞에 빈 항목 추가
                        // This is done only on the first page, so every real item sits one
                        // position after its server index.
                        contentListModel.contents.add(0, new ContentModel());

                        // Each reload creates a new layout manager and adapter; submitList gets a
                        // copy so later appends to contentListModel.contents do not change the
                        // list already handed to the adapter.
                        libraryWatchedRecycler.setHasFixedSize(true);
                        libraryWatchedRecycler.setLayoutManager(new LinearLayoutManager(context));
                        libraryWatchedRecycler.stopScroll();
                        recyclerThumbnailMiddleAdapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel(), context, contentListModel, "LibraryWatchedFragment", null, "");
                        libraryWatchedRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    } else {
                        // Later pages merge their channels and append their contents after the
                        // placeholder and the earlier pages.
                        contentListModel.channels.putAll(body.channels);
                        contentListModel.contents.addAll(body.contents);
                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    }
                } else if (start == 0 && libraryWatchedRecycler.getVisibility() != View.VISIBLE) {
                    libraryWatchedEmptyLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resetting the offset to zero makes WatchedRecycler rebuild the list from the first page.
     */
    void RecyclerInitialization() {
        start = 0;
        WatchedRecycler();
    }

    @Override
    public void ListenerLibraryWatched() {
        RecyclerInitialization();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}

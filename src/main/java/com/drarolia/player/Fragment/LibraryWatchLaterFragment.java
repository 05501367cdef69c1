/*
 * Loads the content list the server returns for mode "later" in pages of 20 and shows it in a
 * RecyclerView, or shows an empty-state panel when the first page is empty. onCreateView binds the
 * views, adds a scroll listener that advances the offset and requests the next page, and adds a
 * pull-to-refresh that goes through RecyclerInitialization. WatchLaterRecycler sends one request;
 * its callback rebuilds the model and adapter on the first page and appends to them afterwards.
 * The shared offset start is compared with the offset captured at send time, so responses for
 * superseded loads are ignored. onAttach stores the context before onCreateView reads it.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.WatchLaterListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;

import java.util.ArrayList;

import retrofit2.Response;

public class LibraryWatchLaterFragment extends Fragment implements WatchLaterListener {
    /**
     * Static handle that other code uses to call ListenerWatchLater and restart the list at offset
     * 0; it is assigned in onCreateView.
     */
    public static WatchLaterListener watchLaterListener;
    /**
     * The first page's response object, which later pages extend in place and which the adapter is
     * built around. It stays null until a non-empty first page arrives, and the scroll listener
     * does not page while it is null.
     */
    ContentListModel contentListModel;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;

    RecyclerView libraryWatchLaterRecycler;
    SwipeRefreshLayout libraryWatchLaterSwipeRefresh;
    View libraryWatchLaterEmptyLinear;
    TextView noResultMainText, noResultText;

    Context context;
    /**
     * start is the offset of the next request and advances by pageSize, which also sets how many
     * items each request asks for.
     */
    int start, pageSize = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_watch_later, container, false);

        libraryWatchLaterRecycler = view.findViewById(R.id.library_watch_later_recycler);
        libraryWatchLaterSwipeRefresh = view.findViewById(R.id.library_watch_later_swipe_refresh);
        libraryWatchLaterEmptyLinear = view.findViewById(R.id.library_watch_later_empty_linear);
        noResultMainText = libraryWatchLaterEmptyLinear.findViewById(R.id.no_result_main_text);
        noResultText = libraryWatchLaterEmptyLinear.findViewById(R.id.no_result_text);

        watchLaterListener = this;

        noResultMainText.setText(context.getString(R.string.oh_uploaded_videos_yet));
        noResultText.setText(context.getString(R.string.no_after_view_video));

        // Runs only on scroll-state changes. Example: at start 20 the trigger is a first visible
        // position of 26 or more; then start becomes 40 and the third page is requested, and the
        // next trigger is above 45.
        libraryWatchLaterRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // No layout manager exists until the first non-empty page has been shown, so
                // earlier scroll events are ignored.
                if (libraryWatchLaterRecycler.getLayoutManager() == null)
                    return;

                LinearLayoutManager layoutManager = (LinearLayoutManager) libraryWatchLaterRecycler.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the list has scrolled past the current page start
                if (contentListModel != null && contentListModel.contents != null) {
                    if (firstVisibleItem > start + 5) {
                        start += pageSize;
                        WatchLaterRecycler();
                    }
                }
            }
        });

        // Clears both views, signals MainActivity's process listener with VISIBLE (undone by the
        // response's GONE call), then restarts from offset 0.
        libraryWatchLaterSwipeRefresh.setOnRefreshListener(() -> {
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");

            libraryWatchLaterEmptyLinear.setVisibility(View.GONE);
            libraryWatchLaterRecycler.setVisibility(View.GONE);

            RecyclerInitialization();
        });

        return view;
    }

    void WatchLaterRecycler() {
        // Records which offset this request belongs to. If start changes before the reply arrives,
        // through a refresh or another page request, the reply is dropped and only the newest
        // request's reply is applied.
        final int requestStart = start;
        RetrofitSender.getClient().content_list(null, "mode", "later", null, null, null, start, pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // A response for an offset that is no longer current belongs to an earlier load.
                if (requestStart != start)
                    return;

                // Every applied response stops the refresh spinner and the process indicator,
                // whatever its result.
                libraryWatchLaterSwipeRefresh.setRefreshing(false);

                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");

                // Without a body the list is hidden and the empty panel is shown, whatever the
                // offset.
                if (response.body() == null) {
                    libraryWatchLaterEmptyLinear.setVisibility(View.VISIBLE);
                    libraryWatchLaterRecycler.setVisibility(View.GONE);
                    return;
                }

                ContentListModel responseObj = response.body();

                if (responseObj.result_code == 1) {
                    // Only the first page rebuilds the layout manager, adapter and model, so a
                    // refresh discards earlier pages.
                    if (start == 0) {
                        if (responseObj.contents.size() == 0) {
                            libraryWatchLaterEmptyLinear.setVisibility(View.VISIBLE);
                            libraryWatchLaterRecycler.setVisibility(View.GONE);
                        } else {
                            libraryWatchLaterEmptyLinear.setVisibility(View.GONE);
                            libraryWatchLaterRecycler.setVisibility(View.VISIBLE);

                            // The response object becomes the model, and the index-0 insertion
                            // below changes it in place; 20 results give 21 list items.
                            contentListModel = responseObj;
                            // Placeholder item occupying the first position of the list
                            contentListModel.contents.add(0, new ContentModel());

                            libraryWatchLaterRecycler.setHasFixedSize(true);
                            libraryWatchLaterRecycler.setLayoutManager(new LinearLayoutManager(context));

                            recyclerThumbnailMiddleAdapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel()
                                    , context
                                    , contentListModel
                                    , "LibraryWatchLaterFragment"
                                    , null
                                    , "");
                            libraryWatchLaterRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                            // A fresh copy goes to the adapter, so later appends to
                            // contentListModel.contents stay separate from the list it holds until
                            // the next submitList.
                            recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                        }
                    } else {
                        // Later pages merge their channel entries and contents into the first
                        // page's model and resubmit a copy. This requires that a non-empty first
                        // page has already created contentListModel and the adapter.
                        contentListModel.channels.putAll(responseObj.channels);
                        contentListModel.contents.addAll(responseObj.contents);
                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    }
                } else if (start == 0 && libraryWatchLaterRecycler.getVisibility() != View.VISIBLE) {
                    libraryWatchLaterEmptyLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shared restart used by pull-to-refresh and by ListenerWatchLater: offset 0 makes the
     * callback take the first-page branch and rebuild the model and adapter.
     */
    void RecyclerInitialization() {
        start = 0;
        WatchLaterRecycler();
    }

    @Override
    public void ListenerWatchLater() {
        RecyclerInitialization();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment lifecycle calls onAttach before onCreateView, so the context is set before
        // onCreateView reads it for strings, the layout manager and the adapter.
        this.context = context;
    }
}

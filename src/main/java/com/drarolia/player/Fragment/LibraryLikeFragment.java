/*
 * Loads the liked-content list from the server's content_list endpoint in pages of 20 and shows it
 * in a RecyclerView, or shows an empty-state panel when there is nothing to list. onCreateView
 * binds the views and sets up two triggers: a scroll listener that requests further pages, and a
 * pull-to-refresh that restarts at offset 0. LikeRecycler sends one request; its callback builds
 * the adapter on the first page and appends later pages to the same model. The offset field start
 * is shared by the scroll listener, the refresh, the static listener entry point and the callback.
 * The callback compares start with the offset captured at send time and drops responses for
 * superseded loads.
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
import com.drarolia.player.Listener.LibraryLikeListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;

import java.util.ArrayList;

import retrofit2.Response;

public class LibraryLikeFragment extends Fragment implements LibraryLikeListener {
    /**
     * Static handle that other code uses to make the current instance reload from the first page.
     * It is set in onCreateView and cleared in onDestroy only while it still points to this
     * instance, so a newer instance's registration survives an older one's destruction.
     */
    public static LibraryLikeListener libraryLikeListener;
    /**
     * Holds the first page's response object; later pages are appended into its contents and
     * channels, and the adapter is built around this same object. It stays null until a non-empty
     * first page arrives, which also keeps the scroll listener from paging.
     */
    ContentListModel contentListModel;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;

    RecyclerView libraryLikeRecycler;
    SwipeRefreshLayout libraryLikeSwipeRefresh;
    View libraryLikeEmptyLinear;
    TextView noResultMainText, noResultText;

    Context context;
    /**
     * start is the offset sent with the next request and moves in steps of pageSize, which is both
     * the request size and the paging step.
     */
    int start, pageSize = 20;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_like, container, false);

        libraryLikeRecycler = view.findViewById(R.id.library_like_recycler);
        libraryLikeSwipeRefresh = view.findViewById(R.id.library_like_swipe_refresh);
        libraryLikeEmptyLinear = view.findViewById(R.id.library_like_empty_linear);
        noResultMainText = libraryLikeEmptyLinear.findViewById(R.id.no_result_main_text);
        noResultText = libraryLikeEmptyLinear.findViewById(R.id.no_result_text);

        libraryLikeListener = this;

        noResultMainText.setText(context.getString(R.string.oh_uploaded_videos_yet));
        noResultText.setText(context.getString(R.string.no_like_video));

        // onScrollStateChanged runs when the scroll state changes, not on every scrolled pixel.
        // Example: with start 0, once the first visible position is 6 (above 0 + 5), start becomes
        // 20 and the second page is requested; the next request then needs a first visible
        // position above 25.
        libraryLikeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The layout manager is set only after the first non-empty page, so scrolling
                // before that does nothing.
                if (libraryLikeRecycler.getLayoutManager() == null)
                    return;

                LinearLayoutManager layoutManager = (LinearLayoutManager) libraryLikeRecycler.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the list has scrolled past the current page start
                if (contentListModel != null && contentListModel.contents != null) {
                    if (firstVisibleItem > start + 5) {
                        start += pageSize;
                        LikeRecycler();
                    }
                }
            }
        });

        // Hides both the list and the empty panel, and signals MainActivity's process listener
        // with VISIBLE, which the response's GONE call undoes. It then reloads from offset 0 so
        // that the first-page branch replaces the model and adapter.
        libraryLikeSwipeRefresh.setOnRefreshListener(() -> {
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");

            libraryLikeEmptyLinear.setVisibility(View.GONE);
            libraryLikeRecycler.setVisibility(View.GONE);

            start = 0;

            LikeRecycler();
        });

        return view;
    }

    void LikeRecycler() {
        // Captures the offset this request was sent for, so the callback can tell whether start
        // has moved since. Examples are a refresh resetting it to 0 while page 20 is in flight, or
        // a further scroll moving it to 40.
        final int requestStart = start;
        RetrofitSender.getClient().content_list(null, "mode", "like", null, null, null, start, pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // A response for an offset that is no longer current belongs to an earlier load.
                if (requestStart != start)
                    return;

                // The refresh spinner and the process indicator stop for every applied response,
                // whether or not it succeeded.
                libraryLikeSwipeRefresh.setRefreshing(false);

                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");

                // A missing body at any offset hides the list and shows the empty panel.
                if (response.body() == null) {
                    libraryLikeEmptyLinear.setVisibility(View.VISIBLE);
                    libraryLikeRecycler.setVisibility(View.GONE);
                    return;
                }

                ContentListModel responseObj = response.body();

                if (responseObj.result_code == 1) {
                    // The first page rebuilds everything (model, layout manager and adapter),
                    // which is how a refresh discards earlier pages.
                    if (start == 0) {
                        if (responseObj.contents.size() == 0) {
                            libraryLikeEmptyLinear.setVisibility(View.VISIBLE);
                            libraryLikeRecycler.setVisibility(View.GONE);
                        } else {
                            libraryLikeEmptyLinear.setVisibility(View.GONE);
                            libraryLikeRecycler.setVisibility(View.VISIBLE);

                            // The response object itself becomes the model, so the index-0
                            // insertion below changes it in place; with 20 results the list holds
                            // 21 items.
                            contentListModel = responseObj;
                            // Placeholder item occupying the first position of the list
                            contentListModel.contents.add(0, new ContentModel());

                            libraryLikeRecycler.setHasFixedSize(true);
                            libraryLikeRecycler.setLayoutManager(new LinearLayoutManager(context));

                            recyclerThumbnailMiddleAdapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel()
                                    , context
                                    , contentListModel
                                    , "LibraryLikeFragment"
                                    , null
                                    , "");
                            libraryLikeRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                            // A copy is submitted, so later appends to contentListModel.contents
                            // do not change the list the adapter was handed until the next
                            // submitList.
                            recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                        }
                    } else {
                        // Later pages merge their channel entries and contents into the first
                        // page's model, which the adapter was built with, then submit a new copy
                        // of the grown list. This requires that a non-empty first page has already
                        // created contentListModel and the adapter.
                        contentListModel.channels.putAll(responseObj.channels);
                        contentListModel.contents.addAll(responseObj.contents);
                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    }
                } else if (start == 0 && libraryLikeRecycler.getVisibility() != View.VISIBLE) {
                    libraryLikeEmptyLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void ListenerLibraryLike() {
        // Resets to offset 0 and reloads without first hiding the views, as the refresh handler
        // does.
        start = 0;
        LikeRecycler();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for string lookups, the layout manager and the adapter; the fragment lifecycle
        // calls onAttach before onCreateView, which reads it.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (libraryLikeListener == this)
            libraryLikeListener = null;
    }
}

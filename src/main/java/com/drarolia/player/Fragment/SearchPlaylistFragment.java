/*
 * Runs a paged playlist search and shows the results in a list, or a no-result message when the
 * first page is empty. onCreateView reads the query from the arguments, registers the fragment in
 * the static searchSubListener and fetches the first page. A scroll listener then asks for further
 * pages, and each one is appended to playlistUserGetModel and resubmitted as a new list.
 * ListenerSearch restarts from offset zero with a new query, and searchGeneration makes responses
 * to an earlier query be ignored.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerPlaylistAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackPlaylistModel;
import com.drarolia.player.Listener.SearchSubListener;
import com.drarolia.player.Model.PlaylistModel;
import com.drarolia.player.Model.PlaylistUserGetModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;

import java.util.ArrayList;

import retrofit2.Response;

public class SearchPlaylistFragment extends Fragment implements SearchSubListener {
    /**
     * Set to the fragment in onCreateView, so it refers to the instance whose view was created
     * last; onDestroyView clears it only while it still refers here.
     */
    public static SearchSubListener searchSubListener;
    RecyclerView searchPlaylistRecycler;
    RecyclerPlaylistAdapter recyclerPlaylistAdapter;
    String searchWord;
    Activity activity;
    PlaylistUserGetModel playlistUserGetModel;
    View searchPlaylistLinear;
    TextView includeText;
    int pageSize = 20;
    /**
     * Offset of the last page requested; it starts at 0 and grows by pageSize for each further
     * page.
     */
    int start;
    /**
     * Bumped for every new query so that callbacks still pending for an older query can tell they
     * are stale.
     */
    int searchGeneration;

    /**
     * The query is stored under the "search" key, which onCreateView reads back without a null
     * check on getArguments(), so the fragment needs to be built through this method.
     */
    public static SearchPlaylistFragment newInstance(String str) {
        SearchPlaylistFragment searchPlaylistFragment = new SearchPlaylistFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", str);
        searchPlaylistFragment.setArguments(bundle);
        return searchPlaylistFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_search_playlist, container, false);

        searchPlaylistLinear = layout.findViewById(R.id.search_playlist_linear);
        searchPlaylistRecycler = layout.findViewById(R.id.search_playlist_recycler);
        includeText = searchPlaylistLinear.findViewById(R.id.no_result_text);
        // Registered once the views that ListenerSearch updates exist.
        searchSubListener = this;

        searchWord = getArguments().getString("search");

        searchPlaylistRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = searchPlaylistRecycler.getLayoutManager();
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // No paging happens until a first page with results has been stored, and
                // ListenerSearch nulls the model, so paging also pauses while a new query loads.
                if (playlistUserGetModel == null || playlistUserGetModel.playlists == null)
                    return;

                // Example with pageSize 20: at start 0, a scroll-state change with the first
                // visible row above 5 moves start to 20 and requests offset 20, and the next page
                // then needs a first visible row above 25.
                if (firstVisibleItemPosition > start + 5) {
                    start += pageSize;
                    searchPlaylistRecycler();
                }
            }
        });

        searchPlaylistRecycler();
        return layout;
    }

    void searchPlaylistRecycler() {
        // An empty or null query sends no request, so the view keeps whatever it showed before.
        if (TextUtils.isEmpty(searchWord)) return;
        // Both values are captured when the request is made: the generation identifies the query,
        // and requestStart chooses first-page or append handling even if start has moved on before
        // the response arrives.
        final int generation = searchGeneration;
        final int requestStart = start;

        RetrofitSender.getClient().playlist_search(searchWord, start, pageSize).enqueue(new RetrofitCallBack<PlaylistUserGetModel>() {
            @Override
            protected void onSuccess(Response<PlaylistUserGetModel> response) {
                if (response.body() == null) return;
                // A response to a query that ListenerSearch has since replaced is dropped, so it
                // cannot mix into the new result list.
                if (generation != searchGeneration) return;
                PlaylistUserGetModel model = response.body();
                if (model.result_code == 1) {
                    if (requestStart == 0) {
                        // Tag 1 is sent with the size of the first page as returned, before the
                        // empty entry below is inserted; with 20 results it reports "20" while the
                        // adapter gets 21 items.
                        SearchFragment.searchListener.ListenerSearch(1, String.valueOf(model.playlists.size()));
                        if (model.playlists.size() == 0) {
                            SearchPlaylistNull();
                        } else {
                            searchPlaylistLinear.setVisibility(View.GONE);
                            playlistUserGetModel = model;
                            // An empty PlaylistModel is placed at index 0, so appended pages land
                            // after it and every submitted list starts with it.
                            playlistUserGetModel.playlists.add(0, new PlaylistModel());
                            searchPlaylistRecycler.setHasFixedSize(true);
                            searchPlaylistRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            // A new adapter and layout manager are made for each first page, so
                            // each query starts from a fresh list.
                            recyclerPlaylistAdapter = new RecyclerPlaylistAdapter(new DiffCallbackPlaylistModel(), activity, 0, "LibraryPlayListFragment", true, "");
                            searchPlaylistRecycler.setAdapter(recyclerPlaylistAdapter);
                            // A new ArrayList is submitted each time, so the stored list that
                            // later pages grow in place is never handed to the adapter itself.
                            recyclerPlaylistAdapter.submitList(new ArrayList<>(playlistUserGetModel.playlists));
                        }
                    } else {
                        // Later pages are appended to the stored model; a later page whose
                        // result_code is not 1 leaves the list unchanged.
                        playlistUserGetModel.playlists.addAll(model.playlists);
                        recyclerPlaylistAdapter.submitList(new ArrayList<>(playlistUserGetModel.playlists));
                    }
                } else if (requestStart == 0) {
                    // On the first page, any result_code other than 1 is reported as zero results.
                    SearchFragment.searchListener.ListenerSearch(1, "0");
                    SearchPlaylistNull();
                }
            }
        });
    }

    /**
     * Shows the no-result panel with the query embedded in an HTML string, and shortens the query
     * if the message wraps past one line.
     */
    void SearchPlaylistNull() {
        includeText.setText(Html.fromHtml(activity.getString(R.string.text_no_result_playlist, searchWord)));

        // Posted so that the line count is read after the TextView has been laid out with the new
        // text.
        includeText.post(() -> {
            if (includeText.getLineCount() > 1) {
                Layout layout = includeText.getLayout();
                // Example: if the first line ends at character 30, cutEnd is 11 and is then capped
                // at the query length; a negative value becomes 1.
                int cutEnd = layout.getLineEnd(0) - 19;

                if (cutEnd < 0)
                    cutEnd = 1;
                cutEnd = Math.min(cutEnd, searchWord.length());

                // The shortened form replaces the searchWord field itself, not only the displayed
                // text.
                searchWord = searchWord.substring(0, cutEnd) + "...";
                includeText.setText(Html.fromHtml(activity.getString(R.string.text_no_result_playlist, searchWord)));
            }
        });

        searchPlaylistLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The context is cast to Activity, so attaching to any other context throws
        // ClassCastException; the stored activity serves the adapter, the layout manager and the
        // string lookups.
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        // Clears the static only while it still refers here, so a newer instance's registration
        // survives this one's teardown.
        if (searchSubListener == this) searchSubListener = null;
        super.onDestroyView();
    }

    /**
     * Restarts for a new query: the generation bump discards responses in flight, nulling the
     * model pauses paging, submitting null empties the shown list, and start returns to 0 before
     * the first page is fetched.
     */
    @Override
    public void ListenerSearch(String search) {
        this.searchWord = search;
        searchGeneration++;
        playlistUserGetModel = null;
        if (recyclerPlaylistAdapter != null) recyclerPlaylistAdapter.submitList(null);
        start = 0;
        searchPlaylistRecycler();
    }
}

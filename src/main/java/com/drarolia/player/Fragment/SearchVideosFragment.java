/*
 * Runs a paged video search, showing matching contents in a list or a no-result message when the
 * first page is empty. onCreateView takes the query from the arguments, registers the fragment as
 * the static searchSubListener and requests the first page. A scroll listener requests further
 * pages, whose contents and channels are merged into contentListModel before a new list is
 * submitted. ListenerSearch resets the offset and bumps searchGeneration so that replies to a
 * replaced query are dropped.
 */
package com.drarolia.player.Fragment;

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

import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.SearchSubListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;

import java.util.ArrayList;

import retrofit2.Response;

public class SearchVideosFragment extends Fragment implements SearchSubListener {
    /**
     * Refers to the fragment whose view was created last; onDestroyView nulls it only if it still
     * refers here.
     */
    public static SearchSubListener searchSubListener;
    RecyclerView searchVideosRecycler;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;
    Context context;
    String searchWord;
    View searchVideosLinear;
    TextView includeText;
    ContentListModel contentListModel;
    int pageSize = 20;
    /**
     * Offset of the most recently requested page, advanced by pageSize each time the scroll
     * listener fetches more.
     */
    int start;
    /**
     * Incremented by ListenerSearch; each request remembers the value it started with.
     */
    int searchGeneration;

    /**
     * onCreateView reads the "search" argument without checking getArguments() for null, so
     * instances need to come from this method.
     */
    public static SearchVideosFragment newInstance(String str) {
        SearchVideosFragment searchVideosFragment = new SearchVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", str);
        searchVideosFragment.setArguments(bundle);
        return searchVideosFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_search_videos, container, false);

        searchVideosLinear = layout.findViewById(R.id.search_videos_linear);
        searchVideosRecycler = layout.findViewById(R.id.search_videos_recycler);
        includeText = searchVideosLinear.findViewById(R.id.no_result_text);
        searchSubListener = this;

        searchWord = getArguments().getString("search");

        searchVideosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = searchVideosRecycler.getLayoutManager();
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Paging waits until a first page with results is stored and pauses while
                // ListenerSearch has the model nulled.
                if (contentListModel == null || contentListModel.contents == null)
                    return;

                // With pageSize 20, start 0 needs a first visible row above 5 to fetch offset 20,
                // and start 20 needs a row above 25 to fetch offset 40.
                if (firstVisibleItemPosition > start + 5) {
                    start += pageSize;
                    SearchVideosRecycler();
                }
            }
        });

        SearchVideosRecycler();
        return layout;
    }

    void SearchVideosRecycler() {
        // Without a query no request is sent.
        if (TextUtils.isEmpty(searchWord)) return;
        // Only the generation is captured here; start is read when the response arrives.
        final int generation = searchGeneration;

        RetrofitSender.getClient().content_search(searchWord, start, pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // Replies belonging to an earlier query are ignored before anything else is looked
                // at.
                if (generation != searchGeneration) return;
                if (response.body() == null) return;
                ContentListModel model = response.body();
                if (model.result_code == 1) {
                    // The first-page branch runs when start is 0 at the moment the response is
                    // handled.
                    if (start == 0) {
                        // Tag 0 is reported with the count of contents as received, before the
                        // placeholder below is added.
                        SearchFragment.searchListener.ListenerSearch(0, String.valueOf(model.contents.size()));
                        if (model.contents.size() == 0) {
                            SearchVideoNull();
                        } else {
                            searchVideosLinear.setVisibility(View.GONE);
                            searchVideosRecycler.setHasFixedSize(true);
                            searchVideosRecycler.setLayoutManager(new LinearLayoutManager(context));
                            contentListModel = model;
                            // An empty ContentModel goes in at index 0, so the adapter always
                            // receives one item more than the search returned.
                            contentListModel.contents.add(0, new ContentModel());
                            // The adapter is given contentListModel itself as well as the copies
                            // passed to submitList.
                            recyclerThumbnailMiddleAdapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel(), context, contentListModel, "SearchVideosFragment", null, "");
                            searchVideosRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                            recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                        }
                    } else {
                        // Channels of a later page are merged into the stored map, and keys
                        // already present take the new page's values.
                        contentListModel.channels.putAll(model.channels);
                        contentListModel.contents.addAll(model.contents);
                        // Each submit passes a new copy of the grown contents list.
                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    }
                } else if (start == 0) {
                    // On the first page, any result_code other than 1 counts as zero results.
                    SearchFragment.searchListener.ListenerSearch(0, "0");
                    SearchVideoNull();
                }
            }
        });
    }

    /**
     * Fills the no-result text with the query through HTML and shortens the query when the text
     * wraps.
     */
    void SearchVideoNull() {
        includeText.setText(Html.fromHtml(context.getString(R.string.text_no_result_video, searchWord)));

        // Deferred with post so that getLineCount and getLayout reflect the text just set.
        includeText.post(() -> {
            if (includeText.getLineCount() > 1) {
                Layout layout = includeText.getLayout();
                // Example: a first line ending at 40 gives cutEnd 22, which is then capped at the
                // query length; a negative result becomes 1.
                int cutEnd = layout.getLineEnd(0) - 18;

                if (cutEnd < 0)
                    cutEnd = 1;
                cutEnd = Math.min(cutEnd, searchWord.length());

                // The field searchWord is overwritten with the shortened query plus "...".
                searchWord = searchWord.substring(0, cutEnd) + "...";
                includeText.setText(Html.fromHtml(context.getString(R.string.text_no_result_video, searchWord)));
            }
        });

        searchVideosLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Stored for the adapter, the layout manager and the string lookups made in the response
        // handler.
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Guarded so that tearing down an older instance does not clear a newer instance's
        // registration.
        if (searchSubListener == this)
            searchSubListener = null;
        super.onDestroyView();
    }

    /**
     * Resets for a new query: start goes to 0, the generation bump voids pending replies, the
     * model is nulled to stop paging, and the adapter is detached before the first page is
     * requested.
     */
    @Override
    public void ListenerSearch(String search) {
        this.searchWord = search;
        start = 0;
        searchGeneration++;
        contentListModel = null;
        searchVideosRecycler.setAdapter(null);
        SearchVideosRecycler();
    }
}

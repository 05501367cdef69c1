/*
 * Shows a paged list of popular content. The first request starts at offset 0. Each response
 * either replaces contentListModel and builds a new adapter (offset 0) or merges into it (later
 * offsets). A fresh copy of the accumulated contents is then submitted to the adapter. A scroll
 * listener moves the offset forward by pageSize, and swipe-to-refresh resets it to 0. The static
 * mainPopularListener lets other code reach the live instance, which only stops the list's
 * scrolling.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerPopularAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.MainPopularListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;

import java.util.ArrayList;

import retrofit2.Response;

public class MainPopularFragment extends Fragment implements MainPopularListener {

    /**
     * Points at the fragment whose view was created most recently. It is set in onCreateView and
     * cleared in onDestroyView.
     */
    public static MainPopularListener mainPopularListener;

    /**
     * Set in onAttach, so it is available when onCreateView builds the layout manager;
     * BottomRecycler casts it to Activity for the adapter.
     */
    Context context;
    RecyclerView mainPopularTopRecycler;
    SwipeRefreshLayout mainPopularSwipeRefresh;
    RecyclerView mainPopularBottomRecycler;

    int pageSize = 20;
    /**
     * Offset of the page most recently requested; 0 means the next response replaces everything
     * instead of appending.
     */
    int start;
    RecyclerPopularAdapter recyclerPopularAdapter;
    /**
     * Accumulates every loaded page: channels and users maps are merged and contents are appended,
     * so it always holds the whole list shown.
     */
    ContentListModel contentListModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_popular, container, false);

        mainPopularTopRecycler        =  view.findViewById(R.id.main_popular_top_recycler);
        mainPopularSwipeRefresh       =   view.findViewById(R.id.main_popular_swipe_refresh);
        mainPopularBottomRecycler     =   view.findViewById(R.id.main_popular_bottom_recycler);
        mainPopularBottomRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The layout manager is attached only after this listener is added, so this guards
                // against a scroll event arriving before it exists.
                if(mainPopularBottomRecycler.getLayoutManager()==null){
                    return;
                }
                int index = ((LinearLayoutManager)mainPopularBottomRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                // Before the first successful response there is nothing to page, so scrolling must
                // not move the offset.
                if(contentListModel==null
                        ||contentListModel.contents==null) return;
                // Example: with start 0 and pageSize 20, a first visible position of 6 or more
                // sets start to 20 and fetches the next page; the next fetch then needs a position
                // above 25.
                if(index> start+5){
                    start += pageSize;
                    BottomRecycler();
                }
            }
        });

        // Registered here and cleared in onDestroyView only while it still points at this
        // instance.
        mainPopularListener = this;

        mainPopularBottomRecycler.setHasFixedSize(true);
        mainPopularBottomRecycler.setLayoutManager(new LinearLayoutManager(context));
        if(MainActivity.mainProcessListener!=null){
            MainActivity.mainProcessListener.ListenerMainProcess(21, "GONE","");
        }
        // Hides the list and resets the offset to 0, so the response rebuilds the model and the
        // adapter rather than appending.
        mainPopularSwipeRefresh.setOnRefreshListener(() -> {
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE","");
            mainPopularBottomRecycler.setVisibility(View.GONE);
            start = 0;
            BottomRecycler();
        });

        BottomRecycler();

        return view;
    }

    void BottomRecycler(){
        // The callback reads start again when the response arrives, and that value decides between
        // replacing and appending.
        RetrofitSender.getClient().popular_content(start,pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // These UI resets run before the body check, so the spinner and indicator also
                // clear when the body is null.
                mainPopularSwipeRefresh.setRefreshing(false);
                MainActivity.mainProcessListener.ListenerMainProcess(10,"GONE","");
                mainPopularBottomRecycler.setVisibility(View.VISIBLE);
                if(response.body()==null) return;
                ContentListModel model = response.body();
                if (model.result_code == 1) {

                    if (start == 0) {
                        contentListModel = model;
                        recyclerPopularAdapter =    new RecyclerPopularAdapter(
                                new DiffCallbackContentModel(),(Activity) context, contentListModel,"MainPopularFragment");
                        mainPopularBottomRecycler.setAdapter(recyclerPopularAdapter);
                    } else {
                        contentListModel.channels.putAll(model.channels);
                        contentListModel.users.putAll(model.users);
                        contentListModel.contents.addAll(model.contents);
                    }
                    // A new ArrayList copy is submitted, so the adapter's diff gets a list
                    // distinct from the one it already holds, even though the same model list was
                    // mutated in place.
                    recyclerPopularAdapter.submitList(new ArrayList<>(contentListModel.contents));

                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // A newer instance may already have replaced the static reference; only clearing it when
        // it is still this keeps that registration intact.
        if(mainPopularListener == this){
            mainPopularListener = null;
        }
        super.onDestroyView();
    }


    @Override
    public void ListenerMainPopular(int action) {
        mainPopularBottomRecycler.stopScroll();
    }

}

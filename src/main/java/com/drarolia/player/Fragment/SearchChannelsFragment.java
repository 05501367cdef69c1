/*
 * Shows the channels tab of search results: it pages channel search results from the server for
 * the current word and shows them in a list that starts with one blank item. The instance stores
 * itself in a static listener so the parent search screen can push a new word through
 * ListenerSearch, which resets paging and fetches again. A reply is used only if its word and
 * offset still match the current ones, so late replies from an older search or page are ignored. A
 * first page reports its channel count to SearchFragment under id 2, and an empty or failed result
 * shows a no-result message instead of the list.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

import com.drarolia.player.Adapter.RecyclerMiddleRoundThumbnailAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackChannelModel;
import com.drarolia.player.Listener.SearchSubListener;
import com.drarolia.player.Model.ChannelListModel;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

public class SearchChannelsFragment extends Fragment implements SearchSubListener {
    Context context;
    String searchWord;
    /**
     * Offset of the page requested next. 0 means the first page, which rebuilds the list, and each
     * scroll-triggered page adds pageSize.
     */
    int start;
    int pageSize = 20;
    View searchChannelsLinear;
    RecyclerView searchChannelsRecycler;
    RecyclerMiddleRoundThumbnailAdapter recyclerMiddleRoundThumbnailAdapter;
    /**
     * Set in onCreateView. onDestroy clears it only while it still points at this instance, so a
     * newer instance's registration survives. SearchFragment waits for this to be non-null before
     * it sends a word.
     */
    public static SearchSubListener searchSubListener;
    /**
     * Index 0 holds a blank ChannelModel, and the loaded channels follow it. The adapter is given
     * copies, so later appends here do not change a list it already holds.
     */
    ArrayList<ChannelModel> channelModels;
    Map<String, UserModel> userModelMap;
    TextView includeText;

    public static SearchChannelsFragment newInstance(String search){
        SearchChannelsFragment searchChannelsFragment = new SearchChannelsFragment();
        Bundle args = new Bundle();
        args.putString("search", search);
        searchChannelsFragment.setArguments(args);
        return searchChannelsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_channels, container, false);
        searchChannelsLinear = view.findViewById(R.id.search_channels_linear);
        searchChannelsRecycler = view.findViewById(R.id.search_channels_recycler);
        includeText = searchChannelsLinear.findViewById(R.id.no_result_text);

        searchSubListener = this;
        // newInstance always sets this argument. The word may still be null, which
        // SearchChannelRecycler treats as empty.
        searchWord = getArguments().getString("search");

        searchChannelsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging starts when the first visible position passes start + 5. With start 0
                // that is position 6; start then becomes 20, and the next page waits for
                // position 26.
                int firstItem = ((LinearLayoutManager) searchChannelsRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                // Null or empty until a non-empty first page arrives, so scrolling never triggers
                // paging before that.
                if(channelModels != null && !channelModels.isEmpty()){
                    if(firstItem > start + 5) {
                        start = start + pageSize;
                        SearchChannelRecycler();
                    }
                }
            }
        });

        // Starts the first fetch. It returns at once when the word is empty, and ListenerSearch
        // supplies a word later.
        SearchChannelRecycler();
        return view;
    }

    void SearchChannelRecycler(){
        if(TextUtils.isEmpty(searchWord)){
            return;
        }

        // Captured for the staleness check in onSuccess. For example, if "a" is searched and then
        // "b" before the reply for "a" arrives, that reply carries requestWord "a", which no
        // longer equals searchWord, so it is dropped.
        final String requestWord = searchWord;
        final int requestStart = start;
        RetrofitSender.getClient().channel_search(searchWord, start, pageSize).enqueue(new RetrofitCallBack<ChannelListModel>() {
            @Override
            protected void onSuccess(Response<ChannelListModel> response) {
                if(response.body() == null){
                    return;
                }
                if(requestStart != start || !requestWord.equals(searchWord)){
                    return;
                }

                ChannelListModel channelListModel = response.body();
                if(channelListModel.result_code == 1){
                    // The first page rebuilds the layout manager and adapter. Later pages only
                    // append and resubmit.
                    if(start == 0){
                        SearchFragment.searchListener.ListenerSearch(2, String.valueOf(channelListModel.channels.size()));
                        if(channelListModel.channels.size() == 0){
                            if(recyclerMiddleRoundThumbnailAdapter != null){
                                // Clears results left from an earlier word when a new search comes
                                // back empty.
                                recyclerMiddleRoundThumbnailAdapter.submitList(new ArrayList<>());
                            }
                            SearchChannelNull();
                        }else{
                            searchChannelsLinear.setVisibility(View.GONE);
                            searchChannelsRecycler.setHasFixedSize(true);
                            searchChannelsRecycler.setLayoutManager(new LinearLayoutManager(context));

                            channelModels = channelListModel.channels;
                            channelModels.add(0, new ChannelModel());
                            userModelMap = channelListModel.users;
                            // Passes 0 where SearchFragment passes the server's total count.
                            recyclerMiddleRoundThumbnailAdapter = new RecyclerMiddleRoundThumbnailAdapter(new DiffCallbackChannelModel(), context, channelModels, userModelMap, 0, "SearchChannelsFragment");
                            searchChannelsRecycler.setAdapter(recyclerMiddleRoundThumbnailAdapter);
                            recyclerMiddleRoundThumbnailAdapter.submitList(new ArrayList<>(channelModels));
                        }
                    }else{
                        channelModels.addAll(channelListModel.channels);
                        // Merges the users of each page, so lookups cover every loaded channel and
                        // not just the newest page.
                        userModelMap.putAll(channelListModel.users);
                        recyclerMiddleRoundThumbnailAdapter.submitList(new ArrayList<>(channelModels));
                    }
                }else{
                    // Reports a count of zero on failure, so SearchFragment still gets a channel
                    // result and can finish choosing a tab.
                    SearchFragment.searchListener.ListenerSearch(2, "0");
                    SearchChannelNull();
                }
            }
        });
    }

    /**
     * Shows the no-result text with the word inserted. If the text wraps, the word is cut to the
     * end of the first line minus 17 characters and "..." is added. For example, a first line
     * ending at character 40 keeps 23 characters. A negative cut point becomes 1.
     */
    void SearchChannelNull(){
        includeText.setText(Html.fromHtml(context.getString(R.string.text_no_result_channel, searchWord)));
        // Runs after layout, because getLineCount and getLayout give no usable values before the
        // text has been laid out.
        includeText.post(() -> {
            if(includeText.getLineCount() > 1){
                int movePoint = includeText.getLayout().getLineEnd(0) - 17;
                if (movePoint < 0){
                    movePoint = 1;
                }
                searchWord = searchWord.substring(0, Math.min(movePoint, searchWord.length())) + "...";
                includeText.setText(Html.fromHtml(context.getString(R.string.text_no_result_channel, searchWord)));
            }
        });
        searchChannelsLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void ListenerSearch(String search) {
        searchWord = search;
        start = 0;
        if(channelModels != null){
            channelModels.clear();
            userModelMap.clear();
        }
        SearchChannelRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(searchSubListener == this){
            searchSubListener = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so the network callbacks and the no-result text can reach resources.
        this.context = context;
    }
}

/*
 * Hosts the search screen: a text field, a list of channels shown before any search, a
 * search-history list shown when a signed-in user focuses the field, and three result tabs for
 * videos, playlists and channels in a view pager. The fragment stores itself in static listeners,
 * so other code can call ListenerSearch(id, value) and the back-press handler. StartSearch trims
 * the entered word and switches to the tabs. On a background thread it waits until all three tab
 * fragments have registered their own static listeners, then sends the word to each of them on the
 * UI thread. Each tab reports its first-page count with ids 0 to 2. Once all three have reported,
 * the pager moves to the first tab that has results.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerMiddleRoundThumbnailAdapter;
import com.drarolia.player.Adapter.RecyclerSearchHistoryAdapter;
import com.drarolia.player.Adapter.SearchTabPagerAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackChannelModel;
import com.drarolia.player.Listener.SearchBackPressListener;
import com.drarolia.player.Listener.SearchListener;
import com.drarolia.player.Model.ChannelListModel;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.HistoryGetModel;
import com.drarolia.player.Model.SearchHistoryModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentSearchBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

public class SearchFragment extends Fragment implements SearchListener, SearchBackPressListener {
    FragmentSearchBinding binding;
    Context context;

    public static SearchListener searchListener;
    public static SearchBackPressListener searchBackPressListener;

    String search;
    /**
     * Mirrors the text field's focus. ListenerSearchBackPress reads it to decide whether it
     * handles the back press.
     */
    boolean editTextFocus;
    /**
     * Set to true once a search has started, and no shown code resets it. While true, the channel
     * list stays hidden when history is empty or when focus is dropped.
     */
    boolean searchResult;
    /**
     * True when no account id is stored. It stops history from being fetched on focus.
     */
    boolean noneUser;

    /**
     * These flags record that each tab has reported its first-page count. StartSearch resets all
     * three, so counts from an earlier search cannot trigger the tab choice early.
     */
    boolean videoComplete;
    boolean playlistComplete;
    boolean channelComplete;
    int firstVideoCount;
    int firstPlaylistCount;
    int firstChannelCount;

    /**
     * The server's channel_count from the first page. Paging stops once the loaded list size
     * equals it.
     */
    int totalCount;
    int start;
    int pageSize = 20;

    ArrayList<ChannelModel> channelModels;
    Map<String, UserModel> userModelMap;

    TextView textFirstVideo, textFirstPlaylist, textFirstChanel;
    RecyclerSearchHistoryAdapter recyclerSearchHistoryAdapter;
    RecyclerMiddleRoundThumbnailAdapter recyclerMiddleRoundThumbnailAdapter;

    public static SearchFragment newInstance(String search) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("search", search);
        searchFragment.setArguments(args);
        return searchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        // Inflate the layout for this fragment

        searchListener = this;
        searchBackPressListener = this;

        // Arguments exist when the fragment is built through newInstance. In that case the list is
        // shown at once and the loading view is hidden.
        if(getArguments() != null){
            search = getArguments().getString("search");
            binding.searchRecycler.setVisibility(View.VISIBLE);
            binding.emptyRecyclerLoading.setVisibility(View.GONE);
        }

        // An empty stored ACCOUNT_ID counts as signed out.
        noneUser = CM.get().pref.getString("ACCOUNT_ID", "").equals("");

        binding.searchRecycler.setHasFixedSize(true);
        binding.searchRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.searchHistoryRecycler.setHasFixedSize(true);
        binding.searchHistoryRecycler.setLayoutManager(new LinearLayoutManager(context));

        binding.searchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstItem = ((LinearLayoutManager)binding.searchRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                // This window triggers the next page. With start 0, first-visible positions 6 to
                // 19 trigger it and start becomes 20, so the next window is positions 26 to 39. A
                // first position at or beyond start + pageSize does not trigger a fetch.
                if(channelModels.size() != totalCount){
                    if(firstItem > start + 5 && firstItem < start + pageSize){
                        start = start + pageSize;
                        SearchRecycler();
                    }
                }
            }
        });

        // The keyboard height is measured again on every global layout and stored in the shared CM
        // instance.
        binding.searchLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            CM.get().keyboardHeight = CommonUtil.KeyboardHeight(binding.searchLayout);
        });

        // With a word passed in, the search runs at once. Otherwise the channel list loads and the
        // field takes focus with the keyboard shown; this is posted so it runs after the view is
        // attached.
        if(search != null){
            binding.searchEditText.setText(search);
            StartSearch();
        }else{
            SearchRecycler();
            binding.searchEditText.post(() -> {
                binding.searchEditText.requestFocus();
                CommonUtil.KeyboardShowHide(context, binding.searchEditText, true);
            });
        }

        Click();
        EditTextEvent();
        SearchTab();

        return binding.getRoot();
    }

    void Click(){
        binding.searchCloseImage.setOnClickListener(v -> {
            MainActivity.fragmentManager.popBackStack();
            KeyboardHide();
        });

        binding.searchEditClearImage.setOnClickListener(v -> {
            binding.searchEditText.setText("");
            binding.searchEditClearImage.setVisibility(View.GONE);
        });

        binding.searchEditSearchImage.setOnClickListener(v -> StartSearch());
    }

    void KeyboardHide(){
        CommonUtil.KeyboardShowHide(context, binding.searchEditText, false);
    }

    void SearchRecycler(){
        // Loads a page for the channel list shown before a search, using the fields start and
        // pageSize.
        RetrofitSender.getClient().channel_list(null, "updated", false, start, pageSize).enqueue(new RetrofitCallBack<ChannelListModel>() {
            @Override
            protected void onSuccess(Response<ChannelListModel> response) {
                if(response.body() == null){
                    return;
                }

                ChannelListModel channelListModel = response.body();
                if(channelListModel.result_code == 1){
                    // The first page records the total count, keeps the server's list and map with
                    // a blank item at index 0, and builds the adapter. Later pages append. Both
                    // paths then submit a fresh copy.
                    if(start == 0){
                        binding.searchRecycler.setVisibility(View.VISIBLE);
                        binding.emptyRecyclerLoading.setVisibility(View.GONE);
                        totalCount = channelListModel.channel_count;
                        channelModels = channelListModel.channels;
                        channelModels.add(0, new ChannelModel());
                        userModelMap = channelListModel.users;
                        recyclerMiddleRoundThumbnailAdapter = new RecyclerMiddleRoundThumbnailAdapter(new DiffCallbackChannelModel(), context, channelModels, userModelMap, totalCount, "SearchFragment");
                        binding.searchRecycler.setAdapter(recyclerMiddleRoundThumbnailAdapter);
                    }else{
                        channelModels.addAll(channelListModel.channels);
                        userModelMap.putAll(channelListModel.users);
                    }
                    recyclerMiddleRoundThumbnailAdapter.submitList(new ArrayList<>(channelModels));
                }else{
                    // A non-success result shows the server's error message as a toast.
                    CommonUtil.CustomToast(context, channelListModel.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Builds three custom tab views in the order videos, playlists, channels. Videos starts in the
     * selected colour because tab 0 is shown first. The pager adapter gets the tab count and the
     * initial word.
     */
    void SearchTab(){
        for(int i = 0; i < 3; i++){
            View tabLayout = LayoutInflater.from(context).inflate(R.layout.tab_layout_text_two, null);
            if(i == 0){
                textFirstVideo = tabLayout.findViewById(R.id.tab_text_two_first);
                textFirstVideo.setText(context.getString(R.string.videos));
                textFirstVideo.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
            }else if(i == 1){
                textFirstPlaylist = tabLayout.findViewById(R.id.tab_text_two_first);
                textFirstPlaylist.setText(context.getString(R.string.playlists));
            }else{
                textFirstChanel = tabLayout.findViewById(R.id.tab_text_two_first);
                textFirstChanel.setText(context.getString(R.string.channels));
            }

            binding.searchTabLayout.addTab(binding.searchTabLayout.newTab());
            binding.searchTabLayout.getTabAt(i).setCustomView(tabLayout);
        }

        SearchTabPagerAdapter searchTabPagerAdapter = new SearchTabPagerAdapter(getChildFragmentManager(), binding.searchTabLayout.getTabCount(), search, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.searchViewPager.setAdapter(searchTabPagerAdapter);
        // A limit of 2 keeps all three pages created at once. StartSearch waits until all three
        // tab fragments have registered their listeners.
        binding.searchViewPager.setOffscreenPageLimit(2);
        // Page swipes move the tab indicator, and the listener below moves the pager when a tab is
        // picked, so the two stay in step.
        binding.searchViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.searchTabLayout));

        binding.searchTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.searchViewPager.setCurrentItem(tab.getPosition());
                // All three labels are reset to gray, then only the selected one is set to black.
                textFirstVideo.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
                textFirstPlaylist.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
                textFirstChanel.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));

                if(tab.getPosition() == 0){
                    textFirstVideo.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
                }else if(tab.getPosition() == 1){
                    textFirstPlaylist.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
                }else{
                    textFirstChanel.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    void EditTextEvent(){
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text.
                if(s.length() == 0){
                    binding.searchEditClearImage.setVisibility(View.GONE);
                }else{
                    binding.searchEditClearImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                StartSearch();
            }
            // Returns false even after starting a search, so the event is not marked as handled
            // here.
            return false;
        });

        // Gaining focus fetches history unless the user is signed out. Losing focus only updates
        // the flag.
        binding.searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            editTextFocus = hasFocus;
            if(hasFocus){
                if(noneUser){
                    return;
                }
                GetHistory();
            }
        });
    }

    void StartSearch(){
        videoComplete = false;
        playlistComplete = false;
        channelComplete = false;
        // The trimmed text is written back into the field, so the empty check below and the word
        // sent to the tabs both use it.
        binding.searchEditText.setText(binding.searchEditText.getText().toString().trim());

        if(binding.searchEditText.getText().toString().length() == 0){
            CommonUtil.CustomToast(context, context.getString(R.string.please_enter_your_search_term), Toast.LENGTH_LONG);
        }else{
            searchResult = true;

            CommonUtil.KeyboardShowHide(context, binding.searchEditText, false);
            binding.searchRecycler.setVisibility(View.GONE);
            binding.searchHistoryRecycler.setVisibility(View.GONE);
            binding.searchTabLayout.setVisibility(View.VISIBLE);
            binding.searchViewPager.setVisibility(View.VISIBLE);
            binding.searchEditText.clearFocus();

            // Polls every 100 ms until all three tab listeners are non-null, so the word is never
            // sent to a tab that has not registered yet. The calls then run on the UI thread, and
            // the text is read from the field at that moment.
            new Thread(() -> {
                while(SearchVideosFragment.searchSubListener == null || SearchPlaylistFragment.searchSubListener == null || SearchChannelsFragment.searchSubListener == null){
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                ((Activity)context).runOnUiThread(() -> {
                    SearchVideosFragment.searchSubListener.ListenerSearch(binding.searchEditText.getText().toString());
                    SearchPlaylistFragment.searchSubListener.ListenerSearch(binding.searchEditText.getText().toString());
                    SearchChannelsFragment.searchSubListener.ListenerSearch(binding.searchEditText.getText().toString());
                });
            }).start();
        }
    }

    void GetHistory(){
        RetrofitSender.getClient().search_list().enqueue(new RetrofitCallBack<HistoryGetModel>() {
            @Override
            protected void onSuccess(Response<HistoryGetModel> response) {
                if(response.body() == null){
                    return;
                }

                HistoryGetModel historyGetModel = response.body();
                // Here result_code is a string and is parsed before it is compared.
                if(Integer.parseInt(historyGetModel.result_code) == 1){
                    ArrayList<SearchHistoryModel> searchHistoryModels = historyGetModel.list;

                    // With no history, the channel list is shown in its place unless result tabs are showing.
                    if(searchHistoryModels.size() == 0){
                        // An empty history with no search yet shows the channel list instead.
                        // After a search both lists stay hidden, so the tabs remain on screen.
                        binding.searchRecycler.setVisibility(searchResult ? View.GONE : View.VISIBLE);
                        binding.searchHistoryRecycler.setVisibility(View.GONE);
                    }else{
                        binding.searchRecycler.setVisibility(View.GONE);
                        binding.searchHistoryRecycler.setVisibility(View.VISIBLE);
                        searchHistoryModels.add(0, new SearchHistoryModel()); //Empty Space
                        recyclerSearchHistoryAdapter = new RecyclerSearchHistoryAdapter((Activity) context, searchHistoryModels);
                        binding.searchHistoryRecycler.setAdapter(recyclerSearchHistoryAdapter);
                    }
                }else{
                    CommonUtil.CustomToast(context, historyGetModel.error_message, Toast.LENGTH_LONG);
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
    public void onDestroy() {
        super.onDestroy();
        // Clears only the back-press listener. searchListener keeps pointing at this instance.
        if(searchBackPressListener != null){
            searchBackPressListener = null;
        }
    }

    @Override
    public void ListenerSearch(int id, String value) { // -1 history, 0-2 result counts, 3 keyboard hide, 4 search text
        // Ids -1, 3 and 4 return early and skip the tab choice. Ids 0 to 2 record a count and fall
        // through. For example, counts of 0 videos, 3 playlists and 5 channels select tab 1. If
        // all three counts are zero, videos is shown.
        switch (id){
            case -1:
                GetHistory();
                return;
            case 0:
                videoComplete = true;
                firstVideoCount = Integer.parseInt(value);
                break;
            case 1:
                playlistComplete = true;
                firstPlaylistCount = Integer.parseInt(value);
                break;
            case 2:
                channelComplete = true;
                firstChannelCount = Integer.parseInt(value);
                break;
            case 3:
                KeyboardHide();
                return;
            case 4:
                binding.searchEditText.setText(value);
                StartSearch();
                return;
        }

        if(videoComplete && playlistComplete && channelComplete){
            if(firstVideoCount != 0){
                binding.searchViewPager.setCurrentItem(0);
            }else if(firstPlaylistCount != 0){
                binding.searchViewPager.setCurrentItem(1);
            }else if(firstChannelCount != 0){
                binding.searchViewPager.setCurrentItem(2);
            }else{
                binding.searchViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public boolean ListenerSearchBackPress() {
        // While the field has focus, a back press only clears the focus and hides history. It
        // restores the channel list only if no search has run, and returns true. Without focus it
        // returns false and leaves the back press unhandled here.
        if (editTextFocus){
            binding.searchEditText.clearFocus();

            if(!searchResult){
                binding.searchRecycler.setVisibility(View.VISIBLE);
            }
            binding.searchHistoryRecycler.setVisibility(View.GONE);
            return true;
        }else{
            return false;
        }
    }
}

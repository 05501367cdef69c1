/*
 * Shows one channel: it fetches the channel by ID, sets the title, and on the first successful
 * fetch builds the tab strip and a pager of child pages from the result. The community tab is
 * added only for channel owners of grade 2 or 3, and the pager gets the tab count and the
 * community flag so both agree on the pages. Later fetches started through the static
 * channelFragmentListener set changeDataOnly. Those fetches refresh the title and, when asked,
 * hand the new data to the home tab without rebuilding the tabs.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.ScrollablePagerAdapter;
import com.drarolia.player.Listener.ChannelFragmentListener;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Response;

public class ChannelFragment extends Fragment implements ChannelFragmentListener {

    /**
     * Set in onCreateView and cleared in onDestroy; child pages use it to request a refetch of
     * this channel.
     */
    public static ChannelFragmentListener channelFragmentListener;
    RelativeLayout channelTopRelative;
    ImageView channelCloseImage, channelSearchImage, channelFavoriteBigRoundImage;
    TextView channelTopNicknameText, channelFavoriteBigRoundText;
    TabLayout channelTabLayout;
    ViewPager channelViewPager;
    Context context;
    String channelId;
    ChannelGetModel channelGetModel;
    /**
     * changeDataOnly is false only until a listener call sets it; after that, fetches never add
     * tabs again. community records whether the community tab exists, for the pager adapter.
     */
    boolean changeDataOnly, community;

    public static ChannelFragment newInstance(String channelId) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_channel, container, false);

        channelTopRelative = rootView.findViewById(R.id.channel_top_relative);
        channelCloseImage = rootView.findViewById(R.id.channel_close_image);
        channelTopNicknameText = rootView.findViewById(R.id.channel_top_nickname_text);
        channelSearchImage = rootView.findViewById(R.id.channel_search_image);
        channelTabLayout = rootView.findViewById(R.id.channel_tab_layout);
        channelViewPager = rootView.findViewById(R.id.channel_view_pager);
        channelFavoriteBigRoundText = rootView.findViewById(R.id.channel_favorite_big_round_text);
        channelFavoriteBigRoundImage = rootView.findViewById(R.id.channel_favorite_big_round_image);

        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
        }

        channelFragmentListener = this;

        // Initialize
        setChannelData(0);

        Click();

        return rootView;
    }

    void Click () {

        // 채널 닫기
        channelCloseImage.setOnClickListener(v -> {
            // Closing pops this screen off the main back stack and sends the same "GONE" call used
            // after each channel fetch.
            MainActivity.fragmentManager.popBackStack();
            MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");
        });

        // 채널 검색 열기
        channelSearchImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Search is added over the sub frame and put on the back stack, so back returns to
                // this channel.
                MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, new SearchFragment()).addToBackStack(SearchFragment.class.getName()).commit();
            }
        });
    }

    /**
     * mainContent 1 asks for the home tab to be updated with the fetched model; 0, used on
     * creation, skips that step.
     */
    void setChannelData (int mainContent) {

        RetrofitSender.getClient().channel_get(channelId).enqueue(new RetrofitCallBack<ChannelGetModel>() {
            @Override
            protected void onSuccess(Response<ChannelGetModel> response) {
                channelGetModel = response.body();
                MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");

                // result_code is compared as the string "1" here.
                if (channelGetModel.result_code.equals("1")) {
                    channelTopNicknameText.setText(channelGetModel.channel.channel_name);

                    if (!changeDataOnly) {

                        channelTabLayout.addTab(channelTabLayout.newTab().setText(context.getString(R.string.home)));
                        channelTabLayout.addTab(channelTabLayout.newTab().setText(context.getString(R.string.videos)));
                        channelTabLayout.addTab(channelTabLayout.newTab().setText(context.getString(R.string.playlists)));

                        // Example: grade 2 gives five tabs (home, videos, playlists, community and
                        // information); any other grade gives four, with no community tab.
                        if (channelGetModel.user.grade == 2 || channelGetModel.user.grade == 3) {
                            community = true;
                            channelTabLayout.addTab(channelTabLayout.newTab().setText(context.getString(R.string.community)));
                        } else {
                            community = false;
                        }
                        channelTabLayout.addTab(channelTabLayout.newTab().setText(context.getString(R.string.information)));

                        // The tabs must be added before this call, because the adapter is built
                        // with the current tab count.
                        setTabLayout();
                    }

                    // 홈 탭 갱신
                    if (mainContent == 1) {
                        // Passes the new model to the home tab with action 2, which stores it and
                        // reloads the home list.
                        ChannelHomeFragment.channelHomeListener.ListenerHomeChannel(2, channelGetModel);
                    }
                }
            }
        });
    }


    void setTabLayout () {

        // The callback can arrive after the fragment is detached, and getChildFragmentManager
        // needs an attached fragment, so pages are only set up while the fragment is added.
        if (!isAdded())
            return;

        ScrollablePagerAdapter scrollablePagerAdapter = new ScrollablePagerAdapter(getChildFragmentManager(), channelTabLayout.getTabCount(), channelId, community, channelGetModel);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        channelViewPager.setOffscreenPageLimit(3);
        channelViewPager.setAdapter(scrollablePagerAdapter);

        // Pager swipes move the tab indicator and tab taps move the pager, which keeps the two in
        // step.
        channelViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(channelTabLayout));
        channelTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                channelViewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        channelFragmentListener = null;
    }

    @Override
    public void ListenerChannelFragment(int mainContent) {
        changeDataOnly = true;
        setChannelData(mainContent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }
}

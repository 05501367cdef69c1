/*
 * Library screen with a tab bar: for a signed-in account it sets up a ViewPager with
 * LibraryTabPagerAdapter kept in step with the TabLayout, and otherwise it shows a sign-in prompt
 * that opens SignActivity. Selecting tab 1, 2 or 3 starts that page's first load through a static
 * listener on the page fragment. The flags watchLaterCall, likeCall and playListCall make sure
 * each of those loads starts only once per instance of this fragment.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Adapter.LibraryTabPagerAdapter;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.tabs.TabLayout;

// 라이브러리 메인
public class MainLibraryFragment extends Fragment {

    TabLayout libraryTabLayout;
    ViewPager libraryViewPager;
    LinearLayout libraryNonmemberLinear;
    TextView libraryNonmemberIn;

    Context context;

    /**
     * Each flag turns true the first time its tab triggers a load and is never reset within this
     * instance.
     */
    boolean watchLaterCall, likeCall, playListCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);

        libraryTabLayout = view.findViewById(R.id.library_tab_layout);
        libraryViewPager = view.findViewById(R.id.library_view_pager);
        libraryNonmemberLinear = view.findViewById(R.id.library_nonmember_linear);
        libraryNonmemberIn = view.findViewById(R.id.library_nonmember_in);

        if (MainActivity.mainProcessListener != null)
            MainActivity.mainProcessListener.ListenerMainProcess(21, "GONE", "");

        // An empty ACCOUNT_ID, also the default when the key is absent, is treated as not signed
        // in.
        final String account_id = CM.get().pref.getString("ACCOUNT_ID", "");
        if (!account_id.equals("")) {

            libraryNonmemberLinear.setVisibility(View.GONE);
            libraryViewPager.setVisibility(View.VISIBLE);

            // The page count comes from the tabs already declared in the layout; with
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
            // state.
            LibraryTabPagerAdapter adapter = new LibraryTabPagerAdapter(getChildFragmentManager(), libraryTabLayout.getTabCount(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            libraryViewPager.setAdapter(adapter);

            // Page swipes update the selected tab here, while the tab listener below moves the
            // pager, so the two stay in step in both directions.
            libraryViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(libraryTabLayout));
            // This keeps up to three pages on each side of the current one, so pages 1 to 3 stay
            // built while page 0 is shown.
            libraryViewPager.setOffscreenPageLimit(3);

            libraryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    libraryViewPager.setCurrentItem(tab.getPosition());

                    // Tab 0 is not handled here and triggers no load.
                    if (tab.getPosition() == 1) {
                        apiCallCheck(1, watchLaterCall);
                    } else if (tab.getPosition() == 2) {
                        apiCallCheck(2, likeCall);
                    } else if (tab.getPosition() == 3) {
                        apiCallCheck(3, playListCall);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } else {
            // Unlike the call above, this one has no null check on mainProcessListener.
            MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");
            libraryNonmemberLinear.setVisibility(View.VISIBLE);
            libraryViewPager.setVisibility(View.GONE);
        }

        Click();

        return view;
    }

    void Click() {

        libraryNonmemberIn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Intent intent = new Intent(context, SignActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * call is the flag's value when the tab is selected, and the field itself is set here.
     * Example: the first selection of tab 2 sees likeCall false, sets it true, calls
     * ListenerLibraryLike and shows progress, while later selections of tab 2 do nothing. The
     * static listener of the matching fragment must already be set.
     */
    void apiCallCheck(int position, boolean call) {

        // 한번도 호출 안이루어졌을 때
        if (!call) {
            if (position == 1) {
                watchLaterCall = true;
                LibraryWatchLaterFragment.watchLaterListener.ListenerWatchLater();
            } else if (position == 2) {
                likeCall = true;
                LibraryLikeFragment.libraryLikeListener.ListenerLibraryLike();
            } else if (position == 3) {
                playListCall = true;
                LibraryPlayListFragment.libraryPlaylistListener.ListenerLibraryPlaylist();
            }

            // Progress is shown only when a load was actually started, and the fragment that loads
            // is expected to hide it again.
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE", "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}

/*
 * Creates the three search result tabs, videos, playlists and channels in that order, each given
 * the same query string held since construction.
 */
package com.drarolia.player.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarolia.player.Fragment.SearchChannelsFragment;
import com.drarolia.player.Fragment.SearchPlaylistFragment;
import com.drarolia.player.Fragment.SearchVideosFragment;

public class SearchTabPagerAdapter extends FragmentStatePagerAdapter {

    int tabCount;
    String search;

    public SearchTabPagerAdapter(FragmentManager fragmentManager, int tabCount, String search, int behavior) {
        // behavior is passed straight to FragmentStatePagerAdapter, which uses it to decide the
        // lifecycle state of pages that are not current.
        super(fragmentManager, behavior);
        this.tabCount = tabCount;
        this.search = search;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past 2 return null, so tabCount should not exceed 3; the query cannot change
        // without building a new adapter.
        switch (position) {
            case 0:
                return SearchVideosFragment.newInstance(search);
            case 1:
                return SearchPlaylistFragment.newInstance(search);
            case 2:
                return SearchChannelsFragment.newInstance(search);
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

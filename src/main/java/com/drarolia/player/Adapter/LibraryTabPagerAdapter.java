package com.drarolia.player.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarolia.player.Fragment.LibraryLikeFragment;
import com.drarolia.player.Fragment.LibraryPlayListFragment;
import com.drarolia.player.Fragment.LibraryWatchLaterFragment;
import com.drarolia.player.Fragment.LibraryWatchedFragment;

/**
 * Pages of the library in tab order: watched, watch later, liked, playlists (MainLibraryFragment
 * loads tabs 1 to 3 by these positions). behavior is passed straight to the base constructor.
 */
public class LibraryTabPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public LibraryTabPagerAdapter(FragmentManager fm, int tabCount, int behavior) {
        super(fm, behavior);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LibraryWatchedFragment();
            case 1:
                return new LibraryWatchLaterFragment();
            case 2:
                return new LibraryLikeFragment();
            case 3:
                return new LibraryPlayListFragment();
        }
        return null;
    }
}

/*
 * Supplies the two wallet tabs, a hot wallet at position 0 and a cold wallet at position 1, each
 * as a new fragment instance. FragmentStatePagerAdapter may destroy off-screen pages and later
 * recreate them through getItem.
 */
package com.drarolia.player.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Fragment.HotWalletFragment;

public class MainWalletTabPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public MainWalletTabPagerAdapter(FragmentManager fm, int tabCount, int behavior) {
        super(fm, behavior);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        // tabCount should be at most 2, the number of positions getItem handles.
        return tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HotWalletFragment.newInstance();
            case 1:
                return ColdWalletFragment.newInstance();
        }
        return null;
    }
}

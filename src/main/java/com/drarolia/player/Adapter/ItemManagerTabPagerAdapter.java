/*
 * Supplies the pages of an item-manager tab pager, choosing each page's fragment from the
 * liveCreator flag. Creators get two pages, a MyItemFragment followed by a MyGiftItemFragment,
 * while other users get only the MyItemFragment page. Both fragment kinds are built with the same
 * liveItem and receiveLiveItem strings.
 */
package com.drarolia.player.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarolia.player.Fragment.MyGiftItemFragment;
import com.drarolia.player.Fragment.MyItemFragment;

public class ItemManagerTabPagerAdapter extends FragmentPagerAdapter {

    private final int tabCount;
    private final String liveItem;
    private final String receiveLiveItem;
    /**
     * When true, position 1 becomes a gift-item page; when false, only position 0 has a case in
     * getItem.
     */
    private final boolean liveCreator;

    public ItemManagerTabPagerAdapter(FragmentManager fm, int tabCount, String liveItem, String receiveLiveItem, boolean liveCreator) {
        super(fm);
        this.tabCount = tabCount;
        this.liveItem = liveItem;
        this.receiveLiveItem = receiveLiveItem;
        this.liveCreator = liveCreator;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (liveCreator) {
            switch (position) {
                case 0:
                    return MyItemFragment.newInstance(liveItem, receiveLiveItem);
                case 1:
                    return MyGiftItemFragment.newInstance(liveItem, receiveLiveItem);
            }
        } else {
            switch (position) {
                case 0:
                    return MyItemFragment.newInstance(liveItem, receiveLiveItem);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // tabCount comes from the caller and should be 2 for creators and 1 otherwise, so that
        // every position the pager requests has a case in getItem.
        return tabCount;
    }
}

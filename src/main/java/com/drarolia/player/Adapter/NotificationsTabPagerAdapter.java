package com.drarolia.player.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarolia.player.Fragment.NotificationsRewardFragment;
import com.drarolia.player.Fragment.NotificationsSocialFragment;

/**
 * Pages of the notifications screen: position 0 social, position 1 reward. tabCount comes from
 * the tabs in the layout; behavior is passed straight to the base constructor.
 */
public class NotificationsTabPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public NotificationsTabPagerAdapter(FragmentManager fm, int tabCount, int behavior) {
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
                return new NotificationsSocialFragment();
            case 1:
                return new NotificationsRewardFragment();
        }
        return null;
    }
}

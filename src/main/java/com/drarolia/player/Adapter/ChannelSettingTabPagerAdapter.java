/*
 * Supplies the pages of the channel management pager and creates a new page fragment for each
 * position requested. Which fragment sits at a position depends on the manager and liveCreator
 * flags. These give one of four layouts, which mirror the tab order ChannelManageFragment builds
 * from the same flags. getCount returns the tab count passed in.
 */
package com.drarolia.player.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Fragment.ChannelLiveManageFragment;
import com.drarolia.player.Fragment.ChannelManagerManageFragment;
import com.drarolia.player.Fragment.ChannelPlaylistManageFragment;
import com.drarolia.player.Fragment.ChannelSettingsFragment;
import com.drarolia.player.Fragment.ChannelVideoManageFragment;

public class ChannelSettingTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count taken from the tab layout: 5 with neither flag, 6 with one flag, 7 with both.
     */
    int tabCount;
    boolean manager, liveCreator;

    /**
     * behavior goes straight to FragmentStatePagerAdapter; ChannelManageFragment passes
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    public ChannelSettingTabPagerAdapter(@NonNull FragmentManager fm, int tabCount, int behavior, boolean manager, boolean liveCreator) {
        super(fm, behavior);
        this.tabCount = tabCount;
        this.manager = manager;
        this.liveCreator = liveCreator;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Neither flag: five pages, with settings at 4.
        if(!manager && !liveCreator){
            switch (position){
                case 0 :
                    return ChannelDashboardFragment.newInstance();
                case 1 :
                    return ChannelVideoManageFragment.newInstance();
                case 2 :
                    return ChannelCommentManageFragment.newInstance();
                case 3 :
                    return ChannelPlaylistManageFragment.newInstance();
                case 4 :
                    return ChannelSettingsFragment.newInstance();
                // Positions at or past the count return null. getCount keeps the pager below that
                // while tabCount matches the layout.
                default: return null;
            }

        }else if(!manager){
            // Reached only with liveCreator true and manager false, so the live page takes
            // position 4.
            switch (position){
                case 0 :
                    return ChannelDashboardFragment.newInstance();
                case 1 :
                    return ChannelVideoManageFragment.newInstance();
                case 2 :
                    return ChannelCommentManageFragment.newInstance();
                case 3 :
                    return ChannelPlaylistManageFragment.newInstance();
                case 4 :
                    return ChannelLiveManageFragment.newInstance();
                case 5 :
                    return ChannelSettingsFragment.newInstance();
                default: return null;

            }

        }else if(!liveCreator) {
            // Reached with manager true and liveCreator false, so the manager page takes position
            // 4.
            switch (position){
                case 0 :
                    return ChannelDashboardFragment.newInstance();
                case 1 :
                    return ChannelVideoManageFragment.newInstance();
                case 2 :
                    return ChannelCommentManageFragment.newInstance();
                case 3 :
                    return ChannelPlaylistManageFragment.newInstance();
                case 4 :
                    return ChannelManagerManageFragment.newInstance();
                case 5 :
                    return ChannelSettingsFragment.newInstance();
                default: return null;

            }
        }else {
            // Both flags true: manager at 4, live at 5, settings at 6.
            switch (position){
                case 0 :
                    return ChannelDashboardFragment.newInstance();
                case 1 :
                    return ChannelVideoManageFragment.newInstance();
                case 2 :
                    return ChannelCommentManageFragment.newInstance();
                case 3 :
                    return ChannelPlaylistManageFragment.newInstance();
                case 4 :
                    return ChannelManagerManageFragment.newInstance();
                case 5 :
                    return ChannelLiveManageFragment.newInstance();
                case 6 :
                    return ChannelSettingsFragment.newInstance();
                default: return null;

            }
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

}

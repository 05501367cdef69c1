/*
 * Supplies the fragments for a channel's tabs in a pager. It uses a five-tab order with a
 * community tab or a four-tab order without one, depending on the community flag. Each fragment is
 * built on demand from the channel id and the ChannelGetModel given to the constructor, and the
 * page count is whatever tabCount the caller passed.
 */
package com.drarolia.player.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarolia.player.Fragment.ChannelCommunityFragment;
import com.drarolia.player.Fragment.ChannelHomeFragment;
import com.drarolia.player.Fragment.ChannelInformationFragment;
import com.drarolia.player.Fragment.ChannelPlaylistFragment;
import com.drarolia.player.Fragment.ChannelVideosFragment;
import com.drarolia.player.Model.ChannelGetModel;

public class ScrollablePagerAdapter extends FragmentPagerAdapter {
    /**
     * Should equal 5 when community is true and 4 otherwise, because a larger value reaches
     * positions for which getItem returns null.
     */
    private final int tabCount;
    private final String channelId;
    private final boolean community;
    private final ChannelGetModel channelGetModel;

    public ScrollablePagerAdapter(FragmentManager fragmentManager, int tabCount, String channelId, boolean community, ChannelGetModel channelGetModel) {
        super(fragmentManager);
        this.tabCount = tabCount;
        this.channelId = channelId;
        this.community = community;
        this.channelGetModel = channelGetModel;
    }

    @Override
    public Fragment getItem(int position) {
        // With the community tab present, information moves from position 3 to position 4; the
        // first three pages are the same in both orders.
        if (community) {
            switch (position) {
                case 0:
                    return ChannelHomeFragment.newInstance(channelGetModel, channelId);
                case 1:
                    return ChannelVideosFragment.newInstance(channelId);
                case 2:
                    return ChannelPlaylistFragment.newInstance(channelId);
                case 3:
                    // channelGetModel and its channel must be non-null here, because account_id
                    // and channel_name are read from them when this page is created.
                    return ChannelCommunityFragment.newInstance(channelGetModel.channel.account_id, channelId, channelGetModel.channel.channel_name);
                case 4:
                    return ChannelInformationFragment.newInstance(channelGetModel);
            }
        } else {
            switch (position) {
                case 0:
                    return ChannelHomeFragment.newInstance(channelGetModel, channelId);
                case 1:
                    return ChannelVideosFragment.newInstance(channelId);
                case 2:
                    return ChannelPlaylistFragment.newInstance(channelId);
                case 3:
                    return ChannelInformationFragment.newInstance(channelGetModel);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

/*
 * Provides the two tabs of the video upload and edit screen. Position 0 is the basic form, built
 * from className and uri. Position 1 is the advanced form, built from className, channelId, the
 * three flags and agent.
 */
package com.drarolia.player.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarolia.player.Fragment.VideoUploadEditAdvancedFragment;
import com.drarolia.player.Fragment.VideoUploadEditBasicFragment;

public class VideoUploadEditTabPagerAdapter extends FragmentStatePagerAdapter {
    private final int tabCount;
    private final String className;
    private final String uri;
    private final String channelId;
    private final boolean megaFlixer;
    private final boolean manager;
    private final boolean getManager;
    private final int agent;

    /**
     * channelId comes before uri in the parameters even though the fields are declared the other
     * way round, so callers must keep that order. All values are final, so changing any of them
     * needs a new adapter.
     */
    public VideoUploadEditTabPagerAdapter(@NonNull FragmentManager fragmentManager, int tabCount, String className,
                                          String channelId, String uri, boolean megaFlixer, boolean manager,
                                          boolean getManager, int agent, int behavior) {
        super(fragmentManager, behavior);
        this.tabCount = tabCount;
        this.className = className;
        this.channelId = channelId;
        this.uri = uri;
        this.megaFlixer = megaFlixer;
        this.manager = manager;
        this.getManager = getManager;
        this.agent = agent;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions beyond 1 return null, so tabCount should be at most 2.
        switch (position) {
            case 0:
                return VideoUploadEditBasicFragment.newInstance(className, uri);
            case 1:
                return VideoUploadEditAdvancedFragment.newInstance(className, channelId, megaFlixer, manager, getManager, agent);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

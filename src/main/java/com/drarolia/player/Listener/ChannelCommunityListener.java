package com.drarolia.player.Listener;

/**
 * All five arguments are ints, so swapping any two still compiles.
 */
public interface ChannelCommunityListener {
    void ListenerChannelCommunity(int position, int postId, int postType, int likes, int replies);
}

package com.drarolia.player.Listener;

/**
 * Takes a single int sort, so a lambda can implement it.
 */
public interface ChannelVideosListener {
    void ListenerChannelVideos(int sort);
}

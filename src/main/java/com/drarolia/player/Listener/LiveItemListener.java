package com.drarolia.player.Listener;

/**
 * Both liveItem and receiveLiveItem arrive as Strings.
 */
public interface LiveItemListener {
    void updateLiveData(String liveItem, String receiveLiveItem);
}

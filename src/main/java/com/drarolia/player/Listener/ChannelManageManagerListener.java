package com.drarolia.player.Listener;

/**
 * Receives only an int channel ID, with no list position.
 */
public interface ChannelManageManagerListener {
    void ListenerChannelManageManager(int channelID);
}

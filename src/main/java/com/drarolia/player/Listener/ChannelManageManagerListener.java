package com.drarolia.player.Listener;

/**
 * Receives only an int type, with no list position.
 */
public interface ChannelManageManagerListener {
    void ListenerChannelManageManager(int type);
}

package com.drarolia.player.Listener;

/**
 * Acceptance is a raw int, and no values for it are defined here.
 */
public interface ChannelVideoManageListener {
    void ListenerChannelVideoManage(int position, int acceptance);
}

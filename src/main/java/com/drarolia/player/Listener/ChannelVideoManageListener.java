package com.drarolia.player.Listener;

/**
 * The value is a raw int, and no values for it are defined here.
 */
public interface ChannelVideoManageListener {
    void ListenerChannelVideoManage(int code, int value);
}

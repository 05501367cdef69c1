package com.drarolia.player.Listener;

/**
 * Takes a position, a count and a data string, in that order.
 */
public interface ChannelManageListener {
    void ListenerChannelManage(int position, int count, String data);
}

package com.drarolia.player.Listener;

/**
 * Takes a flag, a position and a data string, in that order.
 */
public interface ChannelManageListener {
    void ListenerChannelManage(int flag, int position, String data);
}

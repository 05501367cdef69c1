package com.drarolia.player.Listener;

/**
 * Takes a single int code, so a lambda can implement it.
 */
public interface SubscribeChannelListener {
    void ListenerSubscribeChannel(int code);
}

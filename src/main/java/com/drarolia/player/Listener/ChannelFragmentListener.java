package com.drarolia.player.Listener;

/**
 * Single-method callback taking only an int mainContent, so a lambda can implement it.
 */
public interface ChannelFragmentListener {
    void ListenerChannelFragment(int mainContent);
}

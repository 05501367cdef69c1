package com.drarolia.player.Listener;

/**
 * Takes a single int flag, so a lambda can implement it.
 */
public interface MainProfileListener {
    void ListenerMainProfile(int flag);
}

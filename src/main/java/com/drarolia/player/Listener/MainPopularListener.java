package com.drarolia.player.Listener;

/**
 * Takes a single int action, so a lambda can implement it.
 */
public interface MainPopularListener {
    void ListenerMainPopular(int action);
}

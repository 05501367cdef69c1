package com.drarolia.player.Listener;

/**
 * Overloads MyWalletListener's method name without the int, so both can be implemented together.
 */
public interface WatchLaterListener {
    void ListenerWatchLater();
}

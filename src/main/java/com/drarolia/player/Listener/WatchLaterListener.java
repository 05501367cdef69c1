package com.drarolia.player.Listener;

/**
 * Takes no arguments, unlike MyWalletListener's ListenerMyWallet(int).
 */
public interface WatchLaterListener {
    void ListenerWatchLater();
}

package com.drarolia.player.Listener;

/**
 * The method name differs from the interface name; callers use ListenerWatchLater(int).
 */
public interface MyWalletListener {
    void ListenerWatchLater(int type);
}

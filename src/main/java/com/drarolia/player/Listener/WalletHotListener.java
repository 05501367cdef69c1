package com.drarolia.player.Listener;

/**
 * Pairs an int type with an address String.
 */
public interface WalletHotListener {
    void ListenerWalletHot(int type, String address);
}

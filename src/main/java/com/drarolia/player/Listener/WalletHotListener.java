package com.drarolia.player.Listener;

/**
 * Pairs an int type with a title String.
 */
public interface WalletHotListener {
    void ListenerWalletHot(int type, String title);
}

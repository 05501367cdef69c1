package com.drarolia.player.Listener;

/**
 * Passes a position and a recipient flag in one callback.
 */
public interface MainWalletListener {
    void ListenerMainWallet(int position, boolean recipient);
}

package com.drarolia.player.Listener;

/**
 * Passes a key and a loaded flag in one callback.
 */
public interface MainWalletListener {
    void ListenerMainWallet(int key, boolean isLoaded);
}

package com.drarolia.player.Listener;

/**
 * The method name follows the interface name: ListenerMyWallet(int).
 */
public interface MyWalletListener {
    void ListenerMyWallet(int type);
}

/*
 * No-argument ListenerCFX, which becomes an overload of WalletCFXListener's method when one class
 * implements both.
 */
package com.drarolia.player.Listener;

public interface WalletCFXTEmptyListener {
    void ListenerCFX();
}

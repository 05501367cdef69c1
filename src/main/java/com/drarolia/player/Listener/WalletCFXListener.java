/*
 * Five String fields follow the type, so the compiler cannot catch swapped arguments.
 */
package com.drarolia.player.Listener;

public interface WalletCFXListener {
    void ListenerCFX(int type, String name, String status, String email, String paymentsID, String tokenAmount);
}

/*
 * Callback with an int type, a boolean flag and a data String.
 */
package com.drarolia.player.Listener;

public interface PersonalWalletWithdrawListener {
    void ListenerPersonalWalletWithdraw(int type, boolean isType, String data);
}

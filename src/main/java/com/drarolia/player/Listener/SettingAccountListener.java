/*
 * Single callback with an int type; nothing here bounds the value.
 */
package com.drarolia.player.Listener;

public interface SettingAccountListener {
    void ListenerSettingAccount(int type);
}

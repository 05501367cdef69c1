package com.drarolia.player.Listener;

/**
 * Takes a single int type, so a lambda can implement it.
 */
public interface SettingPreferencesListener {
    void ListenerSettingPreferences(int type);
}

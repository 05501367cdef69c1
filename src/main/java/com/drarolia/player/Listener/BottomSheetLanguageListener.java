package com.drarolia.player.Listener;

/**
 * Carries an int position and a String language together in one call.
 */
public interface BottomSheetLanguageListener {
    void ListenerBottomSheetLanguage(int position, String language);
}

package com.drarolia.player.Listener;

/**
 * Three Strings in a row; swapping category, language and quality still compiles.
 */
public interface LiveDefaultSettingListener {
    void setDefault(boolean state, String getCategoryID, String getLanguage, String getVideoQuality);
}

package com.drarolia.player.Listener;

/**
 * Three Strings in a row; swapping title, content and category still compiles.
 */
public interface LiveDefaultSettingListener {
    void setDefault(boolean state, String title, String content, String category);
}

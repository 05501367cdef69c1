package com.drarolia.player.Listener;

/**
 * Two ints come before the thumbnail URL, so swapping them compiles unnoticed.
 */
public interface PlayListEditAdapterListener {
    void ListenerPlayListEdit(int type, int saveLevel, String thumbUrl);
}

package com.drarolia.player.Listener;

/**
 * thumbUrl arrives as a String, and is empty except for type 2.
 */
public interface PlayListEditListener {
    void ListenerPlayListEdit(int type, String thumbUrl);
}

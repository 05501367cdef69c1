package com.drarolia.player.Listener;

/**
 * pl_no arrives as a String, unlike the int playlist IDs elsewhere.
 */
public interface PlayListEditListener {
    void ListenerPlayListEdit(int type, String pl_no);
}

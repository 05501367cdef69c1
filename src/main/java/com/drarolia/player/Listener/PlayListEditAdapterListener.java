package com.drarolia.player.Listener;

/**
 * Two int IDs come before the title, so swapping the IDs compiles unnoticed.
 */
public interface PlayListEditAdapterListener {
    void ListenerPlayListEdit(int playlistID, int id, String title);
}

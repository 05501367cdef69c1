package com.drarolia.player.Listener;

/**
 * Single method taking one String, so a lambda can implement it.
 */
public interface PlaylistDetailsFragmentListener {
    void ListenerPlaylistDetailsFragment(String state);
}

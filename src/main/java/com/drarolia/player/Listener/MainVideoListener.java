package com.drarolia.player.Listener;

/**
 * Six ints in a row, so swapping any pair still compiles silently.
 */
public interface MainVideoListener {
    void ListenerMainVideo(int position, int playlistID, int position2, int type, int count, int videoID);
}

/*
 * Carries no data, so the implementer must look up any state it needs.
 */
package com.drarolia.player.Listener;

public interface LibraryWatchedListener {
    void ListenerLibraryWatched();
}

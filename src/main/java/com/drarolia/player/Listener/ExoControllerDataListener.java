package com.drarolia.player.Listener;

/**
 * Start and end arrive as Strings, not as numeric values.
 */
public interface ExoControllerDataListener {
    void ListenerExoControllerData(int position, String start, String end);
}

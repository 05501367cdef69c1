package com.drarolia.player.Listener;

/**
 * Content and extra arrive as Strings, not as numeric values.
 */
public interface ExoControllerDataListener {
    void ListenerExoControllerData(int type, String content, String extra);
}

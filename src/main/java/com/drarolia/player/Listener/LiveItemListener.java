package com.drarolia.player.Listener;

/**
 * Both type and data are Strings, with no fixed set of types.
 */
public interface LiveItemListener {
    void updateLiveData(String type, String data);
}

package com.drarolia.player.Listener;

/**
 * Three abstract methods, so every implementer must define all three.
 */
public interface ExoControllerListener {
    void ListenerExoController(int position, boolean getOwn);
    void liveDataSet(boolean isResizable, String getDescriptionStreamer, String id, String token);
    void liveControllerUI(int visibility, boolean getOwn);
}

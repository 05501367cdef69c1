/*
 * Declares three unrelated methods, so implementers need a full class, not a lambda.
 */
package com.drarolia.player.Listener;

public interface ExoControllerListener {
    void ListenerExoController(int type, boolean flag);
    void liveDataSet(boolean pip, String title, String channelName, String count);
    void liveControllerUI(int key, boolean show);
}

/*
 * No-argument callback that returns a boolean to whoever triggered the back press.
 */
package com.drarolia.player.Listener;

public interface LiveBackPressListener {
    boolean ListenerLiveBackPress();
}

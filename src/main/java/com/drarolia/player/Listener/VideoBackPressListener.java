/*
 * No-argument callback that returns a boolean, matching the other back-press listeners.
 */
package com.drarolia.player.Listener;

public interface VideoBackPressListener {
    boolean ListenerVideoBackPress();
}

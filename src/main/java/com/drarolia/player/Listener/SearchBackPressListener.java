/*
 * No-argument callback that returns a boolean, the same shape as the other back-press listeners.
 */
package com.drarolia.player.Listener;

public interface SearchBackPressListener {
    boolean ListenerSearchBackPress();
}

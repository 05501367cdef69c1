package com.drarolia.player.Listener;

/**
 * Pairs an int type with a text String.
 */
public interface VideoEditListener {
    void EditVideoListener(int type, String text);
}

package com.drarolia.player.Listener;

/**
 * Pairs an int type with a title String.
 */
public interface VideoEditListener {
    void EditVideoListener(int type, String title);
}

package com.drarolia.player.Listener;

/**
 * Receives only a title String.
 */
public interface NoticeListener {
    void ListenerNotice(String title);
}

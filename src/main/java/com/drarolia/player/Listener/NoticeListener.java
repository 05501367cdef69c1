package com.drarolia.player.Listener;

/**
 * Receives only a noticeNum String.
 */
public interface NoticeListener {
    void ListenerNotice(String noticeNum);
}

package com.drarolia.player.Listener;

/**
 * Passes position, id, email and a check flag, in that order.
 */
public interface SelectManagerListener {
    void ListenerSelectManager(int position, int id, String email, boolean isCheck);
}

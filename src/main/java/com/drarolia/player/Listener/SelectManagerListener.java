package com.drarolia.player.Listener;

/**
 * Passes type, index, isOpen and a check flag, in that order.
 */
public interface SelectManagerListener {
    void ListenerSelectManager(int type, int index, String isOpen, boolean isCheck);
}

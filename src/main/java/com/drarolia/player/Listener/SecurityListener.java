package com.drarolia.player.Listener;

/**
 * Passes a result flag, then id and email Strings, in that order.
 */
public interface SecurityListener {
    void checkResult(boolean isResult, String id, String email);
}

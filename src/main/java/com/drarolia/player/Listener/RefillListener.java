/*
 * Like BuyLiveItemListener's buyComplete, but it carries only the cancel flag and no amount.
 */
package com.drarolia.player.Listener;

public interface RefillListener {
    void refillComplete(boolean cancel);
}

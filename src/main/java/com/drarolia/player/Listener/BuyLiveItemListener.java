package com.drarolia.player.Listener;

/**
 * Single callback carrying a cancel flag together with an int amount.
 */
public interface BuyLiveItemListener {
    void buyComplete(boolean cancel, int amount);
}

package com.drarolia.player.Listener;

/**
 * Single callback carrying a confirm flag together with an int type.
 */
public interface BuyLiveItemListener {
    void buyComplete(boolean isConfirm, int type);
}

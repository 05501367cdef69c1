/*
 * The amount arrives as a String, so any numeric use needs parsing.
 */
package com.drarolia.player.Listener;

public interface DonationListener {
    void sendLiveItem(String amount, String message, boolean isRefill);
}

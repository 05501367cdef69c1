/*
 * Callback with an int type and five String fields, amounts included.
 */
package com.drarolia.player.Listener;

public interface WalletCFXTListener {
    void ListenerCFXT(int type, String status, String remitID, String paymentsID, String tokenAmount, String total);
}

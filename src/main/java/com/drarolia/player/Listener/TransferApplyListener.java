/*
 * Carries no data, so the implementer must look up any state itself.
 */
package com.drarolia.player.Listener;

public interface TransferApplyListener {
    void ListenerTransferApply();
}

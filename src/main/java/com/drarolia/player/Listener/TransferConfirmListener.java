/*
 * Single int position callback; the interface checks no range.
 */
package com.drarolia.player.Listener;

public interface TransferConfirmListener {
    void ListenerTransferConfirm(int position);
}

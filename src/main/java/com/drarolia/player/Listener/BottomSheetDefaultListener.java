/*
 * Single-method callback that passes one String type, so a lambda can implement it.
 */
package com.drarolia.player.Listener;

public interface BottomSheetDefaultListener {
    void BottomSheetListener(String type);
}

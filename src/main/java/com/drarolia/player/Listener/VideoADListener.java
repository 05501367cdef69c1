package com.drarolia.player.Listener;

import android.view.ViewGroup;

/**
 * adContainer is typed ViewGroup, so any ViewGroup fits.
 */
public interface VideoADListener {
    void ListenerVideoAD(ViewGroup adContainer, int position, String link);
}

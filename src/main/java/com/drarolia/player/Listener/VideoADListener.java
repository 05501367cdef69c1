package com.drarolia.player.Listener;

import android.view.ViewGroup;

/**
 * The parameter is typed ViewGroup, so any ViewGroup fits despite its name.
 */
public interface VideoADListener {
    void ListenerVideoAD(ViewGroup relativeLayout, int position, String link);
}

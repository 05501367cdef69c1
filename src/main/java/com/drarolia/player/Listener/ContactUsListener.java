package com.drarolia.player.Listener;

import android.view.View;
import android.widget.ImageView;

/**
 * Passes live View references; keeping them beyond the callback keeps them reachable.
 */
public interface ContactUsListener {
    void ListenerContactUs(int position, int type, View contentViewImg, ImageView contentImg01, ImageView contentImg02);
}

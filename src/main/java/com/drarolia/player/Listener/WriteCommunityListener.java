package com.drarolia.player.Listener;

import android.view.View;
import android.widget.ImageView;

/**
 * Same signature as ContactUsListener, but a distinct, non-interchangeable type.
 */
public interface WriteCommunityListener {
    void ListenerWriteCommunity(int position, int type, View contentViewImg, ImageView contentImg01, ImageView contentImg02);
}

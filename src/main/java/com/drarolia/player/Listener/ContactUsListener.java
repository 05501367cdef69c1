/*
 * Hands View and ImageView references to the implementer; its parameter shape matches
 * WriteCommunityListener.
 */
package com.drarolia.player.Listener;

import android.view.View;
import android.widget.ImageView;

public interface ContactUsListener {
    void ListenerContactUs(int type, int index, View contentViewImg, ImageView uploadImage, ImageView closeImage);
}

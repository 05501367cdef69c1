/*
 * Same parameter shape as ContactUsListener: an int type, an index and three view references.
 */
package com.drarolia.player.Listener;

import android.view.View;
import android.widget.ImageView;

public interface WriteCommunityListener {
    void ListenerWriteCommunity(int type, int index, View contentViewImg, ImageView uploadImage, ImageView closeImage);
}

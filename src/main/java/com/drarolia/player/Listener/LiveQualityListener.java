/*
 * Callback that pairs a TrackInfo with a String quality label.
 */
package com.drarolia.player.Listener;

import com.drarolia.player.Model.TrackInfo;

public interface LiveQualityListener {
    void qualitySelected(TrackInfo data, String quality);
}

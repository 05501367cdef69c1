package com.drarolia.player.Model;

import com.google.android.exoplayer2.Format;

/**
 * One selectable video track: its group and track index in the renderer's track groups, and its
 * format (height gives the quality label).
 */
public class TrackInfo {

    public int groupIndex;
    public int trackIndex;
    public Format format;

    public TrackInfo(int groupIndex, int trackIndex, Format format) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.format = format;
    }
}

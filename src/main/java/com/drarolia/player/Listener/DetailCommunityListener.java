package com.drarolia.player.Listener;

/**
 * Mixes ints and a comment String, so the order of the ints must be kept.
 */
public interface DetailCommunityListener {
    void ListenerDetailCommunity(int kind, int commentPosition, int param, int unlikeCount, int likeMe, String comment);
}

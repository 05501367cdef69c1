package com.drarolia.player.Listener;

/**
 * Mixes ints and a categories String, so the order of the ints must be kept.
 */
public interface DetailCommunityListener {
    void ListenerDetailCommunity(int position, int postId, int likes, int replies, int postType, String postCategories);
}

/*
 * Callback that passes an action, a position and three like-related int values.
 */
package com.drarolia.player.Listener;

public interface ChannelCommunityListener {
    void ListenerChannelCommunity(int action, int position, int likeMe, int likeCount, int unlikeCount);
}

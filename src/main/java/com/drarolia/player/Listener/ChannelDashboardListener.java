package com.drarolia.player.Listener;

/**
 * Two abstract methods, so this cannot be implemented by a lambda.
 */
public interface ChannelDashboardListener {
    void ListenerComment();
    void ListenerChannelDashboard(int position, int likes, int dislikes, String postInfo, boolean state);
}

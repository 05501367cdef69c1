/*
 * Its ListenerComment() matches ChannelDashboardListener's, so one class implementing both shares
 * a single body.
 */
package com.drarolia.player.Listener;

public interface CommentListener {
    void ListenerComment();
}

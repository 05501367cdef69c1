/*
 * Declares two methods, so a lambda cannot implement it: a no-argument ListenerComment and a
 * five-argument action.
 */
package com.drarolia.player.Listener;

public interface ChannelDashboardListener {
    void ListenerComment();
    void ListenerChannelDashboard(int action, int contentId, int commentId, String text, boolean flag);
}

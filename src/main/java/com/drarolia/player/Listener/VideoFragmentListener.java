/*
 * Declares four methods; ListenerComment(boolean) matches ChannelManageCommentListener's, so one
 * class implementing both shares that body.
 */
package com.drarolia.player.Listener;

public interface VideoFragmentListener {
    void ListenerVideoFragment(int index, String content, String position, String extra);

    void ListenerComment(boolean isEdit);

    void ListenerLiveEvent(int action, String streamingId, String eventType, String scheduleId);

    void ListenerLiveStatus(int type);
}

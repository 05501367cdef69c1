package com.drarolia.player.Listener;

/**
 * Same parameter shape as ChannelCommentAdapterListener, yet a separate, non-interchangeable type.
 */
public interface ChannelCommentManageAdapterListener {
    void ListenerChannelCommentManageAdapter(int position, String commentID, String userID, String data, int type);
}

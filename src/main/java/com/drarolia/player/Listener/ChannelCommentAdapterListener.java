package com.drarolia.player.Listener;

/**
 * Identifiers arrive as Strings, and the int type has no enforced range.
 */
public interface ChannelCommentAdapterListener {
    void ListenerChannelCommentAdapter(int position, String commentID, String userID, String data, int type);
}

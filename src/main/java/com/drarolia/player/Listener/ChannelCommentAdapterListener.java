package com.drarolia.player.Listener;

/**
 * Like state and counts arrive as Strings, and the int flag has no enforced range.
 */
public interface ChannelCommentAdapterListener {
    void ListenerChannelCommentAdapter(int flag, String userLike, String likeCount, String unlikeCount, int position);
}

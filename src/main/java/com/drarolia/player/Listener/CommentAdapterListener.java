package com.drarolia.player.Listener;

/**
 * Same shape as the channel comment listeners, but not interchangeable with them.
 */
public interface CommentAdapterListener {
    void ListenerCommentAdapter(int position, String commentID, String userID, String data, int type);
}

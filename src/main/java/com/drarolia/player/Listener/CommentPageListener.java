package com.drarolia.player.Listener;

/**
 * Type code with a show flag; nothing here bounds the type value.
 */
public interface CommentPageListener {
    void ListenerCommentPage(int type, boolean show);
}

package com.drarolia.player.Listener;

/**
 * Page number with a loading flag; nothing here bounds the page value.
 */
public interface CommentPageListener {
    void ListenerCommentPage(int page, boolean isLoading);
}

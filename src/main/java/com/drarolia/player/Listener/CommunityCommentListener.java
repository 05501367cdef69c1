package com.drarolia.player.Listener;

/**
 * Four ints around one String; the compiler won't catch swapped int arguments.
 */
public interface CommunityCommentListener {
    void ListenerCommunityComment(int position, int postId, int commentId, String name, int likes, int replies);
}

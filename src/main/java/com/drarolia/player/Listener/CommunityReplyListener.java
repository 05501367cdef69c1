package com.drarolia.player.Listener;

/**
 * Like CommunityCommentListener, except the last int is depth rather than replies.
 */
public interface CommunityReplyListener {
    void ListenerCommunityReply(int position, int postId, int commentId, String name, int likes, int depth);
}

package com.drarolia.player.Listener;

/**
 * Like CommunityCommentListener, with the same six parameters in the same order.
 */
public interface CommunityReplyListener {
    void ListenerCommunityReply(int action, int position, int id, String text, int likeCount, int unlikeCount);
}

/*
 * Six-parameter callback; the String value sits between int parameters, which fixes the argument
 * order.
 */
package com.drarolia.player.Listener;

public interface CommunityCommentListener {
    void ListenerCommunityComment(int action, int position, int param, String value, int likeCount, int unlikeCount);
}

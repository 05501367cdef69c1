/*
 * Declares two callbacks: one for comment edits with String ids, one for actions with a visibility
 * flag.
 */
package com.drarolia.player.Listener;

public interface ChannelManageRepliesListener {
    void ListenerComment(boolean isEditReply, String commentId, String comment);
    void ListenerChannelManageReplies(int action, boolean isVisible, int index);
}

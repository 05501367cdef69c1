package com.drarolia.player.Listener;

/**
 * Two abstract methods, so implementers must define both and cannot use a lambda.
 */
public interface ChannelManageCommentListener {
    void ListenerChannelManageComment(int position, String commentID, String userID, String data, int type, boolean isChecked);
    void ListenerComment(boolean state);
}

/*
 * Declares two methods, so a lambda cannot implement it: a six-argument action and an edit-flag
 * callback.
 */
package com.drarolia.player.Listener;

public interface ChannelManageCommentListener {
    void ListenerChannelManageComment(int type, String value1, String value2, String value3, int index, boolean flag);
    void ListenerComment(boolean isEdit);
}

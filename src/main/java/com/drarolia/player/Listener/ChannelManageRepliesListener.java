package com.drarolia.player.Listener;

/**
 * Two abstract methods, so this cannot be a lambda target.
 */
public interface ChannelManageRepliesListener {
    void ListenerComment(boolean isClicked, String data, String nickName);
    void ListenerChannelManageReplies(int position, boolean isChecked, int depth);
}

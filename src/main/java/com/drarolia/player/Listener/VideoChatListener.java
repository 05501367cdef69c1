/*
 * Shares parameter lists with StreamingListener's writeChat and chatChange; the freeze callback
 * adds an isSelf flag, and reconnectChat takes nothing.
 */
package com.drarolia.player.Listener;

import com.drarolia.player.Model.Chatting;

public interface VideoChatListener {
    void ListenerVideoChat(int writeChat, Chatting t, int position);
    void ListenerChatFreeze(boolean isFrozen, boolean isSelf);

    void ListenerChatChange(int action, String accountId);

    void reconnectChat();
}

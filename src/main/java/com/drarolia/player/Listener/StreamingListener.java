package com.drarolia.player.Listener;

import com.drarolia.player.Model.Chatting;

/**
 * Four abstract methods, so implementers must define all of them and cannot use a lambda.
 */
public interface StreamingListener {
    void settingStreaming(String title, String tagName, String audioLanguage, String country, String city, String zipCode, String guideline);
    void writeChat(int writeChat, Chatting t, int position);
    void chatFreeze(boolean setFrozen);

    void chatChange(int position, String chatType);
}

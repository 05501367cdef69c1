/*
 * Declares four methods, so a full class is needed; settingStreaming's seven Strings put donation
 * before roomPassword, unlike LiveDetailSettingListener.
 */
package com.drarolia.player.Listener;

import com.drarolia.player.Model.Chatting;

public interface StreamingListener {
    void settingStreaming(String quality, String count, String chat, String age, String password, String donation, String roomPassword);
    void writeChat(int writeChat, Chatting t, int position);
    void chatFreeze(boolean setFrozen);

    void chatChange(int action, String accountId);
}

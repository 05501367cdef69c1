/*
 * Seven String settings; roomPassword comes before donation, unlike
 * StreamingListener.settingStreaming.
 */
package com.drarolia.player.Listener;

public interface LiveDetailSettingListener {
    void setDetail(String quality, String count, String chat, String age, String password, String roomPassword, String donation);
}

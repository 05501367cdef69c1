/*
 * Response holder of alarm switches, with allow_push and one boolean per category; each switch
 * defaults to false when it is not set.
 */
package com.drarolia.player.Model;

public class SettingAlarmModel {
    public String error_message;
    public int result_code;
    public boolean allow_push;
    public boolean allow_receive_coin;
    public boolean allow_reward_coin;
    public boolean allow_channel;
    public boolean allow_video_publish;
    public boolean allow_service;
    public boolean allow_comment;
}

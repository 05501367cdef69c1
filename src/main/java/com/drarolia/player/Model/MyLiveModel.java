/*
 * Response holder whose Body groups the owner, the channel and the live info of one live.
 */
package com.drarolia.player.Model;

public class MyLiveModel {
    public String error_message;
    public String result_code;
    public Body body;

    public class Body{
        public LiveUserModel owner;
        public LiveChannelModel channel;
        public LiveInfo live_info;
    }
}

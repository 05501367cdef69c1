/*
 * Java-serializable response whose body groups live urls, a chat block record, and the channel,
 * user and live info models.
 */
package com.drarolia.player.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveDetailModel implements Serializable {

    public String result_code;
    public String error_message;
    public Body body;

    /**
     * Because Body is an inner class, it keeps a hidden reference to its LiveDetailModel, so
     * serializing it also writes the outer object.
     */
    public class Body implements Serializable{

        public boolean is_agree;
        public ArrayList<String> live_url;
        public ChatBlock is_chatting_live;
        public LiveChannelModel channels;
        public LiveUserModel users;
        public LiveInfo contents;

    }



    public class ChatBlock implements Serializable {

        public String streaming_id;
        public String account_id;
        public int seq;
        public String created;
    }


}

/*
 * Response with a total count and a list of entries, each pairing live info with its channel and
 * owner.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class LiveListModel {

    public String result_code;
    public String error_message;
    public Body body;

    public class Body {

        public int total_count;
        public ArrayList<LiveList> list;
    }

    public class LiveList {

        public LiveInfo live_info;
        public ChannelModel channel;
        public UserModel owner;

    }
}

/*
 * Response holder whose Body pairs a total_count with a list of LiveInfo entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class PreLiveListModel {
    public String error_message;
    public String result_code;
    public Body body;

    public class Body{
        public int total_count;
        public ArrayList<LiveInfo> list;
    }
}

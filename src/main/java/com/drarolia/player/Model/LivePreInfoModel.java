/*
 * Response whose body carries two LiveInfo records: the current info and the previous one.
 */
package com.drarolia.player.Model;

public class LivePreInfoModel {

    public String result_code;
    public String error_message;
    public Body body;

    public class Body {
        public LiveInfo info;
        public LiveInfo previous_live_info;
    }
}

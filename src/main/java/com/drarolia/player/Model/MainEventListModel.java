/*
 * Response listing events, each with ids, a table name, ko and en variants of app images and
 * links, web images, a web link, a time window and counts.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class MainEventListModel {

    public String result_code;
    public String error_message;
    public ArrayList<Body> body;

    public class Body {

        public int seq;
        public String event_id;
        public String event_name;
        public String table_name;
        public String image_app_ko;
        public String image_app_en;
        public String app_link_ko;
        public String app_link_en;
        public String image_web_ko;
        public String image_web_en;
        public String web_link;
        /**
         * The window bounds and max_count are strings, so parse them before comparing them with a
         * clock or a number.
         */
        public String from_timestamp;
        public String to_timestamp;
        public String max_count;
        public String created;
        public String updated;
    }
}

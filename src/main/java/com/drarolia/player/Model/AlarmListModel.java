/*
 * Holds one page of notifications as a list of Alarms, with read, unread and total counts, an
 * integer result code and an error message. Each Alarms entry keeps its title and message as Lang
 * pairs and returns them by language code through getTitle and getMessage.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class AlarmListModel {


    public String error_message;
    public int result_code;

    public ArrayList<Alarms> alarms;
    public int read;
    public int unread;
    public int total;

    public class Actions{
        public String id;
        public String type;
    }
    public class Lang {
        public String en;
        public String ko;
    }
    public class Alarms{
        public ArrayList<Actions> actions;
        public String alarm_id;
        public String created;
        public String category;
        public String email;
        public String icon;
        public Lang message;
        public Lang title;
        public String thumbnail;
        public String has_read;
        public int to_account;
        public String type;
        public String icon_bucket_url;
        public String thumb_bucket_url;

        /**
         * As in Alarm, only "ko" picks Korean and every other code gets English; a null lang or a
         * null title throws NullPointerException.
         */
        public String getTitle(String lang) {
            switch (lang) {
                case "ko": return title.ko;
                default: return title.en;
            }
        }

        public String getMessage(String lang) {
            switch (lang) {
                case "ko": return message.ko;
                default: return message.en;
            }
        }
    }

}

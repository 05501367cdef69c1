/*
 * Paged notification list in which start, page_size and total_count come alongside Notifications
 * entries. Each entry has a type, a message, a created time and one Params object. Params has
 * account, comment, content, channel, amount and count fields side by side, and any field that is
 * not set stays null.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class NotifyListModel {
    public String error_message;
    public int result_code;
    public int start;
    public int page_size;
    public int total_count;
    public ArrayList<Notifications> notifications;

    public class Notifications {
        public String seq;
        public String type;
        public String message;
        public Params params;
        public String created;
    }

    /**
     * Params is declared beside Notifications rather than inside it, yet it is still a non-static
     * inner class of NotifyListModel.
     */
    public class Params {
        public String account_thumb_img;
        public String account_name;
        public String comment_id;
        public String prev_comment_id;

        public String content_id;
        public String content_title;
        public String content_thumb_img;

        public String channel_id;
        public String channel_name;
        public String channel_thumb_img;

        public String amount;
        public String comment;
        public String total_count;
    }
}

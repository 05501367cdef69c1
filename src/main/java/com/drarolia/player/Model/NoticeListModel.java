/*
 * Paged notice list in which start, page_size and total_count come alongside a list of Notices
 * entries. Here result_code is an int, and is_read is a string while show_main and always_top are
 * ints.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class NoticeListModel {
    public String error_message;
    public int result_code;
    public int start;
    public int page_size;
    public int total_count;
    public ArrayList<Notices> notices;

    public class Notices {
        public String notice_num;
        public String content_type;
        public String title;
        public String content_short;
        public String is_read;
        public String created;
        public int show_main;
        public int always_top;
    }
}

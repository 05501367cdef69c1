/*
 * Carries an integer result code, an error message and a list of Faqs, each with a title, short
 * content, number, creation time and content type.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class FaqListModel {


    public int result_code;
    public String error_message;

    public ArrayList<Faqs> faqs;

    public class Faqs{
        public String title;
        public String content_short;
        public String faq_num;
        public String created;
        public String content_type;

    }


}

/*
 * Carries a result code, an error message and a list of Body entries, each with an account id, a
 * name, a thumbnail image and a bucket URL.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class ChatBlockListModel {


    public String error_message;
    public String result_code;
    public ArrayList<Body> body;


    public class Body{
        public String account_id;
        public String account_name;
        public String thumb_img;
        public String thumb_bucket_url;

    }
}

/*
 * Response whose body lists viewers, each with a socket id, account id and name, thumbnail fields
 * and a created string.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class LiveViewerGetModel {

    public String result_code;
    public String error_message;
    public ArrayList<Body> body;

    public class Body {

        public String socket_id;
        public String account_id;
        public String account_name;
        public String thumb_img;
        public String thumb_bucket_url;
        public String created;
    }


}

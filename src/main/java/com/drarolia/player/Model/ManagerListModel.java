/*
 * Response listing manager entries with identity and contact fields, a status, type, email token
 * and lang, fifteen permission strings and an expiry.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class ManagerListModel {

    public String result_code;
    public String error_message;
    public ArrayList<Body> body;

    public class Body {

        public String email;
        public int seq;
        public int account_id;
        /**
         * seq, account_id and manager_id are ints, while created is a String and expired a long,
         * so each time value needs its own handling.
         */
        public int manager_id;

        public String created;
        public String thumb_bucket_url;
        public String thumb_img;

        public String manager_account_name;
        public int status;
        public String type;
        public String email_token;
        public String lang;
        /**
         * Same fifteen permission names as ManagedModel.Body, in the same order; change both
         * classes together.
         */
        public String permission_channel_update;
        public String permission_channel_background_update;
        public String permission_community_insert;
        public String permission_community_update;
        public String permission_community_delete;
        public String permission_content_insert;
        public String permission_content_update;
        public String permission_content_delete;
        public String permission_playlist_insert;
        public String permission_playlist_update;
        public String permission_playlist_delete;
        public String permission_comment_insert;
        public String permission_comment_update;
        public String permission_comment_delete;
        public String permission_comment_hide;
        public long expired;
    }

}

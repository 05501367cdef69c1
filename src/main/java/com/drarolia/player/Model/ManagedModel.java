/*
 * Response listing channel entries, each with a manager name, thumbnail, status, type and
 * per-action permission values.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class ManagedModel {

    public String result_code;
    public String error_message;
    public ArrayList<Body> body;

    public class Body {

        /**
         * channel_id is an int here, whereas LiveChannelModel keeps channel_id as a String.
         */
        public int channel_id;
        public String channel_name;
        public String email;
        /**
         * Permission values are Strings, not booleans, so checks must compare text; the same
         * fifteen permission names appear in ManagerListModel.Body.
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
        public String manager_account_name;
        public String thumb_img;
        public String thumb_bucket_url;
        public int status;
        public String type;
    }
}

/*
 * Holds one content item's video data: ContentResolution entries keyed by string, plain and HTTPS
 * content URLs, session and storage ids, the content with its channel and user, manager entries,
 * subtitles and a balance. Manager, Subtitle and Balance are non-static inner classes, so creating
 * one outside an instance needs an enclosing ContentVideoGetModel.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

public class ContentVideoGetModel {


    public String result_code;
    public Map<String, ContentResolution> resolution;
    public ArrayList<Manager> manager;
    public String content_https_url;
    public String content_url;
    public String content_session;
    public ArrayList<Subtitle> subtitle;
    public ContentModel content;
    public String advertises;
    public ChannelModel channel;
    public UserModel user;
    public Balance balance;
    public String error_message;
    public String s_code;
    public String storage_id;


    /**
     * Both amounts are strings; parse them before comparing or adding.
     */
    public class Balance {
        public String have_total_amouunt;
        public String not_send_reward;
    }


    public class Manager {
        public int type;
        public String is_open;
        public String manager_email;//(계정정보)운영자이메일
        public String lang;//* lang: 텍스트에 따른 언어
        public String manager_account_name;
        public String manager_thumb_bucket_url;
        public String manager_thumb_img;//* manager_thumb_img: 사용자,계정,게시자 썸네일 이미지
    }


    public class Subtitle {
        public String thumb_bucket_url;
        public String filename;
        public String subtitle_bucket_url;
        public String account_name;
        public String content_id;
        public String created;
        public String email;
        public String lang;
        /**
         * seq is a string here, unlike the int seq in other models.
         */
        public String seq;//* seq: 자막시퀀스값
        public String thumb_img;//* thumb_img: 사용자,계정,게시자 썸네일 이미지
        public String status;
        public String account_id;
    }

}

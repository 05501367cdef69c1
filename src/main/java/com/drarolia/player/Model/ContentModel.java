package com.drarolia.player.Model;

public class ContentModel {

    public String content_id;
    public String filename;
    public String thumb_img;
    public String thumb_bucket_url;
    public String created;
    public String modified;
    public String account_id;
    public String channel_id;
    public String title;
    public String description;
    public String description_short;
    public String keywords;
    public String category;
    /**
     * View, like and share counts are Strings and need parsing for math.
     */
    public String view_count;
    public String like_count;
    public String unlike_count;
    public String share_count;
    public String storage_publish_status;
    public String playtime;
    public String user_like;
    public int grade;
    public String lang;
    /**
     * Primitive booleans default to false when not set.
     */
    public boolean adult;
    public boolean allow_comment;
    public boolean watch_later;
    public String view_current;
    public boolean oversea;
    public String convert_status;
    /**
     * Earnings and income split values are Strings, not numbers.
     */
    public String last_earning;
    public String mined_coin;
    public String income_agency;
    public String income_creator;
    public String income_down_provider;
    public String income_viewer;
    public String comment_count;
    public String manager_seq;
    public int copyright_violate_count;//콘텐츠에 해당하는 저작권 경고회수
    public int privacy_violate_count;//개인정보 위반


}

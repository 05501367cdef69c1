/*
 * Holds one channel's details: identifiers, names, descriptions, counts, flags, and violation and
 * grade values. It is Serializable, and every field is a String, long, int or boolean, so default
 * Java serialization covers it. Counts such as subscriber_count are kept as strings and must be
 * parsed before any arithmetic.
 */
package com.drarolia.player.Model;

import java.io.Serializable;

public class ChannelModel implements Serializable {

    public String account_id;
    public String channel_id;
    public String channel_name;
    public String description;
    public String description_short;
    public long created;
    public String modified;
    public String subscriber_count;
    public String total_view_count;
    public String content_count;
    public String playlist_count;
    public String is_ads;
    public String background_img;
    public String background_bucket_url;
    public String is_mall;
    public boolean user_subscribe;
    public boolean allow_notify;
    public String is_live;
    public String category;
    public String last_read;
    public boolean is_read;
    public String status;
    public String content_main;
    public int violation;
    public int grade;
    public int name_change_count;
    public int name_changed_date;
    public int content_copyright_violation_count;
}

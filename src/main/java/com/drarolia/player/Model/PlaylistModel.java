/*
 * One playlist record whose fields are all strings, including content_count and is_saved. Callers
 * must parse these before using them as numbers or booleans.
 */
package com.drarolia.player.Model;

public class PlaylistModel {
    public String account_id;
    public String created;
    public String modified;
    public String playlist_id;
    public String channel_id;
    public String category;
    public String content_count;
    public String title;
    public String description;
    public String description_short;
    public String is_saved;
    public String thumb_img;
    public String thumb_bucket_url;
}

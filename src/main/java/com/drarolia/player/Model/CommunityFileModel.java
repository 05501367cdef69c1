/*
 * Holds one file attached to a community post: name, type, thumbnail URL, sort order, status and
 * timestamps. It is Serializable.
 */
package com.drarolia.player.Model;

import java.io.Serializable;

public class CommunityFileModel implements Serializable {

    public int file_num;
    public String community_num;
    public String filename;
    public String file_type;
    public String thumb_bucket_url;
    public int sort_order;
    public int status;
    public String created;
    public String deleted;
}

/*
 * Holds one community post: writer, content, counts, flags, channel info, attached files, comments
 * and writer details. It is Serializable, and so are the nested ChannelModel, CommunityFileModel
 * and CommunityCommentModel types. Serializing an instance with writer_info set also needs
 * UserModel to be Serializable.
 */
package com.drarolia.player.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CommunityModel implements Serializable {

    public String writer;
    public int community_num;
    public int channel_id;
    public String created;
    public String updated;
    public String content;
    public String content_type;
    public int status;
    public int hide;
    public int like_count;
    public int like_me;
    public int unlike_count;
    public int view_count;
    public int comment_count;
    public String deleted;
    public ChannelModel channel_info;
    public ArrayList<CommunityFileModel> files;
    public ArrayList<CommunityCommentModel> comment_list;
    public UserModel writer_info;
    public int latest_comment;
    public String thumb_bucket_url;

}

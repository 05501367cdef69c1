/*
 * Holds one community comment: numeric ids, counts, depth, flags and the writer's UserModel. Java
 * serialization of an instance with writer_info set needs UserModel to be Serializable too.
 */
package com.drarolia.player.Model;

import java.io.Serializable;

public class CommunityCommentModel implements Serializable{

    public int comment_id;
    public int channel_id;
    public int writer;
    public int deleter;
    public int manager_id;
    public int prev_comment_id;
    public String comment;
    public int hided;
    public int like_count;
    public int unlike_count;
    public int reply_count;
    public int like_me;
    public int depth;
    public int community_num;
    public String created;
    public String modified;
    public int deleted;
    public UserModel writer_info;

}

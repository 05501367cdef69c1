/*
 * Holds a page of comments with total count, page size and start offset, plus UserModel and
 * ContentModel maps keyed by string.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

public class ChannelCommentGetModel {

    public int total_count;
    public int page_size;
    public int start;
    public Map<String, UserModel> users;
    public Map<String,ContentModel>  contents;
    public ArrayList<CommentModel> comments;

    public String result_code;
    public String error_message;
}

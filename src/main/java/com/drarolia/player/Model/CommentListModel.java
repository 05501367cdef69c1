/*
 * Holds a page of CommentModel entries with total count, page size, start offset and UserModel
 * entries keyed by string.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

public class CommentListModel {

    public Map<String,UserModel> users;
    public ArrayList<CommentModel> comments;
    public int total_count;
    public int page_size;
    public int start;
    public int result_code;
    public String error_message;

}

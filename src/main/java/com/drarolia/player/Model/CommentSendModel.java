/*
 * Holds a comment to send for a content id with a prev_comment_id; the constructor stores all
 * three values as given, nulls included.
 */
package com.drarolia.player.Model;

public class CommentSendModel {

    public String content_id;
    public String comment;
    public String prev_comment_id;

    public CommentSendModel(String content_id, String comment, String prev_comment_id) {
        this.content_id = content_id;
        this.comment = comment;
        this.prev_comment_id = prev_comment_id;
    }
}

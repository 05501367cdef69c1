/*
 * Carries like and unlike counts as strings, with a result code and an error message.
 */
package com.drarolia.player.Model;

public class CommentLikeModel {

    public String like_count;
    public String unlike_count;
    public String result_code;
    public String error_message;

}

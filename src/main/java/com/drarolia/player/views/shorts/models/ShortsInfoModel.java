/*
 * Response wrapper with a result code, error message and one item.
 */
package com.drarolia.player.views.shorts.models;

public class ShortsInfoModel {
    public int result_code;
    public String error_message;
    public ShortsContentModel content;
}

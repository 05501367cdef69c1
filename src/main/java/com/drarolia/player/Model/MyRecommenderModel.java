/*
 * Response holder carrying a single RecommendListModel as info, not a list.
 */
package com.drarolia.player.Model;

public class MyRecommenderModel {
    public String error_message;
    public String result_code;
    public RecommendListModel info;
}

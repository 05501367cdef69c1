/*
 * Response holder with count and kyc_count ints beside a list of RecommendListModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class RecommenderModel {
    public String result_code;
    public String error_message;
    public int count;
    public int kyc_count;
    public ArrayList<RecommendListModel> list;
}

/*
 * One recommended account record; recommend_date and kyc_status are ints, and the other details
 * are strings.
 */
package com.drarolia.player.Model;

public class RecommendListModel {
    public int account_id;
    public String email;
    public String name;
    public int recommend_date;
    public int kyc_status;
    public String country;
}

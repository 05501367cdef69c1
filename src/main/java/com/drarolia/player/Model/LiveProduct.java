/*
 * Product entry; expire_year and refund_day are ints, while quantity, price and fee are strings
 * that need parsing.
 */
package com.drarolia.player.Model;

public class LiveProduct {
    public String p_id;
    public int expire_year;
    public String p_type;
    public String name_kr;
    public String name_eng;
    public String quantity;
    public String price;
    public String fee;
    public int refund_day;
    public String icon;
    public String image;
    public String timestamp;
}

/*
 * One transaction record; block_number is an int, while value, fee and created are strings.
 */
package com.drarolia.player.Model;

public class TransactionModel {
    public String txid;
    public String from_address;
    public String to_address;
    public String value;
    public String fee;
    public String created;
    public int block_number;
    public String content_id;
    public String type;
    public String mining_type;
}

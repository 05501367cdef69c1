/*
 * One transaction record; amounts, fee, account ids and times are strings, while seq and
 * block_number are ints.
 */
package com.drarolia.player.Model;

public class NewTransactionModel {
    public int seq;
    public String txid;
    public String from_address;
    public String to_address;
    public String used_fee;
    public String quantity;
    public String from_account_id;
    public String to_account_id;
    public String mining_type;
    public int block_number;
    public String created;
    public String updated;
}

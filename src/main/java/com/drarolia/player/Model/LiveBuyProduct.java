/*
 * One purchase transaction record with hashes, addresses, block data, fees, status and timing
 * values.
 */
package com.drarolia.player.Model;

public class LiveBuyProduct {
    public String tx_hash;
    public String created;
    public String updated;
    public String tx_type;
    public String from_address;
    public String to_address;
    public String block_hash;
    public String block_number;
    public String real_used_fee;
    public String used_fee;
    /**
     * tx_status is the only int; every other value, including fees and quantity, is a String and
     * must be parsed before use.
     */
    public int tx_status;
    public String refund_time;
    public String expire_time;
    public String p_id;
    public String quantity;
    public String transfer_fee;
    public String timestamp;
}

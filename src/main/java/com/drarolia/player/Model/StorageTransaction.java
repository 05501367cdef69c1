/*
 * One storage transaction record whose eight fields are all strings, block_number and value
 * included.
 */
package com.drarolia.player.Model;

public class StorageTransaction {
    public String account_id;
    public String txid;
    public String block_number;
    public String from_address;
    public String to_address;
    public String value;
    public String fee;
    public String created;

    /**
     * Takes every field in declaration order; because each argument is a String, a swapped pair
     * compiles silently, so check the call sites whenever this list changes.
     */
    public StorageTransaction(String account_id, String txid, String block_number, String from_address, String to_address, String value, String fee, String created) {
        this.account_id = account_id;
        this.txid = txid;
        this.block_number = block_number;
        this.from_address = from_address;
        this.to_address = to_address;
        this.value = value;
        this.fee = fee;
        this.created = created;
    }
}

/*
 * Plain record of one market receipt, with amounts and fee kept as strings and kind, confirm and
 * created kept as ints.
 */
package com.drarolia.player.Model;

public class MarketReceiptModel {
    public String coin_id;
    public String amount;
    public String fee;
    public String txid;
    public int kind;
    public int confirm;
    public String uuid;
    public int created;
}

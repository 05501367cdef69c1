/*
 * Response holder listing Transactions entries. Each entry is a full transaction record whose
 * fields are all strings, including quantity, used_fee, block_number and tx_status. Unlike
 * TransactionModel, block_number is a string here.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class WalletTransactionListModel {
    public String result_code;
    public String error_message;
    public ArrayList<Transactions> transactions;

    public class Transactions {
        public String tx_hash;
        public String tx_type;
        public String from_address;
        public String to_address;
        public String quantity;
        public String used_fee;
        public String block_hash;
        public String block_number;
        public String coin_id;
        public String tx_status;
        public String created;
        public String updated;
        public String market_id;
    }
}

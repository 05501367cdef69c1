/*
 * Paged transaction response that bundles the wallet, the TransactionModel list and a string-keyed
 * map of ContentModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

public class TransactionListModel {
    public int result_code;
    public String error_message;
    public int transaction_count;
    public int start;
    public int page_size;
    public WalletModel wallet;
    public ArrayList<TransactionModel> transactions;
    public Map<String, ContentModel> contents;
}

/*
 * Response holder with an int result code and a list of StorageTransaction entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class StorageTransactionListModel {
    public String error_message;
    public int result_code;
    public ArrayList<StorageTransaction> transactions;
}

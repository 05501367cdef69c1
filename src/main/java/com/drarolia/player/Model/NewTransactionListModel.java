/*
 * Response holder with status strings and a list of NewTransactionModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class NewTransactionListModel {
    public String result_code;
    public String error_message;
    public ArrayList<NewTransactionModel> transactions;
}

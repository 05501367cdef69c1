/*
 * Response holder with status strings and a list of MarketReceiptModel receipts.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class ReceiptListModel {
    public String result_code;
    public String error_message;
    public ArrayList<MarketReceiptModel> receipts;
}

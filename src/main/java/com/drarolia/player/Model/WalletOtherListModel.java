/*
 * Response holder listing Reward entries, each one a balance string with its date string.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class WalletOtherListModel {
    public String result_code;
    public String error_message;
    public ArrayList<Reward> rewards;

    public class Reward {
        public String balance;
        public String date;
    }
}

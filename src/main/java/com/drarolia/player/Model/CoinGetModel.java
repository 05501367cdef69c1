/*
 * Carries a result code, an error message, an address and a list of Coins, each with an id, a
 * string amount and an is_first flag.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class CoinGetModel {

    public String result_code;
    public String address;
    public String error_message;
    public ArrayList<Coins> coins;

    public class Coins{
        public String coin_id;
        public boolean is_first;
        public String amount;




    }

}

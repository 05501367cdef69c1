/*
 * Response holder with one Coin that gives withdraw limits as strings and the fee as an int.
 */
package com.drarolia.player.Model;

public class WithdrawGetModel {
    public String result_code;
    public String error_message;
    public Coin coin;

    public class Coin {
        public String id;
        public String max_withdraw;
        public String min_withdraw;
        public int fee;
    }
}

/*
 * Carries a result code, an error message and one Market with an id, an integer fee, and min and
 * max withdraw amounts as strings.
 */
package com.drarolia.player.Model;

public class ExchangeGetModel {


    public String result_code;
    public Market market;
    public String error_message;

    public class Market{

        public String id;
        public int fee;
        public String max_withdraw;
        public String min_withdraw;

    }

}

/*
 * Carries a result code, an error message, a fee, and fast, normal and low prices, all as strings.
 */
package com.drarolia.player.Model;

public class ColdGasModel {

    public String result_code;
    public Price price;
    public String error_message;
    public String fee;

    public class Price{
        public String fast;
        public String low;
        public String normal;
    }

}

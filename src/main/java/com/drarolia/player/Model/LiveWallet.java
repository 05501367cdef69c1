/*
 * Response whose body reports bought and received quantities as strings, plus a product type.
 */
package com.drarolia.player.Model;

public class LiveWallet {
    public String result_code;

    public String error_message;
    public Body body;

    public class Body {

        public String buy_quantity;
        public String p_type;
        public String receive_quantity;
    }
}

/*
 * Response whose body returns only the resulting transaction hash.
 */
package com.drarolia.player.Model;

public class LiveProductBuy {

    public String result_code;
    public String error_message;
    public Body body;

    public class Body {
        public String tx_hash;
    }
}

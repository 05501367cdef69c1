/*
 * Response whose body wraps a list of LiveBuyProduct transactions, alongside a result code and an
 * error message.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class LiveBuyProductList {
    public String result_code;
    public String error_message;
    public Body body;

    public class Body {
        public ArrayList<LiveBuyProduct> transactions;
    }
}
